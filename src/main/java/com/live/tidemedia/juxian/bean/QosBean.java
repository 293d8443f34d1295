/*
 * Plain holder whose public fields are set and read directly, with no parsing or accessors.
 */
package com.live.tidemedia.juxian.bean;

/**
 * One reading of the playing app's load: CPU use and memory (PSS, KB).
 */
public class QosBean {
    public String cpuUsage;
    public int pss;
}
