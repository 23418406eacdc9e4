package com.calterex.csrmesh2;

import android.os.Bundle;
import android.os.Message;

import com.calterex.internal.mesh.client.api.ApiException;
import com.calterex.internal.mesh.client.api.model.ActionActionStatus;
import com.calterex.internal.mesh.client.api.model.ActionActionStatusResponse;
import com.calterex.internal.mesh.client.api.model.ActionActionStatusResponseCallback;
import com.calterex.internal.mesh.client.api.model.ActionDeleteAck;
import com.calterex.internal.mesh.client.api.model.ActionDeleteAckResponse;
import com.calterex.internal.mesh.client.api.model.ActionDeleteAckResponseCallback;
import com.calterex.internal.mesh.client.api.model.ActionDeleteRequest;
import com.calterex.internal.mesh.client.api.model.ActionGetActionAck;
import com.calterex.internal.mesh.client.api.model.ActionGetActionAckResponse;
import com.calterex.internal.mesh.client.api.model.ActionGetActionAckResponseCallback;
import com.calterex.internal.mesh.client.api.model.ActionGetRequest;
import com.calterex.internal.mesh.client.api.model.ActionSetActionAck;
import com.calterex.internal.mesh.client.api.model.ActionSetActionAckResponse;
import com.calterex.internal.mesh.client.api.model.ActionSetActionAckResponseCallback;
import com.calterex.internal.mesh.client.api.model.ActionSetActionRequest;
import com.calterex.internal.mesh.client.api.model.CSRModelMessage;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh_le.ActionModelBle;

/**
 * Default access API for action model.
 * <br><br>
 * Applications <b>must always check status code when callbacks are received</b>. Only in this way it can be assured that
 * each particular internal phase (send to server for REST and communication with the network for BLE) of the API request
 * has been successful.
 */
public class ActionModelApi
{
    /**
     * One shared cloud client serves every cloud request made through this class.
     */
    private static final com.calterex.internal.mesh.client.api.ActionModelApi cloudApi = new com.calterex.internal.mesh.client.api.ActionModelApi();
    /**
     * Mirrors the BLE model number, so both bearers report the same model.
     */
    public static final int MODEL_NUMBER = ActionModelBle.MODEL_NUMBER;

    /**
     * Maximum action ID supported by the action model.
     */
    public static final int MAX_ACTION_ID = 32;
    /**
     * The values 2 to 5 must stay aligned with getAction, which decodes a cloud reply as
     * TimeTypeEnum ordinal + 2. Renumbering these would change how replies are decoded.
     */
    public static final class TIME_TYPE {
        public static final int ABSOLUTE = 2;              // Absolute real world time, without repeats
        public static final int ABSOLUTE_RECURRING = 3;    /* Absolute real world time, which repeats at specified time period */
        public static final int RELATIVE = 4;              /* Time relative to receipt of message, without repeats */
        public static final int RELATIVE_RECURRING = 5;    /* Time relative to receipt of message, and repeat at specified time period */
        
    }    //end class TIME_TYPE
    
