/*
 * Keeps one device's saved scene settings as a DBFlow model: power strings, intensity, tuning, a
 * color blob, separate red, green, blue and white values, and a dynamic effect string. Equality
 * and hashing use deviceId only. setCustomSceneDeviceData builds a row from a CustomScene and
 * saves it at once. The two nested AlterTableMigration classes add the later columns to tables
 * that were created without them.
 */
package bravedex.svarochiapp.database.enitities;

import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class CustomSceneDeviceData extends BaseModel {

    private int deviceId;

    private String powerOff;

    private String powerOn;

    private String intensity;

    private String tuning;

    private Blob color;

    //Added in version 2

    private int red;

    private int green;

    private int blue;

    private int white;

    private String dynamicEffect;


    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public int getWhite() {
        return white;
    }

    public void setWhite(int white) {
        this.white = white;
    }


    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getPowerOff() {
        return powerOff;
    }

    public void setPowerOff(String powerOff) {
        this.powerOff = powerOff;
    }

    public String getPowerOn() {
        return powerOn;
    }

    public void setPowerOn(String powerOn) {
        this.powerOn = powerOn;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public String getTuning() {
        return tuning;
    }

    public void setTuning(String tuning) {
        this.tuning = tuning;
    }

    public Blob getColor() {
        return color;
    }

    public void setColor(Blob color) {
        this.color = color;
    }

    public String getDynamicEffect() {
        return dynamicEffect;
    }

    public void setDynamicEffect(String dynamicEffect) {
        this.dynamicEffect = dynamicEffect;
    }

    /**
     * Always builds a new object rather than loading an existing row for the device. Every copied
     * field comes from the CustomScene getters. dynamicEffect is not copied and stays null on the
     * new object. save() writes it synchronously on the calling thread.
     */
    public static void setCustomSceneDeviceData(CustomScene customScene) {
        CustomSceneDeviceData sceneDeviceData = new CustomSceneDeviceData();
        sceneDeviceData.setDeviceId(customScene.getDeviceId());
        sceneDeviceData.setPowerOff(customScene.getPowerOff());
        sceneDeviceData.setPowerOn(customScene.getPowerOn());
        sceneDeviceData.setIntensity(customScene.getIntensity());
        sceneDeviceData.setTuning(customScene.getTuning());
        sceneDeviceData.setColor(customScene.getColor());

        sceneDeviceData.setRed(customScene.getRed());
        sceneDeviceData.setGreen(customScene.getGreen());
        sceneDeviceData.setBlue(customScene.getBlue());
        sceneDeviceData.setWhite(customScene.getWhite());
        sceneDeviceData.save();
    }

    @Override
    public boolean equals(Object obj) {
        // Two records match when their deviceId values are equal, whatever their other settings.
        CustomSceneDeviceData newData = (CustomSceneDeviceData) obj;
        return getDeviceId() == newData.getDeviceId();
    }

    @Override
    public int hashCode() {
        // Returns deviceId so that records equal under equals share a hash.
        return getDeviceId();
    }

    /**
     * Adds the four colour channel columns to an existing table.
     */
    public static class Migration2 extends AlterTableMigration<CustomSceneDeviceData> {
        public Migration2(Class<CustomSceneDeviceData> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // addColumn queues one ALTER TABLE ADD COLUMN per call, run when the migration
            // executes. Rows that already exist get NULL in each new INTEGER column.
            addColumn(SQLiteType.INTEGER, "red");
            addColumn(SQLiteType.INTEGER, "green");
            addColumn(SQLiteType.INTEGER, "blue");
            addColumn(SQLiteType.INTEGER, "white");
        }
    }

    /**
     * Adds the dynamicEffect column to an existing table.
     */
    public static class Migration3 extends AlterTableMigration<CustomSceneDeviceData> {
        public Migration3(Class<CustomSceneDeviceData> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Rows that already exist hold NULL in the new TEXT column until they are saved again.
            addColumn(SQLiteType.TEXT, "dynamicEffect");
        }
    }
}
