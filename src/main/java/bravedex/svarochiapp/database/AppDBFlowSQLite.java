package bravedex.svarochiapp.database;

import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.ibahn_logic.CSRUtils;
import bravedex.svarochiapp.utils.Log;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 新加字段 addColumn 删除字段 removeColumn 修改字段名称 renameColumn 修改表名 renameTableName
 */
public class AppDBFlowSQLite {
    private static final String TAG = "AppDBFlowSQLite";
    /**
     * Every statement runs on this wrapper, which is never closed here.
     */
    private DatabaseWrapper db;
    /**
     * Current table name; execute's table rename and groupMigration3 overwrite it, so
     * restoreBackup and later calls use whatever it holds at that moment.
     */
    private String tableName;
    /**
     * Target of the table rename; it stays null until renameTableName or groupMigration3 sets it,
     * and execute skips the rename while it is empty.
     */
    private String toTableName;
    /**
     * Maps column name to SQL type; being a HashMap, the order of the ADD COLUMN statements is
     * unspecified, and queuing a name twice keeps the last type.
     */
    private HashMap<String, String> addColumns;
    /**
     * Only contains() is checked against this list, so a name queued twice has no extra effect.
     */
    private ArrayList<String> removeColumns;
    /**
     * Maps an existing column name to its new name.
     */
    private HashMap<String, String> renameColumn;
    /**
     * 构造方法
     *
     * @param dbWrapper  数据库
     * @param table_name 表名
     */
    public AppDBFlowSQLite(DatabaseWrapper dbWrapper, String table_name) {
        db = dbWrapper;
        tableName = table_name;
        // The collections are created here, so the queuing methods can be called any time before
        // execute.
        addColumns = new HashMap<>();
        removeColumns = new ArrayList<>();
        renameColumn = new HashMap<>();
    }

    /**
     * 执行迁移
     */
    public void execute() {

        // 重命名列
        if (renameColumn != null && !renameColumn.isEmpty()) {
            // Marks whether the original table has already been moved to _back; a failure before
            // that point leaves the table untouched, so no restore is needed.
            boolean renamed = false;
            try {
                // 备份原始表的字段
                ArrayList<ColumnInfo> oriFieldArr = getAllColumns(tableName);

                // 设置新表的字段
                String oriCreateSQL = "CREATE TABLE " + tableName + "(";
                String newTableField = "";
                String oldTableField = "";
                for (ColumnInfo c : oriFieldArr) {
                    String oriColumn = c.name;
                    String type = c.datatype;
                    String newColumn = oriColumn;
                    for (Map.Entry<String, String> entry : renameColumn.entrySet()) {
                        String key = entry.getKey();
                        String val = entry.getValue();

                        if (oriColumn.equals(key)) {
                            newColumn = val;
                            break;
                        }
                    }
                    // The old and new lists stay aligned position by position, so INSERT…SELECT
                    // maps each old column onto its new name; for columns a TEXT, b INTEGER and
                    // rename b→c this gives "a,b", "a,c" and "CREATE TABLE t(a TEXT,c INTEGER,)".
                    oldTableField += oriColumn + ",";
                    newTableField += newColumn + ",";
                    oriCreateSQL += newColumn + " " + type + ",";
                }

                // 去掉末尾的逗号
                oriCreateSQL += ")";
                // Turns the trailing ",)" into ")", e.g. "(a TEXT,c INTEGER,)" becomes "(a TEXT,c
                // INTEGER)".
                oriCreateSQL = oriCreateSQL.replace(",)", ")");
                oldTableField = oldTableField.replaceAll(",$", "");
                newTableField = newTableField.replaceAll(",$", "");

                // 执行SQL
                db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tableName + "_back");
                renamed = true;
                db.execSQL(oriCreateSQL);
                db.execSQL("INSERT INTO " + tableName + "(" + newTableField + ") SELECT " + oldTableField + " FROM " + tableName + "_back");
                db.execSQL("DROP TABLE " + tableName + "_back");
            } catch (SQLException e) {
                // The exception is logged and swallowed, and execute goes on to the add and remove
                // steps.
                e.printStackTrace();
                if (renamed) {
                    restoreBackup();
                }
            }
        }

