/*
 * Implements LinkedAccountDao on the LinkedAccount table. An insert writes the account as the key
 * and the whole LinkedAccount, serialized by Gson, into the json column. A delete removes one
 * account's row, and the read returns LiveData that parses each json column back into a
 * LinkedAccount. The two writes reuse precompiled statements, each run in its own transaction, so
 * the tracker learns of the change and the LiveData reloads.
 */
package com.fenlaza.pmobile3.local.appdatabase.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for what Room's annotation processor would generate (no processor runs in this
 * build), written by hand.
 * Room DAO for LinkedAccount, written in the form of the generated ones. Each row keeps the
 * account and the model as JSON.
 */
public final class LinkedAccountDao_Impl implements LinkedAccountDao {
    private final RoomDatabase __db;

    private final Gson __gson = new Gson();

    /**
     * Each SharedSQLiteStatement compiles its SQL once and lends it out through acquire. Every
     * acquire must be followed by a release so that the next call can reuse the statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfInsertLinkedAccount;

    private final SharedSQLiteStatement __preparedStmtOfDeleteLinkedAccount;

    public LinkedAccountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfInsertLinkedAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO LinkedAccount (account, json) VALUES (?, ?)";
            }
        };
        this.__preparedStmtOfDeleteLinkedAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM LinkedAccount WHERE account = ?";
            }
        };
    }

    @Override
    public void insertLinkedAccount(final LinkedAccount linkedAccount) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertLinkedAccount.acquire();
        // Parameter indexes start at 1: the account is the primary key, and the json column holds
        // the full object.
        _stmt.bindString(1, linkedAccount.getAccount());
        _stmt.bindString(2, __gson.toJson(linkedAccount));
        __db.beginTransaction();
        try {
            // Committing lets the invalidation tracker see the change to LinkedAccount, which
            // makes getAllLinkedAccount's LiveData query again.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfInsertLinkedAccount.release(_stmt);
        }
    }

    @Override
    public void deleteLinkedAccount(final String encAccountNo) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLinkedAccount.acquire();
        _stmt.bindString(1, encAccountNo);
        __db.beginTransaction();
        try {
            // An account that has no row deletes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteLinkedAccount.release(_stmt);
        }
    }

    @Override
    public LiveData<List<LinkedAccount>> getAllLinkedAccount() {
        // rowid keeps insertion order. REPLACE deletes the old row and inserts a new one, so
        // inserting an existing account again gives it a new, higher rowid. For example, with
        // accounts A, B and C, inserting A again lists B, C, A.
        final String _sql = "SELECT json FROM LinkedAccount ORDER BY rowid";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query doesn't run in a transaction. While the LiveData is observed, the
        // Callable runs again each time LinkedAccount changes.
        return __db.getInvalidationTracker().createLiveData(new String[]{"LinkedAccount"}, false, new Callable<List<LinkedAccount>>() {
            @Override
            public List<LinkedAccount> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<LinkedAccount> _result = new ArrayList<LinkedAccount>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Only the json column is read; the account column plays no part in the
                        // result.
                        _result.add(__gson.fromJson(_cursor.getString(0), LinkedAccount.class));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
