package bravedex.svarochiapp.utils.views.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of a group header; the adapter tells it when its group opens or closes.
 */
public abstract class GroupViewHolder extends RecyclerView.ViewHolder {

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void expand();

    public abstract void collapse();
}
