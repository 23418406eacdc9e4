/*
 * Lets the user create, edit or delete one custom lighting effect for a single device at a place.
 * Each effect has a name, a transition time, a hold time and a five-column grid of colour or
 * tunable-white entries that ends in an add slot. Intent extras fill the fields, picker callbacks
 * edit the grid and preview each pick on the device through a DataSender thread, and the grid is
 * stored as a JSON string on the CustomEffect. Saving validates the input, writes the row and
 * fetches lamp state with a ten-second timeout. Then, on a worker thread, it sends the effect
 * packets and returns the result.
 */
package bravedex.svarochiapp.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.CustomEffectColorAdapter;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.CustomEffect;
import bravedex.svarochiapp.databinding.ActivityAddCustomEffectBinding;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.RecoveryModule;
import bravedex.svarochiapp.ibahn_logic.new_logic.DataSender;
import bravedex.svarochiapp.interfaces.IRecyclerViewClickListener;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.model.devices.CustomEffectColor;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.views.colorpicker.ColorPickerAndTunableDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the grid adapter's listener: a tap opens the shared picker for that entry and a long
 * press asks to delete it.
 */
public class AddCustomEffectActivity extends BaseCsrActivity implements CustomEffectColorAdapter.IRecyclerViewListener {

    public final static int REQ_ADD_EFFECT = 102;
    /**
     * Upper bound of the ids handed out by getAvailableEffectId, which searches 1 to 3 for a free
     * one.
     */
    public static final int MAX_CUSTOM_EFFECTS = 3;

    private static final String TAG = AddCustomEffectActivity.class.getSimpleName();

    private ActivityAddCustomEffectBinding mBinding;
    private CustomEffectColorAdapter mEffectColorSelectionAdapter;
    private List<CustomEffectColor> effectColors;
    /**
     * Label arrays run parallel to the value arrays below: the label at index i is shown for the
     * value at index i, so each pair must keep the same length and order.
     */
    private CharSequence[] mTransitionTimeOptions, mHoldTimeOptions;
    private int[] mTransitionTimeOptionValues, mHoldTimeOptionValues;
    /**
     * Hold the chosen option values, not list positions; both stay 0 for a new effect until the
     * user picks, and 0 appears in neither value array.
     */
    private int mSelectedTrasitionTime, mSelectedHoldTime;
    /**
     * Grid index of the entry the shared picker is editing; the pick, slide and close callbacks
     * all read it, so it must be set before the dialog is shown.
     */
    private int mPickingCustomEffectColorPosition = 0;
    private ColorPickerAndTunableDialog mColorPickerAndTunableDialog;
    /**
     * True from the start of a fetch until stopFetchState. The timeout and the fetch callback both
     * check it, so whichever comes first acts and the other does nothing.
     */
    private boolean isLampStatusFetching;
    private Handler mFetchStateHandler;
    private Runnable mFetchStateRunnable;
    private ProgressDialog mFetchStateProgressDialog;
    private DataSender mDataSender;
    /**
     * Effect passed in by the caller; on save its fields are overwritten, it is stored, and it is
     * returned in the result.
     */
    CustomEffect mCustomEffect;
    /**
     * isInEditMode follows whether the passed effect already has a name; mAnyChangeInEffect turns
     * true on any pick or slide and is returned to the caller.
     */
    private boolean isInEditMode, mAnyChangeInEffect;
    private int mCustomEffectPosition;
    private int mIntensity;
    private int mDeviceType;
    private RecoveryModule mRecoveryModule;
    int mDeviceId;
    private int mPlaceId;

