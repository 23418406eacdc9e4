/*
 * Maps CustomScene objects to the CustomScene SQLite table, where Sno is an auto-incrementing
 * primary key assigned by SQLite. There are two insert paths. getInsertStatementQuery and
 * bindToInsertStatement omit Sno so the database picks it. getCompiledStatementQuery and
 * bindToStatement include Sno, binding it first and then reusing bindToInsertStatement shifted by
 * one. The AutoIncrementModelSaver from createSingleModelSaver writes the new row id back into the
 * object through updateAutoIncrement. exists treats an Sno of 0 or less as never saved, and update
 * and delete locate the row by Sno alone.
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CustomScene_Table extends ModelAdapter<CustomScene> {
  /**
   * Auto-increment primary key. It is absent from the plain insert lists and used alone in the
   * WHERE clause of exists, update and delete.
   */
  public static final Property<Integer> Sno = new Property<Integer>(CustomScene.class, "Sno");

  public static final Property<Integer> sceneId = new Property<Integer>(CustomScene.class, "sceneId");

  public static final Property<String> sceneName = new Property<String>(CustomScene.class, "sceneName");

  public static final Property<Integer> deviceId = new Property<Integer>(CustomScene.class, "deviceId");

  public static final Property<String> powerOn = new Property<String>(CustomScene.class, "powerOn");

  public static final Property<String> powerOff = new Property<String>(CustomScene.class, "powerOff");

  public static final Property<String> tuning = new Property<String>(CustomScene.class, "tuning");

  public static final Property<String> intensity = new Property<String>(CustomScene.class, "intensity");

  public static final WrapperProperty<byte[], Blob> color = new WrapperProperty<byte[], Blob>(CustomScene.class, "color");

  public static final Property<Integer> placeId = new Property<Integer>(CustomScene.class, "placeId");

  public static final Property<Integer> red = new Property<Integer>(CustomScene.class, "red");

  public static final Property<Integer> green = new Property<Integer>(CustomScene.class, "green");

  public static final Property<Integer> blue = new Property<Integer>(CustomScene.class, "blue");

  public static final Property<Integer> white = new Property<Integer>(CustomScene.class, "white");

  public static final Property<Integer> switchOn = new Property<Integer>(CustomScene.class, "switchOn");

  public static final Property<Integer> groupId = new Property<Integer>(CustomScene.class, "groupId");

  /**
   * Sixteen entries in the column order of getCreationQuery and getCompiledStatementQuery, with
   * Sno first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {Sno,sceneId,sceneName,deviceId,powerOn,powerOff,tuning,intensity,color,placeId,red,green,blue,white,switchOn,groupId};

  @Override
  public final Class<CustomScene> getModelClass() {
    return CustomScene.class;
  }

  @Override
  public final String getTableName() {
    return "`CustomScene`";
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting normalises the name, so sceneId with or without backticks resolves to the same
    // property.
    String array = QueryBuilder.quoteIfNeeded(name);
    switch (array) {
      case "`Sno`":{
        return Sno;
      }
      case "`sceneId`":{
        return sceneId;
      }
      case "`sceneName`":{
        return sceneName;
      }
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
      case "`placeId`":{
        return placeId;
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
      case "`switchOn`":{
        return switchOn;
      }
      case "`groupId`":{
        return groupId;
      }
      default: {
        // Names outside these sixteen columns are rejected, such as deviceId-only columns of
        // another table like dynamicEffect.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CustomScene model,
      int start) {
    // Sno is skipped so SQLite assigns it. With start 0 the fifteen values fill placeholders 1 to
    // 15 of getInsertStatementQuery; with start 1, from bindToStatement, they fill 2 to 16.
    statement.bindLong(1 + start, model.getSceneId());
    statement.bindStringOrNull(2 + start, model.getSceneName());
    statement.bindLong(3 + start, model.getDeviceId());
    statement.bindStringOrNull(4 + start, model.getPowerOn());
    statement.bindStringOrNull(5 + start, model.getPowerOff());
    statement.bindStringOrNull(6 + start, model.getTuning());
    statement.bindStringOrNull(7 + start, model.getIntensity());
    // A null color binds SQL NULL.
    statement.bindBlobOrNull(8 + start, model.getColor() != null ? model.getColor().getBlob(): null);
    statement.bindLong(9 + start, model.getPlaceId());
    statement.bindLong(10 + start, model.getRed());
    statement.bindLong(11 + start, model.getGreen());
    statement.bindLong(12 + start, model.getBlue());
    statement.bindLong(13 + start, model.getWhite());
    statement.bindLong(14 + start, model.getSwitchOn());
    statement.bindLong(15 + start, model.getGroupId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CustomScene model) {
    // Placeholder 1 rewrites Sno with its own value, and placeholders 2 to 16 follow the SET order
    // of getUpdateStatementQuery.
    statement.bindLong(1, model.getSno());
    statement.bindLong(2, model.getSceneId());
    statement.bindStringOrNull(3, model.getSceneName());
    statement.bindLong(4, model.getDeviceId());
    statement.bindStringOrNull(5, model.getPowerOn());
    statement.bindStringOrNull(6, model.getPowerOff());
    statement.bindStringOrNull(7, model.getTuning());
    statement.bindStringOrNull(8, model.getIntensity());
    statement.bindBlobOrNull(9, model.getColor() != null ? model.getColor().getBlob(): null);
    statement.bindLong(10, model.getPlaceId());
    statement.bindLong(11, model.getRed());
    statement.bindLong(12, model.getGreen());
    statement.bindLong(13, model.getBlue());
    statement.bindLong(14, model.getWhite());
    statement.bindLong(15, model.getSwitchOn());
    statement.bindLong(16, model.getGroupId());
    // The WHERE clause uses the object's current Sno, so the object must carry the id it received
    // on insert or from loadFromCursor.
    statement.bindLong(17, model.getSno());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CustomScene model) {
    // Delete likewise depends on Sno having been filled in by an insert or a load.
    statement.bindLong(1, model.getSno());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CustomScene model) {
    values.put("`sceneId`", model.getSceneId());
    values.put("`sceneName`", model.getSceneName());
    values.put("`deviceId`", model.getDeviceId());
    values.put("`powerOn`", model.getPowerOn());
    values.put("`powerOff`", model.getPowerOff());
    values.put("`tuning`", model.getTuning());
    values.put("`intensity`", model.getIntensity());
    values.put("`color`", model.getColor() != null ? model.getColor().getBlob(): null);
    values.put("`placeId`", model.getPlaceId());
    values.put("`red`", model.getRed());
    values.put("`green`", model.getGreen());
    values.put("`blue`", model.getBlue());
    values.put("`white`", model.getWhite());
    values.put("`switchOn`", model.getSwitchOn());
    values.put("`groupId`", model.getGroupId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, CustomScene model) {
    // Sno goes in first, then the fifteen insert columns, giving the full sixteen-column set;
    // bindToInsertValues alone leaves Sno out so SQLite assigns it.
    values.put("`Sno`", model.getSno());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CustomScene model) {
    // Sno takes placeholder 1, and the start of 1 shifts the rest: sceneId lands on 2 and groupId
    // on 16, matching the sixteen columns of getCompiledStatementQuery.
    statement.bindLong(1, model.getSno());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(CustomScene model, DatabaseWrapper wrapper) {
    // Short-circuits: an Sno of 0 or below returns false without running a query, so an object
    // that was never inserted is reported absent.
    return model.getSno() > 0 && SQLite.selectCountOf().from(CustomScene.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CustomScene model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(Sno.eq(model.getSno()));
    return clause;
  }

  @Override
  public final CustomScene newInstance() {
    return new CustomScene();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted, unlike the names in getProperty and the ContentValues keys.
    return "Sno";
  }

  @Override
  public final void updateAutoIncrement(CustomScene model, Number id) {
    // intValue narrows whatever Number type the new id arrives as to the int Sno field.
    model.setSno(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(CustomScene model) {
    return model.getSno();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CustomScene model) {
    // As in the sibling adapter, a column missing from the cursor or holding NULL falls back to a
    // default instead of failing.
    model.setSno(cursor.getIntOrDefault("Sno"));
    model.setSceneId(cursor.getIntOrDefault("sceneId"));
    model.setSceneName(cursor.getStringOrDefault("sceneName"));
    model.setDeviceId(cursor.getIntOrDefault("deviceId"));
    model.setPowerOn(cursor.getStringOrDefault("powerOn"));
    model.setPowerOff(cursor.getStringOrDefault("powerOff"));
    model.setTuning(cursor.getStringOrDefault("tuning"));
    model.setIntensity(cursor.getStringOrDefault("intensity"));
    int index_color = cursor.getColumnIndex("color");
    // The blob is read by index, so absence and NULL are checked by hand; both leave color null.
    if(index_color != -1 && !cursor.isNull(index_color)) {
      model.setColor(new Blob(cursor.getBlob(index_color)));
    } else {
      model.setColor(null);
    }
    model.setPlaceId(cursor.getIntOrDefault("placeId"));
    model.setRed(cursor.getIntOrDefault("red"));
    model.setGreen(cursor.getIntOrDefault("green"));
    model.setBlue(cursor.getIntOrDefault("blue"));
    model.setWhite(cursor.getIntOrDefault("white"));
    model.setSwitchOn(cursor.getIntOrDefault("switchOn"));
    model.setGroupId(cursor.getIntOrDefault("groupId"));
  }

  @Override
  public final ModelSaver<CustomScene> createSingleModelSaver() {
    // This saver calls updateAutoIncrement after an insert, which is how the object learns its
    // Sno.
    return new AutoIncrementModelSaver<CustomScene>();
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT stops SQLite from handing out again the Sno values of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `CustomScene`(`Sno` INTEGER PRIMARY KEY AUTOINCREMENT, `sceneId` INTEGER, `sceneName` TEXT, `deviceId` INTEGER, `powerOn` TEXT, `powerOff` TEXT, `tuning` TEXT, `intensity` TEXT, `color` BLOB, `placeId` INTEGER, `red` INTEGER, `green` INTEGER, `blue` INTEGER, `white` INTEGER, `switchOn` INTEGER, `groupId` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CustomScene`(`sceneId`,`sceneName`,`deviceId`,`powerOn`,`powerOff`,`tuning`,`intensity`,`color`,`placeId`,`red`,`green`,`blue`,`white`,`switchOn`,`groupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Pairs with bindToStatement, which supplies Sno at placeholder 1 instead of letting SQLite
    // choose it.
    return "INSERT INTO `CustomScene`(`Sno`,`sceneId`,`sceneName`,`deviceId`,`powerOn`,`powerOff`,`tuning`,`intensity`,`color`,`placeId`,`red`,`green`,`blue`,`white`,`switchOn`,`groupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CustomScene` WHERE `Sno`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seventeen placeholders: sixteen SET values and the Sno of the WHERE clause, as bound by
    // bindToUpdateStatement.
    return "UPDATE `CustomScene` SET `Sno`=?,`sceneId`=?,`sceneName`=?,`deviceId`=?,`powerOn`=?,`powerOff`=?,`tuning`=?,`intensity`=?,`color`=?,`placeId`=?,`red`=?,`green`=?,`blue`=?,`white`=?,`switchOn`=?,`groupId`=? WHERE `Sno`=?";
  }

  public CustomScene_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
