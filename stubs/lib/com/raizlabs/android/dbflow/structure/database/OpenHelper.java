// Stands in for DBFlow's OpenHelper (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.structure.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Opens a definition's database file, creating every table of the definition when the file is
 * new or its version is raised.
 */
public class OpenHelper extends SQLiteOpenHelper {
    private final DatabaseDefinition definition;

    public OpenHelper(Context context, DatabaseDefinition definition) {
        super(context, definition.getDatabaseFileName(), null, definition.getDatabaseVersion());
        this.definition = definition;
    }

    public DatabaseWrapper getDatabase() {
        return new DatabaseWrapper(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Tables added since oldVersion are created; the creation queries leave existing tables as
     * they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTables(db);
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter<?> adapter : definition.getModelAdapters()) {
            db.execSQL(adapter.getCreationQuery());
        }
    }
}
