/*
 * Plain mutable holder of seven public int settings (power, intensity, tunability, red, green,
 * blue and time); the empty constructor leaves each of them at zero.
 */
package bravedex.svarochiapp.model.devices;

public class CircadianEffectMode {
    public int power, intensity, tunability, red, green, blue, time;

    public CircadianEffectMode() {
    }

    public CircadianEffectMode(int power, int intensity, int tunability, int red, int green, int blue, int time) {
        this.power = power;
        this.intensity = intensity;
        this.tunability = tunability;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.time = time;

    }
}
