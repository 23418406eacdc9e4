// Stands in for DBFlow's BaseModel (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * A model that writes itself to its table through the table's ModelAdapter.
 */
public class BaseModel {
    /**
     * Updates the model's row when it exists, otherwise inserts it.
     */
    public boolean save() {
        return getModelAdapter().save(this);
    }

    /**
     * Rewrites the model's row; false when the row does not exist.
     */
    public boolean update() {
        return getModelAdapter().update(this);
    }

    public boolean delete() {
        return getModelAdapter().delete(this);
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}
