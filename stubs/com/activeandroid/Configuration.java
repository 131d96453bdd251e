// Stand-in for ActiveAndroid's Configuration (not served): the context and the model classes
// whose tables the database holds.
package com.activeandroid;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Configuration {

    final Context context;
    final List<Class<? extends Model>> modelClasses;

    private Configuration(Context context, List<Class<? extends Model>> modelClasses) {
        this.context = context;
        this.modelClasses = modelClasses;
    }

    public static class Builder {
        private final Context context;
        private final List<Class<? extends Model>> modelClasses = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addModelClass(Class<? extends Model> modelClass) {
            modelClasses.add(modelClass);
            return this;
        }

        /**
         * Unlike ActiveAndroid's builder, which fills in a database name and version from the
         * manifest when none is given, this one carries neither.
         */
        public Configuration create() {
            return new Configuration(context, modelClasses);
        }
    }
}
