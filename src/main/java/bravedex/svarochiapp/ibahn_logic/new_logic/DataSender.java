/*
 * Sends lighting commands to a mesh device through DataModelApi and records each command as the
 * device's saved state in the CustomSceneDeviceData table. The string sendData sends power
 * commands at once. Intensity, tuning and the color sendData only set CURRENT_* fields. A loop
 * started by startSenderThread calls sendDataActual every 200 ms, and it sends each value whose
 * CURRENT_* differs from its LAST_* counterpart, then copies it over, so an unchanged value goes
 * out only once. A color clears the tuning pair and a tuning clears the color pair, so the next
 * value of the other kind is compared against an empty one. stopSenderThread clears the flag that
 * the loop checks.
 */
package bravedex.svarochiapp.ibahn_logic.new_logic;

import android.content.Context;

import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData_Table;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.Log;

import com.calterex.csrmesh2.DataModelApi;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Arrays;
import java.util.List;

public class DataSender {

    private static final String TAG = DataSender.class.getSimpleName();

    private String LAST_POWER_ON = "";
    private String CURRENT_POWER_ON = "";

    private String LAST_POWER_OFF = "";
    private String CURRENT_POWER_OFF = "";

    /**
     * CURRENT_ holds the latest request from sendData, and LAST_ receives a copy of it when
     * sendDataActual sends it; while the two differ, a send is pending.
     */
    private String LAST_TUNING = "";
    private String CURRENT_TUNING = "";

    private String LAST_INTENSITY = "";
    private String CURRENT_INTENSITY = "";

    /**
     * Both start empty, so Arrays.equals finds no pending color until the color sendData sets one.
     */
    private byte[] LAST_COLOR = new byte[]{};
    private byte[] CURRENT_COLOR = new byte[]{};

    /**
     * -1 on all three means no RGB is known yet; the color sendData then loads the last sent RGB
     * from Preferences.
     */
    private int LAST_RED = -1, LAST_GREEN = -1, LAST_BLUE = -1;
    private int CURRENT_RED = -1, CURRENT_GREEN = -1, CURRENT_BLUE = -1;

    /**
     * Both are volatile because the loop thread reads them while other threads write them.
     */
    private volatile Thread dataSenderThread;
    private volatile boolean isThreadRunning;
    private Runnable dataSenderRunnable;
    private Context context;

    public DataSender(Context context) {
        this.context = context;
    }

