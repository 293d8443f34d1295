/*
 * Maps Music to a 14-column SQLite table for greenDAO. Properties gives each field's column
 * position, createTable builds the table in that order, bindValues writes an entity into a
 * statement and readEntity reads one back from a cursor. Bind positions are one-based and cursor
 * reads are offset-based, so column n of Properties is bound at n + 1 and read at offset + n. The
 * id is the key; a null id means the row has not been inserted yet.
 */
package tide.juyun.com.listenjuxian.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tide.juyun.com.listenjuxian.model.Music;

/**
 * Stores Music in the table "SystemMessage", whose columns DaoMaster's downgrade also names.
 */
public class MusicDao extends AbstractDao<Music, Long> {

    public static final String TABLENAME = "SystemMessage";

    /** The columns in table order; greenDAO reads them from here. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Type = new Property(1, int.class, "type", false, "type");
        public final static Property SongId = new Property(2, long.class, "songId", false, "songId");
        public final static Property Title = new Property(3, String.class, "title", false, "title");
        public final static Property Artist = new Property(4, String.class, "artist", false, "artist");
        public final static Property Album = new Property(5, String.class, "album", false, "album");
        public final static Property AlbumId = new Property(6, long.class, "albumId", false, "albumId");
        public final static Property CoverPath = new Property(7, String.class, "coverPath", false, "coverPath");
        public final static Property Duration = new Property(8, long.class, "duration", false, "duration");
        public final static Property Path = new Property(9, String.class, "path", false, "path");
        public final static Property FileName = new Property(10, String.class, "fileName", false, "fileName");
        public final static Property FileSize = new Property(11, long.class, "fileSize", false, "fileSize");
        public final static Property Neturl = new Property(12, String.class, "neturl", false, "neturl");
        public final static Property Price = new Property(13, String.class, "price", false, "price");
    }

    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement succeeds when the table already exists; the column order
        // here must match Properties.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"type\" INTEGER NOT NULL ,"
                + "\"songId\" INTEGER NOT NULL ,"
                + "\"title\" TEXT,"
                + "\"artist\" TEXT,"
                + "\"album\" TEXT,"
                + "\"albumId\" INTEGER NOT NULL ,"
                + "\"coverPath\" TEXT,"
                + "\"duration\" INTEGER NOT NULL ,"
                + "\"path\" TEXT NOT NULL ,"
                + "\"fileName\" TEXT,"
                + "\"fileSize\" INTEGER NOT NULL ,"
                + "\"neturl\" TEXT NOT NULL,"
                + "\"price\" TEXT NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists a missing table is not an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Music entity) {
        // The statement is reused between entities, so old values are cleared; otherwise an
        // unbound null field would keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite assigns the next row id to the
        // AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSongId());
        bindText(stmt, 4, entity.getTitle());
        bindText(stmt, 5, entity.getArtist());
        bindText(stmt, 6, entity.getAlbum());
        stmt.bindLong(7, entity.getAlbumId());
        bindText(stmt, 8, entity.getCoverPath());
        stmt.bindLong(9, entity.getDuration());
        // path, neturl and price fill NOT NULL columns and are bound directly, not through
        // bindText.
        stmt.bindString(10, entity.getPath());
        bindText(stmt, 11, entity.getFileName());
        stmt.bindLong(12, entity.getFileSize());
        stmt.bindString(13, entity.getNeturl());
        stmt.bindString(14, entity.getPrice());
    }

    /** A null text column stays unbound, that is NULL. */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Music entity) {
        // Wraps the plain Android statement so both statement types share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the key column's index; a NULL key reads back as a null id.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Music readEntity(Cursor cursor, int offset) {
        Music entity = new Music();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Nullable text columns are checked with isNull; the integer columns are read as they are,
        // since the table makes them NOT NULL.
        entity.setId(readKey(cursor, offset));
        entity.setType(cursor.getInt(offset + 1));
        entity.setSongId(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArtist(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlbum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlbumId(cursor.getLong(offset + 6));
        entity.setCoverPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDuration(cursor.getLong(offset + 8));
        entity.setPath(cursor.getString(offset + 9));
        entity.setFileName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileSize(cursor.getLong(offset + 11));
        entity.setNeturl(cursor.getString(offset + 12));
        entity.setPrice(cursor.getString(offset + 13));
    }

    @Override
    protected Long updateKeyAfterInsert(Music entity, long rowId) {
        // Gives the new row id to the entity, so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Music entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Music entity) {
        // Tells a new entity from one already stored by whether its id is null.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets greenDAO update stored rows in place.
        return true;
    }
}
