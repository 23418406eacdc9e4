/*
 * Classifies devices from their short names and offers small conversion and sorting helpers. The
 * name parsers read fixed positions from the end of a short name: the four characters from eighth-
 * to fifth-last must be 4942, the next two are a chip code, and the last two are a type code
 * matching the UUID_ constants. Those codes map to the TYPE_ ints, display labels, chip models and
 * chip categories, and the two getType overloads convert between int codes and label strings. The
 * remaining methods convert between byte and int forms and between pixels and dp, match exact RGBW
 * values to effect numbers, and sort model lists by name.
 */
package bravedex.svarochiapp.ibahn_logic;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import bravedex.svarochiapp.model.Controller;
import bravedex.svarochiapp.model.Gateway;
import bravedex.svarochiapp.model.devices.Device;
import bravedex.svarochiapp.model.devices.SvarochiDevice;
import bravedex.svarochiapp.utils.Log;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CSRUtils {

    private static final String TAG = "CSRUtils";
    /**
     * Integer device type codes returned by the parsers and by getType(String); TYPE_NONE marks an
     * unrecognized type.
     */
    public static final int TYPE_OOD = 0;
    public static final int TYPE_CCT = 1;
    public static final int TYPE_RGB = 2;
    public static final int TYPE_REMOTE = 3;
    public static final int TYPE_UPDOWN = 4;
    public static final int TYPE_FAN = 5;
    public static final int TYPE_PHASE_CUT_DIMMER = 6;
    public static final int TYPE_1TO10_VOLT_DIMMER = 7;
    public static final int TYPE_MINI_REMOTE = 10;
    public static final int TYPE_REMOTE_PRO = 13;
    public static final int TYPE_CIRCADIAN = 14;
    public static final int TYPE_NONE = -1;

    /**
     * Two-digit type codes read from the last two characters of a short name; each equals its
     * TYPE_ value plus one, e.g. UUID_MINI_REMOTE "11" for TYPE_MINI_REMOTE 10.
     */
    public static final String UUID_OOD = "01";
    public static final String UUID_CCT = "02";
    public static final String UUID_RGB = "03";
    public static final String UUID_REMOTE = "04";
    public static final String UUID_UPDOWN = "05";
    public static final String UUID_FAN = "06";
    public static final String UUID_PHASE_CUT_DIMMER = "07";
    public static final String UUID_1TO10_VOLT_DIMMER = "08";
    public static final String UUID_MINI_REMOTE = "11";
    public static final String UUID_REMOTE_PRO = "14";
    public static final String UUID_CIRCADIAN = "15";

    /**
     * Chip model names returned by getChipModel and getChipModelByUUID.
     */
    public static final String CHIP_MODEL_1010 = "1010";
    public static final String CHIP_MODEL_1020 = "1020";
    public static final String CHIP_MODEL_1024 = "1024";

    /**
     * Chip categories returned by getChipModelCategory and getChipModelCategoryByUUID.
     */
    public static final String CHIP_MODEL_NORMAL = "normal";
    public static final String CHIP_MODEL_PLUS = "plus";
    public static final String CHIP_MODEL_PRIME = "prime";

    /**
     * Reads the bytes as big-endian 32-bit ints, e.g. {0, 0, 1, 2} gives {258}; a length not
     * divisible by 4 drops the trailing one to three bytes, since the int view only covers whole
     * ints.
     */
    public static int[] byteArrayToIntArray(byte[] b) {
        IntBuffer intBuf = ByteBuffer.wrap(b).order(ByteOrder.BIG_ENDIAN).asIntBuffer();
        int[] array = new int[intBuf.remaining()];
        intBuf.get(array);

        return array;
    }

    /**
     * Inverse of byteArrayToIntArray: ByteBuffer.allocate defaults to big-endian, and the int view
     * writes straight into the backing array that is returned, so {258} becomes {0, 0, 1, 2}.
     */
    public static byte[] intArrayToByteArray(int[] a) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(a.length * 4);
        IntBuffer intBuffer = byteBuffer.asIntBuffer();
        intBuffer.put(a);

        return byteBuffer.array();
    }

    /**
     * BigInteger.toByteArray gives the minimal two's-complement form, so the length varies from
     * one to four bytes: 1 gives {1}, 128 gives {0, -128} with a leading sign byte, and -1 gives
     * {-1}.
     */
    public static byte[] intToByteArray(int data) {
        return BigInteger.valueOf(data).toByteArray();
    }

    /**
     * Divides by the density scale densityDpi / 160; at 480 dpi the scale is 3, so 300 px gives
     * 100 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * The cast truncates instead of rounding, so 1.5 dp at density 1.5 is 2.25 px and returns 2.
     */
    public static int dpToPx(float dp, Resources res) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    /**
     * Maps a two-character chip code to a model name; 01 and 11 both give 1010, and null, empty or
     * unknown codes give an empty string, which getDeviceType then stores as the chip model.
     */
    public static String getChipModel(String chipCode) {
        if (TextUtils.isEmpty(chipCode)) {
            return "";
        }
        switch (chipCode) {
            case "01":
            case "11":
                return CHIP_MODEL_1010;

            case "02":
                return CHIP_MODEL_1020;

            case "03":
                return CHIP_MODEL_1024;

            default:
                return "";
        }
    }
    /**
     * Falls back to normal, not an empty string, for an empty name, a name without the 4942
     * marker, or an unknown chip code; code 01 reaches normal through the default. A non-empty
     * name shorter than eight characters makes substring throw StringIndexOutOfBoundsException.
     */
    public static String getChipModelCategoryByUUID(String shortName) {
        if (TextUtils.isEmpty(shortName)) {
            return CHIP_MODEL_NORMAL;
        }
        String chipModel;
        // For the name ABCD49420302 this yields 4942, the chip code below is 03, giving prime, and
        // the type code is 02.
        String iBahnDeviceCheck = shortName.substring(shortName.length() - 8, shortName.length() - 4);
        if (iBahnDeviceCheck.equals("4942")) {
            String iBahnDeviceCheckType = shortName.substring(shortName.length() - 2);
            String iBahnDeviceCheckTypeModel = shortName.substring(shortName.length() - 4, shortName.length() - 2);
            switch (iBahnDeviceCheckTypeModel) {
                case "11":
                    chipModel = CHIP_MODEL_PLUS;
                    break;
                case "02":
                    chipModel = CHIP_MODEL_PLUS;
                    break;
                case "03":
                    chipModel = CHIP_MODEL_PRIME;
                    break;
                default:
                    chipModel = CHIP_MODEL_NORMAL;
            }
        } else {
            chipModel = CHIP_MODEL_NORMAL;
        }
        return chipModel;
    }
    /**
     * Same chip code table as getChipModelCategoryByUUID but applied to a bare code, and returning
     * an empty string instead of normal for empty or unknown codes.
     */
    public static String getChipModelCategory(String chipCode) {
        if (TextUtils.isEmpty(chipCode)) {
            return "";
        }
        switch (chipCode) {
            case "01":
                return CHIP_MODEL_NORMAL;

            case "11":
                return CHIP_MODEL_PLUS;

            case "02":
                return CHIP_MODEL_PLUS;

            case "03":
                return CHIP_MODEL_PRIME;

            default:
                return "";
        }
    }
    /**
     * Defaults to 1010 for an empty name, a missing marker, or any chip code other than 02 and 03,
     * so codes 01 and 11 land on 1010 as in getChipModel; ABCD49420302 gives 1024. Names of one to
     * seven characters throw from substring.
     */
    public static String getChipModelByUUID(String shortName) {
        if (TextUtils.isEmpty(shortName)) {
            return CHIP_MODEL_1010;
        }
        String chipModel;
        String iBahnDeviceCheck = shortName.substring(shortName.length() - 8, shortName.length() - 4);
        if (iBahnDeviceCheck.equals("4942")) {
            String iBahnDeviceCheckTypeModel = shortName.substring(shortName.length() - 4, shortName.length() - 2);
            switch (iBahnDeviceCheckTypeModel) {
                case "02":
                    chipModel = CHIP_MODEL_1020;
                    break;
                case "03":
                    chipModel = CHIP_MODEL_1024;
                    break;
                default:
                    chipModel = CHIP_MODEL_1010;
            }
        } else {
            chipModel = CHIP_MODEL_1010;
        }
        return chipModel;
    }

    /**
     * Builds a SvarochiDevice from the display label, chip model and TYPE_ code, or returns null
     * for an empty name, a missing marker or an unlisted type code. OOD, CCT and RGB types leave
     * the chip model empty, while every other listed type looks it up with getChipModel;
     * ABCD49420302 gives Warm & Cool with an empty chip model and TYPE_CCT.
     */
    public static SvarochiDevice getDeviceType(String shortName) {
        String type = "";
        int iCode = -1;
        String chipModel = "";
        if (!TextUtils.isEmpty(shortName)) {
            String iBahnDeviceCheck = shortName.substring(shortName.length() - 8, shortName.length() - 4);
            Log.e(TAG, "getDeviceType ibanChecker: " + iBahnDeviceCheck);
            if (iBahnDeviceCheck.equalsIgnoreCase("4942")) {
                String iBahnDeviceCheckType = shortName.substring(shortName.length() - 2);
                String iBahnDeviceCheckTypeModel = shortName.substring(shortName.length() - 4, shortName.length() - 2);
                switch (iBahnDeviceCheckType) {
                    case UUID_OOD:
                        type = "Bright & Dim";
                        iCode = TYPE_OOD;
                        break;

                    case UUID_CCT:
                        type = "Warm & Cool";
                        iCode = TYPE_CCT;
                        break;

                    case UUID_RGB:
                        type = "Color & Daylight";
                        iCode = TYPE_RGB;
                        break;

                    case UUID_REMOTE:
                        chipModel = getChipModel(iBahnDeviceCheckTypeModel);
                        type = "Smart Play-Remote";
                        iCode = TYPE_REMOTE;
                        break;

                    case UUID_MINI_REMOTE:
                        chipModel = getChipModel(iBahnDeviceCheckTypeModel);
                        type = "Smart Play-Mini";
                        iCode = TYPE_MINI_REMOTE;
                        break;

                    case UUID_UPDOWN:
                        chipModel = getChipModel(iBahnDeviceCheckTypeModel);
                        type = "Up & Down";
                        iCode = TYPE_UPDOWN;
                        break;

                    case UUID_FAN:
                        chipModel = getChipModel(iBahnDeviceCheckTypeModel);
                        type = "Fan";
                        iCode = TYPE_FAN;
                        break;

                    case UUID_PHASE_CUT_DIMMER:
                        chipModel = getChipModel(iBahnDeviceCheckTypeModel);
                        type = "Dimmer";
                        iCode = TYPE_PHASE_CUT_DIMMER;
                        break;

                    case UUID_1TO10_VOLT_DIMMER:
                        chipModel = getChipModel(iBahnDeviceCheckTypeModel);
                        type = "Dimmer";
                        iCode = TYPE_1TO10_VOLT_DIMMER;
                        break;

                    case UUID_CIRCADIAN:
                        chipModel = getChipModel(iBahnDeviceCheckTypeModel);
                        type = "Circadian";
                        iCode = TYPE_CIRCADIAN;
                        break;

                    default:
                        break;
                }
                // The label stays empty only when no case matched, so this alone decides between a
                // device and null.
                if (type.length() > 0) {
                    return new SvarochiDevice(type, chipModel, iCode);
                }
            }
        }
        return null;
    }

    /**
     * Returns the same upper-case label that getType(int) gives for the matching TYPE_ value, or
     * Other when the marker or the type code is not recognized. There is no empty check, so a null
     * name throws NullPointerException and a name shorter than eight characters throws from
     * substring.
     */
    public static String getDeviceTypeBasedOnUUID(String shortName) {
        String final_device_type_check = "Other";
        String iBahnDeviceCheck = shortName.substring(shortName.length() - 8, shortName.length() - 4);
        Log.e(TAG, "iBahnDeviceCheck");
        if (iBahnDeviceCheck.equals("4942")) {
            String iBahnDeviceCheckType = shortName.substring(shortName.length() - 2);
            Log.e(TAG, "iBahnDeviceTypeCheck " + iBahnDeviceCheckType);
            switch (iBahnDeviceCheckType) {
                case UUID_OOD:
                    final_device_type_check = "OOD";
                    break;

                case UUID_CCT:
                    final_device_type_check = "CCT";
                    break;

                case UUID_RGB:
                    final_device_type_check = "RGBW";
                    break;

                case UUID_REMOTE:
                    final_device_type_check = "REMOTE";
                    break;

                case UUID_UPDOWN:
                    final_device_type_check = "UPDOWN";
                    break;

                case UUID_FAN:
                    final_device_type_check = "FAN";
                    break;

                case UUID_PHASE_CUT_DIMMER:
                    final_device_type_check = "PHASE CUT DIMMER";
                    break;

                case UUID_1TO10_VOLT_DIMMER:
                    final_device_type_check = "1-10 VOLT DIMMER";
                    break;

                case UUID_MINI_REMOTE:
                    final_device_type_check = "MINI REMOTE";
                    break;

                case UUID_CIRCADIAN:
                    final_device_type_check = "CIRCADIAN";
                    break;

                default:
                    final_device_type_check = "Other";
                    break;
            }
        }
        return final_device_type_check;
    }

    /**
     * Returns the TYPE_ values written as literals, e.g. type code 02 gives 1, the value of
     * TYPE_CCT, and -1, equal to TYPE_NONE, for unrecognized input; null and short names throw as
     * in getDeviceTypeBasedOnUUID.
     */
    public static int getDeviceTypeIntBasedOnUUID(String shortName) {
        int final_device_type_check = -1;
        String iBahnDeviceCheck = shortName.substring(shortName.length() - 8, shortName.length() - 4);
        Log.e(TAG, "iBahnDeviceCheck");
        if (iBahnDeviceCheck.equals("4942")) {
            String iBahnDeviceCheckType = shortName.substring(shortName.length() - 2);
            Log.e(TAG, "iBahnDeviceTypeCheck " + iBahnDeviceCheckType);
            switch (iBahnDeviceCheckType) {
                case UUID_OOD:
                    final_device_type_check = 0;
                    break;

                case UUID_CCT:
                    final_device_type_check = 1;
                    break;

                case UUID_RGB:
                    final_device_type_check = 2;
                    break;

                case UUID_REMOTE:
                    final_device_type_check = 3;
                    break;

                case UUID_UPDOWN:
                    final_device_type_check = 4;
                    break;

                case UUID_FAN:
                    final_device_type_check = 5;
                    break;

                case UUID_PHASE_CUT_DIMMER:
                    final_device_type_check = 6;
                    break;

                case UUID_1TO10_VOLT_DIMMER:
                    final_device_type_check = 7;
                    break;

                case UUID_MINI_REMOTE:
                    final_device_type_check = 10;
                    break;

                case UUID_CIRCADIAN:
                    final_device_type_check = 14;
                    break;

                default:
                    final_device_type_check = -1;
                    break;
            }
        }
        return final_device_type_check;
    }

    /**
     * Any code not listed, TYPE_NONE included, gives Other.
     */
    public static String getType(int code) {
        String type;
        switch (code) {
            case 0:
                type = "OOD";
                break;

            case 1:
                type = "CCT";
                break;

            case 2:
                type = "RGBW";
                break;

            case 3:
                type = "REMOTE";
                break;

            case 4:
                type = "UPDOWN";
                break;

            case 5:
                type = "FAN";
                break;

            case 6:
                type = "PHASE CUT DIMMER";
                break;

            case 7:
                type = "1-10 VOLT DIMMER";
                break;

            case 10:
                type = "MINI REMOTE";
                break;

            case 14:
                type = "CIRCADIAN";
                break;

            default:
                type = "Other";
                break;
        }
        return type;
    }

    /**
     * Accepts both the labels from getType(int) and decimal code strings, so getType(getType(n))
     * returns n for each listed code. Other maps to TYPE_OOD, not TYPE_NONE, so getType(-1) gives
     * Other, which maps back to 0. Unknown strings give TYPE_NONE, and a null typeName throws
     * NullPointerException from the string switch.
     */
    public static int getType(String typeName) {
        int type;
        switch (typeName) {
            case "0":
            case "OOD":
            case "Other":
                type = TYPE_OOD;
                break;

            case "1":
            case "CCT":
                type = TYPE_CCT;
                break;

            case "2":
            case "RGBW":
            case "RGB":
                type = TYPE_RGB;
                break;

            case "3":
            case "REMOTE":
            case "Remote":
                type = TYPE_REMOTE;
                break;

            case "4":
            case "UPDOWN":
                type = TYPE_UPDOWN;
                break;

            case "5":
            case "FAN":
                type = TYPE_FAN;
                break;

            case "6":
            case "PHASE CUT DIMMER":
                type = TYPE_PHASE_CUT_DIMMER;
                break;

            case "7":
            case "1-10 VOLT DIMMER":
                type = TYPE_1TO10_VOLT_DIMMER;
                break;

            case "10":
            case "MINI REMOTE":
                type = TYPE_MINI_REMOTE;
                break;

            case "14":
            case "CIRCADIAN":
                type = TYPE_CIRCADIAN;
                break;

            default:
                type = TYPE_NONE;
                break;
        }
        return type;
    }

    /**
     * Compares exact red, green, blue and white values against fixed tuples and returns effect
     * numbers 1 to 7, named in the trailing comments, or -1 when nothing matches; a value off by
     * one already gives -1. Some effects accept either of two tuples, and the first matching
     * branch wins.
     */
    public static int getStaticEffectType(int red, int green, int blue, int white) {
        if ((red == 120 && green == 120 && blue == 0 && white == 25) || (red == 255 && green == 80 && blue == 0 && white == 20))
            return 1; //SERENDER_WHITE
        else if (red == 0 && green == 13 && blue == 106 && white == 135)
            return 2; //SERENDER_PINK
        else if ((red == 0 && green == 11 && blue == 121 && white == 121) || (red == 225 && green == 65 && blue == 0 && white == 121))
            return 3;//SERENDER_BLUE
        else if (red == 0 && green == 200 && blue == 255 && white == 0)
            return 4; //AQUA
        else if (red == 225 && green == 0 && blue == 120 && white == 25)
            return 5; //FUCHIA
        else if (red == 50 && green == 50 && blue == 0 && white == 150)
            return 6; //SERENDER_PURPLE
        else if ((red == 225 && green == 100 && blue == 0 && white == 0) || (red == 255 && green == 35 && blue == 0 && white == 0))
            return 7; //SERENDER_CORAL

        return -1;
    }

    /**
     * Same effect numbering as getStaticEffectType but checked against a different table; the PINK
     * tuple and one BLUE tuple are identical in both tables.
     */
    public static int getStaticEffectTypeFromConvertedColor(int red, int green, int blue, int white) {
        if ((red == 183 && green == 57 && blue == 0 && white == 14) || (red == 115 && green == 115 && blue == 0 && white == 24))
            return 1; //SERENDER_WHITE
        else if (red == 0 && green == 13 && blue == 106 && white == 135)
            return 2; //SERENDER_PINK
        else if ((red == 139 && green == 40 && blue == 0 && white == 75) || (red == 0 && green == 11 && blue == 121 && white == 121))
            return 3;//SERENDER_BLUE
        else if (red == 0 && green == 112 && blue == 42 && white == 0)
            return 4; //AQUA
        else if (red == 155 && green == 0 && blue == 82 && white == 17)
            return 5; //FUCHIA
        else if (red == 51 && green == 51 && blue == 0 && white == 153)
            return 6; //SERENDER_PURPLE
        else if ((red == 224 && green == 30 && blue == 0 && white == 0) || (red == 183 && green == 71 && blue == 0 && white == 0))
            return 7; //SERENDER_CORAL

        return -1;
    }

    /**
     * Packs up to four bytes into an int with the first byte most significant, or, with
     * reverseArray, the last byte most significant. {0x01, 0x02} gives 258, or 513 when reversed.
     * Masking with 0xFF stops negative bytes from sign-extending, and four bytes whose top bit is
     * set give a negative int.
     */
    public static int convertBytesToInteger(byte[] input, boolean reverseArray) {
        int out = 0;
        int shift = 0;

        // Only lengths over four are rejected, since an array length is never negative; an empty
        // array skips both loops and returns 0.
        if (input.length < 0 | input.length > 4) {
            throw new IndexOutOfBoundsException("Length must be between 0 and 4");
        } else {
            // The shift starts at the most significant used byte, e.g. 16 for three bytes, and
            // drops by 8 per byte.
            shift = (((input.length - 1) * 8));
        }

        if (reverseArray) {
            for (int i = input.length - 1; i >= 0; i--) {
                out |= (input[i] & 0xFF) << shift;
                shift -= 8;
            }
        } else {
            for (int i = 0; i < input.length; i++) {
                out |= (input[i] & 0xFF) << shift;
                shift -= 8;
            }
        }

        Log.e(TAG, "convertBytesToInteger " + out);
        return out;
    }

    /**
     * Returns a new array and leaves the input unchanged; an empty input gives an empty array.
     */
    public static byte[] reverse(byte[] bytesArray) {
        byte[] revArray = new byte[bytesArray.length];
        for (int i = 0; i < bytesArray.length; i++) {
            revArray[i] = bytesArray[bytesArray.length - i - 1];
        }
        return revArray;
    }

    /**
     * Looks for any of four substrings anywhere in the name, case-sensitively, without using the
     * 4942 layout the other parsers read.
     */
    public static boolean is1020DeviceByShortname(String shortname) {
        return !TextUtils.isEmpty(shortname) && (shortname.contains("IBAN-UNI") || shortname.contains("IBAHN-UNI")
                || shortname.contains("IBAN-LAMP") || shortname.contains("IBAHN-LAMP"));
    }

    /**
     * Sorts the given list in place and returns that same list; String.compareTo orders by char
     * value, so upper-case names sort before lower-case ones, and a null name throws
     * NullPointerException.
     */
    public static List<Controller> sortControllersListAlphabetically(List<Controller> items){
        if (items.size() > 0){
            Collections.sort(items, new Comparator<Controller>() {
                @Override
                public int compare(Controller controller1, Controller controller2) {
                    return controller1.getName().compareTo(controller2.getName());
                }
            });
        }
        return items;
    }
    /**
     * Same in-place, case-sensitive name sort as for controllers, applied to devices.
     */
    public static List<Device> sortDevicesListAlphabetically(List<Device> items){
        if (items.size() > 0){
            Collections.sort(items, new Comparator<Device>() {
                @Override
                public int compare(Device controller1, Device controller2) {
                    return controller1.getName().compareTo(controller2.getName());
                }
            });
        }
        return items;
    }
    /**
     * Same in-place, case-sensitive name sort, applied to gateways.
     */
    public static List<Gateway> sortGatewaysListAlphabetically(List<Gateway> items){
        if (items.size() > 0){
            Collections.sort(items, new Comparator<Gateway>() {
                @Override
                public int compare(Gateway controller1, Gateway controller2) {
                    return controller1.getName().compareTo(controller2.getName());
                }
            });
        }
        return items;
    }
}
