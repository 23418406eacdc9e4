/*
 * Maps DeviceIdGenerator objects to and from a one-column SQLite table through DBFlow's
 * ModelAdapter. The deviceId column is both the only column and the primary key. DBFlow takes the
 * SQL text from the query methods and fills the placeholders with the matching bind methods, so
 * each bind method's positions must follow its query's column order. loadFromCursor copies a row
 * back into a model, and exists looks up a model by its key.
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

public final class DeviceIdGenerator_Table extends ModelAdapter<DeviceIdGenerator> {

    /**
     * Column handle shared by getProperty, the key clause and ALL_COLUMN_PROPERTIES.
     */
    public static final Property<Integer> deviceId = new Property<Integer>(DeviceIdGenerator.class, "deviceId");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{deviceId};

    public DeviceIdGenerator_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DeviceIdGenerator> getModelClass() {
        return DeviceIdGenerator.class;
    }

    @Override
    public final DeviceIdGenerator newInstance() {
        return new DeviceIdGenerator();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both "deviceId" and "`deviceId`" match the case label; any other name
        // falls to the default and throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`deviceId`":
                return deviceId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DeviceIdGenerator model) {
        values.put("`deviceId`", model.getDeviceId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DeviceIdGenerator model, int start) {
        // The start offset lets a caller shift positions; with start 0 the id fills the single
        // placeholder of getCompiledStatementQuery.
        statement.bindLong(1 + start, model.getDeviceId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DeviceIdGenerator model) {
        // Position 1 is the SET value and position 2 is the WHERE key in getUpdateStatementQuery;
        // both take the same id, so an update finds the row by its id and rewrites the same value.
        statement.bindLong(1, model.getDeviceId());
        statement.bindLong(2, model.getDeviceId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DeviceIdGenerator model) {
        // Fills the single WHERE placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.getDeviceId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DeviceIdGenerator model) {
        // getIntOrDefault yields a default instead of failing when the column is null or absent
        // from the cursor.
        model.setDeviceId(cursor.getIntOrDefault("deviceId"));
    }

    @Override
    public final boolean exists(DeviceIdGenerator model, DatabaseWrapper wrapper) {
        // Counts rows whose deviceId equals the model's and reports whether that count is above
        // zero.
        return SQLite.selectCountOf()
                .from(DeviceIdGenerator.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DeviceIdGenerator model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(deviceId.eq(model.getDeviceId()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // There is no AUTOINCREMENT here, so the caller supplies deviceId, and inserting an id
        // that is already stored breaks the primary key.
        return "CREATE TABLE IF NOT EXISTS `DeviceIdGenerator`(`deviceId` INTEGER, PRIMARY KEY(`deviceId`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DeviceIdGenerator` SET `deviceId`=? WHERE `deviceId`=?";
    }

    @Override
    public final String getTableName() {
        return "`DeviceIdGenerator`";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DeviceIdGenerator` WHERE `deviceId`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // One placeholder, filled by bindToInsertStatement with start 0.
        return "INSERT INTO `DeviceIdGenerator`(`deviceId`) VALUES (?)";
    }

}
