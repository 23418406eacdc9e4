/*
 * Maps CustomEffect objects to and from the CustomEffect SQLite table for the DBFlow library.
 * Static Property objects name each column for building queries. The adapter methods bind a
 * model's getters into insert, update and delete statements or ContentValues, and fill its setters
 * back from a cursor. The sno column is an autoincrement primary key: the plain insert query
 * leaves it out so SQLite assigns it, and updateAutoIncrement writes the new key back onto the
 * model. Each binder must list its values in the same order as the query string it pairs with
 * below.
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

public final class CustomEffect_Table extends ModelAdapter<CustomEffect> {
    /**
     * Primary key column. Each update, delete and existence check finds a row by this value alone.
     */
    public static final Property<Integer> sno;

    public static final Property<Integer> effectId;

    public static final Property<String> effectName;

    public static final Property<Integer> deviceId;

    public static final Property<Integer> placeId;

    public static final Property<Integer> transitionTime;

    public static final Property<Integer> holdTime;

    public static final Property<String> effectColorAndTunable;

    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static  {
        sno = new Property<Integer>(CustomEffect.class, "sno");
        effectId = new Property<Integer>(CustomEffect.class, "effectId");
        effectName = new Property<String>(CustomEffect.class, "effectName");
        deviceId = new Property<Integer>(CustomEffect.class, "deviceId");
        placeId = new Property<Integer>(CustomEffect.class, "placeId");
        transitionTime = new Property<Integer>(CustomEffect.class, "transitionTime");
        holdTime = new Property<Integer>(CustomEffect.class, "holdTime");
        effectColorAndTunable = new Property<String>(CustomEffect.class, "effectColorAndTunable");
        // The order matches the columns of getCompiledStatementQuery and getCreationQuery, with
        // sno first.
        ALL_COLUMN_PROPERTIES = new IProperty[]{sno, effectId, effectName, deviceId, placeId, transitionTime, holdTime, effectColorAndTunable};
    }

    public CustomEffect_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final ModelSaver<CustomEffect> createSingleModelSaver() {
        // An autoincrement saver is used because sno is an AUTOINCREMENT key, so after an insert
        // the model must receive its new key through updateAutoIncrement.
        return new AutoIncrementModelSaver<CustomEffect>();
    }

    @Override
    public final Class<CustomEffect> getModelClass() {
        return CustomEffect.class;
    }

    @Override
    public final String getTableName() {
        return "`CustomEffect`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CustomEffect model,
            int start) {
        // Positions are offset by start. With start 0 the seven values fill the seven placeholders
        // of getInsertStatementQuery, which has no sno. bindToStatement passes 1, so they land in
        // slots 2 to 8 after sno. A null name or color string is bound as SQL NULL.
        databaseStatement.bindLong(1 + start, model.getEffectId());
        databaseStatement.bindStringOrNull(2 + start, model.getEffectName());
        databaseStatement.bindLong(3 + start, model.getDeviceId());
        databaseStatement.bindLong(4 + start, model.getPlaceId());
        databaseStatement.bindLong(5 + start, model.getTransitionTime());
        databaseStatement.bindLong(6 + start, model.getHoldTime());
        databaseStatement.bindStringOrNull(7 + start, model.getEffectColorAndTunable());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, CustomEffect model) {
        // sno goes in slot 1 of the eight-placeholder compiled insert query, then the shared
        // binder fills slots 2 to 8.
        databaseStatement.bindLong(1, model.getSno());
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, CustomEffect model) {
        // Keys are backtick-quoted like the column names in the query strings. sno is left out
        // here, so an insert from these values lets SQLite pick the key.
        values.put("`effectId`", model.getEffectId());
        values.put("`effectName`", model.getEffectName());
        values.put("`deviceId`", model.getDeviceId());
        values.put("`placeId`", model.getPlaceId());
        values.put("`transitionTime`", model.getTransitionTime());
        values.put("`holdTime`", model.getHoldTime());
        values.put("`effectColorAndTunable`", model.getEffectColorAndTunable());
    }

    @Override
    public final void bindToContentValues(ContentValues values, CustomEffect model) {
        // Same keys as bindToInsertValues plus sno, for writes that must keep an existing key.
        values.put("`sno`", model.getSno());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CustomEffect model) {
        // Slot 1 sets sno itself and slot 9 fills the WHERE clause. Both use the current sno, so
        // an update rewrites a row in place and never moves it to another key. For sno 5 the
        // statement runs SET `sno`=5 ... WHERE `sno`=5.
        databaseStatement.bindLong(1, model.getSno());
        databaseStatement.bindLong(2, model.getEffectId());
        databaseStatement.bindStringOrNull(3, model.getEffectName());
        databaseStatement.bindLong(4, model.getDeviceId());
        databaseStatement.bindLong(5, model.getPlaceId());
        databaseStatement.bindLong(6, model.getTransitionTime());
        databaseStatement.bindLong(7, model.getHoldTime());
        databaseStatement.bindStringOrNull(8, model.getEffectColorAndTunable());
        databaseStatement.bindLong(9, model.getSno());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CustomEffect model) {
        databaseStatement.bindLong(1, model.getSno());
    }

    @Override
    public final void updateAutoIncrement(CustomEffect model, Number id) {
        // The row id arrives as a Number and is narrowed with intValue, so sno holds only keys
        // that fit in an int.
        model.setSno(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(CustomEffect model) {
        return model.getSno();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "sno";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CustomEffect model) {
        // Columns are read by name, so their order in the cursor does not matter. A null or absent
        // column gives the OrDefault value instead of an error.
        model.setSno(cursor.getIntOrDefault("sno"));
        model.setEffectId(cursor.getIntOrDefault("effectId"));
        model.setEffectName(cursor.getStringOrDefault("effectName"));
        model.setDeviceId(cursor.getIntOrDefault("deviceId"));
        model.setPlaceId(cursor.getIntOrDefault("placeId"));
        model.setTransitionTime(cursor.getIntOrDefault("transitionTime"));
        model.setHoldTime(cursor.getIntOrDefault("holdTime"));
        model.setEffectColorAndTunable(cursor.getStringOrDefault("effectColorAndTunable"));
    }

    @Override
    public final boolean exists(CustomEffect model, DatabaseWrapper wrapper) {
        // A model whose sno is 0 or below, such as a new object whose int field was never set,
        // counts as absent without any query. Otherwise a COUNT filtered by the sno clause
        // decides.
        return model.getSno() > 0 && SQLite.selectCountOf()
            .from(CustomEffect.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CustomEffect model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only sno identifies a row. Two effects with the same effectId and deviceId but different
        // sno are separate rows.
        clause.and(sno.eq(model.getSno()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // sno is left out so SQLite's AUTOINCREMENT assigns it. Pairs with bindToInsertStatement
        // at start 0.
        return "INSERT INTO `CustomEffect`(`effectId`,`effectName`,`deviceId`,`placeId`,`transitionTime`,`holdTime`,`effectColorAndTunable`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // sno is the first placeholder. Pairs with bindToStatement.
        return "INSERT INTO `CustomEffect`(`sno`,`effectId`,`effectName`,`deviceId`,`placeId`,`transitionTime`,`holdTime`,`effectColorAndTunable`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CustomEffect` SET `sno`=?,`effectId`=?,`effectName`=?,`deviceId`=?,`placeId`=?,`transitionTime`=?,`holdTime`=?,`effectColorAndTunable`=? WHERE `sno`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CustomEffect` WHERE `sno`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS turns repeated creation into a no-op. AUTOINCREMENT stops SQLite from
        // reusing keys of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `CustomEffect`(`sno` INTEGER PRIMARY KEY AUTOINCREMENT, `effectId` INTEGER, `effectName` TEXT, `deviceId` INTEGER, `placeId` INTEGER, `transitionTime` INTEGER, `holdTime` INTEGER, `effectColorAndTunable` TEXT)";
    }

    @Override
    public final CustomEffect newInstance() {
        return new CustomEffect();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both holdTime and `holdTime` reach the
        // same case. Any other name, including another table's column, throws.
        String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`sno`":
                return sno;
            case "`effectId`":
                return effectId;
            case "`effectName`":
                return effectName;
            case "`deviceId`":
                return deviceId;
            case "`placeId`":
                return placeId;
            case "`transitionTime`":
                return transitionTime;
            case "`holdTime`":
                return holdTime;
            case "`effectColorAndTunable`":
                return effectColorAndTunable;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
