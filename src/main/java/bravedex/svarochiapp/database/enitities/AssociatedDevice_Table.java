/*
 * Maps AssociatedDevice objects to and from the `AssociatedDevice` SQLite table for the DBFlow
 * library. It declares each column as a typed property, supplies the SQL text for create, insert,
 * update and delete, and copies model fields into statements or ContentValues and back out of
 * cursors. `sno` is an auto-increment primary key. Plain inserts leave it out so SQLite assigns
 * it, and the saver then writes the new id back through updateAutoIncrement. Updates, deletes and
 * existence checks all match rows on `sno`. The column order in the SQL strings, the bind methods
 * and ALL_COLUMN_PROPERTIES must stay in step, or values land in the wrong columns.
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

/**
 * DBFlow adapter for AssociatedDevice rows. Its methods are called by the library's savers,
 * queries and loaders rather than by app code directly, and every method is final, so behaviour
 * cannot be overridden per subclass.
 */
public final class AssociatedDevice_Table extends ModelAdapter<AssociatedDevice> {
  /**
   * Table <code>AssociatedDevice</code>
   **/

  public static final Property<Integer> sno = new Property<Integer>(AssociatedDevice.class, "sno");

  /**
   * Typed column handle used to build queries such as AssociatedDevice_Table.deviceId.eq(5); the
   * string must match the column name in getCreationQuery exactly.
   */
  public static final Property<Integer> deviceId = new Property<Integer>(AssociatedDevice.class, "deviceId");

  /**
   * Wrapper property: queries see the raw byte[] while the model holds a DBFlow Blob, which the
   * bind methods unwrap with getBlob() and loadFromCursor wraps again.
   */
  public static final WrapperProperty<byte[], Blob> resetKey = new WrapperProperty<byte[], Blob>(AssociatedDevice.class, "resetKey");

  public static final Property<Integer> deviceHash = new Property<Integer>(AssociatedDevice.class, "deviceHash");

  public static final Property<String> uuid = new Property<String>(AssociatedDevice.class, "uuid");

  public static final Property<Integer> rssi = new Property<Integer>(AssociatedDevice.class, "rssi");

  public static final Property<Integer> uuidHash = new Property<Integer>(AssociatedDevice.class, "uuidHash");

  /**
   * Declared Long because the model stores a long; SQLite keeps it in an INTEGER column, which
   * holds the full 64-bit range.
   */
  public static final Property<Long> timeStamp = new Property<Long>(AssociatedDevice.class, "timeStamp");

  public static final Property<Integer> ttl = new Property<Integer>(AssociatedDevice.class, "ttl");

  /**
   * Same byte[]/Blob wrapping as resetKey, stored in a BLOB column.
   */
  public static final WrapperProperty<byte[], Blob> appearanceCode = new WrapperProperty<byte[], Blob>(AssociatedDevice.class, "appearanceCode");

  public static final Property<String> shortName = new Property<String>(AssociatedDevice.class, "shortName");

  public static final Property<Integer> type = new Property<Integer>(AssociatedDevice.class, "type");

  public static final Property<Long> authCode = new Property<Long>(AssociatedDevice.class, "authCode");

  public static final Property<Integer> model = new Property<Integer>(AssociatedDevice.class, "model");

  public static final Property<Integer> placeID = new Property<Integer>(AssociatedDevice.class, "placeID");

  /**
   * Boolean columns are stored as INTEGER 1 or 0, so a query comparing them should use those
   * values.
   */
  public static final Property<Boolean> isFavourite = new Property<Boolean>(AssociatedDevice.class, "isFavourite");

  public static final Property<Boolean> isAssociated = new Property<Boolean>(AssociatedDevice.class, "isAssociated");

  public static final Property<String> name = new Property<String>(AssociatedDevice.class, "name");

  public static final Property<Integer> appearance = new Property<Integer>(AssociatedDevice.class, "appearance");

  public static final Property<Long> modelHigh = new Property<Long>(AssociatedDevice.class, "modelHigh");

  public static final Property<Long> modelLow = new Property<Long>(AssociatedDevice.class, "modelLow");

  public static final Property<Long> uuidHigh = new Property<Long>(AssociatedDevice.class, "uuidHigh");

