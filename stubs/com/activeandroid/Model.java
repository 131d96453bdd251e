// Stand-in for ActiveAndroid's Model (not served): a row of the table named by the subclass's
// @Table, whose @Column fields are its columns beside the inherited Id primary key.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    /** Inserts a new row, or updates the row with this Id once it has one. */
    public final void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(getClass())) {
                String name = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else {
                    // Any other type, including a boolean, is stored as its toString text, whereas
                    // ActiveAndroid stores a boolean as 1 or 0.
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // An insert that a conflict drops leaves the Id null here, whereas ActiveAndroid stores
        // the -1 that insert returned as the Id.
        if (mId == null) {
            // -1: a UNIQUE ... ON CONFLICT IGNORE column dropped the row, it has no Id.
            long id = Cache.openDatabase().insert(tableName(getClass()), null, values);
            if (id != -1) {
                mId = id;
            }
        } else {
            Cache.openDatabase().update(tableName(getClass()), values, "Id = ?", new String[]{mId.toString()});
        }
    }

    public final void delete() {
        Cache.openDatabase().delete(tableName(getClass()), "Id = ?", new String[]{String.valueOf(mId)});
    }

    /** Fills this object from the cursor's current row (used by the queries). */
    public final void loadFromCursor(Cursor cursor) {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        try {
            for (Field field : columnFields(getClass())) {
                int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                Class<?> type = field.getType();
                if (cursor.isNull(index) && !type.isPrimitive()) {
                    field.set(this, null);
                } else if (type == String.class) {
                    field.set(this, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(this, cursor.getDouble(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    static List<Field> columnFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
