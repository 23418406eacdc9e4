/*
 * Runs a voice request dialog on top of the recording and playback base classes, and holds static
 * helpers for the Amazon login, the region choice, sign-out and the push-token upload. login
 * checks for an Amazon session, starts one if there is none, and stores the account e-mail on a
 * fresh login. updateFCM writes the device token under a key taken from that e-mail. Once shown,
 * the dialog starts recording at once, a 5 second timer stops the recording, and each state the
 * base classes report is shown as text until an error or completion dismisses the dialog. signOut
 * clears the endpoint, e-mail and token, so the next session goes through the region choice and
 * token upload again.
 */
package bravedex.svarochiapp.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.DeviceUtils;
import bravedex.svarochiapp.utils.FcmParser;
import bravedex.svarochiapp.utils.Log;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.User;
import com.google.firebase.database.FirebaseDatabase;
import com.willblaschko.android.alexa.callbacks.AsyncCallback;
import com.willblaschko.android.alexa.callbacks.ImplAsyncCallback;
import com.willblaschko.android.alexa.callbacks.ImplAuthorizationCallback;
import com.willblaschko.android.alexa.utility.Util;

public class AlexaFragment extends AlexaRecorder {

    private static final String TAG = "AlexaFragment";
    private ProgressBar recordingView;
    private TextView textView;

