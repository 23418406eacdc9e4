/*
 * Shows Schedule entries in a RecyclerView; each row gives the schedule's name, a 12-hour time and
 * a reformatted date. Taps on a row's details go to IRecyclerViewListener.onItemClick. Long
 * presses go to onItemLongClick, but only for users who are not slave users. The repeat button
 * appears only for schedules already started and calls repeatScheduler on the hosting
 * ScheduleActivity. deleteItem drops a row from the held list and notifies the view.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.activities.ScheduleActivity;
import bravedex.svarochiapp.database.enitities.Schedule;
import bravedex.svarochiapp.databinding.ItemSchedulerBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.views.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SchedulerAdapter extends RecyclerView.Adapter<SchedulerAdapter.ScheduleViewHolder> {
    private Context mContext;
    private List<Schedule> mSchedulers;
    private IRecyclerViewListener mRecyclerViewListener;

    public SchedulerAdapter(Context context, List<Schedule> items, IRecyclerViewListener listener) {
        this.mContext = context;
        // Keeps the caller's list itself; a null list becomes an empty one, so getItemCount and
        // deleteItem never meet null.
        this.mSchedulers = items;
        if (this.mSchedulers == null) {
            this.mSchedulers = new ArrayList<>();
        }
        this.mRecyclerViewListener = listener;
    }

    public void deleteItem(int mPosition) {
        // Positions at or past the end are ignored.
        if (mSchedulers.size() > mPosition) {
            mSchedulers.remove(mPosition);
            // Notifying only the removed row lets the view animate it out and shift the rows that
            // follow.
            notifyItemRemoved(mPosition);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, final int position) {

        Schedule item = mSchedulers.get(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemSchedulerBinding binding = ItemSchedulerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        ScheduleViewHolder holder = new ScheduleViewHolder(binding);
        return holder;
    }

    public Schedule getItemAtPosition(int position) {
        if (mSchedulers == null || position <= -1 || mSchedulers.size() <= position) {
            return null;
        }
        return mSchedulers.get(position);
    }

    @Override
    public int getItemCount() {
        return mSchedulers.size();
    }

    public List<Schedule> getList() {
        return mSchedulers;
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private ItemSchedulerBinding mBinding;

        public ScheduleViewHolder(ItemSchedulerBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
            binding.setContext(this);
        }

        public void actionRepeat(View view) {
            // Only does something when the adapter was created with a ScheduleActivity as its
            // context.
            if (mContext != null && mContext instanceof ScheduleActivity) {
                ((ScheduleActivity) mContext).repeatScheduler(getAdapterPosition());
            }
        }

        public void bind(Schedule item) {
            mBinding.tvScheduleTitle.setText(item.getScheduleName().trim());
            // The AM/PM text is upper-cased, so any lowercase marker is shown in capitals.
            mBinding.tvScheduleTime.setText(DateUtils.convertTimeFormatToAmPm(item.getScheduleTime()).toUpperCase());
            // Strips the midnight time suffix from the stored date before formatting, so only the
            // date part reaches convertDateFormat.
            mBinding.tvScheduleDate.setText(DateUtils.convertDateFormat(item.getScheduleDate().replace("T00:00:00", "")));
            mBinding.btnRepeat.setVisibility(item.isAlreadyStarted ? View.VISIBLE : View.GONE);
            // A new listener is attached on each bind; it reads the position at tap time, so it
            // still points at the right row after rows move.
            mBinding.llScheduleDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mRecyclerViewListener != null) {
                        mRecyclerViewListener.onItemClick(getAdapterPosition());
                    }
                }
            });

            // Slave users get no long-press handler.
            if (Preferences.getInstance(mContext).isSlaveUser() == false) {
                mBinding.llScheduleDetails.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mRecyclerViewListener != null) {
                            mRecyclerViewListener.onItemLongClick(getAdapterPosition());
                        }
                        // Returning false leaves the long press unconsumed, so the view's own
                        // long-press handling can still run.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Both callbacks receive the adapter position of the touched row.
     */
    public interface IRecyclerViewListener {
        public void onItemLongClick(int position);

        public void onItemClick(int position);
    }
}
