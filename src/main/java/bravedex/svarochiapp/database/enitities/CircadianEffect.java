/*
 * Defines one stored effect record: device and place ids, an effect index and name, start and end
 * date-time strings, repeat and gradient values, two mode strings, and a separate scheduler start,
 * end and repeat. CircadianEffect_Table reads and writes every field through these getters and
 * setters and uses sno as the auto-increment key. The nested Migration1 changes an existing table
 * to this column set by adding the date-time, scheduler and gradient columns and dropping four
 * separate date and time columns.
 */
package bravedex.svarochiapp.database.enitities;

import bravedex.svarochiapp.database.AlterTableMigrationCustom;
import bravedex.svarochiapp.database.AppDBFlowSQLite;
import bravedex.svarochiapp.utils.Log;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.io.Serializable;

public class CircadianEffect extends BaseModel implements Serializable
{

    /**
     * Log tag for the Migration1 lines, taken from the simple class name.
     */
    private static final String TAG = CircadianEffect.class.getSimpleName();

    /**
     * Auto-increment primary key; it is 0 on a new object until an insert writes the generated id
     * back through setSno.
     */
    private int sno;
    private int deviceId;
    private int placeId;
    private int effectIndex;
    private String effectName;
    private String startDateTime;
    private String endDateTime;
    private int repeat;
    private int gradient;
    private String effectMode;
    private String effectEndMode;

    /**
     * Stored in their own columns, which Migration1 adds along with startDateTime, endDateTime and
     * gradient.
     */
    private String schedulerStartDateTime;
    private String schedulerEndDateTime;
    private int schedulerRepeat;

    public int getDeviceId()
    {
        return deviceId;
    }

    public String getEffectEndMode()
    {
        return effectEndMode;
    }

    public int getEffectIndex()
    {
        return effectIndex;
    }

    public String getEffectMode()
    {
        return effectMode;
    }

    public String getEffectName()
    {
        return effectName;
    }

    public String getEndDateTime()
    {
        return endDateTime;
    }

    public int getGradient()
    {
        return gradient;
    }

    public int getPlaceId()
    {
        return placeId;
    }

    public int getRepeat()
    {
        return repeat;
    }

    public String getSchedulerEndDateTime()
    {
        return schedulerEndDateTime;
    }

    public int getSchedulerRepeat()
    {
        return schedulerRepeat;
    }

    public String getSchedulerStartDateTime()
    {
        return schedulerStartDateTime;
    }

    public int getSno()
    {
        return sno;
    }

    public String getStartDateTime()
    {
        return startDateTime;
    }

    public void setDeviceId(int deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setEffectEndMode(String effectEndMode)
    {
        this.effectEndMode = effectEndMode;
    }

    public void setEffectIndex(int effectIndex)
    {
        this.effectIndex = effectIndex;
    }

    public void setEffectMode(String effectMode)
    {
        this.effectMode = effectMode;
    }

    public void setEffectName(String effectName)
    {
        this.effectName = effectName;
    }

    public void setEndDateTime(String endDateTime)
    {
        this.endDateTime = endDateTime;
    }

    public void setGradient(int gradient)
    {
        this.gradient = gradient;
    }

    public void setPlaceId(int placeId)
    {
        this.placeId = placeId;
    }

    public void setRepeat(int repeat)
    {
        this.repeat = repeat;
    }

    public void setSchedulerEndDateTime(String schedulerEndDateTime)
    {
        this.schedulerEndDateTime = schedulerEndDateTime;
    }

    public void setSchedulerRepeat(int schedulerRepeat)
    {
        this.schedulerRepeat = schedulerRepeat;
    }

    public void setSchedulerStartDateTime(String schedulerStartDateTime)
    {
        this.schedulerStartDateTime = schedulerStartDateTime;
    }

    public void setSno(int sno)
    {
        this.sno = sno;
    }

    public void setStartDateTime(String startDateTime)
    {
        this.startDateTime = startDateTime;
    }

    //region Db Migration

    public static class Migration1 extends AlterTableMigrationCustom<CircadianEffect>
    {
        /**
         * Takes the CircadianEffect class as the table to alter and passes it to
         * AlterTableMigrationCustom.
         */
        public Migration1(Class<CircadianEffect> table)
        {
            super(table);
        }

        @Override
        public void onPreMigrate()
        {
            Log.e(TAG, "Migration1 onPreMigrate");
        }

        @Override
        public void onPostMigrate()
        {
            Log.e(TAG, "Migration1 onPostMigrate");
            // The log line is written before the superclass post-migration step runs.
            super.onPostMigrate();
        }

        @Override
        public void migrate(DatabaseWrapper database)
        {
            // The superclass migration runs before the column changes below.
            super.migrate(database);

            Log.e(TAG, "Migration1 migrate");

            // Picks the table by simple class name, CircadianEffect, which is the same name
            // getTableName in the table adapter uses; renaming the class would change the table
            // this targets.
            AppDBFlowSQLite migrate = new AppDBFlowSQLite(database, CircadianEffect.class.getSimpleName());

            // These types match getCreationQuery, so a migrated table and a freshly created one
            // end up with the same columns.
            migrate.addColumn("startDateTime", "TEXT");
            migrate.addColumn("endDateTime", "TEXT");
            migrate.addColumn("schedulerStartDateTime", "TEXT");
            migrate.addColumn("schedulerEndDateTime", "TEXT");
            migrate.addColumn("schedulerRepeat", "INTEGER");
            migrate.addColumn("gradient", "INTEGER");

            // The four separate date and time columns give way to the combined date-time columns
            // added above.
            migrate.removeColumns("startDate");
            migrate.removeColumns("endDate");
            migrate.removeColumns("startTime");
            migrate.removeColumns("endTime");

            // Called once, after every addColumn and removeColumns call above.
            migrate.execute();


        }
    }

    //endregion
}
