// Stands in for DBFlow's @Database (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the class that declares a database: its file name (without ".db") and schema version.
 * The app's DatabaseDefinition for that class reports the same two values.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Database {
    String name();

    int version();
}
