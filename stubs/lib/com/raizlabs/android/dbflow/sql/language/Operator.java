// Stands in for DBFlow's Operator (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One column condition, for example `deviceId`=? or `deviceId` IN (?,?). Values go to the query as
 * bind arguments. A null value is written as NULL, so `col`=NULL matches no row, as in SQL.
 */
public class Operator<T> implements SQLOperator {
    private final IProperty property;
    private final String operation;
    private final List<Object> values;
    private final boolean isList;

    private Operator(IProperty property, String operation, T value) {
        this.property = property;
        this.operation = operation;
        this.values = new ArrayList<>();
        this.values.add(value);
        this.isList = false;
    }

    private Operator(IProperty property, String operation, Collection<T> values) {
        this.property = property;
        this.operation = operation;
        this.values = new ArrayList<Object>(values);
        this.isList = true;
    }

    public static <T> Operator<T> op(IProperty property, String operation, T value) {
        return new Operator<>(property, operation, value);
    }

    public static <T> Operator<T> op(IProperty property, String operation, Collection<T> values) {
        return new Operator<>(property, operation, values);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(property.getQuery()).append(operation);
        if (isList) {
            query.append("(");
            for (int i = 0; i < values.size(); i++) {
                query.append(i == 0 ? "?" : ",?");
            }
            query.append(")");
            args.addAll(values);
        } else if (values.get(0) == null) {
            query.append("NULL");
        } else {
            query.append("?");
            args.add(values.get(0));
        }
    }
}
