/*
 * Turns command records pushed to a Firebase Realtime Database node into lamp commands sent over
 * the mesh network. checkFireBase or register attach a single ValueEventListener to a child named
 * after the part of the stored email before its first dot. parseData handles each snapshot on a
 * new thread: it builds a SvarochiMessage, resolves the target room, group or lamp from
 * AppDatabase, sets that place's network passphrase and hands off to controllLampForRoom, which
 * sends power, intensity, tuning, colour or scene data through DataSender. Failures become
 * FCMError events on the application bus. Static fields hold the registration state, and
 * unRegister clears it so a later register can attach again.
 */
package bravedex.svarochiapp.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.DataSender;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.meshtopology.logger.LogLevel;
import bravedex.svarochiapp.model.devices.ScanDevice;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FcmParser {


    /**
     * Wraps every associated device of the place in a LampInfo with its id, its type, and its chip
     * model type and category turned into strings. A null device list yields an empty list rather
     * than null, so callers can iterate the result without checks.
     */
    private static List<LampInfo> loadDeviceIdForRoom(Place place) {
        List<LampInfo> list = new ArrayList<>();
        List<ScanDevice> scanDeviceList = AppDatabase.getAssociatedDevicesForPlace(place.getPlaceId());
        if (scanDeviceList != null) {
            for (ScanDevice scanDevice : scanDeviceList) {
                list.add(new LampInfo(scanDevice.getDeviceID(), scanDevice.getType(), "" + scanDevice.getChipModelType(), "" + scanDevice.getChipModelCategory()));
            }
        }
        return list;
    }

    /**
     * Picks the lamps to address from the message type, then sends the command named by _status to
     * each lamp, three times per lamp with CommonUtils.sleepUI(200) between sends. Type "group"
     * needs message._group to be set beforehand by connectGroup or isRoomAvailable; without it an
     * error is reported and nothing is sent. "place" and any unrecognised type use every device in
     * the place, and "lamp" uses the devices whose name matches _name.
     */
    private static void controllLampForRoom(Context context, Place place, SvarochiMessage message) {
        // This default list stays in effect for every type other than "group" and "lamp".
        List<LampInfo> list = loadDeviceIdForRoom(place);
        if (message.get_type().equalsIgnoreCase("group")) {
            boolean isOK = false;
            if (message._group != null) {
                list = new ArrayList<>();
                // A group is addressed as one LampInfo carrying the group id. Its chip fields come
                // from the group's members as reported by AppDatabase, "1024" or "1010" and "plus"
                // or "normal", so setColor and setScene choose the tuning or extended payloads for
                // the whole group at once.
                LampInfo lampInfo = new LampInfo(message._group.getGroupId(), message._group.getGroupType());
                lampInfo.chipModelType = AppDatabase.is1024DeviceTypeAvailableInGroup(message._group.getGroupId()) ? "1024" : "1010";
                lampInfo.chipModelCategory = AppDatabase.isPlusDeviceTypeAvailableInGroup(message._group.getGroupId()) ? "plus" : "normal";
                list.add(lampInfo);
                isOK = true;
            }
            if (!isOK) {
                onShowError(context, "Sorry there is no '" + message.get_name() + "' group available");
                return;
            }
        } else if (message.get_type().equalsIgnoreCase("place")) {
            list = loadDeviceIdForRoom(place);
        } else if (message.get_type().equalsIgnoreCase("lamp")) {
            // Name matching ignores case and can select several devices that share one name. When
            // none matches, the command falls back to every device in the place, so a "lamp"
            // message naming "desk" in a place with no such device addresses all of that place's
            // lamps.
            List<LampInfo> listInner = new ArrayList<>();
            List<ScanDevice> scanDeviceList = AppDatabase.getAssociatedDevicesForPlace(place.getPlaceId());
            for (ScanDevice scanDevice : scanDeviceList) {
                if (scanDevice.getName().equalsIgnoreCase(message._name)) {
                    LampInfo lampInfo = new LampInfo(scanDevice.getDeviceID(), scanDevice.getType());
                    lampInfo.chipModelType = "" + scanDevice.getChipModelType();
                    lampInfo.chipModelCategory = "" + scanDevice.getChipModelCategory();
                    listInner.add(lampInfo);
                }
            }
            if (listInner.size() == 0) {
                list = loadDeviceIdForRoom(place);
            } else {
                list = new ArrayList<>();
                for (int i = 0; i < listInner.size(); i++) {
                    list.add(listInner.get(i));
                }
            }
        }
        // Only "off" and "on" are compared against the whole status, ignoring case. The later
        // branches use case-sensitive contains and are tested in order, so the first keyword found
        // wins. For example, "bright scene" contains "bri" and lands in the brightness branch
        // before "scene" is ever tested.
        if (message._status.equalsIgnoreCase("off")) {
            for (LampInfo lampInfo : list) {
                Log.e("FcmParser", "fcm off for - " + lampInfo);
                // Each lamp gets three copies of the command with a sleepUI(200) call after each
                // copy. The lamps are handled one after another, so a long list delays the last
                // lamp.
                for (int i = 0; i < 3; i++) {
                    Log.e("FcmParser", "sent off to - " + lampInfo);
                    DataSender.sendData(lampInfo.associateId, Data.POWER_OFF.getDataValue());
                    CommonUtils.sleepUI(200);
                }
            }
        } else if (message._status.equalsIgnoreCase("on")) {
            for (LampInfo lampInfo : list) {
                Log.e("FcmParser", "fcm on for - " + lampInfo);
                for (int i = 0; i < 3; i++) {
                    DataSender.sendData(lampInfo.associateId, Data.POWER_ON.getDataValue());
                    Log.e("FcmParser", "sent on to - " + lampInfo);
                    CommonUtils.sleepUI(200);
                }
            }
        } else if (message._status.contains("bri")) {
            // The brightness command is the INTENSITY value followed by "255" as decimal text. The
            // dim branch below builds the same command with "25".
            String command = Data.INTENSITY.getDataValue() + "255";
            for (LampInfo lampInfo : list) {
                for (int i = 0; i < 3; i++) {
                    DataSender.sendData(lampInfo.associateId, command);
                    CommonUtils.sleepUI(200);
                }
            }
        } else if (message._status.contains("dim")) {
            String command = Data.INTENSITY.getDataValue() + "25";
            for (LampInfo lampInfo : list) {
                for (int i = 0; i < 3; i++) {
                    DataSender.sendData(lampInfo.associateId, command);
                    CommonUtils.sleepUI(200);
                }
            }
        } else if (message._status.contains("coo")) {
            // For cool white, lamps of type 1 and chips in the "plus" category take a TUNING value
            // of "255". Every other lamp goes through setColor with the cool-white preset (0, 25,
            // 255, 120, 255). setColor itself still turns that preset into a tuning command for
            // "1024" chips and for type 0 lamps.
            for (LampInfo lampInfo : list) {
                for (int i = 0; i < 3; i++) {
                    if (lampInfo.type == 1) {
                        DataSender.sendData(lampInfo.associateId, Data.TUNING.getDataValue() + "255");
                    } else if (lampInfo.chipModelCategory.equalsIgnoreCase("plus")) {
                        DataSender.sendData(lampInfo.associateId, Data.TUNING.getDataValue() + "255");
                    } else {
                        setColor(0, 25, 255, 120, 255, lampInfo);
                    }
                    CommonUtils.sleepUI(200);
                }
            }
        } else if (message._status.contains("war")) {
            // Warm white mirrors the cool branch, using TUNING "0" and the preset (255, 255, 0,
            // 50, 255), which setColor also recognises.
            for (LampInfo lampInfo : list) {
                for (int i = 0; i < 3; i++) {
                    if (lampInfo.type == 1) {
                        DataSender.sendData(lampInfo.associateId, Data.TUNING.getDataValue() + "0");
                    } else if (lampInfo.chipModelCategory.equalsIgnoreCase("plus")) {
                        DataSender.sendData(lampInfo.associateId, Data.TUNING.getDataValue() + "0");
                    } else {
                        setColor(255, 255, 0, 50, 255, lampInfo);
                    }
                    CommonUtils.sleepUI(200);
                }
            }
        } else if (message._status.contains("scene")) {
            // setScene performs its own three sends per lamp, so there is no repeat loop here. Its
            // boolean result is not used, which means lamps whose type excludes an effect are
            // passed over without any message.
            Log.e("FcmParser", "fcm for setting scene");
            for (LampInfo lampInfo : list) {
                setScene(context, message, lampInfo);
            }
        } else if (message._status.contains("color") || message._status.contains("colour")) {
            // The "color"/"colour" test is case-sensitive, but colour names are matched against
            // the lowercased status, and the first name in the order below wins. For example,
            // "color dark green" sends green (0, 255, 0) with w 0 and intensity 200. "white"
            // reuses the cool-white preset at intensity 255. A colour name that is not in this
            // list sends nothing.
            Log.e("FcmParser", "setting color === " + message._status);
            if (message._status.toLowerCase().contains("red")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(255, 0, 0, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("blue")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(0, 0, 255, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("green")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(0, 255, 0, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("white")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(0, 25, 255, 120, 255, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("violet")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(238, 130, 238, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("pink")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(255, 105, 180, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("yellow")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(255, 255, 0, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("indigo")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(75, 0, 130, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("black")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(0, 0, 0, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("orange")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(255, 165, 0, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("magenta")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(255, 0, 255, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("brown")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(165, 42, 42, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("purple")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(160, 32, 240, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("saffron")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(255, 153, 51, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            } else if (message._status.toLowerCase().contains("grey")) {
                for (LampInfo lampInfo : list) {
                    for (int i = 0; i < 3; i++) {
                        setColor(128, 128, 128, 0, 200, lampInfo);
                        CommonUtils.sleepUI(200);
                    }
                }
            }
        }
    }

    /**
     * Sends one colour to one lamp, choosing the command from the lamp type and chip. Type 0
     * reacts only to the cool-white preset, which it sends as TUNING "255". Type 1 reacts only to
     * cool white (TUNING "255") and warm white (TUNING "0") and ignores every other colour. Other
     * types on "1024" chips or in the "plus" category map those same two presets to tuning, and
     * all remaining cases send Data.COLOR. A preset is recognised only when all five arguments
     * match exactly.
     */
    private static void setColor(int r, int g, int b, int w, int i, LampInfo lampInfo) {
        int type = lampInfo.type;
        if (type != 0) {
            if (type == 1) {
                if (r == 0 && g == 25 && b == 255 && w == 120 && i == 255) {
                    DataSender.sendData(1, lampInfo.associateId, Data.TUNING.getDataValue() + "255", false);
                    return;
                } else if (r == 255 && g == 255 && b == 0 && w == 50 && i == 255) {
                    DataSender.sendData(1, lampInfo.associateId, Data.TUNING.getDataValue() + "0", false);
                    return;
                } else {
                    return;
                }
            }
            if (lampInfo.chipModelType.equalsIgnoreCase("1024") || lampInfo.chipModelCategory.equalsIgnoreCase("plus")) {
                // Cool and warm white are sent as tuning values on these chips
                if (r == 0 && g == 25 && b == 255 && w == 120 && i == 255) {
                    DataSender.sendData(1, lampInfo.associateId, Data.TUNING.getDataValue() + "255", false);
                    return;
                } else if (r == 255 && g == 255 && b == 0 && w == 50 && i == 255) {
                    DataSender.sendData(1, lampInfo.associateId, Data.TUNING.getDataValue() + "0", false);
                    return;
                }
            }
            // Data.COLOR.getDataValue receives the intensity first, then the r, g, b and w
            // channels.
            DataSender.sendData(lampInfo.associateId, Data.COLOR.getDataValue(i, r, g, b, w));
        } else if (r == 0 && g == 25 && b == 255 && w == 120 && i == 255) {
            DataSender.sendData(1, lampInfo.associateId, Data.TUNING.getDataValue() + "255", false);
        }
    }

    /**
     * Turns a scene name into a payload and sends it to one lamp three times. It returns false
     * only when the lamp type excludes the requested built-in effect. Keywords are tested with
     * contains on the lowercased name, in order, so "moonlight party" picks moonlight. Static
     * colour scenes fill r, g, b, w, i and a 5-byte payload of four scaled channels plus
     * intensity. Effect scenes use a fixed 4-byte payload and leave r, g, b, w and i at -1. A name
     * matching no keyword falls through to the stored custom scenes.
     */
    private static boolean setScene(Context context, SvarochiMessage message, LampInfo lampInfo) {
        byte[] bytes;
        int interval = 200;
        String tagName = "";
        Log.e("FcmParser", "fcm scene is " + message._sceneName);
        int r = -1;
        int g = -1;
        int b = -1;
        int w = -1;
        int i = -1;
        // "moon light" and "moonlight" both contain "moon", so any name containing "moon" takes
        // this branch.
        if (message._sceneName.toLowerCase().contains("moon light") || message._sceneName.toLowerCase().contains("moonlight") || message._sceneName.toLowerCase().contains("moon")) {
            bytes = new byte[5];
            r = 50;
            g = 50;
            b = 0;
            w = 150;
            i = 75;
            float f = 250f;
            // f is the sum r + g + b + w of the channel values set just above (50 + 50 + 0 + 150 =
            // 250), the same scaling applyScene uses; each channel becomes value × 255 / f,
            // truncated by the int cast and then narrowed to a byte.
            bytes[0] = (byte) (int) ((50.0f * 255.0f) / f);
            bytes[1] = (byte) (int) ((50.0f * 255.0f) / f);
            bytes[2] = (byte) (int) ((0.0f * 255.0f) / f);
            // Worked values: green is 50 × 255 / 250 = 51 and white is 150 × 255 / 250 = 153,
            // which is stored in a byte as -103. The fifth byte holds the intensity 75 unchanged.
            bytes[3] = (byte) (int) ((255.0f * 150.0f) / f);
            bytes[4] = 75;
        } else if (message._sceneName.toLowerCase().contains("sunrise and sunset") || message._sceneName.toLowerCase().contains("sunrise") || message._sceneName.toLowerCase().contains("sunset")) {
            // "1024" chips and "plus" chips get red 255 and green 35 over f = 290, the sum 255 +
            // 35. That gives 65025 / 290 = 224.2, truncated to 224, and 8925 / 290 = 30.8,
            // truncated to 30. Other chips use 255 and 100 over f = 355, which gives 183 and 71.
            if (lampInfo.chipModelType.equalsIgnoreCase("1024") || lampInfo.chipModelCategory.equalsIgnoreCase("plus")) {
                bytes = new byte[5];
                r = 255;
                g = 35;
                b = 0;
                w = 0;
                i = 200;
                float f = 290f;
                bytes[0] = (byte) (int) ((255.0f * 255.0f) / f);
                bytes[1] = (byte) (int) ((35.0f * 255.0f) / f);
                bytes[2] = (byte) (int) ((0.0f * 255.0f) / f);
                bytes[3] = (byte) (int) ((0.0f * 255.0f) / f);
                // -56 is 200 narrowed to a byte, the same value as i in this branch.
                bytes[4] = -56;
            } else {
                bytes = new byte[5];
                r = 255;
                g = 100;
                b = 0;
                w = 0;
                i = -56;
                float f = 355f;
                bytes[0] = (byte) (int) ((255.0f * 255.0f) / f);
                bytes[1] = (byte) (int) ((100.0f * 255.0f) / f);
                bytes[2] = (byte) (int) ((0.0f * 255.0f) / f);
                bytes[3] = (byte) (int) ((0.0f * 255.0f) / f);
                bytes[4] = -56;
            }
        } else if (message._sceneName.toLowerCase().contains("candle")) {
            // On "1024" and "plus" chips, candle scales 255, 80, 0, 20 over their sum 355 to give
            // 183, 57, 0, 14. Other chips scale 120, 120, 0, 25 over 265 to give 115, 115, 0, 24.
            // Both use intensity 120.
            if (lampInfo.chipModelType.equalsIgnoreCase("1024") || lampInfo.chipModelCategory.equalsIgnoreCase("plus")) {
                bytes = new byte[5];
                r = 255;
                g = 80;
                b = 0;
                w = 20;
                i = 120;
                float f = 355f;
                bytes[0] = (byte) (int) ((255.0f * 255.0f) / f);
                bytes[1] = (byte) (int) ((80.0f * 255.0f) / f);
                bytes[2] = (byte) (int) ((0.0f * 255.0f) / f);
                bytes[3] = (byte) (int) ((20.0f * 255.0f) / f);
                bytes[4] = 120;
            } else {
                bytes = new byte[5];
                r = 120;
                g = 120;
                b = 0;
                w = 25;
                i = 120;
                float f = 265f;
                bytes[0] = (byte) (int) ((120.0f * 255.0f) / f);
                bytes[1] = (byte) (int) ((120.0f * 255.0f) / f);
                bytes[2] = (byte) (int) ((0.0f * 255.0f) / f);
                bytes[3] = (byte) (int) ((25.0f * 255.0f) / f);
                bytes[4] = 120;
            }
        } else if (message._sceneName.toLowerCase().contains("meditation")) {
            // Meditation scales 225, 0, 120, 25 over their sum 370 to give 155, 0, 82, 17. The
            // fifth byte, -106, is 150 narrowed to a byte, matching i.
            bytes = new byte[5];
            r = 225;
            g = 0;
            b = 120;
            w = 25;
            i = 150;
            float f = 370f;
            bytes[0] = (byte) (int) ((225.0f * 255.0f) / f);
            bytes[1] = (byte) (int) ((0.0f * 255.0f) / f);
            bytes[2] = (byte) (int) ((120.0f * 255.0f) / f);
            bytes[3] = (byte) (int) ((25.0f * 255.0f) / f);
            bytes[4] = -106;
        } else if (message._sceneName.toLowerCase().contains("gym") || message._sceneName.toLowerCase().contains("jim") || message._sceneName.toLowerCase().contains("exercise") || message._sceneName.toLowerCase().contains("energise")) {
            // On "1024" and "plus" chips, 225, 65, 0, 121 over 411 give 139, 40, 0, 75 with
            // intensity byte -1, which is 255 narrowed and matches i. Other chips use 0, 11, 121,
            // 121 over 253, which gives 0, 11, 121, 121 again because the sum is close to 255.
            if (lampInfo.chipModelType.equalsIgnoreCase("1024") || lampInfo.chipModelCategory.equalsIgnoreCase("plus")) {
                bytes = new byte[5];
                r = 225;
                g = 65;
                b = 0;
                w = 121;
                i = 255;
                float f = 411f;
                bytes[0] = (byte) (int) ((225.0f * 255.0f) / f);
                bytes[1] = (byte) (int) ((65.0f * 255.0f) / f);
                bytes[2] = (byte) (int) ((0.0f * 255.0f) / f);
                bytes[3] = (byte) (int) ((121.0f * 255.0f) / f);
                bytes[4] = -1;
            } else {
                bytes = new byte[5];
                r = 0;
                g = 11;
                b = 121;
                w = 121;
                i = -1;
                float f = 253f;
                bytes[0] = (byte) (int) ((0.0f * 255.0f) / f);
                bytes[1] = (byte) (int) ((11.0f * 255.0f) / f);
                bytes[2] = (byte) (int) ((121.0f * 255.0f) / f);
                bytes[3] = (byte) (int) ((121.0f * 255.0f) / f);
                bytes[4] = -1;
            }
        } else if (message._sceneName.toLowerCase().contains("study")) {
            // Study scales 0, 13, 106, 135 over their sum 254, giving 0, 13, 106, 135 after
            // truncation. 135 × 255 / 254 = 135.5 is truncated to 135.
            bytes = new byte[5];
            r = 0;
            g = 13;
            b = 106;
            w = 135;
            i = -1;
            float f = 254f;
            bytes[0] = (byte) (int) ((0.0f * 255.0f) / f);
            bytes[1] = (byte) (int) ((13.0f * 255.0f) / f);
            bytes[2] = (byte) (int) ((106.0f * 255.0f) / f);
            bytes[3] = (byte) (int) ((135.0f * 255.0f) / f);
            bytes[4] = -1;
        } else if (message._sceneName.toLowerCase().contains("aqua")) {
            // Aqua scales green 200 and blue 255 over 455 to give 112 and 142, with intensity byte
            // -1.
            bytes = new byte[5];
            r = 0;
            g = 200;
            b = 255;
            w = 0;
            i = -1;
            float f = 455f;
            bytes[0] = (byte) (int) ((0.0f * 255.0f) / f);
            bytes[1] = (byte) (int) ((200.0f * 255.0f) / f);
            bytes[2] = (byte) (int) ((255.0f * 255.0f) / f);
            bytes[3] = (byte) (int) ((0.0f * 255.0f) / f);
            bytes[4] = -1;
        } else if (message._sceneName.toLowerCase().contains("party")) {
            // Built-in dynamic effects are skipped for lamp types that do not support them
            if (lampInfo.type == 0 || lampInfo.type == 1 || lampInfo.type == 4 || lampInfo.type == 3 || lampInfo.type == 5 || lampInfo.type == 6 || lampInfo.type == 7 || lampInfo.type == 14 || lampInfo.type == 10 || lampInfo.type == 13) {
                return false;
            }
            // This 4-byte payload is sent unchanged, because only 5-byte payloads get a prefix.
            // tagName is passed along with it to DataSender.
            bytes = new byte[]{73, 66, 68, 49};
            tagName = "IBD1";
        } else if (message._sceneName.toLowerCase().contains("rainbow")) {
            if (lampInfo.type == 0 || lampInfo.type == 1 || lampInfo.type == 4 || lampInfo.type == 3 || lampInfo.type == 5 || lampInfo.type == 6 || lampInfo.type == 7 || lampInfo.type == 14 || lampInfo.type == 10 || lampInfo.type == 13) {
                return false;
            }
            bytes = new byte[]{73, 66, 68, 50};
            tagName = "IBD2";
        } else if (message._sceneName.toLowerCase().contains("blast") || message._sceneName.toLowerCase().contains("kinder")) {
            if (lampInfo.type == 0 || lampInfo.type == 1 || lampInfo.type == 4 || lampInfo.type == 3 || lampInfo.type == 5 || lampInfo.type == 6 || lampInfo.type == 7 || lampInfo.type == 14 || lampInfo.type == 10 || lampInfo.type == 13) {
                return false;
            }
            bytes = new byte[]{73, 66, 68, 51};
            tagName = "IBD3";
        } else if (message._sceneName.toLowerCase().contains("charming")) {
            if (lampInfo.type == 0 || lampInfo.type == 1 || lampInfo.type == 4 || lampInfo.type == 3 || lampInfo.type == 5 || lampInfo.type == 6 || lampInfo.type == 7 || lampInfo.type == 14 || lampInfo.type == 10 || lampInfo.type == 13) {
                return false;
            }
            bytes = new byte[]{73, 66, 68, 52};
            tagName = "IBD4";
        } else if (message._sceneName.toLowerCase().contains("aurora")) {
            if (lampInfo.type == 0 || lampInfo.type == 1 || lampInfo.type == 4 || lampInfo.type == 3 || lampInfo.type == 5 || lampInfo.type == 6 || lampInfo.type == 7 || lampInfo.type == 14 || lampInfo.type == 10 || lampInfo.type == 13) {
                return false;
            }
            bytes = new byte[]{73, 66, 68, 53};
            tagName = "IBD5";
        } else if (message._sceneName.toLowerCase().contains("blossom")) {
            if (lampInfo.type == 0 || lampInfo.type == 1 || lampInfo.type == 4 || lampInfo.type == 3 || lampInfo.type == 5 || lampInfo.type == 6 || lampInfo.type == 7 || lampInfo.type == 14 || lampInfo.type == 10 || lampInfo.type == 13) {
                return false;
            }
            bytes = new byte[]{73, 66, 68, 54};
            tagName = "IBD6";
        } else if (message._sceneName.toLowerCase().contains("sunrise")) {
            if (!lampInfo.chipModelType.equalsIgnoreCase("1024") && !lampInfo.chipModelCategory.equalsIgnoreCase("plus")) {
                bytes = new byte[5];
                r = 255;
                g = 100;
                b = 0;
                w = 0;
                i = -56;
                float f = 355f;
                bytes[0] = (byte) (int) ((255.0f * 255.0f) / f);
                bytes[1] = (byte) (int) ((100.0f * 255.0f) / f);
                bytes[2] = (byte) (int) ((0.0f * 255.0f) / f);
                bytes[3] = (byte) (int) ((0.0f * 255.0f) / f);
                bytes[4] = -56;
            } else {
                if (lampInfo.type == 0 || lampInfo.type == 1 || lampInfo.type == 4 || lampInfo.type == 3 || lampInfo.type == 5 || lampInfo.type == 6 || lampInfo.type == 7 || lampInfo.type == 14 || lampInfo.type == 10 || lampInfo.type == 13) {
                    return false;
                }
                bytes = new byte[]{73, 66, 68, 55};
                tagName = "IBD7";
            }
        } else if (message._sceneName.toLowerCase().contains("sunset")) {
            if (!lampInfo.chipModelType.equalsIgnoreCase("1024") && !lampInfo.chipModelCategory.equalsIgnoreCase("plus")) {
                bytes = new byte[5];
                r = 255;
                g = 100;
                b = 0;
                w = 0;
                i = -56;
                float f = 355f;
                bytes[0] = (byte) (int) ((255.0f * 255.0f) / f);
                bytes[1] = (byte) (int) ((100.0f * 255.0f) / f);
                bytes[2] = (byte) (int) ((0.0f * 255.0f) / f);
                bytes[3] = (byte) (int) ((0.0f * 255.0f) / f);
                bytes[4] = -56;
            } else {
                if (lampInfo.type == 0 || lampInfo.type == 1 || lampInfo.type == 4 || lampInfo.type == 3 || lampInfo.type == 5 || lampInfo.type == 6 || lampInfo.type == 7 || lampInfo.type == 14 || lampInfo.type == 10 || lampInfo.type == 13) {
                    return false;
                }
                bytes = new byte[]{73, 66, 68, 56};
                tagName = "IBD8";
            }
        } else if (message._sceneName.toLowerCase().contains("shade")) {
            // The shade exclusion list differs from the effect scenes: type 2 is excluded and type
            // 1 is allowed. tagName stays empty for this payload.
            if (lampInfo.type == 0 || lampInfo.type == 2 || lampInfo.type == 4 || lampInfo.type == 3 || lampInfo.type == 5 || lampInfo.type == 6 || lampInfo.type == 7 || lampInfo.type == 14 || lampInfo.type == 10 || lampInfo.type == 13) {
                return false;
            }
            bytes = new byte[]{73, 66, 68, 65};
        } else {
            // Applies the first stored scene whose name contains the requested name, ignoring
            // case; for example, "read" matches a stored "Reading Nook". The method returns true
            // whether or not a scene matched. parseData has already required isSceneOK to accept
            // the name.
            List<CustomScene> customScenes = AppDatabase.getScenes();
            if (customScenes != null) {
                Iterator<CustomScene> iter = customScenes.iterator();
                while (iter.hasNext()) {
                    CustomScene scene = iter.next();
                    if (scene.getSceneName().toLowerCase().contains(message._sceneName.toLowerCase())) {
                        applyScene(context, scene);
                        return true;
                    }
                }
                return true;
            }
            return true;
        }
        // 5-byte colour payloads are sent with the IBR command prefix
        if (bytes.length == 5) {
            // "IBR" has three ASCII characters, so the sent array is 8 bytes: the prefix in
            // positions 0–2 and the payload in positions 3–7.
            byte[] prefix = "IBR".getBytes();
            byte[] prefixed = new byte[(prefix.length + 5)];
            System.arraycopy(prefix, 0, prefixed, 0, prefix.length);
            System.arraycopy(bytes, 0, prefixed, prefix.length, bytes.length);
            bytes = prefixed;
        }
        // Each of the three sends passes the raw channel values and tagName along with the bytes.
        // For colour scenes these are the unscaled numbers set above.
        for (int repeat = 0; repeat < 3; repeat++) {
            DataSender.sendData(lampInfo.associateId, bytes, r, g, b, w, i, tagName);
            CommonUtils.sleepUI(interval);
        }
        return true;
    }

    /**
     * Gate that parseData applies before any lamp work. A name containing any built-in keyword
     * passes, using contains on the lowercased name, so "moon party" passes. Any other name must
     * equal a stored custom scene name, ignoring case. A null list from getScenes counts as having
     * no custom scenes.
     */
    private static boolean isSceneOK(String sceneName) {
        if (sceneName.toLowerCase().contains("moon light") || sceneName.toLowerCase().contains("moonlight") || sceneName.toLowerCase().contains("moon") || sceneName.toLowerCase().contains("sunrise and sunset") || sceneName.toLowerCase().contains("sunrise") || sceneName.toLowerCase().contains("sunset") || sceneName.toLowerCase().contains("candle") || sceneName.toLowerCase().contains("meditation") || sceneName.toLowerCase().contains("gym") || sceneName.toLowerCase().contains("jim") || sceneName.toLowerCase().contains("exercise") || sceneName.toLowerCase().contains("energise") || sceneName.toLowerCase().contains("study") || sceneName.toLowerCase().contains("aqua") || sceneName.toLowerCase().contains("party") || sceneName.toLowerCase().contains("rainbow") || sceneName.toLowerCase().contains("blast") || sceneName.toLowerCase().contains("charming") || sceneName.toLowerCase().contains("aurora") || sceneName.toLowerCase().contains("blossom") || sceneName.toLowerCase().contains("sunrise") || sceneName.toLowerCase().contains("sunset") || sceneName.toLowerCase().contains("shade")) {
            return true;
        }
        List<CustomScene> customScenes = AppDatabase.getScenes();
        if (customScenes != null) {
            Iterator<CustomScene> iter = customScenes.iterator();
            while (iter.hasNext()) {
                if (sceneName.equalsIgnoreCase(iter.next().getSceneName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Logs the text and posts an FCMError to SvarochiApplication.bus through a Handler on the main
     * looper. Callers on the parsing thread can report errors this way, and subscribers receive
     * them on the main thread. context must be non-null, since its looper is read.
     */
    private static void onShowError(Context context, final String msg) {
        Log.e("FcmParser", "error msg toast : " + msg);
        new Handler(context.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                SvarochiApplication.bus.post(new FCMError(msg));
            }
        });
    }

    /**
     * Target of a command. associateId addresses a device or a group. type selects the command
     * style in setColor and setScene. chipModelType and chipModelCategory are compared with "1024"
     * and "plus". The two-argument constructors start the chip fields at "", and callers overwrite
     * them when they know the chip.
     */
    static class LampInfo {
        public String gType;
        public int associateId;
        public String chipModelCategory;
        public String chipModelType;
        public int type;

        public LampInfo(int associateId, int type) {
            this.gType = "";
            this.chipModelType = "";
            this.chipModelCategory = "";
            this.associateId = associateId;
            this.type = type;
        }

        /**
         * type -1 matches neither the type 0 nor the type 1 branch in setColor, and it appears in
         * none of setScene's exclusion lists.
         */
        public LampInfo(int associateId, String gType) {
            this.type = -1;
            this.chipModelType = "";
            this.chipModelCategory = "";
            this.associateId = associateId;
            this.gType = gType;
        }

        public LampInfo(int associateId, int type, String chipModelType, String chipModelCategory) {
            this.gType = "";
            this.associateId = associateId;
            this.type = type;
            this.chipModelType = chipModelType;
            this.chipModelCategory = chipModelCategory;
        }
    }

    /**
     * Parsed command record. Fields start as "", but the setters store the snapshot values as
     * given, including null for a missing child; parseData replaces a null base or nameOfBase with
     * "". _room and _group are filled during room resolution, not from the snapshot.
     */
    static class SvarochiMessage {
        public CustomGroup _group;
        public String _status = "";
        public String _name = "";
        public String _type = "";
        public String _room = "";
        public String _base = "";
        public String _nameOfBase = "";
        public String _sceneName = "";
        public String _message = "";

        public String get_message() {
            return this._message;
        }

        public void set_message(String message) {
            this._message = message;
        }

        public String get_status() {
            return this._status;
        }

        public void set_status(String status) {
            this._status = status;
        }

        public String get_name() {
            return this._name;
        }

        public void set_name(String name) {
            this._name = name;
        }

        public String get_type() {
            return this._type;
        }

        public void set_type(String type) {
            this._type = type;
        }

        public String get_room() {
            return this._room;
        }

        public void set_room(String room) {
            this._room = room;
        }

        public String get_base() {
            return this._base;
        }

        public void set_base(String base) {
            this._base = base;
        }

        public String get_nameOfBase() {
            return this._nameOfBase;
        }

        public void set_nameOfBase(String nameOfBase) {
            this._nameOfBase = nameOfBase;
        }

        public String get_sceneName() {
            return this._sceneName;
        }

        public void set_sceneName(String sceneName) {
            this._sceneName = sceneName;
        }
    }

    /**
     * Bus event whose msg is the user-facing error text built by onShowError.
     */
    public static class FCMError {
        public String msg;

        public FCMError(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Adds the "IBR" prefix to 5-byte colour payloads in the same way setScene does, and sends
     * payloads of any other length unchanged. applyScene uses it for device rows that have RGBW
     * data.
     */
    private static void sendDataForEffect(int associateId, byte[] data, int r, int g, int b, int w, int i) {
        if (data.length == 5) {
            byte[] prefix = "IBR".getBytes();
            byte[] prefixed = new byte[(prefix.length + 5)];
            System.arraycopy(prefix, 0, prefixed, 0, prefix.length);
            System.arraycopy(data, 0, prefixed, prefix.length, data.length);
            data = prefixed;
        }
        DataSender.sendData(associateId, data, r, g, b, w, i);
    }

    /**
     * The node reference and its listener are kept so unRegister can detach exactly what register
     * attached.
     */
    private static DatabaseReference myRef;
    private static ValueEventListener realTimeListener;
    /**
     * Prevents a second listener from being attached. It is set before the listener is added and
     * cleared only by unRegister.
     */
    private static boolean isRegistered = false;
    private static final String TAG = "FcmParser";
    /**
     * While true, the next onDataChange is dropped and the flag is cleared. It is read and written
     * from the database callbacks and from both register methods.
     */
    private static boolean skip = false;

    /**
     * Makes sure the mesh library exists, creating it on the Bluetooth channel with debug logging
     * when absent, and that it has a mesh service before attaching the listener. Unlike
     * register(Context), it does not set skip, so the snapshot delivered on attach is processed.
     */
    public static void checkFireBase(final Context context) {
        if (isRegistered) {
            Log.e(TAG, "already checking fcm.");
            return;
        }
        if (MeshLibraryManager.getInstance() == null) {
            MeshLibraryManager.initInstance(context, MeshLibraryManager.MeshChannel.BLUETOOTH, LogLevel.DEBUG);
        }
        // Without a mesh service the user is asked to connect and associate lamps first, and no
        // listener is attached.
        if (MeshLibraryManager.getInstance() == null || MeshLibraryManager.getInstance().getMeshService() == null) {
            onShowError(context, "First connect and associate lamps and try again Alexa voice controls");
            return;
        }
        String onGetEmail = Preferences.getInstance(context).getAmEmail();
        // The user id is the text before the first dot; for example, a stored value "abc.def"
        // gives "abc".
        String[] userIdFromEmail = onGetEmail.split("\\.");
        if (userIdFromEmail == null || userIdFromEmail.length == 0) {
            Log.e(TAG, "Parsing current user id fucked");
            onShowError(context, "To start using Alexa skill you need to login to Amazon alexa");
            return;
        }

        register(context, userIdFromEmail[0]);
    }

    public static void register(Context context) {
        // The snapshot delivered when the listener is first attached is ignored
        skip = true;
        String onGetEmail = Preferences.getInstance(context).getAmEmail();
        String[] userId = onGetEmail.split("\\.");
        if (userId == null && userId.length <= 0) {
            skip = false;
        } else {
            register(context, userId[0]);
        }
    }

    /**
     * Detaches the listener only when all three are set, but always clears isRegistered so a later
     * register can attach anew. myRef and realTimeListener keep their old values until they are
     * replaced.
     */
    public static void unRegister() {
        if (isRegistered && myRef != null && realTimeListener != null) {
            myRef.removeEventListener(realTimeListener);
        }
        isRegistered = false;
    }

    /**
     * Attaches the listener at most once. A null or empty userId leaves nothing attached and
     * isRegistered false. When a listener is already registered, skip is reset, so a
     * register(Context) call that returns here does not drop the next real update.
     */
    public static void register(final Context context, String userId) {
        if (isRegistered) {
            Log.e(TAG, "already checking fcm.");
            skip = false;
            return;
        }
        if (userId != null && userId.length() != 0) {
            isRegistered = true;
            realTimeListener = new ValueEventListener() {

                @Override
                public void onDataChange(final DataSnapshot dataSnapshot) {
                    if (skip) {
                        skip = false;
                        return;
                    }
                    new Thread(() -> {
                        try {
                            parseData(dataSnapshot, context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    skip = false;
                    onShowError(context, "Can't access firebase");
                    Log.e(TAG, "databaseError-" + databaseError.getMessage());
                }
            };
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference reference = database.getReference();
            // The listened node is the user id under "/alexainfo/". reference.getDatabase()
            // returns the same database instance obtained above.
            myRef = reference.getDatabase()
                    .getReference("/alexainfo/" + userId);
            myRef.addValueEventListener(realTimeListener);
        }
    }

    /**
     * Checks the preconditions first: a user id, a mesh service with a ready channel, and an open
     * project on the Application. It then builds a SvarochiMessage from the snapshot children
     * "message", "status", "name", "base", "nameofbase" and "type", normalises them, resolves
     * which place to address, and calls controllLampForRoom for that place or for every place in
     * the project. context is cast to SvarochiApplication, so it must be that instance.
     */
    private static void parseData(DataSnapshot dataSnapshot, final Context context) {


        boolean isOK;
        String onGetEmail = Preferences.getInstance(context).getAmEmail();
        String[] userIdFromEmail = onGetEmail.split("\\.");
        if (userIdFromEmail == null || userIdFromEmail.length == 0) {
            Log.e(TAG, "Parsing current user id fucked");
            onShowError(context, "To start using Alexa skill you need to login to Amazon alexa");
            return;
        } else if (MeshLibraryManager.getInstance().getMeshService() == null || !MeshLibraryManager.getInstance().isChannelReady()) {
            onShowError(context, "First connect and associate lamps and try again Alexa voice controls");
            return;
        } else {
            SvarochiApplication app = (SvarochiApplication) context;
            // mProject supplies the id whose places, devices and groups are searched; without it
            // nothing can be resolved.
            if (app.mProject == null) {
                onShowError(context, "Please enter into some project and try again Alexa voice controls");
                return;
            }
            SvarochiMessage message = new SvarochiMessage();
            message.set_message(dataSnapshot.child("message").getValue(String.class));
            message.set_status(dataSnapshot.child("status").getValue(String.class));
            message.set_name(dataSnapshot.child("name").getValue(String.class));
            // For scene statuses, the scene name is the status with "scene" removed and trimmed;
            // for example, "candle scene" becomes "candle". The removal is case-sensitive while
            // the test above is not. Unknown names stop here with an error.
            if (message.get_status().toLowerCase().contains("scene")) {
                message.set_sceneName(message.get_status().replace("scene", "").trim());
                if (!isSceneOK(message.get_sceneName())) {
                    onShowError(context, "Sorry there is no '" + message.get_sceneName() + "' scene available");
                    return;
                }
            }
            message.set_base(dataSnapshot.child("base").getValue(String.class));
            // _base becomes "place" for any of the room-like words and "" for anything else,
            // including null. Later checks therefore only ever see those two values.
            if (message.get_base() == null || !(message.get_base().equalsIgnoreCase("room") || message.get_base().equalsIgnoreCase("rooms") || message.get_base().equalsIgnoreCase("place") || message.get_base().equalsIgnoreCase("space") || message.get_base().equalsIgnoreCase("lights") || message.get_base().equalsIgnoreCase("bulbs") || message.get_base().equalsIgnoreCase("lamps"))) {
                message.set_base("");
            } else {
                message.set_base("place");
            }
            message.set_nameOfBase(dataSnapshot.child("nameofbase").getValue(String.class));
            if (message.get_nameOfBase() == null) {
                message.set_nameOfBase("");
            }
            message.set_type(dataSnapshot.child("type").getValue(String.class));
            // A type containing "room" or equal to one of the listed words becomes "place", and
            // "bulb", "lamp" or "light" becomes "lamp". Other values, such as "group", are kept as
            // given.
            if (message.get_type().toLowerCase().contains("room") || message.get_type().equalsIgnoreCase("rooms") || message.get_type().equalsIgnoreCase("place") || message.get_type().equalsIgnoreCase("space") || message.get_type().equalsIgnoreCase("lights") || message.get_type().equalsIgnoreCase("bulbs") || message.get_type().equalsIgnoreCase("lamps")) {
                message.set_type("place");
            } else if (message.get_type().equalsIgnoreCase("bulb") || message.get_type().equalsIgnoreCase("lamp") || message.get_type().equalsIgnoreCase("light")) {
                message.set_type("lamp");
            }
            // A named lamp other than "all" must belong to some place of the current project, as
            // checked by isDeviceAvailable.
            if (message.get_type().equalsIgnoreCase("lamp") && !message.get_name().equalsIgnoreCase("all") && message.get_name().length() > 0 && !isDeviceAvailable(message._name, app.mProject.getId())) {
                onShowError(context, "Light '" + message._name + "' is not added in any room");
                return;
            }
            // With a place base, the Application's currentRoom is used when set. Otherwise
            // isRoomAvailable searches by _nameOfBase, or by a place holding _sceneName, and an
            // empty room is reported. Without a base, currentRoom is used if set, and otherwise
            // getRoomName infers the room from the name or the scene.
            if (message._base.equalsIgnoreCase("place") || message._base.equalsIgnoreCase("lamp") || message._base.equalsIgnoreCase("group")) {
                if (app.currentRoom != null) {
                    message._room = app.currentRoom.getPlaceName();
                    connectGroup(app.currentRoom, message);
                } else {
                    // isRoomAvailable may also set _group and the passphrase, which the group
                    // check below relies on.
                    message._room = isRoomAvailable(message, app.mProject.getId());
                    if (message._base.equalsIgnoreCase("group") && message._group == null) {
                        onShowError(context, "Sorry there is no '" + message._nameOfBase + "' group available");
                        return;
                    }
                    if (message._base.equalsIgnoreCase("place") && message._room.equalsIgnoreCase("")) {
                        onShowError(context, "Sorry there is no '" + message._nameOfBase + "' room available");
                        return;
                    }
                }
            } else if (app.currentRoom != null) {
                message._room = app.currentRoom.getPlaceName();
                connectGroup(app.currentRoom, message);
            } else {
                message._room = getRoomName(context, message, app.mProject.getId());
            }
            if (message.get_type().equalsIgnoreCase("lamp") && message.get_name().length() > 0 && !isDeviceAvailable(message.get_name(), app.mProject.getId()) && !message.get_name().equalsIgnoreCase("all")) {
                onShowError(context, "Sorry there is no '" + message._name + "' light available");
                return;
            }
            List<Place> placeList = AppDatabase.getPlacesByProjectId(app.mProject.getId());
            // A resolved room name sends to the first place with that name, after switching to its
            // passphrase. If no place carries the name, nothing is sent and nothing is reported.
            if (message.get_room().length() > 0) {
                Iterator<Place> iter = placeList.iterator();
                while (iter.hasNext()) {
                    Place place = iter.next();
                    if (place.getPlaceName().equalsIgnoreCase(message.get_room())) {
                        MeshLibraryManager.getInstance().setNetworkPassPhrase(place.getPassPhrase());
                        controllLampForRoom(context, place, message);
                        return;
                    }
                }
            } else if (message.get_name().equalsIgnoreCase("all") || message.get_name().length() <= 0 || ((!message.get_type().equalsIgnoreCase("place") && !message.get_base().equalsIgnoreCase("place")) || message.get_type().equalsIgnoreCase("lamp") || message.get_base().length() != 0)) {
                // A group command needs _group from the earlier resolution; without it the error
                // is reported once here rather than once per place.
                if (message.get_type().equalsIgnoreCase("group")) {
                    if (message._group != null) {
                        isOK = true;
                    } else {
                        isOK = false;
                    }
                    if (!isOK) {
                        onShowError(context, "Sorry there is no '" + message.get_name() + "' group available");
                        return;
                    }
                }
                Iterator<Place> iter = placeList.iterator();
                while (iter.hasNext()) {
                    Place place = iter.next();
                    // The passphrase is switched to each place's own before its lamps are
                    // addressed, so the sends reach that place's network.
                    MeshLibraryManager.getInstance().setNetworkPassPhrase(place.getPassPhrase());
                    controllLampForRoom(context, place, message);
                }
                return;
            } else {
                onShowError(context, "There is no '" + message.get_name() + "' room available");
                return;
            }
        }
    }

    /**
     * Searches the devices of every place in the project for the name, ignoring case, and stops at
     * the first match.
     */
    private static boolean isDeviceAvailable(String dName, int pid) {
        Iterator<Place> iter = AppDatabase.getPlacesByProjectId(pid).iterator();
        while (iter.hasNext()) {
            Place place = iter.next();
            List<ScanDevice> deviceList = AppDatabase.getAssociatedDevicesForPlace(place.getPlaceId());
            Iterator<ScanDevice> iterator = deviceList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getName().equalsIgnoreCase(dName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Infers the room when no base was given. For type "place" it returns the first place named
     * _name and sets that place's passphrase. For type "group", connectGroup may set _group and
     * the passphrase. For scene statuses, every place whose stored scenes include _sceneName
     * overwrites result, so the last such place in list order wins and its passphrase is the one
     * left set. The result is "" when nothing matches.
     */
    private static String getRoomName(Context context, SvarochiMessage message, int pid) {
        String result = "";
        List<Place> placeList = AppDatabase.getPlacesByProjectId(pid);
        Iterator<Place> iterator = placeList.iterator();
        while (iterator.hasNext()) {
            Place place = iterator.next();
            if (message._type.equalsIgnoreCase("place")) {
                if (place.getPlaceName().equalsIgnoreCase(message._name)) {
                    result = place.getPlaceName();
                    MeshLibraryManager.getInstance().setNetworkPassPhrase(place.getPassPhrase());
                    return result;
                }
            } else if (message._type.equalsIgnoreCase("group")) {
                connectGroup(place, message);
            }
            if (message._status.contains("scene")) {
                List<CustomScene> scenes = AppDatabase.getAllScenesForPlace(place.getPlaceId());
                if (scenes != null) {
                    Iterator<CustomScene> iter = scenes.iterator();
                    while (true) {
                        if (iter.hasNext()) {
                            if (message._sceneName.equalsIgnoreCase(iter.next().getSceneName())) {
                                result = place.getPlaceName();
                                MeshLibraryManager.getInstance().setNetworkPassPhrase(place.getPassPhrase());
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Resolves the room for a "place" base: a place named _nameOfBase ends the search. The "group"
     * branch matches groups against _name and sets _group and the passphrase. For scene statuses,
     * a place holding _sceneName also sets roomName and currentRoom, with later places overwriting
     * earlier ones. connectGroup then runs on the chosen place so that a group-type message can
     * find its group there.
     */
    private static String isRoomAvailable(SvarochiMessage message, int pid) {
        String roomName = "";
        Place currentRoom = null;
        List<Place> placeList = AppDatabase.getPlacesByProjectId(pid);
        Iterator<Place> iterator = placeList.iterator();
        while (iterator.hasNext()) {
            Place place = iterator.next();
            if (message._base.equalsIgnoreCase("place")) {
                if (place.getPlaceName().equalsIgnoreCase(message._nameOfBase)) {
                    roomName = place.getPlaceName();
                    currentRoom = place;
                    break;
                }
            } else if (message._base.equalsIgnoreCase("group")) {
                Iterator<CustomGroup> iter = AppDatabase.getGroupsForPlace(place.getPlaceId()).iterator();
                while (true) {
                    if (iter.hasNext()) {
                        CustomGroup cg = iter.next();
                        if (cg.getGroupName().equalsIgnoreCase(message._name)) {
                            roomName = place.getPlaceName();
                            message._group = cg;
                            MeshLibraryManager.getInstance().setNetworkPassPhrase(place.getPassPhrase());
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (message._status.contains("scene")) {
                List<CustomScene> scenes = AppDatabase.getAllScenesForPlace(place.getPlaceId());
                if (scenes != null) {
                    Iterator<CustomScene> sceneIter = scenes.iterator();
                    while (true) {
                        if (sceneIter.hasNext()) {
                            CustomScene cs = sceneIter.next();
                            if (message._sceneName.equalsIgnoreCase(cs.getSceneName())) {
                                roomName = place.getPlaceName();
                                currentRoom = place;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        if (currentRoom != null) {
            connectGroup(currentRoom, message);
        }
        return roomName;
    }

    /**
     * Acts only for type "group". It sets _group to the first group in the place whose name equals
     * _name, ignoring case, and switches to that place's passphrase. With no match, _group keeps
     * any earlier value.
     */
    private static void connectGroup(Place place, SvarochiMessage message) {
        if (message._type.equalsIgnoreCase("group")) {
            List<CustomGroup> groups = AppDatabase.getGroupsForPlace(place.getPlaceId());
            if (groups != null) {
                Iterator<CustomGroup> iter = groups.iterator();
                while (true) {
                    if (iter.hasNext()) {
                        CustomGroup cg = iter.next();
                        if (cg.getGroupName().equalsIgnoreCase(message._name)) {
                            message._group = cg;
                            MeshLibraryManager.getInstance().setNetworkPassPhrase(place.getPassPhrase());
                            break;
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Expands a stored custom scene into its per-lamp rows and plays them on a new thread. Each
     * group row (groupId > 0, deviceId ≤ 0) or device row (deviceId > 0) either powers off, or
     * runs four steps in fixed order: power on, tuning, colour, intensity. Each send repeats five
     * times 100 ms apart, and a row ends with a 200 ms pause. Rows where neither id is positive
     * are skipped. A null or empty row list reports the no-lights string resource instead.
     */
    private static void applyScene(Context context, CustomScene scene) {
        if (scene != null) {
            final List<CustomScene> scenes = AppDatabase.getScenesBySceneAndPlaceId(scene);
            if (scenes == null || scenes.size() <= 0) {
                onShowError(context, context.getString(R.string.no_lights_added_to_the_scene));
            } else {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        Iterator<CustomScene> iter = scenes.iterator();
                        while (iter.hasNext()) {
                            CustomScene currentScene = iter.next();
                            if (currentScene == null) {
                                continue;
                            }
                            if (currentScene.getGroupId() > 0 && currentScene.getDeviceId() <= 0) {
                                // Group rows send the Data.POWER_OFF and POWER_ON constants,
                                // whereas device rows send the power strings stored in the row.
                                if (!TextUtils.isEmpty(currentScene.getPowerOff())) {
                                    for (int repeat = 0; repeat < 5; repeat++) {
                                        DataSender.sendData(currentScene.getGroupId(), Data.POWER_OFF.getDataValue(), false);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // The loop over index 0–3 with a switch simply runs the four
                                    // steps in order. A step whose field is empty is skipped.
                                    for (int index = 0; index < 4; index++) {
                                        switch (index) {
                                            case 0:
                                                if (!TextUtils.isEmpty(currentScene.getPowerOn())) {
                                                    for (int repeat = 0; repeat < 5; repeat++) {
                                                        DataSender.sendData(currentScene.getGroupId(), Data.POWER_ON.getDataValue(), false);
                                                        try {
                                                            Thread.sleep(100);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                break;
                                            case 1:
                                                // A tuning value of "IBW-1", in any case, is not
                                                // sent, and neither is an empty one.
                                                if (currentScene.getTuning() != null && currentScene.getTuning().length() > 0 && !currentScene.getTuning().equalsIgnoreCase("IBW-1")) {
                                                    for (int repeat = 0; repeat < 5; repeat++) {
                                                        DataSender.sendData(currentScene.getGroupId(), currentScene.getTuning(), false);
                                                        try {
                                                            Thread.sleep(100);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                break;
                                            case 2:
                                                if (currentScene.getColor() != null && currentScene.getColor().getBlob().length > 0) {
                                                    int r = currentScene.getRed();
                                                    int g = currentScene.getGreen();
                                                    int b = currentScene.getBlue();
                                                    String tag = currentScene.getIntensity();
                                                    int intensity = 255;
                                                    // The intensity comes from the row's intensity tag
                                                    // with "IBI" removed; for example, "IBI180" gives
                                                    // 180. Without that tag it defaults to 255. Colour
                                                    // is sent only when some RGB channel is positive.
                                                    if (!TextUtils.isEmpty(tag) && tag.contains("IBI")) {
                                                        intensity = Integer.parseInt(tag.replace("IBI", ""));
                                                    }
                                                    if (r > 0 || g > 0 || b > 0) {
                                                        for (int repeat = 0; repeat < 5; repeat++) {
                                                            DataSender.sendData(currentScene.getGroupId(), intensity, r, g, b, -1);
                                                            try {
                                                                Thread.sleep(100);
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                                break;
                                            case 3:
                                                // The stored intensity string is sent as is, after
                                                // the colour step.
                                                if (currentScene.getIntensity() != null && currentScene.getIntensity().length() > 0) {
                                                    for (int repeat = 0; repeat < 5; repeat++) {
                                                        DataSender.sendData(currentScene.getGroupId(), currentScene.getIntensity(), false);
                                                        try {
                                                            Thread.sleep(100);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                break;
                                        }
                                    }
                                }
                                // A 200 ms pause separates one row's commands from the next row's.
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else if (currentScene.getDeviceId() > 0) {
                                if (!TextUtils.isEmpty(currentScene.getPowerOff())) {
                                    for (int repeat = 0; repeat < 5; repeat++) {
                                        DataSender.sendData(currentScene.getDeviceId(), currentScene.getPowerOff(), false);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    for (int index = 0; index < 4; index++) {
                                        switch (index) {
                                            case 0:
                                                if (currentScene.getPowerOn() != null && currentScene.getPowerOn().length() > 0) {
                                                    for (int repeat = 0; repeat < 5; repeat++) {
                                                        DataSender.sendData(currentScene.getDeviceId(), currentScene.getPowerOn(), false);
                                                        try {
                                                            Thread.sleep(100);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                break;
                                            case 1:
                                                if (currentScene.getTuning() != null && currentScene.getTuning().length() > 0 && !currentScene.getTuning().equalsIgnoreCase("IBW-1")) {
                                                    for (int repeat = 0; repeat < 5; repeat++) {
                                                        DataSender.sendData(currentScene.getDeviceId(), currentScene.getTuning(), false);
                                                        try {
                                                            Thread.sleep(100);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                break;
                                            case 2:
                                                if (currentScene.getColor() != null && currentScene.getColor().getBlob().length > 0) {
                                                    byte[] data;
                                                    int r = currentScene.getRed();
                                                    int g = currentScene.getGreen();
                                                    int b = currentScene.getBlue();
                                                    int w = currentScene.getWhite();
                                                    String tag = currentScene.getIntensity();
                                                    int intensity = 255;
                                                    if (!TextUtils.isEmpty(tag) && tag.contains("IBI")) {
                                                        intensity = Integer.parseInt(tag.replace("IBI", ""));
                                                    }
                                                    // RGBW channels are scaled by their sum, followed by the intensity
                                                    if (r <= 0 && g <= 0 && b <= 0 || w <= -1) {
                                                        data = null;
                                                    } else {
                                                        float total = r + g + b + w;
                                                        data = new byte[]{(byte) (int) (r * 255.0f / total), (byte) (int) (g * 255.0f / total), (byte) (int) (b * 255.0f / total), (byte) (int) (w * 255.0f / total), (byte) intensity};
                                                    }
                                                    for (int repeat = 0; repeat < 5; repeat++) {
                                                        if (data != null) {
                                                            // The 5-byte payload goes out through
                                                            // sendDataForEffect with the "IBR" prefix. Without a
                                                            // payload but with some positive RGB channel, the
                                                            // plain colour send is used. Otherwise this step
                                                            // sends nothing.
                                                            FcmParser.sendDataForEffect(currentScene.getDeviceId(), data, r, g, b, w, intensity);
                                                        } else if (r > 0 || g > 0 || b > 0) {
                                                            DataSender.sendData(currentScene.getDeviceId(), intensity, r, g, b, -1);
                                                        }
                                                        try {
                                                            Thread.sleep(100);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                break;
                                            case 3:
                                                // Device rows send their stored intensity string
                                                // last, so it follows any colour set in the previous
                                                // step.
                                                if (currentScene.getIntensity() != null && currentScene.getIntensity().length() > 0) {
                                                    for (int repeat = 0; repeat < 5; repeat++) {
                                                        DataSender.sendData(currentScene.getDeviceId(), currentScene.getIntensity(), false);
                                                        try {
                                                            Thread.sleep(100);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                break;
                                        }
                                    }
                                }
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).start();
            }
        }
    }
}
