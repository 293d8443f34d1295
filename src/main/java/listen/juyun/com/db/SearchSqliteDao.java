/*
 * Reads and clears search history in one table at a time. setTabName picks the table, and every
 * query then uses that name, so it must be called before any other method. The database opened in
 * the constructor stays open until onClose.
 */
package listen.juyun.com.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Search history: one table per kind of search (chosen with setTabName), one word per row.
 */
public class SearchSqliteDao {

    /**
     * SearchActivity inserts new words straight into this database.
     */
    public SQLiteDatabase db;
    private String tabName;

    public SearchSqliteDao(Context context) {
        db = new SqliteHelper(context).getWritableDatabase();
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * The words of the current table, newest first.
     */
    public ArrayList<String> getAllData() {
        ArrayList<String> list = new ArrayList<>();
        // _id autoincrements, so sorting by descending _id puts the most recent insert first.
        Cursor cursor = db.query(tabName, new String[]{"words"}, null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public boolean isExist(String words) {
        Cursor cursor = db.query(tabName, new String[]{"_id"}, "words = ?", new String[]{words}, null, null, null);
        try {
            // True when at least one row holds exactly these words.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Empties the current table; false when the database refused.
     */
    public boolean deleteAllData() {
        try {
            db.delete(tabName, null, null);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Closes the shared db field; queries on this object cannot run afterwards.
     */
    public void onClose() {
        db.close();
    }
}
