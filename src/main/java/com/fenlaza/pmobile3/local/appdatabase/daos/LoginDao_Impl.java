/*
 * Implements LoginDao on a RoomDatabase, storing each LoginAccountModel as its account number next
 * to a Gson JSON copy of the whole model. The constructor builds the insert and delete statements
 * once. Every write acquires one of them, binds it, runs it in its own transaction and releases
 * it. The reader registers with Room's invalidation tracker, so its LiveData reruns the query
 * after each change to LoginAccountModel and rebuilds the models from JSON in rowid order.
 */
package com.fenlaza.pmobile3.local.appdatabase.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlaza.pmobile3.model.databasemodel.LoginAccountModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for what Room's annotation processor would generate (no processor runs in this
 * build), written by hand.
 * Room DAO for LoginAccountModel, written in the form of the generated ones. Each row keeps the
 * account number and the model as JSON.
 */
public final class LoginDao_Impl implements LoginDao {
    private final RoomDatabase __db;

    /**
     * One Gson writes the JSON in insertColumnAccountData and reads it in getAllAccountNo, so both
     * sides use the same field mapping.
     */
    private final Gson __gson = new Gson();

    private final SharedSQLiteStatement __preparedStmtOfInsertColumnAccountData;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAccountNo;

    public LoginDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfInsertColumnAccountData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO LoginAccountModel (accountNo, json) VALUES (?, ?)";
            }
        };
        this.__preparedStmtOfDeleteAccountNo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM LoginAccountModel WHERE accountNo = ?";
            }
        };
    }

    @Override
    public LiveData<List<LoginAccountModel>> getAllAccountNo() {
        final String _sql = "SELECT json FROM LoginAccountModel ORDER BY rowid";
        // The query takes no arguments, so it has zero bind slots. The statement lives as long as
        // the LiveData's Callable and is released only in its finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"LoginAccountModel"}, false, new Callable<List<LoginAccountModel>>() {
            @Override
            public List<LoginAccountModel> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<LoginAccountModel> _result = new ArrayList<LoginAccountModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Only the json column is selected, so column 0 holds the whole model.
                        _result.add(__gson.fromJson(_cursor.getString(0), LoginAccountModel.class));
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

    @Override
    public void insertColumnAccountData(final LoginAccountModel loginAccountModel) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertColumnAccountData.acquire();
        _stmt.bindString(1, loginAccountModel.getAccountNo());
        _stmt.bindString(2, __gson.toJson(loginAccountModel));
        __db.beginTransaction();
        try {
            // OR REPLACE swaps a row that clashes on a unique or key constraint for the new one.
            // The new row gets a fresh rowid, so a re-saved account moves to the end of the list.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful the transaction rolls back. The statement returns
            // to the shared pool even when the insert throws.
            __db.endTransaction();
            __preparedStmtOfInsertColumnAccountData.release(_stmt);
        }
    }

    @Override
    public void deleteAccountNo(final String accountNo) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountNo.acquire();
        _stmt.bindString(1, accountNo);
        __db.beginTransaction();
        try {
            // An account number that is not stored deletes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAccountNo.release(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
