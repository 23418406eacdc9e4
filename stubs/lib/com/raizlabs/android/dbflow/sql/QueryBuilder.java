// Stands in for DBFlow's QueryBuilder (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    /**
     * Wraps a column or table name in backticks unless it already is, so "sno" and "`sno`" both
     * give "`sno`".
     */
    public static String quoteIfNeeded(String name) {
        if (name == null || name.startsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
