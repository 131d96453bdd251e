// Stand-in for ActiveAndroid's Update (not served): UPDATE <table> SET ... WHERE ..., the values
// of the set clause bound first, then those of the where clauses (joined with AND).
package com.activeandroid.query;

import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Update {

    private final Class<? extends Model> mType;
    private String mSet;
    private final List<String> mWhere = new ArrayList<>();
    private final List<Object> mArgs = new ArrayList<>();

    public Update(Class<? extends Model> type) {
        mType = type;
    }

    public Update set(String set, Object... args) {
        mSet = set;
        mArgs.addAll(0, Arrays.asList(args));
        return this;
    }

    public Update where(String clause, Object... args) {
        mWhere.add("(" + clause + ")");
        mArgs.addAll(Arrays.asList(args));
        return this;
    }

    public void execute() {
        String sql = "UPDATE " + From.tableName(mType) + " SET " + mSet;
        if (!mWhere.isEmpty()) {
            sql += " WHERE " + TextUtils.join(" AND ", mWhere);
        }
        SQLiteStatement statement = Cache.openDatabase().compileStatement(sql);
        From.bind(statement, mArgs);
        statement.executeUpdateDelete();
        statement.close();
    }
}
