/*
 * List row for a device or a group, optionally tied to a CustomScene. Fields a constructor doesn't
 * set stay null or false.
 */
package bravedex.svarochiapp.model.devices;

import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomScene;

public class PairedAndSceneLightListModel {
    public AssociatedDevice pairedLight;
    public CustomScene sceneLight;
    public CustomGroup customGroup;
    /**
     * isSceneLight is set only by the device constructors, and isSceneGroup only by the group
     * constructors. Each flag stays false otherwise.
     */
    public boolean isSceneGroup,isSceneLight;

    public PairedAndSceneLightListModel(AssociatedDevice pairedLight) {
        this.pairedLight = pairedLight;
        this.isSceneLight = false;
    }

    public PairedAndSceneLightListModel(AssociatedDevice pairedLight, CustomScene sceneLight) {
        this.pairedLight = pairedLight;
        this.sceneLight = sceneLight;
        this.isSceneLight = true;
    }

    public PairedAndSceneLightListModel(CustomGroup customGroup) {
        this.customGroup = customGroup;
        // Both flags end false here, as in the device-only constructor, so a row's kind shows by
        // whether pairedLight or customGroup is non-null.
        this.isSceneGroup = false;
    }

    public PairedAndSceneLightListModel(CustomGroup customGroup, CustomScene sceneLight) {
        this.customGroup = customGroup;
        this.sceneLight = sceneLight;
        this.isSceneGroup = true;
    }
}
