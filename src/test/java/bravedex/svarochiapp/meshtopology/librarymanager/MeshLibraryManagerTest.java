/*
 * A Robolectric test of request id mapping in MeshLibraryManager's timeout handling. The test
 * registers itself on the application's Otto bus and posts MESSAGE_TIMEOUT messages to the
 * manager's handler. It records the request id of every TIMEOUT event it receives. It then checks
 * which ids come out for a mapped request and for an unmapped one.
 */
package bravedex.svarochiapp.meshtopology.librarymanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.calterex.csrmesh2.MeshConstants;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.meshtopology.events.MeshResponseEvent;
import bravedex.svarochiapp.meshtopology.logger.LogLevel;

@RunWith(RobolectricTestRunner.class)
public class MeshLibraryManagerTest {

    /**
     * Ids in the order the bus delivered them.
     */
    private final List<Integer> timedOutRequests = new ArrayList<>();

    @Subscribe
    public void onResponse(MeshResponseEvent event) {
        if (event.what == MeshResponseEvent.ResponseEvent.TIMEOUT) {
            timedOutRequests.add(event.data.getInt("MESHREQUESTID"));
        }
    }

    private void timeout(MeshLibraryManager manager, int meshRequestId) {
        Message message = manager.getHandler().obtainMessage(MeshConstants.MESSAGE_TIMEOUT);
        Bundle data = new Bundle();
        data.putInt("MESHREQUESTID", meshRequestId);
        message.setData(data);
        message.sendToTarget();
        // Idling runs the handler and the bus delivery before returning, so each call's event is
        // recorded in order.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An answer to a mapped library request is reported once under the requester's id. */
    @Test
    public void answersCarryTheRequestersIdOnce() {
        MeshLibraryManager.initInstance(RuntimeEnvironment.getApplication(), MeshLibraryManager.MeshChannel.BLUETOOTH, LogLevel.NONE);
        MeshLibraryManager manager = MeshLibraryManager.getInstance();
        SvarochiApplication.bus.register(this);
        int internalId = manager.getNextRequestId();
        // Maps outside id 70 to the internal id just taken from the manager.
        manager.setRequestIdMapping(70, internalId);

        timeout(manager, 70);
        timeout(manager, 70);
        timeout(manager, 5);

        // The first timeout of 70 comes out as internalId and the second as 70, so the mapping is
        // used once. The unmapped 5 passes unchanged.
        assertEquals(List.of(internalId, 70, 5), timedOutRequests);
    }
}
