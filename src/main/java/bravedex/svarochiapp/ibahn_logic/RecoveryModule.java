/*
 * Asks one mesh device for its current state and turns the raw reply into a State object. The
 * constructor registers a BlockDataCallback with the MeshLibraryManager's handler. fetchState then
 * sends an L0 request to deviceId and, through a Handler, resends it every 200 ms while
 * waitingForData stays true. When block data arrives during that wait, the callback clears the
 * flag, which ends the resend loop, decodes the bytes with parseState for the device type given to
 * the constructor, and passes any non-null result to the response callback. stopFetchState clears
 * the flag and cancels the pending resend.
 */
package bravedex.svarochiapp.ibahn_logic;

import android.os.Bundle;
import android.os.Handler;

import bravedex.svarochiapp.meshtopology.interfaces.BlockDataCallback;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class RecoveryModule {


    /**
     * Created on the first fetchState call. The no-argument Handler binds to that thread's Looper,
     * so the first call must come from a thread that has one, and every resend later runs on that
     * thread.
     */
    private Handler mFetchStateHandler;

    private String currentData;

    private BlockDataCallback blockDataCallback;

    /**
     * Shared between the send loop and the block-data callback: fetchState sets it, and an
     * accepted reply or stopFetchState clears it. Block data arriving while it is false is
     * dropped, and the resend runnable stops once it is false.
     */
    private boolean waitingForData = false;

    /**
     * Created once and reused, so removeCallbacks in stopFetchState finds every posting of it in
     * the handler's queue.
     */
    private Runnable mFetchStateRunnable;

    /**
     * Holds the constructor's callback until stopFetchState clears it.
     */
    private Callback callback;

    /**
     * Both come from the constructor; deviceId addresses each request that fetchState sends, while
     * decoding uses the constructor's deviceType parameter captured by the block-data callback.
     */
    private int deviceType, deviceId;

    /**
     * Decoded snapshot of one device's reply. parseState fills only the fields its device type
     * carries and leaves the rest at their Java defaults: 0, false, or null for the group id list.
     * As a non-static inner class, each instance is created from a RecoveryModule and keeps a
     * reference to it.
     */
    public class State {

        private int deviceId;
        private int blue;
        private int deviceType;
        private int dynamicEffect;
        private int green;
        private int intensityLevel;
        private int intensityLevelDownChannel;
        private boolean power;
        private boolean powerDownChannel;
        private int red;
        private ArrayList<Integer> switchPresetsDeviceGroupIds;
        private boolean timer;
        private int tunnableLevel;
        private int tunnableLevelDownChannel;

        public int getBlue() {
            return blue;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getDynamicEffect() {
            return dynamicEffect;
        }

        public int getGreen() {
            return green;
        }

        public int getIntensityLevel() {
            return intensityLevel;
        }

        public int getIntensityLevelDownChannel() {
            return intensityLevelDownChannel;
        }

        public int getRed() {
            return red;
        }

        public ArrayList<Integer> getSwitchPresetsDeviceGroupIds() {
            return switchPresetsDeviceGroupIds;
        }

        public boolean getTimer() {
            return timer;
        }

        public int getTunnableLevel() {
            return tunnableLevel;
        }

        public int getTunnableLevelDownChannel() {
            return tunnableLevelDownChannel;
        }

        public boolean isPower() {
            return power;
        }

        public boolean isPowerDownChannel() {
            return powerDownChannel;
        }

        public void setBlue(int blue) {
            this.blue = blue;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setDynamicEffect(int dynamicEffect) {
            this.dynamicEffect = dynamicEffect;
        }

        public void setGreen(int green) {
            this.green = green;
        }

        public void setIntensityLevel(int intensityLevel) {
            this.intensityLevel = intensityLevel;
        }

        public void setIntensityLevelDownChannel(int intensityLevelDownChannel) {
            this.intensityLevelDownChannel = intensityLevelDownChannel;
        }

        public void setPower(boolean power) {
            this.power = power;
        }

        /**
         * Only a byte of exactly 1 counts as on; 0, 2 or any other value, including negative
         * bytes, gives false.
         */
        public void setPower(byte power) {
            this.power = (power == 1);
        }

        public void setPowerDownChannel(boolean powerDownChannel) {
            this.powerDownChannel = powerDownChannel;
        }

        public void setRed(int red) {
            this.red = red;
        }

        public void setSwitchPresetsDeviceGroupIds(ArrayList<Integer> switchPresetsDeviceGroupIds) {
            this.switchPresetsDeviceGroupIds = switchPresetsDeviceGroupIds;
        }

        public void setTimer(boolean timer) {
            this.timer = timer;
        }

        public void setTunnableLevel(int tunnableLevel) {
            this.tunnableLevel = tunnableLevel;
        }

        public void setTunnableLevelDownChannel(int tunnableLevelDownChannel) {
            this.tunnableLevelDownChannel = tunnableLevelDownChannel;
        }
    }

    /**
     * The reply listener is registered here, but nothing is requested until fetchState is called.
     * Replies that arrive before then, or after a reply has been taken, are ignored because
     * waitingForData is false.
     */
    public RecoveryModule(final int deviceType, int deviceId, final Callback responseCallback) {
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.callback = responseCallback;
        blockDataCallback = new BlockDataCallback() {
            @Override
            public void onBlockData(Bundle bundle) {
                try {
                    if (!waitingForData) {
                        return;
                    }
                    Log.e("Fetching state", "Response received");
                    // Cleared before decoding, so the first reply ends the resend loop and any
                    // later reply is ignored. This holds even when parseState yields null, for
                    // example a switch payload shorter than 8 bytes; the loop then stops without
                    // any onResponse call.
                    waitingForData = false;
                    if (responseCallback != null) {
                        // Decodes with the type given to the constructor, not the type byte inside
                        // the reply. The device id stored in the State comes from the bundle's
                        // DeviceIdSrc and is not compared with the requested deviceId.
                        State state = parseState(bundle, deviceType);
                        if (state != null) {
                            responseCallback.onResponse(state);
                        }
                    }


                } catch (Exception e) {
                    // An exception here, including one thrown by onResponse, is only printed.
                    // waitingForData has already been cleared, so no resend follows.
                    e.printStackTrace();
                }
            }
        };

        // The callback is handed over only when the manager and its handler both exist at
        // construction time. Otherwise this constructor registers nothing, and fetchState still
        // sends requests.
        if (MeshLibraryManager.getInstance() != null && MeshLibraryManager.getInstance().getHandler() != null && blockDataCallback != null) {
            ((MeshLibraryManager.MeshApiMessageHandler) MeshLibraryManager.getInstance().getHandler()).setRecoveryModule(blockDataCallback);
        }


    }

    /**
     * Maps the byte payload in DatagramOctets onto a State according to type. Types 3 and 13 carry
     * switch group ids and return null when the payload is shorter than 8 bytes or starts with the
     * three marker bytes. Types 6, 7 and 10 carry only power; type 14 carries power, timer and
     * effect; type 4 carries two channels. Any other type carries power and intensity, adding
     * tunable level for types 1 and 2 and colour and effect for type 2. Every branch reads the
     * device-type byte at index 9 when present.
     */
    private State parseState(Bundle bundle, int type) {
        State state = new State();
        try {
            // A null bundle still returns a State holding only default values, which the callback
            // then delivers. Likewise, a missing DatagramOctets array leaves just deviceId set.
            if (bundle != null) {

                Log.e("RecoveryModule", "parseState dataBlock " + CommonUtils.getBundleKeyValues(bundle));
                byte[] datagramOctets = bundle.getByteArray("DatagramOctets");
                int deviceId = bundle.getInt("DeviceIdSrc");
                Log.e("RecoveryModule", "parseState deviceId " + deviceId + " type " + type);
                state.setDeviceId(deviceId);
                if (datagramOctets != null) {
                    Log.e("RecoveryModule", "parseState datagramOctets " + Arrays.toString(datagramOctets));
                    if (type == 3) {
                        // four group ids, two bytes each
                        byte[] switchPresetsSceneIdDatapath1 = new byte[2];
                        byte[] switchPresetsSceneIdDatapath2 = new byte[2];
                        byte[] switchPresetsSceneIdDatapath3 = new byte[2];
                        byte[] switchPresetsSceneIdDatapath4 = new byte[2];
                        ArrayList<Integer> switchPresetsSceneIdDatapaths = new ArrayList<>();
                        // Eight bytes are needed for four two-byte ids; with fewer, the method
                        // returns null and the callback delivers nothing.
                        if (datagramOctets.length >= 8) {
                            // payload starting with "IBR" carries no group ids
                            if (datagramOctets[0] == 73 && datagramOctets[1] == 66 && datagramOctets[2] == 82) {
                                return null;
                            } else {
                                switchPresetsSceneIdDatapath1[0] = datagramOctets[0];
                                switchPresetsSceneIdDatapath1[1] = datagramOctets[1];
                                // Bytes 0-1, 2-3, 4-5 and 6-7 each form one id, in that order. How
                                // the two bytes combine is decided by
                                // CSRUtils.convertBytesToInteger with its flag set to false.
                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath1, false));

                                switchPresetsSceneIdDatapath2[0] = datagramOctets[2];
                                switchPresetsSceneIdDatapath2[1] = datagramOctets[3];
                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath2, false));

                                switchPresetsSceneIdDatapath3[0] = datagramOctets[4];
                                switchPresetsSceneIdDatapath3[1] = datagramOctets[5];
                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath3, false));

                                switchPresetsSceneIdDatapath4[0] = datagramOctets[6];
                                switchPresetsSceneIdDatapath4[1] = datagramOctets[7];

                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath4, false));
                                state.setSwitchPresetsDeviceGroupIds(switchPresetsSceneIdDatapaths);

                            }
                        } else {
                            return null;
                        }
                        if (datagramOctets.length > 9) {
                            // The type byte is widened without masking, so a value of 128 or more
                            // becomes negative; for example, byte 0x90 gives -112.
                            state.setDeviceType(datagramOctets[9]);
                        }

                    } else if (type == 13) {
                        // eight group ids, one byte each
                        byte[] switchPresetsSceneIdDatapath1 = new byte[1];
                        byte[] switchPresetsSceneIdDatapath2 = new byte[1];
                        byte[] switchPresetsSceneIdDatapath3 = new byte[1];
                        byte[] switchPresetsSceneIdDatapath4 = new byte[1];
                        byte[] switchPresetsSceneIdDatapath5 = new byte[1];
                        byte[] switchPresetsSceneIdDatapath6 = new byte[1];
                        byte[] switchPresetsSceneIdDatapath7 = new byte[1];
                        byte[] switchPresetsSceneIdDatapath8 = new byte[1];
                        ArrayList<Integer> switchPresetsSceneIdDatapaths = new ArrayList<>();
                        // Same length rule as type 3, but each of the first eight bytes is an id
                        // on its own, giving eight list entries.
                        if (datagramOctets.length >= 8) {
                            // payload starting with "IBR" carries no group ids
                            if (datagramOctets[0] == 73 && datagramOctets[1] == 66 && datagramOctets[2] == 82) {
                                return null;
                            } else {
                                switchPresetsSceneIdDatapath1[0] = datagramOctets[0];
                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath1, false));

                                switchPresetsSceneIdDatapath2[0] = datagramOctets[1];
                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath2, false));

                                switchPresetsSceneIdDatapath3[0] = datagramOctets[2];
                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath3, false));

                                switchPresetsSceneIdDatapath4[0] = datagramOctets[3];
                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath4, false));

                                switchPresetsSceneIdDatapath5[0] = datagramOctets[4];
                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath5, false));

                                switchPresetsSceneIdDatapath6[0] = datagramOctets[5];
                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath6, false));

                                switchPresetsSceneIdDatapath7[0] = datagramOctets[6];
                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath7, false));

                                switchPresetsSceneIdDatapath8[0] = datagramOctets[7];
                                switchPresetsSceneIdDatapaths.add(CSRUtils.convertBytesToInteger(switchPresetsSceneIdDatapath8, false));

                                state.setSwitchPresetsDeviceGroupIds(switchPresetsSceneIdDatapaths);

                            }
                        } else {
                            return null;
                        }
                        if (datagramOctets.length > 9) {
                            state.setDeviceType(datagramOctets[9]);
                        }

                    } else if (type == 6 || type == 7 || type == 10) {
                        // power state only
                        if (datagramOctets.length > 0) {
                            // Any byte other than 1 reads as off, and an empty payload leaves
                            // power false.
                            state.setPower(datagramOctets[0] == 1);
                        }
                        if (datagramOctets.length > 9) {
                            state.setDeviceType(datagramOctets[9]);
                        }
                    } else if (type == 14) {
                        if (datagramOctets.length > 0) {
                            state.setPower(datagramOctets[0] == 1);
                        }
                        if (datagramOctets.length > 1) {
                            // Byte 1 is the timer flag; bytes 2 to 4 are not read for this type.
                            state.setTimer(datagramOctets[1] == 1);
                        }
                        if (datagramOctets.length > 5) {
                            // Dynamic effect is stored as a signed byte, unlike the masked levels
                            // in other branches, so values above 127 come out negative.
                            state.setDynamicEffect(datagramOctets[5]);
                        }
                        if (datagramOctets.length > 9) {
                            state.setDeviceType(datagramOctets[9]);
                        }
                    } else if (type == 4) {
                        // Type 4 lays out two channels side by side: power at bytes 0 and 1,
                        // intensity at 2 and 3, and tunable level at 4 and 5.
                        if (datagramOctets.length > 0) {
                            state.setPower(datagramOctets[0] == 1);
                        }
                        if (datagramOctets.length > 1) {
                            state.setPowerDownChannel(datagramOctets[1] == 1);
                        }
                        if (datagramOctets.length > 2) {
                            int level = (datagramOctets[2]&0xff);
                            if(level > 0) {
                                // Rescales the raw level from 25..255 to 0..255. For example, 255
                                // gives 255, 25 gives 0, and 140 gives 115/230*255 = 127.5,
                                // truncated to 127. A raw 0 skips the formula and stays 0, while
                                // raw values 1 to 24 come out negative: 10 gives -15/230*255 =
                                // -16.6, truncated to -16.
                                level = (int) ((((level-25)/230f) *255f));
                            }
                            state.setIntensityLevel(level);
                        }
                        if (datagramOctets.length > 3) {
                            int level = (datagramOctets[3]&0xff);
                            if(level > 0) {
                                level = (int) ((((level-25)/230f) *255f));
                            }
                            // Same rescaling as the first channel, applied to byte 3.
                            state.setIntensityLevelDownChannel(level);
                        }
                        if (datagramOctets.length > 4) {
                            // Tunable levels are masked to 0..255 but not rescaled.
                            state.setTunnableLevel(datagramOctets[4]&0xff);
                        }
                        if (datagramOctets.length > 5) {
                            state.setTunnableLevelDownChannel(datagramOctets[5]&0xff);
                        }
                        if (datagramOctets.length > 9) {
                            state.setDeviceType(datagramOctets[9]);
                        }

                    } else {
                        // Covers every type not matched above, including 1 and 2. Power sits at
                        // byte 0 and intensity at byte 1; later bytes are read only for types 1
                        // and 2.
                        if (datagramOctets.length > 0) {
                            state.setPower(datagramOctets[0] == 1);
                        }

                        if (datagramOctets.length > 1) {
                            int level = (datagramOctets[1]&0xff);
                            if(level > 0) {
                                // Same 25..255 to 0..255 rescaling as in the type 4 branch.
                                level = (int) ((((level-25)/230f) *255f));
                            }
                            state.setIntensityLevel(level);
                        }
                        if (datagramOctets.length > 2) {
                            // Byte 2 is the tunable level for types 1 and 2; other types in this
                            // branch ignore bytes 2 to 6.
                            if (type == 1 || type == 2) {
                                state.setTunnableLevel(datagramOctets[2]&0xff);
                            }
                        }
                        if (datagramOctets.length > 3) {
                            if (type == 2) {
                                // Bytes 3, 4 and 5 are red, green and blue, each masked to 0..255
                                // and read only for type 2.
                                state.setRed(datagramOctets[3]&0xff);
                            }
                        }
                        if (datagramOctets.length > 4) {
                            if (type == 2) {
                                state.setGreen(datagramOctets[4]&0xff);
                            }
                        }
                        if (datagramOctets.length > 5) {
                            if (type == 2) {
                                state.setBlue(datagramOctets[5]&0xff);
                            }
                        }
                        if (datagramOctets.length > 6) {
                            if (type == 2) {
                                // Effect keeps the signed byte, as in the type 14 branch.
                                state.setDynamicEffect(datagramOctets[6]);
                            }
                        }
                        if (datagramOctets.length > 9) {
                            state.setDeviceType(datagramOctets[9]);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // An exception here still returns the partly filled State, so the caller receives
            // whatever fields were set before the failure.
            e.printStackTrace();
        }

        return state;
    }

    /**
     * Starts or continues the request loop: it marks a reply as awaited, sends the L0 request to
     * deviceId, and schedules itself again in 200 ms. The loop runs until a reply is accepted or
     * stopFetchState is called, so a device that never answers receives a request every 200 ms.
     * Each extra outside call while a resend is pending starts another chain of postings, and
     * stopFetchState removes all of them at once.
     */
    public void fetchState() {
        Log.e("Fetching state", "Sending request");
        this.waitingForData = true;
        // Data.POWER supplies the L0 key; the request is the same for every device type, and
        // parseState alone decides how to read the reply.
        DataSender.sendL0Data(deviceId, Data.POWER, false);
        if (mFetchStateHandler == null)
            mFetchStateHandler = new Handler();
        if (mFetchStateRunnable == null)
            mFetchStateRunnable = new Runnable() {
                @Override
                public void run() {
                    if (waitingForData) {
                        fetchState();
                    }
                }
            };
        // Posted after sending, so the first resend comes 200 ms after this request. The runnable
        // checks waitingForData when it runs, not when it is posted.
        mFetchStateHandler.postDelayed(mFetchStateRunnable, 200);
    }

    public void stopFetchState() {
        // Ends the wait, so a reply to a request already sent is no longer delivered.
        waitingForData = false;
        if (mFetchStateRunnable != null && mFetchStateHandler != null) {
            // Cancels the pending retry.
            mFetchStateHandler.removeCallbacks(mFetchStateRunnable);
            // onBlockData delivers to the constructor's responseCallback parameter, not to this
            // field; a later fetchState delivers to it again.
            callback = null;
        }
    }

    /**
     * Receives each decoded State on the thread that calls onBlockData; it is not called when
     * parseState returns null.
     */
    public interface Callback {
        void onResponse(State state);
    }

    /**
     * Keys for the request data; fetchState sends POWER.
     */
    private interface Data {
        String INTENSITY_LEVEL = "L1";
        String POWER = "L0";
        String TUNABLE_LEVEL = "L2";
    }
}
