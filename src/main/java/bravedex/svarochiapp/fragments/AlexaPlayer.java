package bravedex.svarochiapp.fragments;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.willblaschko.android.alexa.audioplayer.AlexaAudioPlayer;
import com.willblaschko.android.alexa.interfaces.AvsItem;
import com.willblaschko.android.alexa.interfaces.audioplayer.AvsPlayAudioItem;
import com.willblaschko.android.alexa.interfaces.audioplayer.AvsPlayContentItem;
import com.willblaschko.android.alexa.interfaces.audioplayer.AvsPlayRemoteItem;
import com.willblaschko.android.alexa.interfaces.errors.AvsResponseException;
import com.willblaschko.android.alexa.interfaces.playbackcontrol.AvsMediaNextCommandItem;
import com.willblaschko.android.alexa.interfaces.playbackcontrol.AvsMediaPauseCommandItem;
import com.willblaschko.android.alexa.interfaces.playbackcontrol.AvsMediaPlayCommandItem;
import com.willblaschko.android.alexa.interfaces.playbackcontrol.AvsMediaPreviousCommandItem;
import com.willblaschko.android.alexa.interfaces.playbackcontrol.AvsReplaceAllItem;
import com.willblaschko.android.alexa.interfaces.playbackcontrol.AvsReplaceEnqueuedItem;
import com.willblaschko.android.alexa.interfaces.playbackcontrol.AvsStopItem;
import com.willblaschko.android.alexa.interfaces.speaker.AvsAdjustVolumeItem;
import com.willblaschko.android.alexa.interfaces.speaker.AvsSetMuteItem;
import com.willblaschko.android.alexa.interfaces.speaker.AvsSetVolumeItem;
import com.willblaschko.android.alexa.interfaces.speechrecognizer.AvsExpectSpeechItem;
import com.willblaschko.android.alexa.interfaces.speechrecognizer.AvsStopCaptureItem;
import com.willblaschko.android.alexa.interfaces.speechsynthesizer.AvsSpeakItem;

/**
 * A {@link DialogFragment} that plays the {@link AvsItem} responses from Alexa through an
 * {@link AlexaAudioPlayer} and reports the state of the current request to subclasses.
 */
public abstract class AlexaPlayer extends DialogFragment {

    protected AlexaRequestState requestState;
    public boolean canPlay = true;
    private static final String TAG = "AlexaPlayer";
    /**
     * Reference to our {@link AlexaAudioPlayer} for playing all of the {@link AvsItem} responses from Alexa
     */
    private AlexaAudioPlayer audioPlayer;

