/*
 * List row that pairs a scanned light with an optional GroupMap; the single-argument constructor
 * sets groupLight to null, so a null value marks a row with no group.
 */
package bravedex.svarochiapp.model.devices;

import bravedex.svarochiapp.database.enitities.GroupMap;

public class PairedAndGroupLightListModel {
    public ScanDevice pairedLight;
    public GroupMap groupLight;

    public PairedAndGroupLightListModel(ScanDevice pairedLight) {
        this.pairedLight = pairedLight;
        this.groupLight = null;
    }

    public PairedAndGroupLightListModel(ScanDevice pairedLight, GroupMap groupLight) {
        this.pairedLight = pairedLight;
        this.groupLight = groupLight;
    }
}
