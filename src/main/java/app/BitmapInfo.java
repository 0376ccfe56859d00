/*
 * Holds a bitmap's fixed width, height, name and type, plus a Bitmap that is attached later
 * through setBitmap.
 */
package app;

import android.graphics.Bitmap;

public class BitmapInfo {
    /**
     * The only mutable field; it is null until setBitmap is called, while the other fields are
     * fixed at construction.
     */
    private Bitmap bitmap;
    private final int height;
    private final String name;
    private final String type;
    private final int width;

    public BitmapInfo(int width, int height, String name, String type) {
        this.width = width;
        this.height = height;
        this.name = name;
        this.type = type;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
