// Stands in for DBFlow's From/Where/Set query steps (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT, DELETE or UPDATE on one table with its WHERE conditions (joined with AND) and ORDER BY
 * terms. Every value travels as a bind argument.
 */
public class Where<T> {
    private final Class<T> table;
    private final String head;
    private final List<Object> headArgs = new ArrayList<>();
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<OrderBy> orderBys = new ArrayList<>();

    Where(Class<T> table, String head, List<Object> headArgs) {
        this.table = table;
        this.head = head;
        if (headArgs != null) {
            this.headArgs.addAll(headArgs);
        }
    }

    public Where<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            conditions.and(operator);
        }
        return this;
    }

    public Where<T> and(SQLOperator operator) {
        conditions.and(operator);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBys.add(new OrderBy(property, ascending));
        return this;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        orderBys.add(orderBy);
        return this;
    }

    public List<T> queryList() {
        return load(-1);
    }

    /**
     * The first row, or null when nothing matches.
     */
    public T querySingle() {
        List<T> models = load(1);
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * Runs a DELETE or UPDATE.
     */
    public void execute() {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args, -1);
        DatabaseStatement statement = FlowManager.getWritableDatabaseForTable(table).compileStatement(query);
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindObject(i + 1, args.get(i));
            }
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * True when at least one row of the table meets the conditions, counted on the given database.
     */
    public boolean hasData(DatabaseWrapper database) {
        List<Object> args = new ArrayList<>();
        StringBuilder query = new StringBuilder("SELECT COUNT(*) FROM ").append(FlowManager.getModelAdapter(table).getTableName());
        appendWhere(query, args);
        FlowCursor cursor = database.rawQuery(query.toString(), toSelectionArgs(args));
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private List<T> load(int limit) {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args, limit);
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        FlowCursor cursor = FlowManager.getWritableDatabaseForTable(table).rawQuery(query, toSelectionArgs(args));
        List<T> models = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    private String getQuery(List<Object> args, int limit) {
        StringBuilder query = new StringBuilder(head);
        args.addAll(headArgs);
        appendWhere(query, args);
        for (int i = 0; i < orderBys.size(); i++) {
            query.append(i == 0 ? " ORDER BY " : ",").append(orderBys.get(i).getQuery());
        }
        if (limit > 0) {
            query.append(" LIMIT ").append(limit);
        }
        return query.toString();
    }

    private void appendWhere(StringBuilder query, List<Object> args) {
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditions(query, args);
        }
    }

    /**
     * A query binds its arguments as text. SQLite compares a numeric column with such an argument
     * as a number, so only booleans need turning into the 1 or 0 that their columns hold.
     */
    private static String[] toSelectionArgs(List<Object> args) {
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < args.size(); i++) {
            Object arg = args.get(i);
            selectionArgs[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return selectionArgs;
    }
}
