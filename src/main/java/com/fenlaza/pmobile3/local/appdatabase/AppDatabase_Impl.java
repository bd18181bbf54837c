/*
 * Implements AppDatabase for Room by hand: it builds the SQLite open helper, the table schema, the
 * change tracker and one instance of each of the five DAOs. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates or drops the tables and passes the create, open and
 * destructive-migration events on to the callbacks registered on the database. Dropping, clearing
 * and the invalidation tracker all share the TABLES array, so a table added to createAllTables
 * must be added there too. Each DAO getter builds its DAO on the first call and returns that same
 * instance afterwards.
 */
package com.fenlaza.pmobile3.local.appdatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenlaza.pmobile3.local.appdatabase.daos.LinkedAccountDao;
import com.fenlaza.pmobile3.local.appdatabase.daos.LinkedAccountDao_Impl;
import com.fenlaza.pmobile3.local.appdatabase.daos.LoggerDao;
import com.fenlaza.pmobile3.local.appdatabase.daos.LoggerDao_Impl;
import com.fenlaza.pmobile3.local.appdatabase.daos.LoginDao;
import com.fenlaza.pmobile3.local.appdatabase.daos.LoginDao_Impl;
import com.fenlaza.pmobile3.local.appdatabase.daos.PmpSettingsDao;
import com.fenlaza.pmobile3.local.appdatabase.daos.PmpSettingsDao_Impl;
import com.fenlaza.pmobile3.local.appdatabase.daos.WatchListSettingsDao;
import com.fenlaza.pmobile3.local.appdatabase.daos.WatchListSettingsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for what Room's annotation processor would generate (no processor runs in this
 * build), written by hand.
 * The Room database of AppDatabase, written in the form of the generated one (Room finds it by
 * the name AppDatabase_Impl).
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is written once under the database's lock and read without it. volatile makes
     * a DAO built on one thread visible, fully constructed, to the other threads.
     */
    private volatile LinkedAccountDao _linkedAccountDao;

    private volatile LoginDao _loginDao;

    private volatile PmpSettingsDao _pmpSettingsDao;

    private volatile WatchListSettingsDao _watchListSettingsDao;

    private volatile LoggerDao _loggerDao;

    /**
     * These names must match the CREATE statements exactly: the tracker reports changes only for
     * these tables, and clearing or dropping touches only these.
     */
    private static final String[] TABLES = new String[]{"LinkedAccount", "LoginAccountModel",
            "PmpSettingsEntity", "WatchListColumnsSettingModel", "LoggerData"};

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // RoomOpenHelper compares the schema version stored in the file with
        // ConfigDatabaseKt.VERSION to choose between creating, migrating and dropping the tables.
        // The two identity hash strings passed after the delegate are the same.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(ConfigDatabaseKt.VERSION) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `LinkedAccount` (`account` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`account`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LoginAccountModel` (`accountNo` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`accountNo`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PmpSettingsEntity` (`id` INTEGER NOT NULL, `pmpSettingModel` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WatchListColumnsSettingModel` (`value` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`value`))");
                // LoggerData ids come from AUTOINCREMENT, so the ids of deleted rows are not
                // reused. userId, httpMethod, requestHeader and requestParam default to an empty
                // string when an insert leaves them out.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LoggerData` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `date` BIGINT NOT NULL, `path` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', `httpMethod` TEXT NOT NULL DEFAULT '', `requestHeader` TEXT NOT NULL DEFAULT '', `requestParam` TEXT NOT NULL DEFAULT '', `sessionId` TEXT NOT NULL, `code` TEXT NOT NULL, `message` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs when RoomOpenHelper falls back to a destructive migration: each table is
                // dropped here, and RoomOpenHelper then recreates them through createAllTables.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks may be null, so it is checked before each loop.
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The tracker is set up on this connection before any registered callback is told
                // that the database is open.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // The result is always valid with no message, so an existing file is opened
                // without its tables being compared to the CREATE statements above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0b7c5a0e6f0d4c1f9d2a3e4b5c6d7e8f", "0b7c5a0e6f0d4c1f9d2a3e4b5c6d7e8f");
        // The file name comes from the Room builder; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps start empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Refused on the main thread. Every row of each table in TABLES is deleted within one
        // transaction. After the transaction ends, whether it succeeded or not, a full WAL
        // checkpoint writes the log back into the file and VACUUM shrinks it. VACUUM is skipped
        // while an outer transaction is still open, because SQLite refuses VACUUM inside a
        // transaction.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists the type converters each DAO needs. LinkedAccountDao_Impl needs none because it
        // stores its model through Gson.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(LinkedAccountDao.class, LinkedAccountDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LoginDao.class, LoginDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PmpSettingsDao.class, PmpSettingsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WatchListSettingsDao.class, WatchListSettingsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LoggerDao.class, LoggerDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so this set and the list below are both empty.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public LinkedAccountDao getLinkedAccountDao() {
        // Double-checked locking: the check outside the lock skips locking once the DAO exists,
        // and the check inside stops two threads that both saw null from each building a DAO. The
        // other DAO getters follow the same pattern.
        if (_linkedAccountDao == null) {
            synchronized (this) {
                if (_linkedAccountDao == null) _linkedAccountDao = new LinkedAccountDao_Impl(this);
            }
        }
        return _linkedAccountDao;
    }

    @Override
    public LoginDao getLoginDao() {
        if (_loginDao == null) {
            synchronized (this) {
                if (_loginDao == null) _loginDao = new LoginDao_Impl(this);
            }
        }
        return _loginDao;
    }

    @Override
    public PmpSettingsDao getPmpSettingsDao() {
        if (_pmpSettingsDao == null) {
            synchronized (this) {
                if (_pmpSettingsDao == null) _pmpSettingsDao = new PmpSettingsDao_Impl(this);
            }
        }
        return _pmpSettingsDao;
    }

    @Override
    public WatchListSettingsDao getWatchListSettingsDao() {
        if (_watchListSettingsDao == null) {
            synchronized (this) {
                if (_watchListSettingsDao == null) _watchListSettingsDao = new WatchListSettingsDao_Impl(this);
            }
        }
        return _watchListSettingsDao;
    }

    @Override
    public LoggerDao getLoggerDao() {
        if (_loggerDao == null) {
            synchronized (this) {
                if (_loggerDao == null) _loggerDao = new LoggerDao_Impl(this);
            }
        }
        return _loggerDao;
    }
}
