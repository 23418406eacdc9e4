/*
 * Mutable holder for red, green, blue, cool white, warm white and a color int, plus an isInAddMode
 * flag; the empty constructor leaves the ints at zero and the flag false.
 */
package bravedex.svarochiapp.model.devices;

public class CustomEffectColor {
    public int red, green, blue, coolWhite, warmWhite, color;
    public boolean isInAddMode;

    public CustomEffectColor() {
    }

    public CustomEffectColor(int red, int green, int blue, int coolWhite, int warmWhite, int color, boolean isInAddMode) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.coolWhite = coolWhite;
        this.warmWhite = warmWhite;
        this.color = color;
        this.isInAddMode = isInAddMode;
    }
}
