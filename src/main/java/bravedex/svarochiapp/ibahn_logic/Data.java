/*
 * Builds fixed-layout command byte arrays for lighting commands: power, tuning, intensity and
 * colour prefixes, custom colour effects, smart-remote presets, circadian effects and scheduler
 * entries. Each enum constant holds an ASCII prefix string, and the instance getDataValue
 * overloads append normalized colour bytes to the COLOR prefix. The static builders share no
 * state: each allocates a new array, writes its arguments at fixed offsets and returns it. Every
 * int argument is narrowed by a byte cast, which keeps only its low 8 bits. Bytes that no step
 * writes stay zero.
 */
package bravedex.svarochiapp.ibahn_logic;

import android.text.TextUtils;

import bravedex.svarochiapp.utils.Log;

import java.util.Calendar;

public enum Data {
    POWER_ON("IBP1"),
    POWER_OFF("IBP0"),
    TUNING("IBW"),
    INTENSITY("IBI"),
    COLOR("IBR");

    /**
     * Command prefix for this constant, e.g. "IBP1" for POWER_ON; it is fixed at construction and
     * never changes.
     */
    private final String dataValue;

    Data(String dataValue) {
        this.dataValue = dataValue;
    }


    /**
     * Reads the current local time once through a single Calendar instance, so all six fields come
     * from the same moment. It returns a 7-byte packet laid out as the tag, then second, minute,
     * hour, day of month, month and year.
     */
    public static byte[] getCircadianTimeDataValue() {
        Calendar calendar = Calendar.getInstance();
        byte[] d = new byte[7];
        int second = calendar.get(Calendar.SECOND);
        d[1] = (byte) (second);
        int minute = calendar.get(Calendar.MINUTE);
        d[2] = (byte) (minute);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        d[3] = (byte) (hour);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        d[4] = (byte) (date);
        // Calendar.MONTH is zero-based, so one is added; January goes on the wire as 1.
        d[5] = (byte) ((calendar.get(Calendar.MONTH)) + (1));
        // Only the offset from 2000 is stored, so the year fits in one byte.
        d[6] = (byte) (calendar.get(Calendar.YEAR) - (2000));
        Log.e("getCircadianTimeDataValue " + hour + ":" + minute + ":" + second + " " + date + "/" + ((calendar.get(Calendar.MONTH)) + (1)) + "/" + (calendar.get(Calendar.YEAR) - (2000)));
        // The tag byte is written last, but its position is fixed at index 0, so the order of
        // these writes does not change the result.
        d[0] = (byte) 'T';
        return d;
    }

    /**
     * Builds a 10-byte packet: the three "IBX" prefix bytes followed by seven channel bytes in
     * argument order (r, g, b, c, w, a, pn). Each value is cast directly, so 255 is stored as the
     * signed byte -1, which is bit pattern 0xFF.
     */
    public static byte[] getCustomEffectColorPacketDataValue(int r, int g, int b, int c, int w, int a, int pn) {
        byte[] data = "IBX".getBytes();
        byte[] dataToSend = new byte[data.length + 7];
        System.arraycopy(data, 0, dataToSend, 0, data.length);
        dataToSend[data.length] = (byte) (r);
        dataToSend[data.length + 1] = (byte) (g);
        dataToSend[data.length + 2] = (byte) (b);
        dataToSend[data.length + 3] = (byte) (c);
        dataToSend[data.length + 4] = (byte) (w);
        dataToSend[data.length + 5] = (byte) (a);
        dataToSend[data.length + 6] = (byte) (pn);
        return dataToSend;
    }

