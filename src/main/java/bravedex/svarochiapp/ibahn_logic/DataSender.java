/*
 * Turns lighting commands for mesh devices into payloads, records each device's last known state
 * in the CustomSceneDeviceData table, and passes the bytes to DataModelApi.sendData. Most entry
 * points first call shouldSendData, a time gate built on one static timestamp shared by every
 * device and every method, so a call within 200 ms of the last accepted one can return before any
 * database work. Text commands are sorted by the prefixes IBP1, IBP0, IBW and IBI and by the
 * literal L0. The first stored row for the device is updated, or a new row is saved, and then IBI
 * and IBW values are packed into a four-byte frame. Colour calls store the raw byte buffer
 * together with its r, g, b and w parts, and every method prints errors instead of passing them to
 * the caller.
 */
package bravedex.svarochiapp.ibahn_logic;

import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData_Table;
import bravedex.svarochiapp.utils.Log;

import com.calterex.csrmesh2.DataModelApi;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * The only state is lastSentTime, and every method is static, so callers use the class directly
 * without creating an instance.
 */
public class DataSender {

    /**
     * Wall-clock time in milliseconds of the last call that shouldSendData let through. The value
     * -1 means nothing has passed yet, so the first call is always allowed. Only shouldSendData
     * writes it, and it is not kept per device, so a send to one device holds back gated sends to
     * any other device for 200 ms.
     */
    private static long lastSentTime = -1;

