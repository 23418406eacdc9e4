/*
 * Maps CustomSceneDeviceData objects to rows of the CustomSceneDeviceData SQLite table through
 * DBFlow's ModelAdapter contract. The static Property fields name the eleven columns for building
 * queries. The bind methods copy model getters into prepared statements or ContentValues, in the
 * same column order as the SQL strings returned below. Rows are keyed by deviceId, which the
 * caller supplies because the table has no auto-increment column, so saving a second object with
 * the same deviceId targets the same row. loadFromCursor works in the opposite direction, filling
 * an object from newInstance with values read by column name.
 */
package bravedex.svarochiapp.database.enitities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CustomSceneDeviceData_Table extends ModelAdapter<CustomSceneDeviceData> {
  /**
   * Primary key column; it alone forms the WHERE clause for exists, update and delete.
   */
  public static final Property<Integer> deviceId = new Property<Integer>(CustomSceneDeviceData.class, "deviceId");

  public static final Property<String> powerOn = new Property<String>(CustomSceneDeviceData.class, "powerOn");

  public static final Property<String> powerOff = new Property<String>(CustomSceneDeviceData.class, "powerOff");

  public static final Property<String> tuning = new Property<String>(CustomSceneDeviceData.class, "tuning");

  public static final Property<String> intensity = new Property<String>(CustomSceneDeviceData.class, "intensity");

  /**
   * Stored as a BLOB: the model holds a DBFlow Blob wrapper while the column holds its raw byte[],
   * hence the two type parameters.
   */
  public static final WrapperProperty<byte[], Blob> color = new WrapperProperty<byte[], Blob>(CustomSceneDeviceData.class, "color");

  public static final Property<Integer> red = new Property<Integer>(CustomSceneDeviceData.class, "red");

  public static final Property<Integer> green = new Property<Integer>(CustomSceneDeviceData.class, "green");

  public static final Property<Integer> blue = new Property<Integer>(CustomSceneDeviceData.class, "blue");

  public static final Property<Integer> white = new Property<Integer>(CustomSceneDeviceData.class, "white");

  public static final Property<String> dynamicEffect = new Property<String>(CustomSceneDeviceData.class, "dynamicEffect");

  /**
   * The order matches the column order of the creation and insert SQL, so the two must change
   * together when a column is added.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {deviceId,powerOn,powerOff,tuning,intensity,color,red,green,blue,white,dynamicEffect};

  @Override
  public final Class<CustomSceneDeviceData> getModelClass() {
    return CustomSceneDeviceData.class;
  }

  @Override
  public final String getTableName() {
    return "`CustomSceneDeviceData`";
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both deviceId and `deviceId` reach the same case below.
    String array = QueryBuilder.quoteIfNeeded(name);
    switch (array) {
      case "`deviceId`":{
        return deviceId;
      }
      case "`powerOn`":{
        return powerOn;
      }
      case "`powerOff`":{
        return powerOff;
      }
      case "`tuning`":{
        return tuning;
      }
      case "`intensity`":{
        return intensity;
      }
      case "`color`":{
        return color;
      }
      case "`red`":{
        return red;
      }
      case "`green`":{
        return green;
      }
      case "`blue`":{
        return blue;
      }
      case "`white`":{
        return white;
      }
      case "`dynamicEffect`":{
        return dynamicEffect;
      }
      default: {
        // Any name outside these eleven columns lands here, including a column of another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CustomSceneDeviceData model,
      int start) {
    // Positions are offset by start. With start 0, deviceId binds to placeholder 1 and
    // dynamicEffect to 11, matching the eleven placeholders of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getDeviceId());
    statement.bindStringOrNull(2 + start, model.getPowerOn());
    statement.bindStringOrNull(3 + start, model.getPowerOff());
    statement.bindStringOrNull(4 + start, model.getTuning());
    statement.bindStringOrNull(5 + start, model.getIntensity());
    // A null color binds SQL NULL instead of dereferencing the wrapper.
    statement.bindBlobOrNull(6 + start, model.getColor() != null ? model.getColor().getBlob(): null);
    statement.bindLong(7 + start, model.getRed());
    statement.bindLong(8 + start, model.getGreen());
    statement.bindLong(9 + start, model.getBlue());
    statement.bindLong(10 + start, model.getWhite());
    statement.bindStringOrNull(11 + start, model.getDynamicEffect());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      CustomSceneDeviceData model) {
    // Placeholders 1 to 11 fill the SET list of getUpdateStatementQuery in order.
    statement.bindLong(1, model.getDeviceId());
    statement.bindStringOrNull(2, model.getPowerOn());
    statement.bindStringOrNull(3, model.getPowerOff());
    statement.bindStringOrNull(4, model.getTuning());
    statement.bindStringOrNull(5, model.getIntensity());
    statement.bindBlobOrNull(6, model.getColor() != null ? model.getColor().getBlob(): null);
    statement.bindLong(7, model.getRed());
    statement.bindLong(8, model.getGreen());
    statement.bindLong(9, model.getBlue());
    statement.bindLong(10, model.getWhite());
    statement.bindStringOrNull(11, model.getDynamicEffect());
    // The twelfth placeholder is the WHERE deviceId. It comes from the same getter as placeholder
    // 1, so an update rewrites the row matching the object's current deviceId and cannot move it
    // to another key.
    statement.bindLong(12, model.getDeviceId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      CustomSceneDeviceData model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getDeviceId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CustomSceneDeviceData model) {
    // Keys carry backticks to match the quoted column names used in the SQL.
    values.put("`deviceId`", model.getDeviceId());
    values.put("`powerOn`", model.getPowerOn());
    values.put("`powerOff`", model.getPowerOff());
    values.put("`tuning`", model.getTuning());
    values.put("`intensity`", model.getIntensity());
    values.put("`color`", model.getColor() != null ? model.getColor().getBlob(): null);
    values.put("`red`", model.getRed());
    values.put("`green`", model.getGreen());
    values.put("`blue`", model.getBlue());
    values.put("`white`", model.getWhite());
    values.put("`dynamicEffect`", model.getDynamicEffect());
  }

  @Override
  public final boolean exists(CustomSceneDeviceData model, DatabaseWrapper wrapper) {
    // There is no check that deviceId is positive, so a deviceId of 0 is looked up like any other
    // key.
    return SQLite.selectCountOf().from(CustomSceneDeviceData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CustomSceneDeviceData model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(deviceId.eq(model.getDeviceId()));
    return clause;
  }

  @Override
  public final CustomSceneDeviceData newInstance() {
    return new CustomSceneDeviceData();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CustomSceneDeviceData model) {
    // getIntOrDefault and getStringOrDefault fall back to a default when the column is absent from
    // the cursor or holds NULL, so a partial projection still loads.
    model.setDeviceId(cursor.getIntOrDefault("deviceId"));
    model.setPowerOn(cursor.getStringOrDefault("powerOn"));
    model.setPowerOff(cursor.getStringOrDefault("powerOff"));
    model.setTuning(cursor.getStringOrDefault("tuning"));
    model.setIntensity(cursor.getStringOrDefault("intensity"));
    int index_color = cursor.getColumnIndex("color");
    // The blob is read by index, so the same absent-or-NULL check is done by hand here; either
    // case leaves color null.
    if(index_color != -1 && !cursor.isNull(index_color)) {
      model.setColor(new Blob(cursor.getBlob(index_color)));
    } else {
      model.setColor(null);
    }
    model.setRed(cursor.getIntOrDefault("red"));
    model.setGreen(cursor.getIntOrDefault("green"));
    model.setBlue(cursor.getIntOrDefault("blue"));
    model.setWhite(cursor.getIntOrDefault("white"));
    model.setDynamicEffect(cursor.getStringOrDefault("dynamicEffect"));
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its rows untouched when this runs again.
    return "CREATE TABLE IF NOT EXISTS `CustomSceneDeviceData`(`deviceId` INTEGER, `powerOn` TEXT, `powerOff` TEXT, `tuning` TEXT, `intensity` TEXT, `color` BLOB, `red` INTEGER, `green` INTEGER, `blue` INTEGER, `white` INTEGER, `dynamicEffect` TEXT, PRIMARY KEY(`deviceId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // deviceId is included because the caller sets the key; a plain INSERT with a deviceId already
    // in the table fails on the primary key constraint.
    return "INSERT INTO `CustomSceneDeviceData`(`deviceId`,`powerOn`,`powerOff`,`tuning`,`intensity`,`color`,`red`,`green`,`blue`,`white`,`dynamicEffect`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CustomSceneDeviceData` WHERE `deviceId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CustomSceneDeviceData` SET `deviceId`=?,`powerOn`=?,`powerOff`=?,`tuning`=?,`intensity`=?,`color`=?,`red`=?,`green`=?,`blue`=?,`white`=?,`dynamicEffect`=? WHERE `deviceId`=?";
  }

  public CustomSceneDeviceData_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