    /**
     * Same 10-byte "IBX" layout as the colour packet above, with the last two slots fixed at zero
     * instead of taking a and pn.
     */
    public static byte[] getCustomEffectPacket1DataValue(int red, int green, int blue, int cool, int warm) {
        byte[] data = "IBX".getBytes();
        byte[] dataToSend = new byte[data.length + 7];
        System.arraycopy(data, 0, dataToSend, 0, data.length);
        dataToSend[data.length] = (byte) (red);
        dataToSend[data.length + 1] = (byte) (green);
        dataToSend[data.length + 2] = (byte) (blue);
        dataToSend[data.length + 3] = (byte) (cool);
        dataToSend[data.length + 4] = (byte) (warm);
        dataToSend[data.length + 5] = (byte) (0);
        dataToSend[data.length + 6] = (byte) (0);
        return dataToSend;
    }

    /**
     * Builds a 4-byte preset packet: the preset number, then the device ID as two big-endian
     * bytes. The fourth byte is left zero, and deviceType is only logged.
     */
    public static byte[] getSmartRemotePresetDataValue(int preset, int ID, String deviceType) {
        byte[] dataToSend = new byte[4];

        dataToSend[0] = (byte) preset;

        // Example: ID 419 gives "1a3", which padding turns into "01a3"; the parses then yield 0x01
        // and 0xA3. An ID above 0xFFFF gives more than four digits, so the first byte takes the
        // top two digits and the second byte keeps only the low 8 bits of the rest.
        String hexId = Integer.toHexString(ID);
        if (!TextUtils.isEmpty(hexId)) {
            // Padding is required because the split below always takes the first two characters as
            // the high byte; without it, "1a3" would split into "1a" and "3".
            if (hexId.length() < 4) {
                // left-pad the hex id to four digits
                for (int i = 0, padding = 4 - hexId.length(); i < padding; i++) {
                    hexId = "0" + hexId;

                }
            }
            Log.e("SmartSwitchPreset CMD", "getSmartRemotePresetDataValue " + hexId);

            dataToSend[1] = (byte) Integer.parseInt(hexId.substring(0, 2), 16);  // 16 to treat it as a hexadecimal number
            // The remaining hex digits form the low byte of the ID.
            dataToSend[2] = (byte) Integer.parseInt(hexId.substring(2), 16);
        } else {
            if (ID == 0) {
                dataToSend[1] = (byte) 0;
                dataToSend[2] = (byte) 0;
            }
        }
        Log.e("SmartSwitchPreset CMD", "presetNo:" + preset + " deviceID:" + hexId + " command:" + deviceType);
        return dataToSend;
    }

    /**
     * Same ID encoding as getSmartRemotePresetDataValue, but every field is shifted one byte right
     * to make room for the 'R' tag at index 0, so all four bytes are used.
     */
    public static byte[] getSmartRemoteProPresetDataValue(int preset, int ID, String deviceType) {
        byte[] dataToSend = new byte[4];

        dataToSend[0] = (byte) 'R';
        dataToSend[1] = (byte) preset;
        String hexId = Integer.toHexString(ID);
        if (!TextUtils.isEmpty(hexId)) {
            if (hexId.length() < 4) {
                for (int i = 0, padding = 4 - hexId.length(); i < padding; i++) {
                    hexId = "0" + hexId;
                }
            }
            Log.e("SmartSwitchProPreset CMD", "getSmartRemoteProPresetDataValue " + hexId);

            dataToSend[2] = (byte) Integer.parseInt(hexId.substring(0, 2), 16);
            dataToSend[3] = (byte) Integer.parseInt(hexId.substring(2), 16);
        } else {
            if (ID == 0) {
                dataToSend[2] = (byte) 0;
                dataToSend[3] = (byte) 0;
                Log.e("SmartSwitchProPreset CMD", "getSmartRemoteProPresetDataValue " + ID);
            }
        }
        Log.e("SmartSwitchPreset CMD", "presetNo:" + preset + " deviceID:" + hexId + " command:" + deviceType);
        return dataToSend;
    }


