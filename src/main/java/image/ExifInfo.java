/*
 * Reads the Exif orientation tag once, when constructed, and maps it to a clockwise rotation of 0,
 * 90, 180 or 270 degrees. Both results are then fixed for the object's life.
 */
package image;

import android.media.ExifInterface;

import exif.ExifReader;

/**
 * The Exif orientation read from an image, and the clockwise rotation it stands for.
 */
public final class ExifInfo {
    public final int orientation;
    public final int rotationDegrees;

    public ExifInfo(ExifReader reader) {
        // A missing tag reads as ORIENTATION_NORMAL, so it yields 0 degrees.
        orientation = reader.exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Each mirrored orientation shares the rotation of its unmirrored partner, so TRANSVERSE
        // gives 90 and FLIP_VERTICAL gives 180. The flip itself survives only in orientation.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                rotationDegrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotationDegrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                rotationDegrees = 270;
                break;
            // NORMAL, FLIP_HORIZONTAL and any value not listed above all give 0.
            default:
                rotationDegrees = 0;
        }
    }
}
