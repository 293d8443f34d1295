/*
 * Checks that the WXEntryImpl singleton keeps only one pay listener: a second setOnWXPayListener
 * replaces the first, and sendWxPayInfo passes order and status to the latest listener alone.
 */
package calberia.app.zstj.wxapi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import torbeto.torbeto.parentsapp.wxapi.WXEntryImpl;

public class WXEntryImplTest {

    @Test
    public void payResultGoesOnlyToTheLatestListener() {
        List<String> first = new ArrayList<>();
        List<String> latest = new ArrayList<>();
        // getInstance returns a shared object, so the listener set here outlives the test.
        WXEntryImpl holder = WXEntryImpl.getInstance();
        holder.setOnWXPayListener((order, status) -> first.add(order + ":" + status));
        holder.setOnWXPayListener((order, status) -> latest.add(order + ":" + status));
        holder.sendWxPayInfo("A1", "1");
        assertEquals(0, first.size());
        assertEquals("[A1:1]", latest.toString());
    }
}
