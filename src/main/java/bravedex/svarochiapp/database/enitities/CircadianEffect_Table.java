/*
 * Maps CircadianEffect objects to the CircadianEffect SQLite table through DBFlow's ModelAdapter.
 * The static Property fields name each column for queries, and getProperty looks them up by name.
 * The bind methods copy model getters into statements or ContentValues, and loadFromCursor copies
 * a row back through the setters. Properties, creation query, insert, compiled insert and update
 * queries, bind order and cursor reads all use the same column names and order, so a new column
 * has to be added to each of them. sno is the auto-increment primary key: the plain insert leaves
 * it out so SQLite assigns it, and updateAutoIncrement writes it back.
 */
package bravedex.svarochiapp.database.enitities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CircadianEffect_Table extends ModelAdapter<CircadianEffect>
{

    //region properties
    public static final Property<Integer> sno =
            new Property<Integer>(CircadianEffect.class, "sno");

    public static final Property<Integer> deviceId =
            new Property<Integer>(CircadianEffect.class, "deviceId");

    public static final Property<Integer> placeId =
            new Property<Integer>(CircadianEffect.class, "placeId");

    public static final Property<Integer> effectIndex =
            new Property<Integer>(CircadianEffect.class, "effectIndex");

    public static final Property<String> effectName =
            new Property<String>(CircadianEffect.class, "effectName");

    public static final Property<String> startDateTime =
            new Property<String>(CircadianEffect.class, "startDateTime");

    public static final Property<String> endDateTime =
            new Property<String>(CircadianEffect.class, "endDateTime");

    public static final Property<Integer> repeat =
            new Property<Integer>(CircadianEffect.class, "repeat");

    public static final Property<Integer> gradient =
            new Property<Integer>(CircadianEffect.class, "gradient");

    public static final Property<String> effectMode =
            new Property<String>(CircadianEffect.class, "effectMode");

    public static final Property<String> effectEndMode =
            new Property<String>(CircadianEffect.class, "effectEndMode");
    public static final Property<String> schedulerStartDateTime =
            new Property<String>(CircadianEffect.class, "schedulerStartDateTime");
    public static final Property<String> schedulerEndDateTime =
            new Property<String>(CircadianEffect.class, "schedulerEndDateTime");
    public static final Property<Integer> schedulerRepeat =
            new Property<Integer>(CircadianEffect.class, "schedulerRepeat");


    //endregion

    //region allFields

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{sno, deviceId,
            placeId, effectIndex, effectName, startDateTime, endDateTime, repeat, gradient,
            effectMode, effectEndMode, schedulerStartDateTime, schedulerEndDateTime, schedulerRepeat};

    //endregion

    @Override
    public Property getProperty(String columnName)
    {
        // The switch labels are backtick-quoted, so the name is put in that form first; for
        // example, sno is matched by the `sno` case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName)
        {
            case "`sno`":
            {
                return sno;
            }
            case "`deviceId`":
            {
                return deviceId;
            }
            case "`placeId`":
            {
                return placeId;
            }
            case "`effectIndex`":
            {
                return effectIndex;
            }
            case "`effectName`":
            {
                return effectName;
            }
            case "`startDateTime`":
            {
                return startDateTime;
            }
            case "`endDateTime`":
            {
                return endDateTime;
            }
            case "`repeat`":
            {
                return repeat;
            }
            case "`gradient`":
            {
                return gradient;
            }
            case "`effectMode`":
            {
                return effectMode;
            }
            case "`effectEndMode`":
            {
                return effectEndMode;
            }
            case "`schedulerStartDateTime`":
            {
                return schedulerStartDateTime;
            }
            case "`schedulerEndDateTime`":
            {
                return schedulerEndDateTime;
            }
            case "`schedulerRepeat`":
            {
                return schedulerRepeat;
            }
            default:
            {
                // Any name outside the fourteen columns, including a column of another table, ends
                // here instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling" +
                        " the correct table's column");
            }
        }
    }

    //region contructor

    public CircadianEffect_Table(DatabaseDefinition holderDefinition)
    {
        super(holderDefinition);
    }

    //endregion contructor


    @Override
    public String getTableName()
    {
        // The backticked form of the same table name that every query string here and Migration1
        // use.
        return "`CircadianEffect`";
    }

    @Override
    public void updateAutoIncrement(CircadianEffect circadianEffect, Number newId)
    {
        // Receives the row id that the insert generated; intValue narrows it to the int range of
        // sno.
        circadianEffect.setSno(newId.intValue());
    }

    @Override
    public Number getAutoIncrementingId(CircadianEffect circadianEffect)
    {
        // Returns sno boxed as a Number; a new object gives 0, the int default.
        return circadianEffect.getSno();
    }

    @Override
    public String getAutoIncrementingColumnName()
    {
        // Plain column name, without the backticks used in the property lookup.
        return "sno";
    }

    @Override
    public void bindToInsertValues(ContentValues values, CircadianEffect circadianEffect)
    {
        // sno is left out because these values feed an insert in which SQLite assigns the key;
        // bindToContentValues adds sno itself.
        values.put("`deviceId`", circadianEffect.getDeviceId());
        values.put("`placeId`", circadianEffect.getPlaceId());
        values.put("`effectIndex`", circadianEffect.getEffectIndex());
        values.put("`effectName`", circadianEffect.getEffectName());
        values.put("`startDateTime`", circadianEffect.getStartDateTime());
        values.put("`endDateTime`", circadianEffect.getEndDateTime());
        values.put("`repeat`", circadianEffect.getRepeat());
        values.put("`gradient`", circadianEffect.getGradient());
        values.put("`effectMode`", circadianEffect.getEffectMode());
        values.put("`effectEndMode`", circadianEffect.getEffectEndMode());
        values.put("`schedulerStartDateTime`", circadianEffect.getSchedulerStartDateTime());
        values.put("`schedulerEndDateTime`", circadianEffect.getSchedulerEndDateTime());
        values.put("`schedulerRepeat`", circadianEffect.getSchedulerRepeat());
    }

    @Override
    public void bindToStatement(DatabaseStatement sqLiteStatement, CircadianEffect
            circadianEffect)
    {
        // Slot 1 holds sno for the 14 placeholders of the compiled insert. start is set to 1 so
        // that the ++start calls in bindToInsertStatement fill slots 2 to 14.
        sqLiteStatement.bindLong(1, circadianEffect.getSno());
        int start = 1;
        bindToInsertStatement(sqLiteStatement, circadianEffect, start);
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, CircadianEffect
            circadianEffect)
    {
        contentValues.put("`sno`", circadianEffect.getSno());
        bindToInsertValues(contentValues, circadianEffect);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement sqLiteStatement, CircadianEffect
            circadianEffect, int start)
    {
        // Pre-increment puts the first value at start+1. Starting from 0, the calls fill slots 1
        // to 13 of the 13-placeholder insert; starting from 1, they fill slots 2 to 14. The order
        // must follow the column list of both insert queries.
        sqLiteStatement.bindLong(++start, circadianEffect.getDeviceId());
        sqLiteStatement.bindLong(++start, circadianEffect.getPlaceId());
        sqLiteStatement.bindLong(++start, circadianEffect.getEffectIndex());
        // bindStringOrNull turns a null string into SQL NULL; the int fields are bound with
        // bindLong and are never null.
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getEffectName());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getStartDateTime());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getEndDateTime());
        sqLiteStatement.bindLong(++start, circadianEffect.getRepeat());
        sqLiteStatement.bindLong(++start, circadianEffect.getGradient());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getEffectMode());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getEffectEndMode());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getSchedulerStartDateTime());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getSchedulerEndDateTime());
        sqLiteStatement.bindLong(++start, circadianEffect.getSchedulerRepeat());
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement sqLiteStatement, CircadianEffect
            circadianEffect)
    {
        // Slots 1 to 14 fill the SET list in column order, so the row keeps its own sno value.
        sqLiteStatement.bindLong(1, circadianEffect.getSno());
        int start = 1;
        sqLiteStatement.bindLong(++start, circadianEffect.getDeviceId());
        sqLiteStatement.bindLong(++start, circadianEffect.getPlaceId());
        sqLiteStatement.bindLong(++start, circadianEffect.getEffectIndex());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getEffectName());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getStartDateTime());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getEndDateTime());
        sqLiteStatement.bindLong(++start, circadianEffect.getRepeat());
        sqLiteStatement.bindLong(++start, circadianEffect.getGradient());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getEffectMode());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getEffectEndMode());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getSchedulerStartDateTime());
        sqLiteStatement.bindStringOrNull(++start, circadianEffect.getSchedulerEndDateTime());
        sqLiteStatement.bindLong(++start, circadianEffect.getSchedulerRepeat());
        // Slot 15 fills the WHERE sno=? placeholder with the same key.
        sqLiteStatement.bindLong(++start, circadianEffect.getSno());
    }

    @Override
    public boolean exists(CircadianEffect circadianEffect, DatabaseWrapper databaseWrapper)
    {
        // A model whose sno is 0 or below, such as a new object never inserted, is reported as
        // absent without a query. Otherwise a count query filtered by the primary-key clause
        // decides.
        return circadianEffect.getSno() > 0 && SQLite.selectCountOf()
                .from(CircadianEffect.class).where(getPrimaryConditionClause(circadianEffect)).hasData(databaseWrapper);
    }

    //region primaryCondition

    @Override
    public OperatorGroup getPrimaryConditionClause(CircadianEffect circadianEffect)
    {
        // The key is sno alone, so the clause is a single equality such as sno = 7; the update and
        // delete queries use the same key in their WHERE.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(sno.eq(circadianEffect.getSno()));
        return clause;
    }

    //endregion primaryCondition

    @Override
    public String getCreationQuery()
    {
        // IF NOT EXISTS leaves an existing table untouched, so an existing table gets the later
        // columns only through Migration1, which uses the same TEXT and INTEGER types.
        return "CREATE TABLE IF NOT EXISTS `CircadianEffect`(`sno` INTEGER PRIMARY KEY AUTOINCREMENT," +
                " `deviceId` INTEGER, `placeId` INTEGER, `effectIndex` INTEGER, `effectName` TEXT," +
                " `startDateTime` TEXT, `endDateTime` TEXT," +
                " `repeat` INTEGER, `gradient` INTEGER, `effectMode` TEXT, `effectEndMode` TEXT," +
                " `schedulerStartDateTime` TEXT, `schedulerEndDateTime` TEXT, `schedulerRepeat` INTEGER)";
    }

    @Override
    public void loadFromCursor(FlowCursor flowCursor, CircadianEffect circadianEffect)
    {
        // getIntOrDefault and getStringOrDefault give 0 and null for a missing or NULL column.
        // Rows whose migrated columns were never filled load with those defaults.
        circadianEffect.setSno(flowCursor.getIntOrDefault("sno"));
        circadianEffect.setDeviceId(flowCursor.getIntOrDefault("deviceId"));
        circadianEffect.setPlaceId(flowCursor.getIntOrDefault("placeId"));
        circadianEffect.setEffectIndex(flowCursor.getIntOrDefault("effectIndex"));
        circadianEffect.setEffectName(flowCursor.getStringOrDefault("effectName"));
        circadianEffect.setStartDateTime(flowCursor.getStringOrDefault("startDateTime"));
        circadianEffect.setEndDateTime(flowCursor.getStringOrDefault("endDateTime"));
        circadianEffect.setRepeat(flowCursor.getIntOrDefault("repeat"));
        circadianEffect.setGradient(flowCursor.getIntOrDefault("gradient"));
        circadianEffect.setEffectMode(flowCursor.getStringOrDefault("effectMode"));
        circadianEffect.setEffectEndMode(flowCursor.getStringOrDefault("effectEndMode"));
        circadianEffect.setSchedulerStartDateTime(flowCursor.getStringOrDefault("schedulerStartDateTime"));
        circadianEffect.setSchedulerEndDateTime(flowCursor.getStringOrDefault("schedulerEndDateTime"));
        circadianEffect.setSchedulerRepeat(flowCursor.getIntOrDefault("schedulerRepeat"));
    }

    @Override
    public ModelSaver<CircadianEffect> createSingleModelSaver()
    {
        // Uses DBFlow's auto-increment saver, which works through getAutoIncrementingId and
        // updateAutoIncrement above.
        return new AutoIncrementModelSaver<>();
    }


    @Override
    public Class<CircadianEffect> getModelClass()
    {
        return CircadianEffect.class;
    }

    @Override
    public CircadianEffect newInstance()
    {
        // Uses CircadianEffect's implicit no-argument constructor; loadFromCursor then fills in
        // the fields.
        return new CircadianEffect();
    }

    @Override
    public IProperty[] getAllColumnProperties()
    {
        // Returns the shared static array itself, not a copy.
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public String getInsertStatementQuery()
    {
        // Has thirteen placeholders with sno left out, so binding starts at slot 1, as
        // bindToInsertStatement does when given start 0.
        return "INSERT INTO `CircadianEffect`(`deviceId`,`placeId`,`effectIndex`,`effectName`," +
                "`startDateTime`,`endDateTime`,`repeat`,`gradient`," +
                "`effectMode`,`effectEndMode`,`schedulerStartDateTime`,`schedulerEndDateTime`," +
                "`schedulerRepeat`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public String getCompiledStatementQuery()
    {
        // Has fourteen placeholders, with sno first, filled by bindToStatement for a
        // caller-supplied key.
        return "INSERT INTO `CircadianEffect`" +
                "(`sno`,`deviceId`,`placeId`,`effectIndex`,`effectName`,`startDateTime`,`endDateTime`,`repeat`," +
                "`gradient`,`effectMode`,`effectEndMode`,`schedulerStartDateTime`,`schedulerEndDateTime`,`schedulerRepeat`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public String getUpdateStatementQuery()
    {
        // sno appears in both SET and WHERE, giving the 15 placeholders that bindToUpdateStatement
        // fills in this order.
        return "UPDATE `CircadianEffect` SET `sno`=?,`deviceId`=?,`placeId`=?,`effectIndex`=?,`effectName`=?," +
                "`startDateTime`=?,`endDateTime`=?,`repeat`=?,`gradient`=?,`effectMode`=?," +
                "`effectEndMode`=?,`schedulerStartDateTime`=?,`schedulerEndDateTime`=?,`schedulerRepeat`=? WHERE `sno`=?";
    }

    @Override
    public String getDeleteStatementQuery()
    {
        return "DELETE FROM `CircadianEffect` WHERE `sno`=?";
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement sqLiteStatement, CircadianEffect
            circadianEffect)
    {
        // Fills the single sno placeholder of the delete query.
        sqLiteStatement.bindLong(1, circadianEffect.getSno());
    }

}
