/*
 * Static data-access layer over the DBFlow database declared here: it reads, filters, repairs and
 * deletes projects, places, paired devices, groups, scenes, effects, schedules and switch presets,
 * and draws random ids for new devices, groups and scenes. Reads build either a DBFlow query or a
 * raw SQL string, and many of them turn a null result into an empty list. Device filters classify
 * rows by numeric type, chip model fields and uuid endings, while group and scene helpers join
 * GroupMap, PlaceMap and CustomScene rows to devices by id. Several reads also write: place
 * lookups correct a device's placeID and chip category, and a group lookup drops members whose
 * device row is gone. Deletes cascade by hand from project to place to its devices, groups and
 * scenes, and group removals also call GroupModelApi.setModelGroupId for each member taken out.
 */
package bravedex.svarochiapp.database;

import android.content.Context;
import android.text.TextUtils;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.AssociatedDevice_Table;
import bravedex.svarochiapp.database.enitities.CircadianEffect;
import bravedex.svarochiapp.database.enitities.CircadianEffect_Table;
import bravedex.svarochiapp.database.enitities.CustomEffect;
import bravedex.svarochiapp.database.enitities.CustomEffect_Table;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomGroup_Table;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData_Table;
import bravedex.svarochiapp.database.enitities.CustomScene_Table;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.database.enitities.GroupMap_Table;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.PlaceMap;
import bravedex.svarochiapp.database.enitities.PlaceMap_Table;
import bravedex.svarochiapp.database.enitities.Place_Table;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.database.enitities.Project_Table;
import bravedex.svarochiapp.database.enitities.Schedule;
import bravedex.svarochiapp.database.enitities.Schedule_Table;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset_Table;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.model.devices.PairedAndGroupLightListModel;
import bravedex.svarochiapp.model.devices.PairedAndSceneLightListModel;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;

