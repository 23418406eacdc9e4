/*
 * Maps rows of the `Schedule` SQLite table to and from Schedule objects for DBFlow, which calls
 * these overrides to insert, update, delete, test for and read back schedules. A schedule row
 * holds four integer ids (userId, roomId, schedulerId, scheduleIndex), name, date and time
 * strings, a long holdTime and a cmdDetails string, keyed by the autoincrement `sno`. The
 * placeholder indexes in the bind methods line up one for one with the column lists in the query
 * strings. A column added or reordered in one place must therefore be changed in the properties,
 * getProperty, every bind method, every query string and loadFromCursor.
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

public final class Schedule_Table extends ModelAdapter<Schedule> {
  /**
   * Column handles used in DBFlow query conditions; sno is the primary key matched by updates,
   * deletes and existence checks.
   */
  public static final Property<Integer> sno = new Property<Integer>(Schedule.class, "sno");

  public static final Property<Integer> userId = new Property<Integer>(Schedule.class, "userId");

  public static final Property<Integer> roomId = new Property<Integer>(Schedule.class, "roomId");

  public static final Property<Integer> schedulerId = new Property<Integer>(Schedule.class, "schedulerId");

  public static final Property<Integer> scheduleIndex = new Property<Integer>(Schedule.class, "scheduleIndex");

  public static final Property<String> scheduleName = new Property<String>(Schedule.class, "scheduleName");

  public static final Property<String> scheduleDate = new Property<String>(Schedule.class, "scheduleDate");

  public static final Property<String> scheduleTime = new Property<String>(Schedule.class, "scheduleTime");

  /**
   * holdTime is the only 64-bit column; it is bound with bindLong and read with getLongOrDefault.
   */
  public static final Property<Long> holdTime = new Property<Long>(Schedule.class, "holdTime");

  public static final Property<String> cmdDetails = new Property<String>(Schedule.class, "cmdDetails");

  /**
   * Same order as the creation query and getCompiledStatementQuery, starting with sno.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{sno,userId,roomId,schedulerId,scheduleIndex,scheduleName,scheduleDate,scheduleTime,holdTime,cmdDetails};

  public Schedule_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Schedule> getModelClass() {
    return Schedule.class;
  }

  @Override
  public final String getTableName() {
    return "`Schedule`";
  }

  @Override
  public final Schedule newInstance() {
    return new Schedule();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quotes the name when needed, so "roomId" and "`roomId`" both match; an unknown or other
    // table's column throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`sno`": {
        return sno;
      }
      case "`userId`": {
        return userId;
      }
      case "`roomId`": {
        return roomId;
      }
      case "`schedulerId`": {
        return schedulerId;
      }
      case "`scheduleIndex`": {
        return scheduleIndex;
      }
      case "`scheduleName`": {
        return scheduleName;
      }
      case "`scheduleDate`": {
        return scheduleDate;
      }
      case "`scheduleTime`": {
        return scheduleTime;
      }
      case "`holdTime`": {
        return holdTime;
      }
      case "`cmdDetails`": {
        return cmdDetails;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Schedule model, int start) {
    // With start 0 these are the nine placeholders of getInsertStatementQuery, userId at 1 through
    // cmdDetails at 9, and sno is left out so SQLite assigns it. bindToStatement passes start 1,
    // so userId lands at 2 and cmdDetails at 10.
    statement.bindLong(start + 1, model.getUserId());
    statement.bindLong(start + 2, model.getRoomId());
    statement.bindLong(start + 3, model.getSchedulerId());
    statement.bindLong(start + 4, model.getScheduleIndex());
    // The three text columns and cmdDetails bind SQL NULL when the model value is null, rather
    // than an empty string.
    statement.bindStringOrNull(start + 5, model.getScheduleName());
    statement.bindStringOrNull(start + 6, model.getScheduleDate());
    statement.bindStringOrNull(start + 7, model.getScheduleTime());
    statement.bindLong(start + 8, model.getHoldTime());
    statement.bindStringOrNull(start + 9, model.getCmdDetails());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Schedule model) {
    // This ContentValues form carries sno first; the other nine columns come from
    // bindToInsertValues, so both forms list them the same way.
    contentValues.put("`sno`", model.getSno());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Schedule model) {
    contentValues.put("`userId`", model.getUserId());
    contentValues.put("`roomId`", model.getRoomId());
    contentValues.put("`schedulerId`", model.getSchedulerId());
    contentValues.put("`scheduleIndex`", model.getScheduleIndex());
    contentValues.put("`scheduleName`", model.getScheduleName());
    contentValues.put("`scheduleDate`", model.getScheduleDate());
    contentValues.put("`scheduleTime`", model.getScheduleTime());
    contentValues.put("`holdTime`", model.getHoldTime());
    contentValues.put("`cmdDetails`", model.getCmdDetails());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Schedule model) {
    // Index 1 takes sno, and the offset of 1 pushes the other nine columns to indexes 2 to 10,
    // matching the ten placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getSno());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Schedule model) {
    // Indexes 1 to 10 fill the SET list in column order, sno included. Index 11 binds sno once
    // more for the WHERE clause, so a changed sno in the model rewrites the row with that same
    // key.
    statement.bindLong(1, model.getSno());
    statement.bindLong(2, model.getUserId());
    statement.bindLong(3, model.getRoomId());
    statement.bindLong(4, model.getSchedulerId());
    statement.bindLong(5, model.getScheduleIndex());
    statement.bindStringOrNull(6, model.getScheduleName());
    statement.bindStringOrNull(7, model.getScheduleDate());
    statement.bindStringOrNull(8, model.getScheduleTime());
    statement.bindLong(9, model.getHoldTime());
    statement.bindStringOrNull(10, model.getCmdDetails());
    statement.bindLong(11, model.getSno());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Schedule model) {
    // The single placeholder of getDeleteStatementQuery is the key; no other column affects which
    // row is removed.
    statement.bindLong(1, model.getSno());
  }

  @Override
  public final boolean exists(Schedule model, DatabaseWrapper wrapper) {
    // A non-positive sno, such as the 0 of a fresh Schedule, returns false without touching the
    // database; otherwise it checks whether any row has that sno.
    return model.getSno() > 0 && SQLite.selectCountOf()
    .from(Schedule.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Schedule model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only sno is part of the key, so two schedules with equal other fields but different sno are
    // separate rows.
    clause.and(sno.eq(model.getSno()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Schedule`(`userId`,`roomId`,`schedulerId`,`scheduleIndex`,`scheduleName`,`scheduleDate`,`scheduleTime`,`holdTime`,`cmdDetails`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Schedule`(`sno`,`userId`,`roomId`,`schedulerId`,`scheduleIndex`,`scheduleName`,`scheduleDate`,`scheduleTime`,`holdTime`,`cmdDetails`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Schedule` SET `sno`=?,`userId`=?,`roomId`=?,`schedulerId`=?,`scheduleIndex`=?,`scheduleName`=?,`scheduleDate`=?,`scheduleTime`=?,`holdTime`=?,`cmdDetails`=? WHERE `sno`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Schedule` WHERE `sno`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op on a database that already has the table, so new columns
    // need a migration.
    return "CREATE TABLE IF NOT EXISTS `Schedule`(`sno` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `roomId` INTEGER, `schedulerId` INTEGER, `scheduleIndex` INTEGER, `scheduleName` TEXT, `scheduleDate` TEXT, `scheduleTime` TEXT, `holdTime` INTEGER, `cmdDetails` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Schedule model) {
    // Each column read falls back to a default when absent from the cursor or NULL, so a query
    // selecting only some columns still fills a Schedule.
    model.setSno(cursor.getIntOrDefault("sno"));
    model.setUserId(cursor.getIntOrDefault("userId"));
    model.setRoomId(cursor.getIntOrDefault("roomId"));
    model.setSchedulerId(cursor.getIntOrDefault("schedulerId"));
    model.setScheduleIndex(cursor.getIntOrDefault("scheduleIndex"));
    model.setScheduleName(cursor.getStringOrDefault("scheduleName"));
    model.setScheduleDate(cursor.getStringOrDefault("scheduleDate"));
    model.setScheduleTime(cursor.getStringOrDefault("scheduleTime"));
    model.setHoldTime(cursor.getLongOrDefault("holdTime"));
    model.setCmdDetails(cursor.getStringOrDefault("cmdDetails"));
  }

  @Override
  public final void updateAutoIncrement(Schedule model, Number id) {
    // The new row id arrives as a Number and is narrowed to int for the sno field.
    model.setSno(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Schedule model) {
    return model.getSno();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "sno";
  }

  @Override
  public final ModelSaver<Schedule> createSingleModelSaver() {
    // On insert, the autoincrement saver uses getInsertStatementQuery when sno is 0, then stores
    // the assigned key through updateAutoIncrement.
    return new AutoIncrementModelSaver<Schedule>();
  }
}
