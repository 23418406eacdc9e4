// Stands in for DBFlow's DatabaseDefinition (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One database: its name, version and tables. The app's generated subclass adds a ModelAdapter
 * for each table and names the class that declares the database.
 */
public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private OpenHelper helper;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    public Collection<ModelAdapter<?>> getModelAdapters() {
        return modelAdapters.values();
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public synchronized OpenHelper getHelper() {
        if (helper == null) {
            helper = new OpenHelper(FlowManager.getContext(), this);
        }
        return helper;
    }

    /**
     * The open database; opens (and if new, creates) it when it is closed.
     */
    public DatabaseWrapper getWritableDatabase() {
        return getHelper().getDatabase();
    }

    /**
     * Closes the database connection. The next use opens it again.
     */
    public synchronized void close() {
        if (helper != null) {
            helper.close();
        }
    }
}
