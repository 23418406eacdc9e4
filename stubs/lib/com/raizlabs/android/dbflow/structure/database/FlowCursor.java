// Stands in for DBFlow's FlowCursor (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Cursor whose getters by column name give a default (0 or null) when the column is absent from
 * the result or holds NULL.
 */
public class FlowCursor extends CursorWrapper {
    FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public int getIntOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getInt(index) : 0;
    }

    public long getLongOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getLong(index) : 0;
    }

    public String getStringOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getString(index) : null;
    }

    /**
     * Booleans are stored as INTEGER 1 or 0.
     */
    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
