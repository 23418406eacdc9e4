/*
 * Runs on an AsyncTask worker thread to find every AssociatedDevice that PlaceMap links to one
 * place. Each found device gets five reset calls with its reset key and is then deleted from the
 * database. Devices are handled one after another, with 100 ms pauses between reset calls and a
 * further 400 ms before each delete. When the background work ends, the optional listener is told
 * on the UI thread.
 */
package bravedex.svarochiapp.async;

import android.content.Context;
import android.os.AsyncTask;

import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.ibahn_logic.Association;
import bravedex.svarochiapp.utils.Log;

import com.raizlabs.android.dbflow.sql.queriable.StringQuery;

import java.util.List;

/*
  The type Delete place async
 */
public class DeletePlaceAsync extends AsyncTask<Void, Void, Void> {

    private static final String TAG = DeletePlaceAsync.class.getSimpleName();
    private Context mContext;
    private int placeId;
    private IResetDevicesListener mResetDevicesListener;

    /**
     * Instantiates a new Delete place async.
     *
     * @param context               the context
     * @param placeId               the place id
     * @param iResetDevicesListener the listener notified once all devices are reset
     */
    public DeletePlaceAsync(Context context, int placeId, IResetDevicesListener iResetDevicesListener) {
        this.mContext = context;
        this.placeId = placeId;
        mResetDevicesListener = iResetDevicesListener;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {

            // The subquery picks the device ids mapped to placeId, so only this place's devices
            // come back.
            String queryStr = "Select * from AssociatedDevice where deviceId in (Select deviceId from PlaceMap where placeId = "
                    + placeId + ")";
            List<AssociatedDevice> associatedDevices =
                    new StringQuery<>(AssociatedDevice.class, queryStr).queryList();
            for (AssociatedDevice device : associatedDevices) {
                Log.e(TAG, "De-associating/resetting device: " + device.getName());
                // Per device this sleeps at least 900 ms in total: 5 x 100 ms between resets plus
                // 400 ms before deletion.
                for (int i = 0; i < 5; i++) {
                    Association.resetDevice(device.getDeviceId(), device.getResetKey()
                            .getBlob());
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts this pause short; the remaining reset calls still
                        // run.
                        e.printStackTrace();
                    }
                }

                try {
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.e(TAG, "Deleting device from database: " + device.getShortName() + " " +
                        device.getName());
                // The row is removed only after its reset calls and the final pause.
                device.delete();
            }

        } catch (Exception e) {
            // Any exception stops the loop, so later devices are neither reset nor deleted, yet
            // onPostExecute still fires.
            e.printStackTrace();
        }


        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The listener may be null, in which case completion is simply not reported.
        if (mResetDevicesListener != null)
            mResetDevicesListener.onResetDevicesComplete();
    }

    /**
     * The interface I reset devices listener.
     */
    public interface IResetDevicesListener {
        /**
         * On reset devices complete.
         */
        public void onResetDevicesComplete();
    }

}
