/*
 * Inflates layouts with an AppCompat-themed inflater and checks the generated binding classes. The
 * tests cover four cases: each field is the same instance as the view it stands for, included
 * layouts get nested bindings, a set variable reaches the views only after executePendingBindings,
 * and bind() refuses a root tagged for another layout.
 */
package bravedex.svarochiapp.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.model.svarochi.Song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Layouts inflated through DataBindingUtil and the app's DataBinderMapperImpl: each binding field
 * must hold the view that the layout places for it, whether the binding finds it by id, by its
 * "binding_N" tag or as the root of an included layout.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * The AppCompat Light theme gives theme attributes in these layouts something to resolve
     * against when inflated outside an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light));

    @Test
    public void itemGroupFieldsAreTheViewsOfTheLayout() {
        // With a null parent and attachToRoot false, the root comes back detached.
        ItemGroupBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_group, null, false);
        View root = binding.getRoot();

        // llGroup is the layout's root view itself, not a child of it.
        assertSame(root, binding.llGroup);
        // found by id
        assertSame(root.findViewById(R.id.vBottomLine), binding.vBottomLine);
        // found by their binding tags, which the binding then clears
        assertSame(root.findViewById(R.id.tvGroupName), binding.tvGroupName);
        assertSame(root.findViewById(R.id.ivOnOff), binding.ivOnOff);
        assertNull(binding.ivOnOff.getTag());
        // the root keeps its binding
        assertSame(binding, ItemGroupBinding.bind(root));
    }

    @Test
    public void includedLayoutsGetTheirOwnBindings() {
        // This layout includes the color tunable picker, which includes a slider, so the bindings
        // nest two levels deep.
        DialogRoot1Binding binding = DialogRoot1Binding.inflate(inflater);
        DialogColorTunablePickerBinding picker = binding.inflateDialogColorTunablePicker;

        // The included picker's root sits directly inside the outer binding's scrollView.
        assertSame(binding.scrollView, picker.getRoot().getParent());
        assertSame(picker.getRoot(), picker.sliderTunable.getRoot().getParent());
        // The nested slider binding's field is the same view that an id lookup from the picker
        // root finds.
        assertSame(picker.getRoot().findViewById(R.id.seekbarTunnable), picker.sliderTunable.seekbarTunnable);
    }

    @Test
    public void aSetVariableReachesTheViewsOnExecutePendingBindings() {
        ItemSongsBinding binding = ItemSongsBinding.inflate(inflater, null, false);
        Song song = new Song();
        song.title = "Title";
        song.artist = "Artist";

        binding.setSong(song);
        // setSong only marks the binding as pending; the text views keep their old text until
        // executePendingBindings runs.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();

        assertFalse(binding.hasPendingBindings());
        assertEquals("Title", binding.tvTitle.getText().toString());
        assertEquals("Artist", binding.tvArtist.getText().toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aRootTaggedForAnotherLayoutIsRefused() {
        View root = inflater.inflate(R.layout.item_group, null, false);
        // Replaces the root's layout tag, which bind() compares with its own layout before
        // building the binding.
        root.setTag("layout/item_scene_0");
        ItemGroupBinding.bind(root);
    }
}
