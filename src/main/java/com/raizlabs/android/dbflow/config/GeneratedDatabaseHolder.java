package com.raizlabs.android.dbflow.config;

import bravedex.svarochiapp.database.AppDatabase_Database;

/**
 * The app's databases, as DBFlow's annotation processor lists them for FlowManager.init: the one
 * that AppDatabase declares.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        new AppDatabase_Database(this);
    }
}
