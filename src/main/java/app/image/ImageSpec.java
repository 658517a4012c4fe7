/*
 * Holds the settings for one output image: pixel width and height, the Bitmap compress format with
 * its quality, a name, an extension and a ThumbnailKey. Each field is set once by the constructor
 * and then only read, since the class has no setters.
 */
package app.image;

import android.graphics.Bitmap;

public class ImageSpec {
    private int width;
    private int height;
    private Bitmap.CompressFormat format;
    private int quality;
    private String name;
    private String extension;
    private ThumbnailKey thumbnailKey;

    /**
     * Arguments are stored as given, with no range or null checks.
     */
    public ImageSpec(int width, int height, Bitmap.CompressFormat format, int quality, String name, String extension, ThumbnailKey thumbnailKey) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.name = name;
        this.extension = extension;
        this.thumbnailKey = thumbnailKey;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public String getName() {
        return name;
    }

    public String getExtension() {
        return extension;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

}
