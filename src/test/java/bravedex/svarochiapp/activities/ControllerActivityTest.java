package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.calterex.internal.mesh_le.MeshLightStandIn;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.AssociatedDevice_Table;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData_Table;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.ibahn_logic.Data;

/** Controlling a paired colour light from its controller: what reaches the stand-in light. */
@RunWith(RobolectricTestRunner.class)
public class ControllerActivityTest {

    /** Model 03 (firmware 3, a 1024 "plus" chip), type 03: a colour light, the app's type 2. */
    static final UUID COLOUR_LIGHT = UUID.fromString("00000000-0000-1000-8000-000049420303");

    private RoomSteps steps;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    /** A light paired earlier in the room: its rows as pairing leaves them and the light in the room's network. */
    static MeshLightStandIn pairedLight(RoomSteps steps, UUID uuid, int deviceId, int type) {
        return steps.pairedLight(uuid, deviceId, type, "Lamp");
    }

    /** In the room, the controller opened from the light's row in the lights list. */
    static ControllerActivity openController(RoomSteps steps) throws Exception {
        HomeActivity home = steps.enterRoom();
        RecyclerView lights = home.findViewById(R.id.rvLights);
        assertTrue(RoomSteps.await(() -> lights.getAdapter() != null && lights.getAdapter().getItemCount() == 1, 8000));
        lights.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSettings).performClick();
        Intent control = shadowOf(home).getNextStartedActivity();
        ControllerActivity controller = Robolectric.buildActivity(ControllerActivity.class, control).setup().get();
        // The state fetch ends with the light's answer.
        assertTrue(RoomSteps.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 4000));
        return controller;
    }

    /** A drag of the slider to the value, as the user's finger ends it. */
    static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
    }

    /** The hue's colour picked in the controller's palette. */
    private static void pickFromPalette(ControllerActivity controller, int progress) throws InterruptedException {
        controller.findViewById(R.id.flColorPalate).performClick();
        Dialog palette = ShadowDialog.getLatestDialog();
        SeekBar hue = palette.findViewById(R.id.hueBar);
        hue.setProgress(progress);
        shadowOf(hue).getOnSeekBarChangeListener().onProgressChanged(hue, progress, true);
        palette.findViewById(R.id.pickButton).performClick();
        // The pick is sent by a thread of its own, and the palette's closing, which the next idle
        // runs, stops it: as on a phone, that thread gets its moment first.
        Thread.sleep(200);
    }

    @Test
    public void powerIntensityColourAndAnEffectReachTheLight() throws Exception {
        MeshLightStandIn lamp = pairedLight(steps, COLOUR_LIGHT, 0x8001, 2);
        ControllerActivity controller = openController(steps);

        controller.findViewById(R.id.cbOnOff).performClick();
        assertTrue(RoomSteps.await(lamp::isPowerOn, 3000));

        // The slider's 0-255 goes out on 25-255: 128 is sent as 140.
        drag(controller.findViewById(R.id.seekbarIntensity), 128);
        assertTrue(RoomSteps.await(() -> lamp.getIntensity() == 140, 3000));

        // Magenta from the palette: a plus chip's blue is scaled to 0-75, then the channels share 255.
        pickFromPalette(controller, 300);
        assertTrue(RoomSteps.await(() -> lamp.getColour()[0] != 0, 3000));
        assertArrayEquals(new int[] {197, 0, 57, 0}, lamp.getColour());
        assertEquals(128, lamp.getIntensity());
        CustomSceneDeviceData kept = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES).from(CustomSceneDeviceData.class)
                .where(CustomSceneDeviceData_Table.deviceId.eq(0x8001)).querySingle();
        assertEquals(255, kept.getRed());
        assertEquals(75, kept.getBlue());

        Thread.sleep(250);
        controller.findViewById(R.id.llEffectParty1024).performClick();
        assertTrue(RoomSteps.await(() -> lamp.getEffect() == 1, 3000));

        controller.findViewById(R.id.ivSettings).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(rename.getWindow().getDecorView()).setText("Reading lamp");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Reading lamp", SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class)
                .where(AssociatedDevice_Table.deviceId.eq(0x8001)).querySingle().getName());
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The photo is prepared off the main thread; once the picker shows it, a finger touches its centre. */
    private static AlertDialog touchPhotoCentre() throws InterruptedException {
        assertTrue(RoomSteps.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 4000));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View photo = picker.findViewById(R.id.cpView);
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, photo.getWidth() / 2f, photo.getHeight() / 2f, 0));
        return picker;
    }

    @Test
    public void aColourTouchedOnAGalleryPhotoReachesTheLight() throws Exception {
        MeshLightStandIn lamp = pairedLight(steps, COLOUR_LIGHT, 0x8001, 2);
        ControllerActivity controller = openController(steps);
        shadowOf(controller.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        controller.findViewById(R.id.flGallery).performClick();
        UiSteps.answerGallery(controller);

        AlertDialog picker = touchPhotoCentre();
        // The photo's orange, rgb(250, 120, 40), with a plus chip's blue scaled before the channels share 255.
        assertTrue(RoomSteps.await(() -> lamp.getColour()[0] != 0, 3000));
        assertArrayEquals(new int[] {167, 80, 7, 0}, lamp.getColour());

        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery slot shows the picked colour, as near the photo's as its re-saving as JPEG leaves it.
        int shown = ((ColorDrawable) controller.findViewById(R.id.llGalleryColor).getBackground()).getColor();
        assertEquals(250, Color.red(shown), 2);
        assertEquals(120, Color.green(shown), 2);
    }

    @Test
    public void aCameraPhotosColourReachesTheLight() throws Exception {
        MeshLightStandIn lamp = pairedLight(steps, COLOUR_LIGHT, 0x8001, 2);
        ControllerActivity controller = openController(steps);
        shadowOf(controller.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // One external storage, as on a phone: Robolectric keeps the public folders apart from it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        controller.findViewById(R.id.flCamera).performClick();

        // The camera writes its photo, a plain green, where the app asked, and answers OK.
        ShadowActivity.IntentForResult asked = shadowOf(controller).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(0, 200, 0));
        Uri target = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(),
                target.getPath().replaceFirst("^/external_files/", "")))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(controller).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());

        touchPhotoCentre();
        assertTrue(RoomSteps.await(() -> lamp.getColour()[1] != 0, 3000));
        assertArrayEquals(new int[] {0, 255, 0, 0}, lamp.getColour());
    }

    @Test
    public void anUpDownLightsChannelsAreSwitchedApart() throws Exception {
        MeshLightStandIn lamp = pairedLight(steps, UUID.fromString("00000000-0000-1000-8000-000049420305"), 0x8003, 4);
        ControllerActivity controller = openController(steps);

        controller.findViewById(R.id.cbOnOffDownChannel).performClick();
        assertTrue(RoomSteps.await(() -> lamp.count("IBP1D") == 5, 3000));
        assertTrue(lamp.isPowerOn(1));
        assertFalse(lamp.isPowerOn(0));
    }

    @Test
    public void aGroupsControllerReachesEveryLightInTheGroup() throws Exception {
        MeshLightStandIn desk = pairedLight(steps, COLOUR_LIGHT, 0x8001, 2);
        MeshLightStandIn shelf = pairedLight(steps, COLOUR_LIGHT, 0x8002, 2);
        CustomGroup group = new CustomGroup();
        group.setGroupId(0x4001);
        group.setGroupIndex(0);
        group.setGroupName("Both");
        group.setPlaceId(steps.room.getPlaceId());
        group.save();
        for (MeshLightStandIn lamp : new MeshLightStandIn[] {desk, shelf}) {
            GroupMap map = new GroupMap();
            map.setGroupId(0x4001);
            map.setGroupName("Both");
            map.setDeviceId(lamp.getDeviceId());
            map.save();
            lamp.inGroup(255, 0, 0x4001);
        }
        HomeActivity home = steps.enterRoom();
        home.findViewById(R.id.rbGroups).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) home.findViewById(R.id.rvGroups)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ivSettings).performClick();
        ControllerActivity controller = Robolectric.buildActivity(ControllerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        drag(controller.findViewById(R.id.seekbarIntensity), 128);
        assertTrue(RoomSteps.await(() -> desk.getIntensity() == 140 && shelf.getIntensity() == 140, 3000));
    }

    @Test
    public void aPlusWarmCoolLightKeepsTheTuning() throws Exception {
        MeshLightStandIn warmCool = pairedLight(steps, UUID.fromString("00000000-0000-1000-8000-000049420302"), 0x8001, 1);
        drag(openController(steps).findViewById(R.id.seekbarTunnable), 180);
        assertTrue(RoomSteps.await(() -> warmCool.getTuning() == 180, 3000));
    }

    /** Model 02: firmware 2, a 1010 chip of the normal category, whose controller shows the white presets. */
    private MeshLightStandIn olderColourLight() {
        MeshLightStandIn lamp = pairedLight(steps, UUID.fromString("00000000-0000-1000-8000-000049420203"), 0x8001, 2);
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class)
                .where(AssociatedDevice_Table.deviceId.eq(0x8001)).querySingle();
        device.setChipModelType("1010");
        device.setChipModelCategory("normal");
        device.update();
        return lamp;
    }

    @Test
    public void anOlderColourLightTakesWhitePresetsAndRefusesThePlusEffects() throws Exception {
        MeshLightStandIn lamp = olderColourLight();
        ControllerActivity controller = openController(steps);
        assertEquals(View.GONE, controller.findViewById(R.id.flCamera).getVisibility());
        assertEquals(View.VISIBLE, controller.findViewById(R.id.llTunnableRGB).getVisibility());

        controller.findViewById(R.id.rbNeutral).performClick();
        assertTrue(RoomSteps.await(() -> lamp.getColour()[3] == 255, 3000));

        // Rainbow is kept from such a light: the choice is refused with the upgrade message.
        controller.findViewById(R.id.llEffectRainbow).performClick();
        assertEquals(controller.getString(R.string.please_upgrade_your_lights_to_use_this_feature), ShadowToast.getTextOfLatestToast());
        assertEquals(0, lamp.getEffect());
    }

    /** Cool, then a hue from the palette: the hue replaces Cool on the light; Cool tapped again is sent again. */
    @Test
    public void aHuePickedAfterAWhitePresetReachesTheLight() throws Exception {
        MeshLightStandIn lamp = olderColourLight();
        ControllerActivity controller = openController(steps);
        controller.findViewById(R.id.rbCool).performClick();
        assertTrue(RoomSteps.await(() -> lamp.getColour()[2] != 0, 3000));
        int[] cool = lamp.getColour();

        pickFromPalette(controller, 300);
        assertTrue(RoomSteps.await(() -> lamp.getColour()[0] != 0, 3000));
        // Nothing sends Cool after it.
        RoomSteps.await(() -> false, 500);
        assertEquals(0, lamp.getColour()[1]);

        Thread.sleep(250);
        controller.findViewById(R.id.rbCool).performClick();
        assertTrue(RoomSteps.await(() -> Arrays.equals(cool, lamp.getColour()), 3000));
    }

    @Test
    public void colourIsSharedOutOfFullScaleWithTheIntensityLast() {
        // 100, 50, 0 share 255 as 170, 85, 0; the white slot stays 0 and the intensity comes last.
        assertArrayEquals(new byte[] {'I', 'B', 'R', (byte) 170, 85, 0, 0, (byte) 200},
                Data.COLOR.getDataValue(200, 100, 50, 0));
        // With white, four channels share the 255.
        assertArrayEquals(new byte[] {'I', 'B', 'R', 63, 63, 63, 63, 25},
                Data.COLOR.getDataValue(25, 100, 100, 100, 100));
    }
}
