/*
 * Builds a greenDAO database layer around a single registered DAO, MusicDao. The master registers
 * it, and sessions are created from the master's config map. The open helpers create the table on
 * first open. newDevSession runs the steps in the order they need: open a writable database
 * through DevOpenHelper, wrap it in a master, then open a session. When the schema version rises,
 * DevOpenHelper drops and recreates the tables, so stored rows are lost. When it falls, a table
 * named SystemMessage is rebuilt with raw SQL.
 */
package tide.juyun.com.listenjuxian.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 37): knows all DAOs.*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both the helpers and the master receive this value. When it differs from the version stored
     * in an existing database file, the helper runs onUpgrade or onDowngrade.
     */
    public static final int SCHEMA_VERSION = 37;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MusicDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MusicDao.dropTable(db, ifExists);
    }

    /**
     * Each call builds a new helper and master. The returned session uses the default Session
     * identity scope, so entities loaded through it are cached for that session.
     */
    public static DaoSession newDevSession(Context context, String name) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw Android database in greenDAO's StandardDatabase adapter, so both constructors
     * end in the same setup.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which every session created later reads. It therefore
        // has to happen before any newSession call.
        registerDaoClass(MusicDao.class);
    }

    @Override public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link
     * OpenHelper#onCreate(Database)} *
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name,
                SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Passing false gives CREATE TABLE without IF NOT EXISTS. That is enough here because
         * onCreate runs only when the database file has no schema yet.
         */
        @Override public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            DaoMaster.createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development. Convenience
     * class for easy database handling during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name,
                SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to "
                    + newVersion + " by dropping all tables");
            // With ifExists true, the drop does not fail when a table is absent. onCreate then
            // rebuilds the current schema with empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }

        /**
         * Works on the plain Android SQLiteDatabase rather than greenDAO's wrapper. It recreates
         * SystemMessage from scratch with explicitly listed columns instead of going through
         * MusicDao, so any rows in that table are discarded.
         */
        @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            String sql_drop_old_table;
            try {
                Log.i("hi", "降级失败，重新建立");
                sql_drop_old_table = "drop table if exists " + "SystemMessage";
                db.execSQL(sql_drop_old_table);
                String sql =
                        "CREATE TABLE \"SystemMessage\" (" + "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"type\" INTEGER NOT NULL ," + "\"songId\" INTEGER NOT NULL ," + "\"title\" TEXT,"

                                + "\"artist\" TEXT,"

                                + "\"album\" TEXT,"

                                + "\"albumId\" INTEGER NOT NULL ,"

                                + "\"coverPath\" TEXT,"

                                + "\"duration\" INTEGER NOT NULL ,"

                                + "\"path\" TEXT NOT NULL ,"

                                + "\"fileName\" TEXT,"

                                + "\"fileSize\" INTEGER NOT NULL ,"

                                + "\"neturl\" TEXT NOT NULL,"

                                + "\"price\" TEXT NOT NULL);";
                db.execSQL(sql);
            } catch (Exception e) {
                Log.i("hi", "降级失败，重新建立");
                sql_drop_old_table = "drop table if exists " + "SystemMessage";
                db.execSQL(sql_drop_old_table);
                String sql =
                        "CREATE TABLE \"SystemMessage\" (" + "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"type\" INTEGER NOT NULL ," + "\"songId\" INTEGER NOT NULL ," + "\"title\" TEXT,"

                                + "\"artist\" TEXT,"

                                + "\"album\" TEXT,"

                                + "\"albumId\" INTEGER NOT NULL ,"

                                + "\"coverPath\" TEXT,"

                                + "\"duration\" INTEGER NOT NULL ,"

                                + "\"path\" TEXT NOT NULL ,"

                                + "\"fileName\" TEXT,"

                                + "\"fileSize\" INTEGER NOT NULL ,"

                                + "\"neturl\" TEXT NOT NULL,"

                                + "\"price\" TEXT NOT NULL);";
                db.execSQL(sql);
            }
        }
    }
}
