/*
 * Adds a checked flag to each child of an expandable group, so that the adapter can store and
 * restore check boxes by child index.
 */
package bravedex.svarochiapp.utils.views.expandablecheckrecyclerview.models;

import bravedex.svarochiapp.utils.views.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * A group whose children each carry a checked state, all unchecked at first.
 */
public class CheckedExpandableGroup extends ExpandableGroup {

    /**
     * One flag per item, indexed like getItems() and sized at construction.
     */
    protected final boolean[] selectedChildren;

    public CheckedExpandableGroup(Object header, List<?> items) {
        super(header, items);
        selectedChildren = new boolean[items.size()];
    }

    /**
     * childIndex must be between 0 and the item count minus 1.
     */
    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    public void setChildChecked(int childIndex, boolean checked) {
        selectedChildren[childIndex] = checked;
    }
}
