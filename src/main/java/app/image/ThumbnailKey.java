/*
 * A value key made of width, height and sampleSize, where equals and hashCode both use all three
 * fields, so equal keys hash alike in hash-based collections.
 */
package app.image;

public class ThumbnailKey {
    private int width;
    private int height;
    private int sampleSize;

    public ThumbnailKey(int width, int height, int sampleSize) {
        this.width = width;
        this.height = height;
        this.sampleSize = sampleSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass means a subclass instance never equals a plain ThumbnailKey.
        if (o == null || getClass() != o.getClass())
            return false;
        ThumbnailKey info = (ThumbnailKey) o;
        if (width != info.width)
            return false;
        if (height != info.height)
            return false;
        return sampleSize == info.sampleSize;
    }

    @Override
    public int hashCode() {
        // For example, (2, 3, 4) gives 2*31+3 = 65, then 65*31+4 = 2019.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + sampleSize;
        return result;
    }
}
