/*
 * Starts the camera or a file picker, then turns the result into a local File and hands it to a
 * Callback, resizing and rotating images on the way. The launch methods (image, video, file,
 * imageVideofile) store width, height, scalingLogic, requestedMimeType and callback on the
 * instance. onActivityResult reads those fields later on a worker thread, so each launch must be
 * made on the same instance that later receives the forwarded result. photoFile is static and is
 * shared by every instance. Other helpers copy local media into save folders, enqueue downloads,
 * share a remote image through Glide, and show a progress dialog while work runs.
 */
package bravedex.svarochiapp.utils.mediahelper;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class MediaHelper {

    private static final String TAG = "MediaHelper";

    /**
     * Set by each launch method and overwritten by guessFile. saveFile reports whatever value it
     * holds when its copy finishes as the fileType.
     */
    private String requestedMimeType;

    /**
     * Fragment constructors also fill this from fragment.getActivity(). Launches and results
     * therefore go through the activity whenever that call returned non-null, and the fragment
     * branches run only when it returned null.
     */
    private Activity activity;
    private Fragment fragment;

    /**
     * Static, so a second MediaHelper launching the camera replaces the file the first one is
     * waiting for. image and video reset it to null before creating a new file.
     */
    public static File photoFile;
    public static final String MIME_TYPE_IMAGE = "image/*";
    public static final String MIME_TYPE_VIDEO = "video/*";
    public static final String MIME_TYPE_AUDIO = "audio/*";
    public static final String MIME_TYPE_TEXT = "text/*";
    public static final String MIME_TYPE_APP = "application/*";
    public static final String MIME_TYPE_IMAGE_VIDEO = "image/* video/*";
    public static final String MIME_TYPE_STREAM = "application/octet-stream";
    /**
     * Not final: createFile and downloadImageVideoFromUrl build their paths from it at call time,
     * so reassigning it moves every later file.
     */
    public static String DIRECTORY_NAME = "Svarochi";
    /**
     * Created lazily and set back to null on hide. It is only read or written inside runOnUiThread
     * bodies.
     */
    protected ProgressDialog progressDialog;

    /**
     * Suffixes keep their leading dot because File.createTempFile appends them verbatim after the
     * generated name.
     */
    public class DefaultExtensions {

        public static final String IMAGE = ".jpeg";
        public static final String AUDIO = ".mp3";
        public static final String VIDEO = ".mp4";
        public static final String PDF = ".pdf";
        public static final String OTHER = ".other";
    }

    /**
     * Caps for the shorter side of a resized image: height caps landscape images, and width caps
     * portrait and square ones.
     */
    private int width;
    private int height;
    /**
     * FileProvider authority used by image and video; the single-argument constructors leave it
     * unset.
     */
    public String provider;
    /**
     * image() does not assign this, so a camera result is scaled with whatever logic an earlier
     * file or cameraImage call stored, or null if none did.
     */
    public ScalingUtilities.ScalingLogic scalingLogic;

    /**
     * Codes passed to startActivityForResult and matched in onActivityResult; the host must
     * forward its own onActivityResult here, and these values must not clash with its other
     * request codes.
     */
    public static final int REQUEST_IMAGE_CAMERA = 1001;
    public static final int REQUEST_VIDEO_CAMERA = 1002;
    public static final int REQUEST_FILE = 1000;

    /**
     * Defaults used by image(Callback) and file(String, Callback): at most 800 on a landscape
     * image's height and 600 on a portrait image's width.
     */
    public static final int FEED_IMAGE_WIDTH = 600;
    public static final int FEED_IMAGE_HEIGHT = 800;
    public static final int PROFILE_IMAGE_HW = 300;

    /**
     * Only the most recent launch's callback is kept, so one instance serves one pending request
     * at a time.
     */
    private Callback callback;

    /**
     * onResult must be implemented; onError defaults to doing nothing. fileType is "Images",
     * "Videos", a resolved MIME type or requestedMimeType, depending on which path produced the
     * file.
     */
    public abstract static class Callback {
        public abstract void onResult(File file, String fileType);

        public void onError(Exception e) {
        }
    }

    public MediaHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Also writes the static FileUtils.AUTHORITY, which affects every later FileUtils user; the
     * Fragment variant does not set it.
     */
    public MediaHelper(Activity activity, String authority) {
        this.activity = activity;
        this.provider = authority;
        FileUtils.AUTHORITY = authority;
    }

    /**
     * getActivity() is null for a fragment not yet attached, leaving only the fragment to launch
     * from.
     */
    public MediaHelper(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    public MediaHelper(Fragment fragment, String authority) {
        this.fragment = fragment;
        this.provider = authority;
        this.activity = fragment.getActivity();
    }

    public void image(Callback callback) {
        image(FEED_IMAGE_WIDTH, FEED_IMAGE_HEIGHT, callback);
    }

    /**
     * Steps run in order: the fields are stored, the target file is created, a content URI is
     * built, then the camera is started. An IOException from createFile reaches callback.onError
     * and no camera is launched.
     */
    public void image(int width, int height, Callback callback) {
        this.callback = callback;
        this.width = width;
        this.height = height;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Cleared first, so a failed createFile leaves null and onActivityResult's photoFile !=
        // null check skips the result.
        photoFile = null;
        try {
            requestedMimeType = MIME_TYPE_IMAGE;
            photoFile = createFile(MIME_TYPE_IMAGE, DefaultExtensions.IMAGE);


            // The camera runs in another app, so it gets a FileProvider content URI instead of a
            // file path. EXTRA_OUTPUT makes it write the full-size capture into photoFile.
            Uri future = FileProvider.getUriForFile(getContext(), provider, photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, future);

            if (activity != null)
                activity.startActivityForResult(intent, REQUEST_IMAGE_CAMERA);
            else if (fragment != null)
                fragment.startActivityForResult(intent, REQUEST_IMAGE_CAMERA);


        } catch (IOException e) {
            if (callback != null)
                callback.onError(e);

            e.printStackTrace();
        }
    }

    /**
     * Same flow as image, but width and height are untouched and the recorded video is never
     * resized.
     */
    public void video(final Callback callback) {
        this.callback = callback;
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        photoFile = null;
        try {
            requestedMimeType = MIME_TYPE_VIDEO;
            photoFile = createFile(MIME_TYPE_VIDEO, DefaultExtensions.VIDEO);
            Uri future = FileProvider.getUriForFile(getContext(), provider, photoFile);
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, future);
            // A value of 0 for EXTRA_VIDEO_QUALITY requests the platform's low-quality setting.
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

            if (activity != null)
                activity.startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAMERA);
            else if (fragment != null)
                fragment.startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAMERA);

        } catch (IOException e) {
            if (callback != null)
                callback.onError(e);

            e.printStackTrace();
        }
    }

    /**
     * Runs synchronously on the caller's thread: it stores the caps and logic, then returns the
     * resized and rotated file, or null on any failure.
     */
    public File cameraImage(final int width, final int height, final ScalingUtilities.ScalingLogic scalingLogic, File file) {
        this.width = width;
        this.height = height;
        this.scalingLogic = scalingLogic;
        return getResizeImageFileWithRotationIfNeeded(file, true);
    }

    /*Upload Image,Vides form storage*/
    public void file(String requestedMimeType, final Callback callback) {
        file(FEED_IMAGE_WIDTH, FEED_IMAGE_HEIGHT, requestedMimeType, ScalingUtilities.ScalingLogic.CROP, callback);
    }

    public void file(int width, int height, final String requestedMimeType, final Callback callback) {
        file(width, height, requestedMimeType, ScalingUtilities.ScalingLogic.CROP, callback);
    }

    /**
     * For devices matched by isModelManufacturerBrandIssue, ACTION_PICK is used; all others get
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE, so only entries that can be opened as a stream
     * are offered. Both are wrapped in a chooser, and the result arrives as REQUEST_FILE.
     */
    public void file(int width, int height, final String requestedMimeType, ScalingUtilities.ScalingLogic scalingLogic, final Callback callback) {
        this.width = width;
        this.height = height;
        this.requestedMimeType = requestedMimeType;
        this.scalingLogic = scalingLogic;
        this.callback = callback;


        Intent intent = null;
        if (isModelManufacturerBrandIssue()) {
            intent = new Intent(Intent.ACTION_PICK);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }

        intent.setType(requestedMimeType);
        if (activity != null)
            activity.startActivityForResult(Intent.createChooser(intent, "Select App"), REQUEST_FILE);
        else if (fragment != null)
            fragment.startActivityForResult(Intent.createChooser(intent, "Select App"), REQUEST_FILE);
    }

    /*Upload Image,Vides form storage*/
    public void imageVideofile(int width, int height, final String requestedMimeType, ScalingUtilities.ScalingLogic scalingLogic, final Callback callback) {
        this.width = width;
        this.height = height;
        this.requestedMimeType = requestedMimeType;
        this.scalingLogic = scalingLogic;
        this.callback = callback;

        Intent intent = null;
        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(requestedMimeType);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{MIME_TYPE_IMAGE, MIME_TYPE_VIDEO});
        if (activity != null)
            activity.startActivityForResult(Intent.createChooser(intent, "Select App"), REQUEST_FILE);
        else if (fragment != null)
            fragment.startActivityForResult(Intent.createChooser(intent, "Select App"), REQUEST_FILE);
    }

    private Context getContext() {
        // The activity takes precedence; the fragment's context is used only when no activity is
        // held.
        return activity == null ? fragment.getContext() : activity;
    }

    private boolean isModelManufacturerBrandIssue() {
        // Case-insensitive comparison of Build.BRAND against a single brand name.
        return Build.BRAND.equalsIgnoreCase("Xiaomi");
    }

    /**
     * Matches by substring, checked in the order image, audio, video, pdf, so the subtype is
     * ignored. For example "image/png" gives ".jpeg", "application/pdf" gives ".pdf", and null
     * gives ".other". The label "Images" lowercases to contain "image" and also gives ".jpeg".
     */
    private String getExtensionFromMimeType(String mimeType) {
        if (mimeType == null)
            return DefaultExtensions.OTHER;

        if (mimeType.toLowerCase().contains(MIME_TYPE_IMAGE.replace("/*", "")))
            return DefaultExtensions.IMAGE;
        else if (mimeType.toLowerCase().contains(MIME_TYPE_AUDIO.replace("/*", "")))
            return DefaultExtensions.AUDIO;
        else if (mimeType.toLowerCase().contains(MIME_TYPE_VIDEO.replace("/*", "")))
            return DefaultExtensions.VIDEO;
        else if (mimeType.toLowerCase().contains("pdf"))
            return DefaultExtensions.PDF;
        else
            return DefaultExtensions.OTHER;
    }

    /**
     * Builds DCIM/<DIRECTORY_NAME>/<folder>/ under public external storage and creates an empty
     * file there. The folder is picked with the same substring order as getExtensionFromMimeType;
     * "video/mp4" lands in Video, while null or "application/octet-stream" lands in Others. The
     * results of mkdirs are not checked; createTempFile throws if the folder is missing.
     */
    public static File createFile(String mimeType, String extensionSuffix) throws IOException {

        File root = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), DIRECTORY_NAME);

        if (!root.exists())
            root.mkdirs();

        String folderName = "";
        if (mimeType != null && mimeType.toLowerCase().contains(MIME_TYPE_IMAGE.replace("/*", "")))
            folderName = "Images";
        else if (mimeType != null && mimeType.toLowerCase().contains(MIME_TYPE_AUDIO.replace("/*", "")))
            folderName = "Audio";
        else if (mimeType != null && mimeType.toLowerCase().contains(MIME_TYPE_VIDEO.replace("/*", "")))
            folderName = "Video";
        else if (mimeType != null && mimeType.toLowerCase().contains("pdf"))
            folderName = "Pdf";
        else
            folderName = "Others";

        File imageDir = new File(root.getAbsolutePath(), folderName);

        if (!imageDir.exists())
            imageDir.mkdirs();

        // createTempFile needs a prefix of at least three characters, which a millisecond
        // timestamp satisfies. It also appends random digits, so two calls in the same millisecond
        // still get distinct names.
        long timeStamp = System.currentTimeMillis();
        String imageFileName = "" + timeStamp;
        File file = File.createTempFile(imageFileName, extensionSuffix, imageDir);
        return file;
    }

    /**
     * The type the provider reports decides the branch. For "application/octet-stream", the
     * extension is read from the URI string and falls back to one derived from mimeType. Otherwise
     * the extension comes from mimeType alone. Both branches update requestedMimeType, which
     * saveFile later reports.
     */
    private File guessFile(Context context, String mimeType, Uri contentUri) throws IOException {
        String type = FileUtils.getMimeType(context, contentUri);
        String extension;

        if (!TextUtils.isEmpty(type) && MIME_TYPE_STREAM.equalsIgnoreCase(type)) {
            requestedMimeType = type;

            extension = FileUtils.getExtension(contentUri + "");

            if (TextUtils.isEmpty(extension) && !TextUtils.isEmpty(mimeType))
                extension = getExtensionFromMimeType(mimeType);
        } else {
            requestedMimeType = mimeType;
            extension = getExtensionFromMimeType(mimeType);
        }
        // The folder follows the resolved type, not mimeType, so an octet-stream pick goes to
        // Others even when its extension is ".jpeg".
        return createFile(type, extension);
    }

    /**
     * Work runs on a new thread, and results are posted back with runOnUiThread. Results reach the
     * callback only when an Activity is held. The progress dialog is shown before the thread
     * starts and hidden in finally for every request code, including unknown ones. Exceptions
     * thrown here are printed and passed to callback.onError on the UI thread.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Posted to the UI thread, so the dialog may appear a moment after the worker has started.
        showProgressDialog("Preparing image", "Please wait...");
        // Decoding, resizing and copying block, so they run off the calling thread; every delivery
        // back to the callback is posted with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Log.e(TAG, "onActivityResult start");
                try {
                    if (requestCode == REQUEST_IMAGE_CAMERA) {
                        // Both a successful result and a file from image() are required; a
                        // cancelled camera leaves only an empty temp file behind.
                        if (resultCode == Activity.RESULT_OK && photoFile != null) {
                            if (callback != null) {
                                // Resized with the caps stored by image() and the scaling logic
                                // last stored on this instance.
                                final File resizeImageFileWithRotationIfNeeded = getResizeImageFileWithRotationIfNeeded(photoFile, true);
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A null resize result is reported as an error here,
                                            // whereas the picked-image path below falls back to
                                            // the original file.
                                            if (resizeImageFileWithRotationIfNeeded == null)
                                                callback.onError(new IOException("Image could not be resized"));
                                            else
                                                callback.onResult(resizeImageFileWithRotationIfNeeded, "Images");
                                        }
                                    });
                                }
                            }
                        }
                    } else if (requestCode == REQUEST_VIDEO_CAMERA) {
                        if (resultCode == Activity.RESULT_OK && photoFile != null) {
                            if (callback != null) {
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The static photoFile is read when the Runnable runs,
                                            // not when it is posted.
                                            callback.onResult(photoFile, "Videos");
                                        }
                                    });
                                }
                            }
                        }
                    } else if (requestCode == REQUEST_FILE) {
                        if (resultCode == Activity.RESULT_OK && callback != null) {
                            // FileUtils resolves the picked URI to a local File. The MIME type is
                            // checked separately, in the order video, image, then anything else
                            // non-empty.
                            final File file = FileUtils.getFile(getContext(), intent.getData());
                            String type = FileUtils.getMimeType(getContext(), intent.getData());
                            if (!TextUtils.isEmpty(type) && type.toLowerCase().contains(MIME_TYPE_VIDEO.replace("/*", ""))) {
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onResult(file, "Videos");
                                        }
                                    });
                                }
                            } else if (!TextUtils.isEmpty(type) && type.toLowerCase().contains(MIME_TYPE_IMAGE.replace("/*", ""))) {
                                // An existing local file is resized in place. Otherwise the
                                // content is first copied through the resolver into a new file.
                                if (file != null && file.exists()) {

                                    final File resizeImageFileWithRotationIfNeeded = getResizeImageFileWithRotationIfNeeded(file, true);
                                    if (activity != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // If resizing fails, the caller still gets the
                                                // unmodified picked file.
                                                callback.onResult(resizeImageFileWithRotationIfNeeded == null ? file : resizeImageFileWithRotationIfNeeded, "Images");
                                            }
                                        });
                                    }
                                } else {
                                    // The label "Images" makes the extension ".jpeg" unless the
                                    // provider reports octet-stream. guessFile also overwrites
                                    // requestedMimeType, which becomes the fileType passed back.
                                    final File file1 = guessFile(getContext(), "Images", intent.getData());
                                    // saveFile returns at once and copies in an AsyncTask. The
                                    // finally below therefore hides the dialog before the copy and
                                    // resize complete.
                                    saveFile(intent.getData(), file1, new Callback() {
                                        @Override
                                        public void onError(final Exception e) {
                                            super.onError(e);
                                            e.printStackTrace();
                                            if (activity != null) {
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        callback.onError(e);
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onResult(final File file, final String fileType) {
                                            // The resize moves to a fresh thread so it does not
                                            // run on the thread where saveFile delivers its
                                            // result.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    final File resized = getResizeImageFileWithRotationIfNeeded(file, true);
                                                    if (activity != null) {
                                                        activity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                callback.onResult(resized == null ? file : resized, fileType);
                                                            }
                                                        });
                                                    }
                                                }
                                            }).start();
                                        }
                                    });
                                }
                            } else if (!TextUtils.isEmpty(type) && activity != null) {
                                // Other kinds, such as audio or pdf, are passed on as picked, as
                                // videos are.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onResult(file, type);
                                    }
                                });
                            }
                            // An empty type matches no branch above, so no callback fires; the
                            // user only sees the toast.
                            if (TextUtils.isEmpty(type) && activity != null)
                                CommonUtils.showToast(activity, "Wrong file format");
                        }
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    if (callback != null && activity != null) {
                        // Copied to a final local so the posted Runnable reports to the callback
                        // current at failure time, even if a later launch replaces the field.
                        final Callback errorCallback = callback;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                errorCallback.onError(e);
                            }
                        });
                    }
                } finally {
                    Log.e(TAG, "onActivityResult end");
                    hideProgressDialog();
                }
            }
        }).start();
    }

    /**
     * Copies the content at sourceUri into destination in 1 KB chunks on an AsyncTask, then
     * reports destination with the current requestedMimeType, or the stored exception on failure.
     */
    private void saveFile(final Uri sourceUri, final File destination, final Callback callback) {
        new AsyncTask<Void, Void, Boolean>() {
            // Holds the last error seen. A close failure in finally can set it even after the try
            // has already returned true.
            Exception exception;

            @Override
            protected Boolean doInBackground(Void... voids) {
                InputStream in = null;
                OutputStream out = null;

                try {
                    in = getContext().getContentResolver().openInputStream(sourceUri);
                    out = new FileOutputStream(destination);
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of stream; a positive count is written exactly, so a
                    // short final chunk is not padded.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    out.close();
                    out.close();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    exception = e;
                } finally {
                    // Runs on every path, so the streams are closed even when opening or copying
                    // threw.
                    if (in != null) try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        exception = e;
                    }
                    if (out != null) try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        exception = e;
                    }
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (callback != null) {
                    // requestedMimeType is read at delivery time, so a launch made during the copy
                    // changes the reported type.
                    if (aBoolean)
                        callback.onResult(destination, requestedMimeType);
                    else
                        callback.onError(exception);
                }
            }
        }
                .execute();
    }


    /**
     * Copies a local file into the Save subfolder of the Videos or Images parent dir, and any type
     * other than "Videos" (ignoring case) counts as an image. The name is the text after the last
     * slash: "/a/b/c.jpg" gives "c.jpg", and a path with no slash is used whole. Failures are only
     * printed and the caller is not told.
     */
    public static void downloadImageVideoFromPath(String imagePath, String type) {
        File source = new File(imagePath);
        String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
        File dir;
        if (type.equalsIgnoreCase("Videos")) {
            dir = FileUtils.makeSubDirectory(FileUtils.getParentDir("Videos").getPath(), "Save");
        } else {
            dir = FileUtils.makeSubDirectory(FileUtils.getParentDir("Images").getPath(), "Save");
        }
        if (!dir.exists())
            dir.mkdirs();
        File destination = new File(dir.getAbsolutePath(), fileName);
        // A file already present under that name is kept and not overwritten.
        if (!destination.exists()) {
            // Try-with-resources closes both streams whether the copy finishes or throws.
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(destination)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 without downloading when the target file already exists; otherwise it returns the
     * id DownloadManager assigns to the enqueued request.
     */
    public long downloadImageVideoFromUrl(Activity mContext, String url, String type) {
        String fileName = URLUtil.guessFileName(url, null, null);
        DownloadManager downloadManager = null;
        String path = "";
        File file = null;
        if (type.equalsIgnoreCase("Videos")) {
            path = DIRECTORY_NAME + "/Videos/Save";
            // The existence check looks in <external storage>/<path>, the folder
            // setDestinationInExternalPublicDir(path, fileName) writes into.
            file = new File(Environment.getExternalStorageDirectory() + "/" + path, fileName);
        } else {
            path = DIRECTORY_NAME + "/Images/Save";
            file = new File(Environment.getExternalStorageDirectory() + "/" + path, fileName);
        }
        long downloadReference = 0;
        if (!file.exists()) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Either Wi-Fi or mobile data may be used, but not while roaming; the notification
            // title is the app name.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(mContext.getString(R.string.app_name))
                    .setDescription(type + " Downloading...")
                    .setDestinationInExternalPublicDir(path, fileName);
            downloadReference = downloadManager.enqueue(request);
        }
        return downloadReference;
    }

    /**
     * Glide decodes the remote image for a 500 by 500 target on its own threads. The bitmap is
     * saved as PNG under Images/.Share and passed to listener.onResult with MIME_TYPE_IMAGE. An
     * existing file with the same guessed name is returned as is, without rewriting.
     */
    public void shareImageFromUrl(Context context, String url, final Callback listener) {
        final String fileName = URLUtil.guessFileName(url, null, null);
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>(500, 500) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (listener != null)
                    listener.onError(new Exception("ImageLoadFailed"));
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                File dir = FileUtils.makeSubDirectory(FileUtils.getParentDir("Images").getPath(), ".Share");
                if (!dir.exists())
                    dir.mkdirs();
                File destination = new File(dir.getAbsolutePath(), fileName);
                if (!destination.exists()) {
                    try {
                        FileOutputStream out = new FileOutputStream(destination);
                        // PNG is lossless, so the quality argument of 90 has no effect on the
                        // output.
                        resource.compress(Bitmap.CompressFormat.PNG, 90, out);
                        out.flush();
                        out.close();
                    } catch (FileNotFoundException ex) {
                        ex.printStackTrace();
                        if (listener != null)
                            listener.onError(ex);
                        return;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        // The partial file is deleted so the existence check above does not return
                        // a truncated image next time.
                        destination.delete();
                        if (listener != null)
                            listener.onError(e2);
                        return;
                    }
                }
                listener.onResult(destination, MIME_TYPE_IMAGE);
            }

        });
    }


    /**
     * The first decode reads only the bounds. The shorter side is then capped and the other side
     * scaled by the same ratio with integer division. For example, 4000x3000 with height 800
     * becomes 1066x800, and 3000x4000 with width 600 becomes 600x800. Any failure is printed and
     * returns null.
     */
    public File getResizeImageFile(File f) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), o);
            o.inJustDecodeBounds = false;

            int originalWidth = o.outWidth;
            int originalHeight = o.outHeight;

            int newWidth;
            int newHeight;

            if ((originalWidth > originalHeight)) {
                newHeight = originalHeight <= height ? originalHeight : height;
                newWidth = originalWidth * newHeight / originalHeight;
            } else {
                newWidth = originalWidth <= width ? originalWidth : width;
                newHeight = originalHeight * newWidth / originalWidth;
            }

            // An image already within the caps is decoded at full size and written out unscaled.
            if (originalWidth == newWidth && originalHeight == newHeight) {
                Bitmap originaImage = BitmapFactory.decodeFile(f.getPath(), o);
                return FileUtils.convertBitmapToFile(originaImage);
            }
            Bitmap b = ScalingUtilities.decodeResource(f.getPath(), newWidth, newHeight, scalingLogic);
            Bitmap bmpFinal = ScalingUtilities.createScaledBitmap(b, newWidth, newHeight, scalingLogic);
            // The intermediate bitmap is recycled to release its pixel memory before the final
            // bitmap is written.
            b.recycle();
            return FileUtils.convertBitmapToFile(bmpFinal);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same size calculation as getResizeImageFile, then rotates before scaling. It logs
     * start and end times, and any exception returns null.
     */
    public File getResizeImageFileWithRotationIfNeeded(File file, boolean isRotationRequired) {

        Log.e(TAG, "getResizeImageFileWithRotationIfNeeded start: " + Calendar.getInstance().getTime());

        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(file.getAbsolutePath(), o);
            o.inJustDecodeBounds = false;

            int originalWidth = o.outWidth;
            int originalHeight = o.outHeight;

            int newWidth;
            int newHeight;

            if ((originalWidth > originalHeight)) {
                newHeight = originalHeight <= height ? originalHeight : height;
                newWidth = originalWidth * newHeight / originalHeight;
            } else {
                newWidth = originalWidth <= width ? originalWidth : width;
                newHeight = originalHeight * newWidth / originalWidth;
            }

            // On the unchanged-size path, the bitmap goes through ImageUtils.setSelectedImage with
            // the path and file URI, and isRotationRequired is not checked.
            if (originalWidth == newWidth && originalHeight == newHeight) {
                Bitmap originaImage = BitmapFactory.decodeFile(file.getPath(), o);
                return FileUtils.convertBitmapToFile(ImageUtils.setSelectedImage(originaImage, activity == null ? fragment.getContext() : activity, file.getAbsolutePath(), Uri.fromFile(new File(file.getAbsolutePath()))));
            }
            Bitmap b = ScalingUtilities.decodeResource(file.getPath(), newWidth, newHeight, scalingLogic);

            Matrix matrix = new Matrix();
            if (isRotationRequired) {
                // The orientation comes from ImageUtils and is applied to the decoded bitmap.
                // createBitmap with filtering off returns the rotated copy that replaces b.
                float rotation = ImageUtils.getCameraPhotoOrientation(activity == null ? fragment.getContext() : activity, Uri.fromFile(new File(file.getAbsolutePath())), file.getAbsolutePath());
                matrix.setRotate(rotation);
                b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
                // The targets were computed from the stored dimensions, so a quarter turn swaps
                // them. For example, 4000x3000 stored with 90 degrees targets 1066x800, which
                // becomes 800x1066 after the swap.
                if (rotation % 180 != 0) {
                    int swap = newWidth;
                    newWidth = newHeight;
                    newHeight = swap;
                }
            }

            Bitmap bmpFinal = ScalingUtilities.createScaledBitmap(b, newWidth, newHeight, scalingLogic);
            b.recycle();
            return FileUtils.convertBitmapToFile(bmpFinal);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            Log.e(TAG, "getResizeImageFileWithRotationIfNeeded end: " + Calendar.getInstance().getTime());
        }
    }

    /**
     * Does nothing without an activity. It reuses any existing dialog, updating its title and
     * message, and the user cannot cancel it.
     */
    public void showProgressDialog(final String title, final String msg) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(activity);
                    }
                    progressDialog.setTitle(title);
                    progressDialog.setMessage(msg);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    if (!progressDialog.isShowing())
                        progressDialog.show();
                }
            });
        }
    }

    /**
     * Dismissed and then set to null, so the next show builds a fresh dialog for the current
     * activity.
     */
    public void hideProgressDialog() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog.cancel();
                        progressDialog = null;
                    }
                }
            });
        }
    }

}
