/*
 * Maps GroupMap objects to a SQLite table whose key is the combination of group name, group id and
 * device id, so each row pairs one device with one group. The static Property fields name the
 * columns for query building and for getProperty lookups. The SQL strings define the statements,
 * and the bind methods fill those statements' placeholders from the model's getters, in the column
 * order the strings list. Reads go the other way: loadFromCursor fills a GroupMap made by
 * newInstance. Existence checks, deletes and updates all match on the three columns together.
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

public final class GroupMap_Table extends ModelAdapter<GroupMap> {
    public static final Property<String> groupName = new Property<String>(GroupMap.class, "groupName");

    public static final Property<Integer> groupId = new Property<Integer>(GroupMap.class, "groupId");

    public static final Property<Integer> deviceId = new Property<Integer>(GroupMap.class, "deviceId");

    /**
     * The order matches the column order of the INSERT and CREATE strings, and
     * getAllColumnProperties hands out this same array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{groupName, groupId, deviceId};

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when they are absent, so "groupId" and "`groupId`" reach
        // the same case. Any other name, including a column of another table, throws.
        final String tempColumnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (tempColumnName) {
            case "`groupName`":
                return groupName;
            case "`groupId`":
                return groupId;
            case "`deviceId`":
                return deviceId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public GroupMap_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `GroupMap`(`groupName`,`groupId`,`deviceId`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The composite PRIMARY KEY makes a plain insert of a duplicate triple fail. No column
        // auto-increments, so the caller supplies every value.
        return "CREATE TABLE IF NOT EXISTS `GroupMap`(`groupName` TEXT, `groupId` INTEGER, `deviceId` INTEGER, PRIMARY KEY(`groupName`, `groupId`, `deviceId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `GroupMap` WHERE `groupName`=? AND `groupId`=? AND `deviceId`=?";
    }

    @Override
    public final Class<GroupMap> getModelClass() {
        return GroupMap.class;
    }

    @Override
    public final String getTableName() {
        return "`GroupMap`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // bindToUpdateStatement fills both SET and WHERE from the same object. An update therefore
        // matches only a row whose three values already equal the new ones, so changing a key
        // field needs a delete of the old row and an insert of the new one.
        return "UPDATE `GroupMap` SET `groupName`=?,`groupId`=?,`deviceId`=? WHERE `groupName`=? AND `groupId`=? AND `deviceId`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, GroupMap groupMap) {
        databaseStatement.bindStringOrNull(1, groupMap.getGroupName());
        databaseStatement.bindLong(2, groupMap.getGroupId());
        databaseStatement.bindLong(3, groupMap.getDeviceId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, GroupMap groupMap, int start) {
        // start offsets the placeholders: with start 0 the name, group and device bind to
        // positions 1, 2 and 3 of the compiled INSERT.
        databaseStatement.bindStringOrNull(start + 1, groupMap.getGroupName());
        databaseStatement.bindLong(start + 2, groupMap.getGroupId());
        databaseStatement.bindLong(start + 3, groupMap.getDeviceId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, GroupMap groupMap) {
        databaseStatement.bindStringOrNull(1, groupMap.getGroupName());
        databaseStatement.bindLong(2, groupMap.getGroupId());
        databaseStatement.bindLong(3, groupMap.getDeviceId());
        // Positions 4 to 6 feed the WHERE clause and repeat the values bound at 1 to 3.
        databaseStatement.bindStringOrNull(4, groupMap.getGroupName());
        databaseStatement.bindLong(5, groupMap.getGroupId());
        databaseStatement.bindLong(6, groupMap.getDeviceId());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, GroupMap groupMap) {
        // The keys carry backticks to match the quoted column names used in the SQL strings.
        values.put("`groupName`", groupMap.getGroupName());
        values.put("`groupId`", groupMap.getGroupId());
        values.put("`deviceId`", groupMap.getDeviceId());
    }

    @Override
    public final boolean exists(GroupMap groupMap, DatabaseWrapper wrapper) {
        // Counts the rows that match all three key values from getPrimaryConditionClause, and
        // returns true when there is at least one.
        return SQLite.selectCountOf()
                .from(GroupMap.class).where(getPrimaryConditionClause(groupMap)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(GroupMap groupMap) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(groupName.eq(groupMap.getGroupName()));
        clause.and(groupId.eq(groupMap.getGroupId()));
        clause.and(deviceId.eq(groupMap.getDeviceId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, GroupMap groupMap) {
        // Fills the passed model in place rather than returning a new instance.
        groupMap.setGroupName(cursor.getStringOrDefault("groupName"));
        groupMap.setGroupId(cursor.getIntOrDefault("groupId"));
        groupMap.setDeviceId(cursor.getIntOrDefault("deviceId"));
    }

    @Override
    public final GroupMap newInstance() {
        return new GroupMap();
    }
}
