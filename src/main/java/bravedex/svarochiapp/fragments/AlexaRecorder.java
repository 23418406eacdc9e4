package bravedex.svarochiapp.fragments;

import android.util.Log;

import bravedex.svarochiapp.base.SvarochiApplication;

import com.willblaschko.android.alexa.callbacks.AsyncCallback;
import com.willblaschko.android.alexa.interfaces.AvsItem;
import com.willblaschko.android.alexa.interfaces.AvsResponse;
import com.willblaschko.android.alexa.interfaces.speechsynthesizer.AvsSpeakItem;
import com.willblaschko.android.alexa.requestbody.DataRequestBody;

import ee.torrevio.phon.android.speechutils.AudioRecorder;
import ee.torrevio.phon.android.speechutils.RawAudioRecorder;

import okio.BufferedSink;

/**
 * A {@link AlexaPlayer} subclass that records audio from the microphone, streams it to
 * the Alexa service and plays back the response from the service.
 */
public abstract class AlexaRecorder  extends AlexaPlayer {
    private static final String TAG = "AlexaRecorder";

    /**
     * The audio sampling rate for recording our Alexa request
     */
    private static final int AUDIO_RATE = 16000;
    /**
     * A class for recording audio
     */
    protected volatile RawAudioRecorder audioRecorder;

    /**
     * Called with the recorder's RMS dB level roughly every 25 ms while audio is streaming.
     */
    public abstract void onAmplitudeChanged(float rms);



    /**
     * Our {@link com.willblaschko.android.alexa.AlexaManager} callback for the audio request: it updates the
     * request state and hands the response coming back from the service to
     * {@link AlexaRecorder#dispatchResponse(com.willblaschko.android.alexa.interfaces.AvsItem)}.
     */
    private AsyncCallback<AvsResponse, Exception> requestCallback = new AsyncCallback<AvsResponse, Exception>() {
        // Shadows the outer TAG so that request events log under "AsyncCallback".
        private String TAG = "AsyncCallback";
        public long startTime;

        @Override
        public void start() {

            // A detached or removed fragment may have no activity, so start is skipped entirely.
            if (isDetached() || getActivity() == null) return;
            startTime = System.currentTimeMillis();
            Log.i(TAG, "Event Start");
            setState(AlexaRequestState.LISTENING);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onStateChanged(requestState);
                }
            });

        }

        @Override
        public void success(AvsResponse result) {

            if (getActivity() == null) return;
            Log.i(TAG, "Event Success");
            // A null or empty response counts as an error.
            if (result != null && result.size()>0) {
                // This will be the list of AvsItems that we can parse through (each one is a new directive from the server)

                stopListening();


                for (int i=0; i< result.size(); i++){
                    if(result.get(i)!=null && result.get(i) instanceof AvsSpeakItem){
                        Log.e(TAG,"cid -"+((AvsSpeakItem)result.get(i)).getCid());
                    }else{
                        Log.e(TAG,"noncid -"+String.valueOf(result.get(i)));
                    }
                }

                // Only the first directive is played. The rest are only logged.
                dispatchResponse(result.get(0));

            } else {
                setState(AlexaRequestState.ERROR);
                stopListening();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onStateChanged(requestState);
                    }
                });
            }

        }

        @Override
        public void failure(Exception error) {
            if (getActivity() == null) return;
            error.printStackTrace();

            Log.i(TAG, "Event Error");
            setState(AlexaRequestState.ERROR);
            // Stopping the recorder also ends the body's upload loop.
            stopListening();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onStateChanged(requestState);
                }
            });

        }

        @Override
        public void complete() {
            if (getActivity() == null) return;
            Log.i(TAG, "Event Complete");
            long endTime = System.currentTimeMillis();
            // For example, a start at 1000 ms and an end at 3500 ms logs 2500.
            long totalTime = endTime - startTime;
            Log.i(TAG, "Total request time: " + totalTime + " miliseconds");
        }
    };

    /**
     * A {@link com.willblaschko.android.alexa.requestbody.DataRequestBody} implementation that allows us to stream data as it's coming in from the recording device,
     * rather then create the recording, then upload it in its entirety.
     */
    private DataRequestBody requestBody = new DataRequestBody() {
        @Override
        public void writeTo(BufferedSink sink) {
            // This request's recorder: a later request's recorder is neither read nor released here.
            final RawAudioRecorder recorder = audioRecorder;
            try {
                //while our recorder is still the current one and still recording, keep writing to the POST stream
                while (recorder != null && recorder == audioRecorder && recorder.getState() != AudioRecorder.State.ERROR && !recorder.isPausing()) {
                    final float rmsdb = recorder.getRmsdb();
                    //let the subclass know we've got a new volume level
                    onAmplitudeChanged(rmsdb);
                    if (sink != null) {
                        sink.write(recorder.consumeRecording());
                    }

                    try {
                        // Polls every 25 ms, handing over whatever audio has accumulated since the
                        // last pass.
                        Thread.sleep(25);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                //if we got here, something with our recording input stream stopped, so close the recording stream and stop recording
                e.printStackTrace();
            }

            // Ensures this request's recorder is released however the loop ended. It is a no-op if
            // it was already released or replaced.
            synchronized (AlexaRecorder.this) {
                if (recorder == audioRecorder) {
                    stopListening();
                }
            }
        }
    };

    /**
     * Start the recording from our Mic and trigger the uploading to the Alexa service.
     */
    protected synchronized void startListening(){
        Log.e(TAG,"startListening");
        // An existing recorder is stopped and released before a fresh 16000 Hz one replaces it.
        if(audioRecorder==null)
            audioRecorder = new RawAudioRecorder(AUDIO_RATE);
        else{
            stopListening();
            audioRecorder = new RawAudioRecorder(AUDIO_RATE);
        }



        // The recorder is assigned before the request is sent, so the body's loop sees a non-null
        // recorder.
        SvarochiApplication.getAlexaManager().sendAudioRequest(requestBody, requestCallback);
        audioRecorder.start();
    }

    protected synchronized void stopListening(){
        Log.e(TAG,"stopListening");
        try{
            if(audioRecorder!=null) {
                audioRecorder.stop();
                audioRecorder.release();
                // Nulling ends the writeTo loop and makes repeated calls no-ops.
                audioRecorder = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the player shuts down in super, so the recorder is released last.
        stopListening();
    }

    @Override
    public void dispatchResponse(AvsItem item) {
        super.dispatchResponse(item);
    }
}