    private Handler handler = new Handler();
    /**
     * Ends the recording 5 seconds after the view is created if it is still running; the streaming
     * upload in the base class then stops because its recorder is no longer the current one.
     */
    private Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stopListening();
        }
    };

    /**
     * Runs the interactive Amazon login and turns each outcome into calls on the caller's
     * callback; it is reached from login only when no session exists.
     */
    private static void doLogin(final Context context, final AsyncCallback<Boolean, Throwable> callback) {

        // start() is reported before the login screen opens, so the caller can show progress while
        // it waits.
        callback.start();
        SvarochiApplication.getAlexaManager().logIn(new ImplAuthorizationCallback() {

            @Override
            public void onCancel() {
                // Cancel and error both call success(false) first and failure after it, so the
                // caller gets two calls for one outcome.
                callback.success(false);
                callback.failure(new Throwable("Authorization canceled"));
            }

            @Override
            public void onError(Exception e) {
                callback.success(false);
                callback.failure(new Throwable("Authorization onError:" + e.getMessage()));
            }

            @Override
            public void onLoading() {
                if (callback != null) {
                    // Loading progress is passed on only to callbacks of the ImplAsyncCallback
                    // kind; other callbacks get no loading signal.
                    if (callback instanceof ImplAsyncCallback) {
                        ((ImplAsyncCallback) callback).onLoading();
                    }
                }
            }

            @Override
            public void onSuccess() {
                // The skill's commands are read under the Amazon account's e-mail, so it is stored
                // before the caller registers for them.
                User.fetch(context, new Listener<User, AuthError>() {
                    @Override
                    public void onSuccess(User user) {
                        Preferences.getInstance(context).setAmEmail(user.getUserEmail());
                        callback.success(true);
                    }

                    @Override
                    public void onError(AuthError error) {
                        Log.e(TAG, "User.fetch-error:" + error.getMessage());
                        // The login itself worked, so a failed e-mail fetch still reports
                        // success(true); the stored e-mail keeps its old value, and if that is
                        // empty updateFCM will not upload a token.
                        callback.success(true);
                    }
                });
            }
        });

    }

    public static void login(Context context, final AsyncCallback<Boolean, Throwable> callback) {
        // Without a connection neither the logged-in check nor the login is tried.
        if(!DeviceUtils.isInternetConnected(context)){
            callback.success(false);
            callback.failure(new Throwable("No internet available"));
            return;
        }
        SvarochiApplication.getAlexaManager().checkLoggedIn(new ImplAsyncCallback<Boolean, Throwable>() {
            // A failed logged-in check is logged and reported to the caller as success(false)
            // followed by failure.
            @Override
            public void failure(Throwable error) {
                Log.e(TAG, "checkLoggedIn-failure:" + error.getMessage());
                callback.success(false);
                callback.failure(error);
            }

            @Override
            public void success(Boolean result) {
                // An existing session is reported at once with no e-mail fetch, so the stored
                // e-mail is the one saved by an earlier login.
                if (result) {
                    callback.success(result);
                } else {
                    doLogin(context, callback);
                }
            }

        });

    }

    /**
     * Stores the toolbar title in the arguments under the key "title".
     */
    public static AlexaFragment newInstance(String toolbarTitle) {
        AlexaFragment alexaFragment = new AlexaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", toolbarTitle);
        alexaFragment.setArguments(bundle);
        return alexaFragment;
    }


    /**
     * Returns true when an endpoint is already stored. Otherwise it opens the region picker and
     * returns false straight away, before the user chooses, so the caller must check again later.
     */
    public static boolean showRegionPopup(final BaseCsrActivity activity) {

        String urlEndPoint = Util.getPreferences(activity).getString("url_endpoint", "");

        if (urlEndPoint.length() > 0) {
            return true;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select region");

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_item);

        arrayAdapter.add("India");
        arrayAdapter.add("US");

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Position 0 of the adapter is "India" and position 1 is "US", so the order of the
                // add calls decides which endpoint each entry stores.
                if (which == 0) {
                    Util.getPreferences(activity).edit().putString("url_endpoint", activity.getString(R.string.alexa_api_in)).commit();

                } else {
                    Util.getPreferences(activity).edit().putString("url_endpoint", activity.getString(R.string.alexa_api_us)).commit();
                }
                // commit() writes synchronously, so reading the value back here gets the endpoint
                // just chosen, and the manager uses it from now on.
                SvarochiApplication.getAlexaManager().setUrlEndpoint(Util.getPreferences(activity).getString("url_endpoint", ""));
            }
        });

        builder.show();

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alexa, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recordingView = view.findViewById(R.id.recorder_view);
        textView = view.findViewById(R.id.txt_status);
        getDialog().setCanceledOnTouchOutside(false);
        // The timeout is posted before startListening, so the 5 seconds count from view creation.
        handler.postDelayed(timeout, 5000);
        // The ARGB colour has alpha 0x90 (144 of 255), a dim black behind the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#90000000")));
        startListening();
    }

    @Override
    public void onAmplitudeChanged(float amplitude) {

    }

    @Override
    public void onDestroyView() {
        // Cancels the pending timeout so stopListening is not run after the view is gone.
        handler.removeCallbacks(timeout);
        super.onDestroyView();
    }

    public static void signOut(Context context, AsyncCallback<Boolean, Throwable> callback) {
        try {
            // An empty endpoint makes the next showRegionPopup call ask for the region again.
            Util.getPreferences(context).edit().putString("url_endpoint", "").commit();
            SvarochiApplication.getAlexaManager().signOut(callback);
            Preferences.getInstance(context).setAmEmail("");
            Preferences.getInstance(context).setToken("");
            FcmParser.unRegister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void updateFCM(Context context, String refreshedToken) {
        String token = Preferences.getInstance(context).getToken();
        // No upload is made for a null or empty token or for one equal, ignoring case, to the
        // token already stored, so an unchanged token is written only once.
        if (refreshedToken == null || refreshedToken.length() <= 0 || token.equalsIgnoreCase(refreshedToken)) {

            Log.e(TAG, "FCM token is not going to push");

        } else {
            String amazonEmail = Preferences.getInstance(context).getAmEmail();
            // The key is everything before the first dot, so an e-mail whose first dot is in its
            // domain gives the user part plus the first domain label.
            String[] first = amazonEmail.split("\\.");

            // An empty e-mail splits to one empty string, and one made only of dots splits to
            // none; both checks send these cases to the log branch.
            if (first != null && first.length > 0 && first[0].length() > 0) {

                FirebaseDatabase.getInstance().getReference().getDatabase().getReference("/userinfo/" + first[0] + "/deviceToken").setValue(refreshedToken);
                // The token is stored only after the write is issued, so a token that could not be
                // written is tried again on the next refresh.
                Preferences.getInstance(context).setToken(refreshedToken);

            } else {
                Log.e(TAG, "Amazon email is " + Preferences.getInstance(context).getAmEmail());
            }

        }


    }

    @Override
    public void onStateChanged(AlexaRequestState state) {
        // Every state is shown by its enum name; only ERROR and COMPLETED close the dialog, and
        // ERROR also shows a toast.
        textView.setText(state.name());
        if (state == AlexaRequestState.ERROR) {
            Toast.makeText(getActivity(), "Please try again ", Toast.LENGTH_SHORT).show();
            dismiss();
        } else if (state == AlexaRequestState.COMPLETED) {
            dismiss();
        }
    }

    /**
     * inputText is passed as the fragment tag and is not used in any other way.
     */
    public void show(BaseCsrActivity history, String inputText) {
        super.show(history.getSupportFragmentManager(), inputText);
    }
}