    /**
     * Stores a power, intensity or tuning command for the device and queues it for sending.
     * Power commands are sent immediately; intensity and tuning are sent by the sender thread.
     */
    public void sendData(int DEV_TYPE, int deviceId, String string) {

        // An exception anywhere in the lookup or save is printed and swallowed, so nothing is sent
        // or queued for that call.
        try {

            // Look up stored scene data for this device
            List<CustomSceneDeviceData> data = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                    .from(CustomSceneDeviceData.class).where(CustomSceneDeviceData_Table.deviceId.eq(deviceId)).queryList();

            // Only the first row for the device is changed; any further rows stay as they are.
            if (data.size() > 0) {

                // The checks use contains and do not exclude each other, so a string that matches
                // several markers runs each matching block in order.
                if (string.contains("IBP1")) {
                    data.get(0).setPowerOn(string);
                    data.get(0).setPowerOff("");
                }

                if (string.contains("IBP0")) {
                    data.get(0).setPowerOn("");
                    data.get(0).setPowerOff(string);
                }

                // Intensity or tuning implies that the light is on, so power off is cleared and
                // power on is set to the stored on command.
                if (string.contains("IBI")) {
                    data.get(0).setPowerOff("");
                    data.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                    data.get(0).setIntensity(string);
                }

                // A tuning discards the stored color: the blob is nulled and every channel is
                // reset to -1.
                if (string.contains("IBW")) {
                    data.get(0).setPowerOff("");
                    data.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                    data.get(0).setTuning(string);
                    data.get(0).setColor(null);
                    data.get(0).setRed(-1);
                    data.get(0).setGreen(-1);
                    data.get(0).setBlue(-1);
                    data.get(0).setWhite(-1);
                }

                data.get(0).update();

            } else {

                // A new row gets defaults for the fields the command doesn't set: intensity
                // IBI255, tuning IBW0 when DEV_TYPE is 1 and IBW-1 otherwise, and no color.
                CustomSceneDeviceData data1 = new CustomSceneDeviceData();
                data1.setDeviceId(deviceId);

                if (string.contains("IBP1")) {
                    data1.setPowerOff("");
                    data1.setPowerOn(string);
                    data1.setIntensity("IBI255");
                    if (DEV_TYPE == 1)
                        data1.setTuning("IBW0");
                    else
                        data1.setTuning("IBW-1");
                    data1.setColor(null);
                    data1.setRed(-1);
                    data1.setGreen(-1);
                    data1.setBlue(-1);
                    data1.setWhite(-1);
                }

                if (string.contains("IBP0")) {
                    data1.setPowerOff(string);
                    data1.setPowerOn("");
                    data1.setIntensity("IBI255");
                    if (DEV_TYPE == 1)
                        data1.setTuning("IBW0");
                    else
                        data1.setTuning("IBW-1");
                    data1.setColor(null);
                    data1.setRed(-1);
                    data1.setGreen(-1);
                    data1.setBlue(-1);
                    data1.setWhite(-1);
                }

                if (string.contains("IBI")) {
                    data1.setPowerOff("");
                    data1.setPowerOn(Data.POWER_ON.getDataValue());
                    data1.setIntensity(string);
                    if (DEV_TYPE == 1)
                        data1.setTuning("IBW0");
                    else
                        data1.setTuning("IBW-1");
                    data1.setColor(null);
                    data1.setRed(-1);
                    data1.setGreen(-1);
                    data1.setBlue(-1);
                    data1.setWhite(-1);
                }

                if (string.contains("IBW")) {
                    data1.setPowerOff("");
                    data1.setPowerOn(Data.POWER_ON.getDataValue());
                    data1.setIntensity("IBI255");
                    data1.setTuning(string);
                    data1.setColor(null);
                    data1.setRed(-1);
                    data1.setGreen(-1);
                    data1.setBlue(-1);
                    data1.setWhite(-1);
                }

                data1.save();
            }

            Log.e("DataSenderWithThread", string);

            // Power strings go out immediately as their raw bytes, e.g. "IBP1" as four bytes,
            // without waiting for the sender thread.
            if (string.contains("IBP1")) {
                CURRENT_POWER_ON = string;
                DataModelApi.sendData(deviceId, string.getBytes(), false);
            }

            if (string.contains("IBP0")) {
                CURRENT_POWER_OFF = string;
                DataModelApi.sendData(deviceId, string.getBytes(), false);
            }

            if (string.contains("IBW")) {
                CURRENT_TUNING = string;
                // The tuning replaces the color, so a color picked again later is sent again.
                LAST_COLOR = CURRENT_COLOR = new byte[]{};
            }

            // Intensity is only queued; the loop sends it once it differs from LAST_INTENSITY.
            if (string.contains("IBI")) {
                CURRENT_INTENSITY = string;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends any pending color, then tuning, then intensity. The method is synchronized on the same
     * lock as the block in the color sendData, so a color and its RGB are always read together.
     */
    public synchronized void sendDataActual(int deviceId) {
        try {
            byte[] SEND_DATA;


            Log.e("DataSenderWithThread", "sendDataActual deviceId " + deviceId);

            // Compared by content, so resending the same color is a no-op until a tuning replaces
            // it. The sent RGB goes to Preferences so later white commands can reuse it after a
            // restart.
            if (!Arrays.equals(LAST_COLOR, CURRENT_COLOR)) {

                Log.e(TAG, "LAST_COLOR: " + LAST_COLOR + " CURRENT_COLOR: " + CURRENT_COLOR);

                // LAST_COLOR is updated before the send, so if the send throws, this color is not
                // tried again on the next pass.
                LAST_COLOR = CURRENT_COLOR;

                LAST_RED = CURRENT_RED;
                LAST_GREEN = CURRENT_GREEN;
                LAST_BLUE = CURRENT_BLUE;

                Preferences.getInstance(context).setLastRed(CURRENT_RED);
                Preferences.getInstance(context).setLastGreen(CURRENT_GREEN);
                Preferences.getInstance(context).setLastBlue(CURRENT_BLUE);

                DataModelApi.sendData(deviceId, CURRENT_COLOR, false);
            }


            if (!LAST_TUNING.equals(CURRENT_TUNING)) {

                Log.e(TAG, "LAST_TUNING: " + LAST_TUNING + " CURRENT_TUNING: " + CURRENT_TUNING);

                LAST_TUNING = CURRENT_TUNING;

                // Frame layout: the bytes of "IBW", one byte holding the number, and an optional
                // direction byte, so it is four bytes by default.
                byte[] w_value = "IBW".getBytes();
                SEND_DATA = new byte[w_value.length + 1];

                // A trailing "U" or "D" adds a fifth byte for the step direction
                if (CURRENT_TUNING.endsWith("U") || CURRENT_TUNING.endsWith("D")) {

                    SEND_DATA = new byte[w_value.length + 2];

                    for (int i = 0; i < 3; i++) {
                        SEND_DATA[i] = w_value[i];
                    }

                    // E.g. "IBW120U": U and D are removed, substring(3) gives "120" and the frame
                    // becomes 'I','B','W',120,0x55. Values above 127 wrap when cast, so 255
                    // becomes -1, sent as 0xFF.
                    byte w_val_b = (byte) Integer.parseInt(CURRENT_TUNING.replace("U", "").replace("D", "").trim().substring(3));
                    SEND_DATA[3] = w_val_b;

                    if (CURRENT_TUNING.endsWith("U"))
                        SEND_DATA[4] = (byte) 0x55;
                    else if (CURRENT_TUNING.endsWith("D"))
                        SEND_DATA[4] = (byte) 0x44;

                } else {

                    // E.g. "IBW-1" gives "-1" and byte 0xFF. A non-numeric value throws into the
                    // outer catch, which skips intensity for this pass, while LAST_TUNING has
                    // already been updated.
                    byte w_val_b = (byte) Integer.parseInt(CURRENT_TUNING.substring(3));

                    for (int i = 0; i < 3; i++) {
                        SEND_DATA[i] = w_value[i];
                    }

                    SEND_DATA[3] = w_val_b;
                }

                DataModelApi.sendData(deviceId, SEND_DATA, false);
            }

            if (!LAST_INTENSITY.equals(CURRENT_INTENSITY)) {

                Log.e(TAG, "LAST_INTENSITY: " + LAST_INTENSITY + " CURRENT_INTENSITY: " + CURRENT_INTENSITY);

                LAST_INTENSITY = CURRENT_INTENSITY;

                // Same layout as tuning but with "IBI"; e.g. "IBI255" becomes 'I','B','I',0xFF.
                byte[] i_value = "IBI".getBytes();
                SEND_DATA = new byte[i_value.length + 1];

                if (CURRENT_INTENSITY.endsWith("U") || CURRENT_INTENSITY.endsWith("D")) {

                    SEND_DATA = new byte[i_value.length + 2];

                    for (int i = 0; i < 3; i++) {
                        SEND_DATA[i] = i_value[i];
                    }

                    byte i_val_b = (byte) Integer.parseInt(CURRENT_INTENSITY.replace("U", "").replace("D", "").trim().substring(3));
                    SEND_DATA[3] = i_val_b;

                    if (CURRENT_INTENSITY.endsWith("U"))
                        SEND_DATA[4] = (byte) 0x55;
                    else if (CURRENT_INTENSITY.endsWith("D"))
                        SEND_DATA[4] = (byte) 0x44;

                } else {

                    byte i_val_b = (byte) Integer.parseInt(CURRENT_INTENSITY.substring(3));

                    for (int i = 0; i < 3; i++) {
                        SEND_DATA[i] = i_value[i];
                    }

                    SEND_DATA[3] = i_val_b;
                }

                DataModelApi.sendData(deviceId, SEND_DATA, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call starts a new thread and stores it in dataSenderThread, with its own captured
     * deviceId. An older loop sees that it is no longer the current thread and exits at its next
     * check, so at most one loop keeps sending.
     */
    public void startSenderThread(int deviceId) {

        isThreadRunning = true;
        dataSenderThread = new Thread() {
            @Override
            public void run() {

                // The loop ends when the flag is cleared, when a newer thread has replaced this
                // one, or on an interrupt seen at the top.
                while (isThreadRunning && dataSenderThread == this) {
                    if (Thread.interrupted()) {
                        break;
                    }

                    sendDataActual(deviceId);

                    try {
                        if (!Thread.interrupted())
                            Thread.sleep(200);

                    } catch (InterruptedException e) {
                        // An interrupt during the sleep clears the shared flag, and that flag also
                        // stops any newer loop that checks it.
                        e.printStackTrace();
                        isThreadRunning = false;
                    }
                }

            }
        };

        dataSenderThread.start();

    }

    /**
     * Stores a color command for the device; the sender thread sends it.
     * With a white value above -1, the last RGB values are kept.
     */
    public void sendData(int deviceId, int intensity, int red, int green, int blue, int white) {

        try {

            // All three at -1 means nothing was sent since this object was created, so the RGB
            // last saved by sendDataActual is loaded from Preferences.
            if (LAST_RED == -1 && LAST_GREEN == -1 && LAST_BLUE == -1) {
                LAST_RED = Preferences.getInstance(context).getLastRed();
                LAST_GREEN = Preferences.getInstance(context).getLastGreen();
                LAST_BLUE = Preferences.getInstance(context).getLastBlue();
            }

            byte[] colorData;
            // A white value above -1 selects the overload that includes white; -1 or lower builds
            // a plain RGB color.
            if (white > -1)
                colorData = Data.COLOR.getDataValue(intensity, red, green, blue, white);
            else
                colorData = Data.COLOR.getDataValue(intensity,
                        red, green, blue);

            List<CustomSceneDeviceData> data = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                    .from(CustomSceneDeviceData.class).where(CustomSceneDeviceData_Table.deviceId.eq(deviceId)).queryList();

            // A color implies power on, sets tuning to IBW-1 and clears any dynamic effect; with
            // white set, the stored RGB are the last sent values, not the arguments.
            if (data.size() > 0) {
                data.get(0).setPowerOff("");
                data.get(0).setPowerOn(Data.POWER_ON.getDataValue());
                data.get(0).setIntensity(Data.INTENSITY.getDataValue() + intensity);
                data.get(0).setTuning("IBW-1");
                data.get(0).setColor(new Blob(colorData));
                data.get(0).setRed(white > -1 ? LAST_RED : red);
                data.get(0).setGreen(white > -1 ? LAST_GREEN : green);
                data.get(0).setBlue(white > -1 ? LAST_BLUE : blue);
                data.get(0).setWhite(white);
                data.get(0).setDynamicEffect("");
                data.get(0).save();

            } else {

                CustomSceneDeviceData data1 = new CustomSceneDeviceData();
                data1.setDeviceId(deviceId);
                data1.setPowerOff("");
                data1.setPowerOn(Data.POWER_ON.getDataValue());
                data1.setIntensity(Data.INTENSITY.getDataValue() + intensity);
                data1.setTuning("IBW-1");
                data1.setColor(new Blob(colorData));
                data1.setRed(white > -1 ? LAST_RED : red);
                data1.setGreen(white > -1 ? LAST_GREEN : green);
                data1.setBlue(white > -1 ? LAST_BLUE : blue);
                data1.setWhite(white);
                data1.setDynamicEffect("");

                data1.save();
            }

            // Uses the same lock as sendDataActual, so the loop never sees a new color paired with
            // old RGB or with a stale tuning.
            synchronized (this) {
                CURRENT_COLOR = colorData;
                // The color replaces the tuning, so a tuning picked again later is sent again.
                LAST_TUNING = CURRENT_TUNING = "";

                // E.g. white 200 with LAST 10,20,30 queues RGB 10,20,30; the white value goes only
                // into colorData.
                CURRENT_RED = white > -1 ? LAST_RED : red;
                CURRENT_GREEN = white > -1 ? LAST_GREEN : green;
                CURRENT_BLUE = white > -1 ? LAST_BLUE : blue;
            }

            Log.e("DataSenderWithThread", "RGB and tunnable");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void stopSenderThread() {

        // Only clears the flag: the thread is neither interrupted nor joined, and the loop exits
        // at its next check, after at most one more pass and one 200 ms sleep.
        isThreadRunning = false;

    }

}
