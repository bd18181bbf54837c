/*
 * Implements WatchListSettingsDao on a RoomDatabase, storing each column as its value string plus
 * a Gson JSON copy of the model. The constructor prepares three statements: an insert-or-ignore
 * that seeds defaults, and a delete-all and an insert-or-replace that together rewrite the whole
 * list. Each write runs in one transaction, binding and clearing its statement per column. The
 * LiveData reader returns the models in rowid order.
 */
package com.fenlaza.pmobile3.local.appdatabase.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlaza.pmobile3.constant.PMPFieldsForSetting;
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for what Room's annotation processor would generate (no processor runs in this
 * build), written by hand.
 * Room DAO for the watch list columns, written in the form of the generated ones. Each row keeps
 * the column value and the model as JSON; rowid keeps the display order.
 */
public final class WatchListSettingsDao_Impl implements WatchListSettingsDao {
    private final RoomDatabase __db;

    /**
     * One Gson writes the JSON and reads it back in getPriceColumnsWatchList, so writers and
     * reader share one field mapping.
     */
    private final Gson __gson = new Gson();

    private final SharedSQLiteStatement __preparedStmtOfCreateWatchListColumn;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllColumns;

    private final SharedSQLiteStatement __preparedStmtOfInsertColumn;

    public WatchListSettingsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfCreateWatchListColumn = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO WatchListColumnsSettingModel (value, json) VALUES (?, ?)";
            }
        };
        this.__preparedStmtOfDeleteAllColumns = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM WatchListColumnsSettingModel";
            }
        };
        this.__preparedStmtOfInsertColumn = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO WatchListColumnsSettingModel (value, json) VALUES (?, ?)";
            }
        };
    }

    @Override
    public void updateWatchListColumns(final List<WatchListColumnsSettingModel> columns) {
        __db.assertNotSuspendingTransaction();
        // Both statements are taken before the transaction and given back in the finally block,
        // even if an insert throws.
        final SupportSQLiteStatement _delete = __preparedStmtOfDeleteAllColumns.acquire();
        final SupportSQLiteStatement _insert = __preparedStmtOfInsertColumn.acquire();
        // The delete and the inserts commit together, so a failure rolls back to the old columns
        // instead of leaving the table empty or half-filled.
        __db.beginTransaction();
        try {
            // A cleared table takes new rowids in list order, which is the display order.
            _delete.executeUpdateDelete();
            // An empty list leaves the table empty, and [A, B, C] come back from the reader as A,
            // B, C. If value is under a unique key, a repeated value keeps only its last copy, at
            // that later place.
            for (WatchListColumnsSettingModel model : columns) {
                _insert.bindString(1, model.getValue());
                _insert.bindString(2, __gson.toJson(model));
                _insert.executeInsert();
                // Clears both slots before the next column is bound.
                _insert.clearBindings();
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllColumns.release(_delete);
            __preparedStmtOfInsertColumn.release(_insert);
        }
    }

    @Override
    public LiveData<List<WatchListColumnsSettingModel>> getPriceColumnsWatchList() {
        final String _sql = "SELECT json FROM WatchListColumnsSettingModel ORDER BY rowid";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag runs the query outside a transaction. Room reruns the Callable after each
        // committed change to the table, such as from either writer here.
        return __db.getInvalidationTracker().createLiveData(new String[]{"WatchListColumnsSettingModel"}, false, new Callable<List<WatchListColumnsSettingModel>>() {
            @Override
            public List<WatchListColumnsSettingModel> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<WatchListColumnsSettingModel> _result = new ArrayList<WatchListColumnsSettingModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Only the json column is selected, so each model is rebuilt wholly from
                        // its JSON.
                        _result.add(__gson.fromJson(_cursor.getString(0), WatchListColumnsSettingModel.class));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement serves every rerun, so it is released only when the Callable is
            // finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void createWatchListColumn() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfCreateWatchListColumn.acquire();
        __db.beginTransaction();
        try {
            // Existing columns are kept: a value already stored is ignored.
            for (PMPFieldsForSetting field : PMPFieldsForSetting.values()) {
                final WatchListColumnsSettingModel model = field.getColumnsSettingModel();
                _stmt.bindString(1, String.valueOf(model.getValue()));
                _stmt.bindString(2, __gson.toJson(model));
                _stmt.executeInsert();
                _stmt.clearBindings();
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfCreateWatchListColumn.release(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
