/*
 * Keeps one row per download url in a SQLite table and hands rows out as DownloadDBEntity
 * snapshots. One shared instance is built on the application context, so it holds no activity, and
 * every public method is synchronized on it because DownService writes from its download thread
 * while other code reads from the main thread.
 */
package listen.juyun.com.listen.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import listen.juyun.com.listen.downmusic.DownloadDBEntity;

/**
 * The downloads of the listen section, in their own database: what DownService fetches and how
 * far each has got.
 */
public class DownFileStore {
    private static final String TABLE = "down_file";
    private static final String ID = "id";
    private static final String FILE_NAME = "file_name";
    private static final String ARTIST = "artist";
    private static final String FILE_PATH = "file_path";
    private static final String COMPLETED_SIZE = "completed_size";
    private static final String TOTAL_SIZE = "total_size";

    private static DownFileStore instance;
    private final SQLiteOpenHelper helper;

    public static synchronized DownFileStore getInstance(Context context) {
        if (instance == null) {
            instance = new DownFileStore(context.getApplicationContext());
        }
        return instance;
    }

    private DownFileStore(Context context) {
        // The table is created on the first open of down_file.db; the url is the primary key, so
        // there is at most one row per url.
        helper = new SQLiteOpenHelper(context, "down_file.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + ID + " TEXT PRIMARY KEY, "
                        + FILE_NAME + " TEXT, " + ARTIST + " TEXT, " + FILE_PATH + " TEXT, "
                        + COMPLETED_SIZE + " INTEGER, " + TOTAL_SIZE + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Adds a download; one already there (same url) keeps its progress. */
    public synchronized void insert(DownloadDBEntity entity) {
        ContentValues values = new ContentValues();
        values.put(ID, entity.getDownloadId());
        values.put(FILE_NAME, entity.getFileName());
        values.put(ARTIST, entity.getArtist());
        values.put(FILE_PATH, entity.getFilePath());
        values.put(COMPLETED_SIZE, entity.getCompletedSize());
        values.put(TOTAL_SIZE, entity.getTotalSize());
        // The primary key makes a repeated insert a no-op, so callers can insert every time they
        // queue an url.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Changes only the two size columns of that id; an id with no row changes nothing and raises
     * no error.
     */
    public synchronized void updateSize(String downloadId, long completedSize, long totalSize) {
        ContentValues values = new ContentValues();
        values.put(COMPLETED_SIZE, completedSize);
        values.put(TOTAL_SIZE, totalSize);
        helper.getWritableDatabase().update(TABLE, values, ID + " = ?", new String[]{downloadId});
    }

    /** The download of that id, or null. */
    public synchronized DownloadDBEntity getEntity(String downloadId) {
        ArrayList<DownloadDBEntity> list = query(ID + " = ?", new String[]{downloadId});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Every row, finished or not, in the order first inserted.
     */
    public synchronized ArrayList<DownloadDBEntity> getDownLoadedListAll() {
        return query(null, null);
    }

    /** The downloads not finished yet, running, waiting or paused. */
    public synchronized ArrayList<DownloadDBEntity> getDownLoadedListAllDowning() {
        // The SQL form of DownloadDBEntity.isFinished being false, a -1 total or fewer bytes than
        // the total; the two must be kept in step.
        return query(TOTAL_SIZE + " < 0 OR " + COMPLETED_SIZE + " < " + TOTAL_SIZE, null);
    }

    private ArrayList<DownloadDBEntity> query(String selection, String[] args) {
        ArrayList<DownloadDBEntity> list = new ArrayList<>();
        // Sorted by rowid, which is the order rows were first inserted, since size updates keep a
        // row's rowid.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null, "rowid");
        try {
            // Column indexes are looked up by name, so a missing column throws instead of reading
            // the wrong field.
            while (cursor.moveToNext()) {
                list.add(new DownloadDBEntity(
                        cursor.getString(cursor.getColumnIndexOrThrow(ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(FILE_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(ARTIST)),
                        cursor.getString(cursor.getColumnIndexOrThrow(FILE_PATH)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(COMPLETED_SIZE)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(TOTAL_SIZE))));
            }
        } finally {
            // Closed in finally so a failing read does not leave the cursor open.
            cursor.close();
        }
        return list;
    }
}
