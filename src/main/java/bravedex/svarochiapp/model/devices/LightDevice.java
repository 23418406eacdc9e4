package bravedex.svarochiapp.model.devices;

public class LightDevice extends Device {

    @Override
    public int getType() {
        // Fixed type code returned for every light device.
        return 1;
    }
}
