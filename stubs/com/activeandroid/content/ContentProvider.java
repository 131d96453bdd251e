// Stand-in for ActiveAndroid's content.ContentProvider (not served): the provider the app declares
// so that, when the app process starts, the database is opened for the models its subclass's
// getConfiguration() registers. It serves no content itself.
package com.activeandroid.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.activeandroid.Cache;
import com.activeandroid.Configuration;

public abstract class ContentProvider extends android.content.ContentProvider {

    @Override
    public boolean onCreate() {
        Cache.initialize(getConfiguration());
        return true;
    }

    protected abstract Configuration getConfiguration();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
