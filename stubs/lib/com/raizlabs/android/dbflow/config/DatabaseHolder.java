// Stands in for DBFlow's DatabaseHolder (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's databases, found by the class that declares each one and by each of its tables. The
 * app's generated GeneratedDatabaseHolder fills it.
 */
public class DatabaseHolder {
    private final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();
    private final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();

    void putDatabaseForTable(Class<?> table, DatabaseDefinition definition) {
        databaseForTable.put(table, definition);
        databases.put(definition.getAssociatedDatabaseClassFile(), definition);
    }

    DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return databases.get(databaseClass);
    }

    Iterable<DatabaseDefinition> getDatabaseDefinitions() {
        return databases.values();
    }
}
