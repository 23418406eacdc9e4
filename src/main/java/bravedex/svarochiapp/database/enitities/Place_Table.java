/*
 * Maps Place objects to the Place table, where sno is an auto-increment primary key and six
 * further columns hold the place data. Inserts use getInsertStatementQuery, which leaves out sno
 * so SQLite assigns it, and the AutoIncrementModelSaver from createSingleModelSaver writes the new
 * id back through updateAutoIncrement. getCompiledStatementQuery and bindToStatement instead carry
 * sno explicitly. Updates, deletes and existence checks all key on sno alone, and exists returns
 * false without a query when sno is 0 or less. The bind methods share bindToInsertStatement with
 * an offset, so the six data columns are bound in one place.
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

public final class Place_Table extends ModelAdapter<Place> {
    public static final Property<Integer> sno = new Property<Integer>(Place.class, "sno");

    public static final Property<Integer> placeId = new Property<Integer>(Place.class, "placeId");

    public static final Property<String> placeName = new Property<String>(Place.class, "placeName");

    public static final Property<String> passPhrase = new Property<String>(Place.class, "passPhrase");

    public static final Property<String> placeImage = new Property<String>(Place.class, "placeImage");

    public static final Property<Integer> memoryRetention = new Property<Integer>(Place.class, "memoryRetention");

    public static final Property<Integer> projectId = new Property<Integer>(Place.class, "projectId");

    /**
     * The order follows the CREATE string, and getAllColumnProperties hands out this array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{sno, placeId, placeName, passPhrase, placeImage, memoryRetention, projectId};

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded lets bare and backticked names reach the same case; unknown names throw.
        final String tempColumnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (tempColumnName) {
            case "`sno`":
                return sno;
            case "`placeId`":
                return placeId;
            case "`placeName`":
                return placeName;
            case "`passPhrase`":
                return passPhrase;
            case "`placeImage`":
                return placeImage;
            case "`memoryRetention`":
                return memoryRetention;
            case "`projectId`":
                return projectId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public Place_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Place`(`sno`,`placeId`,`placeName`,`passPhrase`,`placeImage`,`memoryRetention`,`projectId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT on sno makes SQLite pick a new key for each insert that leaves sno out.
        return "CREATE TABLE IF NOT EXISTS `Place`(`sno` INTEGER PRIMARY KEY AUTOINCREMENT, `placeId` INTEGER, `placeName` TEXT, `passPhrase` TEXT, `placeImage` TEXT, `memoryRetention` INTEGER, `projectId` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Place` WHERE `sno`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // sno is left out so the database assigns it. The six placeholders line up with
        // bindToInsertStatement called with start 0.
        return "INSERT INTO `Place`(`placeId`,`placeName`,`passPhrase`,`placeImage`,`memoryRetention`,`projectId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Place model) {
        // sno is added first, then bindToInsertValues appends the six data columns.
        contentValues.put("`sno`", model.getSno());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, Place model) {
        sqLiteStatement.bindLong(1, model.getSno());
        // Passing start 1 shifts the data columns to positions 2 through 7, after sno at 1. For
        // example, placeId binds at 1+1=2 and projectId at 1+6=7, which matches the seven
        // placeholders of getCompiledStatementQuery.
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final Class<Place> getModelClass() {
        return Place.class;
    }

    @Override
    public final String getTableName() {
        return "`Place`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // sno is both set and matched, so the row keyed by the model's current sno is overwritten
        // with all seven values.
        return "UPDATE `Place` SET `sno`=?,`placeId`=?,`placeName`=?,`passPhrase`=?,`placeImage`=?,`memoryRetention`=?,`projectId`=? WHERE `sno`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Place place) {
        databaseStatement.bindLong(1, place.getSno());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Place place, int start) {
        databaseStatement.bindLong(start + 1, place.getPlaceId());
        databaseStatement.bindStringOrNull(start + 2, place.getPlaceName());
        databaseStatement.bindStringOrNull(start + 3, place.getPassPhrase());
        databaseStatement.bindStringOrNull(start + 4, place.getPlaceImage());
        databaseStatement.bindLong(start + 5, place.getMemoryRetention());
        databaseStatement.bindLong(start + 6, place.getProjectId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Place place) {
        databaseStatement.bindLong(1, place.getSno());
        databaseStatement.bindLong(2, place.getPlaceId());
        databaseStatement.bindStringOrNull(3, place.getPlaceName());
        databaseStatement.bindStringOrNull(4, place.getPassPhrase());
        databaseStatement.bindStringOrNull(5, place.getPlaceImage());
        databaseStatement.bindLong(6, place.getMemoryRetention());
        databaseStatement.bindLong(7, place.getProjectId());
        // Position 8 is the WHERE sno, the same value bound at position 1.
        databaseStatement.bindLong(8, place.getSno());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Place place) {
        values.put("`placeId`", place.getPlaceId());
        values.put("`placeName`", place.getPlaceName());
        values.put("`passPhrase`", place.getPassPhrase());
        values.put("`placeImage`", place.getPlaceImage());
        values.put("`memoryRetention`", place.getMemoryRetention());
        values.put("`projectId`", place.getProjectId());
    }

    @Override
    public final boolean exists(Place place, DatabaseWrapper wrapper) {
        // A sno of 0 or less returns false at once with no database call, so a new Place that
        // still holds the default 0 counts as a new row.
        return place.getSno() > 0 && SQLite.selectCountOf()
                .from(Place.class).where(getPrimaryConditionClause(place)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Place place) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only sno identifies a row here. Two Place objects with the same placeId but different
        // sno values are different rows, even though Place.equals calls them equal.
        clause.and(sno.eq(place.getSno()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Place place) {
        place.setSno(cursor.getIntOrDefault("sno"));
        place.setPlaceId(cursor.getIntOrDefault("placeId"));
        place.setPlaceName(cursor.getStringOrDefault("placeName"));
        place.setPassPhrase(cursor.getStringOrDefault("passPhrase"));
        place.setPlaceImage(cursor.getStringOrDefault("placeImage"));
        place.setMemoryRetention(cursor.getIntOrDefault("memoryRetention"));
        place.setProjectId(cursor.getIntOrDefault("projectId"));
    }

    @Override
    public final Place newInstance() {
        return new Place();
    }

    @Override
    public final void updateAutoIncrement(Place model, Number id) {
        // Stores the id the database assigned at insert, narrowing the Number to int.
        model.setSno(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(Place model) {
        // Returns the current sno, which is 0 on a new Place unless it has been set.
        return model.getSno();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "sno";
    }

    @Override
    public final ModelSaver<Place> createSingleModelSaver() {
        // This saver inserts with the query that leaves out sno, then passes the assigned id to
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }
}
