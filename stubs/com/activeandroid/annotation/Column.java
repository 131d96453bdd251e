// Stand-in for ActiveAndroid's @Column (not served): a model field stored in a table column,
// optionally UNIQUE with the SQLite conflict action taken when a second row has the same value.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();

    boolean unique() default false;

    ConflictAction onUniqueConflict() default ConflictAction.ABORT;

    enum ConflictAction {
        ABORT, IGNORE
    }
}
