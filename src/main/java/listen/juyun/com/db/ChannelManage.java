/*
 * Stores and reads the user's channel list in the channel table through a shared SqliteHelper.
 * saveUserChannel replaces the whole table with the given ids, numbered in order. getUserChannel
 * reads the selected rows back, sorted by that number.
 */
package listen.juyun.com.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.ChannelItem;

/**
 * Reads the channels the user keeps in the channel table.
 */
public class ChannelManage {

    private final SqliteHelper helper;

    private ChannelManage(SqliteHelper helper) {
        this.helper = helper;
    }

    /**
     * Makes a new instance on every call; instances share only the helper passed in.
     */
    public static ChannelManage getManage(SqliteHelper helper) {
        return new ChannelManage(helper);
    }

    /**
     * The selected channels in the order the user gave them.
     */
    public List<ChannelItem> getUserChannel() {
        ArrayList<ChannelItem> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(SqliteHelper.TABLE_CHANNEL, new String[]{"channel"},
                "selected = ?", new String[]{"1"}, null, null, "orderId");
        try {
            while (cursor.moveToNext()) {
                ChannelItem item = new ChannelItem();
                // Only the channel field is filled; the other ChannelItem fields keep their
                // defaults.
                item.setChannel(cursor.getString(0));
                list.add(item);
            }
        } finally {
            // Closed in finally so the cursor is released even if reading throws.
            cursor.close();
        }
        return list;
    }

    /**
     * Keeps the given channel ids as the user's channels, in this order, in place of the old ones.
     */
    public void saveUserChannel(List<String> channels) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Deletes every row, including unselected ones, before the inserts.
            db.delete(SqliteHelper.TABLE_CHANNEL, null, null);
            for (int i = 0; i < channels.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("channel", channels.get(i));
                // orderId is the list index, so ["a", "b"] stores a at 0 and b at 1, and
                // getUserChannel's sort by orderId returns them in that order. An empty list
                // leaves the table empty.
                values.put("orderId", i);
                values.put("selected", 1);
                db.insert(SqliteHelper.TABLE_CHANNEL, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, for example because something above
            // threw, this rolls back and the old rows stay.
            db.endTransaction();
        }
    }
}
