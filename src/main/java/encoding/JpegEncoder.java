package encoding;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ExifInterface;

import app.camera.ImageProxy;

import failure.EncodeException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Encodes the crop of a YUV_420_888 image to JPEG.
 */
public final class JpegEncoder {
    private JpegEncoder() {
    }

    /**
     * Converts the crop's pixels to ARGB (BT.601, full range as in JFIF), compresses them at the
     * given quality and writes the rotation into the JPEG as its Exif orientation.
     */
    public static byte[] toJpegBytes(ImageProxy image, Rect crop, int quality, int rotation) throws EncodeException {
        try {
            ImageProxy.Plane[] planes = image.getPlanes();
            ByteBuffer yBuffer = planes[0].getBuffer();
            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();
            int w = crop.width();
            int h = crop.height();
            int[] argb = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int px = crop.left + x;
                    int py = crop.top + y;
                    int c = 256 * sample(yBuffer, planes[0], px, py);
                    int u = sample(uBuffer, planes[1], px / 2, py / 2) - 128;
                    int v = sample(vBuffer, planes[2], px / 2, py / 2) - 128;
                    argb[y * w + x] = 0xff000000 | clamp(c + 359 * v) << 16 | clamp(c - 88 * u - 183 * v) << 8 | clamp(c + 454 * u);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new EncodeException("Bitmap.compress wrote no JPEG", null);
            }
            return withOrientation(out.toByteArray(), rotation);
        } catch (RuntimeException e) {
            throw new EncodeException("Failed to encode YUV to JPEG", e);
        }
    }

    private static int sample(ByteBuffer buffer, ImageProxy.Plane plane, int x, int y) {
        return buffer.get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xff;
    }

    private static int clamp(int v) {
        v = (v + 128) >> 8;
        return v < 0 ? 0 : Math.min(v, 255);
    }

    // Puts an APP1 segment right after SOI: "Exif\0\0", a big-endian TIFF header and an IFD0 with
    // the one Orientation entry (tag 0x0112, SHORT, count 1). The length 34 counts all but FF E1.
    private static byte[] withOrientation(byte[] jpeg, int rotation) {
        int orientation = rotation == 90 ? ExifInterface.ORIENTATION_ROTATE_90
                : rotation == 180 ? ExifInterface.ORIENTATION_ROTATE_180
                : rotation == 270 ? ExifInterface.ORIENTATION_ROTATE_270 : ExifInterface.ORIENTATION_NORMAL;
        byte[] app1 = {-1, -31, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0, 0, 0, 0, 0};
        byte[] result = new byte[jpeg.length + app1.length];
        System.arraycopy(jpeg, 0, result, 0, 2);
        System.arraycopy(app1, 0, result, 2, app1.length);
        System.arraycopy(jpeg, 2, result, 2 + app1.length, jpeg.length - 2);
        return result;
    }
}
