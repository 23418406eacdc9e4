// Stands in for DBFlow's Update (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * UPDATE of a table. set() takes column = value conditions, for example name.eq("Desk").
 */
public class Update<T> {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    public Where<T> set(SQLOperator... values) {
        StringBuilder query = new StringBuilder("UPDATE ").append(FlowManager.getModelAdapter(table).getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                query.append(",");
            }
            values[i].appendConditionToQuery(query, args);
        }
        return new Where<>(table, query.toString(), args);
    }
}