        // 新增字段
        if (addColumns != null && !addColumns.isEmpty()) {
            for (Map.Entry<String, String> map : addColumns.entrySet()) {
                String column_name = map.getKey();
                String column_type = map.getValue();
                // Each ADD COLUMN has its own try, so a failing column, such as one that already
                // exists, does not stop the others.
                try {
                    db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column_name + " " + column_type);
                } catch (SQLException e) {
                    // 已存在列 错误异常
                    e.printStackTrace();
                }
            }
        }

        // 移除字段
        if (removeColumns != null && !removeColumns.isEmpty()) {
            boolean renamed = false;
            try {
                // 备份原始表的字段
                ArrayList<ColumnInfo> oriFieldArr = getAllColumns(tableName);

                // 设置新表 保留未移除的字段
                String newTableField = "";
                StringBuilder builder = new StringBuilder();
                for (ColumnInfo c : oriFieldArr) {
                    if (!removeColumns.contains(c.name)) {
                        builder.append(c.name).append(",");
                    }
                }
                newTableField = builder.toString();

                // 创建的表 移除字段
                newTableField = newTableField.replaceAll(",$", "");

                // 执行SQL
                db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tableName + "_back");
                renamed = true;
                // CREATE TABLE AS SELECT copies rows but no constraints or indexes, and WHERE 1
                // keeps every row. If every column is removed the select list is empty, the
                // statement fails, and the backup is restored.
                db.execSQL("CREATE TABLE " + tableName + " AS SELECT " + newTableField + " FROM " + tableName + "_back WHERE 1");
                db.execSQL("DROP TABLE " + tableName + "_back");
            } catch (SQLException e) {
                e.printStackTrace();
                if (renamed) {
                    restoreBackup();
                }
            }
        }
        // 修改表名
        if (!TextUtils.isEmpty(toTableName) && !tableName.equalsIgnoreCase(toTableName)) {
            try {
                db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + toTableName);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Updated even when the ALTER failed, so later calls on this object target the new
            // name.
            tableName = toTableName;
        }
    }

    /**
     * 列信息类
     */
    public class ColumnInfo {
        public String name;
        public String datatype;
        public String defaultValue;
        public boolean isNotNull;
        public boolean isPrimaryKey;
    }

    /**
     * 获取所有列信息
     */
    public ArrayList<ColumnInfo> getAllColumns(String tableName) {
        ArrayList<ColumnInfo> tableFieldArr = new ArrayList<ColumnInfo>();
        Cursor c = null;
        try {
            // The table name is concatenated unquoted, so a reserved word such as Group must be
            // passed already quoted. A table that does not exist yields no rows, and any exception
            // leaves the list empty or partly filled.
            c = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);

            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("name"));// name列
                String datatype = c.getString(c.getColumnIndex("type"));// type列
                String defaultValue = c.getString(c.getColumnIndex("dflt_value"));// dflt_value列
                String isNotNull = c.getString(c.getColumnIndex("notnull"));// notnull列
                String isPrimaryKey = c.getString(c.getColumnIndex("pk"));// pk列

                // 组装一个ColumnInfo
                ColumnInfo columnInfo = new ColumnInfo();
                columnInfo.name = name;
                columnInfo.datatype = datatype;
                columnInfo.defaultValue = defaultValue;
                // Only the exact string "1" counts as true. SQLite reports pk as the column's
                // 1-based position within the primary key, so the second column of a composite key
                // gives "2" and false.
                columnInfo.isNotNull = "1".equals(isNotNull) ? true : false;
                columnInfo.isPrimaryKey = "1".equals(isPrimaryKey) ? true : false;

                // 获取所有的列数据
                tableFieldArr.add(columnInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return tableFieldArr;
    }

    /**
     * 处理群组Index
     */
    public void groupMigration3() {
        /**迁移表名**/
        toTableName = "Group_back";
        try {
            if (tableName.equals("Group")) {
                tableName = "'" + tableName + "'";
            }
            // A failed rename is only logged, but the statements below still run and throw to the
            // caller, because they have no catch.
            db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + toTableName);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        /**迁移数据**/
        tableName = toTableName;
        // Copies only four columns into the existing CustomGroup table; its other columns take
        // their defaults.
        String sql = "INSERT INTO " + CustomGroup.class.getSimpleName() + "(groupId,groupName,placeId,groupType) SELECT groupId,groupName,placeId,groupType FROM " + tableName;
        db.execSQL(sql);

        /**删除old table**/
        db.execSQL("DROP TABLE " + tableName);

        /**默认index**/
        db.execSQL("UPDATE " + CustomGroup.class.getSimpleName() + " SET groupIndex ='" + "-1" + "'");
    }

    /**
     * 判断 这个字段是否存在
     */
    public boolean isColumnExists(String tableName, String columnName) {
        Cursor c = null;
        try {
            // Logs at error level for each checked name, and returns false on an exception or a
            // missing table.
            Log.e(TAG, "isColumnExists columnName:" + columnName);
            c = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("name"));// name列
                Log.e(TAG, "isColumnExists name:" + name);
                if (name.equals(columnName)) {
                    Log.e(TAG, "isColumnExists true");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return false;
    }

    /**
     * 更新AssociatedDevice 中deviceId
     */
    public void updateAssociatedDeviceSNOToDeviceId() {
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM AssociatedDevice", null);
            if (cursor.moveToFirst()) {
                do {
                    String sno = cursor.getString(cursor.getColumnIndex("sno"));
                    // Issues one UPDATE per cursor row. A null sno concatenates as the text null,
                    // so it matches only rows whose sno is the string "null".
                    db.execSQL("UPDATE " + AssociatedDevice.class.getSimpleName() + " SET deviceId ='" + escapeSql(sno) + "' WHERE sno = '" + escapeSql(sno) + "'");
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新AssociatedDevice 中shortName 到  deviceName
     */
    public void updateAssociatedDeviceShortNameToName() {
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM AssociatedDevice", null);
            if (cursor.moveToFirst()) {
                do {
                    String deviceId = cursor.getString(cursor.getColumnIndex("deviceId"));
                    String shortName = cursor.getString(cursor.getColumnIndex("shortName"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    boolean isUpdateName = false;
                    // When either value is empty, name is updated only if shortName has text. When
                    // both have text and differ ignoring case, name is updated unless shortName is
                    // a listed generic label (compared ignoring case) or contains one of the four
                    // prefixes (case-sensitive). So shortName "Kitchen" with name "RGBW" sets name
                    // to Kitchen, while the reverse does not.
                    if (TextUtils.isEmpty(shortName) || TextUtils.isEmpty(name)) {
                        if (!TextUtils.isEmpty(shortName)) {
                            isUpdateName = true;
                        }
                    } else {
                        if (!shortName.equalsIgnoreCase(name)) {
                            boolean isTrue = shortName.equalsIgnoreCase("RGBW") || shortName.equalsIgnoreCase("CCT") || shortName.equalsIgnoreCase("OOD") || shortName.equalsIgnoreCase("RGB") || shortName.contains("IBAHN-UNI") || shortName.contains("IBAHN-LAMP") || shortName.contains("IBAN-UNI") || shortName.contains("IBAN-LAMP") || shortName.equalsIgnoreCase("IB-Remote") || shortName.equalsIgnoreCase("IB-PDim") || shortName.equalsIgnoreCase("IB-DDim") || shortName.equalsIgnoreCase("IB-Button") || shortName.equalsIgnoreCase("IB-Light") || shortName.equalsIgnoreCase("IB-Effect");
                            if (!isTrue) {
                                isUpdateName = true;
                            }
                        }
                    }
                    if (isUpdateName) {
                        // The row is chosen by deviceId, so deviceId must already be filled, for
                        // example by updateAssociatedDeviceSNOToDeviceId.
                        db.execSQL("UPDATE " + AssociatedDevice.class.getSimpleName() + " SET name ='" + escapeSql(shortName) + "' WHERE deviceId = '" + escapeSql(deviceId) + "'");
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新AssociatedDevice 中type
     */
    public void updateAssociatedDeviceTypeBasedOnUUID() {
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM AssociatedDevice", null);
            if (cursor.moveToFirst()) {
                do {
                    boolean isUpdate = false;
                    String deviceId = cursor.getString(cursor.getColumnIndex("deviceId"));
                    String deviceTypeStr = cursor.getString(cursor.getColumnIndex("type"));
                    String deviceTypeIntStr = null;
                    String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
                    if (!TextUtils.isEmpty(uuid)) {
                        int deviceType = CSRUtils.getDeviceTypeIntBasedOnUUID(uuid);
                        // Built from an int, so this string is never empty, and the check below
                        // always passes.
                        deviceTypeIntStr = "" + deviceType;
                        if (!TextUtils.isEmpty(deviceTypeIntStr)) {
                            if (!TextUtils.isEmpty(deviceTypeStr)) {
                                // The types are compared as strings: stored "3" with derived 5
                                // becomes '5', stored "03" with derived 3 also differs, and a
                                // derived -1 leaves the row untouched.
                                if (!deviceTypeIntStr.equalsIgnoreCase(deviceTypeStr)) {
                                    if (!deviceTypeIntStr.equalsIgnoreCase("-1")) {
                                        isUpdate = true;
                                    }
                                }
                            } else {
                                if (!deviceTypeIntStr.equalsIgnoreCase("-1")) {
                                    isUpdate = true;
                                }
                            }
                        }
                    }
                    if (isUpdate) {
                        db.execSQL("UPDATE " + AssociatedDevice.class.getSimpleName() + " SET type ='" + escapeSql(deviceTypeIntStr) + "' WHERE deviceId = '" + escapeSql(deviceId) + "'");
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新CustomGroup 中groupId
     */
    public void updateGroupSNOToGroupId() {
        try {
            // Rows are read from the quoted 'Group' table but written to CustomGroup matched on
            // sno, so CustomGroup needs an sno column.
            Cursor cursor = db.rawQuery("SELECT * FROM 'Group'", null);
            if (cursor.moveToFirst()) {
                do {
                    String sno = cursor.getString(cursor.getColumnIndex("sno"));
                    db.execSQL("UPDATE " + CustomGroup.class.getSimpleName() + " SET groupId ='" + escapeSql(sno) + "' WHERE sno = '" + escapeSql(sno) + "'");
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新Place 中placeId
     */
    public void updatePlaceSNOToPlaceId() {
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM Place", null);
            if (cursor.moveToFirst()) {
                do {
                    String sno = cursor.getString(cursor.getColumnIndex("sno"));
                    // Copies each Place row's sno into placeId for rows with the same sno.
                    db.execSQL("UPDATE " + Place.class.getSimpleName() + " SET placeId ='" + escapeSql(sno) + "' WHERE sno = '" + escapeSql(sno) + "'");
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 恢复备份表 用于迁移步骤失败时
    private void restoreBackup() {
        try {
            // Uses the current tableName. IF EXISTS lets the partly built table be dropped, or
            // skipped if it was never created, before the backup takes its name back. A failure
            // here is only logged and can leave tableName_back in place.
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
            db.execSQL("ALTER TABLE " + tableName + "_back RENAME TO " + tableName);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // 转义单引号 用于拼接SQL字符串常量
    private static String escapeSql(String value) {
        // Doubles single quotes so a value stays inside one SQL string literal, e.g. O'Neil
        // becomes O''Neil. A null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    // 多个 调用 先调用此方法 添加字段
    public void addColumn(String columnName, String dataType) {
        // Queuing the same column again replaces its type.
        addColumns.put(columnName, dataType);
    }

    // 多个 调用 先调用此方法 移除字段
    public void removeColumns(String columnName) {
        removeColumns.add(columnName);
    }

    // 多个 调用 先调用此方法 修改字段名称
    public void renameColumn(String originColumnName, String newColumnName) {
        // A later call with the same original name replaces the earlier target.
        renameColumn.put(originColumnName, newColumnName);
    }

    /**
     * Applied last in execute, after the column changes have run under the old name.
     */
    public void renameTableName(String renameToTableName) {
        this.toTableName = renameToTableName;
    }
}