    /**
     * Builds a 10-byte scene packet: the 'R' tag, the preset, the two-byte big-endian ID, and then
     * six command bytes J through O in order.
     */
    public static byte[] getSmartRemoteScenePresetDataValue(int preset, int ID, int J_Command, int K_Command, int L_Command, int M_Command, int N_Command, int O_Command) {
        byte[] dataToSend = new byte[10];
        dataToSend[0] = (byte) 'R';
        dataToSend[1] = (byte) preset;
        String hexId = Integer.toHexString(ID);
        if (!TextUtils.isEmpty(hexId)) {
            if (hexId.length() < 4) {
                for (int i = 0, padding = 4 - hexId.length(); i < padding; i++) {
                    hexId = "0" + hexId;
                }
            }
            Log.e("SmartSwitchProPreset CMD", "getSmartRemoteProPresetDataValue " + hexId);

            dataToSend[2] = (byte) Integer.parseInt(hexId.substring(0, 2), 16);
            dataToSend[3] = (byte) Integer.parseInt(hexId.substring(2), 16);
            // Each command argument is narrowed to its low byte, so values above 255 wrap.
            dataToSend[4] = (byte) J_Command;
            dataToSend[5] = (byte) K_Command;
            dataToSend[6] = (byte) L_Command;
            dataToSend[7] = (byte) M_Command;
            dataToSend[8] = (byte) N_Command;
            dataToSend[9] = (byte) O_Command;
        } else {
            if (ID == 0) {
                dataToSend[2] = (byte) 0;
                dataToSend[3] = (byte) 0;
                dataToSend[4] = (byte) 0;
                dataToSend[5] = (byte) 0;
                dataToSend[6] = (byte) 0;
                dataToSend[7] = (byte) 0;
                dataToSend[8] = (byte) 0;
                dataToSend[9] = (byte) O_Command;
                Log.e("SmartSwitchProPreset CMD", "getSmartRemoteProPresetDataValue " + ID);
            }
        }
        Log.e("SmartSwitchPreset CMD", "presetNo:" + preset + " deviceID:" + hexId);
        return dataToSend;
    }


    /**
     * Returns the raw prefix string. Callers that need bytes for simple commands such as power
     * convert this string themselves.
     */
    public String getDataValue() {
        return dataValue;
    }


    /**
     * Builds an 8-byte colour packet: the "IBR" prefix, r, g and b scaled so they sum to about
     * 255, a zero byte, and the intensity byte. Example: r=100, g=50, b=50 gives a sum of 200, so
     * the bytes are 127 (from 127.5), 63 and 63. If all three are zero, each division yields NaN,
     * which the byte cast turns into 0.
     */
    public byte[] getDataValue(int intensity, int r, int g, int b) {
        // This guard confines the overload to the COLOR constant; any other constant throws a
        // RuntimeException before any bytes are built.
        if (!dataValue.equals("IBR")) {
            throw new RuntimeException("This method should only be used for sending RGB values!");
        }
        byte[] data = dataValue.getBytes();
        byte[] dataToSend = new byte[data.length + 5];
        Log.e("Data Color getDataValue", "r : " + r + " g : " + g + " b : " + b);

        System.arraycopy(data, 0, dataToSend, 0, data.length);

        // The division is done in float so the ratio is not truncated to zero; the byte cast then
        // drops the fraction.
        float r1 = (255.0f * r) / (r + g + b);
        dataToSend[data.length] = (byte) (r1);
        Log.e("dataToSend r", "int: " + r1);
        Log.e("dataToSend r", "byte: " + dataToSend[data.length]);

        float g1 = (255.0f * g) / (r + g + b);
        dataToSend[data.length + 1] = (byte) (g1);
        Log.e("dataToSend g", "int: " + g1);
        Log.e("dataToSend g", "byte: " + dataToSend[data.length + 1]);

        float b1 = (255.0f * b) / (r + g + b);
        dataToSend[data.length + 2] = (byte) (b1);
        Log.e("dataToSend b", "int: " + b1);
        Log.e("dataToSend b", "byte: " + dataToSend[data.length + 2]);

        // The fourth channel slot has no white input in this overload, so it is sent as zero.
        dataToSend[data.length + 3] = (byte) (0);
        dataToSend[data.length + 4] = (byte) (intensity);

        Log.e("dataToSend i", "int: " + intensity);
        Log.e("dataToSend i", "byte: " + dataToSend[data.length + 4]);
        return dataToSend;
    }

