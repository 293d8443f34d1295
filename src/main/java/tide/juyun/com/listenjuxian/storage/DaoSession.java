/*
 * Builds a greenDAO session holding one DAO, for Music, so the session's generic calls on Music
 * objects reach MusicDao.
 */
package tide.juyun.com.listenjuxian.storage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import tide.juyun.com.listenjuxian.model.Music;

/**
 * A session on the player's database: Music entities are inserted, loaded and queried through the
 * session's generic methods, which hand on to MusicDao.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The map must hold a MusicDao config; the clone gets this session's identity scope and
        // leaves the shared config in the map untouched.
        DaoConfig musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);
        registerDao(Music.class, new MusicDao(musicDaoConfig, this));
    }
}
