// Stands in for DBFlow's Delete (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * DELETE; from() names the table. Without a where() every row goes.
 */
public class Delete {
    public <T> Where<T> from(Class<T> table) {
        return new Where<>(table, "DELETE FROM " + FlowManager.getModelAdapter(table).getTableName(), null);
    }
}
