// Stand-in for ActiveAndroid's Cache (not served): holds the context and the app's SQLite
// database sc.db, opened with a table for every registered model.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public final class Cache {

    /** The file BackupData exports (databases/sc.db). */
    static final String DATABASE_NAME = "sc.db";

    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    private Cache() {
    }

    /** Opens the database and creates the tables of the configured models that it lacks. */
    public static synchronized void initialize(Configuration configuration) {
        sContext = configuration.context;
        sDatabase = sContext.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        for (Class<? extends Model> type : configuration.modelClasses) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(Model.tableName(type)).append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : Model.columnFields(type)) {
                Column column = field.getAnnotation(Column.class);
                sql.append(", ").append(column.name()).append(' ').append(sqlType(field.getType()));
                if (column.unique()) {
                    sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
                }
            }
            sDatabase.execSQL(sql.append(')').toString());
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized SQLiteDatabase openDatabase() {
        return sDatabase;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }
}
