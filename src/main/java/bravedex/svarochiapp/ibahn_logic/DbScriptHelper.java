package bravedex.svarochiapp.ibahn_logic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.SharingNetworkAdapter;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.AssociatedDevice_Table;
import bravedex.svarochiapp.database.enitities.CircadianEffect;
import bravedex.svarochiapp.database.enitities.CustomEffect;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomGroup_Table;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData;
import bravedex.svarochiapp.database.enitities.CustomScene_Table;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.database.enitities.GroupMap_Table;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.PlaceMap;
import bravedex.svarochiapp.database.enitities.PlaceMap_Table;
import bravedex.svarochiapp.database.enitities.Place_Table;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.utils.Log;

import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DbScriptHelper {

    private static final String TAG = "DbScriptHelper";

    private int byteArraytoInt(byte[] byteArray) {
        int value = -1;
        try {
            value = new BigInteger(byteArray).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String generateDbScriptForSharing(Context context, List<SharingNetworkAdapter.ProjectPlaceExpandableModel> sharingRoomList) throws JSONException {
        if (sharingRoomList == null || sharingRoomList.size() == 0)
            return "";

        List<Project> projectList = new ArrayList<>();
        List<Place> placeList = new ArrayList<>();

        for (SharingNetworkAdapter.ProjectPlaceExpandableModel group : sharingRoomList) {

            try {
                List tempRoomLisst = group.getSelectedItems();
                if (tempRoomLisst != null && tempRoomLisst.size() > 0) {
                    placeList.addAll((List) group.getSelectedItems());

                    Place place = (Place) tempRoomLisst.get(0);
                    if (place != null && place.getProjectId() > 0) {
                        projectList.add(AppDatabase.getProjectById(place.getProjectId()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        JSONObject mainJsonObject = new JSONObject();

        //create json for projects
        if (projectList.size() > 0) {
            JSONArray jsonProjectArray = new JSONArray();
            for (Project project : projectList) {
                try {
                    JSONObject jsonObjectProject = new JSONObject();
                    jsonObjectProject.put("id", project.getId());
                    jsonObjectProject.put("name", project.getName());
                    jsonProjectArray.put(jsonObjectProject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mainJsonObject.put("Project", jsonProjectArray);
        }

        //create json for rooms, places
        JSONArray jsonRoomArray = new JSONArray();
        JSONArray jsonDeviceArray = new JSONArray();
        for (Place place : placeList) {
            try {
                JSONObject roomObject = new JSONObject();
                roomObject.put("placeId", place.getPlaceId());
                roomObject.put("placeName", place.getPlaceName());
                roomObject.put("passPhrase", place.getPassPhrase());
                roomObject.put("memoryRetention", place.getMemoryRetention());
                roomObject.put("projectId", place.getProjectId());

                JSONArray roomDeviceArray = new JSONArray();
                List<PlaceMap> placeMapList = SQLite.select(PlaceMap_Table.ALL_COLUMN_PROPERTIES)
                        .from(PlaceMap.class)
                        .where(PlaceMap_Table.placeId.eq(place.getPlaceId()))
                        .queryList();
                for (PlaceMap map : placeMapList) {
                    try {
                        //create a separate device array to store device information
                        JSONObject jsonObjectDevice = new JSONObject();
                        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES)
                                .from(AssociatedDevice.class)
                                .where(AssociatedDevice_Table.deviceId.eq(map.getDeviceId()))
                                .querySingle();

                        if (device != null) {


                            jsonObjectDevice.put("deviceHash", Base64.encodeToString(intToByteArray(device.getDeviceHash()), Base64.NO_WRAP));
                            jsonObjectDevice.put("dhmKey", Base64.encodeToString(reverse(device.getResetKey().getBlob()), Base64.NO_WRAP));
                            jsonObjectDevice.put("id", device.getDeviceId());
                            jsonObjectDevice.put("name", device.getName());

                            String deviceType = CSRUtils.getType(device.getType());
                            if (deviceType.equalsIgnoreCase("Other")) {
                                deviceType = CSRUtils.getDeviceTypeBasedOnUUID(device.getUuid());
                            }

                            jsonObjectDevice.put("type", deviceType);
                            jsonObjectDevice.put("uuid", device.getUuid());

                            if (!TextUtils.isEmpty(device.getChipModelType()) && !TextUtils.isEmpty(device.getFirmwareVersion())) {
                                if (device.getChipModelType().equalsIgnoreCase("1010") && device.getFirmwareVersion().startsWith("3")) {
                                    //1010 with firmware 3.x is corrected to 1024
                                    device.setChipModelType("1024");
                                } else if (device.getChipModelType().equalsIgnoreCase("1024") && device.getFirmwareVersion().startsWith("2")) {
                                    //1024 with firmware 2.x is corrected to 1010
                                    device.setChipModelType("1010");
                                }
                            }

                            if ((TextUtils.isEmpty(device.getChipModelCategory()) || device.getChipModelCategory().equalsIgnoreCase("null")) && !TextUtils.isEmpty(device.getChipModelType())) {
                                if (device.getChipModelType().equalsIgnoreCase("1010")) {
                                    if (CSRUtils.getChipModelCategoryByUUID(device.getUuid()).equalsIgnoreCase("plus")) {
                                        device.setChipModelCategory("plus");
                                    } else {
                                        device.setChipModelCategory("normal");
                                    }
                                } else if (device.getChipModelType().equalsIgnoreCase("1020")) {
                                    device.setChipModelCategory("plus");
                                } else if (device.getChipModelType().equalsIgnoreCase("1024")) {
                                    if (CSRUtils.getDeviceTypeIntBasedOnUUID(device.getUuid()) == 3 || CSRUtils.getDeviceTypeIntBasedOnUUID(device.getUuid()) == 13) {
                                        device.setChipModelCategory("prime");
                                    } else {
                                        device.setChipModelCategory("plus");
                                    }
                                }
                            }

                            /* Keep the stored short name only if it differs from the device name and looks like a
                             * known appearance short name; otherwise compute it from type, chip model, category
                             * and firmware version.
                             */
                            String appearanceShortName = device.getShortName();
                            if (!TextUtils.isEmpty(appearanceShortName) && !appearanceShortName.equalsIgnoreCase(device.getName()) && (appearanceShortName.startsWith("IBAHN") || appearanceShortName.startsWith("IBAN") || appearanceShortName.startsWith("IB-") || appearanceShortName.contains("RGBW") || appearanceShortName.contains("CCT") || appearanceShortName.contains("OOD") || appearanceShortName.contains("RGB") || appearanceShortName.contains("-UNI") || appearanceShortName.contains("-LAMP") || appearanceShortName.contains("IBAHN-UNI") || appearanceShortName.contains("IBAHN-LAMP") || appearanceShortName.contains("IBAN-UNI") || appearanceShortName.contains("IBAN-LAMP") || appearanceShortName.equalsIgnoreCase("IB-Remote") || appearanceShortName.equalsIgnoreCase("IB-PDim") || appearanceShortName.equalsIgnoreCase("IB-DDim") || appearanceShortName.equalsIgnoreCase("IB-Button") || appearanceShortName.equalsIgnoreCase("IB-Light") || appearanceShortName.equalsIgnoreCase("IB-Effect"))) {
                            } else {
                                appearanceShortName = "";
                            }

                            if (TextUtils.isEmpty(appearanceShortName) || appearanceShortName.equalsIgnoreCase("null")) {
                                appearanceShortName = getShortName(deviceType, device.getChipModelType(), device.getChipModelCategory(), device.getFirmwareVersion());
                            }

                            if (appearanceShortName.contains("\u0000")) {
                                appearanceShortName = appearanceShortName.replaceAll("\u0000", "").trim();
                            }

                            jsonObjectDevice.put("appearanceShortname", appearanceShortName);
                            jsonObjectDevice.put("chipModel", device.getChipModelType());
                            jsonObjectDevice.put("firmwareVersion", device.getFirmwareVersion());
                            jsonObjectDevice.put("chipModelCategory", device.getChipModelCategory());

                            jsonObjectDevice.put("placeId", device.getPlaceID());
                            //add device details to the common device array
                            jsonDeviceArray.put(jsonObjectDevice);

                            //add device id to the room's device list
                            roomDeviceArray.put(map.getDeviceId());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                roomObject.put("device", roomDeviceArray);
                //merge device with rooms
                jsonRoomArray.put(roomObject);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainJsonObject.put("Room", jsonRoomArray);
        mainJsonObject.put("Device", jsonDeviceArray);

        //create my json for exporting my groups project wise
        JSONArray jsonGroupArray = new JSONArray();
        for (Place place : placeList) {
            List<CustomGroup> groupList = AppDatabase.getGroupsForPlace(place.getPlaceId());
            for (CustomGroup group : groupList) {
                try {
                    JSONObject jsonObjectGroup = new JSONObject();
                    jsonObjectGroup.put("id", group.getGroupId());
                    jsonObjectGroup.put("name", group.getGroupName());
                    jsonObjectGroup.put("roomId", group.getPlaceId());
                    jsonObjectGroup.put("groupIndex", group.getGroupIndex());

                    JSONArray jsonGroupDeviceArray = new JSONArray();
                    List<GroupMap> groupMapList = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES)
                            .from(GroupMap.class)
                            .where(GroupMap_Table.groupName.eq(group.getGroupName()))
                            .and(GroupMap_Table.groupId.eq(group.getGroupId()))
                            .queryList();

                    for (GroupMap map : groupMapList) {
                        jsonGroupDeviceArray.put(map.getDeviceId());
                    }
                    jsonObjectGroup.put("device", jsonGroupDeviceArray);
                    jsonGroupArray.put(jsonObjectGroup);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        mainJsonObject.put("Group", jsonGroupArray);

        //create my json for exporting my custom scenes
        JSONArray jsonCustomSceneArray = new JSONArray();
        for (Place place : placeList) {
            List<CustomScene> sceneList = AppDatabase.getAllScenesForPlace(place.getPlaceId());
            for (CustomScene scene : sceneList) {
                try {
                    JSONObject jsonObjectScene = new JSONObject();
                    jsonObjectScene.put("sceneId", scene.getSceneId());
                    jsonObjectScene.put("sceneName", scene.getSceneName());
                    jsonObjectScene.put("deviceId", scene.getDeviceId());
                    jsonObjectScene.put("placeId", scene.getPlaceId());
                    jsonObjectScene.put("powerOn", scene.getPowerOn() == null ? "" : scene.getPowerOn());
                    jsonObjectScene.put("powerOff", scene.getPowerOff() == null ? "" : scene.getPowerOff());
                    jsonObjectScene.put("intensity", scene.getIntensity() == null ? "" : scene.getIntensity());
                    jsonObjectScene.put("tuning", scene.getTuning() == null ? "" : scene.getTuning());

                    int r = scene.getRed();
                    int g = scene.getGreen();
                    int b = scene.getBlue();
                    int w = scene.getWhite();

                    if (r == -1 && g == -1 && b == -1) {
                        r = 0;
                        g = 0;
                        b = 0;
                    }

                    String color = r + "," + g + "," + b;

                    if (w > -1) {
                        color = color + "," + w;
                    }

                    jsonObjectScene.put("color", color);
                    jsonObjectScene.put("switchOn", scene.getSwitchOn());
                    jsonObjectScene.put("groupId", scene.getGroupId());

                    jsonCustomSceneArray.put(jsonObjectScene);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        mainJsonObject.put("Scenes", jsonCustomSceneArray);

        //create json for custom effects
        JSONArray jsonCustomEffectsArray = new JSONArray();
        for (Place place : placeList) {
            List<CustomEffect> customEffectsList = AppDatabase.getCustomEffectsForPlaceId(place.getPlaceId());
            for (CustomEffect customEffect : customEffectsList) {
                try {
                    JSONObject jsonObjectEffect = new JSONObject();
                    jsonObjectEffect.put("effectId", customEffect.getEffectId());
                    jsonObjectEffect.put("effectName", customEffect.getEffectName());
                    jsonObjectEffect.put("deviceId", customEffect.getDeviceId());
                    jsonObjectEffect.put("placeId", customEffect.getPlaceId());
                    jsonObjectEffect.put("transitionTime", customEffect.getTransitionTime());
                    jsonObjectEffect.put("holdTime", customEffect.getHoldTime());
                    jsonObjectEffect.put("effectColorAndTunable", customEffect.getEffectColorAndTunable());
                    jsonCustomEffectsArray.put(jsonObjectEffect);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        mainJsonObject.put("CustomEffects", jsonCustomEffectsArray);

        //create json for presets
        List<SmartSwitchPreset> smartSwitchPresetList = AppDatabase.getSwitchPresets();
        JSONArray jsonSwitchPresetsArray = new JSONArray();
        for (SmartSwitchPreset switchPreset : smartSwitchPresetList) {
            try {
                JSONObject jsonObjectSwitchPresets = new JSONObject();
                jsonObjectSwitchPresets.put("switchId", switchPreset.getSwitchId());
                jsonObjectSwitchPresets.put("deviceId", switchPreset.getDeviceId());
                jsonObjectSwitchPresets.put("presetSeq", switchPreset.getPresetSeq());
                jsonObjectSwitchPresets.put("type", switchPreset.getType());
                jsonObjectSwitchPresets.put("roomId", switchPreset.getRoomId());
                jsonObjectSwitchPresets.put("projectId", switchPreset.getProjectId());
                jsonObjectSwitchPresets.put("sceneDetails", switchPreset.getControlCommand());
                jsonSwitchPresetsArray.put(jsonObjectSwitchPresets);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainJsonObject.put("SwitchPresets", jsonSwitchPresetsArray);

        //create json for Circadian Effect
        List<CircadianEffect> circadianEffects = AppDatabase.getCircadianEffects();
        JSONArray jsonCircadianEffectsArray = new JSONArray();
        for (CircadianEffect circadianEffect : circadianEffects) {
            try {
                JSONObject jsonObjectCircadianEffect = new JSONObject();
                jsonObjectCircadianEffect.put("deviceId", circadianEffect.getDeviceId());
                jsonObjectCircadianEffect.put("placeId", circadianEffect.getPlaceId());
                jsonObjectCircadianEffect.put("effectIndex", circadianEffect.getEffectIndex());
                jsonObjectCircadianEffect.put("effectName", circadianEffect.getEffectName());
                jsonObjectCircadianEffect.put("repeat", circadianEffect.getRepeat());
                jsonObjectCircadianEffect.put("gradient", circadianEffect.getGradient());
                jsonObjectCircadianEffect.put("startDateTime", circadianEffect.getStartDateTime());
                jsonObjectCircadianEffect.put("effectMode", circadianEffect.getEffectMode());
                jsonObjectCircadianEffect.put("schedulerStartDateTime", circadianEffect.getSchedulerStartDateTime());
                jsonObjectCircadianEffect.put("schedulerRepeat", circadianEffect.getSchedulerRepeat());
                jsonCircadianEffectsArray.put(jsonObjectCircadianEffect);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainJsonObject.put("CircadianEffects", jsonCircadianEffectsArray);

        String allDBDetails = mainJsonObject.toString().replace("\\n", "");
        //the script holds pass phrases and device keys, so only its length is logged
        Log.e(TAG, "generateDbScript: " + allDBDetails.length());

        return allDBDetails;
    }

    public static String getShortName(String type, String mModelID, String catetegory, String firmwareVersion) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }

        String shortName = type;
        switch (type) {
            case "CCT":
                if (!TextUtils.isEmpty(mModelID)) {
                    if (mModelID.equalsIgnoreCase("1010")) {
                        if (!TextUtils.isEmpty(catetegory)) {
                            if (catetegory.equalsIgnoreCase("normal")) {
                                shortName = "IBAN-CCT";
                            } else if (catetegory.equalsIgnoreCase("plus")) {
                                shortName = "IB-Light";
                            }
                        } else if (!TextUtils.isEmpty(firmwareVersion)) {
                            if (firmwareVersion.equalsIgnoreCase("2.1")) {
                                shortName = "IBAN-CCT";
                            } else if (firmwareVersion.equalsIgnoreCase("2.2")) {
                                shortName = "IB-Light";
                            }
                        } else {
                            shortName = "IBAN-CCT";
                        }
                    } else if (mModelID.equalsIgnoreCase("1020")) {
                        if (!TextUtils.isEmpty(firmwareVersion)) {
                            if (firmwareVersion.equalsIgnoreCase("3.5") || firmwareVersion.equalsIgnoreCase("3.6") || firmwareVersion.equalsIgnoreCase("3.7") || firmwareVersion.equalsIgnoreCase("3.8") || firmwareVersion.equalsIgnoreCase("3.9")) {
                                shortName = "IBAN-UNI";
                            }
                        }
                    } else if (mModelID.equalsIgnoreCase("1024")) {
                        if (!TextUtils.isEmpty(firmwareVersion)) {
                            if (firmwareVersion.equalsIgnoreCase("3.5") || firmwareVersion.equalsIgnoreCase("3.6") || firmwareVersion.equalsIgnoreCase("3.7") || firmwareVersion.equalsIgnoreCase("3.8") || firmwareVersion.equalsIgnoreCase("3.9")) {
                                shortName = "IBAN-UNI";
                            }
                        }
                    }
                } else {
                    shortName = "IBAN-CCT";
                }
                break;
            case "UPDOWN":
                shortName = "IB-UND";
                break;
            case "CIRCADIAN":
                shortName = "IB-Effect";
                break;
            case "OOD":
                if (!TextUtils.isEmpty(mModelID)) {
                    if (mModelID.equalsIgnoreCase("1010")) {
                        if (!TextUtils.isEmpty(catetegory)) {
                            if (catetegory.equalsIgnoreCase("normal")) {
                                shortName = "IBAN-OOD";
                            } else if (catetegory.equalsIgnoreCase("plus")) {
                                shortName = "IB-Light";
                            }
                        } else if (!TextUtils.isEmpty(firmwareVersion)) {
                            if (firmwareVersion.equalsIgnoreCase("2.1")) {
                                shortName = "IBAN-OOD";
                            } else if (firmwareVersion.equalsIgnoreCase("2.2")) {
                                shortName = "IB-Light";
                            }
                        } else {
                            shortName = "IBAN-OOD";
                        }
                    } else if (mModelID.equalsIgnoreCase("1020")) {
                        if (!TextUtils.isEmpty(firmwareVersion)) {
                            if (firmwareVersion.equalsIgnoreCase("3.5") || firmwareVersion.equalsIgnoreCase("3.6") || firmwareVersion.equalsIgnoreCase("3.7") || firmwareVersion.equalsIgnoreCase("3.8") || firmwareVersion.equalsIgnoreCase("3.9")) {
                                shortName = "IBAN-UNI";
                            }
                        }
                    } else if (mModelID.equalsIgnoreCase("1024")) {
                        if (!TextUtils.isEmpty(firmwareVersion)) {
                            if (firmwareVersion.equalsIgnoreCase("3.5") || firmwareVersion.equalsIgnoreCase("3.6") || firmwareVersion.equalsIgnoreCase("3.7") || firmwareVersion.equalsIgnoreCase("3.8") || firmwareVersion.equalsIgnoreCase("3.9")) {
                                shortName = "IBAN-UNI";
                            }
                        }
                    }
                } else {
                    shortName = "IBAN-OOD";
                }
                break;
            case "FAN":
                shortName = "IB-Fan";
                break;
            case "RGB":
            case "RGBW":
                if (!TextUtils.isEmpty(mModelID)) {
                    if (mModelID.equalsIgnoreCase("1010")) {
                        if (!TextUtils.isEmpty(catetegory)) {
                            if (catetegory.equalsIgnoreCase("normal")) {
                                shortName = "IBAN-RGBW";
                            } else if (catetegory.equalsIgnoreCase("plus")) {
                                shortName = "IB-Light";
                            }
                        } else if (!TextUtils.isEmpty(firmwareVersion)) {
                            if (firmwareVersion.equalsIgnoreCase("2.1")) {
                                shortName = "IBAN-RGBW";
                            } else if (firmwareVersion.equalsIgnoreCase("2.2")) {
                                shortName = "IB-Light";
                            }
                        } else {
                            shortName = "IBAN-RGBW";
                        }
                    } else if (mModelID.equalsIgnoreCase("1020")) {
                        if (!TextUtils.isEmpty(firmwareVersion)) {
                            if (firmwareVersion.equalsIgnoreCase("3.5") || firmwareVersion.equalsIgnoreCase("3.6") || firmwareVersion.equalsIgnoreCase("3.7") || firmwareVersion.equalsIgnoreCase("3.8") || firmwareVersion.equalsIgnoreCase("3.9")) {
                                shortName = "IBAN-UNI";
                            }
                        }
                    } else if (mModelID.equalsIgnoreCase("1024")) {
                        if (!TextUtils.isEmpty(firmwareVersion)) {
                            if (firmwareVersion.equalsIgnoreCase("3.5") || firmwareVersion.equalsIgnoreCase("3.6") || firmwareVersion.equalsIgnoreCase("3.7") || firmwareVersion.equalsIgnoreCase("3.8") || firmwareVersion.equalsIgnoreCase("3.9")) {
                                shortName = "IBAN-UNI";
                            }
                        }
                    }
                } else {
                    shortName = "IBAN-RGBW";
                }
                break;
            case "PHASE CUT DIMMER":
                shortName = "IB-PDim";
                break;
            case "1-10 VOLT DIMMER":
                shortName = "IB-DDim";
                break;
            case "REMOTE":
                shortName = "IB-Remote";
                break;
            case "MINI REMOTE":
                shortName = "IB-Button";
                break;
        }

        return shortName;
    }

    private static byte[] intToByteArray(int i) {
        byte[] result = BigInteger.valueOf(i).toByteArray();
        return result;
    }

    public static boolean isRoomAvailable(String importData) {
        if (TextUtils.isEmpty(importData)) {
            return false;
        }

        try {
            JSONObject mainJsonObject = new JSONObject(importData);
            if (mainJsonObject.has("Room")) {
                JSONArray rooms = mainJsonObject.optJSONArray("Room");
                if (rooms == null || rooms.length() <= 0) {
                    return false;
                }

                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    public static List<Place> parseSharedPlaces(JSONObject mainJsonObject) {
        List<Place> newPlaceList = new ArrayList<>();

        if (mainJsonObject.has("Room")) {
            JSONArray rooms = mainJsonObject.optJSONArray("Room");
            if (rooms != null && rooms.length() > 0) {
                for (int i = 0; i < rooms.length(); i++) {
                    try {
                        JSONObject roomObj = rooms.optJSONObject(i);
                        if (roomObj != null) {
                            Place place = new Place();
                            place.setPlaceId(roomObj.optInt("placeId"));
                            place.setPlaceName(roomObj.optString("placeName"));
                            place.setPassPhrase(roomObj.optString("passPhrase"));
                            place.setMemoryRetention(roomObj.optInt("memoryRetention"));
                            place.setProjectId(roomObj.optInt("projectId"));

                            newPlaceList.add(place);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return newPlaceList;
    }

    public static List<Project> parseSharedProjects(JSONObject mainJsonObject) {
        List<Project> newProjectList = new ArrayList<>();

        if (mainJsonObject.has("Project")) {
            JSONArray projects = mainJsonObject.optJSONArray("Project");
            if (projects != null && projects.length() > 0) {
                for (int i = 0; i < projects.length(); i++) {
                    try {
                        JSONObject projectObj = projects.optJSONObject(i);
                        if (projectObj != null) {
                            Project project = new Project();
                            project.setId(projectObj.optInt("id"));
                            project.setName(projectObj.optString("name"));

                            newProjectList.add(project);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return newProjectList;
    }

    private static byte[] reverse(byte[] a) {
        byte[] result = new byte[a.length];

        for (int i = 0; i < a.length; i++) {
            result[i] = a[a.length - i - 1];
        }

        return result;
    }


    public String generateDbScript(Context context) throws JSONException {
        JSONObject mainJsonObject = new JSONObject();
        List<Project> projectList = AppDatabase.getProjects();

        //create json for projects
        JSONArray jsonProjectArray = new JSONArray();
        for (Project project : projectList) {
            try {
                JSONObject jsonObjectProject = new JSONObject();
                jsonObjectProject.put("id", project.getId());
                jsonObjectProject.put("name", project.getName());
                jsonProjectArray.put(jsonObjectProject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainJsonObject.put("Project", jsonProjectArray);

        List<Place> placeList = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).queryList();

        //store devices under respective rooms
        JSONArray jsonRoomArray = new JSONArray();
        for (Place place : placeList) {
            try {
                JSONObject roomObject = new JSONObject();
                roomObject.put("placeId", place.getPlaceId());
                roomObject.put("placeName", place.getPlaceName());
                roomObject.put("passPhrase", place.getPassPhrase());
                roomObject.put("memoryRetention", place.getMemoryRetention());
                roomObject.put("projectId", place.getProjectId());

                JSONArray roomDeviceArray = new JSONArray();
                List<PlaceMap> placeMapList = SQLite.select(PlaceMap_Table.ALL_COLUMN_PROPERTIES)
                        .from(PlaceMap.class)
                        .where(PlaceMap_Table.placeId.eq(place.getPlaceId()))
                        .queryList();
                for (PlaceMap map : placeMapList) {
                    List<AssociatedDevice> allDeviceList = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES)
                            .from(AssociatedDevice.class)
                            .where(AssociatedDevice_Table.deviceId.eq(map.getDeviceId()))
                            .queryList();
                    if (allDeviceList.size() > 0) {
                        roomDeviceArray.put(map.getDeviceId());
                    }
                }
                roomObject.put("device", roomDeviceArray);
                //merge device with rooms
                jsonRoomArray.put(roomObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainJsonObject.put("Room", jsonRoomArray);

        //create my json for exporting my devices.
        List<AssociatedDevice> deviceList = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES)
                .from(AssociatedDevice.class)
                .queryList();
        JSONArray jsonDeviceArray = new JSONArray();
        for (AssociatedDevice device : deviceList) {
            try {
                JSONObject jsonObjectDevice = new JSONObject();
                jsonObjectDevice.put("deviceHash", Base64.encodeToString(intToByteArray(device.getDeviceHash()), Base64.NO_WRAP));
                jsonObjectDevice.put("dhmKey", Base64.encodeToString(reverse(device.getResetKey().getBlob()), Base64.NO_WRAP));
                jsonObjectDevice.put("id", device.getDeviceId());
                jsonObjectDevice.put("name", device.getName());

                String deviceType = CSRUtils.getType(device.getType());
                if (deviceType.equalsIgnoreCase("Other")) {
                    deviceType = CSRUtils.getDeviceTypeBasedOnUUID(device.getUuid());
                }

                jsonObjectDevice.put("type", deviceType);
                jsonObjectDevice.put("uuid", device.getUuid());

                if (!TextUtils.isEmpty(device.getChipModelType()) && !TextUtils.isEmpty(device.getFirmwareVersion())) {
                    if (device.getChipModelType().equalsIgnoreCase("1010") && device.getFirmwareVersion().startsWith("3")) {
                        //1010 with firmware 3.x is corrected to 1024
                        device.setChipModelType("1024");
                    } else if (device.getChipModelType().equalsIgnoreCase("1024") && device.getFirmwareVersion().startsWith("2")) {
                        //1024 with firmware 2.x is corrected to 1010
                        device.setChipModelType("1010");
                    }
                }

                if ((TextUtils.isEmpty(device.getChipModelCategory()) || device.getChipModelCategory().equalsIgnoreCase("null")) && !TextUtils.isEmpty(device.getChipModelType())) {
                    if (device.getChipModelType().equalsIgnoreCase("1010")) {
                        if (CSRUtils.getChipModelCategoryByUUID(device.getUuid()).equalsIgnoreCase("plus")) {
                            device.setChipModelCategory("plus");
                        } else {
                            device.setChipModelCategory("normal");
                        }
                    } else if (device.getChipModelType().equalsIgnoreCase("1020")) {
                        device.setChipModelCategory("plus");
                    } else if (device.getChipModelType().equalsIgnoreCase("1024")) {
                        if (CSRUtils.getDeviceTypeIntBasedOnUUID(device.getUuid()) == 3 || CSRUtils.getDeviceTypeIntBasedOnUUID(device.getUuid()) == 13) {
                            device.setChipModelCategory("prime");
                        } else {
                            device.setChipModelCategory("plus");
                        }
                    }
                }

                /* Keep the stored short name only if it differs from the device name and looks like a
                 * known appearance short name; otherwise compute it from type, chip model, category
                 * and firmware version.
                 */
                String appearanceShortName = device.getShortName();
                if (!TextUtils.isEmpty(appearanceShortName) && !appearanceShortName.equalsIgnoreCase(device.getName()) && (appearanceShortName.startsWith("IBAHN") || appearanceShortName.startsWith("IBAN") || appearanceShortName.startsWith("IB-") || appearanceShortName.contains("RGBW") || appearanceShortName.contains("CCT") || appearanceShortName.contains("OOD") || appearanceShortName.contains("RGB") || appearanceShortName.contains("-UNI") || appearanceShortName.contains("-LAMP") || appearanceShortName.contains("IBAHN-UNI") || appearanceShortName.contains("IBAHN-LAMP") || appearanceShortName.contains("IBAN-UNI") || appearanceShortName.contains("IBAN-LAMP") || appearanceShortName.equalsIgnoreCase("IB-Remote") || appearanceShortName.equalsIgnoreCase("IB-PDim") || appearanceShortName.equalsIgnoreCase("IB-DDim") || appearanceShortName.equalsIgnoreCase("IB-Button") || appearanceShortName.equalsIgnoreCase("IB-Light") || appearanceShortName.equalsIgnoreCase("IB-Effect"))) {
                } else {
                    appearanceShortName = "";
                }

                if (TextUtils.isEmpty(appearanceShortName) || appearanceShortName.equalsIgnoreCase("null")) {
                    appearanceShortName = getShortName(deviceType, device.getChipModelType(), device.getChipModelCategory(), device.getFirmwareVersion());
                }

                if (appearanceShortName.contains("\u0000")) {
                    appearanceShortName = appearanceShortName.replaceAll("\u0000", "").trim();
                }

                jsonObjectDevice.put("appearanceShortname", appearanceShortName);
                jsonObjectDevice.put("chipModel", device.getChipModelType());
                jsonObjectDevice.put("firmwareVersion", device.getFirmwareVersion());
                jsonObjectDevice.put("chipModelCategory", device.getChipModelCategory());

                jsonObjectDevice.put("placeId", device.getPlaceID());


                jsonDeviceArray.put(jsonObjectDevice);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainJsonObject.put("Device", jsonDeviceArray);

        //create my json for exporting my groups project wise
        List<CustomGroup> groupList = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES)
                .from(CustomGroup.class)
                .queryList();
        JSONArray jsonGroupArray = new JSONArray();
        for (CustomGroup group : groupList) {
            try {
                JSONObject jsonObjectGroup = new JSONObject();
                jsonObjectGroup.put("id", group.getGroupId());
                jsonObjectGroup.put("name", group.getGroupName());
                jsonObjectGroup.put("roomId", group.getPlaceId());
                jsonObjectGroup.put("groupIndex", group.getGroupIndex());

                JSONArray jsonGroupDeviceArray = new JSONArray();
                List<GroupMap> groupMapList = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES)
                        .from(GroupMap.class)
                        .where(GroupMap_Table.groupName.eq(group.getGroupName()))
                        .and(GroupMap_Table.groupId.eq(group.getGroupId()))
                        .queryList();

                for (GroupMap map : groupMapList) {
                    jsonGroupDeviceArray.put(map.getDeviceId());
                }
                jsonObjectGroup.put("device", jsonGroupDeviceArray);
                jsonGroupArray.put(jsonObjectGroup);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainJsonObject.put("Group", jsonGroupArray);

        //create my json for exporting my custom scenes
        List<CustomScene> sceneList = SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES)
                .from(CustomScene.class)
                .queryList();
        JSONArray jsonCustomSceneArray = new JSONArray();
        for (CustomScene scene : sceneList) {
            try {
                JSONObject jsonObjectScene = new JSONObject();
                jsonObjectScene.put("sceneId", scene.getSceneId());
                jsonObjectScene.put("sceneName", scene.getSceneName());
                jsonObjectScene.put("deviceId", scene.getDeviceId());
                jsonObjectScene.put("placeId", scene.getPlaceId());
                jsonObjectScene.put("powerOn", scene.getPowerOn() == null ? "" : scene.getPowerOn());
                jsonObjectScene.put("powerOff", scene.getPowerOff() == null ? "" : scene.getPowerOff());
                jsonObjectScene.put("intensity", scene.getIntensity() == null ? "" : scene.getIntensity());
                jsonObjectScene.put("tuning", scene.getTuning() == null ? "" : scene.getTuning());

                int r = scene.getRed();
                int g = scene.getGreen();
                int b = scene.getBlue();
                int w = scene.getWhite();

                if (r == -1 && g == -1 && b == -1) {
                    r = 0;
                    g = 0;
                    b = 0;
                }
                String color = r + "," + g + "," + b;

                if (w > -1) {
                    color = color + "," + w;
                }

                jsonObjectScene.put("color", color);
                jsonObjectScene.put("switchOn", scene.getSwitchOn());
                jsonObjectScene.put("groupId", scene.getGroupId());

                jsonCustomSceneArray.put(jsonObjectScene);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainJsonObject.put("Scenes", jsonCustomSceneArray);

        //create json for custom effects
        List<CustomEffect> customEffectsList = AppDatabase.getCustomEffects();
        JSONArray jsonCustomEffectsArray = new JSONArray();
        for (CustomEffect customEffect : customEffectsList) {
            try {
                JSONObject jsonObjectEffect = new JSONObject();
                jsonObjectEffect.put("effectId", customEffect.getEffectId());
                jsonObjectEffect.put("effectName", customEffect.getEffectName());
                jsonObjectEffect.put("deviceId", customEffect.getDeviceId());
                jsonObjectEffect.put("placeId", customEffect.getPlaceId());
                jsonObjectEffect.put("transitionTime", customEffect.getTransitionTime());
                jsonObjectEffect.put("holdTime", customEffect.getHoldTime());
                jsonObjectEffect.put("effectColorAndTunable", customEffect.getEffectColorAndTunable());

                jsonCustomEffectsArray.put(jsonObjectEffect);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainJsonObject.put("CustomEffects", jsonCustomEffectsArray);

        //create json for presets
        List<SmartSwitchPreset> smartSwitchPresetList = AppDatabase.getSwitchPresets();
        JSONArray jsonSwitchPresetsArray = new JSONArray();
        for (SmartSwitchPreset switchPreset : smartSwitchPresetList) {
            try {
                JSONObject jsonObjectSwitchPresets = new JSONObject();
                jsonObjectSwitchPresets.put("switchId", switchPreset.getSwitchId());
                jsonObjectSwitchPresets.put("deviceId", switchPreset.getDeviceId());
                jsonObjectSwitchPresets.put("presetSeq", switchPreset.getPresetSeq());
                jsonObjectSwitchPresets.put("type", switchPreset.getType());
                jsonObjectSwitchPresets.put("roomId", switchPreset.getRoomId());
                jsonObjectSwitchPresets.put("projectId", switchPreset.getProjectId());
                jsonObjectSwitchPresets.put("sceneDetails", switchPreset.getControlCommand());
                jsonSwitchPresetsArray.put(jsonObjectSwitchPresets);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainJsonObject.put("SwitchPresets", jsonSwitchPresetsArray);

        //create json for Circadian Effect
        List<CircadianEffect> circadianEffects = AppDatabase.getCircadianEffects();
        JSONArray jsonCircadianEffectsArray = new JSONArray();
        for (CircadianEffect circadianEffect : circadianEffects) {
            try {
                JSONObject jsonObjectCircadianEffect = new JSONObject();
                jsonObjectCircadianEffect.put("deviceId", circadianEffect.getDeviceId());
                jsonObjectCircadianEffect.put("placeId", circadianEffect.getPlaceId());
                jsonObjectCircadianEffect.put("effectIndex", circadianEffect.getEffectIndex());
                jsonObjectCircadianEffect.put("effectName", circadianEffect.getEffectName());
                jsonObjectCircadianEffect.put("repeat", circadianEffect.getRepeat());
                jsonObjectCircadianEffect.put("gradient", circadianEffect.getGradient());
                jsonObjectCircadianEffect.put("startDateTime", circadianEffect.getStartDateTime());
                jsonObjectCircadianEffect.put("effectMode", circadianEffect.getEffectMode());
                jsonObjectCircadianEffect.put("schedulerStartDateTime", circadianEffect.getSchedulerStartDateTime());
                jsonObjectCircadianEffect.put("schedulerRepeat", circadianEffect.getSchedulerRepeat());
                jsonCircadianEffectsArray.put(jsonObjectCircadianEffect);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainJsonObject.put("CircadianEffects", jsonCircadianEffectsArray);

        String allDBDetails = mainJsonObject.toString().replace("\\n", "");
        //the script holds pass phrases and device keys, so only its length is logged
        Log.e(TAG, "generateDbScript: " + allDBDetails.length());

        return allDBDetails;
    }

    /**
     * Rewrites a script so that everything in it belongs to the given project: the script's projects
     * are replaced by this one, and its rooms and switch presets take this project's id. A script
     * that is not JSON, or no project, leaves the script as it is.
     */
    public String generateRestoreDbScript(Context context, Project project, String dbScript) {
        if (project == null) {
            return dbScript;
        }
        try {
            JSONObject mainJsonObject = new JSONObject(dbScript);

            JSONObject jsonObjectProject = new JSONObject();
            jsonObjectProject.put("id", project.getId());
            jsonObjectProject.put("name", project.getName());
            mainJsonObject.put("Project", new JSONArray().put(jsonObjectProject));

            JSONArray rooms = mainJsonObject.optJSONArray("Room");
            for (int i = 0; rooms != null && i < rooms.length(); i++) {
                JSONObject roomObj = rooms.optJSONObject(i);
                if (roomObj != null) {
                    roomObj.put("projectId", project.getId());
                }
            }
            JSONArray switchPresets = mainJsonObject.optJSONArray("SwitchPresets");
            for (int i = 0; switchPresets != null && i < switchPresets.length(); i++) {
                JSONObject switchPresetObj = switchPresets.optJSONObject(i);
                if (switchPresetObj != null) {
                    switchPresetObj.put("projectId", project.getId());
                }
            }
            return mainJsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return dbScript;
        }
    }

    /**
     * Builds the colour payload: "IBR", the r, g and b shares scaled to 255, a zero white byte and the given index.
     *
     * @param index value stored in the last byte
     * @param r     red color 0-255 value
     * @param g     green color 0-255 value
     * @param b     blue color 0-255 value
     * @return the colour data as byte array
     */
    public byte[] getDataValue(int index, int r, int g, int b) {

        byte[] dataToReturn = "IBR".getBytes();
        byte[] source = dataToReturn;
        dataToReturn = new byte[source.length + 5];

        Log.e(TAG + " Color getDataValue", "r : " + r + " g : " + g + " b : " + b);
        System.arraycopy(source, 0, dataToReturn, 0, source.length);
        //Pick red Data

        float sum = r + g + b;
        dataToReturn[source.length] = (byte) ((r * 255) / sum);
        Log.e("DBScript dataToSend r", "int: " + ((r * 255) / sum));
        Log.e("DBScript dataToSend r", "byte: " + (dataToReturn[source.length]));


        //Pick green data
        dataToReturn[source.length + 1] = (byte) ((g * 255) / sum);
        Log.e("DBScript dataToSend g", "int: " + ((g * 255) / sum));
        Log.e("DBScript dataToSend g", "byte: " + (dataToReturn[source.length + 1]));

        //Pick blue Data
        dataToReturn[source.length + 2] = (byte) ((b * 255) / sum);
        Log.e("DBScript dataToSend b", "int: " + ((b * 255) / sum));
        Log.e("DBScript dataToSend b", "byte: " + (dataToReturn[source.length + 2]));

        //Pick white Data
        dataToReturn[source.length + 3] = 0;

        //pick index data

        dataToReturn[source.length + 4] = (byte) index;
        Log.e("DBScript dataToSend i", "int: " + index);
        Log.e("DBScript dataToSend i", "byte: " + (dataToReturn[source.length + 4]));
        return dataToReturn;
    }

    public boolean isProjectAvailable(String importData) {
        if (TextUtils.isEmpty(importData)) {
            return false;
        }

        try {
            JSONObject mainJsonObject = new JSONObject(importData);
            if (mainJsonObject.has("Project")) {
                JSONArray projects = mainJsonObject.optJSONArray("Project");
                if (projects == null || projects.length() <= 0) {
                    return false;
                }

                return true;
            }
            return false;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void parseScript(Context context, String importData) {
        parseScript(context, importData, true);
    }

    /**
     * Parses the script into the database as it is, without clearing it first: projects, rooms and
     * groups already stored are updated, devices already stored are kept, and the rest is added.
     */
    public void restoreDB(Context context, String importData) {
        parseScript(context, importData, false);
    }

    private void parseScript(Context context, String importData, boolean clearDatabase) {
        try {
            Log.e(TAG, "parseScript 1");
            JSONObject mainJsonObject = new JSONObject(importData);

            Log.e(TAG, "parseScript 2");

            //removing all data from database
            if (clearDatabase) {
                AppDatabase.clearDatabase();
            }

            Log.e(TAG, "parseScript 3");

            //parse project
            parseProjects(context, mainJsonObject);

            if (isRoomAvailable(importData)) {
                Log.e(TAG, "parseScript 4");

                //parse rooms
                parseRooms(context, mainJsonObject);

                Log.e(TAG, "parseScript 5");

                //parse devices
                parseDevices(context, mainJsonObject);

                Log.e(TAG, "parseScript 6");

                //parse groups
                parseGroups(context, mainJsonObject);

                Log.e(TAG, "parseScript 7");

                //parse scenes
                parseScenes(context, mainJsonObject);

                Log.e(TAG, "parseScript 8");

                //parse custom effects
                parseCustomEffects(context, mainJsonObject);

                Log.e(TAG, "parseScript 9");

                //parse switch presets
                parseRemotePresets(context, mainJsonObject);

                Log.e(TAG, "parseScript 10");

                //parse circadian effects
                parseCircadianEffects(context, mainJsonObject);

                Log.e(TAG, "parseScript 11");


                //re-index the groups of a place when an index is missing or more than one group has index 0
                List<Place> places = AppDatabase.getPlaces();
                if (places != null && places.size() > 0) {
                    for (Place place : places) {
                        if (place != null) {
                            try {
                                List<CustomGroup> tempGroupList = SQLite.select(
                                        CustomGroup_Table.ALL_COLUMN_PROPERTIES)
                                        .from(CustomGroup.class)
                                        .where(CustomGroup_Table.placeId.eq(place.getPlaceId()))
                                        .and(CustomGroup_Table.groupIndex.eq(0))
                                        .queryList();
                                int tempGroupListSize = tempGroupList.size();

                                List<CustomGroup> groupList = AppDatabase.getGroupsForPlace(place.getPlaceId());
                                if (groupList != null && groupList.size() > 0) {
                                    for (int i = 0; i < groupList.size(); i++) {
                                        CustomGroup group = groupList.get(i);
                                        if (group != null) {
                                            if (group.getGroupIndex() < 0 || tempGroupListSize > 1) {
                                                Log.e(TAG, "Updating group index " + group.getGroupId() + " " + group.getGroupName() + " Old Index: " + group.getGroupIndex() + " New Index: " + i);
                                                group.setGroupIndex(i);
                                                group.update();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseProjects(Context context, JSONObject mainJsonObject) {
        try {
            if (mainJsonObject.has("Project")) {
                Log.e(TAG, "parseScript parseProjects 3A");

                JSONArray project = mainJsonObject.optJSONArray("Project");
                //create project from json
                if (project != null && project.length() > 0) {
                    for (int i = 0; i < project.length(); i++) {
                        Log.e(TAG, "parseScript parseProjects 3B " + i);

                        JSONObject projectObj = project.optJSONObject(i);
                        if (projectObj != null) {
                            Project newProject = new Project();
                            newProject.setId(projectObj.optInt("id"));

                            Project localProject = AppDatabase.getProjectById(newProject.getId());

                            boolean updateProject = false;
                            if (localProject != null && localProject.getId() > 0) {
                                newProject = localProject;

                                updateProject = true;
                            }

                            newProject.setName(projectObj.optString("name"));

                            if (updateProject) {
                                Log.e(TAG, "parseScript parseProjects 3B Update Project");

                                newProject.update();
                            } else {
                                Log.e(TAG, "parseScript parseProjects 3B Save Project");

                                newProject.save();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseRooms(Context context, JSONObject mainJsonObject) {
        //create rooms from json
        try {
            if (mainJsonObject.has("Room")) {
                Log.e(TAG, "parseScript parseRooms 4A");

                JSONArray rooms = mainJsonObject.optJSONArray("Room");
                if (rooms != null && rooms.length() > 0) {
                    for (int i = 0; i < rooms.length(); i++) {
                        Log.e(TAG, "parseScript parseRooms 4B " + i);

                        JSONObject roomObj = rooms.optJSONObject(i);
                        if (roomObj != null) {
                            Place newRoom = new Place();
                            newRoom.setPlaceId(roomObj.optInt("placeId"));
                            newRoom.setProjectId(roomObj.optInt("projectId"));

                            List<Place> localRooms = AppDatabase.getPlacesByPlaceAndProjectId(newRoom.getPlaceId(), newRoom.getProjectId());
                            Place localRoom = null;

                            if (localRooms != null && localRooms.size() > 0) {
                                localRoom = localRooms.get(0);
                            }

                            boolean updateRoom = false;
                            if (localRoom != null) {
                                newRoom = localRoom;

                                updateRoom = true;
                            }

                            newRoom.setPlaceName(roomObj.optString("placeName"));
                            newRoom.setPassPhrase(roomObj.optString("passPhrase"));

                            if (roomObj.has("memoryRetention")) {
                                newRoom.setMemoryRetention(roomObj.optInt("memoryRetention"));
                            } else {
                                newRoom.setMemoryRetention(1);
                            }

                            if (updateRoom) {
                                Log.e(TAG, "parseScript parseRooms 4B Update Room");

                                newRoom.update();
                            } else {
                                Log.e(TAG, "parseScript parseRooms 4B Save Room");

                                newRoom.save();
                            }

                            JSONArray deviceIds = roomObj.optJSONArray("device");
                            if (deviceIds != null && deviceIds.length() > 0) {
                                for (int j = 0; j < deviceIds.length(); j++) {
                                    PlaceMap placeMap = new PlaceMap();
                                    placeMap.setPlaceId(roomObj.optInt("placeId"));
                                    placeMap.setDeviceId(deviceIds.optInt(j));
                                    placeMap.save();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseDevices(Context context, JSONObject mainJsonObject) {
        //create devices from json
        if (mainJsonObject.has("Device")) {
            Log.e(TAG, "parseScript parseDevices 5A");

            JSONArray devices = mainJsonObject.optJSONArray("Device");
            if (devices != null && devices.length() > 0) {
                for (int i = 0; i < devices.length(); i++) {
                    try {
                        JSONObject deviceObject = devices.optJSONObject(i);
                        if (deviceObject != null) {
                            int devId = deviceObject.optInt("id");
                            if (devId == 35867 || devId == 38363 || devId == 38736 || devId == 39012 || devId == 45202
                                    || devId == 47070 || devId == 50869 || devId == 53605 || devId == 53931
                                    || devId == 54191 || devId == 59851 || devId == 39072) {
                                Log.e(TAG, "" + devId);
                            }
                            Log.e(TAG, "parseScript parseDevices 5B " + i);

                            String UUID = deviceObject.optString("uuid");
                            if (TextUtils.isEmpty(UUID)) {
                                Log.e(TAG, "UUID is coming NULL, so not doing anything");
                                continue;
                            }
                            int deviceType = CSRUtils.getType(deviceObject.optString("type"));
                            if (deviceType == -1) {
                                //unknown type, derive it from the UUID
                                deviceType = CSRUtils.getType(CSRUtils.getDeviceTypeBasedOnUUID(UUID));
                            }
                            int deviceId = deviceObject.optInt("id");
                            String name = deviceObject.optString("name");
                            if (TextUtils.isEmpty(name)) {
                                switch (deviceType) {
                                    case 5:
                                        name = context.getString(R.string.name_fan) + " " + deviceId;
                                        break;
                                    case 0:
                                        name = context.getString(R.string.name_bright_dim) + " " + deviceId;
                                        break;
                                    case 1:
                                        name = context.getString(R.string.name_warm_cool) + " " + deviceId;
                                        break;
                                    case 2:
                                        name = context.getString(R.string.name_color_daylight) + " " + deviceId;
                                        break;
                                    case 6:
                                        name = context.getString(R.string.name_phase_cut) + " " + deviceId;
                                        break;
                                    case 7:
                                        name = context.getString(R.string.name_one_to_ten_volt) + " " + deviceId;
                                        break;
                                    case 4:
                                        name = context.getString(R.string.name_up_down) + " " + deviceId;
                                        break;
                                    case 3:
                                        name = context.getString(R.string.name_smart_play_remote) + " " + deviceId;
                                        break;
                                    case 13:
                                        name = context.getString(R.string.name_smart_play_remote_pro) + " " + deviceId;
                                        break;
                                    case 14:
                                        name = context.getString(R.string.name_circadian) + " " + deviceId;
                                        break;
                                    case 10:
                                        name = context.getString(R.string.name_smart_play_mini) + " " + deviceId;
                                        break;
                                }
                            }

                            ScanDevice scanDevice = new ScanDevice();

                            scanDevice.setUuid(UUID);
                            scanDevice.setType(deviceType);
                            scanDevice.setDeviceID(deviceId);
                            scanDevice.setName(name);
                            scanDevice.setDeviceHash(byteArraytoInt(Base64.decode(deviceObject.optString("deviceHash"), Base64.NO_WRAP)));
                            scanDevice.setDmKey(reverse(Base64.decode(deviceObject.optString("dhmKey"), Base64.NO_WRAP)));
                            scanDevice.setChipModelType(deviceObject.optString("chipModel"));
                            scanDevice.setChipModelCategory(deviceObject.optString("chipModelCategory"));
                            scanDevice.setFirmwareVersion(deviceObject.optString("firmwareVersion"));

                            if (!TextUtils.isEmpty(scanDevice.getChipModelType())) {
                                if (!TextUtils.isEmpty(scanDevice.getFirmwareVersion())) {
                                    if (scanDevice.getChipModelType().equalsIgnoreCase("1010") && scanDevice.getFirmwareVersion().startsWith("3")) {
                                        //1010 with firmware 3.x is corrected to 1024
                                        scanDevice.setChipModelType("1024");
                                    } else if (scanDevice.getChipModelType().equalsIgnoreCase("1024") && scanDevice.getFirmwareVersion().startsWith("2")) {
                                        //1024 with firmware 2.x is corrected to 1010
                                        scanDevice.setChipModelType("1010");
                                    }
                                } else if (!TextUtils.isEmpty(UUID)) {
                                    if (UUID.endsWith("49420304") && !scanDevice.getChipModelType().equalsIgnoreCase("1024")) {
                                        scanDevice.setChipModelType("1024");
                                    }
                                }
                            }

                            if ((TextUtils.isEmpty(scanDevice.getChipModelCategory()) || scanDevice.getChipModelCategory().equalsIgnoreCase("null")) && !TextUtils.isEmpty(scanDevice.getChipModelType())) {
                                if (scanDevice.getChipModelType().equalsIgnoreCase("1010")) {
                                    if (CSRUtils.getChipModelCategoryByUUID(UUID).equalsIgnoreCase("plus")) {
                                        scanDevice.setChipModelCategory("plus");
                                    } else {
                                        scanDevice.setChipModelCategory("normal");
                                    }
                                } else if (scanDevice.getChipModelType().equalsIgnoreCase("1020")) {
                                    scanDevice.setChipModelCategory("plus");
                                } else if (scanDevice.getChipModelType().equalsIgnoreCase("1024")) {
                                    if (CSRUtils.getDeviceTypeIntBasedOnUUID(UUID) == 3 || CSRUtils.getDeviceTypeIntBasedOnUUID(UUID) == 13) {
                                        scanDevice.setChipModelCategory("prime");
                                    } else {
                                        scanDevice.setChipModelCategory("plus");
                                    }
                                }
                            }

                            /* Keep the received short name only if it differs from the device name and looks like a
                             * known appearance short name; otherwise compute it from type, chip model, category
                             * and firmware version.
                             */
                            String appearanceShortName = deviceObject.optString("appearanceShortname");
                            if (TextUtils.isEmpty(appearanceShortName) || appearanceShortName.equalsIgnoreCase(name) || (!appearanceShortName.startsWith("IBAHN") && !appearanceShortName.startsWith("IBAN") && !appearanceShortName.startsWith("IB-") && !appearanceShortName.contains("RGBW") && !appearanceShortName.contains("CCT") && !appearanceShortName.contains("OOD") && !appearanceShortName.contains("RGB") && !appearanceShortName.contains("-UNI") && !appearanceShortName.contains("-LAMP") && !appearanceShortName.contains("IBAHN-UNI") && !appearanceShortName.contains("IBAHN-LAMP") && !appearanceShortName.contains("IBAN-UNI") && !appearanceShortName.contains("IBAN-LAMP") && !appearanceShortName.equalsIgnoreCase("IB-Remote") && !appearanceShortName.equalsIgnoreCase("IB-PDim") && !appearanceShortName.equalsIgnoreCase("IB-DDim") && !appearanceShortName.equalsIgnoreCase("IB-Button") && !appearanceShortName.equalsIgnoreCase("IB-Light") && !appearanceShortName.equalsIgnoreCase("IB-Effect"))) {
                                appearanceShortName = getShortName(CSRUtils.getType(deviceType), scanDevice.getChipModelType(), scanDevice.getChipModelCategory(), scanDevice.getFirmwareVersion());
                            }
                            scanDevice.setShortName(appearanceShortName);

                            scanDevice.setRssi(0);
                            scanDevice.setTtl((short) 9);
                            scanDevice.setPlaceID(deviceObject.optInt("placeId"));
                            scanDevice.setAssociated(true);

                            if (!AppDatabase.isAssociatedDeviceAvailableForDeviceIdAndUUID(deviceId, UUID)) {
                                AssociatedDevice device = AssociatedDevice.getAssociatedDevice(scanDevice);
                                if (device != null) {
                                    device.save();
                                } else {
                                    Log.e(TAG, "AssociatedDevice.getAssociatedDevice(scanDevice) is null while parsing device");
                                }
                            } else {
                                Log.e(TAG, "Device already exists in DB. Device Id: " + deviceId + " UUID: " + UUID);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void parseGroups(Context context, JSONObject mainJsonObject) {
        //create groups from json
        try {
            if (mainJsonObject.has("Group")) {
                Log.e(TAG, "parseScript parseGroups 6A");

                JSONArray groups = mainJsonObject.optJSONArray("Group");
                if (groups != null && groups.length() > 0) {
                    for (int i = 0; i < groups.length(); i++) {
                        try {
                            JSONObject groupObject = groups.optJSONObject(i);
                            if (groupObject != null) {
                                Log.e(TAG, "parseScript parseGroups 6B " + i);

                                CustomGroup group = new CustomGroup();
                                group.setGroupId(groupObject.optInt("id"));
                                group.setPlaceId(groupObject.optInt("roomId"));

                                List<CustomGroup> localGroups = AppDatabase.getGroupsForGroupAndPlaceId(group.getGroupId(), group.getPlaceId());
                                boolean update = false;
                                if (localGroups != null && localGroups.size() > 0) {
                                    CustomGroup localGroup = localGroups.get(0);
                                    if (localGroup != null) {
                                        group = localGroup;
                                        update = true;
                                    }
                                }

                                group.setGroupName(groupObject.optString("name"));

                                if (groupObject.has("groupIndex")) {
                                    group.setGroupIndex(groupObject.optInt("groupIndex"));
                                }

                                if (update) {
                                    Log.e(TAG, "parseScript parseGroups 6B Update CustomGroup");

                                    group.update();
                                } else {
                                    Log.e(TAG, "parseScript parseGroups 6B Save CustomGroup");

                                    group.save();
                                }

                                JSONArray deviceIds = groupObject.optJSONArray("device");
                                if (deviceIds != null && deviceIds.length() > 0) {
                                    for (int j = 0; j < deviceIds.length(); j++) {
                                        try {
                                            GroupMap groupMap = new GroupMap();
                                            groupMap.setGroupId(group.getGroupId());
                                            groupMap.setGroupName(group.getGroupName());
                                            groupMap.setDeviceId(deviceIds.optInt(j));
                                            groupMap.save();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseScenes(Context context, JSONObject mainJsonObject) {
        //create scenes from json
        if (mainJsonObject.has("Scenes")) {
            Log.e(TAG, "parseScript parseScenes 7A");

            JSONArray scenes = mainJsonObject.optJSONArray("Scenes");
            if (scenes != null && scenes.length() > 0) {
                for (int i = 0; i < scenes.length(); i++) {
                    try {
                        JSONObject sceneObject = scenes.optJSONObject(i);
                        if (sceneObject != null) {
                            Log.e(TAG, "parseScript parseScenes 7B " + i);

                            CustomScene scene = new CustomScene();
                            scene.setSceneId(sceneObject.optInt("sceneId"));
                            scene.setSceneName(sceneObject.optString("sceneName"));
                            scene.setDeviceId(sceneObject.optInt("deviceId"));
                            scene.setPowerOn(sceneObject.optString("powerOn") == null ? "" : sceneObject.optString("powerOn"));
                            scene.setPowerOff(sceneObject.optString("powerOff") == null ? "" : sceneObject.optString("powerOff"));

                            //validating tunable value and then set
                            try {
                                if (!TextUtils.isEmpty(sceneObject.optString("tuning")) && Integer.parseInt((sceneObject.optString("tuning").replace("IBW", ""))) >= 0) {
                                    scene.setTuning(sceneObject.optString("tuning") == null ? "" : sceneObject.optString("tuning"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            scene.setIntensity(sceneObject.optString("intensity") == null ? "" : sceneObject.optString("intensity"));

                            if (sceneObject.has("color")) {
                                String color = sceneObject.optString("color");
                                if (!TextUtils.isEmpty(color)) {
                                    String[] rgbw = color.split(",");
                                    String intensityString = sceneObject.optString("intensity");

                                    int i_value = 255;
                                    if (!TextUtils.isEmpty(intensityString) && intensityString.contains("IBI")) {
                                        try {
                                            i_value = Integer.parseInt(intensityString.replace("IBI", ""));
                                        } catch (NumberFormatException ignore) {
                                            ignore.printStackTrace();
                                        }
                                    }
                                    if (rgbw != null && (rgbw.length == 3 || rgbw.length == 4)) {

                                        if (rgbw.length == 3) {
                                            scene.setColor(new Blob(getDataValue(i_value, Integer.parseInt(rgbw[0]), Integer.parseInt(rgbw[1]), Integer.parseInt(rgbw[2]))));
                                            scene.setRed(Integer.parseInt(rgbw[0]));
                                            scene.setGreen(Integer.parseInt(rgbw[1]));
                                            scene.setBlue(Integer.parseInt(rgbw[2]));
                                        } else {
                                            scene.setColor(new Blob(getDataValue(i_value, Integer.parseInt(rgbw[0]), Integer.parseInt(rgbw[1]), Integer.parseInt(rgbw[2]))));
                                            scene.setRed(Integer.parseInt(rgbw[0]));
                                            scene.setGreen(Integer.parseInt(rgbw[1]));
                                            scene.setBlue(Integer.parseInt(rgbw[2]));
                                            scene.setWhite(Integer.parseInt(rgbw[3]));
                                        }
                                    }
                                }
                            }
                            scene.setPlaceId(sceneObject.optInt("placeId"));
                            scene.setSwitchOn(sceneObject.optInt("switchOn"));
                            scene.setGroupId(sceneObject.optInt("groupId"));

                            scene.save();

                            CustomSceneDeviceData.setCustomSceneDeviceData(scene);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void parseCustomEffects(Context context, JSONObject mainJsonObject) {
        //create custom effects from json
        if (mainJsonObject.has("CustomEffects")) {
            Log.e(TAG, "parseScript parseCustomEffects 8A");

            JSONArray customEffects = mainJsonObject.optJSONArray("CustomEffects");
            if (customEffects != null && customEffects.length() > 0) {
                for (int i = 0; i < customEffects.length(); i++) {
                    try {
                        JSONObject customEffectObject = customEffects.optJSONObject(i);
                        if (customEffectObject != null) {
                            Log.e(TAG, "parseScript parseCustomEffects 8B " + i);

                            CustomEffect customEffect = new CustomEffect();
                            customEffect.setEffectId(customEffectObject.optInt("effectId"));
                            customEffect.setEffectName(customEffectObject.optString("effectName"));
                            customEffect.setDeviceId(customEffectObject.optInt("deviceId"));
                            customEffect.setPlaceId(customEffectObject.optInt("placeId"));
                            customEffect.setTransitionTime(customEffectObject.optInt("transitionTime"));
                            customEffect.setHoldTime(customEffectObject.optInt("holdTime"));
                            customEffect.setEffectColorAndTunable(customEffectObject.optString("effectColorAndTunable"));

                            customEffect.save();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void parseRemotePresets(Context context, JSONObject mainJsonObject) {
        if (mainJsonObject.has("SwitchPresets")) {
            Log.e(TAG, "parseScript parseRemotePresets 9A");

            JSONArray autoScenes = mainJsonObject.optJSONArray("SwitchPresets");
            if (autoScenes != null && autoScenes.length() > 0) {
                for (int i = 0; i < autoScenes.length(); i++) {
                    try {
                        JSONObject autoSceneObject = autoScenes.optJSONObject(i);
                        if (autoSceneObject != null) {
                            Log.e(TAG, "parseScript parseRemotePresets 9B " + i);

                            SmartSwitchPreset autoScene = new SmartSwitchPreset();
                            autoScene.setSwitchId(autoSceneObject.optInt("switchId"));
                            autoScene.setDeviceId(autoSceneObject.optInt("deviceId"));
                            autoScene.setPresetSeq(autoSceneObject.optString("presetSeq"));
                            autoScene.setType(autoSceneObject.optInt("type"));
                            autoScene.setControlCommand(autoSceneObject.optString("sceneDetails"));
                            autoScene.setRoomId(autoSceneObject.optInt("roomId"));
                            autoScene.setProjectId(autoSceneObject.optInt("projectId"));

                            autoScene.save();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void parseCircadianEffects(Context context, JSONObject mainJsonObject) {
        if (mainJsonObject.has("CircadianEffects")) {
            Log.e(TAG, "parseScript parseCircadianEffects 10A");

            JSONArray circadianEffects = mainJsonObject.optJSONArray("CircadianEffects");
            if (circadianEffects != null && circadianEffects.length() > 0) {
                for (int i = 0; i < circadianEffects.length(); i++) {
                    try {
                        JSONObject customCircadianEffect = circadianEffects.optJSONObject(i);
                        if (customCircadianEffect != null) {
                            Log.e(TAG, "parseScript parseCircadianEffects 10B " + i);

                            CircadianEffect circadianEffect = new CircadianEffect();
                            circadianEffect.setDeviceId(customCircadianEffect.optInt("deviceId"));
                            circadianEffect.setPlaceId(customCircadianEffect.optInt("placeId"));
                            circadianEffect.setEffectIndex(customCircadianEffect.optInt("effectIndex"));
                            circadianEffect.setEffectName(customCircadianEffect.optString("effectName"));
                            circadianEffect.setRepeat(customCircadianEffect.optInt("repeat"));
                            circadianEffect.setGradient(customCircadianEffect.optInt("gradient"));
                            circadianEffect.setStartDateTime(customCircadianEffect.optString("startDateTime"));
                            circadianEffect.setEffectMode(customCircadianEffect.optString("effectMode"));
                            circadianEffect.setSchedulerStartDateTime(customCircadianEffect.optString("schedulerStartDateTime"));
                            circadianEffect.setSchedulerRepeat(customCircadianEffect.optInt("schedulerRepeat"));
                            circadianEffect.save();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
