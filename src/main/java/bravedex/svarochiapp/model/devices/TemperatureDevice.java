package bravedex.svarochiapp.model.devices;

public class TemperatureDevice extends Device {

    @Override
    public int getType() {
        // Fixed type code returned for every temperature (heater) device.
        return 2;
    }
}
