/*
 * Checks two bean rules. A HomeHot built from JSON keeps its fields through a Parcel round trip,
 * and NewsBean maps item_type to a layout index.
 */
package listen.juyun.com.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeanRulesTest {

    @Test
    public void homeHotParsedFromJsonSurvivesAParcel() {
        HomeHot item = HomeHot.objectFromData(
                "{\"type\":\"2\",\"number\":7,\"contentID\":42,\"title\":\"T\",\"video\":true,\"channel\":\"c\"}");
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // writeToParcel leaves the position at the end of what it wrote, so reading from there
        // would find no data; rewinding to 0 lets CREATOR read it back from the start.
        parcel.setDataPosition(0);
        HomeHot copy = HomeHot.CREATOR.createFromParcel(parcel);
        assertEquals("2", copy.getType());
        assertEquals(7, copy.getNumber());
        assertEquals(42, copy.getContentID());
        assertEquals("T", copy.getTitle());
        assertEquals("c", copy.getChannel());
        // The JSON has no list_channel, yet the copy's list is empty rather than null, so a reader
        // can iterate it without a null check.
        assertTrue(copy.getList_channel().isEmpty());
    }

    @Test
    public void newsItemOfType6IsTheFirstLayoutEveryOtherTheSecond() {
        NewsBean news = new NewsBean();
        news.setItem_type("6");
        // "6" maps to layout 0. "1" stands for any other value, which maps to layout 1.
        assertEquals(0, news.getItemType());
        news.setItem_type("1");
        assertEquals(1, news.getItemType());
    }
}
