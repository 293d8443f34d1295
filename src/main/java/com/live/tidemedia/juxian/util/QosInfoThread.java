/*
 * Runs as a daemon loop that wakes every second. Each time, it computes the share of wall time
 * this process spent on CPU since the previous reading and posts that, with the process's PSS, to
 * the handler. stopThread ends the loop. resume2 makes the next wake only reset the baseline, so
 * the following reading covers just the second after it.
 */
package com.live.tidemedia.juxian.util;

import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;

import com.live.tidemedia.juxian.bean.QosBean;

import java.util.Locale;

/**
 * Reads the app's CPU use and memory once a second while playing and sends them to the room's
 * handler (message 102 with a QosBean). resume2 starts the readings anew when the screen comes back.
 */
public class QosInfoThread extends Thread {
    private final Handler handler;
    /**
     * Volatile so the loop sees changes made from other threads.
     */
    private volatile boolean running = true;
    private volatile boolean restart;

    public QosInfoThread(Context context, Handler handler) {
        this.handler = handler;
        setDaemon(true);
    }

    @Override
    public void run() {
        long lastCpu = Process.getElapsedCpuTime();
        long lastWall = SystemClock.elapsedRealtime();
        while (running) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            // Checked after sleeping, so a stop during the sleep posts nothing more.
            if (!running) {
                return;
            }
            if (restart) {
                restart = false;
                lastCpu = Process.getElapsedCpuTime();
                lastWall = SystemClock.elapsedRealtime();
                continue;
            }
            long cpu = Process.getElapsedCpuTime();
            long wall = SystemClock.elapsedRealtime();
            QosBean bean = new QosBean();
            // For example, 250 ms of CPU over 1000 ms of wall time gives "25.0%"; with several
            // cores busy, the value can pass 100%. A wall clock that has not advanced gives "0.0%"
            // instead of dividing by zero.
            bean.cpuUsage = String.format(Locale.US, "%.1f%%", wall > lastWall ? 100f * (cpu - lastCpu) / (wall - lastWall) : 0f);
            // Debug.getPss reports kilobytes.
            bean.pss = (int) Debug.getPss();
            lastCpu = cpu;
            lastWall = wall;
            handler.sendMessage(Message.obtain(handler, 102, bean));
        }
    }

    public void stopThread() {
        running = false;
        // interrupt wakes a sleeping loop at once, and the loop then returns.
        interrupt();
    }

    public void resume2() {
        restart = true;
    }
}
