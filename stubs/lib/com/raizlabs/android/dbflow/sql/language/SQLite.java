// Stands in for DBFlow's SQLite query entry (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Starts SELECT, DELETE and UPDATE queries on a model's table.
 */
public class SQLite {
    public static Select select(IProperty... properties) {
        return new Select(joinColumns(properties));
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> Where<T> delete(Class<T> table) {
        return new Delete().from(table);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    private static String joinColumns(IProperty[] properties) {
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            if (columns.length() > 0) {
                columns.append(",");
            }
            columns.append(property.getQuery());
        }
        return columns.toString();
    }
}
