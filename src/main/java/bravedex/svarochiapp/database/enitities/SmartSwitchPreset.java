/*
 * Holds one smart-switch preset as a DBFlow BaseModel: switch, room, project and device ids, a
 * type, the sno key, a preset sequence string and a control command string, each exposed through
 * plain getters and setters. The nested migration brings an existing SmartSwitchPreset table up to
 * date by adding the switchId, roomId and projectId columns.
 */
package bravedex.svarochiapp.database.enitities;

import bravedex.svarochiapp.database.AlterTableMigrationCustom;
import bravedex.svarochiapp.database.AppDBFlowSQLite;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class SmartSwitchPreset extends BaseModel {
    private String presetSeq;
    private int switchId;
    private int roomId;
    private int projectId;
    private int deviceId;
    private int type;
    private int sno;
    private String controlCommand;

    public String getControlCommand() {
        return controlCommand;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getPresetSeq() {
        return presetSeq;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getSno() {
        return sno;
    }

    public int getSwitchId() {
        return switchId;
    }

    public int getType() {
        return type;
    }

    public void setControlCommand(String controlCommand) {
        this.controlCommand = controlCommand;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setPresetSeq(String presetSeq) {
        this.presetSeq = presetSeq;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public void setSwitchId(int switchId) {
        this.switchId = switchId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Schema step for existing SmartSwitchPreset tables; its constructor receives the table class
     * and hands it to AlterTableMigrationCustom.
     */
    public static class Migration1 extends AlterTableMigrationCustom<SmartSwitchPreset> {

        /**
         * Creates an update migration for the specified table class.
         *
         * @param table The table class
         */
        public Migration1(Class<SmartSwitchPreset> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
        }

        @Override
        public void migrate(DatabaseWrapper database) {
            // The base-class migration runs first, before the columns below are added.
            super.migrate(database);
            // The table is addressed by the class's simple name, so renaming the class changes the
            // table this step alters.
            AppDBFlowSQLite appDBFlowSQLite = new AppDBFlowSQLite(database, SmartSwitchPreset.class.getSimpleName());
            // Queues the three integer columns in this order; execute then applies them to the
            // table in one step.
            appDBFlowSQLite.addColumn("switchId", "INTEGER");
            appDBFlowSQLite.addColumn("roomId", "INTEGER");
            appDBFlowSQLite.addColumn("projectId", "INTEGER");
            appDBFlowSQLite.execute();
        }

        @Override
        public void onPostMigrate() {
            super.onPostMigrate();
        }
    }
}
