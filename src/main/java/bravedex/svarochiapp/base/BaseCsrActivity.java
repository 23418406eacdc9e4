package bravedex.svarochiapp.base;

import android.app.ProgressDialog;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;

/**
 * Base of the screens that talk to the lights. Besides the progress dialog of BaseActivity it
 * keeps a second progress dialog for pairing, message dialogs and the paused flag that the bus
 * subscribers read before showing anything.
 */
public class BaseCsrActivity extends BaseActivity {

    /**
     * True between onPause and the next onResume.
     */
    protected boolean paused;
    private ProgressDialog mPairingProgressDialog;
    /**
     * Message dialogs still showing, by the id they were shown with.
     */
    private final SparseArray<AlertDialog> mMessageDialogs = new SparseArray<>();
    /**
     * Message dialogs shown with id -1.
     */
    private final List<AlertDialog> mOtherMessageDialogs = new ArrayList<>();

    /**
     * The screen in front gets the mesh messages meant for it (devices found and associated, data
     * blocks, version info, timeouts).
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (MeshLibraryManager.getInstance() != null && MeshLibraryManager.getInstance().getHandler() != null) {
            ((MeshLibraryManager.MeshApiMessageHandler) MeshLibraryManager.getInstance().getHandler()).setParentComponent(this);
        }
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    /**
     * Shows the message with an OK button. A dialog id other than -1 replaces a dialog of the same
     * id that is still showing, so repeated errors do not pile up.
     */
    public void showAlertDialog(final String title, final String message, final int dialogId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (dialogId != -1) {
                    AlertDialog old = mMessageDialogs.get(dialogId);
                    if (old != null && old.isShowing())
                        old.dismiss();
                }
                AlertDialog dialog = new AlertDialog.Builder(BaseCsrActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, null)
                        .create();
                if (dialogId != -1)
                    mMessageDialogs.put(dialogId, dialog);
                else
                    mOtherMessageDialogs.add(dialog);
                dialog.show();
            }
        });
    }

    /**
     * The same dialog as showAlertDialog.
     */
    public void showMessageDialog(String title, String message, int dialogId) {
        showAlertDialog(title, message, dialogId);
    }

    /**
     * Kept apart from the request progress dialog, because pairing updates its percentage while
     * other requests come and go.
     */
    public void showPairingProgressDialog(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (mPairingProgressDialog == null) {
                    mPairingProgressDialog = new ProgressDialog(BaseCsrActivity.this);
                    mPairingProgressDialog.setCancelable(false);
                    mPairingProgressDialog.setCanceledOnTouchOutside(false);
                }
                mPairingProgressDialog.setTitle(title);
                mPairingProgressDialog.setMessage(message);
                if (!mPairingProgressDialog.isShowing())
                    mPairingProgressDialog.show();
            }
        });
    }

    public void hidePairingProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPairingProgressDialog != null && mPairingProgressDialog.isShowing())
                    mPairingProgressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mPairingProgressDialog != null && mPairingProgressDialog.isShowing())
            mPairingProgressDialog.dismiss();
        for (int i = 0; i < mMessageDialogs.size(); i++) {
            if (mMessageDialogs.valueAt(i).isShowing())
                mMessageDialogs.valueAt(i).dismiss();
        }
        for (AlertDialog other : mOtherMessageDialogs) {
            if (other.isShowing())
                other.dismiss();
        }
        super.onDestroy();
    }
}
