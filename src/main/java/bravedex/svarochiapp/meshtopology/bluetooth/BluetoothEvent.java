/*
 * Abstract base for Bluetooth events whose handle() does the work; getPriority() returns NORMAL
 * unless a subclass overrides it.
 */
package bravedex.svarochiapp.meshtopology.bluetooth;

import androidx.annotation.NonNull;

abstract class BluetoothEvent implements Comparable<BluetoothEvent> {
    enum Priority {
        LOW,
        NORMAL,
    }

    Priority getPriority() {
        return Priority.NORMAL;
    }

    abstract void handle();

    @Override
    public int compareTo(@NonNull BluetoothEvent event) {
        if (event.getPriority() == this.getPriority()) {
            return 0;
        }
        // Only two priorities exist, so different values mean one is LOW; the LOW event compares
        // smaller and sorts first in ascending order.
        return event.getPriority() == Priority.LOW ? 1 : -1;
    }
}
