package bravedex.svarochiapp.base;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bravedex.svarochiapp.R;

/**
 * Base of every screen: short toasts and one progress dialog that a screen shows while a request
 * runs. Each call may come from a worker thread, so the work is handed to the UI thread.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    public void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showProgressDialog() {
        showProgressDialog(null, getString(R.string.please_wait_));
    }

    /**
     * One dialog is reused: a second call while it is showing only changes its title and message.
     * It cannot be closed with back or by touching outside it.
     */
    public void showProgressDialog(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(BaseActivity.this);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                mProgressDialog.setTitle(title);
                mProgressDialog.setMessage(message);
                if (!mProgressDialog.isShowing())
                    mProgressDialog.show();
            }
        });
    }

    public void hideProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the window goes would leak it.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        super.onDestroy();
    }
}
