/*
 * Maps SmartSwitchPreset objects to and from the SmartSwitchPreset SQLite table for DBFlow's
 * ModelAdapter. Static Property fields name the eight columns for query building, and getProperty
 * looks them up by name. The bind methods fill ContentValues or prepared statements whose
 * placeholder order must match the SQL strings returned beside them, and loadFromCursor reads rows
 * back into a model. The integer `sno` is the autoincrementing key: inserts leave it out, and the
 * saver writes the generated row id back through updateAutoIncrement.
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

/**
 * This is generated code. Please do not modify
 */
public final class SmartSwitchPreset_Table extends ModelAdapter<SmartSwitchPreset> {

  /**
   * Primary Key
   */
  public static final Property<Integer> sno = new Property<Integer>(SmartSwitchPreset.class, "sno");

  public static final Property<Integer> switchId = new Property<Integer>(SmartSwitchPreset.class, "switchId");

  public static final Property<Integer> deviceId = new Property<Integer>(SmartSwitchPreset.class, "deviceId");

  public static final Property<String> presetSeq = new Property<String>(SmartSwitchPreset.class, "presetSeq");

  public static final Property<Integer> type = new Property<Integer>(SmartSwitchPreset.class, "type");

  public static final Property<String> controlCommand = new Property<String>(SmartSwitchPreset.class, "controlCommand");

  public static final Property<Integer> roomId = new Property<Integer>(SmartSwitchPreset.class, "roomId");

  public static final Property<Integer> projectId = new Property<Integer>(SmartSwitchPreset.class, "projectId");

