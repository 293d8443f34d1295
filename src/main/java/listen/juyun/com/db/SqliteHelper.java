/*
 * Creates juyun.db at version 1 with the channel table and one history table for each entry of
 * SEARCH_TABLES, all keyed by an autoincrement _id.
 */
package listen.juyun.com.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the user's news channels and the search history tables.
 */
public class SqliteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "juyun.db";
    private static final int DB_VERSION = 1;

    /**
     * 用户的栏目: channel 为栏目 id, orderId 为用户排的顺序, selected 1 为已选, 0 为未选
     */
    public static final String TABLE_CHANNEL = "channel";

    /**
     * 搜索历史 (SearchActivity 按类别选表), 每行一个词 (words)
     */
    private static final String[] SEARCH_TABLES = {"search_product", "search_meal", "search_artical"};

    public SqliteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CHANNEL
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel TEXT, orderId INTEGER, selected INTEGER)");
        // Every search table has the same shape. A name added to SEARCH_TABLES gets its table when
        // onCreate runs, either on first creation or through onUpgrade after DB_VERSION is raised.
        for (String table : SEARCH_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, words TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every CREATE uses IF NOT EXISTS, so an upgrade leaves existing tables and their data
        // untouched and only adds missing tables; changed columns are not applied.
        onCreate(db);
    }
}