  public static final Property<Long> uuidLow = new Property<Long>(AssociatedDevice.class, "uuidLow");

  public static final Property<Integer> numGroups = new Property<Integer>(AssociatedDevice.class, "numGroups");

  public static final Property<Boolean> isSlaveDevice = new Property<Boolean>(AssociatedDevice.class, "isSlaveDevice");

  public static final Property<String> chipModelType = new Property<String>(AssociatedDevice.class, "chipModelType");

  public static final Property<String> deviceAddress = new Property<String>(AssociatedDevice.class, "deviceAddress");

  public static final Property<String> firmwareVersion = new Property<String>(AssociatedDevice.class, "firmwareVersion");

  public static final Property<String> chipModelCategory = new Property<String>(AssociatedDevice.class, "chipModelCategory");

  /**
   * Lists all 29 columns in the same order as the CREATE TABLE statement, with `sno` first; a new
   * column has to be added here as well as to getProperty and every bind and load method.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{sno,deviceId,resetKey,deviceHash,uuid,rssi,uuidHash,timeStamp,ttl,appearanceCode,shortName,type,authCode,model,placeID,isFavourite,isAssociated,name,appearance,modelHigh,modelLow,uuidHigh,uuidLow,numGroups,isSlaveDevice,chipModelType,deviceAddress,firmwareVersion,chipModelCategory};

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted one alone, so both
    // "sno" and "`sno`" reach the "`sno`" case below; matching is case sensitive.
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`sno`":{
        return sno;
        }
      case "`deviceId`":{
        return deviceId;
        }
      case "`resetKey`":{
        return resetKey;
        }
      case "`deviceHash`":{
        return deviceHash;
        }
      case "`uuid`":{
        return uuid;
        }
      case "`rssi`":{
        return rssi;
        }
      case "`uuidHash`":{
        return uuidHash;
        }
      case "`timeStamp`":{
        return timeStamp;
        }
      case "`ttl`":{
        return ttl;
        }
      case "`appearanceCode`":{
        return appearanceCode;
        }
      case "`shortName`":{
        return shortName;
        }
      case "`type`":{
        return type;
        }
      case "`authCode`":{
        return authCode;
        }
      case "`model`":{
        return model;
        }
      case "`placeID`":{
        return placeID;
        }
      case "`isFavourite`":{
        return isFavourite;
        }
      case "`isAssociated`":{
        return isAssociated;
        }
      case "`name`":{
        return name;
        }
      case "`appearance`":{
        return appearance;
        }
      case "`modelHigh`":{
        return modelHigh;
        }
      case "`modelLow`":{
        return modelLow;
        }
      case "`uuidHigh`":{
        return uuidHigh;
        }
      case "`uuidLow`":{
        return uuidLow;
        }
      case "`numGroups`":{
        return numGroups;
        }
      case "`isSlaveDevice`":{
        return isSlaveDevice;
        }
      case "`chipModelType`":{
        return chipModelType;
        }
      case "`deviceAddress`":{
        return deviceAddress;
        }
      case "`firmwareVersion`":{
        return firmwareVersion;
        }
      case "`chipModelCategory`":{
        return chipModelCategory;
        }
      default:
        // Any name not declared on this table ends here, including one with different
        // capitalisation, such as "SNO".
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
  }

  public AssociatedDevice_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * The auto-increment saver inserts through the statement without `sno` and then passes the row
   * id SQLite returns to updateAutoIncrement, so a saved model learns its key.
   */
  @Override
  public final ModelSaver<AssociatedDevice> createSingleModelSaver() {
    return new AutoIncrementModelSaver<AssociatedDevice>();
  }

  @Override
  public final Class<AssociatedDevice> getModelClass() {
    return AssociatedDevice.class;
  }

  /**
   * The saver reads the key through this to decide whether the model already has one; a model that
   * was never saved still holds the Java default of 0.
   */
  @Override
  public final Number getAutoIncrementingId(AssociatedDevice model) {
    return model.getSno();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "sno";
  }

