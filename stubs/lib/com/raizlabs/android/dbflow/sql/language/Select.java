// Stands in for DBFlow's Select (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * SELECT of some columns; from() names the table.
 */
public class Select {
    private final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(table, "SELECT " + columns + " FROM " + FlowManager.getModelAdapter(table).getTableName(), null);
    }
}
