package com.sydalio.android;

/**
 * A captured screen as PNG bytes with its pixel size.
 */
public class Screenshot {
    public final int width;
    public final int height;
    public final byte[] data;

    public Screenshot(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