    /**
     * Shared cloud path for both setAction overloads. The caller fills in the timing fields of
     * actionSet, and this method adds the target and the action payload.
     */
    private static int setActionOverCloud(final int deviceId, MeshAction action, ActionSetActionRequest actionSet) {
        // The request's device ID comes from the action's own "deviceID" parameter, not from
        // deviceId, which addresses the device that stores the action. A missing key fails here,
        // before any request is sent.
        if (!action.getParameters().containsKey("deviceID")) {
            throw new IllegalArgumentException("Invalid MeshAction object. Couldn't find deviceID");
        }
        actionSet.setDeviceId(action.getParameters().get("deviceID").getIntValue());
        actionSet.setAction(action.getRestModelMessage());

        try
        {
            // The returned value is the mesh request ID. Both callbacks below report it to the
            // handler as MESHREQUESTID.
            return cloudApi.setAction(String.valueOf(MeshService.getInstance().getTenantId()),
                    String.valueOf(MeshService.getInstance().getSiteId()),
                    String.valueOf(MeshService.getInstance().getMeshId()),
                    String.format("%d", deviceId),
                    MeshService.getInstance().getApplicationCode(),
                    "csrmesh", 1, 1, actionSet,
                    new RequestSentCallback() {
                        @Override
                        public void onRequestSent(int requestId, int messageRequestId, ErrorResponse errorResponse) {
                            // Only a send failure is reported here. Success is reported when the
                            // ack arrives.
                            if (errorResponse != null)
                                ArgumentChecker.sendErrorMessage(deviceId, 235, messageRequestId, errorResponse.getStatusCode());
                        }
                    },
                    new ActionSetActionAckResponseCallback() {
                        @Override
                        public void onAckReceived(ActionSetActionAckResponse actionSetActionAckResponse, int requestID, int messageRequestId, ErrorResponse errorResponse) {
                            // Errors and acks are posted under the same message code, so one
                            // handler receives either outcome and must look at the bundle to tell
                            // them apart.
                            if (errorResponse != null) {
                                ArgumentChecker.sendErrorMessage(deviceId, 235, messageRequestId, errorResponse.getStatusCode());
                            } else if (actionSetActionAckResponse!=null) {
                                Message m = MeshService.getInstance().getMessageHandler().obtainMessage(235);
                                Bundle b = new Bundle();
                                b.putInt("DeviceIdSrc", deviceId);
                                // The cloud numbers actions from 0, and adding 1 restores the 1 to
                                // 32 numbering callers use: cloud ID 0 becomes 1. Only the first
                                // entry of the ack list is read.
                                b.putInt("ActionId", actionSetActionAckResponse.getSetActionAck().get(0).getActionId()+1);
                                b.putInt("MESHREQUESTID", messageRequestId);
                                m.setData(b);
                                m.sendToTarget();
                            }
                        }
                    });
        } catch (ApiException e) {
            // The checked ApiException is rethrown as CloudApiException, which keeps only the
            // message.
            throw new CloudApiException(e.getMessage());
        }
    }
    
