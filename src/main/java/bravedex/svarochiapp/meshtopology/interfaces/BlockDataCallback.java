/*
 * Callback interface that hands a Bundle of block data to onBlockData.
 */
package bravedex.svarochiapp.meshtopology.interfaces;

import android.os.Bundle;

public interface BlockDataCallback {
    void onBlockData(Bundle bundle);
}