    /**
     * Works like the RGB overload, but white is included in the divisor and fills the fourth slot.
     * Example: r=g=b=w=50 gives 63.75 for each channel, which is sent as 63.
     */
    public byte[] getDataValue(int intensity, int r, int g, int b, int w) {
        if (!dataValue.equals("IBR")) {
            throw new RuntimeException("This method should only be used for sending RGB values!");
        }
        byte[] data = dataValue.getBytes();
        byte[] dataToSend = new byte[data.length + 5];

        System.arraycopy(data, 0, dataToSend, 0, data.length);

        float a = (255.0f * r) / (r + g + b + w);
        dataToSend[data.length] = (byte) (a);
        Log.e("dataToSend r", "int: " + a);
        Log.e("dataToSend r", "byte: " + dataToSend[data.length]);

        float a1 = (255.0f * g) / (r + g + b + w);
        dataToSend[data.length + 1] = (byte) (a1);
        Log.e("dataToSend g", "int: " + a1);
        Log.e("dataToSend g", "byte: " + dataToSend[data.length + 1]);

        float a2 = (255.0f * b) / (r + g + b + w);
        dataToSend[data.length + 2] = (byte) (a2);
        Log.e("dataToSend b", "int: " + a2);
        Log.e("dataToSend b", "byte: " + dataToSend[data.length + 2]);

        float a3 = (255.0f * w) / (r + g + b + w);
        dataToSend[data.length + 3] = (byte) (a3);
        Log.e("dataToSend w", "int: " + a3);
        Log.e("dataToSend w", "byte: " + dataToSend[data.length + 3]);
        dataToSend[data.length + 4] = (byte) (intensity);
        Log.e("dataToSend i", "int: " + intensity);
        Log.e("dataToSend i", "byte: " + dataToSend[data.length + 4]);
        return dataToSend;
    }


    /**
     * Builds a 10-byte effect configuration packet with 'E', the effect index and 'C' at fixed
     * positions, then the transition time, mode count, repeat flag and run time as hours and
     * minutes. Bytes 8 and 9 stay zero.
     */
    public static byte[] getCircadianEffectConfigPacketDataValue(int effectIndex, int colorTransitionTime, int noOfModes, int repeat, int runTimeHrs, int runTimeMins) {
        byte[] dataToSend = new byte[10];
        dataToSend[0] = (byte) 'E';
        dataToSend[1] = (byte) effectIndex;
        dataToSend[2] = (byte) 'C';
        dataToSend[3] = (byte) (colorTransitionTime);
        dataToSend[4] = (byte) (noOfModes);
        dataToSend[5] = (byte) (repeat);

        dataToSend[6] = (byte) (runTimeHrs);
        dataToSend[7] = (byte) (runTimeMins);

        Log.e("getCircadianEffectModePacketDataValue effectIndex: " + effectIndex + " gradient: " + colorTransitionTime + " noOfModes: " + noOfModes + " repeat: " + repeat + " hours: " + runTimeHrs + " minutes: " + runTimeMins);
        return dataToSend;
    }

