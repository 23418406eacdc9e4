/*
 * List row holding an associated device, a custom group or both; each single-argument constructor
 * nulls the other reference, so the non-null one shows the row's kind.
 */
package bravedex.svarochiapp.model.devices;

import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.CustomGroup;

public class PairedAndGroupRGBLightListModel {
    public AssociatedDevice pairedLight;
    public CustomGroup group;
    /**
     * No constructor sets this flag, so it starts false and changes only by direct assignment.
     */
    public boolean isSelected;

    public PairedAndGroupRGBLightListModel(AssociatedDevice pairedLight) {
        this.pairedLight = pairedLight;
        this.group = null;
    }

    public PairedAndGroupRGBLightListModel(CustomGroup group) {
        this.pairedLight = null;
        this.group = group;
    }

    public PairedAndGroupRGBLightListModel(AssociatedDevice pairedLight, CustomGroup group) {
        this.pairedLight = pairedLight;
        this.group = group;
    }
}
