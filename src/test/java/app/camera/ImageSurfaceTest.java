/*
 * Tests CallbackAdapter.processImage, which turns captured frames into ProcessedImage results. YUV
 * frames are cropped and encoded as JPEG, and the sensor transform is shifted by the crop. Encoded
 * JPEG planes are copied, and under IncorrectJpegMetadataQuirk they are trimmed. Other formats and
 * bad crops throw, and in every tested case the source image ends up closed. The last test checks
 * that a preview surface is released once its request is done.
 */
package app.camera;

import static org.junit.Assert.*;

import A.SurfaceRequest;
import android.graphics.*;
import android.util.Size;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import config.ConfigSource;
import exif.ExifReader;
import image.ExifInfo;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import packet.ProcessedImage;
import request.ImageRequest;

@RunWith(RobolectricTestRunner.class)
public class ImageSurfaceTest {
    /**
     * Fake ImageProxy. The first constructor fills up to three planes with constant bytes: plane 0
     * is 64x48 with row stride 64, and planes 1 and 2 are 32x24 with stride 32, the 4:2:0 layout
     * for a 64x48 frame. The second constructor makes a single encoded plane whose buffer limit
     * hides bytes past it.
     */
    static final class Img implements ImageProxy {
        final Plane[] planes = new Plane[3];
        boolean closed;

        Img(int... fill) {
            for (int i = 0; i < fill.length; i++) {
                int rs = i == 0 ? 64 : 32;
                byte[] b = new byte[rs * (i == 0 ? 48 : 24)];
                Arrays.fill(b, (byte) fill[i]);
                planes[i] = new Plane() {
                    // Each call wraps the same array again with position 0, so writes made through
                    // one buffer are seen by later readers.
                    public ByteBuffer getBuffer() { return ByteBuffer.wrap(b); }
                    public int getRowStride() { return rs; }
                    public int getPixelStride() { return 1; }
                };
            }
        }

        Img(byte[] b, int limit) {
            planes[0] = new Plane() {
                public ByteBuffer getBuffer() { return ByteBuffer.wrap(b).limit(limit); }
                public int getRowStride() { return 0; }
                public int getPixelStride() { return 0; }
            };
        }

        /**
         * Records the close so tests can assert that processing released the image.
         */
        public void close() { closed = true; }
        public Plane[] getPlanes() { return planes; }
    }

    /**
     * Wraps the image with empty EXIF, a 64x48 size, rotation 90 and a sensor-to-buffer matrix
     * scaled by 2, then sends it through processImage with rotation 90.
     */
    static ProcessedImage run(CallbackAdapter a, Img img, int format, Rect crop) throws Exception {
        Matrix m = new Matrix();
        m.setScale(2, 2);
        ExifInfo exif = new ExifInfo(new ExifReader(new ByteArrayInputStream(new byte[0])));
        ProcessedImage in = new ProcessedImage(img, exif, format, new Size(64, 48), crop, 90, m, null);
        return (ProcessedImage) a.processImage(new ImageRequest(in, 90));
    }

    static CallbackAdapter adapter(Object... quirks) {
        return new CallbackAdapter(new ConfigSource(List.of(quirks)));
    }

    @Test
    public void yuvIsCroppedEncodedAndShifted() throws Exception {
        // Y 81, U 90, V 240 for the whole frame; the pixel check below expects this to decode to a
        // strong red.
        Img img = new Img(81, 90, 240);
        ByteBuffer y = img.planes[0].getBuffer();
        // Sets the first 8 rows (512 = 8 * 64) and first 8 columns of Y to 16. The crop starts at
        // (8, 8), so a red pixel at output (0, 0) shows the dark border was cut off.
        for (int i = 0; i < 64 * 48; i++) if (i < 512 || i % 64 < 8) y.put(i, (byte) 16);
        ProcessedImage out = run(adapter(), img, ImageFormat.YUV_420_888, new Rect(8, 8, 40, 40));
        byte[] jpeg = (byte[]) out.data;
        Bitmap bmp = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(32, bmp.getWidth());
        assertEquals(32, bmp.getHeight());
        int c = bmp.getPixel(0, 0);
        assertTrue(Color.red(c) > 225 && Color.green(c) < 30 && Color.blue(c) < 30);
        // Flat frames with neutral chroma 128 keep their luma as the red channel within 3, for
        // both 16 and 240.
        for (int grey : new int[] {16, 240}) {
            byte[] flat = (byte[]) run(adapter(), new Img(grey, 128, 128), ImageFormat.YUV_420_888, new Rect(0, 0, 16, 16)).data;
            assertEquals(grey, Color.red(BitmapFactory.decodeByteArray(flat, 0, flat.length).getPixel(8, 8)), 3);
        }
        assertEquals(90, out.exif.rotationDegrees);
        assertEquals(ImageFormat.JPEG, out.format);
        assertEquals(new Size(32, 32), out.size);
        assertEquals(new Rect(0, 0, 32, 32), out.cropRect);
        float[] p = {1, 1};
        out.sensorToBufferTransform.mapPoints(p);
        // Scale 2 maps (1, 1) to (2, 2), then the shift by the crop origin (8, 8) gives (-6, -6).
        assertArrayEquals(new float[] {-6, -6}, p, 0);
        assertTrue(img.closed);
    }

