/*
 * Holds one place row: a serial number used as the table key, a place id, a name, a pass phrase,
 * an image reference, a memory retention value and a project id, all read and written through
 * plain accessors. Three nested migrations reshape an existing Place table. Migration2 adds the
 * placeImage text column. Migration3 turns the old placeId column into sno and adds a fresh
 * placeId filled from it. Migration4 adds memoryRetention and projectId. Equality and hashing go
 * by placeId, not by sno.
 */
package bravedex.svarochiapp.database.enitities;

import bravedex.svarochiapp.database.AlterTableMigrationCustom;
import bravedex.svarochiapp.database.AppDBFlowSQLite;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class Place extends BaseModel {
    /**
     * sno is the row key; Place_Table treats a value of 0 or less as a row not yet stored.
     */
    private int sno;

    private int placeId;

    private String placeName;

    private String passPhrase;

    private String placeImage;

    private int memoryRetention;

    private int projectId;

    public int getSno() {
        return sno;
    }

    public int getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public String getPlaceImage() {
        return placeImage;
    }

    public int getMemoryRetention() {
        return memoryRetention;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    public void setPlaceImage(String placeImage) {
        this.placeImage = placeImage;
    }

    public void setMemoryRetention(int memoryRetention) {
        this.memoryRetention = memoryRetention;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    /**
     * onPreMigrate is left empty, so all of this migration's schema work happens inside migrate.
     */
    public static class Migration4 extends AlterTableMigrationCustom<Place> {
        public Migration4(Class<Place> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
        }

        @Override
        public void onPostMigrate() {
            super.onPostMigrate();
        }

        @Override
        public void migrate(DatabaseWrapper database) {
            super.migrate(database);

            // Queues both INTEGER columns on the table named by the class's simple name, then
            // applies them in a single execute call.
            AppDBFlowSQLite appDBFlowSQLite = new AppDBFlowSQLite(database, Place.class.getSimpleName());
            appDBFlowSQLite.addColumn("memoryRetention", "INTEGER");
            appDBFlowSQLite.addColumn("projectId", "INTEGER");
            appDBFlowSQLite.execute();
        }
    }

    public static class Migration2 extends AlterTableMigration<Place> {
        public Migration2(Class<Place> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The column is queued here, before the migration runs, and is applied by the
            // library's migrate step.
            addColumn(SQLiteType.TEXT, "placeImage");
        }
    }

    public static class Migration3 extends AlterTableMigrationCustom<Place> {
        public Migration3(Class<Place> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
        }

        @Override
        public void onPostMigrate() {
            super.onPostMigrate();
        }

        @Override
        public void migrate(DatabaseWrapper database) {
            super.migrate(database);

            // The old placeId column becomes the serial number; a new placeId column is filled from it
            AppDBFlowSQLite appDBFlowSQLite = new AppDBFlowSQLite(database, Place.class.getSimpleName());
            appDBFlowSQLite.renameColumn("placeId", "sno");
            appDBFlowSQLite.addColumn("placeId", "INTEGER");
            // execute applies the rename and the add before the copy call, so the copy runs
            // against the sno column and the new placeId column.
            appDBFlowSQLite.execute();
            appDBFlowSQLite.updatePlaceSNOToPlaceId();
        }
    }

    // A place equals another place or an Integer with the same placeId
    @Override
    public boolean equals(Object o) {
        if (o instanceof Place) {
            return placeId == ((Place) o).placeId;
        } else if (o instanceof Integer) {
            // Unboxes the Integer and compares values. A null argument never reaches this branch,
            // because instanceof rejects null.
            return placeId == ((Integer) o);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Returning placeId means places that are equal under equals also share a hash, which
        // keeps hashed collections consistent.
        return placeId;
    }
}
