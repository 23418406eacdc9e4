package bravedex.svarochiapp.utils.views.expandablecheckrecyclerview.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A group in which any number of children may be checked.
 */
public class MultiCheckExpandableGroup extends CheckedExpandableGroup {

    public MultiCheckExpandableGroup(Object header, List<?> items) {
        super(header, items);
    }

    /**
     * The checked children, in list order.
     */
    public List<Object> getSelectedItems() {
        List<Object> selected = new ArrayList<>();
        for (int i = 0; i < selectedChildren.length; i++) {
            if (selectedChildren[i]) selected.add(getItems().get(i));
        }
        return selected;
    }
}
