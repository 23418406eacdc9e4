// Stands in for DBFlow's WrapperProperty (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column whose model type V (for example Blob) is stored as the database type T (byte[]).
 */
public class WrapperProperty<T, V> extends Property<V> {
    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
