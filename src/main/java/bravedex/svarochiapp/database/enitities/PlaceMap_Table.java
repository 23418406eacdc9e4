/*
 * Maps PlaceMap objects, each pairing a place id with a device id, to a SQLite table whose primary
 * key is that pair. The Property fields name the two columns for queries and for getProperty. The
 * SQL strings define insert, update, delete and creation, and the bind methods fill their
 * placeholders in the column order those strings list. Rows come back through loadFromCursor into
 * a PlaceMap from newInstance. Existence checks, updates and deletes all match on both columns
 * together.
 */
package bravedex.svarochiapp.database.enitities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PlaceMap_Table extends ModelAdapter<PlaceMap> {
    public static final Property<Integer> placeId = new Property<Integer>(PlaceMap.class, "placeId");

    public static final Property<Integer> deviceId = new Property<Integer>(PlaceMap.class, "deviceId");

    /**
     * The order here matches the column order of the INSERT and CREATE strings.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{placeId, deviceId};

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded lets "placeId" and "`placeId`" reach the same case; any other name throws
        // IllegalArgumentException.
        final String tempColumnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (tempColumnName) {
            case "`placeId`":
                return placeId;
            case "`deviceId`":
                return deviceId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public PlaceMap_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PlaceMap`(`placeId`,`deviceId`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Neither column auto-increments, so a second insert of the same place and device pair
        // violates the composite key.
        return "CREATE TABLE IF NOT EXISTS `PlaceMap`(`placeId` INTEGER, `deviceId` INTEGER, PRIMARY KEY(`placeId`, `deviceId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PlaceMap` WHERE `placeId`=? AND `deviceId`=?";
    }

    @Override
    public final Class<PlaceMap> getModelClass() {
        return PlaceMap.class;
    }

    @Override
    public final String getTableName() {
        return "`PlaceMap`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET values and the WHERE values come from the same object, so only a row already
        // holding that pair matches. Moving a device to another place means deleting the old pair
        // and inserting the new one.
        return "UPDATE `PlaceMap` SET `placeId`=?,`deviceId`=? WHERE `placeId`=? AND `deviceId`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, PlaceMap placeMap) {
        databaseStatement.bindLong(1, placeMap.getPlaceId());
        databaseStatement.bindLong(2, placeMap.getDeviceId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, PlaceMap placeMap, int start) {
        // With start 0 the place id binds to position 1 and the device id to position 2; a larger
        // start shifts both by the same amount.
        databaseStatement.bindLong(start + 1, placeMap.getPlaceId());
        databaseStatement.bindLong(start + 2, placeMap.getDeviceId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, PlaceMap placeMap) {
        databaseStatement.bindLong(1, placeMap.getPlaceId());
        databaseStatement.bindLong(2, placeMap.getDeviceId());
        // Positions 3 and 4 fill the WHERE clause with the same pair bound at 1 and 2.
        databaseStatement.bindLong(3, placeMap.getPlaceId());
        databaseStatement.bindLong(4, placeMap.getDeviceId());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PlaceMap placeMap) {
        values.put("`placeId`", placeMap.getPlaceId());
        values.put("`deviceId`", placeMap.getDeviceId());
    }

    @Override
    public final boolean exists(PlaceMap placeMap, DatabaseWrapper wrapper) {
        // Returns true when at least one row holds this exact place and device pair.
        return SQLite.selectCountOf()
                .from(PlaceMap.class).where(getPrimaryConditionClause(placeMap)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PlaceMap placeMap) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(placeId.eq(placeMap.getPlaceId()));
        clause.and(deviceId.eq(placeMap.getDeviceId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PlaceMap placeMap) {
        // Fills the passed model in place rather than returning a new instance.
        placeMap.setPlaceId(cursor.getIntOrDefault("placeId"));
        placeMap.setDeviceId(cursor.getIntOrDefault("deviceId"));
    }

    @Override
    public final PlaceMap newInstance() {
        return new PlaceMap();
    }
}
