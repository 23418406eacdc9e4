/*
 * Single-method callback that hands an implementer a byte array buffer.
 */
package bravedex.svarochiapp.audio.core;

public interface Callback {
    public void onBufferAvailable(byte[] buffer);
}