    /**
     * Runs a single encoded plane through with a whole-frame crop, checks that the image was
     * closed and the format kept, and returns the output bytes.
     */
    static byte[] jpeg(CallbackAdapter a, int format, int limit, int... data) throws Exception {
        Img img = new Img(bytes(data), limit);
        ProcessedImage out = run(a, img, format, new Rect(0, 0, 64, 48));
        assertTrue(img.closed);
        assertEquals(format, out.format);
        return (byte[]) out.data;
    }

    static byte[] bytes(int... data) {
        byte[] b = new byte[data.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) data[i];
        return b;
    }

    @Test
    public void encodedPlanesAreCopiedAndTrimmedUnderQuirk() throws Exception {
        CallbackAdapter q = adapter(new IncorrectJpegMetadataQuirk());
        // sos is SOI, an APP0 segment of length 4, then the SOS marker and payload. broken has
        // SOI, two stray bytes, then a second SOI and EOI.
        int[] sos = {0xFF, 0xD8, 0xFF, 0xE0, 0, 4, 0, 0, 0xFF, 0xDA, 1, 9, 9};
        int[] broken = {0xFF, 0xD8, 0, 1, 0xFF, 0xD8, 0xFF, 0xD9};
        // With limit 11, only the first 11 bytes are visible, and exactly those are copied.
        assertArrayEquals(bytes(0xFF, 0xD8, 0xFF, 0xE0, 0, 4, 0, 0, 0xFF, 0xDA, 1), jpeg(q, ImageFormat.JPEG, 11, sos));
        // Under the quirk the JPEG_R output starts at the second SOI, dropping the four bytes
        // before it.
        assertArrayEquals(bytes(0xFF, 0xD8, 0xFF, 0xD9), jpeg(q, ImageFormat.JPEG_R, 8, broken));
        // Bytes with no segment after SOI are copied unchanged up to the limit.
        assertArrayEquals(bytes(0xFF, 0xD8, 0, 1, 2), jpeg(q, ImageFormat.JPEG, 5, 0xFF, 0xD8, 0, 1, 2));
        // Without the quirk, the same broken bytes come out unchanged.
        assertArrayEquals(bytes(broken), jpeg(adapter(), ImageFormat.JPEG_R, 8, broken));
    }

    @Test
    public void otherFormatsAndFailuresThrowAndClose() throws Exception {
        Img img = new Img(bytes(1), 1);
        // NV21 is rejected with IllegalArgumentException, and the image is still closed.
        assertThrows(IllegalArgumentException.class, () -> run(adapter(), img, ImageFormat.NV21, new Rect()));
        assertTrue(img.closed);
        Img yuv = new Img(81, 90, 240);
        // A crop reaching (80, 80) lies outside the 64x48 frame, so the call fails with
        // ImageCaptureException and still closes the image.
        assertThrows(ImageCaptureException.class, () -> run(adapter(), yuv, ImageFormat.YUV_420_888, new Rect(40, 40, 80, 80)));
        assertTrue(yuv.closed);
    }

    @Test
    public void previewSurfaceIsReleasedWhenDone() {
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        // The surface given to the request stays valid until request.done() releases it.
        new MessageDispatcher(0).provideSurface(request);
        assertTrue(request.surface.isValid());
        request.done();
        assertFalse(request.surface.isValid());
    }
}