    /** Delete one or more actions from a target device
     * 
     * @param deviceId Target device ID
     * @param actionIDs Action IDs to be deleted
     * @return Mesh request ID which is passed to corresponding callback methods
     * @throws IllegalArgumentException if parameter is outside of its limits or device ID is out of range
     * @throws IllegalStateException if device not initialised or no bearer is selected
     */
    public static int deleteAction(final int deviceId, final int actionIDs[]) {
        // Action ID n sets bit n-1, so {1, 3} gives 0b101 = 5. A duplicate ID sets the same bit
        // again and has no further effect. An empty array leaves the bitmap at 0, which is
        // rejected below.
        int actionIDsBitmap = 0;

        for ( int i = 0; i < actionIDs.length; i++ ) {
            actionIDsBitmap |= 1 << ( actionIDs[ i ] - 1 );
        }

        // The bitmap is built before the device ID is checked, so a null actionIDs array fails
        // before a bad device ID does.
        ArgumentChecker.checkDeviceId(deviceId);
        if (actionIDsBitmap==0)
            throw new IllegalArgumentException("actionIDs must be higher than 0");

        // The bearer is looked up on every call. Each case either returns or throws, so CLOUD
        // never falls through into default.
        switch (MeshService.getInstance().getActiveBearer()) {
            case BLUETOOTH:
                return ActionModelBle.deleteAction(deviceId, actionIDsBitmap);
            case CLOUD:
                com.calterex.internal.mesh.client.api.model.ActionDeleteRequest deleteAction = new ActionDeleteRequest();
                // Both bearers receive the bitmap rather than the list of IDs.
                deleteAction.setActionIDs(actionIDsBitmap);

                try
                {
                    return cloudApi.delete(String.valueOf(MeshService.getInstance().getTenantId()),
                            String.valueOf(MeshService.getInstance().getSiteId()),
                            String.valueOf(MeshService.getInstance().getMeshId()),
                            String.format("%d", deviceId),
                            MeshService.getInstance().getApplicationCode(),
                            "csrmesh", 1, 1, deleteAction,
                            new RequestSentCallback() {
                                @Override
                                public void onRequestSent(int requestId, int messageRequestId, ErrorResponse errorResponse) {
                                    if (errorResponse != null)
                                        ArgumentChecker.sendErrorMessage(deviceId, 236, messageRequestId, errorResponse.getStatusCode());
                                }
                            },
                            new ActionDeleteAckResponseCallback() {
                                @Override
                                public void onAckReceived(ActionDeleteAckResponse actionDeletePairResponse, int requestID, int messageRequestId, ErrorResponse errorResponse) {
                                    if (errorResponse != null) {
                                        ArgumentChecker.sendErrorMessage(deviceId, 236, messageRequestId, errorResponse.getStatusCode());
                                    } else if (actionDeletePairResponse!=null) {
                                        Message m = MeshService.getInstance().getMessageHandler().obtainMessage(236);
                                        Bundle b = new Bundle();
                                        b.putInt("DeviceIdSrc", deviceId);
                                        // The ack's ActionIds keeps the bitmap layout, where bit
                                        // n-1 stands for action n. It is passed on without being
                                        // turned back into IDs.
                                        b.putInt("ActionIds", actionDeletePairResponse.getDeleteAck().get(0).getActionIDs());
                                        b.putInt("MESHREQUESTID", messageRequestId);
                                        m.setData(b);
                                        m.sendToTarget();
                                    }
                                }
                            });
                } catch (ApiException e) {
                    throw new CloudApiException(e.getMessage());
                }
            default:
                throw new IllegalStateException("No bearer selected.");
        }
    }
    
