package bravedex.svarochiapp.database;

import bravedex.svarochiapp.database.enitities.AssociatedDevice_Table;
import bravedex.svarochiapp.database.enitities.CircadianEffect_Table;
import bravedex.svarochiapp.database.enitities.CustomEffect_Table;
import bravedex.svarochiapp.database.enitities.CustomGroup_Table;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData_Table;
import bravedex.svarochiapp.database.enitities.CustomScene_Table;
import bravedex.svarochiapp.database.enitities.DeviceIdGenerator_Table;
import bravedex.svarochiapp.database.enitities.GroupMap_Table;
import bravedex.svarochiapp.database.enitities.Group_Table;
import bravedex.svarochiapp.database.enitities.PlaceMap_Table;
import bravedex.svarochiapp.database.enitities.Place_Table;
import bravedex.svarochiapp.database.enitities.Project_Table;
import bravedex.svarochiapp.database.enitities.Schedule_Table;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset_Table;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The database that AppDatabase declares, with its tables, in the form DBFlow's annotation
 * processor writes it beside the `*_Table` adapters. The version each table migration belongs to
 * is not kept with the migration classes, so none is listed here: a new database file gets every
 * table with its current columns at VERSION.
 */
public final class AppDatabase_Database extends DatabaseDefinition {
    public AppDatabase_Database(DatabaseHolder holder) {
        addModelAdapter(new AssociatedDevice_Table(this), holder);
        addModelAdapter(new CircadianEffect_Table(this), holder);
        addModelAdapter(new CustomEffect_Table(this), holder);
        addModelAdapter(new CustomGroup_Table(this), holder);
        addModelAdapter(new CustomSceneDeviceData_Table(this), holder);
        addModelAdapter(new CustomScene_Table(this), holder);
        addModelAdapter(new DeviceIdGenerator_Table(this), holder);
        addModelAdapter(new GroupMap_Table(this), holder);
        addModelAdapter(new Group_Table(this), holder);
        addModelAdapter(new PlaceMap_Table(this), holder);
        addModelAdapter(new Place_Table(this), holder);
        addModelAdapter(new Project_Table(this), holder);
        addModelAdapter(new Schedule_Table(this), holder);
        addModelAdapter(new SmartSwitchPreset_Table(this), holder);
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return AppDatabase.class;
    }

    @Override
    public String getDatabaseName() {
        return AppDatabase.NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return AppDatabase.VERSION;
    }
}
