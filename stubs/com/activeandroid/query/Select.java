// Stand-in for ActiveAndroid's Select (not served): starts a SELECT query on a model's table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