  /**
   * AUTOINCREMENT keeps SQLite from reusing a deleted `sno`. IF NOT EXISTS makes repeated calls
   * harmless, but it also means an existing table is never altered when columns change here.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `AssociatedDevice`(`sno` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceId` INTEGER, `resetKey` BLOB, `deviceHash` INTEGER, `uuid` TEXT, `rssi` INTEGER, `uuidHash` INTEGER, `timeStamp` INTEGER, `ttl` INTEGER, `appearanceCode` BLOB, `shortName` TEXT, `type` INTEGER, `authCode` INTEGER, `model` INTEGER, `placeID` INTEGER, `isFavourite` INTEGER, `isAssociated` INTEGER, `name` TEXT, `appearance` INTEGER, `modelHigh` INTEGER, `modelLow` INTEGER, `uuidHigh` INTEGER, `uuidLow` INTEGER, `numGroups` INTEGER, `isSlaveDevice` INTEGER, `chipModelType` TEXT, `deviceAddress` TEXT, `firmwareVersion` TEXT, `chipModelCategory` TEXT)";
  }

  /**
   * Names 28 columns with 28 placeholders and no `sno`, so SQLite generates the key;
   * bindToInsertStatement fills it with start 0, putting deviceId at index 1.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `AssociatedDevice`(`deviceId`,`resetKey`,`deviceHash`,`uuid`,`rssi`,`uuidHash`,`timeStamp`,`ttl`,`appearanceCode`,`shortName`,`type`,`authCode`,`model`,`placeID`,`isFavourite`,`isAssociated`,`name`,`appearance`,`modelHigh`,`modelLow`,`uuidHigh`,`uuidLow`,`numGroups`,`isSlaveDevice`,`chipModelType`,`deviceAddress`,`firmwareVersion`,`chipModelCategory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Names all 29 columns including `sno`, so the caller's key is written as given; bindToStatement
   * fills its 29 placeholders.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AssociatedDevice`(`sno`,`deviceId`,`resetKey`,`deviceHash`,`uuid`,`rssi`,`uuidHash`,`timeStamp`,`ttl`,`appearanceCode`,`shortName`,`type`,`authCode`,`model`,`placeID`,`isFavourite`,`isAssociated`,`name`,`appearance`,`modelHigh`,`modelLow`,`uuidHigh`,`uuidLow`,`numGroups`,`isSlaveDevice`,`chipModelType`,`deviceAddress`,`firmwareVersion`,`chipModelCategory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Has 30 placeholders: 29 for SET, including `sno` itself, and a 30th in WHERE that selects the
   * row. bindToUpdateStatement binds the same `sno` to both, so the key never changes through this
   * statement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AssociatedDevice` SET `sno`=?,`deviceId`=?,`resetKey`=?,`deviceHash`=?,`uuid`=?,`rssi`=?,`uuidHash`=?,`timeStamp`=?,`ttl`=?,`appearanceCode`=?,`shortName`=?,`type`=?,`authCode`=?,`model`=?,`placeID`=?,`isFavourite`=?,`isAssociated`=?,`name`=?,`appearance`=?,`modelHigh`=?,`modelLow`=?,`uuidHigh`=?,`uuidLow`=?,`numGroups`=?,`isSlaveDevice`=?,`chipModelType`=?,`deviceAddress`=?,`firmwareVersion`=?,`chipModelCategory`=? WHERE `sno`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AssociatedDevice` WHERE `sno`=?";
  }

  @Override
  public final String getTableName() {
    // Returned already backticked, so callers can splice it into SQL without quoting it again.
    return "`AssociatedDevice`";
  }

  @Override
  public final void updateAutoIncrement(AssociatedDevice model, Number id) {
    // The row id arrives as a Number, often a long, and intValue() keeps only its low 32 bits; ids
    // above Integer.MAX_VALUE would not survive.
    model.setSno(id.intValue());
  }

  /**
   * Fills every column including `sno` for ContentValues-based writes. Keys carry backticks to
   * match the quoted names used elsewhere, a null Blob becomes SQL NULL, and booleans become 1 or
   * 0.
   */
  @Override
  public final void bindToContentValues(ContentValues values, AssociatedDevice model) {
    values.put("`sno`", model.getSno());
    values.put("`deviceId`", model.getDeviceId());
    values.put("`resetKey`", model.getResetKey() != null ? model.getResetKey().getBlob() : null);
    values.put("`deviceHash`", model.getDeviceHash());
    values.put("`uuid`", model.getUuid());
    values.put("`rssi`", model.getRssi());
    values.put("`uuidHash`", model.getUuidHash());
    values.put("`timeStamp`", model.getTimeStamp());
    values.put("`ttl`", model.getTtl());
    values.put("`appearanceCode`", model.getAppearanceCode() != null ? model.getAppearanceCode().getBlob() : null);
    values.put("`shortName`", model.getShortName());
    values.put("`type`", model.getType());
    values.put("`authCode`", model.getAuthCode());
    values.put("`model`", model.getModel());
    values.put("`placeID`", model.getPlaceID());
    values.put("`isFavourite`", model.isFavourite() ? 1 : 0);
    values.put("`isAssociated`", model.isAssociated() ? 1 : 0);
    values.put("`name`", model.getName());
    values.put("`appearance`", model.getAppearance());
    values.put("`modelHigh`", model.getModelHigh());
    values.put("`modelLow`", model.getModelLow());
    values.put("`uuidHigh`", model.getUuidHigh());
    values.put("`uuidLow`", model.getUuidLow());
    values.put("`numGroups`", model.getNumGroups());
    values.put("`isSlaveDevice`", model.isSlaveDevice() ? 1 : 0);
    values.put("`chipModelType`", model.getChipModelType());
    values.put("`deviceAddress`", model.getDeviceAddress());
    values.put("`firmwareVersion`", model.getFirmwareVersion());
    values.put("`chipModelCategory`", model.getChipModelCategory());
  }