    /** Get status of an action from a target device
     * 
     * @param deviceId Target device ID
     * @param actionID Action ID to be requested
     * @return Mesh request ID which is passed to corresponding callback methods
     * @throws IllegalArgumentException if parameter is outside of its limits or device ID is out of range
     * @throws IllegalStateException if device not initialised or no bearer is selected
     */
    public static int getAction(final int deviceId, final int actionID) {
        ArgumentChecker.checkDeviceId(deviceId);
        // The accepted range 1 to 32 must match MAX_ACTION_ID. The value is sent zero-based on
        // both bearers, so 1 is sent as 0.
        if ((actionID < 1) || (actionID > 32))
            throw new IllegalArgumentException("actionIDs must be between 0 and 32");
        switch (MeshService.getInstance().getActiveBearer()) {
            case BLUETOOTH:
                return ActionModelBle.getAction(deviceId, actionID-1);
            case CLOUD:
                ActionGetRequest getAction = new ActionGetRequest();
                getAction.setActionId(actionID-1);
                try
                {
                    // Unlike the other cloud calls in this class, this one passes "csrmesh" before
                    // the application code.
                    return cloudApi.get(String.valueOf(MeshService.getInstance().getTenantId()),
                            String.valueOf(MeshService.getInstance().getSiteId()),
                            String.valueOf(MeshService.getInstance().getMeshId()),
                            String.format("%d", deviceId),
                            "csrmesh",
                            MeshService.getInstance().getApplicationCode(),
                            1, 1, getAction,
                            new RequestSentCallback() {
                        @Override
                        public void onRequestSent(int requestId, int messageRequestId, ErrorResponse errorResponse) {
                            if (errorResponse != null)
                                ArgumentChecker.sendErrorMessage(deviceId, 234, messageRequestId, errorResponse.getStatusCode());
                        }
                    },
                            new ActionGetActionAckResponseCallback() {
                                @Override
                                public void onAckReceived(ActionGetActionAckResponse actionGetActionAckResponse, int requestID, int messageRequestId, ErrorResponse errorResponse) {
                                    if (errorResponse != null) {
                                        ArgumentChecker.sendErrorMessage(deviceId, 234, messageRequestId, errorResponse.getStatusCode());
                                    } else if (actionGetActionAckResponse!=null) {
                                        Message m = MeshService.getInstance().getMessageHandler().obtainMessage(234);
                                        Bundle b = new Bundle();
                                        b.putInt("DeviceIdSrc", deviceId);
                                        b.putInt("ActionId", actionGetActionAckResponse.getSetAction().get(0).getActionId()+1);
                                        // Masking with 0xFFFF keeps only the low 16 bits of the
                                        // device ID, so -1 becomes 65535.
                                        b.putParcelable("Action", MeshActionFactory.fromModelMessage((int) (actionGetActionAckResponse.getSetAction().get(0).getDeviceId() & 0xFFFFL), (CSRModelMessage) actionGetActionAckResponse.getSetAction().get(0).getAction()));
                                        // Ordinal 0 maps to ABSOLUTE (2) and ordinal 3 to
                                        // RELATIVE_RECURRING (5). This works only while the enum's
                                        // declaration order matches TIME_TYPE.
                                        int timeType = actionGetActionAckResponse.getSetAction().get(0).getTimeType().ordinal()+2;
                                        b.putInt("ACTIONTIMETYPE", timeType);
                                        long startTime = actionGetActionAckResponse.getSetAction().get(0).getStartTime();
                                        // Absolute start times come back in cloud time and are
                                        // converted to epoch seconds. Relative start times are
                                        // seconds after receipt and are passed through unchanged.
                                        if ((timeType==ActionModelApi.TIME_TYPE.ABSOLUTE_RECURRING) || (timeType==ActionModelApi.TIME_TYPE.ABSOLUTE)) {
                                            b.putLong("ACTIONSTARTTIME", ActionModelBle.cloudTimeToEpoch(startTime));
                                        } else if ((timeType==ActionModelApi.TIME_TYPE.RELATIVE) || (timeType==ActionModelApi.TIME_TYPE.RELATIVE_RECURRING)) {
                                            b.putLong("ACTIONSTARTTIME", startTime);
                                        }
                                        // The repeat keys are only added for recurring types, so a
                                        // handler reading a non-recurring result finds no
                                        // ACTIONREPEATTIME or ACTIONNUMREPEATS.
                                        if ((timeType==ActionModelApi.TIME_TYPE.ABSOLUTE_RECURRING) || (timeType==ActionModelApi.TIME_TYPE.RELATIVE_RECURRING)) {
                                            b.putLong("ACTIONREPEATTIME", actionGetActionAckResponse.getSetAction().get(0).getRepeatInterval());
                                            b.putLong("ACTIONNUMREPEATS", actionGetActionAckResponse.getSetAction().get(0).getNumRepeats());
                                        }
                                        b.putInt("MESHREQUESTID", messageRequestId);
                                        m.setData(b);
                                        m.sendToTarget();
                                    }
                                }
                            });
                } catch (ApiException e) {
                    throw new CloudApiException(e.getMessage());
                }
            default:
                throw new IllegalStateException("No bearer selected.");
        }
    }
    
