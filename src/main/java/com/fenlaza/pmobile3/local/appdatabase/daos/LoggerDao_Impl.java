/*
 * Stores and reads request-log rows in the LoggerData table through Room. The constructor builds
 * one insert-or-replace adapter and two reusable delete statements from the shared RoomDatabase,
 * and each public method runs one of them or a pooled query against that database. Writes run in a
 * transaction that commits only if the statement completes, so a thrown error rolls it back. Reads
 * map each cursor row to a LoggerData, then close the cursor and release the query in finally.
 * Pruning and reading both order by id descending, so the newest rows are taken to be those with
 * the highest ids.
 */
package com.fenlaza.pmobile3.local.appdatabase.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlaza.pmobile3.model.databasemodel.LoggerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoggerDao_Impl implements LoggerDao {
    /**
     * Database that runs every statement and query here and owns the transactions the write
     * methods open.
     */
    private final RoomDatabase __db;

    /**
     * Reused by every insertLog call; its SQL and its placeholder order are both defined in the
     * constructor.
     */
    private final EntityInsertionAdapter<LoggerData> __insertionAdapterOfLoggerData;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllLogs;

    /**
     * Its single LIMIT placeholder is rebound on each deleteOldRecords call before the statement
     * runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldRecords;

    /**
     * Only builds the statement holders; each holder's SQL comes from its createQuery, which Room
     * calls when the statement is acquired.
     */
    public LoggerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLoggerData = new EntityInsertionAdapter<LoggerData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite pick the key for a
                // rowid primary key, while OR REPLACE overwrites any row already holding a nonzero
                // id; e.g. id 0 adds a row, id 5 replaces row 5.
                return "INSERT OR REPLACE INTO `LoggerData` (`id`,`name`,`date`,`path`,`deviceId`,`userId`,`httpMethod`,`requestHeader`,`requestParam`,`sessionId`,`code`,`message`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LoggerData value) {
                // Placeholders 1 to 12 follow the column list in the INSERT, so reordering one
                // side without the other puts values in the wrong columns; each nullable text
                // field binds NULL explicitly because bindString rejects null.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // date is bound as a number with no null check, like id above.
                stmt.bindLong(3, value.getDate());
                if (value.getPath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPath());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDeviceId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }
                if (value.getHttpMethod() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getHttpMethod());
                }
                if (value.getRequestHeader() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRequestHeader());
                }
                if (value.getRequestParam() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getRequestParam());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSessionId());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCode());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMessage());
                }
            }
        };
        this.__preparedStmtOfDeleteAllLogs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM LoggerData";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOldRecords = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Keeps the newest N rows by id and deletes the rest: with ids 1..100 and N = 30
                // the subquery yields 71..100 and ids 1..70 go; N = 0 deletes every row, and a
                // negative N means no limit in SQLite, so nothing is deleted.
                final String _query = "DELETE FROM LoggerData WHERE id NOT IN (SELECT id FROM LoggerData ORDER BY id DESC LIMIT ?)";
                return _query;
            }
        };
    }

    @Override
    public void insertLog(final LoggerData loggerData) {
        __db.assertNotSuspendingTransaction();
        // endTransaction in finally commits only if setTransactionSuccessful was reached; if the
        // insert throws, the change is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLoggerData.insert(loggerData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllLogs() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLogs.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllLogs.release(_stmt);
        }
    }

    @Override
    public int deleteOldRecords(final long skipRecord) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldRecords.acquire();
        int _argIndex = 1;
        // skipRecord is the number of newest rows that survive, not the number removed.
        _stmt.bindLong(_argIndex, skipRecord);
        __db.beginTransaction();
        try {
            // Number of rows removed, e.g. 70 when 100 rows are trimmed down to 30.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOldRecords.release(_stmt);
        }
    }

    @Override
    public List<LoggerData> getLatestLogs(final long limitRecord) {
        // A limitRecord of 0 returns an empty list and a negative one returns every row, newest id
        // first.
        final String _sql = "SELECT * FROM LoggerData ORDER BY id DESC LIMIT ?";
        // Pooled query with one argument slot; the finally block returns it to the pool after the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limitRecord);
        __db.assertNotSuspendingTransaction();
        // No cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, so the column order of SELECT * does not matter;
            // a missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfHttpMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "httpMethod");
            final int _cursorIndexOfRequestHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeader");
            final int _cursorIndexOfRequestParam = CursorUtil.getColumnIndexOrThrow(_cursor, "requestParam");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            // Presized to the cursor's row count.
            final List<LoggerData> _result = new ArrayList<LoggerData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LoggerData _item;
                final int _tmpId;
                // id and date are read without a null check because their locals are primitives;
                // each text column below maps SQL NULL back to null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpHttpMethod;
                if (_cursor.isNull(_cursorIndexOfHttpMethod)) {
                    _tmpHttpMethod = null;
                } else {
                    _tmpHttpMethod = _cursor.getString(_cursorIndexOfHttpMethod);
                }
                final String _tmpRequestHeader;
                if (_cursor.isNull(_cursorIndexOfRequestHeader)) {
                    _tmpRequestHeader = null;
                } else {
                    _tmpRequestHeader = _cursor.getString(_cursorIndexOfRequestHeader);
                }
                final String _tmpRequestParam;
                if (_cursor.isNull(_cursorIndexOfRequestParam)) {
                    _tmpRequestParam = null;
                } else {
                    _tmpRequestParam = _cursor.getString(_cursorIndexOfRequestParam);
                }
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                // Arguments are positional and must follow the order of LoggerData's constructor.
                _item = new LoggerData(_tmpId,_tmpName,_tmpDate,_tmpPath,_tmpDeviceId,_tmpUserId,_tmpHttpMethod,_tmpRequestHeader,_tmpRequestParam,_tmpSessionId,_tmpCode,_tmpMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getRecordCount() {
        // COUNT(*) always returns one row; the 0 fallback only covers a cursor with no rows.
        final String _sql = "SELECT COUNT(*) FROM LoggerData";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No Room type converters are needed by this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
