/*
 * Shows the members of one device group as list rows. Each row takes its GroupMap's device ID and
 * looks the device up in the AssociatedDevice table to get its name. It also offers a delete
 * button that passes the row's GroupMap and position to the ClickCallback given at construction.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.AssociatedDevice_Table;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.ibahn_logic.Preferences;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * Display inside device group.
 */

public class GroupDevicesAdapter extends ArrayAdapter<GroupMap> {

    private List<GroupMap> groupDevices;
    private Context context;
    private ClickCallback callback;

    /**
     * The same list goes to ArrayAdapter and to groupDevices, so changes made through either are
     * seen by both.
     */
    public GroupDevicesAdapter(Context context, List<GroupMap> objects,ClickCallback callback) {
        super(context, R.layout.group_device_row, objects);
        this.groupDevices = objects;
        this.context = context;
        this.callback=callback;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.group_device_row, parent, false);
        TextView groupName = view.findViewById(R.id.group_device_name);
        ImageView deleteDevice = view.findViewById(R.id.group_device_delete_button);
        groupName.setText(getDeviceName(groupDevices.get(position).getDeviceId()));
        // Slave users get no delete button; the click listener below is still attached but cannot
        // be reached while the view is gone.
        if (Preferences.getInstance(view.getContext()).isSlaveUser()) {
            deleteDevice.setVisibility(View.GONE);
        }
        deleteDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was built.
                callback.onItemClick(groupDevices.get(position),position);
            }
        });
        return view;
    }

    private String getDeviceName(int deviceId) {
        // querySingle returns one matching row or null; the displayed name is read from the
        // ScanDevice that getScanDevice returns for it.
        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES)
                .from(AssociatedDevice.class)
                .where(AssociatedDevice_Table.deviceId.eq(deviceId))
                .querySingle();
        return AssociatedDevice.getScanDevice(device).getName();
    }

    public interface ClickCallback{
        void onItemClick(GroupMap car, int adapterPosition);
    }
}