    /** Get status of all action from a target device
     * 
     * @param deviceId Target device ID
     * @return Mesh request ID which is passed to corresponding callback methods
     * @throws IllegalArgumentException if parameter is outside of its limits or device ID is out of range
     * @throws IllegalStateException if device not initialised or no bearer is selected
     */
    public static int getStatus(final int deviceId) {
        // The device ID is the only argument to validate. The reply describes all actions on the
        // device at once.
        ArgumentChecker.checkDeviceId(deviceId);
        switch (MeshService.getInstance().getActiveBearer()) {
            case BLUETOOTH:
                return ActionModelBle.getStatus(deviceId);
            case CLOUD:
                try
                {
                    return cloudApi.getActionStatus(String.valueOf(MeshService.getInstance().getTenantId()),
                            String.valueOf(MeshService.getInstance().getSiteId()),
                            String.valueOf(MeshService.getInstance().getMeshId()),
                            String.format("%d", deviceId),
                            MeshService.getInstance().getApplicationCode(),
                            "csrmesh",
                            1, 1,
                            new RequestSentCallback() {
                        @Override
                        public void onRequestSent(int requestId, int messageRequestId, ErrorResponse errorResponse) {
                            if (errorResponse != null)
                                ArgumentChecker.sendErrorMessage(deviceId, 237, messageRequestId, errorResponse.getStatusCode());
                        }
                    },
                            new ActionActionStatusResponseCallback() {
                                @Override
                                public void onAckReceived(ActionActionStatusResponse actionStatusResponse, int requestID, int messageRequestId, ErrorResponse errorResponse) {
                                    if (errorResponse != null) {
                                        ArgumentChecker.sendErrorMessage(deviceId, 237, messageRequestId, errorResponse.getStatusCode());
                                    } else if (actionStatusResponse!=null) {
                                        Message m = MeshService.getInstance().getMessageHandler().obtainMessage(237);
                                        Bundle b = new Bundle();
                                        b.putInt("DeviceIdSrc", deviceId);
                                        // ActionIds is a bitmap of the actions present, where bit
                                        // n-1 stands for action n.
                                        b.putInt("ActionIds", actionStatusResponse.getActionStatus().get(0).getActionIDs());
                                        b.putInt("MESHREQUESTID", messageRequestId);
                                        m.setData(b);
                                        m.sendToTarget();
                                    }
                                }
                            });
                } catch (ApiException e) {
                    throw new CloudApiException(e.getMessage());
                }
            default:
                throw new IllegalStateException("No bearer selected.");
        }
    }
    
    
    /** Set an action on a target device
     * 
     * @param deviceId Target device ID
     * @param actionID One action ID to use
     * @param action One action to set
     * @param startTime Set action start time, no earlier than January 1st 2015 00:00:00
     * @param recurringTime Set action recurring time, 0 if non repeatable action
     * @param numRepeats Number of repeats
     * @return Mesh request ID which is passed to corresponding callback methods
     * @throws IllegalArgumentException if parameter is outside of its limits 
     *          or device ID is out of range or action is null
     * @throws IllegalStateException if device not initialised or no bearer is selected
     */
    public static int setAction(final int deviceId, final int actionID, 
            final MeshAction action, final long startTime, 
            int recurringTime, int numRepeats) {
        // Absolute-time overload, chosen when startTime is passed as a long. A call whose
        // arguments are all int resolves to the relative-seconds overload instead.
        ArgumentChecker.checkDeviceId(deviceId);
        if (action==null)
            throw new IllegalArgumentException("MeshAction can't be null");
        if ((actionID < 1) || (actionID > 32))
            throw new IllegalArgumentException("actionIDs must be between 1 and 32");
        // startTime is in seconds since the Unix epoch. The lower limit applies on both bearers.
        if (startTime < 1420070400) // 1st Jan 2015 00:00:00
            throw new IllegalArgumentException("Start time cannot be before January 1st 2015 00:00:00.");
        switch (MeshService.getInstance().getActiveBearer()) {
            case BLUETOOTH:
                return ActionModelBle.setAction(deviceId, actionID-1, action, startTime, recurringTime, numRepeats);
            case CLOUD:
                // Unacknowledged actions are accepted only over BLE. Over the cloud they are
                // rejected before any request is built.
                if (action.isAcknowledged()==false)
                    throw new IllegalArgumentException("API not supported over REST for action model.");
                ActionSetActionRequest actionSet = new ActionSetActionRequest();
                
                // The converted cloud time is narrowed to int by the cast.
                actionSet.setStartTime((int) ActionModelBle.epochToCloudTime(startTime));
                
                actionSet.setActionId(actionID-1);

                // A recurringTime of 0 means a one-shot action. In that case numRepeats is ignored
                // and both repeat fields are sent as 0.
                if (recurringTime==0) {
                    actionSet.setTimeType(ActionSetActionRequest.TimeTypeEnum.ABSOLUTE_NO_REPEAT);
                    actionSet.setRepeatInterval(0);
                    actionSet.setNumRepeats(0);
                } else {
                    actionSet.setTimeType(ActionSetActionRequest.TimeTypeEnum.ABSOLUTE_REPEAT);
                    actionSet.setRepeatInterval(recurringTime);
                    actionSet.setNumRepeats(numRepeats);
                }
                
                return setActionOverCloud(deviceId, action, actionSet);
            default:
                throw new IllegalStateException("No bearer selected.");
        }
    }
    
