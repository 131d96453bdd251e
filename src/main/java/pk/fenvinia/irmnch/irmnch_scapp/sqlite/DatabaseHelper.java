/*
 * Opens the app's SQLite database file irmnch_cct_app.db at schema version 1 through
 * SQLiteOpenHelper. Two constructors pass a caller-chosen name, version, cursor factory and,
 * optionally, error handler straight through. The one-argument constructor fixes the name and
 * version. onCreate and onUpgrade contain no statements.
 */
package pk.fenvinia.irmnch.irmnch_scapp.sqlite;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this with the version stored in the file; raising it makes the
     * helper call onUpgrade on the next open.
     */
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "irmnch_cct_app.db";

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Uses the default cursor factory and the fixed name and version, so every caller of this
     * constructor opens the same file.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
