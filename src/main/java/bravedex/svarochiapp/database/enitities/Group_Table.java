/*
 * Maps Group objects to the `Group` SQLite table through DBFlow's ModelAdapter, with sno as an
 * auto-incrementing key next to groupId, groupName, placeId and groupType. Two insert forms exist:
 * getInsertStatementQuery leaves out sno so SQLite assigns it, and getCompiledStatementQuery
 * includes it. bindToInsertStatement fills the four shared columns at an offset, so it serves both
 * forms, and bindToStatement places sno in front of them. The auto-increment methods let DBFlow's
 * saver read sno and write the generated id back into the model after an insert.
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

public final class Group_Table extends ModelAdapter<Group> {

    /**
     * Auto-increment key; exists treats a value of zero or below as a row not yet stored.
     */
    public static final Property<Integer> sno = new Property<Integer>(Group.class, "sno");

    public static final Property<Integer> groupId = new Property<Integer>(Group.class, "groupId");

    public static final Property<String> groupName = new Property<String>(Group.class, "groupName");

    public static final Property<Integer> placeId = new Property<Integer>(Group.class, "placeId");

    public static final Property<String> groupType = new Property<String>(Group.class, "groupType");

    /**
     * Same order as the columns in getCreationQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{sno, groupId, groupName, placeId, groupType};

    public Group_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Group> getModelClass() {
        return Group.class;
    }

    @Override
    public final Group newInstance() {
        return new Group();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets bare and backticked names match the same case; an unknown name
        // throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`sno`":
                return sno;
            case "`groupId`":
                return groupId;
            case "`groupName`":
                return groupName;
            case "`placeId`":
                return placeId;
            case "`groupType`":
                return groupType;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Returned unquoted, unlike the backticked names used in the SQL text.
        return "sno";
    }

    @Override
    public final Number getAutoIncrementingId(Group model) {
        return model.getSno();
    }

    @Override
    public final void updateAutoIncrement(Group model, Number id) {
        // Stores the row id that the database generated, narrowed to int because sno is an int.
        model.setSno(id.intValue());
    }

    @Override
    public final ModelSaver<Group> createSingleModelSaver() {
        // Single saves go through DBFlow's auto-increment saver, which depends on the three
        // methods above to read and set sno.
        return new AutoIncrementModelSaver<Group>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Group model) {
        // sno is left out so an insert lets SQLite assign it; bindToContentValues adds it when
        // every column is wanted.
        values.put("`groupId`", model.getGroupId());
        values.put("`groupName`", model.getGroupName());
        values.put("`placeId`", model.getPlaceId());
        values.put("`groupType`", model.getGroupType());
    }

    @Override
    public final void bindToContentValues(ContentValues values, Group model) {
        // Puts sno first, then the same four values that an insert uses.
        values.put("`sno`", model.getSno());
        this.bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Group model, int start) {
        // With start 0 these fill positions 1 to 4 of getInsertStatementQuery; with start 1 they
        // fill positions 2 to 5 of getCompiledStatementQuery, after sno.
        statement.bindLong(1 + start, model.getGroupId());
        statement.bindStringOrNull(2 + start, model.getGroupName());
        statement.bindLong(3 + start, model.getPlaceId());
        statement.bindStringOrNull(4 + start, model.getGroupType());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Group model) {
        // sno takes position 1, and the offset of 1 moves the other columns to positions 2 to 5,
        // matching the five placeholders of getCompiledStatementQuery.
        statement.bindLong(1, model.getSno());
        this.bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Group model) {
        // Positions 1 to 5 are the SET values in getUpdateStatementQuery and position 6 is the
        // WHERE key; sno fills both 1 and 6, so the row keeps its key.
        statement.bindLong(1, model.getSno());
        statement.bindLong(2, model.getGroupId());
        statement.bindStringOrNull(3, model.getGroupName());
        statement.bindLong(4, model.getPlaceId());
        statement.bindStringOrNull(5, model.getGroupType());
        statement.bindLong(6, model.getSno());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Group model) {
        statement.bindLong(1, model.getSno());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Group model) {
        // Reads each column by name, so the cursor's column order does not matter; missing or null
        // values take the cursor's defaults.
        model.setSno(cursor.getIntOrDefault("sno"));
        model.setGroupId(cursor.getIntOrDefault("groupId"));
        model.setGroupName(cursor.getStringOrDefault("groupName"));
        model.setPlaceId(cursor.getIntOrDefault("placeId"));
        model.setGroupType(cursor.getStringOrDefault("groupType"));
    }

    @Override
    public final boolean exists(Group model, DatabaseWrapper wrapper) {
        // For a new Group with sno 0 this returns false without querying the database; otherwise
        // it counts rows with the same sno.
        return model.getSno() > 0 && SQLite.selectCountOf()
                .from(Group.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Group model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The key clause checks only sno; groupId is not part of it.
        clause.and(sno.eq(model.getSno()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // Group is an SQL keyword, so the table name must stay backticked. AUTOINCREMENT stops
        // SQLite from reusing the ids of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `Group`(`sno` INTEGER PRIMARY KEY AUTOINCREMENT, `groupId` INTEGER, "
                + "`groupName` TEXT, `placeId` INTEGER, `groupType` TEXT)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Six placeholders, in the order bindToUpdateStatement binds them.
        return "UPDATE `Group` SET `sno`=?,`groupId`=?,`groupName`=?,`placeId`=?,`groupType`=? WHERE `sno`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Has no sno column, so SQLite generates the key.
        return "INSERT INTO `Group`(`groupId`,`groupName`,`placeId`,`groupType`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`Group`";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Deletes by sno alone, bound by bindToDeleteStatement.
        return "DELETE FROM `Group` WHERE `sno`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Writes sno explicitly, with the values that bindToStatement binds.
        return "INSERT INTO `Group`(`sno`,`groupId`,`groupName`,`placeId`,`groupType`) VALUES (?,?,?,?,?)";
    }

}
