/*
 * Checks that ChannelManage builds the user's channel list from SqliteHelper's channel table. The
 * list holds only rows with selected set to 1, sorted by orderId ascending.
 */
package listen.juyun.com.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.ChannelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelManageTest {

    /**
     * Writes a row straight into the table rather than through ChannelManage, so the test sets
     * orderId and selected itself.
     */
    private static void keep(SQLiteDatabase db, String channel, int orderId, int selected) {
        ContentValues values = new ContentValues();
        values.put("channel", channel);
        values.put("orderId", orderId);
        values.put("selected", selected);
        db.insert(SqliteHelper.TABLE_CHANNEL, null, values);
    }

    @Test
    public void userChannelsAreTheSelectedOnesInTheUsersOrder() {
        SqliteHelper helper = new SqliteHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        keep(db, "sport", 2, 1);
        keep(db, "local", 1, 0);
        // The rows go in out of order, so the result depends on the sort and not on insertion. The
        // unselected "local" shares orderId 1 with "video" and is still dropped. The sorted
        // selected rows are news 0, video 1, sport 2.
        keep(db, "news", 0, 1);
        keep(db, "video", 1, 1);

        List<String> channels = new ArrayList<>();
        for (ChannelItem item : ChannelManage.getManage(helper).getUserChannel()) {
            channels.add(item.getChannel());
        }

        List<String> expected = new ArrayList<>();
        expected.add("news");
        expected.add("video");
        expected.add("sport");
        assertEquals(expected, channels);
        helper.close();
    }
}
