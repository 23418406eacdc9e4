// Stand-in for the GAIA OTAU app's ConnectionActivity (com.qualcomm.gaiaotau), which no registry
// serves: it only shows which light and which firmware file it was started with.
package com.qualcomm.gaiaotau.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ConnectionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // The light is named by the service UUID that the upgrade is filtered on.
        text.setText("Light: " + getIntent().getSerializableExtra("EXTRA_SERVICE_FILTER")
                + "\nFile: " + getIntent().getStringExtra("EXTRA_FILE_PATH"));
        setContentView(text);
    }
}