  /**
   * Same as bindToContentValues but without `sno`, so an insert through ContentValues lets SQLite
   * assign the key.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, AssociatedDevice model) {
    values.put("`deviceId`", model.getDeviceId());
    values.put("`resetKey`", model.getResetKey() != null ? model.getResetKey().getBlob() : null);
    values.put("`deviceHash`", model.getDeviceHash());
    values.put("`uuid`", model.getUuid());
    values.put("`rssi`", model.getRssi());
    values.put("`uuidHash`", model.getUuidHash());
    values.put("`timeStamp`", model.getTimeStamp());
    values.put("`ttl`", model.getTtl());
    values.put("`appearanceCode`", model.getAppearanceCode() != null ? model.getAppearanceCode().getBlob() : null);
    values.put("`shortName`", model.getShortName());
    values.put("`type`", model.getType());
    values.put("`authCode`", model.getAuthCode());
    values.put("`model`", model.getModel());
    values.put("`placeID`", model.getPlaceID());
    values.put("`isFavourite`", model.isFavourite() ? 1 : 0);
    values.put("`isAssociated`", model.isAssociated() ? 1 : 0);
    values.put("`name`", model.getName());
    values.put("`appearance`", model.getAppearance());
    values.put("`modelHigh`", model.getModelHigh());
    values.put("`modelLow`", model.getModelLow());
    values.put("`uuidHigh`", model.getUuidHigh());
    values.put("`uuidLow`", model.getUuidLow());
    values.put("`numGroups`", model.getNumGroups());
    values.put("`isSlaveDevice`", model.isSlaveDevice() ? 1 : 0);
    values.put("`chipModelType`", model.getChipModelType());
    values.put("`deviceAddress`", model.getDeviceAddress());
    values.put("`firmwareVersion`", model.getFirmwareVersion());
    values.put("`chipModelCategory`", model.getChipModelCategory());
  }

  /**
   * Binds `sno` at index 1 and then reuses the insert binding with start 1, which moves each
   * remaining value up by one; for example, deviceId goes to 1 + 1 = 2 and chipModelCategory to 28
   * + 1 = 29, matching getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, AssociatedDevice model) {
    statement.bindLong(1, model.getSno());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * start is the number of placeholders already used before deviceId: 0 for the 28-slot insert
   * query and 1 when bindToStatement has already bound `sno`.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AssociatedDevice model,
      int start) {
    statement.bindLong(1 + start, model.getDeviceId());
    // bindBlobOrNull binds SQL NULL when the model has no Blob, so the column reads back as null
    // rather than as an empty array.
    statement.bindBlobOrNull(2 + start, model.getResetKey() != null ? model.getResetKey().getBlob() : null);
    statement.bindLong(3 + start, model.getDeviceHash());
    // Strings use bindStringOrNull so a null field is stored as NULL instead of failing the bind.
    statement.bindStringOrNull(4 + start, model.getUuid());
    statement.bindLong(5 + start, model.getRssi());
    statement.bindLong(6 + start, model.getUuidHash());
    statement.bindLong(7 + start, model.getTimeStamp());
    statement.bindLong(8 + start, model.getTtl());
    statement.bindBlobOrNull(9 + start, model.getAppearanceCode() != null ? model.getAppearanceCode().getBlob() : null);
    statement.bindStringOrNull(10 + start, model.getShortName());
    statement.bindLong(11 + start, model.getType());
    statement.bindLong(12 + start, model.getAuthCode());
    statement.bindLong(13 + start, model.getModel());
    statement.bindLong(14 + start, model.getPlaceID());
    // Booleans are stored as 1L or 0L, which loadFromCursor turns back into true or false with
    // cursor.getBoolean.
    statement.bindLong(15 + start, model.isFavourite() ? 1L : 0L);
    statement.bindLong(16 + start, model.isAssociated() ? 1L : 0L);
    statement.bindStringOrNull(17 + start, model.getName());
    statement.bindLong(18 + start, model.getAppearance());
    statement.bindLong(19 + start, model.getModelHigh());
    statement.bindLong(20 + start, model.getModelLow());
    statement.bindLong(21 + start, model.getUuidHigh());
    statement.bindLong(22 + start, model.getUuidLow());
    statement.bindLong(23 + start, model.getNumGroups());
    statement.bindLong(24 + start, model.isSlaveDevice() ? 1L : 0L);
    statement.bindStringOrNull(25 + start, model.getChipModelType());
    statement.bindStringOrNull(26 + start, model.getDeviceAddress());
    statement.bindStringOrNull(27 + start, model.getFirmwareVersion());
    statement.bindStringOrNull(28 + start, model.getChipModelCategory());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AssociatedDevice model) {
    // Index 1 sets `sno` to its current value; index 30 at the end is the WHERE key, so both must
    // be the same model value.
    statement.bindLong(1, model.getSno());
    statement.bindLong(2, model.getDeviceId());
    statement.bindBlobOrNull(3, model.getResetKey() != null ? model.getResetKey().getBlob() : null);
    statement.bindLong(4, model.getDeviceHash());
    statement.bindStringOrNull(5, model.getUuid());
    statement.bindLong(6, model.getRssi());
    statement.bindLong(7, model.getUuidHash());
    statement.bindLong(8, model.getTimeStamp());
    statement.bindLong(9, model.getTtl());
    statement.bindBlobOrNull(10, model.getAppearanceCode() != null ? model.getAppearanceCode().getBlob() : null);
    statement.bindStringOrNull(11, model.getShortName());
    statement.bindLong(12, model.getType());
    statement.bindLong(13, model.getAuthCode());
    statement.bindLong(14, model.getModel());
    statement.bindLong(15, model.getPlaceID());
    statement.bindLong(16, model.isFavourite() ? 1L : 0L);
    statement.bindLong(17, model.isAssociated() ? 1L : 0L);
    statement.bindStringOrNull(18, model.getName());
    statement.bindLong(19, model.getAppearance());
    statement.bindLong(20, model.getModelHigh());
    statement.bindLong(21, model.getModelLow());
    statement.bindLong(22, model.getUuidHigh());
    statement.bindLong(23, model.getUuidLow());
    statement.bindLong(24, model.getNumGroups());
    statement.bindLong(25, model.isSlaveDevice() ? 1L : 0L);
    statement.bindStringOrNull(26, model.getChipModelType());
    statement.bindStringOrNull(27, model.getDeviceAddress());
    statement.bindStringOrNull(28, model.getFirmwareVersion());
    statement.bindStringOrNull(29, model.getChipModelCategory());
    // Binds the WHERE `sno`=? placeholder; if no row has this key, the update changes nothing.
    statement.bindLong(30, model.getSno());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AssociatedDevice model) {
    // The only placeholder in the delete query, so the row is found by `sno` alone.
    statement.bindLong(1, model.getSno());
  }

  @Override
  public final boolean exists(AssociatedDevice model, DatabaseWrapper wrapper) {
    // The sno > 0 test short-circuits, so a model that was never saved (sno 0) is reported missing
    // without a query. Otherwise it counts rows matching getPrimaryConditionClause and returns
    // true if any exist.
    return model.getSno() > 0 && SQLite.selectCountOf()
    .from(AssociatedDevice.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AssociatedDevice model) {
    // Builds a WHERE group holding only `sno` = model's sno; exists and other primary-key lookups
    // depend on this single-column key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(sno.eq(model.getSno()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AssociatedDevice model) {
    // The *OrDefault getters look columns up by name, so a cursor that lacks a column or holds
    // NULL gives the type's default (0, 0L or null) instead of throwing.
    model.setSno(cursor.getIntOrDefault("sno"));
    model.setDeviceId(cursor.getIntOrDefault("deviceId"));
    // Blob columns need an explicit check: index -1 means the column is not in the cursor, and a
    // NULL value leaves the field null rather than wrapping an empty Blob.
    int index_resetKey = cursor.getColumnIndex("resetKey");
    if (index_resetKey != -1 && !cursor.isNull(index_resetKey)) {
      model.setResetKey(new Blob(cursor.getBlob(index_resetKey)));
    } else {
      model.setResetKey(null);
    }
    model.setDeviceHash(cursor.getIntOrDefault("deviceHash"));
    model.setUuid(cursor.getStringOrDefault("uuid"));
    model.setRssi(cursor.getIntOrDefault("rssi"));
    model.setUuidHash(cursor.getIntOrDefault("uuidHash"));
    model.setTimeStamp(cursor.getLongOrDefault("timeStamp"));
    model.setTtl(cursor.getIntOrDefault("ttl"));
    int index_appearanceCode = cursor.getColumnIndex("appearanceCode");
    if (index_appearanceCode != -1 && !cursor.isNull(index_appearanceCode)) {
      model.setAppearanceCode(new Blob(cursor.getBlob(index_appearanceCode)));
    } else {
      model.setAppearanceCode(null);
    }
    model.setShortName(cursor.getStringOrDefault("shortName"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setAuthCode(cursor.getLongOrDefault("authCode"));
    model.setModel(cursor.getIntOrDefault("model"));
    model.setPlaceID(cursor.getIntOrDefault("placeID"));
    // Booleans follow the same pattern; a missing or NULL column becomes false, and any stored
    // non-zero value reads as true.
    int index_isFavourite = cursor.getColumnIndex("isFavourite");
    if (index_isFavourite != -1 && !cursor.isNull(index_isFavourite)) {
      model.setFavourite(cursor.getBoolean(index_isFavourite));
    } else {
      model.setFavourite(false);
    }
    int index_isAssociated = cursor.getColumnIndex("isAssociated");
    if (index_isAssociated != -1 && !cursor.isNull(index_isAssociated)) {
      model.setAssociated(cursor.getBoolean(index_isAssociated));
    } else {
      model.setAssociated(false);
    }
    model.setName(cursor.getStringOrDefault("name"));
    model.setAppearance(cursor.getIntOrDefault("appearance"));
    model.setModelHigh(cursor.getLongOrDefault("modelHigh"));
    model.setModelLow(cursor.getLongOrDefault("modelLow"));
    model.setUuidHigh(cursor.getLongOrDefault("uuidHigh"));
    model.setUuidLow(cursor.getLongOrDefault("uuidLow"));
    model.setNumGroups(cursor.getIntOrDefault("numGroups"));
    // Same missing-or-NULL handling as the other boolean columns, so the field defaults to false.
    int index_isSlaveDevice = cursor.getColumnIndex("isSlaveDevice");
    if (index_isSlaveDevice != -1 && !cursor.isNull(index_isSlaveDevice)) {
      model.setSlaveDevice(cursor.getBoolean(index_isSlaveDevice));
    } else {
      model.setSlaveDevice(false);
    }
    model.setChipModelType(cursor.getStringOrDefault("chipModelType"));
    model.setDeviceAddress(cursor.getStringOrDefault("deviceAddress"));
    model.setFirmwareVersion(cursor.getStringOrDefault("firmwareVersion"));
    model.setChipModelCategory(cursor.getStringOrDefault("chipModelCategory"));
  }

  @Override
  public final AssociatedDevice newInstance() {
    return new AssociatedDevice();
  }
}
