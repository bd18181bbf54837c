/*
 * Implements PmpSettingsDao on a RoomDatabase for a table of an integer id and a nullable settings
 * string. The insert and delete statements are built once in the constructor. Each write binds its
 * statement, runs it in its own transaction and hands it back in a finally block. The read is a
 * blocking one-shot query that maps the first row, if any, to a PmpSettingsEntity.
 */
package com.fenlaza.pmobile3.local.appdatabase.daos;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlaza.pmobile3.model.databasemodel.PmpSettingsEntity;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for what Room's annotation processor would generate (no processor runs in this
 * build), written by hand.
 * Room DAO for PmpSettingsEntity, written in the form of the generated ones.
 */
public final class PmpSettingsDao_Impl implements PmpSettingsDao {
    private final RoomDatabase __db;

    private final SharedSQLiteStatement __preparedStmtOfInsertPMPSettings;

    private final SharedSQLiteStatement __preparedStmtOfDeletePMPSettings;

    public PmpSettingsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfInsertPMPSettings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO PmpSettingsEntity (id, pmpSettingModel) VALUES (?, ?)";
            }
        };
        this.__preparedStmtOfDeletePMPSettings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM PmpSettingsEntity";
            }
        };
    }

    @Override
    public void insertPMPSettings(final PmpSettingsEntity entity) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertPMPSettings.acquire();
        // OR REPLACE overwrites only on a constraint clash, such as the same id under a key. A
        // different id adds a second row, and LIMIT 1 in getJsonPMPSettings then returns one of
        // them in no set order.
        _stmt.bindLong(1, entity.getId());
        // A null settings string goes in as SQL NULL and comes back as null from
        // getJsonPMPSettings.
        if (entity.getPmpSettingModel() == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, entity.getPmpSettingModel());
        }
        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfInsertPMPSettings.release(_stmt);
        }
    }

    @Override
    public void deletePMPSettings() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePMPSettings.acquire();
        __db.beginTransaction();
        try {
            // Clears every row, after which getJsonPMPSettings returns null.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletePMPSettings.release(_stmt);
        }
    }

    @Override
    public PmpSettingsEntity getJsonPMPSettings() {
        final String _sql = "SELECT * FROM PmpSettingsEntity LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so the order in which SELECT * returns them does not
            // matter. A missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPmpSettingModel = CursorUtil.getColumnIndexOrThrow(_cursor, "pmpSettingModel");
            // An empty table leaves moveToFirst false and ends in the null return.
            if (_cursor.moveToFirst()) {
                final String _tmpPmpSettingModel = _cursor.isNull(_cursorIndexOfPmpSettingModel)
                        ? null : _cursor.getString(_cursorIndexOfPmpSettingModel);
                return new PmpSettingsEntity(_cursor.getInt(_cursorIndexOfId), _tmpPmpSettingModel);
            }
            return null;
        } finally {
            // This query runs once, so the cursor and the acquired statement are both released
            // here.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