    /** Set an action on a target device
     * 
     * @param deviceId Target device ID
     * @param actionID One action ID to use
     * @param action One action to set
     * @param relativeSeconds Set action relative to message, 0 for immediately
     * @param recurringSeconds Set action recurring time in seconds, 0 if non repeatable action
     * @param numRepeats Number of repeats
     * @return Mesh request ID which is passed to corresponding callback methods
     * @throws IllegalArgumentException if parameter is outside of its limits 
     *          or device ID is out of range or action is null
     * @throws IllegalStateException if device not initialised or no bearer is selected
     */
    public static int setAction(final int deviceId, final int actionID, 
            final MeshAction action, int relativeSeconds, 
            int recurringSeconds, int numRepeats) {
        // Relative-time overload: the action runs relativeSeconds after the device receives the
        // message, and 0 means immediately.
        ArgumentChecker.checkDeviceId(deviceId);
        if (action==null)
            throw new IllegalArgumentException("MeshAction can't be null");
        if ((actionID < 1) || (actionID > 32))
            throw new IllegalArgumentException("actionIDs must be between 1 and 32");
        // Negative delays and intervals are rejected. numRepeats is not range checked on either
        // bearer.
        if (relativeSeconds < 0)
            throw new IllegalArgumentException("RelativeSeconds can't be negative");
        if (recurringSeconds < 0)
            throw new IllegalArgumentException("RecurringSeconds can't be negative");
        switch (MeshService.getInstance().getActiveBearer()) {
            case BLUETOOTH:
                return ActionModelBle.setAction(deviceId, actionID-1, action, relativeSeconds, recurringSeconds, numRepeats);
            case CLOUD:
                if (action.isAcknowledged()==false)
                    throw new IllegalArgumentException("API not supported over REST for action model.");
                ActionSetActionRequest actionSet = new ActionSetActionRequest();
                // The relative delay goes into the start-time field as plain seconds, with no
                // epoch conversion, unlike the absolute overload.
                actionSet.setStartTime(relativeSeconds);
                actionSet.setActionId(actionID-1);

                // A recurringSeconds of 0 makes the action one-shot, and numRepeats is then sent
                // as 0.
                if (recurringSeconds==0) {
                    actionSet.setTimeType(ActionSetActionRequest.TimeTypeEnum.RELATIVE_NO_REPEAT);
                    actionSet.setRepeatInterval(0);
                    actionSet.setNumRepeats(0);
                } else {
                    actionSet.setTimeType(ActionSetActionRequest.TimeTypeEnum.RELATIVE_REPEAT);
                    actionSet.setRepeatInterval(recurringSeconds);
                    actionSet.setNumRepeats(numRepeats);
                }
                
                return setActionOverCloud(deviceId, action, actionSet);
            default:
                throw new IllegalStateException("No bearer selected.");
        }
    }

}
