/*
 * Unchecked exception that only carries a message, so callers need not declare it.
 */
package bravedex.svarochiapp.meshtopology.exceptions;

public class BleNotAvailableException extends RuntimeException {
    public BleNotAvailableException(String message) {
        super(message);
    }
}
