// Stands in for DBFlow's Blob (com.raizlabs.android.dbflow, not served from Maven Central).
package com.raizlabs.android.dbflow.data;

/**
 * Holds the bytes of a BLOB column.
 */
public class Blob {
    private final byte[] blob;

    public Blob(byte[] blob) {
        this.blob = blob;
    }

    public byte[] getBlob() {
        return blob;
    }
}
