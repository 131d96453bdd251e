// Stand-in for ActiveAndroid's From (not served): the clauses of a SELECT or DELETE on a model's
// table, put together in SQL order when it runs; where() calls join with AND and every value is
// bound as an SQL parameter.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class From {

    private final Class<? extends Model> mType;
    private final boolean mDelete;
    private final List<String> mWhere = new ArrayList<>();
    private final List<Object> mArgs = new ArrayList<>();
    private String mOrderBy;
    private Integer mLimit;

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    public From where(String clause, Object... args) {
        mWhere.add("(" + clause + ")");
        mArgs.addAll(Arrays.asList(args));
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        mLimit = limit;
        return this;
    }

    /** The rows found, or for a DELETE null once the rows are deleted. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        if (mDelete) {
            SQLiteStatement statement = Cache.openDatabase().compileStatement("DELETE" + clauses());
            bind(statement, mArgs);
            statement.executeUpdateDelete();
            statement.close();
            return null;
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = query("SELECT *");
        try {
            while (cursor.moveToNext()) {
                // Every row gives a new object, unlike ActiveAndroid, which hands back its cached
                // object for an Id it has already loaded.
                T row = (T) mType.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** The first row found, or null. */
    public <T extends Model> T executeSingle() {
        limit(1);
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        Cursor cursor = query("SELECT COUNT(*)");
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    private String clauses() {
        StringBuilder sql = new StringBuilder(" FROM ").append(tableName(mType));
        if (!mWhere.isEmpty()) {
            sql.append(" WHERE ").append(TextUtils.join(" AND ", mWhere));
        }
        if (mOrderBy != null) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        if (mLimit != null) {
            sql.append(" LIMIT ").append(mLimit);
        }
        return sql.toString();
    }

    private Cursor query(String select) {
        return Cache.openDatabase().rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                bind(query, mArgs);
                return new SQLiteCursor(driver, editTable, query);
            }
        }, select + clauses(), null, null);
    }

    static String tableName(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).name();
    }

    /** Binds the values to the ? placeholders in order, numbers as numbers. */
    static void bind(SQLiteProgram program, List<Object> args) {
        // A boolean reaches bindString as "true" or "false", whereas ActiveAndroid turns it into
        // "1" or "0" and passes every argument, numbers too, as a string.
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(i + 1, ((Number) value).longValue());
            } else {
                program.bindString(i + 1, value.toString());
            }
        }
    }
}
