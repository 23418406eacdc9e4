/*
 * Lists projects as expandable groups whose children are that project's places, each with a
 * checkbox, for choosing what to share. Each group is a ProjectPlaceExpandableModel whose header
 * is a Project and whose items are Place objects. The base multi-check adapter drives binding:
 * group rows get the project name and a rotating arrow, and child rows get the place name plus a
 * checkbox the base class reads through getCheckable. The same group list is kept here so callers
 * can read the models and their check state through getList.
 */
package bravedex.svarochiapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.utils.views.AppTextView;
import bravedex.svarochiapp.utils.views.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter;
import bravedex.svarochiapp.utils.views.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import bravedex.svarochiapp.utils.views.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;
import bravedex.svarochiapp.utils.views.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import bravedex.svarochiapp.utils.views.expandablerecyclerview.models.ExpandableGroup;
import bravedex.svarochiapp.utils.views.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class SharingNetworkAdapter extends CheckableChildRecyclerViewAdapter<SharingNetworkAdapter.ParentViewHolder, SharingNetworkAdapter.ChildViewHolder> {

    /**
     * The same list handed to the base class, kept so getList returns the live group models.
     */
    private List<ProjectPlaceExpandableModel> mGroups;

    public SharingNetworkAdapter(List<ProjectPlaceExpandableModel> groups) {
        super(groups);
        this.mGroups = groups;
    }

    @Override
    public void onBindCheckChildViewHolder(ChildViewHolder holder, int flatPosition, CheckedExpandableGroup group, int childIndex) {
        // Children are cast to Place, so every group item must be a Place, as
        // ProjectPlaceExpandableModel's constructor ensures.
        final Place child = (Place) group.getItems().get(childIndex);
        holder.setTitle(child.getPlaceName());
    }

    @Override
    public void onBindGroupViewHolder(ParentViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setTitle(group);
    }

    @Override
    public ChildViewHolder onCreateCheckChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sharing_place_selection, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public ParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sharing_project_selection, parent, false);
        return new ParentViewHolder(view);
    }

    /**
     * Returns the same list the adapter works on, not a copy.
     */
    public List<ProjectPlaceExpandableModel> getList() {
        return mGroups;
    }

    public class ChildViewHolder extends CheckableChildViewHolder {

        private AppTextView tvTitle;
        private CheckBox cbSelection;

        public ChildViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            cbSelection = itemView.findViewById(R.id.cbSelection);
        }

        @Override
        public Checkable getCheckable() {
            return cbSelection;
        }

        public void setTitle(String title) {
            tvTitle.setText(title);
        }


    }

    public class ParentViewHolder extends GroupViewHolder {

        private AppTextView tvTitle;
        private ImageView ivArrow;

        public ParentViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivArrow = itemView.findViewById(R.id.ivArrow);
        }

        /**
         * Turns the arrow from 180 back to 360 degrees about its centre over 300 ms; fillAfter
         * keeps the final angle once the animation ends.
         */
        private void animateCollapse() {
            RotateAnimation rotate = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            ivArrow.setAnimation(rotate);
        }

        /**
         * Mirror of animateCollapse: turns the arrow from 360 to 180 degrees, so an expanded
         * group's arrow ends up pointing the other way.
         */
        private void animateExpand() {
            RotateAnimation rotate = new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            ivArrow.setAnimation(rotate);
        }

        public void setTitle(ExpandableGroup group) {
            // The header must be a Project; a null header leaves whatever title the recycled row
            // last showed.
            Project project = (Project) group.getHeader();
            if (project != null)
                tvTitle.setText(project.getName());
        }

        @Override
        public void expand() {
            animateExpand();
        }

        @Override
        public void collapse() {
            animateCollapse();
        }
    }

    /**
     * One project group: the Project is the header and its places are the checkable children.
     */
    public static class ProjectPlaceExpandableModel extends MultiCheckExpandableGroup {

        public ProjectPlaceExpandableModel(Project project, List<Place> places) {
            super(project, places);
        }

    }
}
