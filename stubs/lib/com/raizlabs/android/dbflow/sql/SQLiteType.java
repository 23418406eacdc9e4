// Stands in for DBFlow's SQLiteType (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql;

/**
 * SQLite column types, named as they appear in a column definition.
 */
public enum SQLiteType {
    INTEGER,
    TEXT
}