import com.calterex.csrmesh2.GroupModelApi;
import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * DBFlow reads NAME and VERSION from this annotation; VERSION is the schema version DBFlow
 * compares with an installed database to decide whether to run its upgrade path.
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {
    public static final int VERSION = 47;
    public static final String NAME = "SvarochiDatabase";
    private static final String TAG = AppDatabase.class.getSimpleName();

    /**
     * Deletes every row of the twelve entity tables, one statement per table in the order shown,
     * with a log line before each step. It then resets the AUTOINCREMENT counters and logs row
     * counts through verifyDatabase. The statements do not run in one transaction, so an exception
     * part way leaves the later tables as they were.
     */
    public static void clearDatabase() {
        Log.e(TAG, "clearDatabase Project 1");
        SQLite.delete().from(Project.class).execute();
        Log.e(TAG, "clearDatabase AssociatedDevice 2");
        SQLite.delete().from(AssociatedDevice.class).execute();
        Log.e(TAG, "clearDatabase Place 3");
        SQLite.delete().from(Place.class).execute();
        Log.e(TAG, "clearDatabase PlaceMap 4");
        SQLite.delete().from(PlaceMap.class).execute();
        Log.e(TAG, "clearDatabase CustomScene 5");
        SQLite.delete().from(CustomScene.class).execute();
        Log.e(TAG, "clearDatabase CustomSceneDeviceData 6");
        SQLite.delete().from(CustomSceneDeviceData.class).execute();
        Log.e(TAG, "clearDatabase CustomGroup 7");
        SQLite.delete().from(CustomGroup.class).execute();
        Log.e(TAG, "clearDatabase GroupMap 8");
        SQLite.delete().from(GroupMap.class).execute();
        Log.e(TAG, "clearDatabase Schedule 9");
        SQLite.delete().from(Schedule.class).execute();
        Log.e(TAG, "clearDatabase CustomEffect 10");
        SQLite.delete().from(CustomEffect.class).execute();
        Log.e(TAG, "clearDatabase SmartSwitchPreset 10A");
        SQLite.delete().from(SmartSwitchPreset.class).execute();
        Log.e(TAG, "clearDatabase CircadianEffect 10B");
        SQLite.delete().from(CircadianEffect.class).execute();
        Log.e(TAG, "clearDatabase sqlite_sequence 11");
        // Emptying sqlite_sequence resets SQLite's AUTOINCREMENT high-water marks, so keys handed
        // out after the clear start from 1 again instead of continuing past the deleted rows.
        FlowManager.getDatabase(AppDatabase.class).getHelper().getDatabase().execSQL("DELETE FROM sqlite_sequence");
        Log.e(TAG, "clearDatabase 12");
        // After the deletes every count it logs should be 0; it only logs and checks nothing.
        verifyDatabase();
    }

    /**
     * Opens the database again after disconnect().
     */
    public static void connect() {
        FlowManager.getDatabase(AppDatabase.class).getWritableDatabase();
    }

    /**
     * Every preset of one switch in one room of one project is deleted; all three ids must match,
     * so presets stored for the same switch under another room or project stay.
     */
    public static void deleteAllPresetFromRemote(int switchId, int roomId, int projectId) {
        SQLite.delete().from(SmartSwitchPreset.class)
                .where(SmartSwitchPreset_Table.switchId.eq(switchId))
                .and(SmartSwitchPreset_Table.roomId.eq(roomId))
                .and(SmartSwitchPreset_Table.projectId.eq(projectId))
                .execute();
    }

    /**
     * Looks up the device ids mapped to the place in PlaceMap and deletes the AssociatedDevice
     * rows with those ids, whatever placeID those rows hold. It reads PlaceMap, so it finds ids
     * only while the place's PlaceMap rows still exist.
     */
    public static void deleteAssociatedDevicesForPlaceId(int placeId) {
        // Delete Associated Devices from Database
        List<Integer> deviceIds = new ArrayList<>();
        List<PlaceMap> placeMaps = SQLite.select(PlaceMap_Table.ALL_COLUMN_PROPERTIES).from(PlaceMap.class).where(PlaceMap_Table.placeId.eq(placeId)).queryList();
        for (PlaceMap placeMap : placeMaps) {
            deviceIds.add(placeMap.getDeviceId());
        }
        SQLite.delete().from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.in(deviceIds)).execute();
    }

    /**
     * Keeps one device row per uuid, the one saved last, and deletes the others. A restore that
     * does not clear the database first can store a device again under another device id. Rows
     * without a uuid are left as they are.
     */
    public static void deleteExtraUUIDs() {
        // Sorted by sno descending, so for each uuid the first row met, which is the one kept, has
        // the highest sno.
        List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).orderBy(AssociatedDevice_Table.sno, false).queryList();
        List<String> uuids = new ArrayList<>();
        for (AssociatedDevice associatedDevice : associatedDevices) {
            if (TextUtils.isEmpty(associatedDevice.getUuid())) {
                continue;
            }
            // A row whose uuid was already seen has a lower sno than the kept one and is deleted
            // at once through the model's own delete().
            if (uuids.contains(associatedDevice.getUuid())) {
                associatedDevice.delete();
            } else {
                uuids.add(associatedDevice.getUuid());
            }
        }
    }

    /**
     * Removes a place and everything tied to it, dependents first: per-device scene state, effects
     * and device rows, then group scene state, scene rows, group memberships, groups, place
     * memberships, the place row, its schedules, switch presets and circadian effects. Device ids
     * come from PlaceMap, so a device whose placeID names this place but which has no PlaceMap row
     * is not removed by the first loop. Any exception is printed and swallowed, so the caller is
     * not told, and deletes that already ran stay done.
     */
    public static void deletePlaceDatabase(int placeId) {
        try {
            List<PlaceMap> placeMaps = SQLite.select(PlaceMap_Table.ALL_COLUMN_PROPERTIES).from(PlaceMap.class).where(PlaceMap_Table.placeId.eq(placeId)).queryList();
            for (PlaceMap placeMap : placeMaps) {
                // CustomSceneDeviceData is queried by device id only, so the device's stored state
                // is removed in every place, not just this one.
                SQLite.delete(CustomSceneDeviceData.class).where(CustomSceneDeviceData_Table.deviceId.eq(placeMap.getDeviceId())).execute();
                // Custom effects are removed only where device and place both match; the device
                // row itself goes on the next line.
                removeCustomEffectsForDeviceAtPlaceId(placeMap.getDeviceId(), placeId);
                SQLite.delete().from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(placeMap.getDeviceId())).execute();
            }
            // Groups are listed while their rows still exist, so their stored state can be found
            // by group id.
            List<CustomGroup> customGroups = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).where(CustomGroup_Table.placeId.eq(placeId)).queryList();
            for (CustomGroup customGroup : customGroups) {
                // Group state is kept in CustomSceneDeviceData with the group id in its deviceId
                // column, so the same kind of delete as for devices removes it.
                SQLite.delete(CustomSceneDeviceData.class).where(CustomSceneDeviceData_Table.deviceId.eq(customGroup.getGroupId())).execute();
            }
            // All scene rows of the place go in one statement, whatever device or group each row
            // points at.
            SQLite.delete(CustomScene.class).where(CustomScene_Table.placeId.eq(placeId)).execute();
            customGroups = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).where(CustomGroup_Table.placeId.eq(placeId)).queryList();
            for (CustomGroup group : customGroups) {
                // Memberships are deleted by group id before the groups, while the groups can
                // still be listed by placeId.
                SQLite.delete(GroupMap.class).where(GroupMap_Table.groupId.eq(group.getGroupId())).execute();
            }
            SQLite.delete(CustomGroup.class).where(CustomGroup_Table.placeId.eq(placeId)).execute();
            SQLite.delete(PlaceMap.class).where(PlaceMap_Table.placeId.eq(placeId)).execute();
            deleteAssociatedDevicesForPlaceId(placeId);
            SQLite.delete(Place.class).where(Place_Table.placeId.eq(placeId)).execute();
            // Schedules are matched on roomId, which is compared with the place id here.
            SQLite.delete(Schedule.class).where(Schedule_Table.roomId.eq(placeId)).execute();
            SQLite.delete().from(SmartSwitchPreset.class).where(SmartSwitchPreset_Table.roomId.eq(placeId)).execute();
            SQLite.delete().from(CircadianEffect.class).where(CircadianEffect_Table.placeId.eq(placeId)).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deletePresetFromRemote(int switchId, int roomId, int projectId, String presetSeq) {
        SQLite.delete().from(SmartSwitchPreset.class)
                .where(SmartSwitchPreset_Table.switchId.eq(switchId))
                .and(SmartSwitchPreset_Table.roomId.eq(roomId))
                .and(SmartSwitchPreset_Table.projectId.eq(projectId))
                .and(SmartSwitchPreset_Table.presetSeq.eq(presetSeq))
                .execute();
    }

    /**
     * Deletes each place of the project through deletePlaceDatabase, then the project row by id.
     * deletePlaceDatabase catches its own exceptions, so a failure inside one place does not stop
     * the next place or the project delete; only an exception from the place query here skips the
     * project delete.
     */
    public static void deleteProjectDatabase(int projectId) {
        try {
            List<Place> places = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).where(Place_Table.projectId.eq(projectId)).queryList();
            for (Place place : places) {
                deletePlaceDatabase(place.getPlaceId());
            }
            SQLite.delete(Project.class).where(Project_Table.id.eq(projectId)).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the database connection. A query made afterwards opens it again, as connect() does.
     */
    public static void disconnect() {
        FlowManager.getDatabase(AppDatabase.class).close();
    }

    /**
     * Draws a device id above 32768 and below 65535 that is not in exclusiveIdList. The list must
     * hold distinct ids sorted ascending, as getExclusiveDeviceIds returns them, and hold fewer
     * than 32768 entries, because Random.nextInt throws IllegalArgumentException for a bound of
     * zero or less. A free draw inside the bounds is returned at once; otherwise the walk below
     * shifts it, and if the shifted value still fails, the method calls itself for a new draw with
     * no limit on retries.
     */
    public static int generateRandomDeviceId(List<Integer> exclusiveIdList) {
        Log.e(TAG, "DeviceId exclusive: " + exclusiveIdList.toString());
        Random random = new Random();
        int maxIDsLimit = 32768;
        // The draw is 32768 plus 0 up to 32767 minus the list size, so with 10 stored ids it falls
        // in 32768..65525. A draw of exactly 32768 fails the strict lower bound below even when it
        // is free.
        int newDeviceID = maxIDsLimit + random.nextInt(maxIDsLimit - exclusiveIdList.size());
        Log.e(TAG, "NewDeviceId: " + newDeviceID + " Size: " + exclusiveIdList.size());
        if (!exclusiveIdList.contains(newDeviceID)) {
            if (newDeviceID > maxIDsLimit && newDeviceID < 65535) {
                Log.e(TAG, "Fresh random value: " + newDeviceID);
                return newDeviceID;
            }
        }
        // Refresh random value
        for (Integer number : exclusiveIdList) {
            if (newDeviceID < number) {
                break;
            }
            newDeviceID = newDeviceID + 1;
        }
        Log.e(TAG, "Refresh random value: " + newDeviceID);
        // The shifted value can still be taken when ids repeat or are out of order, and can sit on
        // a bound: 32768 stays 32768 when no stored id is at or below it, and the largest draw
        // plus one step per id reaches 65535. Each of these goes to a fresh draw.
        if (!exclusiveIdList.contains(newDeviceID) && newDeviceID > maxIDsLimit && newDeviceID < 65535) {
            Log.e(TAG, "Final random value after refresh: " + newDeviceID);
        } else {
            Log.e(TAG, "Already exist " + newDeviceID + " @" + exclusiveIdList.indexOf(newDeviceID));
            // The inner call gets the same list and a new Random, and its result is returned
            // unchanged.
            int regeneratedId = generateRandomDeviceId(exclusiveIdList);
            Log.e(TAG, "Generating again random Device id for " + newDeviceID);
            return regeneratedId;
        }
        return newDeviceID;
    }


    /**
     * Reads all stored device ids ascending and makes a single draw r from 0 to 32767 minus their
     * count, then shifts 32768 + r up by one for each stored id at or below it. For distinct ids
     * that are all at least 32768 this yields the r-th unused id counted from 32768. Example:
     * stored 32768, 32769 and 40000 with r = 0 gives 32769, then 32770, which is below 40000, so
     * 32770. The result never exceeds 65535, since at most one step is added per stored id.
     */
    public static int generateRandomDeviceIdWithExistingExclusion() {
        List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).orderBy(AssociatedDevice_Table.deviceId, true).queryList();
        int[] exclusiveNumbers = new int[0];
        // No devices leaves the array empty, so the draw covers the whole 32768 values and no
        // shifting happens.
        if (associatedDevices != null && associatedDevices.size() > 0) {
            exclusiveNumbers = new int[associatedDevices.size()];
            for (int i = 0; i < associatedDevices.size(); i++) {
                exclusiveNumbers[i] = associatedDevices.get(i).getDeviceId();
            }
        }
        Random random = new Random();
        int min = 32768;
        int newDeviceID = min + random.nextInt(32768 - exclusiveNumbers.length);

        for (int i : exclusiveNumbers) {
            if (newDeviceID < i) {
                break;
            }
            newDeviceID = newDeviceID + 1;
        }
        Log.e(TAG, "DeviceId exclusive: " + Arrays.toString(exclusiveNumbers));
        Log.e(TAG, "NewDeviceId: " + newDeviceID + " Size: " + exclusiveNumbers.length);
        return newDeviceID;
    }

    /**
     * Same scheme as generateRandomDeviceId for group ids from 1 to 32767, with the same
     * preconditions on the list: distinct ids, ascending order as getExclusiveGroupIds returns
     * them, fewer than 32768 entries. Example: stored ids 1, 2 and 5 with a draw of 1: the walk
     * gives 2, then 3, stops at 5, and returns 3.
     */
    public static int generateRandomGroupId(List<Integer> exclusiveIdList) {
        Log.e(TAG, "GroupId exclusive: " + exclusiveIdList.toString());
        Random random = new Random();
        int min = 1, max = 32768;
        // The draw spans 1 to 32768 minus the list size; with an empty list the top value 32768
        // can come up and is rejected by the exclusive upper bound, leading to a new draw.
        int newGroupId = min + random.nextInt(max - exclusiveIdList.size());
        final int lowEnd = 0;
        final int highEnd = 32768;
        Log.e(TAG, "NewGroupId: " + newGroupId + " Size: " + exclusiveIdList.size());
        if (!exclusiveIdList.contains(newGroupId)) {
            if (newGroupId > lowEnd && newGroupId < highEnd) {
                Log.e(TAG, "Fresh random value: " + newGroupId);
                return newGroupId;
            }
        }
        // Same upward walk as for device ids; the list must be ascending for the early break to be
        // correct.
        for (Integer number : exclusiveIdList) {
            if (newGroupId < number) {
                break;
            }
            newGroupId = newGroupId + 1;
        }
        Log.e(TAG, "Refresh random value: " + newGroupId);
        if (!exclusiveIdList.contains(newGroupId) && newGroupId > lowEnd && newGroupId < highEnd) {
            Log.e(TAG, "Final random value after refresh: " + newGroupId);
        } else {
            Log.e(TAG, "Already exist " + newGroupId + " @" + exclusiveIdList.indexOf(newGroupId));
            int regeneratedId = generateRandomGroupId(exclusiveIdList);
            Log.e(TAG, "Generating again random Group id for " + newGroupId);
            return regeneratedId;
        }
        return newGroupId;
    }

    /**
     * Same scheme for scene ids from 1 to 65533. getExclusiveSceneIds returns one entry per scene
     * row, so an id shared by several rows repeats; each copy counts toward the list size and adds
     * a step in the walk. Example: stored 4 and 4 with a draw of 4: the walk gives 5, then 6, and
     * 6 is returned.
     */
    public static int generateRandomSceneId(List<Integer> exclusiveIdList) {
        Log.e(TAG, "SceneId exclusive: " + exclusiveIdList.toString());
        Random random = new Random();
        int min = 1, max = 65534;
        // The draw spans 1 to 65534 minus the list size; 65534 itself is rejected by the exclusive
        // upper bound below.
        int newSceneId = min + random.nextInt(max - exclusiveIdList.size());
        final int lowEnd = 0;
        final int highEnd = 65534;
        Log.e(TAG, "NewSceneId: " + newSceneId + " Size: " + exclusiveIdList.size());
        if (!exclusiveIdList.contains(newSceneId)) {
            if (newSceneId > lowEnd && newSceneId < highEnd) {
                Log.e(TAG, "Fresh random value: " + newSceneId);
                return newSceneId;
            }
        }
        for (Integer number : exclusiveIdList) {
            if (newSceneId < number) {
                break;
            }
            newSceneId = newSceneId + 1;
        }
        Log.e(TAG, "Refresh random value: " + newSceneId);
        if (!exclusiveIdList.contains(newSceneId) && newSceneId > lowEnd && newSceneId < highEnd) {
            Log.e(TAG, "Final random value after refresh: " + newSceneId);
        } else {
            Log.e(TAG, "Already exist " + newSceneId + " @" + exclusiveIdList.indexOf(newSceneId));
            int regeneratedId = generateRandomSceneId(exclusiveIdList);
            Log.e(TAG, "Generating again random Scene id for " + newSceneId);
            return regeneratedId;
        }
        return newSceneId;
    }

    public static List<AssociatedDevice> get1010PlusAssociatedRGBDevicesForPlaceId(int placeId) {
        // All four conditions must hold: this place, chipModelType "1010", chipModelCategory
        // "plus" and type 2.
        List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.placeID.eq(placeId)).and(AssociatedDevice_Table.chipModelType.eq("1010")).and(AssociatedDevice_Table.chipModelCategory.eq("plus")).and(AssociatedDevice_Table.type.eq(2)).queryList();
        if (associatedDevices == null)
            associatedDevices = new ArrayList<>();
        return associatedDevices;
    }

    public static List<AssociatedDevice> get1024AssociatedDevicesForPlace(int placeID) {
        // Any type counts here, as long as the place and chipModelType "1024" match.
        List<AssociatedDevice> devices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.placeID.eq(placeID)).and(AssociatedDevice_Table.chipModelType.eq("1024")).queryList();
        if (devices == null)
            devices = new ArrayList<>();
        return devices;
    }

    public static List<AssociatedDevice> get1024AssociatedRGBDevicesForPlaceId(int placeId) {
        List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.placeID.eq(placeId)).and(AssociatedDevice_Table.chipModelType.eq("1024")).and(AssociatedDevice_Table.type.eq(2)).queryList();
        if (associatedDevices == null)
            associatedDevices = new ArrayList<>();
        return associatedDevices;
    }

    public static List<ScanDevice> get1024AssociatedScannedDevicesForPlace(int placeId) {
        List<ScanDevice> scanDevices = new ArrayList<>();
        // Same filter as get1024AssociatedDevicesForPlace; each row is converted with
        // AssociatedDevice.getScanDevice and null rows are skipped.
        List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.placeID.eq(placeId)).and(AssociatedDevice_Table.chipModelType.eq("1024")).queryList();
        for (AssociatedDevice associatedDevice : associatedDevices) {
            if (associatedDevice != null) {
                ScanDevice sDevice = AssociatedDevice.getScanDevice(associatedDevice);
                scanDevices.add(sDevice);
            }
        }
        return scanDevices;
    }

    /**
     * Keeps only the place's groups with at least one member that passes is1024TypeLightOnly,
     * removing the others from the list in place. Null entries are kept. Each member costs one
     * query, and the member scan stops at the first match.
     */
    public static List<CustomGroup> get1024DeviceTypeGroupsForPlace(int placeID) {
        List<CustomGroup> groups = getGroupsForPlace(placeID);
        for (int index = 0; index < groups.size(); index++) {
            CustomGroup customGroup = groups.get(index);
            if (customGroup != null) {
                List<GroupMap> groupMapList = getLightsInGroup(customGroup.getGroupId());
                boolean have1024TypeLight = false;
                for (GroupMap groupMap : groupMapList) {
                    if (is1024TypeLightOnly(groupMap.getDeviceId())) {
                        have1024TypeLight = true;
                        break;
                    }
                }
                if (!have1024TypeLight) {
                    // After remove the next group moves into this index, so index is stepped back
                    // to examine that group on the next pass.
                    groups.remove(index);
                    index--;
                }
            }
        }
        return groups;
    }

    public static List<AssociatedDevice> get1024OrPlusAssociatedRGBDevicesForPlaceId(int placeId) {
        // Type 2 must hold for every row, while chipModelType "1024" or chipModelCategory "plus"
        // is enough, so a 1024 device of any category and a plus device of any chip type both
        // match. The ids are written into the SQL text as quoted values.
        String sql = "Select * from AssociatedDevice where placeID = '" + placeId + "' and type = '2' and (chipModelType = '1024' or chipModelCategory = 'plus')";
        StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
        query.execute();
        List<AssociatedDevice> associatedDevices = query.queryList();
        if (associatedDevices == null)
            associatedDevices = new ArrayList<>();
        return associatedDevices;
    }

    public static List<ScanDevice> get1024OrPlusAssociatedScannedDevicesForPlace(int placeId) {
        List<ScanDevice> scanDevices = new ArrayList<>();
        // Same or-condition without the type filter; rows are converted to ScanDevice and null
        // rows skipped.
        String sql = "Select * from AssociatedDevice where placeID = '" + placeId + "' and (chipModelType = '1024' or chipModelCategory = 'plus')";
        StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
        query.execute();
        List<AssociatedDevice> associatedDevices = query.queryList();
        for (AssociatedDevice associatedDevice : associatedDevices) {
            if (associatedDevice != null) {
                ScanDevice sDevice = AssociatedDevice.getScanDevice(associatedDevice);
                scanDevices.add(sDevice);
            }
        }
        return scanDevices;
    }

    /**
     * As get1024DeviceTypeGroupsForPlace but with is1024OrPlusTypeLightOnly, so a group also stays
     * when its only qualifying member is a plus device.
     */
    public static List<CustomGroup> get1024OrPlusDeviceTypeGroupsForPlace(int placeID) {
        List<CustomGroup> groups = getGroupsForPlace(placeID);
        for (int index = 0; index < groups.size(); index++) {
            CustomGroup customGroup = groups.get(index);
            if (customGroup != null) {
                List<GroupMap> groupMapList = getLightsInGroup(customGroup.getGroupId());
                boolean have1024OrPlusTypeLight = false;
                for (GroupMap groupMap : groupMapList) {
                    if (is1024OrPlusTypeLightOnly(groupMap.getDeviceId())) {
                        have1024OrPlusTypeLight = true;
                        break;
                    }
                }
                if (!have1024OrPlusTypeLight) {
                    groups.remove(index);
                    index--;
                }
            }
        }
        return groups;
    }

    /**
     * Unlike the filters above, a group is kept only when every member is a type 2 device that is
     * 1024 or plus; a group with no members is left out because the check returns false for it.
     */
    public static List<CustomGroup> get1024OrPlusRGBLightGroupsForPlace(int placeID) {
        List<CustomGroup> customGroups = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).where(CustomGroup_Table.placeId.eq(placeID)).queryList();
        List<CustomGroup> groups = new ArrayList<>();
        for (CustomGroup group : customGroups) {
            if (isChipModel1024OrPlusAllRGBLightsInGroup(group)) {
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * Every member must be a type 2 device with chip type 1024; empty groups are left out.
     */
    public static List<CustomGroup> get1024RGBLightGroupsForPlace(int placeID) {
        List<CustomGroup> customGroups = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).where(CustomGroup_Table.placeId.eq(placeID)).queryList();
        List<CustomGroup> groups = new ArrayList<>();
        for (CustomGroup group : customGroups) {
            if (isChipModel1024AllRGBLightsInGroup(group)) {
                groups.add(group);
            }
        }
        return groups;
    }

    public static List<AssociatedDevice> getAssociatedDevices() {
        List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).queryList();
        if (associatedDevices == null)
            associatedDevices = new ArrayList<>();
        return associatedDevices;
    }

    public static List<AssociatedDevice> getAssociatedDevicesForDeviceId(int deviceId) {
        List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(deviceId)).queryList();
        if (associatedDevices == null)
            associatedDevices = new ArrayList<>();
        return associatedDevices;
    }

    /**
     * Lists the devices mapped to the place in PlaceMap as ScanDevice objects and repairs each row
     * on the way: placeID is set to this place, and a missing chipModelCategory is filled in from
     * chipModelType and the uuid. A row is written back only when one of these applies. The
     * PlaceMap mapping, not the placeID column, decides which devices belong to the place.
     */
    public static List<ScanDevice> getAssociatedDevicesForPlace(int placeID) {
        List<PlaceMap> placeMaps = SQLite.select(PlaceMap_Table.ALL_COLUMN_PROPERTIES).from(PlaceMap.class).where(PlaceMap_Table.placeId.eq(placeID)).queryList();
        String deviceIds = "";
        for (PlaceMap placeMap : placeMaps) {
            // Example: PlaceMap device ids 12, 40 and 7 build "12,40,7," and the trailing comma is
            // cut below, giving "12,40,7" for the IN list.
            deviceIds = deviceIds + placeMap.getDeviceId() + ",";
        }
        if (deviceIds.length() > 0)
            deviceIds = deviceIds.substring(0, deviceIds.length() - 1);

        String sql = "Select * from AssociatedDevice where deviceId in(" + deviceIds + ")";
        StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
        query.execute();
        List<AssociatedDevice> associatedDevices = query.queryList();

        List<ScanDevice> scanDevices = new ArrayList<>();
        for (AssociatedDevice associatedDevice : associatedDevices) {
            if (associatedDevice != null) {
                boolean isPlaceConsistent = true;
                // A device mapped here in PlaceMap but stored with another placeID is moved to
                // this place.
                if (associatedDevice.getPlaceID() != placeID) {
                    isPlaceConsistent = false;
                    associatedDevice.setPlaceID(placeID);
                }
                // The category counts as missing when empty or the literal text "null", and is
                // derived only when a chip type is present. A chip type other than 1010, 1020 or
                // 1024 leaves the category as it is, but the row is still written back because the
                // flag was cleared.
                if ((TextUtils.isEmpty(associatedDevice.getChipModelCategory()) || associatedDevice.getChipModelCategory().equalsIgnoreCase("null")) && !TextUtils.isEmpty(associatedDevice.getChipModelType())) {
                    isPlaceConsistent = false;
                    // Concatenating with "" turns a null uuid into the text "null", so the
                    // endsWith checks below do not throw and simply fail.
                    String uuid = "" + associatedDevice.getUuid();
                    // A 1010 chip becomes "plus" when the uuid ends in one of the three listed
                    // suffixes, otherwise "normal"; 1020 always becomes "plus"; 1024 becomes
                    // "plus" for its own three suffixes, otherwise "prime". Example: chip type
                    // "1024", empty category and a uuid ending "49420102" is saved as "plus".
                    if (associatedDevice.getChipModelType().equalsIgnoreCase("1010")) {
                        if (uuid.endsWith("49421101") || uuid.endsWith("49421102") || uuid.endsWith("49421103")) {
                            associatedDevice.setChipModelCategory("plus");
                        } else {
                            associatedDevice.setChipModelCategory("normal");
                        }
                    } else if (associatedDevice.getChipModelType().equalsIgnoreCase("1020")) {
                        associatedDevice.setChipModelCategory("plus");
                    } else if (associatedDevice.getChipModelType().equalsIgnoreCase("1024")) {
                        if (uuid.endsWith("49420101") || uuid.endsWith("49420102") || uuid.endsWith("49420103")) {
                            associatedDevice.setChipModelCategory("plus");
                        } else {
                            associatedDevice.setChipModelCategory("prime");
                        }
                    }
                }
                // One update covers both repairs, so a row needing both is written once.
                if (!isPlaceConsistent) {
                    associatedDevice.update();
                }
                // Conversion happens after the repair, so the ScanDevice carries the corrected
                // place and category.
                ScanDevice sDevice = AssociatedDevice.getScanDevice(associatedDevice);
                scanDevices.add(sDevice);
            }
        }
        return scanDevices;
    }

    public static List<AssociatedDevice> getAssociatedDevicesForPlaceId(int placeId) {
        List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.placeID.eq(placeId)).queryList();
        if (associatedDevices == null)
            associatedDevices = new ArrayList<>();
        return associatedDevices;
    }

    public static List<AssociatedDevice> getAssociatedRGBDevicesForPlaceId(int placeId) {
        // Rows of the place with type 2, any chip model.
        List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.placeID.eq(placeId)).and(AssociatedDevice_Table.type.eq(2)).queryList();
        if (associatedDevices == null)
            associatedDevices = new ArrayList<>();
        return associatedDevices;
    }

    /**
     * Runs over the devices whose placeID is this place, so devices of other places are not
     * listed and keep their placeID.
     */
    public static List<AssociatedDevice> getAssociatedRemotesForPlaceWithOrWithoutFilter(int placeID, int excludedSwitch) {
        List<AssociatedDevice> associatedDevices = getAssociatedDevicesForPlaceId(placeID);
        List<AssociatedDevice> remotes = new ArrayList<>();
        for (AssociatedDevice associatedDevice : associatedDevices) {
            if (associatedDevice != null) {
                boolean isPlaceConsistent = true;
                if (associatedDevice.getPlaceID() != placeID) {
                    isPlaceConsistent = false;
                    associatedDevice.setPlaceID(placeID);
                }
                if (!isPlaceConsistent) {
                    associatedDevice.update();
                }
                // A row counts when its uuid ends in either of the two listed suffixes or its type
                // is 3 or 13; endsWith is called on getUuid() directly, so the uuid must not be
                // null here.
                if ((associatedDevice.getUuid().endsWith("49420304") || associatedDevice.getType() == 3) || (associatedDevice.getUuid().endsWith("49420314") || associatedDevice.getType() == 13)) {
                    // excludedSwitch drops one device id from the result; an id no device uses
                    // keeps every match.
                    if ((excludedSwitch != associatedDevice.getDeviceId())) {
                        remotes.add(associatedDevice);
                    }
                }
            }
        }
        return remotes;
    }

    /**
     * Removes from the given list itself the devices whose uuid passes isIBahnDeviceByUUID and
     * that match any listed uuid ending or type 3, 6, 7, 14, 10 or 13, and returns that same list.
     * Devices whose uuid fails that check stay whatever their type. The caller's list is changed,
     * not copied.
     */
    public static List<AssociatedDevice> getAssociatedSpecificTypeLightsOnly(List<AssociatedDevice> associatedDevices) {
        for (int index = 0; index < associatedDevices.size(); index++) {
            AssociatedDevice device = associatedDevices.get(index);
            if (AppDatabase.isIBahnDeviceByUUID(device.getUuid())) {
                if (device.getUuid().endsWith("49420304") || device.getType() == 3 || device.getUuid().endsWith("07") || device.getType() == 6
                        || device.getUuid().endsWith("08") || device.getType() == 7 || device.getUuid().endsWith("15") || device.getType() == 14
                        || device.getUuid().endsWith("11") || device.getType() == 10 || device.getUuid().endsWith("49420314") || device.getType() == 13) {
                    // index is stepped back so the element that moves into this slot after the
                    // removal is not skipped.
                    associatedDevices.remove(device);
                    index--;
                }
            }
        }
        return associatedDevices;
    }

    /**
     * Collects, in membership order, the members that have a device row with type 1, one query per
     * member; members without such a row are left out.
     */
    public static List<AssociatedDevice> getCCTDevicesAvailableInGroup(int groupId) {
        List<AssociatedDevice> deviceList = new ArrayList<>();
        List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(groupId);
        for (GroupMap groupMap : groupMapList) {
            AssociatedDevice device = AppDatabase.getCCTTypeLightByDeviceId(groupMap.getDeviceId());
            if (device != null) {
                deviceList.add(device);
            }
        }
        return deviceList;
    }

    public static List<CircadianEffect> getCircadianEffects() {
        return SQLite.select(CircadianEffect_Table.ALL_COLUMN_PROPERTIES).from(CircadianEffect.class).queryList();
    }

    public static List<CircadianEffect> getCircadianEffectsForDeviceAtPlaceId(int deviceID, int placeID) {
        return SQLite.select(CircadianEffect_Table.ALL_COLUMN_PROPERTIES).from(CircadianEffect.class).where(CircadianEffect_Table.deviceId.eq(deviceID)).and(CircadianEffect_Table.placeId.eq(placeID)).queryList();
    }

    public static List<CircadianEffect> getCircadianEffectsForPlaceId(int placeID) {
        return SQLite.select(CircadianEffect_Table.ALL_COLUMN_PROPERTIES).from(CircadianEffect.class).where(CircadianEffect_Table.placeId.eq(placeID)).queryList();
    }

    public static List<CircadianEffect> getCircadianEffectsOrderByEffectIdForDeviceAtPlaceId(int deviceID, int placeID) {
        // Sorted by effectIndex ascending, whereas the CustomEffect version below sorts by
        // effectId.
        return SQLite.select(CircadianEffect_Table.ALL_COLUMN_PROPERTIES).from(CircadianEffect.class).where(CircadianEffect_Table.deviceId.eq(deviceID)).and(CircadianEffect_Table.placeId.eq(placeID)).orderBy(OrderBy.fromProperty(CircadianEffect_Table.effectIndex).ascending()).queryList();
    }

    /**
     * Goes over every CustomSceneDeviceData row in the database, not only this place's, and for
     * each runs a raw query that returns the device only when it is also mapped to the place in
     * PlaceMap. A device with several state rows is added once per row, and rows whose id belongs
     * to no device of the place add nothing. One query runs per state row.
     */
    public static List<AssociatedDevice> getControlledPairedLights(int placeID) {
        List<AssociatedDevice> pairedDevices = new ArrayList<>();
        List<CustomSceneDeviceData> deviceDataList = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES).from(CustomSceneDeviceData.class).queryList();
        for (int index = 0; index < deviceDataList.size(); index++) {
            CustomSceneDeviceData deviceData = deviceDataList.get(index);
            // The subquery restricts the match to device ids listed in PlaceMap for placeID; the
            // AssociatedDevice placeID column is not consulted.
            String sql = "Select * from AssociatedDevice where deviceId = " + deviceData.getDeviceId() + " and deviceId in (Select deviceId from PlaceMap where placeId =" + placeID + ")";
            List<AssociatedDevice> devices = new StringQuery<>(AssociatedDevice.class, sql).queryList();
            if (devices.size() > 0) {
                pairedDevices.add(devices.get(0));
            }
        }
        return pairedDevices;
    }

    public static CustomSceneDeviceData getCurrentControlState(int deviceId) {
        // First state row for the id, or null when there is none; the same column also holds group
        // ids, as removeGroupFromSceneAfterDelete shows.
        return SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES).from(CustomSceneDeviceData.class).where(CustomSceneDeviceData_Table.deviceId.eq(deviceId)).querySingle();
    }

    public static List<CustomEffect> getCustomEffects() {
        return SQLite.select(CustomEffect_Table.ALL_COLUMN_PROPERTIES).from(CustomEffect.class).queryList();
    }

    public static List<CustomEffect> getCustomEffectsForDeviceAtPlaceId(int deviceID, int placeID) {
        return SQLite.select(CustomEffect_Table.ALL_COLUMN_PROPERTIES).from(CustomEffect.class).where(CustomEffect_Table.deviceId.eq(deviceID)).and(CustomEffect_Table.placeId.eq(placeID)).queryList();
    }

    public static List<CustomEffect> getCustomEffectsForPlaceId(int placeID) {
        return SQLite.select(CustomEffect_Table.ALL_COLUMN_PROPERTIES).from(CustomEffect.class).where(CustomEffect_Table.placeId.eq(placeID)).queryList();
    }

    public static List<CustomEffect> getCustomEffectsOrderByEffectIdForDeviceAtPlaceId(int deviceID, int placeID) {
        // Sorted by effectId ascending, so effects come back in id order.
        return SQLite.select(CustomEffect_Table.ALL_COLUMN_PROPERTIES).from(CustomEffect.class).where(CustomEffect_Table.deviceId.eq(deviceID)).and(CustomEffect_Table.placeId.eq(placeID)).orderBy(OrderBy.fromProperty(CustomEffect_Table.effectId).ascending()).queryList();
    }

    /**
     * Uses the same member test as get1024DeviceTypeGroupsForPlace (is1024TypeLightOnly), so the
     * two return the same groups.
     */
    public static List<CustomGroup> getDeviceTypeGroupsForPlace(int placeID) {
        List<CustomGroup> groups = getGroupsForPlace(placeID);
        for (int index = 0; index < groups.size(); index++) {
            CustomGroup customGroup = groups.get(index);
            if (customGroup != null) {
                List<GroupMap> groupMapList = getLightsInGroup(customGroup.getGroupId());
                boolean haveTypeLight = false;
                for (GroupMap groupMap : groupMapList) {
                    if (AppDatabase.is1024TypeLightOnly(groupMap.getDeviceId())) {
                        haveTypeLight = true;
                        break;
                    }
                }
                if (!haveTypeLight) {
                    groups.remove(index);
                    index--;
                }
            }
        }
        return groups;
    }

    /**
     * Device ids of all stored devices, ascending; this is the sorted order the walk in
     * generateRandomDeviceId relies on.
     */
    public static List<Integer> getExclusiveDeviceIds() {
        List<Integer> exclusiveNumberList = new ArrayList<>();
        List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).orderBy(AssociatedDevice_Table.deviceId, true).queryList();
        if (associatedDevices != null && associatedDevices.size() > 0) {
            for (int i = 0; i < associatedDevices.size(); i++) {
                exclusiveNumberList.add(associatedDevices.get(i).getDeviceId());
            }
        }
        return exclusiveNumberList;
    }

    /**
     * Group ids ascending, in the order generateRandomGroupId's walk relies on.
     */
    public static List<Integer> getExclusiveGroupIds() {
        List<Integer> exclusiveGroupIdList = new ArrayList<>();

        List<CustomGroup> customGroups = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).orderBy(CustomGroup_Table.groupId, true).queryList();
        if (customGroups != null && customGroups.size() > 0) {
            for (int i = 0; i < customGroups.size(); i++) {
                exclusiveGroupIdList.add(customGroups.get(i).getGroupId());
            }
        }
        return exclusiveGroupIdList;
    }

    /**
     * One entry per scene row, ascending, so a scene id shared by several rows appears several
     * times.
     */
    public static List<Integer> getExclusiveSceneIds() {
        List<Integer> exclusiveSceneIdList = new ArrayList<>();

        List<CustomScene> customScenes = SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class).orderBy(CustomScene_Table.sceneId, true).queryList();
        if (customScenes != null && customScenes.size() > 0) {
            for (int i = 0; i < customScenes.size(); i++) {
                exclusiveSceneIdList.add(customScenes.get(i).getSceneId());
            }
        }
        return exclusiveSceneIdList;
    }

    /**
     * Starts at 14 and takes the lowest member type, skipping types 3, 6, 7, 10, 13 and 14.
     * Returns 14 for groupId 0 or when no member counts. In a mixed group, 4 counts as 1 and 5
     * as 0 before the comparison. For example, members 2 and 4 give 1 in either order.
     */
    public static int getGroupTypeInHcf(int groupId) {
        int hcf = 14;
        if (groupId != 0) {
            List<GroupMap> groupMaps = AppDatabase.getLightsInGroup(groupId);
            // Computed once before the loop, so the 4 and 5 remapping below applies to every
            // member alike.
            boolean isHavingMultipleLight = AppDatabase.isGroupHavingMultipleLights(groupId);

            for (GroupMap groupMap : groupMaps) {
                AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(groupMap.getDeviceId())).querySingle();
                if (device != null) {
                    Log.e(TAG, "getHcf hcf: " + hcf + " device.getType(): " + device.getType());
                    // HCF
                    if (isHavingMultipleLight && device.getType() == 4)
                        device.setType(1);
                    if (isHavingMultipleLight && device.getType() == 5)
                        device.setType(0);
                    // Types 3, 6, 7, 14, 10 and 13 never lower the result, so a group holding only
                    // such members stays at 14.
                    if (hcf > device.getType() && device.getType() != 3 && device.getType() != 6 && device.getType() != 7 && device.getType() != 14 && device.getType() != 10 && device.getType() != 13) {
                        if (isHavingMultipleLight) {
                            if (device.getType() == 4)
                                device.setType(1);
                            if (device.getType() == 5)
                                device.setType(0);
                            hcf = device.getType();
                        } else {
                            hcf = device.getType();
                        }
                    }
                }
            }
        }
        return hcf;
    }

    /**
     * Returns the lowest type among the group's members that have a device row, starting at 14, so
     * groupId 0 or no such member gives 14. Unlike getGroupTypeInHcf no type is skipped, so a
     * member of type 3 or 13 can lower it. In a mixed group 4 is read as 1 and 5 as 0 first.
     * Example: types 5 and 13 are not mixed, 13 being skipped by isGroupHavingMultipleLights, so
     * the result is 5; types 2 and 5 are mixed, 5 reads as 0, and the result is 0.
     */
    public static int getHcf(int group_id) {
        int hcf = 14;
        if (group_id != 0) {
            List<GroupMap> groupMaps = AppDatabase.getLightsInGroup(group_id);
            boolean isHavingMultipleLight = AppDatabase.isGroupHavingMultipleLights(group_id);

            for (GroupMap groupMap : groupMaps) {
                AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(groupMap.getDeviceId())).querySingle();
                if (device != null) {
                    Log.e(TAG, "getHcf hcf: " + hcf + " device.getType(): " + device.getType());
                    // HCF
                    if (isHavingMultipleLight) {
                        if (device.getType() == 4)
                            device.setType(1);
                        if (device.getType() == 5)
                            device.setType(0);
                    }
                    // A member with a type above the current value, or above 14, leaves the result
                    // unchanged.
                    if (hcf > device.getType()) {
                        hcf = device.getType();
                    }
                }
            }
        }
        return hcf;
    }

    /**
     * Returns the highest type among the group's members that have a device row, starting at 0, so
     * groupId 0, no members, or members all of type 0 or below give 0. Example: types 1, 2 and 13
     * give 13.
     */
    public static int getLcm(int group_id) {
        int lcm = 0; //lcm = Lowest Common Multiple
        if (group_id != 0) {
            List<GroupMap> groupMapList = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).where(GroupMap_Table.groupId.eq(group_id)).queryList();
            for (GroupMap groupMap : groupMapList) {
                AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(groupMap.getDeviceId())).querySingle();
                // LCM
                if (device != null) {
                    if (lcm < device.getType())
                        lcm = device.getType();
                }
            }
        }
        return lcm;
    }

    public static List<CustomSceneDeviceData> getLightSettingsWithCustomSceneForDevice(int deviceID) {
        return SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES).from(CustomSceneDeviceData.class).where(CustomSceneDeviceData_Table.deviceId.eq(deviceID)).queryList();
    }

    /**
     * Keeps the place's groups with at least one member passing isLightOnly (type -1, 0, 1, 2, 4
     * or 5), removing the others in place as above.
     */
    public static List<CustomGroup> getLightTypeGroupsForPlace(int placeID) {
        List<CustomGroup> groups = getGroupsForPlace(placeID);
        for (int index = 0; index < groups.size(); index++) {
            CustomGroup customGroup = groups.get(index);
            if (customGroup != null) {
                List<GroupMap> groupMapList = getLightsInGroup(customGroup.getGroupId());
                boolean haveLightTypeDevice = false;
                for (GroupMap groupMap : groupMapList) {
                    if (AppDatabase.isLightOnly(groupMap.getDeviceId())) {
                        haveLightTypeDevice = true;
                        break;
                    }
                }
                if (!haveLightTypeDevice) {
                    groups.remove(index);
                    index--;
                }
            }
        }
        return groups;
    }

    /**
     * Builds the light and group list for one scene at a place. Scene rows are paired first with
     * matching lights, then with matching groups; after that, when Preferences.isSlaveUser() is
     * false, the remaining lights and groups follow unpaired. A null scene or sceneId -1 gives an
     * empty list, and when no light is left after getLightsWithFilter a toast is shown and the
     * list stays empty even if the place has groups.
     */
    public static List<PairedAndSceneLightListModel> getLightsAndGroupsForScene(Context context, CustomScene selectedScene, int placeID) {
        List<PairedAndSceneLightListModel> controlledAndScenePairedLightList = new ArrayList<>();
        if (selectedScene != null && selectedScene.getSceneId() != -1) {
            List<AssociatedDevice> associatedDevices = getAssociatedDevicesForPlaceId(placeID);
            // One row per member of the scene at its own place, matched by sceneId and the scene's
            // placeId.
            List<CustomScene> scenes = getScenesBySceneAndPlaceId(selectedScene);
            List<CustomGroup> groups = getLightTypeGroupsForPlace(placeID);
            // getLightsWithFilter removes entries from associatedDevices and returns that same
            // list, so both names refer to one list from here on.
            List<AssociatedDevice> pairedDevices = AppDatabase.getLightsWithFilter(associatedDevices);
            if (pairedDevices != null && pairedDevices.size() > 0) {
                if (scenes != null && scenes.size() > 0) {
                    for (int index = 0; index < scenes.size(); index++) {
                        CustomScene scene = scenes.get(index);
                        boolean isRunning = false;
                        for (int index2 = 0; index2 < pairedDevices.size(); index2++) {
                            AssociatedDevice device = pairedDevices.get(index2);
                            if (device.getDeviceId() == scene.getDeviceId()) {
                                isRunning = true;
                                controlledAndScenePairedLightList.add(new PairedAndSceneLightListModel(device, scene));
                                // A paired light is removed so it is matched at most once and only
                                // lights outside the scene are left for the unpaired pass below. A
                                // scene row whose deviceId matches no remaining light only logs.
                                pairedDevices.remove(index2);
                                break;
                            }
                        }
                        if (!isRunning) {
                            Log.e(TAG, "Is in controlled lights but not scene light");
                        }
                    }
                    for (int index = 0; index < scenes.size(); index++) {
                        CustomScene scene = scenes.get(index);
                        boolean isInGroup = false;
                        for (int index1 = 0; index1 < groups.size(); index1++) {
                            CustomGroup group = groups.get(index1);
                            if (group.getGroupId() == scene.getGroupId()) {
                                isInGroup = true;
                                controlledAndScenePairedLightList.add(new PairedAndSceneLightListModel(group, scene));
                                // A paired group is removed for the same reasons, so each group
                                // appears once and only groups outside the scene remain.
                                groups.remove(index1);
                                break;
                            }
                        }
                        if (!isInGroup) {
                            Log.e(TAG, "Is in groups list but not part of scene");
                        }
                    }
                    // Users for whom isSlaveUser() is true see only the entries already paired
                    // with the scene.
                    if (!Preferences.getInstance(context).isSlaveUser()) {
                        for (int index1 = 0; index1 < pairedDevices.size(); index1++) {
                            AssociatedDevice pairedDevice = pairedDevices.get(index1);
                            {
                                controlledAndScenePairedLightList.add(new PairedAndSceneLightListModel(pairedDevice));
                            }
                        }
                        for (int index2 = 0; index2 < groups.size(); index2++) {
                            CustomGroup group = groups.get(index2);
                            {
                                controlledAndScenePairedLightList.add(new PairedAndSceneLightListModel(group));
                            }
                        }
                    }
                } else {
                    // With no scene rows, every filtered light and every light-type group is
                    // listed unpaired, again only when isSlaveUser() is false.
                    if (!Preferences.getInstance(context).isSlaveUser()) {
                        for (AssociatedDevice associatedDevice : pairedDevices) {
                            {
                                controlledAndScenePairedLightList.add(new PairedAndSceneLightListModel(associatedDevice));
                            }
                        }
                        for (CustomGroup group : groups) {
                            {
                                controlledAndScenePairedLightList.add(new PairedAndSceneLightListModel(group));
                            }
                        }
                    }
                }
            } else {
                CommonUtils.showToast(context, context.getString(R.string.pair_and_control_lights_before_adding_to_the_scene));
            }
        }
        return controlledAndScenePairedLightList;
    }

    /**
     * Plain membership read; the Context overload at the end first drops members whose device row
     * is gone.
     */
    public static List<GroupMap> getLightsInGroup(int groupId) {
        return SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).where(GroupMap_Table.groupId.eq(groupId)).queryList();
    }

    /**
     * Like getAssociatedSpecificTypeLightsOnly, but it matches the two-character endings "04" and
     * "14" where that method needs the longer suffixes, so more devices with a passing chip code
     * are removed. It changes and returns the given list.
     */
    public static List<AssociatedDevice> getLightsWithFilter(List<AssociatedDevice> devicesArray) {
        for (int index = 0; index < devicesArray.size(); index++) {
            AssociatedDevice device = devicesArray.get(index);
            if (AppDatabase.isIBahnDeviceByUUID(device.getUuid())) {
                if (device.getUuid().endsWith("04") || device.getType() == 3 || device.getUuid().endsWith("07") || device.getType() == 6
                        || device.getUuid().endsWith("08") || device.getType() == 7 || device.getUuid().endsWith("15") || device.getType() == 14
                        || device.getUuid().endsWith("11") || device.getType() == 10 || device.getUuid().endsWith("14") || device.getType() == 13) {
                    devicesArray.remove(device);
                    index--;
                }
            }
        }
        return devicesArray;
    }

    /**
     * Removes in place the devices with a passing chip code whose uuid ends in either listed
     * suffix or whose type is 3 or 13; devices whose uuid fails the chip code check always stay.
     */
    public static List<AssociatedDevice> getLightsWithRemoteFilter(List<AssociatedDevice> devicesArray) {
        for (int index = 0; index < devicesArray.size(); index++) {
            AssociatedDevice device = devicesArray.get(index);
            if (AppDatabase.isIBahnDeviceByUUID(device.getUuid())) {
                if ((device.getUuid().endsWith("49420304") || device.getType() == 3) || (device.getUuid().endsWith("49420314") || device.getType() == 13)) {
                    devicesArray.remove(device);
                    index--;
                }
            }
        }
        return devicesArray;
    }

    /**
     * ScanDevice form of getLightsWithRemoteFilter, reading getUuidString() and getType().
     */
    public static List<ScanDevice> getLightsWithoutRemote(List<ScanDevice> deviceList) {
        for (int index = 0; index < deviceList.size(); index++) {
            ScanDevice device = deviceList.get(index);
            if (AppDatabase.isIBahnDeviceByUUID(device.getUuidString())) {
                if ((device.getUuidString().endsWith("49420304") || device.getType() == 3) || (device.getUuidString().endsWith("49420314") || device.getType() == 13)) {
                    deviceList.remove(device);
                    index--;
                }
            }
        }
        return deviceList;
    }

    /**
     * Reads only the sceneId column, highest first, and returns the highest id plus 1, or 0 when
     * no scene row exists. Example: rows with ids 3, 7 and 7 give 8.
     */
    public static int getNextSceneId() {
        List<CustomScene> customScenes = SQLite.select(CustomScene_Table.sceneId).from(CustomScene.class).orderBy(CustomScene_Table.sceneId, false).queryList();
        int maxID = 0;
        if (customScenes.size() > 0) {
            maxID = customScenes.get(0).getSceneId();
            maxID = maxID + 1;
        }
        return maxID;
    }

    /**
     * Builds the light list for one group at a place: devices mapped to the place, remotes
     * removed, are paired with the group's GroupMap rows by device id, then, when isSlaveUser() is
     * false, the unpaired ones follow. Reading the place's devices also runs the placeID and
     * category repair of getAssociatedDevicesForPlace. A null group or groupId -1 gives an empty
     * list, and no device left after the remote filter shows a toast.
     */
    public static List<PairedAndGroupLightListModel> getPairedAndGroupLights(Context context, CustomGroup selectedGroup, int placeID) {
        List<PairedAndGroupLightListModel> controlledAndGroupPairedLightList = new ArrayList<>();
        if (selectedGroup != null && selectedGroup.getGroupId() != -1) {
            List<ScanDevice> associatedDevices = getAssociatedDevicesForPlace(placeID);
            List<GroupMap> maps = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).where(GroupMap_Table.groupId.eq(selectedGroup.getGroupId())).queryList();
            // getLightsWithoutRemote changes associatedDevices in place and returns it, so both
            // names refer to one list.
            List<ScanDevice> pairedDevices = getLightsWithoutRemote(associatedDevices);
            if (pairedDevices != null && pairedDevices.size() > 0) {
                if (maps != null && maps.size() > 0) {
                    for (int index = 0; index < maps.size(); index++) {
                        GroupMap map = maps.get(index);
                        boolean isRunning = false;
                        for (int index2 = 0; index2 < pairedDevices.size(); index2++) {
                            ScanDevice device = pairedDevices.get(index2);
                            if (device.getDeviceID() == map.getDeviceId()) {
                                isRunning = true;
                                controlledAndGroupPairedLightList.add(new PairedAndGroupLightListModel(device, map));
                                // Removing the paired device leaves only non-members for the
                                // unpaired pass, and a device is paired with at most one
                                // membership row.
                                pairedDevices.remove(index2);
                                break;
                            }
                        }
                        if (!isRunning) {
                            Log.e(TAG, "Is in paired light but not group light");
                        }
                    }
                    if (!Preferences.getInstance(context).isSlaveUser()) {
                        for (int index1 = 0; index1 < pairedDevices.size(); index1++) {
                            ScanDevice pairedDevice = pairedDevices.get(index1);
                            {
                                controlledAndGroupPairedLightList.add(new PairedAndGroupLightListModel(pairedDevice));
                            }
                        }
                    }
                } else {
                    // A group with no memberships lists every remaining device unpaired, when
                    // isSlaveUser() is false.
                    if (!Preferences.getInstance(context).isSlaveUser()) {
                        for (ScanDevice scanDevice : pairedDevices) {
                            {
                                controlledAndGroupPairedLightList.add(new PairedAndGroupLightListModel(scanDevice));
                            }
                        }
                    }
                }
            } else {
                CommonUtils.showToast(context, context.getString(R.string.pair_lights_before_adding_to_the_group));
            }
        }
        return controlledAndGroupPairedLightList;
    }

    /**
     * Same pairing as getLightsAndGroupsForScene, without groups and without any filter: every
     * device whose placeID is this place, remotes included, can be paired with the scene's rows or
     * listed unpaired.
     */
    public static List<PairedAndSceneLightListModel> getPairedAndSceneLights(Context context, CustomScene selectedScene, int placeID) {
        List<PairedAndSceneLightListModel> controlledAndScenePairedLightList = new ArrayList<>();
        if (selectedScene != null && selectedScene.getSceneId() != -1) {
            List<AssociatedDevice> associatedDevices = getAssociatedDevicesForPlaceId(placeID);
            List<CustomScene> scenes = getScenesBySceneAndPlaceId(selectedScene);
            if (associatedDevices != null && associatedDevices.size() > 0) {
                if (scenes != null && scenes.size() > 0) {
                    for (int index = 0; index < scenes.size(); index++) {
                        CustomScene scene = scenes.get(index);
                        boolean isRunning = false;
                        for (int index2 = 0; index2 < associatedDevices.size(); index2++) {
                            AssociatedDevice device = associatedDevices.get(index2);
                            if (device.getDeviceId() == scene.getDeviceId()) {
                                isRunning = true;
                                controlledAndScenePairedLightList.add(new PairedAndSceneLightListModel(device, scene));
                                associatedDevices.remove(index2);
                                break;
                            }
                        }
                        if (!isRunning) {
                            Log.e(TAG, "Is in controlled lights but not scene light");
                        }
                    }
                    if (!Preferences.getInstance(context).isSlaveUser()) {
                        for (int index1 = 0; index1 < associatedDevices.size(); index1++) {
                            AssociatedDevice device = associatedDevices.get(index1);
                            controlledAndScenePairedLightList.add(new PairedAndSceneLightListModel(device));
                        }
                    }
                } else {
                    if (!Preferences.getInstance(context).isSlaveUser()) {
                        for (AssociatedDevice associatedDevice : associatedDevices) {
                            {
                                controlledAndScenePairedLightList.add(new PairedAndSceneLightListModel(associatedDevice));
                            }
                        }
                    }
                }
            } else {
                CommonUtils.showToast(context, context.getString(R.string.pair_and_control_lights_before_adding_to_the_scene));
            }
        }
        return controlledAndScenePairedLightList;
    }

    /**
     * Wraps each device of the place from getAssociatedDevicesForPlace, so PlaceMap decides
     * membership and that method's repairs run; remotes are not filtered out.
     */
    public static List<PairedAndGroupLightListModel> getPairedLights(int placeID) {
        List<ScanDevice> associatedDevices = getAssociatedDevicesForPlace(placeID);
        List<PairedAndGroupLightListModel> devicesList = new ArrayList<>();
        if (associatedDevices != null && associatedDevices.size() > 0) {
            for (int index = 0; index < associatedDevices.size(); index++) {
                devicesList.add(new PairedAndGroupLightListModel(associatedDevices.get(index)));
            }
        }
        return devicesList;
    }

    public static List<Place> getPlaces() {
        List<Place> places = null;
        // Any exception from the query is printed and an empty list returned, so callers cannot
        // tell a failure from having no places.
        try {
            places = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).queryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (places == null)
            places = new ArrayList<>();
        return places;
    }

    public static List<Place> getPlacesByPlaceAndProjectId(int placeId, int projectId) {
        List<Place> places = null;
        // Same handling: an exception gives an empty list, as does no place with both ids.
        try {
            places = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).where(Place_Table.placeId.eq(placeId)).and(Place_Table.projectId.eq(projectId)).queryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (places == null)
            places = new ArrayList<>();
        return places;
    }

    public static List<Place> getPlacesByProjectId(int projectId) {
        List<Place> places = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).where(Place_Table.projectId.eq(projectId)).queryList();
        if (places == null)
            places = new ArrayList<>();
        return places;
    }

    public static List<Place> getPlacesSortByPlaceId() {
        // orderBy with false sorts descending, so the highest placeId comes first.
        List<Place> places = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).orderBy(Place_Table.placeId, false).queryList();
        if (places == null)
            places = new ArrayList<>();
        return places;
    }

    public static List<Place> getPlacesSortByPlaceIdForProject(int projectId) {
        List<Place> places = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).where(Place_Table.projectId.eq(projectId)).orderBy(Place_Table.placeId, false).queryList();
        if (places == null)
            places = new ArrayList<>();
        return places;
    }

    public static List<Project> getProjects() {
        List<Project> projects = SQLite.select(Project_Table.ALL_COLUMN_PROPERTIES).from(Project.class).queryList();
        if (projects == null)
            projects = new ArrayList<>();
        return projects;
    }

    public static List<Project> getProjectsSortById() {
        // Descending by id, highest first.
        List<Project> projects = SQLite.select(Project_Table.ALL_COLUMN_PROPERTIES).from(Project.class).orderBy(Project_Table.id, false).queryList();
        if (projects == null)
            projects = new ArrayList<>();
        return projects;
    }

    /**
     * Collects the members that have a device row with type 2, one query per member, in membership
     * order.
     */
    public static List<AssociatedDevice> getRGBDevicesAvailableInGroup(int groupId) {
        List<AssociatedDevice> deviceList = new ArrayList<>();
        List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(groupId);
        for (GroupMap groupMap : groupMapList) {
            AssociatedDevice device = AppDatabase.getRGBTypeLightByDeviceId(groupMap.getDeviceId());
            if (device != null) {
                deviceList.add(device);
            }
        }
        return deviceList;
    }

    /**
     * Like getAssociatedRemotesForPlaceWithOrWithoutFilter, but the place's devices come from
     * PlaceMap and are returned as ScanDevice objects; a row whose placeID differs is saved with
     * this place at once. The chip category repair of getAssociatedDevicesForPlace is not done
     * here.
     */
    public static List<ScanDevice> getRemotesForPlaceWithOrWithoutFilter(int placeID, int excludedSwitch) {
        List<ScanDevice> remotes = new ArrayList<>();
        List<PlaceMap> placeMaps = SQLite.select(PlaceMap_Table.ALL_COLUMN_PROPERTIES).from(PlaceMap.class).where(PlaceMap_Table.placeId.eq(placeID)).queryList();
        String deviceIds = "";
        for (PlaceMap placeMap : placeMaps) {
            deviceIds = deviceIds + placeMap.getDeviceId() + ",";
        }
        if (deviceIds.length() > 0)
            deviceIds = deviceIds.substring(0, deviceIds.length() - 1);

        String sql = "Select * from AssociatedDevice where deviceId in(" + deviceIds + ")";
        StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
        query.execute();
        List<AssociatedDevice> associatedDevices = query.queryList();

        for (AssociatedDevice associatedDevice : associatedDevices) {
            if (associatedDevice != null) {
                if (associatedDevice.getPlaceID() != placeID) {
                    associatedDevice.setPlaceID(placeID);
                    associatedDevice.update();
                }
                // Same remote test as elsewhere: either listed uuid ending or type 3 or 13; the
                // uuid must not be null, since endsWith is called on it directly.
                if ((associatedDevice.getUuid().endsWith("49420304") || associatedDevice.getType() == 3)
                        || (associatedDevice.getUuid().endsWith("49420314") || associatedDevice.getType() == 13)) {
                    if ((excludedSwitch != associatedDevice.getDeviceId())) {
                        remotes.add(AssociatedDevice.getScanDevice(associatedDevice));
                    }
                }
            }
        }
        return remotes;
    }

    /**
     * Reduces scene rows to one per scene id, keeping the first row the query returns for each.
     * Example: rows for scene 5 with two devices and one row for scene 9 give two entries, 5 and
     * 9. List.contains makes the pass quadratic in the number of rows.
     */
    public static List<CustomScene> getScenes() {
        List<CustomScene> customScenes = new ArrayList<>();
        List<Integer> sceneList = new ArrayList<>();
        List<CustomScene> scenes = SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class).queryList();

        for (int index = 0; index < scenes.size(); index++) {
            CustomScene scene = scenes.get(index);
            if (!sceneList.contains(scene.getSceneId())) {
                sceneList.add(scene.getSceneId());
                customScenes.add(scene);
            }
        }
        return customScenes;
    }

    public static List<CustomScene> getScenesBySceneAndPlaceId(CustomScene selectedScene) {
        // All rows of one scene at its own place, one per member, using the selected scene's
        // sceneId and placeId.
        return SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class).where(CustomScene_Table.sceneId.eq(selectedScene.getSceneId())).and(CustomScene_Table.placeId.eq(selectedScene.getPlaceId())).queryList();
    }

    public static List<CustomScene> getScenesBySceneId(int selectedSceneId) {
        return SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class).where(CustomScene_Table.sceneId.eq(selectedSceneId)).queryList();
    }

    public static List<CustomScene> getScenesForDeviceAndPlaceId(int deviceId, int placeID) {
        // Rows that point at the device within one place; removeDeviceFromSceneAfterUnpair clears
        // those rows' deviceId.
        return SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class).where(CustomScene_Table.deviceId.eq(deviceId)).and(CustomScene_Table.placeId.eq(placeID)).queryList();
    }

    public static List<CustomScene> getScenesForDeviceId(int deviceId) {
        return SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class).where(CustomScene_Table.deviceId.eq(deviceId)).queryList();
    }

    /**
     * The first argument, named deviceId, is compared with the groupId column, together with the
     * place.
     */
    public static List<CustomScene> getScenesForGroupAndPlaceId(int deviceId, int placeID) {
        return SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class).where(CustomScene_Table.groupId.eq(deviceId)).and(CustomScene_Table.placeId.eq(placeID)).queryList();
    }

    /**
     * Same first-row-per-scene-id reduction as getScenes, limited to one place.
     */
    public static List<CustomScene> getScenesForPlace(int placeID) {
        List<CustomScene> customScenes = new ArrayList<>();
        List<Integer> sceneList = new ArrayList<>();
        List<CustomScene> scenes = getAllScenesForPlace(placeID);

        for (int index = 0; index < scenes.size(); index++) {
            CustomScene scene = scenes.get(index);
            if (!sceneList.contains(scene.getSceneId())) {
                sceneList.add(scene.getSceneId());
                customScenes.add(scene);
            }
        }
        return customScenes;
    }

    /**
     * One schedule matched by room and scheduler id, or null when none matches.
     */
    public static Schedule getScheduleForRoom(int roomId, int schedulerId) {
        return SQLite.select(Schedule_Table.ALL_COLUMN_PROPERTIES).from(Schedule.class).where(Schedule_Table.roomId.eq(roomId)).and(Schedule_Table.schedulerId.eq(schedulerId)).querySingle();
    }

    public static List<Schedule> getSchedulesForRoom(int roomId) {
        return SQLite.select(Schedule_Table.ALL_COLUMN_PROPERTIES).from(Schedule.class).where(Schedule_Table.roomId.eq(roomId)).queryList();
    }

    /**
     * The preset matched by project, room, switch and presetSeq together, or null when none
     * matches.
     */
    public static SmartSwitchPreset getSmartSwitchPresetForSwitch(int projectId, int roomId, int switchId, String presetSeq) {
        return SQLite.select(SmartSwitchPreset_Table.ALL_COLUMN_PROPERTIES).from(SmartSwitchPreset.class)
                .where(SmartSwitchPreset_Table.projectId.eq(projectId))
                .and(SmartSwitchPreset_Table.roomId.eq(roomId))
                .and(SmartSwitchPreset_Table.switchId.eq(switchId))
                .and(SmartSwitchPreset_Table.presetSeq.eq(presetSeq))
                .querySingle();
    }

    /**
     * Presets of the switch across every project and room; the three-id overload further down
     * narrows this to one project and room.
     */
    public static List<SmartSwitchPreset> getSmartSwitchPresetsForDevice(int switchID) {
        return SQLite.select(SmartSwitchPreset_Table.ALL_COLUMN_PROPERTIES).from(SmartSwitchPreset.class)
                .where(SmartSwitchPreset_Table.switchId.eq(switchID))
                .queryList();
    }

    /**
     * ScanDevice form of getAssociatedSpecificTypeLightsOnly with the same endings and types,
     * reading getUuidString() and getType(); the given list is changed and returned.
     */
    public static List<ScanDevice> getSpecificTypeLightsOnly(List<ScanDevice> devicesArray) {
        for (int index = 0; index < devicesArray.size(); index++) {
            ScanDevice device = devicesArray.get(index);
            if (AppDatabase.isIBahnDeviceByUUID(device.getUuidString())) {
                if (device.getUuidString().endsWith("49420304") || device.getType() == 3 || device.getUuidString().endsWith("07") || device.getType() == 6
                        || device.getUuidString().endsWith("08") || device.getType() == 7 || device.getUuidString().endsWith("15") || device.getType() == 14
                        || device.getUuidString().endsWith("11") || device.getType() == 10 || device.getUuidString().endsWith("49420314") || device.getType() == 13) {
                    devicesArray.remove(device);
                    index--;
                }
            }
        }
        return devicesArray;
    }

    public static List<SmartSwitchPreset> getSwitchPresets() {
        List<SmartSwitchPreset> smartSwitchPresetList = SQLite.select(SmartSwitchPreset_Table.ALL_COLUMN_PROPERTIES).from(SmartSwitchPreset.class).queryList();
        if (smartSwitchPresetList == null)
            smartSwitchPresetList = new ArrayList<SmartSwitchPreset>();
        return smartSwitchPresetList;
    }

    /**
     * True at the first member that passes is1010NormalRGBTypeLight; a group without members gives
     * false. The other ...AvailableInGroup helpers below follow this same pattern with their own
     * per-device test.
     */
    public static boolean is1010NormalRGBDeviceTypeAvailableInGroup(int groupId) {
        List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(groupId);
        for (GroupMap groupMap : groupMapList) {
            if (is1010NormalRGBTypeLight(groupMap.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a row with this id has chipModelType "1010", category "normal" and type 2;
     * querySingle gives null when nothing matches.
     */
    public static boolean is1010NormalRGBTypeLight(int deviceID) {
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(deviceID)).
                and(AssociatedDevice_Table.chipModelType.eq("1010")).
                and(AssociatedDevice_Table.chipModelCategory.eq("normal")).
                and(AssociatedDevice_Table.type.eq(2))
                .querySingle();

        // A positive deviceId is also required, so a matching row stored with id 0 or below still
        // gives false.
        return (device != null && device.getDeviceId() > 0);
    }

    public static boolean is1010PlusRGBDeviceTypeAvailableInGroup(int groupId) {
        List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(groupId);
        for (GroupMap groupMap : groupMapList) {
            if (is1010PlusRGBTypeLight(groupMap.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    public static boolean is1010PlusRGBTypeLight(int deviceID) {
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(deviceID)).
                and(AssociatedDevice_Table.chipModelType.eq("1010")).
                and(AssociatedDevice_Table.chipModelCategory.eq("plus")).
                and(AssociatedDevice_Table.type.eq(2))
                .querySingle();

        return (device != null && device.getDeviceId() > 0);
    }

    public static boolean is1010RGBDeviceTypeAvailableInGroup(int groupId) {
        List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(groupId);
        for (GroupMap groupMap : groupMapList) {
            if (is1010RGBTypeLight(groupMap.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chip type 1010 and type 2, any category, so both normal and plus rows count.
     */
    public static boolean is1010RGBTypeLight(int deviceID) {
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(deviceID)).
                and(AssociatedDevice_Table.chipModelType.eq("1010")).
                and(AssociatedDevice_Table.type.eq(2))
                .querySingle();

        return (device != null && device.getDeviceId() > 0);
    }

    public static boolean is1010WCDeviceTypeAvailableInGroup(int groupId) {
        List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(groupId);
        for (GroupMap groupMap : groupMapList) {
            if (is1010WCTypeLight(groupMap.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    public static boolean is1010WCTypeLight(int deviceID) {
        // chipModelType must be a value other than "1024"; in SQL a NULL chipModelType does not
        // satisfy the inequality, so a type 1 device with no chip type gives false.
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(deviceID)).
                and(AssociatedDevice_Table.chipModelType.notEq("1024")).
                and(AssociatedDevice_Table.type.eq(1))
                .querySingle();

        return (device != null && device.getDeviceId() > 0);
    }

    /**
     * Uses is1024TypeLight, which ignores the type, so a 1024 member of any type counts.
     */
    public static boolean is1024DeviceTypeAvailableInGroup(int groupId) {
        List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(groupId);
        for (GroupMap groupMap : groupMapList) {
            if (is1024TypeLight(groupMap.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    public static boolean is1024OrPlusRGBDeviceTypeAvailableInGroup(int groupId) {
        List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(groupId);
        for (GroupMap groupMap : groupMapList) {
            if (is1024OrPlusRGBTypeLight(groupMap.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    public static boolean is1024OrPlusRGBTypeLight(int deviceID) {
        // Raw SQL with the id quoted: type 2 and either chip type 1024 or category plus.
        String sql = "Select * from AssociatedDevice where deviceId = '" + deviceID + "' and type = '2' and (chipModelType = '1024' or chipModelCategory = 'plus')";
        StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
        query.execute();
        AssociatedDevice device = query.querySingle();

        return (device != null && device.getDeviceId() > 0);
    }

    public static boolean is1024OrPlusTypeLightOnly(int deviceID) {
        String sql = "Select * from AssociatedDevice where deviceId = '" + deviceID + "' and (chipModelType = '1024' or chipModelCategory = 'plus')";
        StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
        query.execute();
        AssociatedDevice device = query.querySingle();

        // Besides 1024 or plus, the type must be -1, 0, 1, 2, 4 or 5, the same set isLightOnly
        // accepts.
        return (device != null && device.getDeviceId() > 0 && (device.getType() == -1 || device.getType() == 0 || device.getType() == 1 || device.getType() == 2 || device.getType() == 5 || device.getType() == 4));
    }

    public static boolean is1024RGBDeviceTypeAvailableInGroup(int groupId) {
        List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(groupId);
        for (GroupMap groupMap : groupMapList) {
            if (is1024RGBTypeLight(groupMap.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    public static boolean is1024RGBTypeLight(int deviceID) {
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(deviceID)).
                and(AssociatedDevice_Table.chipModelType.eq("1024")).
                and(AssociatedDevice_Table.type.eq(2))
                .querySingle();

        return (device != null && device.getDeviceId() > 0);
    }

    /**
     * Chip type 1024 with any type; is1024TypeLightOnly below adds the light type set.
     */
    public static boolean is1024TypeLight(int deviceID) {
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(deviceID)).
                and(AssociatedDevice_Table.chipModelType.eq("1024"))
                .querySingle();

        return (device != null && device.getDeviceId() > 0);
    }

    public static boolean is1024TypeLightOnly(int deviceID) {
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(deviceID)).
                and(AssociatedDevice_Table.chipModelType.eq("1024"))
                .querySingle();

        return (device != null && device.getDeviceId() > 0 && (device.getType() == -1 || device.getType() == 0 || device.getType() == 1 || device.getType() == 2 || device.getType() == 5 || device.getType() == 4));
    }

    /**
     * True when any row has this id.
     */
    public static boolean isAssociatedDeviceAvailableForDeviceId(int deviceId) {
        List<AssociatedDevice> associatedDeviceList = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(deviceId)).queryList();
        return (associatedDeviceList.size() > 0);
    }

    /**
     * Both id and uuid must match on the same row.
     */
    public static boolean isAssociatedDeviceAvailableForDeviceIdAndUUID(int deviceId, String uuid) {
        List<AssociatedDevice> associatedDeviceList = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(deviceId)).and(AssociatedDevice_Table.uuid.eq(uuid)).queryList();
        return (associatedDeviceList.size() > 0);
    }

    /**
     * True only when the group has members and every member id has a device row with chip type
     * 1024 and type 2. It compares the count of matching device rows with the count of GroupMap
     * rows, so a member with no device row, or a device listed twice in the group, makes it false.
     * Any exception, including one from a null group, is printed and gives false.
     */
    public static boolean isChipModel1024AllRGBLightsInGroup(CustomGroup customGroup) {
        try {
            // Only the deviceId column is selected, so these GroupMap objects carry nothing else.
            List<GroupMap> devices = SQLite.select(GroupMap_Table.deviceId).from(GroupMap.class).where(GroupMap_Table.groupId.eq(customGroup.getGroupId())).queryList();
            if (devices != null && devices.size() > 0) {
                String deviceId = "";
                for (GroupMap tmp :
                        devices) {
                    deviceId = deviceId.concat(tmp.getDeviceId() + ",");
                }
                // Cuts the trailing comma; members 3 and 8 give "3,8".
                if (deviceId.length() > 0)
                    deviceId = deviceId.trim().substring(0, deviceId.length() - 1);

                String sql = "Select * from AssociatedDevice where deviceId in(" + deviceId + ") and chipModelType = '1024' and type = '2'";
                StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
                query.execute();
                return query.queryList().size() == devices.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when at least one member has chip type 1024. An empty group puts an empty IN list into
     * the SQL, and any error from the query is caught and gives false.
     */
    public static boolean isChipModel1024LightAvailableInGroup(CustomGroup customGroup) {
        try {
            List<GroupMap> devices = SQLite.select(GroupMap_Table.deviceId).from(GroupMap.class).where(GroupMap_Table.groupId.eq(customGroup.getGroupId())).queryList();
            String deviceId = "";
            for (GroupMap tmp :
                    devices) {
                deviceId = deviceId.concat(tmp.getDeviceId() + ",");
            }
            if (deviceId.length() > 0)
                deviceId = deviceId.trim().substring(0, deviceId.length() - 1);

            String sql = "Select * from AssociatedDevice where deviceId in(" + deviceId + ") and chipModelType = '1024'";
            StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
            query.execute();
            return query.queryList().size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * As isChipModel1024AllRGBLightsInGroup, with 1024 or plus allowed for each member and type 2
     * still required.
     */
    public static boolean isChipModel1024OrPlusAllRGBLightsInGroup(CustomGroup customGroup) {
        try {
            List<GroupMap> devices = SQLite.select(GroupMap_Table.deviceId).from(GroupMap.class).where(GroupMap_Table.groupId.eq(customGroup.getGroupId())).queryList();
            if (devices != null && devices.size() > 0) {
                String deviceId = "";
                for (GroupMap tmp :
                        devices) {
                    deviceId = deviceId.concat(tmp.getDeviceId() + ",");
                }
                if (deviceId.length() > 0)
                    deviceId = deviceId.trim().substring(0, deviceId.length() - 1);

                String sql = "Select * from AssociatedDevice where deviceId in(" + deviceId + ") and type = '2' and (chipModelType = '1024' or chipModelCategory = 'plus')";
                StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
                query.execute();
                return query.queryList().size() == devices.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when at least one member is 1024 or plus, any type; errors give false.
     */
    public static boolean isChipModel1024OrPlusLightAvailableInGroup(CustomGroup customGroup) {
        try {
            List<GroupMap> devices = SQLite.select(GroupMap_Table.deviceId).from(GroupMap.class).where(GroupMap_Table.groupId.eq(customGroup.getGroupId())).queryList();
            String deviceId = "";
            for (GroupMap tmp :
                    devices) {
                deviceId = deviceId.concat(tmp.getDeviceId() + ",");
            }
            if (deviceId.length() > 0)
                deviceId = deviceId.trim().substring(0, deviceId.length() - 1);

            String sql = "Select * from AssociatedDevice where deviceId in(" + deviceId + ") and (chipModelType = '1024' or chipModelCategory = 'plus')";
            StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
            query.execute();
            return query.queryList().size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when at least one member has category plus, any chip type; errors give false.
     */
    public static boolean isChipModelPlusLightAvailableInGroup(CustomGroup customGroup) {
        try {
            List<GroupMap> devices = SQLite.select(GroupMap_Table.deviceId).from(GroupMap.class).where(GroupMap_Table.groupId.eq(customGroup.getGroupId())).queryList();
            String deviceId = "";
            for (GroupMap tmp :
                    devices) {
                deviceId = deviceId.concat(tmp.getDeviceId() + ",");
            }
            if (deviceId.length() > 0)
                deviceId = deviceId.trim().substring(0, deviceId.length() - 1);

            String sql = "Select * from AssociatedDevice where deviceId in(" + deviceId + ") and chipModelCategory = 'plus'";
            StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
            query.execute();
            return query.queryList().size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when another group of the place has the same name, compared trimmed and ignoring case;
     * the group with group_id is skipped, so keeping a group's own name passes. Example: existing
     * "Hall " with id 4 and the new name "hall" give false for group_id 4 and true for group_id 0.
     * A null name on either side throws NullPointerException.
     */
    public static boolean isGroupAlreadyExists(String newGrpName, int group_id, int placeID) {
        boolean isAvailable = false;
        List<CustomGroup> groups = getGroupsForPlace(placeID);
        for (CustomGroup customGroup : groups) {
            if (customGroup.getGroupName().trim().equalsIgnoreCase(newGrpName.trim())) {
                if (group_id != customGroup.getGroupId()) {
                    isAvailable = true;
                    break;
                }
            }
        }
        return isAvailable;
    }

    /**
     * True at the first member that passes isLightOnly; groupId 0 gives false without a query.
     */
    public static boolean isGroupControllable(int groupId) {
        boolean isControllable = false;
        if (groupId != 0) {
            List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(groupId);
            for (GroupMap groupMap : groupMapList) {
                if (isLightOnly(groupMap.getDeviceId())) {
                    return true;
                }
            }
        }
        return isControllable;
    }

    /**
     * True when any member has type 7, 6 or 14; errors, including one from an empty IN list, give
     * false.
     */
    public static boolean isGroupHavingBroadcastingDevices(int groupId) {
        try {
            List<GroupMap> devices = SQLite.select(GroupMap_Table.deviceId).from(GroupMap.class).where(GroupMap_Table.groupId.eq(groupId)).queryList();
            String deviceId = "";
            for (GroupMap tmp :
                    devices) {
                deviceId = deviceId.concat(tmp.getDeviceId() + ",");
            }
            if (deviceId.length() > 0)
                deviceId = deviceId.trim().substring(0, deviceId.length() - 1);

            String sql = "Select * from AssociatedDevice where deviceId in(" + deviceId + ") and (type = '7' or type = '6' or type = '14')";
            StringQuery<AssociatedDevice> query = new StringQuery<>(AssociatedDevice.class, sql);
            query.execute();
            return query.queryList().size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Walks members that have a device row, skipping types 3, 6, 7, 14, 10 and 13, and returns
     * true as soon as a counted member's type differs from the previous counted one. One counted
     * member, or all of one type, give false. Example: types 1, 3 and 2: 3 is skipped, 1 and 2
     * differ, so true.
     */
    public static boolean isGroupHavingMultipleLights(int groupId) {
        boolean isMultiple = false;
        int mType = -1;
        List<GroupMap> groupMaps = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).where(GroupMap_Table.groupId.eq(groupId)).queryList();
        for (GroupMap groupMap : groupMaps) {
            AssociatedDevice associatedDevice = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(groupMap.getDeviceId())).querySingle();
            if (associatedDevice != null) {
                if (associatedDevice.getType() == 3 || associatedDevice.getType() == 6 || associatedDevice.getType() == 7 || associatedDevice.getType() == 14 || associatedDevice.getType() == 10 || associatedDevice.getType() == 13)
                    continue;
                // mType of -1 means nothing counted yet, so a counted member of type -1 is not
                // compared with the member after it.
                if (mType > -1) {
                    if (associatedDevice.getType() != mType) {
                        isMultiple = true;
                        break;
                    }
                }
                mType = associatedDevice.getType();
            }
        }
        return isMultiple;
    }

    /**
     * Takes the four characters that end four before the end of the uuid and returns true when
     * they equal "4942". Example: a uuid ending "49420304" yields "4942". A null or empty uuid
     * gives false, and a uuid shorter than 8 characters makes substring throw, which is caught and
     * gives false.
     */
    public static boolean isIBahnDeviceByUUID(String uuid) {
        try {
            if (!TextUtils.isEmpty(uuid)) {
                String chipCode = uuid.substring(uuid.length() - 8, (uuid.length() - 4));
                if (chipCode.equals("4942")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when a membership row exists for both ids.
     */
    public static boolean isLightAvailableInGroup(int groupId, int deviceId) {
        List<GroupMap> groupMapList = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).where(GroupMap_Table.groupId.eq(groupId)).and(GroupMap_Table.deviceId.eq(deviceId)).queryList();
        return groupMapList != null && groupMapList.size() > 0;
    }

    /**
     * A light here is a row with a positive deviceId and type -1, 0, 1, 2, 4 or 5; types such as
     * 3, 6, 7, 10, 13 and 14 give false, as does a missing row.
     */
    public static boolean isLightOnly(int deviceID) {
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(deviceID))
                .querySingle();

        return (device != null && device.getDeviceId() > 0 && (device.getType() == -1 || device.getType() == 0
                || device.getType() == 1 || device.getType() == 2 || device.getType() == 5 || device.getType() == 4));
    }

    /**
     * True once any place of the project has a device by the placeID column; PlaceMap is not
     * consulted.
     */
    public static boolean isLightsAvailableInProjectPlace(int projectId) {
        List<Place> places = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).where(Place_Table.projectId.eq(projectId)).queryList();
        for (Place place : places) {
            if (place != null) {
                List<AssociatedDevice> associatedDevices = getAssociatedDevicesForPlaceId(place.getPlaceId());
                if (associatedDevices.size() > 0)
                    return true;
            }
        }
        return false;
    }

    public static boolean isPlusDeviceTypeAvailableInGroup(int groupId) {
        List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(groupId);
        for (GroupMap groupMap : groupMapList) {
            if (isPlusTypeLight(groupMap.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Category plus with any chip type and any type.
     */
    public static boolean isPlusTypeLight(int deviceID) {
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(deviceID)).
                and(AssociatedDevice_Table.chipModelCategory.eq("plus"))
                .querySingle();

        return (device != null && device.getDeviceId() > 0);
    }

    /**
     * Type 2 with any chip model.
     */
    public static boolean isRGBTypeLight(int deviceID) {
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(deviceID)).
                and(AssociatedDevice_Table.type.eq(2))
                .querySingle();

        return (device != null && device.getDeviceId() > 0);
    }

    /**
     * Same check as isGroupAlreadyExists for scene names, over getScenesForPlace, which holds one
     * row per scene id; the scene with sceneID is skipped.
     */
    public static boolean isSceneAlreadyExists(String newSceneName, int sceneID, int placeID) {
        boolean isAvailable = false;
        List<CustomScene> scenes = getScenesForPlace(placeID);
        for (CustomScene customScene : scenes) {
            if (customScene.getSceneName().trim().equalsIgnoreCase(newSceneName.trim())) {
                if (sceneID != customScene.getSceneId()) {
                    isAvailable = true;
                    break;
                }
            }
        }
        return isAvailable;
    }

    /**
     * Counts GroupMap rows for the device whose group id is one of the varargs. Example: groups 2,
     * 5 and 9 build "2,5,9", and a device in groups 5 and 9 gives 2. A null result counts as 0.
     */
    public static int lightAvailableInGroups(int deviceId, int... groupId) {
        String exclusiveGroupIds = "";
        for (int index = 0; index < groupId.length; index++) {
            exclusiveGroupIds += groupId[index] + ",";
        }
        if (exclusiveGroupIds.endsWith(","))
            exclusiveGroupIds = exclusiveGroupIds.substring(0, exclusiveGroupIds.length() - 1);

        String sql = "Select * from GroupMap where groupId in(" + exclusiveGroupIds + ") and deviceId = '" + deviceId + "'";
        StringQuery<GroupMap> query = new StringQuery<>(GroupMap.class, sql);
        query.execute();
        List<GroupMap> groupMaps = query.queryList();
        return groupMaps != null ? groupMaps.size() : 0;
    }

    /**
     * For each membership row of the group: delete the row, then call
     * GroupModelApi.setModelGroupId with the device id, 255, the group's index and two zeros;
     * after the loop delete the group row. The row is deleted before the call, so a failing call
     * leaves that member already gone locally. An exception ends the loop, skips the group delete
     * and is only printed.
     */
    public static void removeAllDevicesFromGroupAfterDeleteGroup(CustomGroup customGroup) {
        try {
            List<GroupMap> groupMaps = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).where(GroupMap_Table.groupId.eq(customGroup.getGroupId())).queryList();
            if (groupMaps != null) {
                Log.e(TAG, "GroupMaps size" + groupMaps.size() + " with group id " + customGroup.getGroupId());
                for (int index = 0; index < groupMaps.size(); index++) {
                    GroupMap groupMap = groupMaps.get(index);
                    if (groupMap != null) {
                        groupMap.delete();
                        Log.e(TAG, "CSRMeshAPI: Removing light from group, groupMap index: " + index);
                        Log.e(TAG, "Removing light from group, device id " + groupMap.getDeviceId() + " OR device id " + groupMap.getDeviceId() + " @index" + index + " and group id " + groupMap.getGroupId());
                        GroupModelApi.setModelGroupId(groupMap.getDeviceId(), 255, customGroup.getGroupIndex(), 0, 0);
                    }
                }
            }
            customGroup.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeCircadianEffectsForDeviceAtPlaceId(int deviceID, int placeID) {
        SQLite.delete().from(CircadianEffect.class).where(CircadianEffect_Table.deviceId.eq(deviceID)).and(CircadianEffect_Table.placeId.eq(placeID)).execute();
    }

    public static void removeCustomEffectsForDeviceAtPlaceId(int deviceID, int placeID) {
        SQLite.delete().from(CustomEffect.class).where(CustomEffect_Table.deviceId.eq(deviceID)).and(CustomEffect_Table.placeId.eq(placeID)).execute();
    }

    /**
     * Deletes each membership of the device, recomputes the group's type with getHcf now that the
     * device is gone, saves it as text, and calls GroupModelApi.setModelGroupId for the group's
     * index. Example: a group with types 2 and 4 was mixed and read 4 as 1, giving 1; after its
     * type 2 member is removed only 4 remains, so "4" is saved. A missing group row skips both the
     * save and the call.
     */
    public static void removeDeviceFromAllGroupsAfterUnpair(int deviceId) {
        try {
            List<GroupMap> groupMaps = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).where(GroupMap_Table.deviceId.eq(deviceId)).queryList();
            if (groupMaps != null) {
                Log.e(TAG, "GroupMaps size" + groupMaps.size() + " with device id " + deviceId);
                for (int index = 0; index < groupMaps.size(); index++) {
                    GroupMap groupMap = groupMaps.get(index);
                    if (groupMap != null) {
                        groupMap.delete();
                        CustomGroup selectedGroup = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).where(CustomGroup_Table.groupId.eq(groupMap.getGroupId())).querySingle();
                        if (selectedGroup != null) {
                            selectedGroup.setGroupType("" + AppDatabase.getHcf(groupMap.getGroupId()));
                            selectedGroup.update();
                        }
                        Log.e(TAG, "CSRMeshAPI: Removing light from group, groupMap index: " + index);
                        Log.e(TAG, "Removing light from group, device id " + deviceId + " OR device id " + groupMap.getDeviceId() + " @index" + index + " and group id " + groupMap.getGroupId());
                        if (selectedGroup != null)
                            GroupModelApi.setModelGroupId(deviceId, 255, selectedGroup.getGroupIndex(), 0, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the passed membership when a row for the same device and group carries the same
     * group name, recomputes and saves the group type with getHcf, and calls
     * GroupModelApi.setModelGroupId; a failure of that call is printed and does not stop the
     * method. Rows with a null group name are skipped. A toast naming the device is shown whenever
     * its device row exists, even if no row matched.
     */
    public static void removeDeviceFromGroup(Context activity, GroupMap groupMap, CustomGroup selectedGroup) {
        if (selectedGroup != null && groupMap != null) {
            try {
                // Looked up before any delete; it is used only to name the device in the toast.
                AssociatedDevice associatedDevice = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(groupMap.getDeviceId())).querySingle();
                List<GroupMap> groupMaps = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).where(GroupMap_Table.deviceId.eq(groupMap.getDeviceId())).and(GroupMap_Table.groupId.eq(selectedGroup.getGroupId())).queryList();
                if (groupMaps != null) {
                    Log.e(TAG, "GroupMaps size" + groupMaps.size() + " with device id " + groupMap.getDeviceId() + " and group id " + selectedGroup.getGroupId());
                    for (int index = 0; index < groupMaps.size(); index++) {
                        if (groupMaps.get(index).getGroupName() != null) {
                            if (groupMaps.get(index).getGroupName().equals(groupMap.getGroupName())) {
                                groupMap.delete();
                                selectedGroup.setGroupType("" + AppDatabase.getHcf(groupMap.getGroupId()));
                                selectedGroup.update();
                                Log.e(TAG, "CSRMeshAPI: Removing light from group, groupMap index: " + index);
                                try {
                                    GroupModelApi.setModelGroupId(groupMap.getDeviceId(), 255, selectedGroup.getGroupIndex(), 0, 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                if (associatedDevice != null) {
                    CommonUtils.showToast(activity, associatedDevice.getName() + " removed from " + groupMap.getGroupName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes every stored state row of the device, in all places, then sets deviceId to -1 on
     * this place's scene rows that point at it, keeping those rows.
     */
    public static void removeDeviceFromSceneAfterUnpair(int deviceId, int placeID) {
        try {
            List<CustomSceneDeviceData> sceneDeviceData = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES).from(CustomSceneDeviceData.class).where(CustomSceneDeviceData_Table.deviceId.eq(deviceId)).queryList();
            if (sceneDeviceData != null && sceneDeviceData.size() > 0) {
                for (CustomSceneDeviceData currentDeviceData : sceneDeviceData) {
                    currentDeviceData.delete();
                }
            }
            List<CustomScene> scenes = getScenesForDeviceAndPlaceId(deviceId, placeID);
            if (scenes != null && scenes.size() > 0) {
                for (CustomScene scene : scenes) {
                    if (scene.getDeviceId() == deviceId) {
                        scene.setDeviceId(-1);
                        scene.update();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same clean-up for a group: its state rows are found by the group id in the deviceId column,
     * and this place's scene rows keep their place with groupId set to -1.
     */
    public static void removeGroupFromSceneAfterDelete(int groupId, int placeID) {
        try {
            List<CustomSceneDeviceData> sceneDeviceData = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES).from(CustomSceneDeviceData.class).where(CustomSceneDeviceData_Table.deviceId.eq(groupId)).queryList();
            if (sceneDeviceData != null && sceneDeviceData.size() > 0) {
                for (CustomSceneDeviceData currentDeviceData : sceneDeviceData) {
                    currentDeviceData.delete();
                }
            }
            List<CustomScene> scenes = getScenesForGroupAndPlaceId(groupId, placeID);
            if (scenes != null && scenes.size() > 0) {
                for (CustomScene scene : scenes) {
                    if (scene.getGroupId() == groupId) {
                        scene.setGroupId(-1);
                        scene.update();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes from the group each membership whose device row is gone, through
     * removeDeviceFromGroup; since the device row is missing, that method shows no toast here.
     * Returns at once for groupId 0, a missing group or a group without members.
     */
    public static void removeUnpairedLightsFromGroup(Context context, int groupId) {
        if (groupId != 0) {
            CustomGroup selectedGroup = getGroupForGroupId(groupId);
            if (selectedGroup == null) return;
            List<GroupMap> groupMaps = AppDatabase.getLightsInGroup(groupId);
            if (groupMaps == null || groupMaps.size() <= 0) return;
            for (GroupMap groupMap : groupMaps) {
                AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(groupMap.getDeviceId())).querySingle();
                if (device == null) {
                    removeDeviceFromGroup(context, groupMap, selectedGroup);
                }
            }
        }
    }

    /**
     * Logs row counts of six tables; scenes are counted by distinct scene id through getScenes.
     * Any exception is printed and swallowed.
     */
    public static void verifyDatabase() {
        try {
            Log.e(TAG, "verifyDatabase");
            List<Project> projects = getProjects();
            Log.e(TAG, "Projects: " + projects.size());
            List<Place> places = getPlaces();
            Log.e(TAG, "Places: " + places.size());
            List<AssociatedDevice> devices = getAssociatedDevices();
            Log.e(TAG, "Devices: " + devices.size());
            List<CustomGroup> groups = getGroups();
            Log.e(TAG, "Groups: " + groups.size());
            List<CustomScene> scenes = getScenes();
            Log.e(TAG, "Scenes: " + scenes.size());
            List<CustomEffect> effects = getCustomEffects();
            Log.e(TAG, "Effects: " + effects.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears memberships of missing devices first and then reads the group again, so the returned
     * rows only name devices that had a row during the clean-up.
     */
    public static List<GroupMap> getLightsInGroup(final Context context, final int groupId) {
        removeUnpairedLightsFromGroup(context, groupId);
        return SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).where(GroupMap_Table.groupId.eq(groupId)).queryList();
    }

    /**
     * The preset list of one switch narrowed to one project and one room.
     */
    public static List<SmartSwitchPreset> getSmartSwitchPresetsForDevice(int projectId, int roomId, int switchId) {
        return SQLite.select(SmartSwitchPreset_Table.ALL_COLUMN_PROPERTIES).from(SmartSwitchPreset.class)
                .where(SmartSwitchPreset_Table.projectId.eq(projectId))
                .and(SmartSwitchPreset_Table.roomId.eq(roomId))
                .and(SmartSwitchPreset_Table.switchId.eq(switchId))
                .queryList();
    }

    public static void clearDeviceFromNetwork() {
    }

    public static void defaultDatabase() {
    }

    /**
     * Every scene row of the place, with no reduction by scene id.
     */
    public static List<CustomScene> getAllScenesForPlace(int placeID) {
        return SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class).where(CustomScene_Table.placeId.eq(placeID)).queryList();
    }

    public static List<CustomScene> getAllScenesInPlaceForSceneId(int selectedSceneId, int placeID) {
        return SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class).where(CustomScene_Table.sceneId.eq(selectedSceneId)).and(CustomScene_Table.placeId.eq(placeID)).queryList();
    }

    /**
     * Takes the place id first and the device id second; null when no row matches both.
     */
    public static AssociatedDevice getAssociatedDeviceForDeviceAndPlaceId(int placeID, int selectedDeviceId) {
        return SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(selectedDeviceId)).
                and(AssociatedDevice_Table.placeID.eq(placeID)).
                querySingle();
    }

    public static AssociatedDevice getAssociatedDeviceForDeviceId(int selectedDeviceId) {
        return SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).
                where(AssociatedDevice_Table.deviceId.eq(selectedDeviceId)).
                querySingle();
    }

    /**
     * Device row for the id only when its type is 1, otherwise null.
     */
    public static AssociatedDevice getCCTTypeLightByDeviceId(int deviceId) {
        return SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(deviceId)).and(AssociatedDevice_Table.type.eq(1)).querySingle();
    }

    public static CustomGroup getGroupForGroupId(int selectedGroupId) {
        return SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).where(CustomGroup_Table.groupId.eq(selectedGroupId)).querySingle();
    }

    public static List<CustomGroup> getGroups() {
        return SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).queryList();
    }

    public static List<CustomGroup> getGroupsForGroupAndPlaceId(int selectedGroupId, int placeID) {
        return SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).where(CustomGroup_Table.groupId.eq(selectedGroupId)).and(CustomGroup_Table.placeId.eq(placeID)).queryList();
    }

    public static List<CustomGroup> getGroupsForPlace(int placeID) {
        return SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).where(CustomGroup_Table.placeId.eq(placeID)).queryList();
    }

    public static Place getPlaceByPlaceId(int placeId) {
        return SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).where(Place_Table.placeId.eq(placeId)).querySingle();
    }

    public static Project getProjectById(int projectId) {
        return SQLite.select(Project_Table.ALL_COLUMN_PROPERTIES).from(Project.class).where(Project_Table.id.eq(projectId)).querySingle();
    }

    public static Project getProjectByName(String projectName) {
        return SQLite.select(Project_Table.ALL_COLUMN_PROPERTIES).from(Project.class).where(Project_Table.name.eq(projectName)).querySingle();
    }

    public static AssociatedDevice getRGBTypeLightByDeviceId(int deviceId) {
        return SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(deviceId)).and(AssociatedDevice_Table.type.eq(2)).querySingle();
    }

    /**
     * True when any group row has this id, in any place.
     */
    public static boolean isGroupAvailable(int groupId) {
        List<CustomGroup> customGroupList = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).where(CustomGroup_Table.groupId.eq(groupId)).queryList();
        return customGroupList.size() > 0;
    }

    /**
     * Accepts 0, 1, 2, 4 and 5; unlike isLightOnly, -1 is not accepted, and the default 14 from
     * getHcf gives false.
     */
    public static boolean isGroupTypeControllable(int groupType) {
        return (groupType == 0 || groupType == 1 || groupType == 2 || groupType == 5 || groupType == 4);
    }

    /**
     * Sets chipModelType to "1010" for each device at the place whose chip type is not "1024",
     * including 1020 rows. A NULL chipModelType does not satisfy the SQL inequality, so such rows
     * keep NULL, while an empty string is changed.
     */
    public static void updateChipModelForNonChipModelAssociatedDevices(int placeId) {
        SQLite.update(AssociatedDevice.class).set(AssociatedDevice_Table.chipModelType.eq("1010")).where(AssociatedDevice_Table.chipModelType.notEq("1024")).and(AssociatedDevice_Table.placeID.eq(placeId)).execute();
    }

    /**
     * Writes the given switchOn value to every row of the scene at its place in one UPDATE, so all
     * members of the scene share the same state.
     */
    public static void updateSceneStateStatus(final CustomScene customScene) {
        SQLite.update(CustomScene.class).set(CustomScene_Table.switchOn.eq(customScene.getSwitchOn())).
                where(CustomScene_Table.sceneId.eq(customScene.getSceneId())).
                and(CustomScene_Table.placeId.eq(customScene.getPlaceId())).execute();
    }
}