    /**
     * Saves a text command into the device's stored state and then transmits it. If the 200 ms
     * gate refuses the call, nothing is saved or sent. Any exception from the query, a setter or
     * the send is printed, and the method returns normally.
     */
    public static void sendData(int deviceId, String data) {
        try {
            if (!shouldSendData()) {
                return;
            }
            // Fetches every stored row for this device. Only the first row is read or changed, so
            // any further rows with the same deviceId stay as they were.
            List<CustomSceneDeviceData> dbData = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                    .from(CustomSceneDeviceData.class)
                    .where(CustomSceneDeviceData_Table.deviceId.eq(deviceId))
                    .queryList();

            // The prefix tests below are separate ifs that use contains, not startsWith. A string
            // that holds two prefixes runs both blocks, and the later block wins for the fields
            // they share. If no prefix matches, the row is still written back unchanged.
            if (dbData.size() > 0) {
                if (data.contains("IBP1")) {
                    dbData.get(0).setPowerOn(data);
                    dbData.get(0).setPowerOff("");
                }

                if (data.contains("IBP0")) {
                    dbData.get(0).setPowerOn("");
                    dbData.get(0).setPowerOff(data);
                }

                // A tuning command clears the stored colour buffer, zeroes r, g and b, and marks
                // the device as powered on. White is left as it was stored.
                if (data.contains("IBW")) {
                    dbData.get(0).setTuning(data);
                    dbData.get(0).setColor(null);
                    dbData.get(0).setPowerOff("");
                    dbData.get(0).setRed(0);
                    dbData.get(0).setGreen(0);
                    dbData.get(0).setBlue(0);
                    dbData.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                }

                // An intensity command keeps the stored colour and tuning, and records only the
                // new level and the on state.
                if (data.contains("IBI")) {
                    dbData.get(0).setIntensity(data);
                    dbData.get(0).setPowerOff("");
                    dbData.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                }
                dbData.get(0).update();
            } else {
                // No row exists yet, so a new record is built with only the fields that the
                // matching prefix sets. Any other field keeps the entity's initial value.
                CustomSceneDeviceData deviceData = new CustomSceneDeviceData();
                deviceData.setDeviceId(deviceId);

                if (data.contains("IBP1")) {
                    deviceData.setPowerOn(data);
                    deviceData.setPowerOff("");
                }

                if (data.contains("IBP0")) {
                    deviceData.setPowerOn("");
                    deviceData.setPowerOff(data);
                }

                if (data.contains("IBW")) {
                    deviceData.setPowerOn(Data.POWER_ON.getDataValue());

                    deviceData.setPowerOff("");
                    deviceData.setColor(null);

                    deviceData.setTuning(data);
                    deviceData.setColor(null);
                    deviceData.setRed(0);
                    deviceData.setGreen(0);
                    deviceData.setBlue(0);
                }

                if (data.contains("IBI")) {
                    deviceData.setPowerOn(Data.POWER_ON.getDataValue());

                    deviceData.setPowerOff("");
                    deviceData.setIntensity(data);
                }
                deviceData.save();
            }

            Log.e("DataSenderWithoutThread", data);
            // IBI/IBW commands are sent as the prefix followed by the numeric value packed into one byte
            if (data.contains("IBI")) {

                // getBytes uses the platform default charset. The three ASCII letters encode to
                // three bytes, so the frame is four bytes long.
                int data_length = "IBI".toString().getBytes().length;
                byte[] data1 = new byte[data_length + 1];
                // Everything after the third character is parsed as a decimal int and narrowed to
                // one byte, which keeps its low eight bits. For example, "IBI255" gives 255,
                // stored as 0xFF (-1 as a Java byte), so the frame is 'I','B','I',0xFF, and
                // "IBI300" wraps to 44. A non-numeric tail throws NumberFormatException after the
                // row is already saved, so nothing is sent.
                byte data2 = (byte) Integer.parseInt(data.substring(3));

                for (int i = 0; i < data_length; i++) {
                    data1[i] = "IBI".toString().getBytes()[i];
                }
                data1[data_length] = data2;
                DataModelApi.sendData(deviceId, data1, false);
            } else if (data.contains("IBW")) {
                // IBW uses the same one-byte packing: "IBW-1" parses to -1, which also becomes
                // 0xFF in the fourth byte.
                int data_length = "IBW".toString().getBytes().length;
                byte[] data1 = new byte[data_length + 1];
                byte data2 = (byte) Integer.parseInt(data.substring(3));

                for (int i = 0; i < data_length; i++) {
                    data1[i] = "IBW".toString().getBytes()[i];
                }
                data1[data_length] = data2;
                DataModelApi.sendData(deviceId, data1, false);
            } else {

                // Any other command, including IBP1, IBP0 and L0, is sent as its raw
                // default-charset bytes with no value packing.
                DataModelApi.sendData(deviceId, data.getBytes(), false);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves a colour state and sends the same payload five times after a single gate check, so the
     * repeats are not throttled against each other. An existing row's intensity changes only when
     * intensity is at least 25, while a new row always records it. For example, intensity 10
     * leaves an existing row's level untouched, but a new row gets the value built from
     * Data.INTENSITY and 10.
     */
    public static void sendDataMultipleTimes(int deviceId, byte[] data, int r, int g, int b, int w, int intensity, String dynamicEffect) {
        try {

            if (!shouldSendData()) {
                return;
            }

            List<CustomSceneDeviceData> dbData = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                    .from(CustomSceneDeviceData.class)
                    .where(CustomSceneDeviceData_Table.deviceId.eq(deviceId))
                    .queryList();
            if (dbData != null && dbData.size() > 0) {

                dbData.get(0).setPowerOff("");
                dbData.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                if (intensity >= 25)
                    dbData.get(0).setIntensity(Data.INTENSITY.getDataValue() + intensity);
                dbData.get(0).setTuning("");
                // The whole payload is kept as a Blob next to its r, g, b and w parts, and tuning
                // is blanked, so the stored state reads as colour mode rather than a tuning level.
                dbData.get(0).setColor(new Blob(data));
                dbData.get(0).setRed(r);
                dbData.get(0).setGreen(g);
                dbData.get(0).setBlue(b);
                dbData.get(0).setWhite(w);
                dbData.get(0).setDynamicEffect(dynamicEffect);
                dbData.get(0).update();

            } else {
                CustomSceneDeviceData deviceData = new CustomSceneDeviceData();
                deviceData.setDeviceId(deviceId);
                deviceData.setPowerOff("");
                deviceData.setPowerOn(Data.POWER_ON.getDataValue());
                deviceData.setIntensity(Data.INTENSITY.getDataValue() + intensity);
                deviceData.setTuning("");
                deviceData.setColor(new Blob(data));
                deviceData.setRed(r);
                deviceData.setGreen(g);
                deviceData.setBlue(b);
                deviceData.setWhite(w);
                deviceData.setDynamicEffect(dynamicEffect);
                deviceData.save();
            }
            Log.e("DataSenderWithoutThread", "rgb_data");

            // The five sends go out back to back with no pause. An exception on any send skips the
            // remaining ones and is printed by the handler below.
            for (int i = 0; i < 5; i++)
                DataModelApi.sendData(deviceId, data, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the data without saving it.
     */
    public static void sendDataWithoutSaving(int deviceId, String s) {
        // This method is still gated. A call within 200 ms of the last accepted one is dropped,
        // and an accepted call moves the timestamp forward even though nothing is stored.
        if (!shouldSendData()) {
            return;
        }
        Log.e("DataSender", "DataSender Without Save");
        try {
            DataModelApi.sendData(deviceId, s.getBytes(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a text command as raw bytes without touching the database and without packing IBI or
     * IBW values. For example, "IBI100" goes out as six ASCII characters, not as a four-byte
     * frame.
     */
    public static void sendL0Data(int deviceId, String data, boolean force) {
        if (!shouldSendData()) {
            if (force == true) {

                return;
            }
        }
        try {
            DataModelApi.sendData(deviceId, data.getBytes(), false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Throttles sending to at most once every 200 ms
    private static boolean shouldSendData() {
        // A call is accepted when no time is recorded yet, when more than 200 ms have passed, or
        // when the clock reads earlier than lastSentTime (a negative difference). Example: the
        // last call was accepted at 10,000 ms. A call at 10,150 gives 150, which lies in 0..200,
        // so it is refused and lastSentTime stays 10,000. A call at 10,201 gives 201, so it is
        // accepted. A difference of exactly 200 is still refused.
        boolean flag = true;
        if (lastSentTime >= 0 && (System.currentTimeMillis() - lastSentTime) <= 200 && (System.currentTimeMillis() - lastSentTime) >= 0)
            flag = false;
        // Only accepted calls move the window, so a stream of refused calls cannot push the next
        // accepted time further out. currentTimeMillis is read again here, so the stored value can
        // be slightly later than the one compared above.
        if (flag)
            lastSentTime = System.currentTimeMillis();
        return flag;
    }

    /**
     * Delegates with sceneId -1, so the tuning default written for a new row is "IBW-1" rather
     * than "IBW0".
     */
    public static void sendData(int deviceId, String data, boolean force) {
        try {
            sendData(-1, deviceId, data, force);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores and sends a text command like sendData(int, String). The scene id affects only the
     * defaults written when the device has no row yet.
     */
    public static void sendData(int sceneId, int deviceId, String data, boolean force) {
        try {
            if (!shouldSendData()) {
                if (force == true) {
                    return;
                }
            }

            List<CustomSceneDeviceData> dbData = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                    .from(CustomSceneDeviceData.class)
                    .where(CustomSceneDeviceData_Table.deviceId.eq(deviceId))
                    .queryList();

            if (dbData.size() > 0) {
                if (data.contains("IBP1")) {
                    dbData.get(0).setPowerOn(data);
                    dbData.get(0).setPowerOff("");
                }

                if (data.contains("IBP0")) {
                    dbData.get(0).setPowerOn("");
                    dbData.get(0).setPowerOff(data);
                }

                // In this overload, a tuning command marks r, g, b and white as -1 instead of 0,
                // and it resets white as well.
                if (data.contains("IBW")) {
                    dbData.get(0).setTuning(data);
                    dbData.get(0).setColor(null);
                    dbData.get(0).setRed(-1);
                    dbData.get(0).setGreen(-1);
                    dbData.get(0).setBlue(-1);
                    dbData.get(0).setWhite(-1);
                    dbData.get(0).setPowerOff("");
                    dbData.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                }

                if (data.contains("IBI")) {
                    dbData.get(0).setIntensity(data);
                    dbData.get(0).setPowerOff("");
                    dbData.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                }
                dbData.get(0).update();
            } else {
                // A new row is filled with a complete default state. L0 and IBP1 store the on
                // state with intensity "IBI255", and IBP0 stores the off state with an empty
                // intensity. L0, IBP1, IBP0 and IBI choose tuning "IBW0" for scene 1 and "IBW-1"
                // for any other scene. A string that matches none of these saves a row that holds
                // only the deviceId.
                CustomSceneDeviceData deviceData = new CustomSceneDeviceData();
                deviceData.setDeviceId(deviceId);

                // L0 is matched exactly, not by contains. It is stored as if the device had been
                // switched on at full intensity.
                if (data.equals("L0")) {
                    deviceData.setPowerOff("");
                    deviceData.setPowerOn("IBP1");
                    deviceData.setIntensity("IBI255");
                    if (sceneId == 1)
                        deviceData.setTuning("IBW0");
                    else
                        deviceData.setTuning("IBW-1");
                    deviceData.setColor(null);
                    deviceData.setRed(-1);
                    deviceData.setGreen(-1);
                    deviceData.setBlue(-1);
                    deviceData.setWhite(-1);
                }

                if (data.contains("IBP1")) {
                    deviceData.setPowerOff("");
                    deviceData.setPowerOn(data);
                    deviceData.setIntensity("IBI255");
                    if (sceneId == 1)
                        deviceData.setTuning("IBW0");
                    else
                        deviceData.setTuning("IBW-1");
                    deviceData.setColor(null);
                    deviceData.setRed(-1);
                    deviceData.setGreen(-1);
                    deviceData.setBlue(-1);
                    deviceData.setWhite(-1);
                }

                if (data.contains("IBP0")) {
                    deviceData.setPowerOff(data);
                    deviceData.setPowerOn("");
                    deviceData.setIntensity("");
                    if (sceneId == 1)
                        deviceData.setTuning("IBW0");
                    else
                        deviceData.setTuning("IBW-1");
                    deviceData.setColor(null);
                    deviceData.setRed(-1);
                    deviceData.setGreen(-1);
                    deviceData.setBlue(-1);
                    deviceData.setWhite(-1);
                }

                if (data.contains("IBW")) {
                    deviceData.setPowerOff("");
                    deviceData.setPowerOn(Data.POWER_ON.getDataValue());

                    deviceData.setTuning(data);
                    deviceData.setColor(null);
                    deviceData.setRed(-1);
                    deviceData.setGreen(-1);
                    deviceData.setBlue(-1);
                    deviceData.setWhite(-1);
                }

                // Example: sceneId 1 with "IBI80" saves powerOn from Data.POWER_ON, intensity
                // "IBI80", tuning "IBW0" and all colour channels as -1, then sends 'I','B','I',80.
                if (data.contains("IBI")) {
                    deviceData.setPowerOff("");
                    deviceData.setPowerOn(Data.POWER_ON.getDataValue());

                    deviceData.setIntensity(data);
                    if (sceneId == 1)
                        deviceData.setTuning("IBW0");
                    else
                        deviceData.setTuning("IBW-1");
                    deviceData.setColor(null);
                    deviceData.setRed(-1);
                    deviceData.setGreen(-1);
                    deviceData.setBlue(-1);
                    deviceData.setWhite(-1);
                }
                deviceData.save();
            }

            Log.e("DataSenderWithoutThread", data);
            // The framing matches sendData(int, String): IBI and IBW values become a single
            // trailing byte, and every other command goes out as text.
            if (data.contains("IBI")) {

                int data_length = "IBI".toString().getBytes().length;
                byte[] data1 = new byte[data_length + 1];
                byte data2 = (byte) Integer.parseInt(data.substring(3));

                for (int i = 0; i < data_length; i++) {
                    data1[i] = "IBI".toString().getBytes()[i];
                }
                data1[data_length] = data2;
                DataModelApi.sendData(deviceId, data1, false);
            } else if (data.contains("IBW")) {
                int data_length = "IBW".toString().getBytes().length;
                byte[] data1 = new byte[data_length + 1];
                byte data2 = (byte) Integer.parseInt(data.substring(3));

                for (int i = 0; i < data_length; i++) {
                    data1[i] = "IBW".toString().getBytes()[i];
                }
                data1[data_length] = data2;
                DataModelApi.sendData(deviceId, data1, false);
            } else {

                DataModelApi.sendData(deviceId, data.getBytes(), false);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendData(int deviceId, String data, boolean force, boolean saveData) {
        try {
            // Delegates with sceneId -1, so new rows get tuning "IBW-1".
            sendData(-1, deviceId, data, force, saveData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the four-argument scene overload, except that saveData false skips the query and
     * the write entirely and only transmits.
     */
    public static void sendData(int sceneId, int deviceId, String data, boolean force, boolean saveData) {
        try {
            if (!shouldSendData()) {
                if (force) {
                    return;
                }
            }
            if (saveData) {
                List<CustomSceneDeviceData> dbData = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                        .from(CustomSceneDeviceData.class)
                        .where(CustomSceneDeviceData_Table.deviceId.eq(deviceId))
                        .queryList();

                if (dbData.size() > 0) {
                    if (data.contains("IBP1")) {
                        dbData.get(0).setPowerOn(data);
                        dbData.get(0).setPowerOff("");
                    }

                    if (data.contains("IBP0")) {
                        dbData.get(0).setPowerOn("");
                        dbData.get(0).setPowerOff(data);
                    }

                    if (data.contains("IBW")) {
                        dbData.get(0).setPowerOff("");
                        dbData.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                        dbData.get(0).setTuning(data);
                        dbData.get(0).setColor(null);
                        dbData.get(0).setRed(-1);
                        dbData.get(0).setGreen(-1);
                        dbData.get(0).setBlue(-1);
                        dbData.get(0).setWhite(-1);
                    }

                    if (data.contains("IBI")) {
                        dbData.get(0).setIntensity(data);
                        dbData.get(0).setPowerOff("");
                        dbData.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                    }
                    dbData.get(0).update();
                } else {
                    CustomSceneDeviceData deviceData = new CustomSceneDeviceData();
                    deviceData.setDeviceId(deviceId);

                    if (data.equals("L0")) {
                        deviceData.setPowerOff("");
                        deviceData.setPowerOn("IBP1");
                        deviceData.setIntensity("IBI255");
                        if (sceneId == 1)
                            deviceData.setTuning("IBW0");
                        else
                            deviceData.setTuning("IBW-1");
                        deviceData.setColor(null);
                        deviceData.setRed(-1);
                        deviceData.setGreen(-1);
                        deviceData.setBlue(-1);
                        deviceData.setWhite(-1);
                    }

                    if (data.contains("IBP1")) {
                        deviceData.setPowerOff("");
                        deviceData.setPowerOn(data);
                        deviceData.setIntensity("IBI255");
                        if (sceneId == 1)
                            deviceData.setTuning("IBW0");
                        else
                            deviceData.setTuning("IBW-1");
                        deviceData.setColor(null);
                        deviceData.setRed(-1);
                        deviceData.setGreen(-1);
                        deviceData.setBlue(-1);
                        deviceData.setWhite(-1);
                    }

                    if (data.contains("IBP0")) {
                        deviceData.setPowerOff(data);
                        deviceData.setPowerOn("");
                        deviceData.setIntensity("");
                        if (sceneId == 1)
                            deviceData.setTuning("IBW0");
                        else
                            deviceData.setTuning("IBW-1");
                        deviceData.setColor(null);
                        deviceData.setRed(-1);
                        deviceData.setGreen(-1);
                        deviceData.setBlue(-1);
                        deviceData.setWhite(-1);
                    }

                    if (data.contains("IBW")) {
                        deviceData.setPowerOff("");
                        deviceData.setPowerOn(Data.POWER_ON.getDataValue());

                        deviceData.setTuning(data);
                        deviceData.setColor(null);
                        deviceData.setRed(-1);
                        deviceData.setGreen(-1);
                        deviceData.setBlue(-1);
                        deviceData.setWhite(-1);
                    }

                    if (data.contains("IBI")) {
                        deviceData.setPowerOff("");
                        deviceData.setPowerOn(Data.POWER_ON.getDataValue());

                        deviceData.setIntensity(data);
                        if (sceneId == 1)
                            deviceData.setTuning("IBW0");
                        else
                            deviceData.setTuning("IBW-1");
                        deviceData.setColor(null);
                        deviceData.setRed(-1);
                        deviceData.setGreen(-1);
                        deviceData.setBlue(-1);
                        deviceData.setWhite(-1);
                        deviceData.setPowerOff("");
                    }

                    deviceData.save();
                }
            }
            // Logging and sending happen whether or not saveData was set.
            Log.e("DataSenderWithoutThread", data);
            if (data.contains("IBI")) {

                int data_length = "IBI".toString().getBytes().length;
                byte[] data1 = new byte[data_length + 1];
                byte data2 = (byte) Integer.parseInt(data.substring(3));

                for (int i = 0; i < data_length; i++) {
                    data1[i] = "IBI".toString().getBytes()[i];
                }
                data1[data_length] = data2;
                // The send has its own handler, so a transport failure is printed here. A bad
                // number in the value still throws from parseInt before this point and is caught
                // by the outer handler.
                try {
                    DataModelApi.sendData(deviceId, data1, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (data.contains("IBW")) {
                int data_length = "IBW".toString().getBytes().length;
                byte[] data1 = new byte[data_length + 1];
                byte data2 = (byte) Integer.parseInt(data.substring(3));

                for (int i = 0; i < data_length; i++) {
                    data1[i] = "IBW".toString().getBytes()[i];
                }
                data1[data_length] = data2;
                try {
                    DataModelApi.sendData(deviceId, data1, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                DataModelApi.sendData(deviceId, data.getBytes(), false);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Gated send of a raw byte payload with no storage. The bytes go out exactly as given.
     */
    public static void sendData(int deviceId, byte[] data) {
        if (!shouldSendData()) {
            return;
        }
        Log.e("DataSender", "DataSender Without Save");
        try {
            DataModelApi.sendData(deviceId, data, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void sendData(int deviceId, byte[] data, int r, int g, int b, int w, int intensity) {
        try {
            // Delegates with an empty dynamic effect, so an existing row's stored dynamicEffect is
            // overwritten with "".
            DataSender.sendData(deviceId, data, r, g, b, w, intensity, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like sendDataMultipleTimes with the same storage rules, including the intensity floor
     * of 25 that applies only to existing rows, but it sends the payload once.
     */
    public static void sendData(int deviceId, byte[] data, int r, int g, int b, int w, int intensity, String dynamicEffect) {
        try {
            if (!shouldSendData()) {
                return;
            }

            List<CustomSceneDeviceData> dbData = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                    .from(CustomSceneDeviceData.class)
                    .where(CustomSceneDeviceData_Table.deviceId.eq(deviceId))
                    .queryList();
            if (dbData != null && dbData.size() > 0) {

                dbData.get(0).setPowerOff("");
                dbData.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                if (intensity >= 25)
                    dbData.get(0).setIntensity(Data.INTENSITY.getDataValue() + intensity);
                dbData.get(0).setTuning("");
                dbData.get(0).setColor(new Blob(data));
                dbData.get(0).setRed(r);
                dbData.get(0).setGreen(g);
                dbData.get(0).setBlue(b);
                dbData.get(0).setWhite(w);
                dbData.get(0).setDynamicEffect(dynamicEffect);
                dbData.get(0).update();

            } else {
                CustomSceneDeviceData deviceData = new CustomSceneDeviceData();
                deviceData.setDeviceId(deviceId);
                deviceData.setPowerOff("");
                deviceData.setPowerOn(Data.POWER_ON.getDataValue());
                deviceData.setIntensity(Data.INTENSITY.getDataValue() + intensity);
                deviceData.setTuning("");
                deviceData.setColor(new Blob(data));
                deviceData.setRed(r);
                deviceData.setGreen(g);
                deviceData.setBlue(b);
                deviceData.setWhite(w);
                deviceData.setDynamicEffect(dynamicEffect);
                deviceData.save();
            }
            Log.e("DataSenderWithoutThread", "rgb_data");

            DataModelApi.sendData(deviceId, data, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendData(int deviceId, byte[] data, int r, int g, int b, int w, int intensity, String dynamicEffect, boolean force) {
        try {
            Log.e("BaseVisualizer sendData", "start");
            if (!shouldSendData()) {
                if (force == true) {

                    return;
                }
            }

            // When the call goes ahead, force alone decides whether the colour state is saved.
            // With force false the payload is sent and nothing is stored.
            if (force) {
                List<CustomSceneDeviceData> dbData = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                        .from(CustomSceneDeviceData.class)
                        .where(CustomSceneDeviceData_Table.deviceId.eq(deviceId))
                        .queryList();
                if (dbData != null && dbData.size() > 0) {

                    dbData.get(0).setPowerOff("");
                    dbData.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                    if (intensity >= 25)
                        dbData.get(0).setIntensity(Data.INTENSITY.getDataValue() + intensity);
                    dbData.get(0).setTuning("");
                    dbData.get(0).setColor(new Blob(data));
                    dbData.get(0).setRed(r);
                    dbData.get(0).setGreen(g);
                    dbData.get(0).setBlue(b);
                    dbData.get(0).setWhite(w);
                    dbData.get(0).setDynamicEffect(dynamicEffect);
                    dbData.get(0).update();

                } else {
                    CustomSceneDeviceData deviceData = new CustomSceneDeviceData();
                    deviceData.setDeviceId(deviceId);
                    deviceData.setPowerOff("");
                    deviceData.setPowerOn(Data.POWER_ON.getDataValue());
                    deviceData.setIntensity(Data.INTENSITY.getDataValue() + intensity);
                    deviceData.setTuning("");
                    deviceData.setColor(new Blob(data));
                    deviceData.setRed(r);
                    deviceData.setGreen(g);
                    deviceData.setBlue(b);
                    deviceData.setWhite(w);
                    deviceData.setDynamicEffect(dynamicEffect);
                    deviceData.save();
                }
            }
            Log.e("BaseVisualizer DataSenderWithoutThread", "rgb_data");
            // The device id is logged before the send so the target shows up even if
            // DataModelApi.sendData throws.
            Log.e("BaseVisualizer DataSenderWithoutThread", "deviceId: " + deviceId);
            DataModelApi.sendData(deviceId, data, false);
            Log.e("BaseVisualizer sendData", "end");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a colour frame with Data.COLOR, stores it together with the given channels, and sends
     * it once.
     */
    public static void sendData(int deviceId, int intensity, int r, int g, int b, int w) {
        try {
            if (!shouldSendData()) {
                return;
            }
            byte[] buffer = null;
            // A w of -1 or lower selects the four-value form without white, and 0 or higher
            // includes white. The stored white field still receives w as passed, so -1 is saved as
            // -1.
            if (w > -1)
                buffer = Data.COLOR.getDataValue(intensity, r, g, b, w);
            else
                buffer = Data.COLOR.getDataValue(intensity, r, g, b);

            List<CustomSceneDeviceData> dbData = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                    .from(CustomSceneDeviceData.class)
                    .where(CustomSceneDeviceData_Table.deviceId.eq(deviceId))
                    .queryList();

            if (dbData.size() > 0) {
                dbData.get(0).setPowerOff("");
                dbData.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                // Intensity is stored here on both paths, with no floor of 25, and tuning is set
                // to "IBW-1" so the row reads as colour mode.
                dbData.get(0).setIntensity(Data.INTENSITY.getDataValue() + intensity);
                dbData.get(0).setTuning("IBW-1");
                dbData.get(0).setColor(new Blob(buffer));
                dbData.get(0).setRed(r);
                dbData.get(0).setGreen(g);
                dbData.get(0).setBlue(b);
                dbData.get(0).setWhite(w);

                dbData.get(0).update();
            } else {
                CustomSceneDeviceData deviceData = new CustomSceneDeviceData();
                deviceData.setDeviceId(deviceId);
                deviceData.setPowerOff("");
                deviceData.setPowerOn(Data.POWER_ON.getDataValue());
                deviceData.setIntensity(Data.INTENSITY.getDataValue() + intensity);
                deviceData.setTuning("IBW-1");
                deviceData.setColor(new Blob(buffer));
                deviceData.setRed(r);
                deviceData.setGreen(g);
                deviceData.setBlue(b);
                deviceData.setWhite(w);

                deviceData.save();
            }
            Log.e("DataSenderWithoutThread", "rgb_data");
            DataModelApi.sendData(deviceId, buffer, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ungated raw text send. It neither checks nor updates lastSentTime, so it can go out right
     * after another call and does not delay the next one. The argument order, text first, is what
     * separates it from sendData(int, String), which stores state.
     */
    public static void sendData(String s, int deviceId) {
        try {
            DataModelApi.sendData(deviceId, s.getBytes(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ungated raw byte send. It matches the (int, byte[]) overload but skips the 200 ms check and
     * leaves the timestamp untouched.
     */
    public static void sendData(byte[] data, int deviceId) {
        try {
            DataModelApi.sendData(deviceId, data, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