    /**
     * Builds a 10-byte mode packet for one step of an effect, holding its colour, tune, intensity
     * and hold time as hours and minutes.
     */
    public static byte[] getCircadianEffectModePacketDataValue(int effectIndex, int modeIndex, int redValue, int greenValue, int blueValue, int tuneValue, int intensity, int holdTimeHrs, int holdTimeMins) {
        byte[] dataToSend = new byte[10];
        dataToSend[0] = (byte) 'E';
        dataToSend[1] = (byte) effectIndex;
        dataToSend[2] = (byte) modeIndex;
        // A colour or tune value of -1 is sent as 0, and an intensity of 0 forces all four colour
        // and tune bytes to 0, whatever their inputs.
        dataToSend[3] = (byte) ((intensity == 0 || redValue == -1) ? 0 : (redValue));
        dataToSend[4] = (byte) ((intensity == 0 || greenValue == -1) ? 0 : (greenValue));
        dataToSend[5] = (byte) ((intensity == 0 || blueValue == -1) ? 0 : (blueValue));
        dataToSend[6] = (byte) ((intensity == 0 || tuneValue == -1) ? 0 : (tuneValue));
        // An intensity of -1 is sent as 255, which is stored as the signed byte -1.
        dataToSend[7] = (byte) ((intensity == -1) ? 255 : (intensity));
        dataToSend[8] = (byte) (holdTimeHrs);
        dataToSend[9] = (byte) (holdTimeMins);

        Log.e("getCircadianEffectModePacketDataValue effectIndex: " + effectIndex + " modeIndex: " + modeIndex + " red: " + redValue + " green: " + greenValue + " blue: " + blueValue + " tunability: " + tuneValue + " intensity: " + intensity + " hours: " + holdTimeHrs + " minutes: " + holdTimeMins);
        return dataToSend;
    }

    /**
     * Builds a 10-byte schedule packet tagged 'S', with the start time and date in minute, hour,
     * date, month, year order, followed by the days byte. Bytes 8 and 9 stay zero, and the fields
     * are copied as given, with no offset applied.
     */
    public static byte[] getCircadianEffectSchedulerPacketDataValue(int scheduleIndex, int mins, int hours, int date, int month, int year, int days) {
        byte dataToSend[] = new byte[10];
        dataToSend[0] = (byte) 'S';
        dataToSend[1] = (byte) scheduleIndex;
        dataToSend[2] = (byte) (mins);
        dataToSend[3] = (byte) (hours);
        dataToSend[4] = (byte) (date);
        dataToSend[5] = (byte) month;
        dataToSend[6] = (byte) (year);
        dataToSend[7] = (byte) (days);

        Log.e("getCircadianEffectSchedulerPacketDataValue scheduleIndex: " + scheduleIndex + " mins: " + mins + " hours: " + hours + " date: " + date + " month: " + month + " year: " + year);
        return dataToSend;
    }


    /**
     * Builds the first of two 10-byte packets for one scheduler time slot. Index 3 holds 0 to mark
     * this as packet 0; it carries the command type and five colour channel bytes.
     */
    public static byte[] getSchedulerEffectPacket1DataValue(int timeNumber, char commandType,
                                                            int red, int green, int blue, int warmWhite, int warmCool) {
        //r, g, b,ww, wc  1 byte each
        byte[] dataToSend = {73, 35, (byte) timeNumber, 0, (byte) commandType, (byte) (red), (byte) (green), (byte) (blue), (byte) warmWhite, (byte) warmCool};
        Log.e("Scheduler CMD", "Packet1 @0 Time no.: " + timeNumber + " Command type: " + commandType + " Red: " + red + " Green: " + green + " Blue: " + blue + " WarmWhite: " + warmWhite + " WarmCool: " + warmCool);
        return dataToSend;
    }

    /**
     * Builds the companion packet for the same time slot. Index 3 holds 1 to mark it as packet 1;
     * it carries the transition and hold times and the intensity, and the last byte is zero.
     */
    public static byte[] getSchedulerEffectPacket2DataValue(int timeNumber, int transitionHours, int transitionMins,
                                                            int holdHours, int holdMins, int intensity) {

        byte[] dataToSend = {73, 35, (byte) timeNumber, 1, (byte) transitionHours, (byte) transitionMins, (byte) holdHours,
                (byte) holdMins, (byte) intensity, 0
        };
        Log.e("Scheduler CMD", "Packet2 @1 Time no.: " + timeNumber + " Transition Hours: " + transitionHours + " Transition Minutes: " + transitionMins + " Hold Hours: " + holdHours + " Hold Minutes: " + holdMins + " Intensity: " + intensity);
        return dataToSend;

    }
}
