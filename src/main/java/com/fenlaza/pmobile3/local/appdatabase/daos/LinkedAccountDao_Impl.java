package com.fenlaza.pmobile3.local.appdatabase.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for LinkedAccount, written in the form of the generated ones. Each row keeps the
 * account and the model as JSON.
 */
public final class LinkedAccountDao_Impl implements LinkedAccountDao {
    private final RoomDatabase __db;

    private final Gson __gson = new Gson();

    public LinkedAccountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public LiveData<List<LinkedAccount>> getAllLinkedAccount() {
        final String _sql = "SELECT json FROM LinkedAccount ORDER BY rowid";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"LinkedAccount"}, false, new Callable<List<LinkedAccount>>() {
            @Override
            public List<LinkedAccount> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<LinkedAccount> _result = new ArrayList<LinkedAccount>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
