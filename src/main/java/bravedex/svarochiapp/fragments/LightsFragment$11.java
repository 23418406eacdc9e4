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

/**
 * Runnable bound to a fragment and a device. It offers to unpair a device that could not be found.
 */
class LightsFragment$11 implements Runnable {
   final LightsFragment this$0;
   final ScanDevice val$device;

   LightsFragment$11(LightsFragment fragment, ScanDevice device) {
      this.this$0 = fragment;
      this.val$device = device;
   }

   public void run() {
      try {
         String format = this.this$0.getString(R.string.device_not_found_want_to_unpair_by_any_mean);
         Object[] args = new Object[1];
         String name;
         // A blank device name is formatted as "".
         if (TextUtils.isEmpty(this.val$device.getName())) {
            name = "";
         } else {
            name = this.val$device.getName();
         }

         args[0] = name;
         String message = String.format(format, args);
         // Acts only while a lamp status fetch is pending. Resetting the flag ensures the prompt
         // is shown once per fetch.
         if (this.this$0.isLampStatusFetching) {
            this.this$0.isLampStatusFetching = false;
            // The activity must be a HomeActivity, because of the cast below.
            if (this.this$0.getActivity() != null) {
               ((HomeActivity)this.this$0.getActivity()).hideProgressDialog();
               (new AlertDialog.Builder(this.this$0.getActivity())).setCancelable(false).setMessage(message).setNegativeButton(this.this$0.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                     dialog.dismiss();
                  }
               }).setPositiveButton(this.this$0.getString(R.string.ok), new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                     // OK opens a second confirmation. Only its positive button actually unpairs
                     // the device.
                     dialog.dismiss();
                     Activity activity = LightsFragment$11.this.this$0.getActivity();
                     String title = "Device not found";
                     String messageFormat = LightsFragment$11.this.this$0.getString(R.string.are_you_sure_you_want_to_delete_the_device);
                     String positiveText = LightsFragment$11.this.this$0.getString(R.string.ok);
                     String negativeText = LightsFragment$11.this.this$0.getString(R.string.cancel);
                     android.view.View.OnClickListener onPositive = new android.view.View.OnClickListener() {
                        public void onClick(View view) {
                           LightsFragment$11.this.this$0.doLampUnpairing(LightsFragment$11.this.val$device);
                        }
                     };
                     android.view.View.OnClickListener onNegative = new android.view.View.OnClickListener() {
                        public void onClick(View view) {
                        }
                     };
                     String deviceName;
                     if (TextUtils.isEmpty(LightsFragment$11.this.val$device.getName())) {
                        deviceName = "";
                     } else {
                        deviceName = LightsFragment$11.this.val$device.getName();
                     }

                     Object[] formatArgs = new Object[]{deviceName};
                     DialogUtils.showDefaultAlert(activity, title, String.format(messageFormat, formatArgs), positiveText, negativeText, onPositive, onNegative, false);
                  }
               }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                  // Runs after either button, since both dismiss, so the state fetch is always
                  // stopped once the user answers.
                  public void onDismiss(DialogInterface dialog) {
                     if (LightsFragment$11.this.this$0.mRecoveryModule != null) {
                        LightsFragment$11.this.this$0.mRecoveryModule.stopFetchState();
                     }

                  }
               }).show();
            }
         }
      } catch (Exception e) {
         // Any failure while building or showing the dialogs is only printed.
         e.printStackTrace();
      }

   }
}