    public AddCustomEffectActivity() {
        // Transition values run 2 to 5 while hold values run 1 to 4 under the same four labels, so
        // one label stores a different number in each; Moderate is 4 for transition and 3 for
        // hold.
        mTransitionTimeOptions = new CharSequence[]{"Very fast", "Fast", "Moderate", "Slow"};
        mTransitionTimeOptionValues = new int[]{2, 3, 4, 5};
        mHoldTimeOptions = new CharSequence[]{"Very fast", "Fast", "Moderate", "Slow"};
        mHoldTimeOptionValues = new int[]{1, 2, 3, 4};
        effectColors = new ArrayList<>();
        // Handler() with no looper binds to the looper of the thread that builds the activity.
        mFetchStateHandler = new Handler();
        mFetchStateRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs ten seconds after a fetch starts; if the callback already finished, the
                // flag is false and nothing happens.
                if (isLampStatusFetching) {
                    showToast(getString(R.string.could_not_fetch_data_));
                    stopFetchState();
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "AddCustomEffectActivity onCreate");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_custom_effect);
        mBinding.setContext(this);
        init();
    }

    /**
     * Order matters. Extras come first, so the sender thread and the database queries get the
     * device and place ids. The picker dialog must exist before listeners attach to it, and the
     * grid is built last from the loaded effect.
     */
    private void init() {
        setBundleData();
        setReferences();
        setListeners();
        setDefaults();
        initLayout();
    }

    private void initLayout() {
        // Without a passed effect no adapter is attached, and a later save stops at the
        // colour-count check.
        if (mCustomEffect == null) {
            return;
        }
        // Edit mode is chosen by a non-empty name, not by the object being present, so an unnamed
        // CustomEffect means a new one. In edit mode the stored values restore both selections,
        // the label lookups fill the texts and the saved JSON rebuilds the grid.
        if (!TextUtils.isEmpty(mCustomEffect.getEffectName())) {
            isInEditMode = true;
            mBinding.etEffectName.setText(mCustomEffect.getEffectName().trim());
            mBinding.etEffectName.setSelection(mBinding.etEffectName.getText().length());
            mSelectedTrasitionTime = mCustomEffect.getTransitionTime();
            mSelectedHoldTime = mCustomEffect.getHoldTime();
            mBinding.tvTransitionTimeSelection.setText(getSelectedOption(mTransitionTimeOptionValues, mTransitionTimeOptions, mCustomEffect.getTransitionTime()));
            mBinding.tvHoldTimeSelection.setText(getSelectedOption(mHoldTimeOptionValues, mHoldTimeOptions, mCustomEffect.getHoldTime()));
            effectColors = parseEffectColorAndTunableJson(mCustomEffect.getEffectColorAndTunable());
            mBinding.tvTitle.setText(R.string.edit_effect);
            mBinding.ivDelete.setVisibility(View.VISIBLE);
        } else {
            isInEditMode = false;
            mBinding.ivDelete.setVisibility(View.GONE);
        }
        setAdapter();
    }

    /**
     * Rebuilds grid entries from the stored JSON array. Text that does not parse yields an empty
     * list, because the array constructor throws before any entry is added. Non-object items are
     * skipped and missing keys read as 0. The IsTunable key written on save is not read back, and
     * every rebuilt entry is marked isInAddMode.
     */
    private List<CustomEffectColor> parseEffectColorAndTunableJson(String effectColorAndTunableJson) {
        List<CustomEffectColor> customEffectColors = new ArrayList<>();
        if (TextUtils.isEmpty(effectColorAndTunableJson)) {
            return customEffectColors;
        }
        try {
            JSONArray customEffectColorsJsonArray = new JSONArray(effectColorAndTunableJson);
            if (customEffectColorsJsonArray.length() > 0) {
                for (int i = 0; i < customEffectColorsJsonArray.length(); i++) {
                    JSONObject customEffectColorJsonObject = customEffectColorsJsonArray.optJSONObject(i);
                    if (customEffectColorJsonObject != null) {
                        CustomEffectColor customEffectColor = new CustomEffectColor();
                        customEffectColor.red = customEffectColorJsonObject.optInt("Red");
                        customEffectColor.green = customEffectColorJsonObject.optInt("Green");
                        customEffectColor.blue = customEffectColorJsonObject.optInt("Blue");
                        customEffectColor.coolWhite = customEffectColorJsonObject.optInt("CoolWhite");
                        customEffectColor.warmWhite = customEffectColorJsonObject.optInt("WarmWhite");
                        // color is rebuilt from RGB alone, so a tunable entry stored with zero RGB
                        // shows as black, the same as when it was made.
                        customEffectColor.color = Color.rgb(customEffectColor.red, customEffectColor.green, customEffectColor.blue);
                        customEffectColor.isInAddMode = true;
                        customEffectColors.add(customEffectColor);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customEffectColors;
    }

    /**
     * Returns the lowest id from 1 to MAX_CUSTOM_EFFECTS that this device's effects at the place
     * don't use, or 1 when none are stored or all three are taken. Example: stored ids 1 and 3
     * give 2, and ids 1, 2 and 3 give 1.
     */
    private int getAvailableEffectId() {
        List<Integer> usedEffectIds = new ArrayList<>();
        List<CustomEffect> customEffects = AppDatabase.getCustomEffectsOrderByEffectIdForDeviceAtPlaceId(mDeviceId, mPlaceId);
        if (customEffects != null && customEffects.size() > 0) {
            for (CustomEffect customEffect : customEffects) {
                usedEffectIds.add(customEffect.getEffectId());
            }
        }
        if (usedEffectIds.size() > 0) {
            for (int i = 1; i <= MAX_CUSTOM_EFFECTS; i++) {
                if (!usedEffectIds.contains(i)) {
                    return i;
                }
            }
            return 1;
        }
        return 1;
    }

    /**
     * Compares trimmed names without regard to case against the device's other effects at the
     * place. The effect being edited is skipped by id, so saving it under its own name passes.
     * Unnamed rows are ignored. Example: a stored "Party" matches an input of "party ".
     */
    private boolean isSameEffectNameExists(String effectName) {
        List<CustomEffect> customEffects = AppDatabase.getCustomEffectsForDeviceAtPlaceId(mDeviceId, mPlaceId);
        if (customEffects != null && customEffects.size() > 0) {
            for (CustomEffect effect : customEffects) {
                if ((mCustomEffect != null && effect.getEffectId() == mCustomEffect.getEffectId()) || TextUtils.isEmpty(effect.getEffectName())) {
                    continue;
                }
                if (effect.getEffectName().trim().equalsIgnoreCase(effectName.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setAdapter() {
        // Appends the add slot, an entry whose fields are all -1, only while there are fewer than
        // ten entries, so a list of ten shows no add slot.
        if (effectColors.size() < 10) {
            CustomEffectColor customEffectColor = new CustomEffectColor(-1, -1, -1, -1, -1, -1, true);
            effectColors.add(customEffectColor);
        }
        mEffectColorSelectionAdapter = new CustomEffectColorAdapter(this, effectColors, this);
        mBinding.rvAddEffect.setAdapter(mEffectColorSelectionAdapter);
    }

    /**
     * Each extra is read only when its key is present; a missing key leaves the field at its
     * default, 0 for the ints or null for the effect.
     */
    private void setBundleData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("device_id")) {
                mDeviceId = bundle.getInt("device_id");
            }
            if (bundle.containsKey("place_id")) {
                mPlaceId = bundle.getInt("place_id");
            }
            if (bundle.containsKey("position")) {
                mCustomEffectPosition = bundle.getInt("position");
            }
            if (bundle.containsKey("customEffect")) {
                mCustomEffect = (CustomEffect) bundle.getSerializable("customEffect");
            }
            if (bundle.containsKey("intensity")) {
                mIntensity = bundle.getInt("intensity");
            }
            if (bundle.containsKey("device_type")) {
                mDeviceType = bundle.getInt("device_type");
            }
        }
    }

    private void setDefaults() {
        // Starts the preview sender thread for this device; onDestroy stops it.
        mDataSender = new DataSender(this);
        mDataSender.startSenderThread(mDeviceId);
    }

    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mColorPickerAndTunableDialog.setOnColorPickedListener(new ColorPickerAndTunableDialog.OnColorPickedListener() {
            @Override
            public void onColorPicked(int pickedColor, String hexVal) {
                // Writes the picked RGB into the entry and zeroes both whites, so a picked colour
                // replaces any tunable white stored there.
                if (mBinding != null && mBinding.rvAddEffect.getAdapter() != null) {
                    CustomEffectColorAdapter adapter = (CustomEffectColorAdapter) mBinding.rvAddEffect.getAdapter();
                    CustomEffectColor customEffectColor = adapter.getItemAtPosition(mPickingCustomEffectColorPosition);
                    if (customEffectColor != null) {
                        customEffectColor.color = pickedColor;
                        customEffectColor.red = Color.red(pickedColor);
                        customEffectColor.green = Color.green(pickedColor);
                        customEffectColor.blue = Color.blue(pickedColor);
                        customEffectColor.coolWhite = 0;
                        customEffectColor.warmWhite = 0;
                        Log.e("ColorPick", "" + customEffectColor.color);
                        Log.e("ColorPick", "" + customEffectColor.red);
                        Log.e("ColorPick", "" + customEffectColor.green);
                        Log.e("ColorPick", "" + customEffectColor.blue);
                        adapter.notifyItemChanged(mPickingCustomEffectColorPosition);
                        // Blue is sent scaled from 0..255 down to 0..75
                        int scaledBrightness = (int) (((float) customEffectColor.blue / (float) 255) * 75);
                        // Example: blue 255 is sent as 75, and blue 128 as 37, since 128/255*75 is
                        // about 37.6 and the cast truncates. Red and green go unscaled.
                        mDataSender.sendData(mDeviceId, mIntensity, customEffectColor.red, customEffectColor.green, scaledBrightness, -1);
                        mAnyChangeInEffect = true;
                    }
                    // Index 9 is the last of ten slots, so only earlier positions have a next
                    // entry to flag. The flag is set at most once, and only that item is redrawn.
                    if (mPickingCustomEffectColorPosition < 9) {
                        CustomEffectColor nextcustomEffectColor = adapter.getItemAtPosition(mPickingCustomEffectColorPosition + 1);
                        if (nextcustomEffectColor != null && !nextcustomEffectColor.isInAddMode) {
                            nextcustomEffectColor.isInAddMode = true;
                            adapter.notifyItemChanged(mPickingCustomEffectColorPosition + 1);
                        }
                    }
                }
            }
        });
        mColorPickerAndTunableDialog.setOnClosedListener(new ColorPickerAndTunableDialog.OnClosedListener() {
            @Override
            public void onClosed() {
                // A new add slot is appended only when the dialog reports isAction; otherwise
                // closing the picker leaves the grid unchanged.
                if (mColorPickerAndTunableDialog.isAction) {
                    addCustomEffectColor();
                }
            }
        });
        mColorPickerAndTunableDialog.setOnTunableSlideListener(new ColorPickerAndTunableDialog.OnTunableSlideListener() {
            @Override
            public void onTunableSlide(int coolWhite) {
                mAnyChangeInEffect = true;
                // The tuning value is sent before the grid is touched, so the device follows the
                // slider even when no adapter is attached.
                mDataSender.sendData(-1, mDeviceId, Data.TUNING.getDataValue() + coolWhite);
                // The two whites always sum to 255: a slide to 200 stores cool 200 and warm 55.
                // The RGB part is zeroed and shown as a black swatch.
                int warmWhite = 255 - coolWhite;
                int pickedColor = Color.rgb(0, 0, 0);
                if (mBinding != null && mBinding.rvAddEffect.getAdapter() != null) {
                    CustomEffectColorAdapter adapter = (CustomEffectColorAdapter) mBinding.rvAddEffect.getAdapter();
                    CustomEffectColor customEffectColor = adapter.getItemAtPosition(mPickingCustomEffectColorPosition);
                    if (customEffectColor != null) {
                        customEffectColor.color = pickedColor;
                        customEffectColor.red = 0;
                        customEffectColor.green = 0;
                        customEffectColor.blue = 0;
                        customEffectColor.coolWhite = coolWhite;
                        customEffectColor.warmWhite = warmWhite;
                        Log.e("ColorPick", "" + customEffectColor.color);
                        Log.e("ColorPick", "" + customEffectColor.red);
                        Log.e("ColorPick", "" + customEffectColor.green);
                        Log.e("ColorPick", "" + customEffectColor.blue);
                        Log.e("ColorPick", "" + customEffectColor.coolWhite);
                        Log.e("ColorPick", "" + customEffectColor.warmWhite);
                        adapter.notifyItemChanged(mPickingCustomEffectColorPosition);
                    }
                    // Same next-entry flagging as after a colour pick.
                    if (mPickingCustomEffectColorPosition < 9) {
                        CustomEffectColor nextCustomEffectColor = adapter.getItemAtPosition(mPickingCustomEffectColorPosition + 1);
                        if (nextCustomEffectColor != null && !nextCustomEffectColor.isInAddMode) {
                            nextCustomEffectColor.isInAddMode = true;
                            adapter.notifyItemChanged(mPickingCustomEffectColorPosition + 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Hides the picker's component info, opacity bar and hex value, and lays the grid out five
     * entries per row, so ten entries fill two rows.
     */
    private void setReferences() {
        mColorPickerAndTunableDialog = ColorPickerAndTunableDialog.createColorPickerDialog(this);
        mColorPickerAndTunableDialog.hideColorComponentsInfo();
        mColorPickerAndTunableDialog.hideOpacityBar();
        mColorPickerAndTunableDialog.hideHexaDecimalValue();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mBinding.rvAddEffect.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvAddEffect.setLayoutManager(gridLayoutManager);
    }

    /**
     * The dialog opens on the position of the current value, or on the first option when none is
     * chosen yet; a pick stores both the matching value and its label.
     */
    public void actionSelectTransitionTime(View view) {
        CommonUtils.hideSoftKeyboard(this);
        int position = getSelectedOptionPosition(mTransitionTimeOptionValues, mSelectedTrasitionTime);
        DialogUtils.showSelectionDialog(this, getString(R.string.transition_delay_time), mTransitionTimeOptions, position, new IRecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                mBinding.tvTransitionTimeSelection.setText(mTransitionTimeOptions[position]);
                mSelectedTrasitionTime = mTransitionTimeOptionValues[position];
            }
        });
    }

    /**
     * Same flow as the transition selector, using the hold arrays.
     */
    public void actionSelectHoldTime(View view) {
        CommonUtils.hideSoftKeyboard(this);
        int position = getSelectedOptionPosition(mHoldTimeOptionValues, mSelectedHoldTime);
        DialogUtils.showSelectionDialog(this, getString(R.string.hold_time), mHoldTimeOptions, position, new IRecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                mBinding.tvHoldTimeSelection.setText(mHoldTimeOptions[position]);
                mSelectedHoldTime = mHoldTimeOptionValues[position];
            }
        });
    }

    /**
     * Maps a stored value to its label by index. An unknown value gives an empty string, which
     * leaves the selection text blank, so a save then asks for that choice again. Example:
     * transition value 4 gives Moderate.
     */
    private String getSelectedOption(int[] optionsValues, CharSequence[] optionsText, int selectedValue) {
        for (int i = 0; i < optionsValues.length; i++) {
            if (selectedValue == optionsValues[i]) {
                return optionsText[i].toString();
            }
        }
        return "";
    }

    /**
     * Returns 0 for an unknown value, so the first option is preselected.
     */
    private int getSelectedOptionPosition(int[] optionsValues, int selectedValue) {
        for (int i = 0; i < optionsValues.length; i++) {
            if (selectedValue == optionsValues[i]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The add slot (color -1) cannot be deleted. The last entry is read before any removal to
     * learn whether the list ended in an add slot.
     */
    private void removeCustomEffectColor(final int position) {
        if (mBinding != null && mEffectColorSelectionAdapter != null) {
            final CustomEffectColor lastCustomEffectColor = mEffectColorSelectionAdapter.getItemAtPosition(mEffectColorSelectionAdapter.getList().size() - 1);
            final CustomEffectColor customEffectColor = mEffectColorSelectionAdapter.getItemAtPosition(position);
            if (customEffectColor != null && customEffectColor.color == -1) {
                return;
            }
            String title = getString(R.string.delete_color);
            String message = getString(R.string.are_you_sure_you_want_to_delete_selected_color);
            // Either white above zero marks a tunable entry, which switches the dialog wording.
            if (customEffectColor.warmWhite > 0 || customEffectColor.coolWhite > 0) {
                title = getString(R.string.delete_tunability);
                message = getString(R.string.are_you_sure_you_want_to_delete_selected_tunability);
            }
            DialogUtils.showDefaultAlert(this, title, message, getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEffectColorSelectionAdapter.getList().remove(position);
                    mEffectColorSelectionAdapter.notifyItemRemoved(position);
                    // If the list had no trailing add slot, which happens only at ten entries, the
                    // removal makes room and a new add slot is appended. Example: delete one of
                    // ten colours and nine colours plus an add slot remain.
                    if (lastCustomEffectColor != null && lastCustomEffectColor.color != -1) {
                        CustomEffectColor customEffectColor = new CustomEffectColor();
                        customEffectColor.color = -1;
                        customEffectColor.red = -1;
                        customEffectColor.green = -1;
                        customEffectColor.blue = -1;
                        customEffectColor.coolWhite = -1;
                        customEffectColor.warmWhite = -1;
                        customEffectColor.isInAddMode = true;
                        mEffectColorSelectionAdapter.getList().add(customEffectColor);
                        mEffectColorSelectionAdapter.notifyItemInserted(mEffectColorSelectionAdapter.getList().size() - 1);
                    }
                }
            }, null, false);
        }
    }

    /**
     * Can be called more than once. It clears the flag first, so a late callback or timeout does
     * nothing, then stops the recovery module, closes the progress dialog and cancels the pending
     * timeout.
     */
    private void stopFetchState() {
        isLampStatusFetching = false;
        if (mRecoveryModule != null) {
            mRecoveryModule.stopFetchState();
        }
        if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
            mFetchStateProgressDialog.dismiss();
        }
        if (mFetchStateHandler != null && mFetchStateRunnable != null) {
            mFetchStateHandler.removeCallbacks(mFetchStateRunnable);
        }
    }

    public void actionDeleteEffect(View view) {
        CommonUtils.hideSoftKeyboard(this);
        if (mCustomEffect != null) {
            // The confirm dialog can't be dismissed by back or by an outside tap, only by its two
            // buttons.
            Dialog dialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(String.format(getString(R.string.are_you_sure_you_want_to_delete_), mCustomEffect.getEffectName()))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showToast(getString(R.string.effect_deleted_successfully));
                            // The removal command for this effect id goes out five times, 100 ms
                            // apart, about half a second in all, before the row is deleted.
                            for (int i = 0; i < 5; i++) {
                                bravedex.svarochiapp.ibahn_logic.DataSender.sendDataWithoutSaving(mDeviceId, "IBY" + mCustomEffect.getEffectId());
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            mCustomEffect.delete();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", mCustomEffectPosition);
                            // The result carries a new empty CustomEffect at the same position in
                            // place of the deleted one, along with the change flag.
                            bundle.putSerializable("customEffect", new CustomEffect());
                            bundle.putBoolean("custom_effect_edited", mAnyChangeInEffect);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Checks stop at the first failure: name present, name unique, transition chosen, hold chosen,
     * then at least three grid items. The message asks for two colours while the count is three,
     * because the list normally ends in the add slot.
     */
    public void actionCreateEffect(View view) {
        CommonUtils.hideSoftKeyboard(this);
        if (TextUtils.isEmpty(mBinding.etEffectName.getText().toString().trim())) {
            showToast(getString(R.string.please_enter_effect_name));
            return;
        }
        if (isSameEffectNameExists(mBinding.etEffectName.getText().toString().trim())) {
            showToast(getString(R.string.effect_name_already_exists));
            return;
        }
        if (TextUtils.isEmpty(mBinding.tvTransitionTimeSelection.getTrimmedText())) {
            showToast(getString(R.string.please_select_transition_time));
            return;
        }
        if (TextUtils.isEmpty(mBinding.tvHoldTimeSelection.getTrimmedText())) {
            showToast(getString(R.string.please_select_hold_time));
            return;
        }
        if (mEffectColorSelectionAdapter == null || mEffectColorSelectionAdapter.getItemCount() < 3) {
            showToast(getString(R.string.please_select_atleast_two_colors));
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", mCustomEffectPosition);
        // Only a new effect gets a fresh id; an edited effect keeps its own.
        if (!isInEditMode) {
            mCustomEffect.setEffectId(getAvailableEffectId());
        }
        mCustomEffect.setEffectName(mBinding.etEffectName.getText().toString().trim());
        mCustomEffect.setTransitionTime(mSelectedTrasitionTime);
        mCustomEffect.setHoldTime(mSelectedHoldTime);
        mCustomEffect.setEffectColorAndTunable(createEffectColorAndTunableJson());
        // The row is saved before the lamp-state fetch. If the fetch times out it stays stored,
        // nothing is sent to the device, and the screen stays open with a toast.
        mCustomEffect.save();
        bundle.putSerializable("customEffect", mCustomEffect);
        bundle.putBoolean("custom_effect_edited", mAnyChangeInEffect);
        intent.putExtras(bundle);
        fetchLampStateAndSendCommand(intent);
    }

    /**
     * Serialises entries to a JSON array, skipping nulls and any entry with neither a full RGB nor
     * a white value, such as the add slot. A -1 left in a kept entry is written as 0, and
     * IsTunable is 1 when either white is positive. Example: a slide to 200 gives Red 0, Green 0,
     * Blue 0, CoolWhite 200, WarmWhite 55, IsTunable 1. If nothing is kept, or an exception
     * occurs, the result is an empty string.
     */
    private String createEffectColorAndTunableJson() {
        try {
            if (mEffectColorSelectionAdapter != null && mEffectColorSelectionAdapter.getItemCount() > 0) {
                List<CustomEffectColor> customEffectColors = mEffectColorSelectionAdapter.getList();
                if (customEffectColors != null && customEffectColors.size() > 0) {
                    JSONArray customEffectColorsJsonArray = new JSONArray();
                    for (int i = 0; i < customEffectColors.size(); i++) {
                        CustomEffectColor customEffectColor = customEffectColors.get(i);
                        if (customEffectColor == null) {
                            continue;
                        }
                        if ((customEffectColor.red > -1 && customEffectColor.green > -1 && customEffectColor.blue > -1)
                                || customEffectColor.coolWhite > -1 || customEffectColor.warmWhite > -1) {
                            JSONObject customEffectColorJsonObject = new JSONObject();
                            customEffectColorJsonObject.put("Red", customEffectColor.red == -1 ? 0 : customEffectColor.red);
                            customEffectColorJsonObject.put("Green", customEffectColor.green == -1 ? 0 : customEffectColor.green);
                            customEffectColorJsonObject.put("Blue", customEffectColor.blue == -1 ? 0 : customEffectColor.blue);
                            customEffectColorJsonObject.put("CoolWhite", customEffectColor.coolWhite == -1 ? 0 : customEffectColor.coolWhite);
                            customEffectColorJsonObject.put("WarmWhite", customEffectColor.warmWhite == -1 ? 0 : customEffectColor.warmWhite);
                            if (customEffectColor.coolWhite > 0 || customEffectColor.warmWhite > 0) {
                                customEffectColorJsonObject.put("IsTunable", 1);
                            } else {
                                customEffectColorJsonObject.put("IsTunable", 0);
                            }
                            customEffectColorsJsonArray.put(customEffectColorJsonObject);
                        }
                    }
                    if (customEffectColorsJsonArray.length() > 0) {
                        return customEffectColorsJsonArray.toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sends the effect to the device on a worker thread, then returns the result and closes the
     * screen on the UI thread.
     */
    private void sendCustomEffectCreateCommand(final Intent intent) {
        try {
            if (mEffectColorSelectionAdapter != null && mEffectColorSelectionAdapter.getItemCount() > 0) {
                final List<CustomEffectColor> customEffectColors = mEffectColorSelectionAdapter.getList();
                if (customEffectColors != null && customEffectColors.size() > 0) {
                    showProgressDialog(isInEditMode ? getString(R.string.updating_effect) : getString(R.string.creating_effect), getString(R.string.please_wait_));
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final int effectId = mCustomEffect.getEffectId();
                            int numOfColors = customEffectColors.size();
                            // numOfColors is one more than the list size when the last entry is a
                            // real colour. Example: four colours plus the add slot give size 5 and
                            // count 5; ten colours with no add slot give 11.
                            CustomEffectColor lastCustomEffectColor = customEffectColors.get(customEffectColors.size() - 1);
                            if (lastCustomEffectColor != null && ((lastCustomEffectColor.red > -1 && lastCustomEffectColor.green > -1 && lastCustomEffectColor.blue > -1)
                                    || lastCustomEffectColor.coolWhite > -1 || lastCustomEffectColor.warmWhite > -1)) {
                                numOfColors = customEffectColors.size() + 1;
                            }
                            int transitionTime = mCustomEffect.getTransitionTime();
                            int holdTime = mCustomEffect.getHoldTime();
                            // The header packet goes out five times, 100 ms apart, followed by a
                            // 200 ms gap. Each kept entry then takes five sends and another 200
                            // ms, about 700 ms apiece. Example: three colours keep the progress
                            // dialog up for roughly 2.8 s.
                            for (int i = 0; i < 5; i++) {
                                bravedex.svarochiapp.ibahn_logic.DataSender.sendData(mDeviceId, Data.getCustomEffectPacket1DataValue(effectId, 0, numOfColors, transitionTime, holdTime));
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; i < customEffectColors.size(); i++) {
                                CustomEffectColor customEffectColor = customEffectColors.get(i);
                                if (customEffectColor == null) {
                                    continue;
                                }
                                if ((customEffectColor.red > -1 && customEffectColor.green > -1 && customEffectColor.blue > -1)
                                        || customEffectColor.coolWhite > -1 || customEffectColor.warmWhite > -1) {
                                    int red = customEffectColor.red == -1 ? 0 : customEffectColor.red;
                                    int green = customEffectColor.green == -1 ? 0 : customEffectColor.green;
                                    int blue = customEffectColor.blue == -1 ? 0 : customEffectColor.blue;
                                    int coolWhite = customEffectColor.coolWhite == -1 ? 0 : customEffectColor.coolWhite;
                                    int warmWhite = customEffectColor.warmWhite == -1 ? 0 : customEffectColor.warmWhite;
                                    for (int j = 0; j < 5; j++) {
                                        // The colour index is the list position plus one, so the
                                        // first entry is 1; a skipped entry still uses up its
                                        // index.
                                        bravedex.svarochiapp.ibahn_logic.DataSender.sendData(mDeviceId, Data.getCustomEffectColorPacketDataValue(effectId, i + 1, red, green, blue, coolWhite, warmWhite));
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Finishing must run on the UI thread; the result intent built in
                            // actionCreateEffect is returned unchanged.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only failures before the worker thread starts land here; the thread's own work is
            // outside this try.
            hideProgressDialog();
        }
    }

    /**
     * Shows a progress dialog that can't be cancelled, replacing any one already showing, and asks
     * the RecoveryModule for the lamp state. The packets are sent only if a non-null state arrives
     * while the fetch is still active.
     */
    private void fetchLampStateAndSendCommand(final Intent intent) {
        try {
            isLampStatusFetching = true;
            if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
                mFetchStateProgressDialog.dismiss();
            }
            mFetchStateProgressDialog = new ProgressDialog(this);
            mFetchStateProgressDialog.setCancelable(false);
            mFetchStateProgressDialog.setCanceledOnTouchOutside(false);
            mFetchStateProgressDialog.setTitle(getString(R.string.fetching_current_state));
            mFetchStateProgressDialog.setMessage(getString(R.string.please_wait_));
            mFetchStateProgressDialog.show();

            Log.e("Controller", "Fetch Started");
            RecoveryModule.Callback callback = new RecoveryModule.Callback() {
                @Override
                public void onResponse(RecoveryModule.State state) {
                    Log.e("Controller", "Fetch Ended");
                    // A null state, or a response after the timeout, sends nothing; the fetch is
                    // stopped either way.
                    if (isLampStatusFetching && state != null) {
                        sendCustomEffectCreateCommand(intent);
                    }
                    stopFetchState();
                }
            };
            // When the mesh library has a message handler, this activity is set as its parent
            // component before the fetch starts.
            if (MeshLibraryManager.getInstance().getHandler() != null) {
                ((MeshLibraryManager.MeshApiMessageHandler) MeshLibraryManager.getInstance().getHandler()).setParentComponent(this);
            }
            mRecoveryModule = new RecoveryModule(mDeviceType, mDeviceId, callback);
            mRecoveryModule.fetchState();
            // Ten-second timeout handled by mFetchStateRunnable; stopFetchState cancels it.
            mFetchStateHandler.postDelayed(mFetchStateRunnable, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the preview thread and any fetch. The timeout is cancelled, and a late fetch
        // callback finds the flag cleared and sends nothing.
        if (mDataSender != null) {
            mDataSender.stopSenderThread();
        }
        stopFetchState();
        super.onDestroy();
    }

    @Override
    public void onItemCustomEffectColorClick(View view, int position) {
        // The position is stored before showing, because every picker callback writes to this
        // index.
        mPickingCustomEffectColorPosition = position;
        mColorPickerAndTunableDialog.show();
    }

    @Override
    public void onItemCustomEffectColorLongClick(View view, int position) {
        removeCustomEffectColor(position);
    }

    /**
     * Runs when the picker closes with isAction. It does nothing at ten entries; otherwise it
     * appends a new add slot only when the edited position was the last item. Example: with [A,
     * add], editing position 1 appends a slot (2 - 1 <= 1), while editing position 0 appends none.
     */
    private void addCustomEffectColor() {
        if (mBinding != null && mEffectColorSelectionAdapter != null) {
            int size = mEffectColorSelectionAdapter.getList().size();
            if (size == 10) {
                return;
            }
            if (mPickingCustomEffectColorPosition < 9) {
                if (mEffectColorSelectionAdapter.getItemCount() - 1 <= mPickingCustomEffectColorPosition) {
                    try {
                        CustomEffectColor customEffectColor = new CustomEffectColor(-1, -1, -1, -1, -1, -1, true);
                        mEffectColorSelectionAdapter.getList().add(customEffectColor);
                        mEffectColorSelectionAdapter.notifyItemInserted(mEffectColorSelectionAdapter.getList().size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
