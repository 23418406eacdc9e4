// Stands in for DBFlow's OrderBy (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * One ORDER BY term: a column and its direction, ascending by default.
 */
public class OrderBy {
    private final IProperty property;
    private boolean ascending;

    OrderBy(IProperty property, boolean ascending) {
        this.property = property;
        this.ascending = ascending;
    }

    public static OrderBy fromProperty(IProperty property) {
        return new OrderBy(property, true);
    }

    public OrderBy ascending() {
        ascending = true;
        return this;
    }

    String getQuery() {
        return property.getQuery() + (ascending ? " ASC" : " DESC");
    }
}
