/*
 * Maps CustomGroup objects to and from the CustomGroup SQLite table for DBFlow. Static Property
 * objects name the six columns for query building. The adapter methods copy model getters into
 * statements or ContentValues and copy cursor columns back through the setters. sno is the
 * autoincrement primary key used by every update, delete and existence check. The plain insert
 * query omits it so SQLite assigns it, and updateAutoIncrement stores the result on the model.
 * Binder slot orders must stay aligned with the query strings they pair with.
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

public final class CustomGroup_Table extends ModelAdapter<CustomGroup> {
    /**
     * Primary key column. Rows are located by this value, not by groupId.
     */
    public static final Property<Integer> sno;

    public static final Property<Integer> groupId;

    public static final Property<String> groupName;

    public static final Property<Integer> placeId;

    public static final Property<String> groupType;

    public static final Property<Integer> groupIndex;

    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static  {
        sno = new Property<Integer>(CustomGroup.class, "sno");
        groupId = new Property<Integer>(CustomGroup.class, "groupId");
        groupName = new Property<String>(CustomGroup.class, "groupName");
        placeId = new Property<Integer>(CustomGroup.class, "placeId");
        groupType = new Property<String>(CustomGroup.class, "groupType");
        groupIndex = new Property<Integer>(CustomGroup.class, "groupIndex");
        // The order matches the column list of getCompiledStatementQuery and getCreationQuery.
        ALL_COLUMN_PROPERTIES = new IProperty[]{sno, groupId, groupName, placeId, groupType, groupIndex};
    }

    public CustomGroup_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final ModelSaver<CustomGroup> createSingleModelSaver() {
        // An autoincrement saver lets a fresh insert hand the new sno back through
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<CustomGroup>();
    }

    @Override
    public final Class<CustomGroup> getModelClass() {
        return CustomGroup.class;
    }

    @Override
    public final String getTableName() {
        return "`CustomGroup`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CustomGroup model,
            int start) {
        // With start 0 the five values fill getInsertStatementQuery, which has no sno. With start
        // 1 they fill slots 2 to 6 after sno. Null name or type strings are bound as SQL NULL.
        databaseStatement.bindLong(1 + start, model.getGroupId());
        databaseStatement.bindStringOrNull(2 + start, model.getGroupName());
        databaseStatement.bindLong(3 + start, model.getPlaceId());
        databaseStatement.bindStringOrNull(4 + start, model.getGroupType());
        databaseStatement.bindLong(5 + start, model.getGroupIndex());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, CustomGroup model) {
        // Fills slot 1 of the six-placeholder compiled insert, then delegates the rest.
        databaseStatement.bindLong(1, model.getSno());
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, CustomGroup model) {
        // sno is left out, so an insert built from these values lets SQLite choose the key.
        values.put("`groupId`", model.getGroupId());
        values.put("`groupName`", model.getGroupName());
        values.put("`placeId`", model.getPlaceId());
        values.put("`groupType`", model.getGroupType());
        values.put("`groupIndex`", model.getGroupIndex());
    }

    @Override
    public final void bindToContentValues(ContentValues values, CustomGroup model) {
        values.put("`sno`", model.getSno());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CustomGroup model) {
        // Slot 1 rewrites sno and slot 7 is the WHERE key. Both come from the same getter, so the
        // row keeps its key. For sno 3 the statement is SET `sno`=3 ... WHERE `sno`=3.
        databaseStatement.bindLong(1, model.getSno());
        databaseStatement.bindLong(2, model.getGroupId());
        databaseStatement.bindStringOrNull(3, model.getGroupName());
        databaseStatement.bindLong(4, model.getPlaceId());
        databaseStatement.bindStringOrNull(5, model.getGroupType());
        databaseStatement.bindLong(6, model.getGroupIndex());
        databaseStatement.bindLong(7, model.getSno());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CustomGroup model) {
        databaseStatement.bindLong(1, model.getSno());
    }

    @Override
    public final void updateAutoIncrement(CustomGroup model, Number id) {
        // The inserted row id is narrowed with intValue to fit the int sno field.
        model.setSno(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(CustomGroup model) {
        return model.getSno();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "sno";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CustomGroup model) {
        // Only the six mapped columns are read. The model's isSwitchOn and isSelected keep their
        // defaults.
        model.setSno(cursor.getIntOrDefault("sno"));
        model.setGroupId(cursor.getIntOrDefault("groupId"));
        model.setGroupName(cursor.getStringOrDefault("groupName"));
        model.setPlaceId(cursor.getIntOrDefault("placeId"));
        model.setGroupType(cursor.getStringOrDefault("groupType"));
        model.setGroupIndex(cursor.getIntOrDefault("groupIndex"));
    }

    @Override
    public final boolean exists(CustomGroup model, DatabaseWrapper wrapper) {
        // A model with sno 0 or below is reported absent without touching the database. Otherwise
        // a COUNT on the sno clause decides.
        return model.getSno() > 0 && SQLite.selectCountOf()
            .from(CustomGroup.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CustomGroup model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(sno.eq(model.getSno()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // sno is omitted so SQLite's AUTOINCREMENT assigns it. Pairs with bindToInsertStatement at
        // start 0.
        return "INSERT INTO `CustomGroup`(`groupId`,`groupName`,`placeId`,`groupType`,`groupIndex`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes sno first. Pairs with bindToStatement.
        return "INSERT INTO `CustomGroup`(`sno`,`groupId`,`groupName`,`placeId`,`groupType`,`groupIndex`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CustomGroup` SET `sno`=?,`groupId`=?,`groupName`=?,`placeId`=?,`groupType`=?,`groupIndex`=? WHERE `sno`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CustomGroup` WHERE `sno`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless. AUTOINCREMENT keeps keys of deleted rows
        // from being reused.
        return "CREATE TABLE IF NOT EXISTS `CustomGroup`(`sno` INTEGER PRIMARY KEY AUTOINCREMENT, `groupId` INTEGER, `groupName` TEXT, `placeId` INTEGER, `groupType` TEXT, `groupIndex` INTEGER)";
    }

    @Override
    public final CustomGroup newInstance() {
        return new CustomGroup();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Bare or backtick-quoted names reach the same case, so groupType and `groupType` both
        // work. Names from any other table throw.
        String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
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
            case "`groupIndex`":
                return groupIndex;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