    /**
     * Our callbacks for the {@link AlexaAudioPlayer} to notify when our items have started/stopped/etc.
     */
    private PlayerCallback alexaAudioPlayerCallback = new PlayerCallback();
    /**
     * Handle the playing, stopping, etc of the current item based on the commands we get from Alexa
     *
     * @param item a current {@link AvsItem} that we can handle
     */
    public void dispatchResponse(AvsItem item) {
        // canPlay is cleared in onDestroyView, so responses that arrive after the view is gone are
        // ignored.
        if(!canPlay)
            return;

        Log.i(TAG, "Item type " + item.getClass().getName());

        //handle the item depending on what type of response we got.
        if (item instanceof AvsPlayRemoteItem) {
            //Play a song
            if(!audioPlayer.isPlaying()){
                // While something is already playing, a new play item is dropped rather than
                // queued.
                audioPlayer.playItem((AvsPlayRemoteItem) item);
            }
        } else if (item instanceof AvsPlayContentItem) {
            //Play a song
            if(!audioPlayer.isPlaying()){
                audioPlayer.playItem((AvsPlayContentItem) item);
            }
        } else if (item instanceof AvsSpeakItem) {
            //Play a speech

            if(!audioPlayer.isPlaying()){
                audioPlayer.playItem((AvsSpeakItem) item);
            }
            // ANSWERING is set even if the speech was dropped. It keeps the state from becoming
            // COMPLETED below, so the dialog stays open until itemComplete.
            setState(AlexaRequestState.ANSWERING);
        } else if (item instanceof AvsStopItem) {
            //Stop
            audioPlayer.stop();

        } else if (item instanceof AvsReplaceAllItem) {
            //Replace all
            audioPlayer.stop();

        } else if (item instanceof AvsReplaceEnqueuedItem) {
            //Replace enqueued
        } else if (item instanceof AvsExpectSpeechItem) {

            // Expecting further speech stops current playback. No new recording is started here.
            audioPlayer.stop();

        } else if (item instanceof AvsSetVolumeItem || item instanceof AvsAdjustVolumeItem || item instanceof AvsSetMuteItem) {
        } else if (item instanceof AvsMediaPlayCommandItem) {
        } else if (item instanceof AvsMediaPauseCommandItem) {
        } else if (item instanceof AvsMediaNextCommandItem) {
        } else if (item instanceof AvsMediaPreviousCommandItem) {
        } else if (item instanceof AvsResponseException) {
            setState(AlexaRequestState.ERROR);
        } else if (item instanceof AvsStopCaptureItem) {
            setState(AlexaRequestState.ERROR);
        } else if (item instanceof AvsStopItem) {
            setState(AlexaRequestState.ERROR);
        }

        // Needs a non-null activity. Posting to the UI thread keeps onStateChanged, which touches
        // views, off the calling thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any state except ERROR or ANSWERING, including null and LISTENING, becomes
                // COMPLETED. So non-speech items close the dialog at once.
                if(requestState!=AlexaRequestState.ERROR && requestState!=AlexaRequestState.ANSWERING){
                    requestState = AlexaRequestState.COMPLETED;
                }
                onStateChanged(requestState);
            }
        });


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The player comes from getInstance, and this callback is registered on it. onDestroyView
        // removes the callback again.
        audioPlayer = AlexaAudioPlayer.getInstance(context);
        //add our callbacks to our player so we know when items complete
        audioPlayer.addCallback(alexaAudioPlayerCallback);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG,"onDestroyView");
        canPlay = false;
        if(audioPlayer!=null){
            try{
                // The flag is cleared before removal so that callbacks already in flight return
                // early instead of touching a detached fragment.
                alexaAudioPlayerCallback.canPlay=false;
                audioPlayer.removeCallback(alexaAudioPlayerCallback);
                audioPlayer.stop();
                // The player is released after stop. Later use in this fragment depends on
                // onAttach fetching it again.
                audioPlayer.release();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public void setState(AlexaRequestState state){
        requestState = state;
    }

    public abstract void onStateChanged(AlexaRequestState state);

    /**
     * Listens to the {@link AlexaAudioPlayer} and marks the request as completed once a played item finishes.
     */
    class PlayerCallback implements AlexaAudioPlayer.Callback {
        /**
         * Cleared in onDestroyView. When false, item completion is ignored.
         */
        public boolean canPlay= true;
        private boolean almostDoneFired = false;

        private boolean playbackStartedFired = false;

        @Override
        public void playerPrepared(AvsItem pendingItem) {

        }

        @Override
        public void itemComplete(AvsItem completedItem) {

            if(!canPlay){
                return;
            }
            // Reset per item, so the start and 80% markers fire again for the next item.
            almostDoneFired = false;
            playbackStartedFired = false;

            // Music items (AvsPlayContentItem) and null do not end the request. Only other items,
            // such as speech, mark it COMPLETED.
            if (!(completedItem instanceof AvsPlayContentItem) && completedItem != null) {
                //if we're not playing a music item, let the user know we've finished speaking
                setState(AlexaRequestState.COMPLETED);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onStateChanged(requestState);
                    }
                });
            }
        }

        @Override
        public void playerProgress(AvsItem currentItem, long offset, float percent) {
            if (!(currentItem instanceof AvsPlayContentItem) && currentItem != null) {
                //it is some other audio item

                if (!playbackStartedFired) {
                    //if we haven't "started" this item yet
                    playbackStartedFired = true;
                }
                // Fires at most once per item, the first time progress passes 80% (for example at
                // 0.81).
                if (!almostDoneFired && percent > .80f) {
                    //we've played 80% of our item
                    almostDoneFired = true;
                    if (currentItem instanceof AvsPlayAudioItem) {
                    }
                }
            }
        }

        @Override
        public void dataError(AvsItem source, Exception error) {
            error.printStackTrace();
        }

        @Override
        public boolean playerError(AvsItem source, int what, int extra) {
            return false;
        }
    }


    public enum AlexaRequestState {
        LISTENING, PROCESSING, ERROR, ANSWERING, COMPLETED
    }
}
