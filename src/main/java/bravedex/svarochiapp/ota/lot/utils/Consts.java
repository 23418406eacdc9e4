package bravedex.svarochiapp.ota.lot.utils;

public final class Consts {

    /**
     * When DEBUG is enabled it means consideration needs to be given to log messages etc ...
     */
    public static final boolean DEBUG = true;

    /*
     * Scanning time to search LOT devices.
     */
    public static final int SCANNING_TIME = 30000;

    /*
	 * Date format
	 */
    public static final String DATE_FORMAT = "HH:mm - d MMM yyyy";

    /*
     * Binary file extension.
     */
    public static final String BIN_EXTENSION = "bin";

    /*
     * Communication codes between processes.
     */
    public static class Intents {
        public static final String EXTRA_SERVICE_FILTER = "EXTRA_SERVICE_FILTER";
        public static final String EXTRA_FILE_PATH = "EXTRA_FILE_PATH";
        public static final String LE_GAIA_OTAU_APPLICATION_PACKAGE = "com.qualcomm.gaiaotau";
    }

    /*
     * System intents constants.
     */
    public static class SystemActions {
        public static final int ACTION_REQUEST_ENABLE_BLUETOOTH = 101;
        /**
         * Matched in PermissionsActivity.onRequestPermissionsResult. It must stay distinct from
         * the other request codes, such as 101 here.
         */
        public static final int ACTION_REQUEST_PERMISSIONS = 102;
    }

	/*
	 * Preferences for application configurations.
	 */
    public static class Preferences {
        public static final String PREFERENCES_FILE = "MeshLOTOTAUPref";
        public static final String EXTRA_FILE_KEY = "EXTRA_FILE_KEY";
        public static final String EXTRA_MESH_PASS_PHRASE = "EXTRA_MESH_PASS_PHRASE";
    }

	/*
	 * LOT constants for the file representation.
	 */
    public static class FileInformation {

        /*
         * LOT binary file minimum length.
         */
        public static final int FILE_LENGTH_MIN = 25;

        /*
         * Company code field information.
         */
        public static final int COMPANY_CODE_LENGTH = 2;
        public static final int COMPANY_CODE_OFFSET = 16;

        /*
         * Platform field information.
         */
        public static final int PLATFORM_TYPE_LENGTH = 1;
        /**
         * The offsets chain from the company code: company 16-17, platform 18, type encoding 19,
         * image type 20 and version 21-23. The last field ends at byte 23, so FILE_LENGTH_MIN of
         * 25 covers all of them.
         */
        public static final int PLATFORM_TYPE_OFFSET = COMPANY_CODE_OFFSET + COMPANY_CODE_LENGTH;

        /*
         * Type encoding field information.
         */
        public static final int TYPE_ENCODING_LENGTH = 1;
        public static final int TYPE_ENCODING_OFFSET = PLATFORM_TYPE_OFFSET + PLATFORM_TYPE_LENGTH;

        /*
         * Image type field information.
         */
        public static final int IMAGE_TYPE_LENGTH = 1;
        public static final int IMAGE_TYPE_OFFSET = TYPE_ENCODING_OFFSET + TYPE_ENCODING_LENGTH;

        /*
         * Version field information.
         */
        public static final int VERSION_LENGTH = 3;
        public static final int VERSION_OFFSET = IMAGE_TYPE_OFFSET + IMAGE_TYPE_LENGTH;
    }

    /*
     * LOT constants for the general information.
     */
    public static class LOTInformation {
        public static final int ALL_DEVICES = 0;
    }

    /*
	 * Information about units.
	 */
    public static final String UNIT_FILE_SIZE = " KB";

    /*
	 * Information for the advertising data building.
	 */
    static class ServiceSignature {

        /*
         * Service signature.
		 */
        static final byte[] signatureBytes = {0x01, 0x02, 0x03, 0x04, 0x05, 0x06};

        /*
         * Signature length in bytes.
		 */
        static final int signatureLength = signatureBytes.length;

        /*
         * Signature buffer length in bytes.
		 */
        static final int signatureBufferLength = signatureLength + 2;

    }
}
