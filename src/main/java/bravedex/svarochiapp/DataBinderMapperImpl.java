/*
 * Turns an inflated root view plus a layout resource id into the binding object for that layout,
 * and also maps root tag strings back to resource ids and small binding ids to variable names.
 * getDataBinder translates the resource id through a sparse table to a dense internal number and
 * reads the view's tag. It then builds the binding class whose accepted tag string matches, and
 * hands numbers above 50 to a second dispatcher. All tables are filled once in static initializers
 * and only read afterwards, so calls share no mutable state. Only the single-view overload ever
 * builds a binding; the view-array overload returns null or throws.
 */
package bravedex.svarochiapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.databinding.ActivityAddCircadianEffectBindingImpl;
import bravedex.svarochiapp.databinding.ActivityAddCustomEffectBindingImpl;
import bravedex.svarochiapp.databinding.ActivityAddScheduleBindingImpl;
import bravedex.svarochiapp.databinding.ActivityAlreadyInvitedUsersBindingImpl;
import bravedex.svarochiapp.databinding.ActivityAlreadyRegisteredBindingImpl;
import bravedex.svarochiapp.databinding.ActivityChangePasswordBindingImpl;
import bravedex.svarochiapp.databinding.ActivityControllerBindingImpl;
import bravedex.svarochiapp.databinding.ActivityGetStartedBindingImpl;
import bravedex.svarochiapp.databinding.ActivityHardResetBindingImpl;
import bravedex.svarochiapp.databinding.ActivityHelpBindingImpl;
import bravedex.svarochiapp.databinding.ActivityHomeBindingImpl;
import bravedex.svarochiapp.databinding.ActivityInviteUserBindingImpl;
import bravedex.svarochiapp.databinding.ActivityLoginBindingImpl;
import bravedex.svarochiapp.databinding.ActivityMainBindingImpl;
import bravedex.svarochiapp.databinding.ActivityMusicLightsBindingImpl;
import bravedex.svarochiapp.databinding.ActivityMusicVisualizerBindingImpl;
import bravedex.svarochiapp.databinding.ActivityOtaLotLightsBindingImpl;
import bravedex.svarochiapp.databinding.ActivityOtpBindingImpl;
import bravedex.svarochiapp.databinding.ActivityPlacesBindingImpl;
import bravedex.svarochiapp.databinding.ActivityProjectsBindingImpl;
import bravedex.svarochiapp.databinding.ActivityRegistrationBindingImpl;
import bravedex.svarochiapp.databinding.ActivityResetPasswordBindingImpl;
import bravedex.svarochiapp.databinding.ActivitySchedulerBindingImpl;
import bravedex.svarochiapp.databinding.ActivitySetSecretCodeBindingImpl;
import bravedex.svarochiapp.databinding.ActivitySmartRemoteConfigurationBindingImpl;
import bravedex.svarochiapp.databinding.ActivitySmartRemoteControllerBindingImpl;
import bravedex.svarochiapp.databinding.ActivitySmartRemoteHomeBindingImpl;
import bravedex.svarochiapp.databinding.ActivitySplashBindingImpl;
import bravedex.svarochiapp.databinding.ActivitySwitchProfileBindingImpl;
import bravedex.svarochiapp.databinding.ActivityVerifyTokenBindingImpl;
import bravedex.svarochiapp.databinding.DialogCircadianSchedulerBindingImpl;
import bravedex.svarochiapp.databinding.DialogColorTunableIntensityPickerBindingImpl;
import bravedex.svarochiapp.databinding.DialogColorTunableIntensityPickerBindingLandImpl;
import bravedex.svarochiapp.databinding.DialogColorTunablePickerBindingImpl;
import bravedex.svarochiapp.databinding.DialogColorTunablePickerBindingLandImpl;
import bravedex.svarochiapp.databinding.DialogLightSelectionBindingImpl;
import bravedex.svarochiapp.databinding.DialogLightSelectionScheduleBindingImpl;
import bravedex.svarochiapp.databinding.DialogRoot1BindingImpl;
import bravedex.svarochiapp.databinding.DialogRoot1BindingLandImpl;
import bravedex.svarochiapp.databinding.DialogRoot2BindingImpl;
import bravedex.svarochiapp.databinding.DialogRoot2BindingLandImpl;
import bravedex.svarochiapp.databinding.FragmentGroupsBindingImpl;
import bravedex.svarochiapp.databinding.FragmentLightsBindingImpl;
import bravedex.svarochiapp.databinding.FragmentScenesBindingImpl;
import bravedex.svarochiapp.databinding.FragmentSmartRemoteGroupsBindingImpl;
import bravedex.svarochiapp.databinding.FragmentSmartRemoteLightsBindingImpl;
import bravedex.svarochiapp.databinding.FragmentSmartRemoteScenesBindingImpl;
import bravedex.svarochiapp.databinding.InflateColorPickerBindingImpl;
import bravedex.svarochiapp.databinding.InflateCustomEffectBindingImpl;
import bravedex.svarochiapp.databinding.InflateIntensitySliderBindingImpl;
import bravedex.svarochiapp.databinding.InflateProgressBarBindingImpl;
import bravedex.svarochiapp.databinding.InflateTunnableSliderBindingImpl;
import bravedex.svarochiapp.databinding.ItemCircadianCustomEffectModeBindingImpl;
import bravedex.svarochiapp.databinding.ItemCustomEffectColorBindingImpl;
import bravedex.svarochiapp.databinding.ItemGroupBindingImpl;
import bravedex.svarochiapp.databinding.ItemGroupLightSelectionBindingImpl;
import bravedex.svarochiapp.databinding.ItemInviteesBindingImpl;
import bravedex.svarochiapp.databinding.ItemLightBindingImpl;
import bravedex.svarochiapp.databinding.ItemMusicLightBindingImpl;
import bravedex.svarochiapp.databinding.ItemOtaLightsBindingImpl;
import bravedex.svarochiapp.databinding.ItemPlaceBindingImpl;
import bravedex.svarochiapp.databinding.ItemPlaceNewBindingImpl;
import bravedex.svarochiapp.databinding.ItemProjectBindingImpl;
import bravedex.svarochiapp.databinding.ItemProjectNewBindingImpl;
import bravedex.svarochiapp.databinding.ItemSceneBindingImpl;
import bravedex.svarochiapp.databinding.ItemSceneLightGroupSelectionSchedulerBindingImpl;
import bravedex.svarochiapp.databinding.ItemSceneLightSelectionBindingImpl;
import bravedex.svarochiapp.databinding.ItemSceneLightSelectionSchedulerBindingImpl;
import bravedex.svarochiapp.databinding.ItemSchedulerBindingImpl;
import bravedex.svarochiapp.databinding.ItemSharingPlaceSelectionBindingImpl;
import bravedex.svarochiapp.databinding.ItemSharingProjectSelectionBindingImpl;
import bravedex.svarochiapp.databinding.ItemSmartRemoteBindingImpl;
import bravedex.svarochiapp.databinding.ItemSmartRemoteGroupBindingImpl;
import bravedex.svarochiapp.databinding.ItemSmartRemoteLightBindingImpl;
import bravedex.svarochiapp.databinding.ItemSmartRemoteSceneBindingImpl;
import bravedex.svarochiapp.databinding.ItemSongsBindingImpl;
import bravedex.svarochiapp.databinding.ItemSwitchProfileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the layouts of this module to their binding classes. A layout is identified in three
 * ways. Its R.layout resource id is what callers pass in. A dense internal id from 1 to 73 is used
 * for switch dispatch. A tag string of the form "layout/<name>_0" is read from the root view. The
 * three tables must agree for every layout. Adding one means adding a constant, a lookup entry, a
 * switch case and each tag variant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The internal ids are dense, run from 1 to 73, and each is unique. 0 is reserved for "not
     * found" by the lookup in getDataBinder. Ids 1 to 50 are dispatched by the first switch and
     * ids 51 to 100 by internalGetViewDataBinding1. Renumbering across the 50/51 boundary
     * therefore means moving the case between the two methods as well.
     */
    private static final int LAYOUT_ACTIVITYADDCIRCADIANEFFECT = 1;
    /**
     * The names drop the underscores of the layout names, so LAYOUT_ACTIVITYADDCUSTOMEFFECT goes
     * with R.layout.activity_add_custom_effect and the tag "layout/activity_add_custom_effect_0".
     * These values are used only inside this class. getDataBinder returns a binding object, and
     * getLayoutId returns R.layout ids, so no caller ever receives one of these numbers.
     */
    private static final int LAYOUT_ACTIVITYADDCUSTOMEFFECT = 2;
    private static final int LAYOUT_ACTIVITYADDSCHEDULE = 3;
    private static final int LAYOUT_ACTIVITYALREADYINVITEDUSERS = 4;
    private static final int LAYOUT_ACTIVITYALREADYREGISTERED = 5;
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;
    private static final int LAYOUT_ACTIVITYCONTROLLER = 7;
    private static final int LAYOUT_ACTIVITYGETSTARTED = 8;
    private static final int LAYOUT_ACTIVITYHARDRESET = 9;
    private static final int LAYOUT_ACTIVITYHELP = 10;
    private static final int LAYOUT_ACTIVITYHOME = 11;
    private static final int LAYOUT_ACTIVITYINVITEUSER = 12;
    private static final int LAYOUT_ACTIVITYLOGIN = 13;
    private static final int LAYOUT_ACTIVITYMAIN = 14;
    private static final int LAYOUT_ACTIVITYMUSICLIGHTS = 15;
    private static final int LAYOUT_ACTIVITYMUSICVISUALIZER = 16;
    private static final int LAYOUT_ACTIVITYOTALOTLIGHTS = 17;
    private static final int LAYOUT_ACTIVITYOTP = 18;
    private static final int LAYOUT_ACTIVITYPLACES = 19;
    private static final int LAYOUT_ACTIVITYPROJECTS = 20;
    private static final int LAYOUT_ACTIVITYREGISTRATION = 21;
    private static final int LAYOUT_ACTIVITYRESETPASSWORD = 22;
    private static final int LAYOUT_ACTIVITYSCHEDULER = 23;
    private static final int LAYOUT_ACTIVITYSETSECRETCODE = 24;
    private static final int LAYOUT_ACTIVITYSMARTREMOTECONFIGURATION = 25;
    private static final int LAYOUT_ACTIVITYSMARTREMOTEHOME = 26;
    private static final int LAYOUT_ACTIVITYSPLASH = 27;
    private static final int LAYOUT_ACTIVITYSWITCHPROFILE = 28;
    private static final int LAYOUT_ACTIVITYVERIFYTOKEN = 29;
    /**
     * Ids 30 to 36 are the dialog layouts. Four of them (31, 32, 35 and 36) accept two tag
     * variants, a portrait and a landscape one. Each still has a single internal id, because both
     * variants are inflated from one resource id and are told apart only by the tag inside the
     * case.
     */
    private static final int LAYOUT_DIALOGCIRCADIANSCHEDULER = 30;
    private static final int LAYOUT_DIALOGCOLORTUNABLEINTENSITYPICKER = 31;
    private static final int LAYOUT_DIALOGCOLORTUNABLEPICKER = 32;
    private static final int LAYOUT_DIALOGLIGHTSELECTION = 33;
    private static final int LAYOUT_DIALOGLIGHTSELECTIONSCHEDULE = 34;
    /**
     * Ids 35 and 36 each lead to two binding classes, a plain one and a Land one. The choice
     * between them is made inside the switch case by comparing the root tag.
     */
    private static final int LAYOUT_DIALOGROOT1 = 35;
    private static final int LAYOUT_DIALOGROOT2 = 36;
    private static final int LAYOUT_FRAGMENTGROUPS = 37;
    private static final int LAYOUT_FRAGMENTLIGHTS = 38;
    private static final int LAYOUT_FRAGMENTSCENES = 39;
    private static final int LAYOUT_FRAGMENTSMARTREMOTEGROUPS = 40;
    private static final int LAYOUT_FRAGMENTSMARTREMOTELIGHTS = 41;
    private static final int LAYOUT_FRAGMENTSMARTREMOTESCENES = 42;
    private static final int LAYOUT_INFLATECOLORPICKER = 43;
    private static final int LAYOUT_INFLATECUSTOMEFFECT = 44;
    private static final int LAYOUT_INFLATEINTENSITYSLIDER = 45;
    private static final int LAYOUT_INFLATEPROGRESSBAR = 46;
    private static final int LAYOUT_INFLATETUNNABLESLIDER = 47;
    private static final int LAYOUT_ITEMCIRCADIANCUSTOMEFFECTMODE = 48;
    private static final int LAYOUT_ITEMCUSTOMEFFECTCOLOR = 49;
    /**
     * 50 is the highest id handled by the first switch. It is the last value for which (id - 1) /
     * 50 equals 0, so its case must stay in getDataBinder; moved into the second method it would
     * never run.
     */
    private static final int LAYOUT_ITEMGROUP = 50;
    /**
     * 51 is the lowest id sent to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. A case for
     * any id of 50 or below placed in that method would never run, because the method is only
     * called for ids 51 to 100.
     */
    private static final int LAYOUT_ITEMGROUPLIGHTSELECTION = 51;
    private static final int LAYOUT_ITEMINVITEES = 52;
    private static final int LAYOUT_ITEMLIGHT = 53;
    private static final int LAYOUT_ITEMMUSICLIGHT = 54;
    private static final int LAYOUT_ITEMOTALIGHTS = 55;
    private static final int LAYOUT_ITEMPLACE = 56;
    private static final int LAYOUT_ITEMPLACENEW = 57;
    private static final int LAYOUT_ITEMPROJECT = 58;
    private static final int LAYOUT_ITEMPROJECTNEW = 59;
    private static final int LAYOUT_ITEMSCENE = 60;
    private static final int LAYOUT_ITEMSCENELIGHTGROUPSELECTIONSCHEDULER = 61;
    private static final int LAYOUT_ITEMSCENELIGHTSELECTION = 62;
    private static final int LAYOUT_ITEMSCENELIGHTSELECTIONSCHEDULER = 63;
    /**
     * Ids 48 to 72 are the list item layouts. They straddle the 50/51 boundary, so item_group (50)
     * is dispatched in getDataBinder while item_group_light_selection (51) and everything after it
     * goes to the second method.
     */
    private static final int LAYOUT_ITEMSCHEDULER = 64;
    private static final int LAYOUT_ITEMSHARINGPLACESELECTION = 65;
    private static final int LAYOUT_ITEMSHARINGPROJECTSELECTION = 66;
    private static final int LAYOUT_ITEMSMARTREMOTE = 67;
    private static final int LAYOUT_ITEMSMARTREMOTEGROUP = 68;
    private static final int LAYOUT_ITEMSMARTREMOTELIGHT = 69;
    private static final int LAYOUT_ITEMSMARTREMOTESCENE = 70;
    private static final int LAYOUT_ITEMSONGS = 71;
    private static final int LAYOUT_ITEMSWITCHPROFILE = 72;
    /**
     * 73 sits after the item layouts even though its name sorts among the activities, but it keeps
     * the range dense and unique. Being above 50, its case is the last one in
     * internalGetViewDataBinding1. A new layout keeps the range dense by taking 74.
     */
    private static final int LAYOUT_ACTIVITYSMARTREMOTECONTROLLER = 73;
    /**
     * Maps the resource id R.layout.x to the dense internal id 1 to 73. Resource ids are not small
     * or contiguous, so they cannot be used directly as switch cases in the 1 to 50 and 51 to 100
     * blocks. The capacity of 73 equals the number of entries put in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);
    static {
        // Each put ties one R.layout id to one internal id. SparseIntArray.put replaces the value
        // already stored for an equal key, so two layouts sharing a resource id would leave only
        // the later mapping. SparseIntArray keeps its keys sorted internally, so the order of
        // these lines has no effect on lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_circadian_effect, LAYOUT_ACTIVITYADDCIRCADIANEFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_custom_effect, LAYOUT_ACTIVITYADDCUSTOMEFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_schedule, LAYOUT_ACTIVITYADDSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_already_invited_users, LAYOUT_ACTIVITYALREADYINVITEDUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_already_registered, LAYOUT_ACTIVITYALREADYREGISTERED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_controller, LAYOUT_ACTIVITYCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_started, LAYOUT_ACTIVITYGETSTARTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hard_reset, LAYOUT_ACTIVITYHARDRESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_user, LAYOUT_ACTIVITYINVITEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_lights, LAYOUT_ACTIVITYMUSICLIGHTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_visualizer, LAYOUT_ACTIVITYMUSICVISUALIZER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ota_lot_lights, LAYOUT_ACTIVITYOTALOTLIGHTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_places, LAYOUT_ACTIVITYPLACES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_projects, LAYOUT_ACTIVITYPROJECTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheduler, LAYOUT_ACTIVITYSCHEDULER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_secret_code, LAYOUT_ACTIVITYSETSECRETCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_remote_configuration, LAYOUT_ACTIVITYSMARTREMOTECONFIGURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_remote_home, LAYOUT_ACTIVITYSMARTREMOTEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_profile, LAYOUT_ACTIVITYSWITCHPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_token, LAYOUT_ACTIVITYVERIFYTOKEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_circadian_scheduler, LAYOUT_DIALOGCIRCADIANSCHEDULER);
        // Only one entry is needed for this layout although it has portrait and landscape
        // bindings. Both variants share the same R.layout id, and the variant is chosen later from
        // the root tag, not here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_tunable_intensity_picker, LAYOUT_DIALOGCOLORTUNABLEINTENSITYPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_tunable_picker, LAYOUT_DIALOGCOLORTUNABLEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_light_selection, LAYOUT_DIALOGLIGHTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_light_selection_schedule, LAYOUT_DIALOGLIGHTSELECTIONSCHEDULE);
        // dialog_root_1 and dialog_root_2 also have landscape variants. As with the two pickers
        // above, each gets one entry keyed by its single resource id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_root_1, LAYOUT_DIALOGROOT1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_root_2, LAYOUT_DIALOGROOT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_groups, LAYOUT_FRAGMENTGROUPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lights, LAYOUT_FRAGMENTLIGHTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenes, LAYOUT_FRAGMENTSCENES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_remote_groups, LAYOUT_FRAGMENTSMARTREMOTEGROUPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_remote_lights, LAYOUT_FRAGMENTSMARTREMOTELIGHTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_remote_scenes, LAYOUT_FRAGMENTSMARTREMOTESCENES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_color_picker, LAYOUT_INFLATECOLORPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_custom_effect, LAYOUT_INFLATECUSTOMEFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_intensity_slider, LAYOUT_INFLATEINTENSITYSLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_progress_bar, LAYOUT_INFLATEPROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_tunnable_slider, LAYOUT_INFLATETUNNABLESLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circadian_custom_effect_mode, LAYOUT_ITEMCIRCADIANCUSTOMEFFECTMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_effect_color, LAYOUT_ITEMCUSTOMEFFECTCOLOR);
        // item_group maps to 50 and item_group_light_selection on the next line maps to 51. That
        // is exactly where dispatch moves from the first switch to internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, LAYOUT_ITEMGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_light_selection, LAYOUT_ITEMGROUPLIGHTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invitees, LAYOUT_ITEMINVITEES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_light, LAYOUT_ITEMLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_light, LAYOUT_ITEMMUSICLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ota_lights, LAYOUT_ITEMOTALIGHTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place, LAYOUT_ITEMPLACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_new, LAYOUT_ITEMPLACENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project, LAYOUT_ITEMPROJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_new, LAYOUT_ITEMPROJECTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene, LAYOUT_ITEMSCENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_light_group_selection_scheduler, LAYOUT_ITEMSCENELIGHTGROUPSELECTIONSCHEDULER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_light_selection, LAYOUT_ITEMSCENELIGHTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_light_selection_scheduler, LAYOUT_ITEMSCENELIGHTSELECTIONSCHEDULER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scheduler, LAYOUT_ITEMSCHEDULER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sharing_place_selection, LAYOUT_ITEMSHARINGPLACESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sharing_project_selection, LAYOUT_ITEMSHARINGPROJECTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_remote, LAYOUT_ITEMSMARTREMOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_remote_group, LAYOUT_ITEMSMARTREMOTEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_remote_light, LAYOUT_ITEMSMARTREMOTELIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_remote_scene, LAYOUT_ITEMSMARTREMOTESCENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_songs, LAYOUT_ITEMSONGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_profile, LAYOUT_ITEMSWITCHPROFILE);
        // This is the 73rd put, matching the capacity passed when the array was created, so the
        // table is filled exactly to that capacity. The entry comes last here, as its constant
        // does, but its position in this block does not affect lookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_remote_controller, LAYOUT_ACTIVITYSMARTREMOTECONTROLLER);
    }

    /**
     * Lists the other mappers this one depends on, so that code aggregating mappers can consult
     * them as well. Only one dependency is returned: the mapper from the androidx.databinding base
     * adapters package.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance is created on every call, so two calls return lists holding different
        // mapper objects.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. Example: layoutId R.layout.item_light gives
     * internal id 53. The first switch has no case for 53, (53 - 1) / 50 = 1, and
     * internalGetViewDataBinding1 then accepts only the tag "layout/item_light_0". For a layout id
     * unknown to the table the view is never touched and null is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the table comes back from SparseIntArray.get as 0, which the
        // next test turns into a null return instead of an exception.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The test is greater than zero rather than not equal to zero. Every stored value lies
        // from 1 to 73, so both forms accept exactly the same ids.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout id is known, so views passed with unknown
            // layout ids are never inspected. The view must be non-null at this point, or getTag
            // throws NullPointerException.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is reported as a plain RuntimeException, while a wrong tag is an
                // IllegalArgumentException. A caller catching only IllegalArgumentException will
                // therefore not catch this case.
                throw new RuntimeException("view must have a tag");
            }
            // Every case below either returns a new binding or throws, so no case falls through to
            // the next. Ids 51 and up match no case here and leave the switch to reach the range
            // test.
            switch(localizedLayoutId) {
                // Tags are compared with "literal".equals(tag), so the comparison is false for any
                // tag that is not a String with exactly that text. An Integer tag or a tag with
                // different case reaches the throw below.
                case  LAYOUT_ACTIVITYADDCIRCADIANEFFECT: {
                    if ("layout/activity_add_circadian_effect_0".equals(tag)) {
                        // The binding receives the same component and view it was asked for, and a
                        // new object is built on every call. Calling getDataBinder twice on one
                        // view therefore yields two distinct bindings.
                        return new ActivityAddCircadianEffectBindingImpl(component, view);
                    }
                    // The received tag is appended through string concatenation, which calls its
                    // toString. A tag from a different layout, such as "layout/activity_home_0",
                    // therefore appears verbatim in the message.
                    throw new IllegalArgumentException("The tag for activity_add_circadian_effect is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDCUSTOMEFFECT: {
                    if ("layout/activity_add_custom_effect_0".equals(tag)) {
                        return new ActivityAddCustomEffectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_custom_effect is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDSCHEDULE: {
                    if ("layout/activity_add_schedule_0".equals(tag)) {
                        return new ActivityAddScheduleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_schedule is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALREADYINVITEDUSERS: {
                    if ("layout/activity_already_invited_users_0".equals(tag)) {
                        return new ActivityAlreadyInvitedUsersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_already_invited_users is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALREADYREGISTERED: {
                    if ("layout/activity_already_registered_0".equals(tag)) {
                        return new ActivityAlreadyRegisteredBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_already_registered is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new ActivityChangePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONTROLLER: {
                    if ("layout/activity_controller_0".equals(tag)) {
                        return new ActivityControllerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_controller is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGETSTARTED: {
                    if ("layout/activity_get_started_0".equals(tag)) {
                        return new ActivityGetStartedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_get_started is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHARDRESET: {
                    if ("layout/activity_hard_reset_0".equals(tag)) {
                        return new ActivityHardResetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hard_reset is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHELP: {
                    if ("layout/activity_help_0".equals(tag)) {
                        return new ActivityHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOME: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINVITEUSER: {
                    if ("layout/activity_invite_user_0".equals(tag)) {
                        return new ActivityInviteUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_invite_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMUSICLIGHTS: {
                    if ("layout/activity_music_lights_0".equals(tag)) {
                        return new ActivityMusicLightsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_music_lights is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMUSICVISUALIZER: {
                    if ("layout/activity_music_visualizer_0".equals(tag)) {
                        return new ActivityMusicVisualizerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_music_visualizer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOTALOTLIGHTS: {
                    if ("layout/activity_ota_lot_lights_0".equals(tag)) {
                        return new ActivityOtaLotLightsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ota_lot_lights is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOTP: {
                    if ("layout/activity_otp_0".equals(tag)) {
                        return new ActivityOtpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPLACES: {
                    if ("layout/activity_places_0".equals(tag)) {
                        return new ActivityPlacesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_places is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROJECTS: {
                    if ("layout/activity_projects_0".equals(tag)) {
                        return new ActivityProjectsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_projects is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTRATION: {
                    if ("layout/activity_registration_0".equals(tag)) {
                        return new ActivityRegistrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESETPASSWORD: {
                    if ("layout/activity_reset_password_0".equals(tag)) {
                        return new ActivityResetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCHEDULER: {
                    if ("layout/activity_scheduler_0".equals(tag)) {
                        return new ActivitySchedulerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scheduler is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETSECRETCODE: {
                    if ("layout/activity_set_secret_code_0".equals(tag)) {
                        return new ActivitySetSecretCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_secret_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSMARTREMOTECONFIGURATION: {
                    if ("layout/activity_smart_remote_configuration_0".equals(tag)) {
                        return new ActivitySmartRemoteConfigurationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_smart_remote_configuration is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSMARTREMOTEHOME: {
                    if ("layout/activity_smart_remote_home_0".equals(tag)) {
                        return new ActivitySmartRemoteHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_smart_remote_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSWITCHPROFILE: {
                    if ("layout/activity_switch_profile_0".equals(tag)) {
                        return new ActivitySwitchProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_switch_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVERIFYTOKEN: {
                    if ("layout/activity_verify_token_0".equals(tag)) {
                        return new ActivityVerifyTokenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify_token is invalid. Received: " + tag);
                }
                // Case 30 starts the dialog block. Like the other single-variant cases it accepts
                // exactly one tag.
                case  LAYOUT_DIALOGCIRCADIANSCHEDULER: {
                    if ("layout/dialog_circadian_scheduler_0".equals(tag)) {
                        return new DialogCircadianSchedulerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_circadian_scheduler is invalid. Received: " + tag);
                }
                // This case accepts two tags, with the portrait form checked first and the
                // landscape form second. The two strings differ, so a tag can match at most one
                // test, and the order does not change the result.
                case  LAYOUT_DIALOGCOLORTUNABLEINTENSITYPICKER: {
                    if ("layout/dialog_color_tunable_intensity_picker_0".equals(tag)) {
                        return new DialogColorTunableIntensityPickerBindingImpl(component, view);
                    }
                    // The landscape tag builds the separate
                    // DialogColorTunableIntensityPickerBindingLandImpl, although it shares one
                    // resource id and one internal id with the portrait layout. The caller gets
                    // whichever class fits the variant that was inflated.
                    if ("layout-land/dialog_color_tunable_intensity_picker_0".equals(tag)) {
                        return new DialogColorTunableIntensityPickerBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_color_tunable_intensity_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOLORTUNABLEPICKER: {
                    if ("layout/dialog_color_tunable_picker_0".equals(tag)) {
                        return new DialogColorTunablePickerBindingImpl(component, view);
                    }
                    // As for id 31, the landscape tag selects the Land binding class, and a tag
                    // matching neither string falls through to the throw.
                    if ("layout-land/dialog_color_tunable_picker_0".equals(tag)) {
                        return new DialogColorTunablePickerBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_color_tunable_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLIGHTSELECTION: {
                    if ("layout/dialog_light_selection_0".equals(tag)) {
                        return new DialogLightSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_light_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLIGHTSELECTIONSCHEDULE: {
                    if ("layout/dialog_light_selection_schedule_0".equals(tag)) {
                        return new DialogLightSelectionScheduleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_light_selection_schedule is invalid. Received: " + tag);
                }
                // Here the landscape tag is tested before the portrait tag, the reverse of cases
                // 31, 32 and 36. Because the two strings are distinct, the order has no effect on
                // which binding is built.
                case  LAYOUT_DIALOGROOT1: {
                    if ("layout-land/dialog_root_1_0".equals(tag)) {
                        return new DialogRoot1BindingLandImpl(component, view);
                    }
                    if ("layout/dialog_root_1_0".equals(tag)) {
                        return new DialogRoot1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_root_1 is invalid. Received: " + tag);
                }
                // Same two-variant pattern as case 31: a portrait tag builds
                // DialogRoot2BindingImpl, a landscape tag builds DialogRoot2BindingLandImpl, and
                // any other tag throws.
                case  LAYOUT_DIALOGROOT2: {
                    if ("layout/dialog_root_2_0".equals(tag)) {
                        return new DialogRoot2BindingImpl(component, view);
                    }
                    if ("layout-land/dialog_root_2_0".equals(tag)) {
                        return new DialogRoot2BindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_root_2 is invalid. Received: " + tag);
                }
                // Cases 37 to 42 are the fragment layouts, each with a single accepted portrait
                // tag.
                case  LAYOUT_FRAGMENTGROUPS: {
                    if ("layout/fragment_groups_0".equals(tag)) {
                        return new FragmentGroupsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_groups is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLIGHTS: {
                    if ("layout/fragment_lights_0".equals(tag)) {
                        return new FragmentLightsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lights is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSCENES: {
                    if ("layout/fragment_scenes_0".equals(tag)) {
                        return new FragmentScenesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scenes is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSMARTREMOTEGROUPS: {
                    if ("layout/fragment_smart_remote_groups_0".equals(tag)) {
                        return new FragmentSmartRemoteGroupsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_smart_remote_groups is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSMARTREMOTELIGHTS: {
                    if ("layout/fragment_smart_remote_lights_0".equals(tag)) {
                        return new FragmentSmartRemoteLightsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_smart_remote_lights is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSMARTREMOTESCENES: {
                    if ("layout/fragment_smart_remote_scenes_0".equals(tag)) {
                        return new FragmentSmartRemoteScenesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_smart_remote_scenes is invalid. Received: " + tag);
                }
                case  LAYOUT_INFLATECOLORPICKER: {
                    if ("layout/inflate_color_picker_0".equals(tag)) {
                        return new InflateColorPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inflate_color_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_INFLATECUSTOMEFFECT: {
                    if ("layout/inflate_custom_effect_0".equals(tag)) {
                        return new InflateCustomEffectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inflate_custom_effect is invalid. Received: " + tag);
                }
                case  LAYOUT_INFLATEINTENSITYSLIDER: {
                    if ("layout/inflate_intensity_slider_0".equals(tag)) {
                        return new InflateIntensitySliderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inflate_intensity_slider is invalid. Received: " + tag);
                }
                case  LAYOUT_INFLATEPROGRESSBAR: {
                    if ("layout/inflate_progress_bar_0".equals(tag)) {
                        return new InflateProgressBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inflate_progress_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_INFLATETUNNABLESLIDER: {
                    if ("layout/inflate_tunnable_slider_0".equals(tag)) {
                        return new InflateTunnableSliderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inflate_tunnable_slider is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCIRCADIANCUSTOMEFFECTMODE: {
                    if ("layout/item_circadian_custom_effect_mode_0".equals(tag)) {
                        return new ItemCircadianCustomEffectModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_circadian_custom_effect_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCUSTOMEFFECTCOLOR: {
                    if ("layout/item_custom_effect_color_0".equals(tag)) {
                        return new ItemCustomEffectColorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_custom_effect_color is invalid. Received: " + tag);
                }
                // Id 50 is the last case in this switch. Ids without a case here leave the switch
                // and go on to the range test below.
                case  LAYOUT_ITEMGROUP: {
                    if ("layout/item_group_0".equals(tag)) {
                        return new ItemGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
                }
            }
            // Layouts 51 and up are handled in a second block
            if ((localizedLayoutId - 1) / 50 == 1) {
                // The test above sends only internal ids 51 to 100 here. For example, 51 gives (51
                // - 1) / 50 = 1 and is forwarded, 50 gives 49 / 50 = 0 and is not, and the highest
                // id, 73, gives 72 / 50 = 1. Ids 1 to 50 never reach this test, because every one
                // of them returns or throws inside the switch above. An id of 101 or more would
                // give 2, skip this branch and fall through to the null return. So adding a layout
                // past 100 needs another block and another test.
                return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
            }
        }
        // Null is returned when the resource id is not among the 73 in the lookup table. With the
        // current ids, every id in the table has a case that either returns a binding or throws
        // before reaching this line.
        return null;
    }

    /**
     * Handles internal ids 51 to 100, but only 51 to 73 have cases. The tag has already been
     * checked for null by the caller and is passed in so it is not read a second time.
     */
    private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int internalId, Object tag) {
        // Any id without a case falls out of this switch to the null return below, so an id from
        // 74 to 100 returns null rather than throwing.
        switch(internalId) {
                // The cases here follow the same pattern as the first switch: one accepted tag, a
                // new binding on a match, and IllegalArgumentException otherwise. None of the 23
                // cases in this block has a landscape variant.
                case  LAYOUT_ITEMGROUPLIGHTSELECTION: {
                    if ("layout/item_group_light_selection_0".equals(tag)) {
                        return new ItemGroupLightSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_group_light_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINVITEES: {
                    if ("layout/item_invitees_0".equals(tag)) {
                        return new ItemInviteesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invitees is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLIGHT: {
                    if ("layout/item_light_0".equals(tag)) {
                        return new ItemLightBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_light is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMUSICLIGHT: {
                    if ("layout/item_music_light_0".equals(tag)) {
                        return new ItemMusicLightBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_music_light is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMOTALIGHTS: {
                    if ("layout/item_ota_lights_0".equals(tag)) {
                        return new ItemOtaLightsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ota_lights is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPLACE: {
                    if ("layout/item_place_0".equals(tag)) {
                        return new ItemPlaceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_place is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPLACENEW: {
                    if ("layout/item_place_new_0".equals(tag)) {
                        return new ItemPlaceNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_place_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROJECT: {
                    if ("layout/item_project_0".equals(tag)) {
                        return new ItemProjectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_project is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROJECTNEW: {
                    if ("layout/item_project_new_0".equals(tag)) {
                        return new ItemProjectNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_project_new is invalid. Received: " + tag);
                }
                // Ids 60 to 63 are the scene item layouts. Each needs its own exact tag, so a tag
                // from the selection variant is rejected by the plain scene case.
                case  LAYOUT_ITEMSCENE: {
                    if ("layout/item_scene_0".equals(tag)) {
                        return new ItemSceneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSCENELIGHTGROUPSELECTIONSCHEDULER: {
                    if ("layout/item_scene_light_group_selection_scheduler_0".equals(tag)) {
                        return new ItemSceneLightGroupSelectionSchedulerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scene_light_group_selection_scheduler is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSCENELIGHTSELECTION: {
                    if ("layout/item_scene_light_selection_0".equals(tag)) {
                        return new ItemSceneLightSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scene_light_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSCENELIGHTSELECTIONSCHEDULER: {
                    if ("layout/item_scene_light_selection_scheduler_0".equals(tag)) {
                        return new ItemSceneLightSelectionSchedulerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scene_light_selection_scheduler is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSCHEDULER: {
                    if ("layout/item_scheduler_0".equals(tag)) {
                        return new ItemSchedulerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scheduler is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSHARINGPLACESELECTION: {
                    if ("layout/item_sharing_place_selection_0".equals(tag)) {
                        return new ItemSharingPlaceSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sharing_place_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSHARINGPROJECTSELECTION: {
                    if ("layout/item_sharing_project_selection_0".equals(tag)) {
                        return new ItemSharingProjectSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sharing_project_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSMARTREMOTE: {
                    if ("layout/item_smart_remote_0".equals(tag)) {
                        return new ItemSmartRemoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_smart_remote is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSMARTREMOTEGROUP: {
                    if ("layout/item_smart_remote_group_0".equals(tag)) {
                        return new ItemSmartRemoteGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_smart_remote_group is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSMARTREMOTELIGHT: {
                    if ("layout/item_smart_remote_light_0".equals(tag)) {
                        return new ItemSmartRemoteLightBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_smart_remote_light is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSMARTREMOTESCENE: {
                    if ("layout/item_smart_remote_scene_0".equals(tag)) {
                        return new ItemSmartRemoteSceneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_smart_remote_scene is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSONGS: {
                    if ("layout/item_songs_0".equals(tag)) {
                        return new ItemSongsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_songs is invalid. Received: " + tag);
                }
                // Id 72 is the last item layout. The case after it, 73, is the only activity
                // layout handled by this method.
                case  LAYOUT_ITEMSWITCHPROFILE: {
                    if ("layout/item_switch_profile_0".equals(tag)) {
                        return new ItemSwitchProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_switch_profile is invalid. Received: " + tag);
                }
                // Id 73 reaches this method through the range test, because (73 - 1) / 50 = 1,
                // even though its layout name sorts among the activities in the imports.
                case  LAYOUT_ACTIVITYSMARTREMOTECONTROLLER: {
                    if ("layout/activity_smart_remote_controller_0".equals(tag)) {
                        return new ActivitySmartRemoteControllerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_smart_remote_controller is invalid. Received: " + tag);
                }
        }
        // The caller returns whatever this method returns without any further check, so a null
        // from here becomes the result of getDataBinder.
        return null;
    }

    /**
     * Overload that receives several views instead of one root. Only the first view's tag is
     * checked, and it must be non-null for a known layout id. No layout has a case here, so this
     * overload never builds a binding. It returns null for a null or empty array, an unknown id,
     * or a tagged first view, and throws only for an untagged first view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checking the length before indexing prevents an ArrayIndexOutOfBoundsException on
        // views[0] below.
        if(views == null || views.length == 0) {
            return null;
        }
        // This is the same translation as in the single-view method: an unknown id gives 0 and
        // skips the tag check entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is examined, and the other elements are never read. A null first
            // element makes getTag throw NullPointerException.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Throwing is the only outcome here other than null. The tag must be present, but
                // once present it is not compared with anything.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so even a known layout with a correctly tagged
        // first view yields null.
        return null;
    }

    /**
     * Reverse lookup from a root tag to the R.layout id that getDataBinder expects. Example:
     * "layout/dialog_root_2_0" and "layout-land/dialog_root_2_0" both return
     * R.layout.dialog_root_2, while a tag with no entry returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap allows a null key, so a null tag would simply miss and give 0 anyway. The
        // explicit test returns that same 0 without forcing InnerLayoutIdLookup to initialize.
        if (tag == null) {
            return 0;
        }
        // The map lives in a nested class, so it is built the first time this line runs rather
        // than when DataBinderMapperImpl itself is loaded.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The value is unboxed only when it was found. Returning tmpVal directly as int would
        // throw NullPointerException for a missing key.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Translates a small binding id to its variable name using InnerBrLookup. Ids 0 to 6 are
     * stored; for example, 2 gives "model" and 5 gives "scanDevice". Any other id, including
     * negative ones, gives null, because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No default is substituted, so the null for an unknown id is passed back to the caller
        // unchanged.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds the names for ids 0 to 6 in a nested class, so the table is created only when
     * convertBrIdToString first runs.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 7 matches the seven puts below, one for each id from 0 to 6.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
                    // Id 0 maps to "_all", the only name with a leading underscore. Ids 1 to 6
                    // hold the other names in alphabetical order.
                    sKeys.put(0, "_all");
                    sKeys.put(1, "context");
                    sKeys.put(2, "model");
                    sKeys.put(3, "place");
                    sKeys.put(4, "project");
                    sKeys.put(5, "scanDevice");
                    // 6 is the highest id stored, so convertBrIdToString returns null for 7 or
                    // anything larger.
                    sKeys.put(6, "song");
        }
    }

    /**
     * Maps each accepted root tag to its R.layout id. getLayoutId is its only reader in this
     * class, and the nested class defers building the 77 entries until that first read.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The capacity of 77 is the 73 layouts plus 4 extra landscape tags. Those belong to
         * dialog_color_tunable_intensity_picker, dialog_color_tunable_picker, dialog_root_1 and
         * dialog_root_2, and each has both a "layout/" and a "layout-land/" key mapped to the same
         * R.layout id. This map therefore goes from many tags to one id and cannot be inverted.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

        static {
                // The keys are the same strings that the switch cases compare against, so every
                // tag accepted by getDataBinder also resolves here. Renaming a tag means changing
                // both places together, or getLayoutId and getDataBinder will disagree.
                sKeys.put("layout/activity_add_circadian_effect_0", bravedex.svarochiapp.R.layout.activity_add_circadian_effect);
                sKeys.put("layout/activity_add_custom_effect_0", bravedex.svarochiapp.R.layout.activity_add_custom_effect);
                sKeys.put("layout/activity_add_schedule_0", bravedex.svarochiapp.R.layout.activity_add_schedule);
                sKeys.put("layout/activity_already_invited_users_0", bravedex.svarochiapp.R.layout.activity_already_invited_users);
                sKeys.put("layout/activity_already_registered_0", bravedex.svarochiapp.R.layout.activity_already_registered);
                sKeys.put("layout/activity_change_password_0", bravedex.svarochiapp.R.layout.activity_change_password);
                sKeys.put("layout/activity_controller_0", bravedex.svarochiapp.R.layout.activity_controller);
                sKeys.put("layout/activity_get_started_0", bravedex.svarochiapp.R.layout.activity_get_started);
                sKeys.put("layout/activity_hard_reset_0", bravedex.svarochiapp.R.layout.activity_hard_reset);
                sKeys.put("layout/activity_help_0", bravedex.svarochiapp.R.layout.activity_help);
                sKeys.put("layout/activity_home_0", bravedex.svarochiapp.R.layout.activity_home);
                sKeys.put("layout/activity_invite_user_0", bravedex.svarochiapp.R.layout.activity_invite_user);
                sKeys.put("layout/activity_login_0", bravedex.svarochiapp.R.layout.activity_login);
                sKeys.put("layout/activity_main_0", bravedex.svarochiapp.R.layout.activity_main);
                sKeys.put("layout/activity_music_lights_0", bravedex.svarochiapp.R.layout.activity_music_lights);
                sKeys.put("layout/activity_music_visualizer_0", bravedex.svarochiapp.R.layout.activity_music_visualizer);
                sKeys.put("layout/activity_ota_lot_lights_0", bravedex.svarochiapp.R.layout.activity_ota_lot_lights);
                sKeys.put("layout/activity_otp_0", bravedex.svarochiapp.R.layout.activity_otp);
                sKeys.put("layout/activity_places_0", bravedex.svarochiapp.R.layout.activity_places);
                sKeys.put("layout/activity_projects_0", bravedex.svarochiapp.R.layout.activity_projects);
                sKeys.put("layout/activity_registration_0", bravedex.svarochiapp.R.layout.activity_registration);
                sKeys.put("layout/activity_reset_password_0", bravedex.svarochiapp.R.layout.activity_reset_password);
                sKeys.put("layout/activity_scheduler_0", bravedex.svarochiapp.R.layout.activity_scheduler);
                sKeys.put("layout/activity_set_secret_code_0", bravedex.svarochiapp.R.layout.activity_set_secret_code);
                sKeys.put("layout/activity_smart_remote_configuration_0", bravedex.svarochiapp.R.layout.activity_smart_remote_configuration);
                sKeys.put("layout/activity_smart_remote_home_0", bravedex.svarochiapp.R.layout.activity_smart_remote_home);
                sKeys.put("layout/activity_splash_0", bravedex.svarochiapp.R.layout.activity_splash);
                sKeys.put("layout/activity_switch_profile_0", bravedex.svarochiapp.R.layout.activity_switch_profile);
                sKeys.put("layout/activity_verify_token_0", bravedex.svarochiapp.R.layout.activity_verify_token);
                sKeys.put("layout/dialog_circadian_scheduler_0", bravedex.svarochiapp.R.layout.dialog_circadian_scheduler);
                sKeys.put("layout/dialog_color_tunable_intensity_picker_0", bravedex.svarochiapp.R.layout.dialog_color_tunable_intensity_picker);
                // The landscape key resolves to the same id as the portrait key above. That is
                // what lets a caller pass that single id to getDataBinder, which then picks the
                // landscape binding by comparing the tag.
                sKeys.put("layout-land/dialog_color_tunable_intensity_picker_0", bravedex.svarochiapp.R.layout.dialog_color_tunable_intensity_picker);
                sKeys.put("layout/dialog_color_tunable_picker_0", bravedex.svarochiapp.R.layout.dialog_color_tunable_picker);
                sKeys.put("layout-land/dialog_color_tunable_picker_0", bravedex.svarochiapp.R.layout.dialog_color_tunable_picker);
                sKeys.put("layout/dialog_light_selection_0", bravedex.svarochiapp.R.layout.dialog_light_selection);
                sKeys.put("layout/dialog_light_selection_schedule_0", bravedex.svarochiapp.R.layout.dialog_light_selection_schedule);
                // As in the dialog_root_1 switch case, the landscape key is put first. HashMap
                // does not keep insertion order, so this ordering has no effect on lookups.
                sKeys.put("layout-land/dialog_root_1_0", bravedex.svarochiapp.R.layout.dialog_root_1);
                sKeys.put("layout/dialog_root_1_0", bravedex.svarochiapp.R.layout.dialog_root_1);
                sKeys.put("layout/dialog_root_2_0", bravedex.svarochiapp.R.layout.dialog_root_2);
                sKeys.put("layout-land/dialog_root_2_0", bravedex.svarochiapp.R.layout.dialog_root_2);
                sKeys.put("layout/fragment_groups_0", bravedex.svarochiapp.R.layout.fragment_groups);
                sKeys.put("layout/fragment_lights_0", bravedex.svarochiapp.R.layout.fragment_lights);
                sKeys.put("layout/fragment_scenes_0", bravedex.svarochiapp.R.layout.fragment_scenes);
                sKeys.put("layout/fragment_smart_remote_groups_0", bravedex.svarochiapp.R.layout.fragment_smart_remote_groups);
                sKeys.put("layout/fragment_smart_remote_lights_0", bravedex.svarochiapp.R.layout.fragment_smart_remote_lights);
                sKeys.put("layout/fragment_smart_remote_scenes_0", bravedex.svarochiapp.R.layout.fragment_smart_remote_scenes);
                sKeys.put("layout/inflate_color_picker_0", bravedex.svarochiapp.R.layout.inflate_color_picker);
                sKeys.put("layout/inflate_custom_effect_0", bravedex.svarochiapp.R.layout.inflate_custom_effect);
                sKeys.put("layout/inflate_intensity_slider_0", bravedex.svarochiapp.R.layout.inflate_intensity_slider);
                sKeys.put("layout/inflate_progress_bar_0", bravedex.svarochiapp.R.layout.inflate_progress_bar);
                sKeys.put("layout/inflate_tunnable_slider_0", bravedex.svarochiapp.R.layout.inflate_tunnable_slider);
                sKeys.put("layout/item_circadian_custom_effect_mode_0", bravedex.svarochiapp.R.layout.item_circadian_custom_effect_mode);
                sKeys.put("layout/item_custom_effect_color_0", bravedex.svarochiapp.R.layout.item_custom_effect_color);
                sKeys.put("layout/item_group_0", bravedex.svarochiapp.R.layout.item_group);
                // This entry and every later one belong to layouts whose internal ids are 51 or
                // above. The tag resolves the same way here, and the split into two dispatchers
                // matters only inside getDataBinder.
                sKeys.put("layout/item_group_light_selection_0", bravedex.svarochiapp.R.layout.item_group_light_selection);
                sKeys.put("layout/item_invitees_0", bravedex.svarochiapp.R.layout.item_invitees);
                sKeys.put("layout/item_light_0", bravedex.svarochiapp.R.layout.item_light);
                sKeys.put("layout/item_music_light_0", bravedex.svarochiapp.R.layout.item_music_light);
                sKeys.put("layout/item_ota_lights_0", bravedex.svarochiapp.R.layout.item_ota_lights);
                sKeys.put("layout/item_place_0", bravedex.svarochiapp.R.layout.item_place);
                sKeys.put("layout/item_place_new_0", bravedex.svarochiapp.R.layout.item_place_new);
                sKeys.put("layout/item_project_0", bravedex.svarochiapp.R.layout.item_project);
                sKeys.put("layout/item_project_new_0", bravedex.svarochiapp.R.layout.item_project_new);
                sKeys.put("layout/item_scene_0", bravedex.svarochiapp.R.layout.item_scene);
                sKeys.put("layout/item_scene_light_group_selection_scheduler_0", bravedex.svarochiapp.R.layout.item_scene_light_group_selection_scheduler);
                sKeys.put("layout/item_scene_light_selection_0", bravedex.svarochiapp.R.layout.item_scene_light_selection);
                sKeys.put("layout/item_scene_light_selection_scheduler_0", bravedex.svarochiapp.R.layout.item_scene_light_selection_scheduler);
                sKeys.put("layout/item_scheduler_0", bravedex.svarochiapp.R.layout.item_scheduler);
                sKeys.put("layout/item_sharing_place_selection_0", bravedex.svarochiapp.R.layout.item_sharing_place_selection);
                sKeys.put("layout/item_sharing_project_selection_0", bravedex.svarochiapp.R.layout.item_sharing_project_selection);
                sKeys.put("layout/item_smart_remote_0", bravedex.svarochiapp.R.layout.item_smart_remote);
                sKeys.put("layout/item_smart_remote_group_0", bravedex.svarochiapp.R.layout.item_smart_remote_group);
                sKeys.put("layout/item_smart_remote_light_0", bravedex.svarochiapp.R.layout.item_smart_remote_light);
                sKeys.put("layout/item_smart_remote_scene_0", bravedex.svarochiapp.R.layout.item_smart_remote_scene);
                sKeys.put("layout/item_songs_0", bravedex.svarochiapp.R.layout.item_songs);
                sKeys.put("layout/item_switch_profile_0", bravedex.svarochiapp.R.layout.item_switch_profile);
                // This is the last of the 77 entries. Its tag leads to internal id 73 in
                // getDataBinder, which is handled by internalGetViewDataBinding1.
                sKeys.put("layout/activity_smart_remote_controller_0", bravedex.svarochiapp.R.layout.activity_smart_remote_controller);
        }
    }
}
