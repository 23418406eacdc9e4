package bravedex.svarochiapp.utils.views.expandablerecyclerview.models;

import java.util.List;

/**
 * One row of a two-level list: a header and the items shown under it when it is expanded.
 */
public class ExpandableGroup {

    private final Object header;
    private final List<?> items;

    public ExpandableGroup(Object header, List<?> items) {
        this.header = header;
        this.items = items;
    }

    public Object getHeader() {
        return header;
    }

    public List<?> getItems() {
        return items;
    }
}