  /**
   * Same order as the columns in getCreationQuery and getCompiledStatementQuery, with `sno` first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{sno, switchId, deviceId, presetSeq, type, controlCommand, roomId, projectId};

  @Override
  public final Class<SmartSwitchPreset> getModelClass() {
    return SmartSwitchPreset.class;
  }

  @Override
  public final String getTableName() {
    return "`SmartSwitchPreset`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting first lets a bare name such as sno match the backtick-quoted case labels as well as
    // an already quoted name.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`sno`": {
        return sno;
      }
      case "`switchId`": {
        return switchId;
      }
      case "`deviceId`": {
        return deviceId;
      }
      case "`presetSeq`": {
        return presetSeq;
      }
      case "`type`": {
        return type;
      }
      case "`controlCommand`": {
        return controlCommand;
      }
      case "`roomId`": {
        return roomId;
      }
      case "`projectId`": {
        return projectId;
      }
      default: {
        // Any name that is not one of the eight columns ends here, so a misspelled or foreign
        // column fails at once instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SmartSwitchPreset`(`sno` INTEGER PRIMARY KEY AUTOINCREMENT, `switchId` INTEGER, `deviceId` INTEGER, `presetSeq` TEXT, `type` INTEGER, `controlCommand` TEXT, `roomId` INTEGER, `projectId` INTEGER)";
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, SmartSwitchPreset model) {
    // `sno` is left out so SQLite's AUTOINCREMENT assigns the key on insert.
    contentValues.put("`switchId`", model.getSwitchId());
    contentValues.put("`deviceId`", model.getDeviceId());
    contentValues.put("`presetSeq`", model.getPresetSeq());
    contentValues.put("`type`", model.getType());
    contentValues.put("`controlCommand`", model.getControlCommand());
    contentValues.put("`roomId`", model.getRoomId());
    contentValues.put("`projectId`", model.getProjectId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SmartSwitchPreset model) {
    // Fills placeholder 1 of getCompiledStatementQuery with the key, then passes start 1 so
    // switchId through projectId land on placeholders 2 to 8.
    statement.bindLong(1, model.getSno());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, SmartSwitchPreset model) {
    // Unlike bindToInsertValues, this form carries the key, so it suits writes that target an
    // existing row.
    contentValues.put("`sno`", model.getSno());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SmartSwitchPreset model, int start) {
    // Placeholder index is start plus offset. With start 0 the seven values fill
    // getInsertStatementQuery's placeholders 1 to 7. With start 1, from bindToStatement, they fill
    // 2 to 8.
    statement.bindLong(start + 1, model.getSwitchId());
    statement.bindLong(start + 2, model.getDeviceId());
    // bindStringOrNull lets a null presetSeq or controlCommand be stored as SQL NULL.
    statement.bindStringOrNull(start + 3, model.getPresetSeq());
    statement.bindLong(start + 4, model.getType());
    statement.bindStringOrNull(start + 5, model.getControlCommand());
    statement.bindLong(start + 6, model.getRoomId());
    statement.bindLong(start + 7, model.getProjectId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SmartSwitchPreset model) {
    statement.bindLong(1, model.getSno());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SmartSwitchPreset model) {
    // Placeholders 1 to 8 are the SET values of getUpdateStatementQuery in column order.
    // Placeholder 9 is the WHERE key, so `sno` is bound twice.
    statement.bindLong(1, model.getSno());
    statement.bindLong(2, model.getSwitchId());
    statement.bindLong(3, model.getDeviceId());
    statement.bindStringOrNull(4, model.getPresetSeq());
    statement.bindLong(5, model.getType());
    statement.bindStringOrNull(6, model.getControlCommand());
    statement.bindLong(7, model.getRoomId());
    statement.bindLong(8, model.getProjectId());
    statement.bindLong(9, model.getSno());
  }

  @Override
  public final boolean exists(SmartSwitchPreset model, DatabaseWrapper wrapper) {
    // A key of 0 or less marks a model that was never inserted, so it counts as absent without
    // running the COUNT query.
    return model.getSno() > 0 && SQLite.selectCountOf()
    .from(SmartSwitchPreset.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SmartSwitchPreset model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key alone identifies a row. The same `sno` equality is used by exists and by the WHERE
    // clauses of the update and delete queries.
    clause.and(sno.eq(model.getSno()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SmartSwitchPreset`(`switchId`,`deviceId`,`presetSeq`,`type`,`controlCommand`,`roomId`,`projectId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SmartSwitchPreset`(`sno`,`switchId`,`deviceId`,`presetSeq`,`type`,`controlCommand`,`roomId`,`projectId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SmartSwitchPreset` SET `sno`=?,`switchId`=?,`deviceId`=?,`presetSeq`=?,`type`=?,`controlCommand`=?,`roomId`=?,`projectId`=? WHERE `sno`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SmartSwitchPreset` WHERE `sno`=?";
  }

  @Override
  public final void updateAutoIncrement(SmartSwitchPreset model, Number id) {
    // SQLite row ids are 64-bit, and intValue keeps only the low 32 bits to fit the int key.
    model.setSno(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(SmartSwitchPreset model) {
    return model.getSno();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "sno";
  }

  @Override
  public final SmartSwitchPreset newInstance() {
    return new SmartSwitchPreset();
  }

  public SmartSwitchPreset_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SmartSwitchPreset model) {
    // A column that is NULL or missing from the cursor yields the default: 0 for the int fields
    // and null for the two strings.
    model.setSno(cursor.getIntOrDefault("sno"));
    model.setSwitchId(cursor.getIntOrDefault("switchId"));
    model.setDeviceId(cursor.getIntOrDefault("deviceId"));
    model.setPresetSeq(cursor.getStringOrDefault("presetSeq"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setControlCommand(cursor.getStringOrDefault("controlCommand"));
    model.setRoomId(cursor.getIntOrDefault("roomId"));
    model.setProjectId(cursor.getIntOrDefault("projectId"));
  }

  @Override
  public final ModelSaver<SmartSwitchPreset> createSingleModelSaver() {
    // DBFlow's AutoIncrementModelSaver inserts without the key and then stores the generated id in
    // the model.
    return new AutoIncrementModelSaver<SmartSwitchPreset>();
  }
}
