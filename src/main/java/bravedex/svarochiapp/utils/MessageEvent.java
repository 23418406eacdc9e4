package bravedex.svarochiapp.utils;

import bravedex.svarochiapp.model.devices.SmartRemoteConfiguration;

/**
 * The events that screens post to each other on the EventBus. Each one carries the ids and values
 * that its subscribers compare and apply.
 */
public class MessageEvent {

    /** A light's power state as fetched from the device; isSwitchOn is 1 for on, 0 for off. */
    public static class FetchStateEvent {
        public int deviceId;
        public int isSwitchOn;

        public FetchStateEvent(int deviceId, int isSwitchOn) {
            this.deviceId = deviceId;
            this.isSwitchOn = isSwitchOn;
        }
    }

    /** A light, group or scene was switched from a controller; isSwitchOn is 1 for on, 0 for off. */
    public static class SwitchControllerEvent {
        public int deviceId;
        public int isSwitchOn;

        public SwitchControllerEvent(int deviceId, int isSwitchOn) {
            this.deviceId = deviceId;
            this.isSwitchOn = isSwitchOn;
        }
    }

    public static class RenameLightEvent {
        public int deviceId;
        public String newName;

        public RenameLightEvent(int deviceId, String newName) {
            this.deviceId = deviceId;
            this.newName = newName;
        }
    }

    public static class RenameGroupEvent {
        public int groupId;
        public String newName;

        public RenameGroupEvent(int groupId, String newName) {
            this.groupId = groupId;
            this.newName = newName;
        }
    }

    public static class RenameSceneEvent {
        public int sceneId;
        public String newName;
    }

    public static class UnpairLightEvent {
        public int deviceId;

        public UnpairLightEvent(int deviceId) {
            this.deviceId = deviceId;
        }
    }

    public static class Remove1024LightFromGroupEvent {
        public int deviceId;
        public int groupId;

        public Remove1024LightFromGroupEvent(int deviceId, int groupId) {
            this.deviceId = deviceId;
            this.groupId = groupId;
        }
    }

    /** The members of a group changed. */
    public static class GroupLightsModifiedEvent {
    }

    /** One of the progress states that PlacesActivity and HomeActivity declare. */
    public static class ProgressDialogStateEvent {
        public int progressState;
    }

    /** The user switched profile; selfNetwork is true for the own network, false for a shared one. */
    public static class SwitchProfileEvent {
        public boolean selfNetwork;

        public SwitchProfileEvent(boolean selfNetwork) {
            this.selfNetwork = selfNetwork;
        }
    }

    /** A light, group or scene was picked for a smart remote preset. */
    public static class PresetEvent {
        public String preset;
        public SmartRemoteConfiguration configuration;

        public PresetEvent(String preset, SmartRemoteConfiguration configuration) {
            this.preset = preset;
            this.configuration = configuration;
        }
    }

    public static class PresetControlConfigurationSelectionEvent {
        public String configCommand;

        public PresetControlConfigurationSelectionEvent(String configCommand) {
            this.configCommand = configCommand;
        }
    }

    public static class PresetLightSelectionEvent {
        public boolean change;

        public PresetLightSelectionEvent(boolean change) {
            this.change = change;
        }
    }

    public static class PresetGroupSelectionEvent {
        public boolean change;

        public PresetGroupSelectionEvent(boolean change) {
            this.change = change;
        }
    }

    public static class PresetSceneSelectionEvent {
        public boolean change;

        public PresetSceneSelectionEvent(boolean change) {
            this.change = change;
        }
    }
}
