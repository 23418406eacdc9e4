package bravedex.svarochiapp.meshtopology.api;

import bravedex.svarochiapp.ibahn_logic.Data;

import com.calterex.csrmesh2.DataModelApi;

/**
 * Keeps the lights' clocks, which run their schedules and circadian effects, set to the phone's
 * time.
 */
public class TimeModel {

    /**
     * Sends the phone's local time to every device (address 0) as the lights' time packet ('T',
     * second, minute, hour, day, month, year - 2000).
     */
    public static void broadcastTime() {
        DataModelApi.sendData(0, Data.getCircadianTimeDataValue(), false);
    }
}
