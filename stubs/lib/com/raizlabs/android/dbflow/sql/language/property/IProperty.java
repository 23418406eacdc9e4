// Stands in for DBFlow's IProperty (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column of a table, as it is written in a query.
 */
public interface IProperty {
    /**
     * The quoted column name, for example `deviceId`.
     */
    String getQuery();
}
