/*
 * Shows the "device not found, unpair anyway?" prompt for one device when run, and runs only while
 * the fragment is still waiting for the lamp status. It clears that flag first, so a later run
 * does nothing until the flag is set again. Choosing OK opens a second confirmation, and its
 * positive button starts the lamp unpairing. Closing the first dialog in any way stops the
 * recovery module's state fetch.
 */
package bravedex.svarochiapp.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.utils.DialogUtils;

class DeviceNotFoundUnpairPrompt implements Runnable {
   final LightsFragment fragment;
   final ScanDevice device;

   DeviceNotFoundUnpairPrompt(LightsFragment fragment, ScanDevice device) {
      this.fragment = fragment;
      this.device = device;
   }

   public void run() {
      try {
         String format = this.fragment.getString(R.string.device_not_found_want_to_unpair_by_any_mean);
         Object[] args = new Object[1];
         String name;
         // A null or empty device name becomes "" so the format never shows the text "null".
         if (TextUtils.isEmpty(this.device.getName())) {
            name = "";
         } else {
            name = this.device.getName();
         }

         args[0] = name;
         String message = String.format(format, args);
         // Clearing the flag here makes the prompt show once per status fetch, even if more copies
         // of this task are posted.
         if (this.fragment.isLampStatusFetching) {
            this.fragment.isLampStatusFetching = false;
            // Without an activity no dialog can be built; the flag stays cleared, so the prompt is
            // dropped.
            if (this.fragment.getActivity() != null) {
               ((HomeActivity)this.fragment.getActivity()).hideProgressDialog();
               (new AlertDialog.Builder(this.fragment.getActivity())).setCancelable(false).setMessage(message).setNegativeButton(this.fragment.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                     dialog.dismiss();
                  }
               }).setPositiveButton(this.fragment.getString(R.string.ok), new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                     dialog.dismiss();
                     Activity activity = fragment.getActivity();
                     String title = "Device not found";
                     String messageFormat = fragment.getString(R.string.are_you_sure_you_want_to_delete_the_device);
                     String positiveText = fragment.getString(R.string.ok);
                     String negativeText = fragment.getString(R.string.cancel);
                     // Only the positive button of the second dialog unpairs; its negative button
                     // does nothing.
                     android.view.View.OnClickListener onPositive = new android.view.View.OnClickListener() {
                        public void onClick(View view) {
                           fragment.doLampUnpairing(device);
                        }
                     };
                     android.view.View.OnClickListener onNegative = new android.view.View.OnClickListener() {
                        public void onClick(View view) {
                        }
                     };
                     String deviceName;
                     if (TextUtils.isEmpty(device.getName())) {
                        deviceName = "";
                     } else {
                        deviceName = device.getName();
                     }

                     Object[] formatArgs = new Object[]{deviceName};
                     DialogUtils.showDefaultAlert(activity, title, String.format(messageFormat, formatArgs), positiveText, negativeText, onPositive, onNegative, false);
                  }
               }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                  // Runs after either button, because both dismiss the dialog, so the state fetch
                  // is stopped whether or not the user goes on to unpair.
                  public void onDismiss(DialogInterface dialog) {
                     if (fragment.mRecoveryModule != null) {
                        fragment.mRecoveryModule.stopFetchState();
                     }

                  }
               }).show();
            }
         }
      } catch (Exception e) {
         // Any failure, for example an activity that is not a HomeActivity, is only printed.
         e.printStackTrace();
      }

   }
}
