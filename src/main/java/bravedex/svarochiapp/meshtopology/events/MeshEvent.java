/*
 * Base for mesh events; the public data Bundle holds any payload and stays null unless set.
 */
package bravedex.svarochiapp.meshtopology.events;

import android.os.Bundle;

public abstract class MeshEvent {
    public Bundle data;
}
