/*
 * Lists projects as square image tiles sized from the screen width, with taps on a tile or its
 * edit icon sent to IRecyclerViewListener by adapter position. Each bind sets the project on the
 * data binding, hides the name and edit icon for the entry whose id is -1, and hides only the edit
 * icon for slave users. The name strip gets a semi-transparent background when the project has an
 * image and a transparent one otherwise, and clearList empties the grid without touching the
 * caller's list.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.databinding.ItemProjectNewBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.Constants;
import bravedex.svarochiapp.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {

    private List<Project> mProjects;
    private Context mContext;
    private IRecyclerViewListener itemClickListener;
    /**
     * Side length in pixels for each tile image; the default of 128 is replaced in the constructor
     * by 40% of the screen width, so a width of 720 gives 288.
     */
    private int mProjectBGSize = 128;

    public interface IRecyclerViewListener {
        void onItemClick(int position);

        void onEditClick(int position);
    }

    public ProjectAdapter(Context context, List<Project> projects, IRecyclerViewListener itemClickListener) {
        this.mContext = context;
        if (projects == null) {
            this.mProjects = new ArrayList<>();
        } else {
            this.mProjects = projects;
        }
        this.itemClickListener = itemClickListener;
        // Screen dimensions are filled in on demand when no width has been recorded yet, so the
        // tile size is not computed from zero.
        if (Constants.SCREEN_WIDTH <= 0) {
            DeviceUtils.setWindowDimensions(mContext);
        }
        mProjectBGSize = (int) (Constants.SCREEN_WIDTH * 0.4);
    }

    public void clearList() {
        // Swaps in a new empty list instead of clearing the current one, so the list given to the
        // constructor keeps its items while getList() now returns the empty list.
        mProjects = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectViewHolder holder, int position) {
        holder.bindProject(getItemAtPosition(position));
    }

    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProjectNewBinding binding = ItemProjectNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new ProjectViewHolder(binding);
    }

    @Nullable
    public Project getItemAtPosition(int position) {
        return mProjects != null && position > -1 && mProjects.size() > position ? mProjects.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mProjects != null ? mProjects.size() : 0;
    }

    public List<Project> getList() {
        return mProjects;
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder {

        private ItemProjectNewBinding mBinding;

        public ProjectViewHolder(ItemProjectNewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }


        void bindProject(Project project) {
            mBinding.setProject(project);
            // The entry with id -1 shows only its image, with no name and no edit icon.
            if (project.getId() == -1) {
                mBinding.tvProjectName.setVisibility(View.GONE);
                mBinding.ivEditProject.setVisibility(View.GONE);
            } else {
                mBinding.tvProjectName.setVisibility(View.VISIBLE);
                // Slave users see project names but never the edit icon.
                mBinding.ivEditProject.setVisibility(Preferences.getInstance(mContext).isSlaveUser() ? View.GONE : View.VISIBLE);
            }
            try {
                // The new width and height are written to the existing layout params and take
                // effect on the layout pass already requested; the catch covers a view without
                // layout params.
                mBinding.ivProject.requestLayout();
                mBinding.ivProject.getLayoutParams().height = mProjectBGSize;
                mBinding.ivProject.getLayoutParams().width = mProjectBGSize;
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBinding.tvProjectName.setText(project.getName());
            if (!TextUtils.isEmpty(project.getImage())) {
                mBinding.tvProjectName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_trasparency));
            } else {
                mBinding.tvProjectName.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            }
            // Listeners are set again on each bind and read getAdapterPosition() at tap time, so a
            // recycled holder reports its current row, or -1 if it has none.
            mBinding.flProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
            mBinding.ivEditProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onEditClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
