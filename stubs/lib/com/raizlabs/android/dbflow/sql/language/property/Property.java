// Stands in for DBFlow's Property (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;

/**
 * A typed column of a table. Its conditions carry their values as bind arguments.
 */
public class Property<T> implements IProperty {
    private final String columnName;

    /**
     * table is the model class the column belongs to; a query names its table itself, so only
     * the column name is kept.
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    public Operator<T> eq(T value) {
        return Operator.op(this, "=", value);
    }

    public Operator<T> notEq(T value) {
        return Operator.op(this, "!=", value);
    }

    public Operator<T> in(Collection<T> values) {
        return Operator.op(this, " IN ", values);
    }
}
