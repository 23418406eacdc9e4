/*
 * Turns a list of checkable groups into flat rows. Each group is one row, followed by one row per
 * child while the group is open. locate converts a flat position into a group index and a child
 * index by walking the groups in order. getItemCount, view typing, binding and the click handlers
 * all rely on locate. Open flags live here, while checked states live in each group, so recycled
 * rows are reset from the group when they are bound.
 */
package bravedex.svarochiapp.utils.views.expandablecheckrecyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.utils.views.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import bravedex.svarochiapp.utils.views.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import bravedex.svarochiapp.utils.views.expandablerecyclerview.models.ExpandableGroup;
import bravedex.svarochiapp.utils.views.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * A two-level list: each group is a row that opens or closes on a tap, and its children, shown
 * below it while it is open, are checked or unchecked on a tap. Positions given to the bind
 * methods are positions in the list as shown ("flat" positions).
 */
public abstract class CheckableChildRecyclerViewAdapter<GVH extends GroupViewHolder, CCVH extends CheckableChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Two separate view types give group rows and child rows separate recycling pools.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;
    private final List<? extends CheckedExpandableGroup> groups;
    /**
     * One open flag per group, all closed at first. The array is sized once in the constructor, so
     * the groups list must keep its size.
     */
    private final boolean[] expanded;

    public CheckableChildRecyclerViewAdapter(List<? extends CheckedExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition, CheckedExpandableGroup group, int childIndex);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < groups.size(); g++) {
            // A collapsed group counts as one row. An open group counts as one row plus one per
            // child.
            count += 1 + (expanded[g] ? groups.get(g).getItems().size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            final GVH holder = onCreateGroupViewHolder(parent, viewType);
            // A tap on a group row opens or closes that group.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleGroup(holder);
                }
            });
            return holder;
        }
        final CCVH holder = onCreateCheckChildViewHolder(parent, viewType);
        // The row takes the taps, so the check box cannot change without the group knowing.
        if (holder.getCheckable() instanceof View) {
            ((View) holder.getCheckable()).setClickable(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is NO_POSITION while the row is being removed or laid out, so such
                // a tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int[] at = locate(position);
                Checkable checkable = holder.getCheckable();
                // The box flips first, and its new state is stored in the group so the row shows
                // it correctly after rebinding.
                checkable.toggle();
                groups.get(at[0]).setChildChecked(at[1], checkable.isChecked());
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        CheckedExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            // Rebinding a recycled row re-applies its group's open state.
            onBindGroupViewHolder((GVH) holder, position, group);
            if (expanded[at[0]]) {
                ((GVH) holder).expand();
            } else {
                ((GVH) holder).collapse();
            }
        } else {
            ((CCVH) holder).getCheckable().setChecked(group.isChildChecked(at[1]));
            // The checked state is set from the group before the subclass binds, so the subclass
            // sees the stored state.
            onBindCheckChildViewHolder((CCVH) holder, position, group, at[1]);
        }
    }

    private void toggleGroup(GVH holder) {
        int position = holder.getAdapterPosition();
        int group = locate(position)[0];
        int children = groups.get(group).getItems().size();
        // The flag flips before the notify call so that getItemCount already includes or excludes
        // the children.
        expanded[group] = !expanded[group];
        if (expanded[group]) {
            holder.expand();
            // The children sit directly below the group's row, starting at position + 1.
            notifyItemRangeInserted(position + 1, children);
        } else {
            holder.collapse();
            notifyItemRangeRemoved(position + 1, children);
        }
    }

    /**
     * The group index and the child index (-1 for the group's own row) at a flat position.
     */
    private int[] locate(int position) {
        // Example: group A is open with 2 children, group B is closed, and C follows. The rows are
        // 0=A, 1–2=A's children, 3=B, 4=C. locate(2) returns {0,1}. locate(3) passes A, where flat
        // becomes 3, and returns {1,-1}. Positions past the last row throw.
        int flat = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (position == flat) return new int[]{g, -1};
            int children = expanded[g] ? groups.get(g).getItems().size() : 0;
            if (position <= flat + children) return new int[]{g, position - flat - 1};
            flat += 1 + children;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }
}
