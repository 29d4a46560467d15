/*
 * Covers MessageDispatcher kinds that convert subtitle CueData to a Bundle (kind 3) and back (kind
 * 28), plus a few pass-through kinds, the initializer arrays and the default camera config map.
 * The round trip goes through a real Parcel. fields() turns an object's public instance fields, or
 * a Spanned's spans, into a string so that input and output can be compared in one assertion. The
 * missing-key test shows the sentinel values used for absent fields.
 */
package app.camera;

import static android.text.Layout.Alignment.*;
import static java.lang.Integer.MIN_VALUE;
import static org.junit.Assert.*;
import static subtitle.CueData.*;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import androidx.camera.core.impl.*;
import defaults.DefaultInitializer;
import factory.Initializer;
import items.Item;
import items.ItemInitializer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pairs.NamedValue;
import registry.Registry;
import selection.*;
import subtitle.*;

@RunWith(RobolectricTestRunner.class)
public class CueConfigTest {
    /**
     * Sentinel that every unset float cue field is expected to read back as.
     */
    static final float U = -Float.MAX_VALUE;

    /**
     * In span mode, o must be Spanned: each span adds its simple class name, start-end range,
     * flags and then its own public fields. Otherwise every public non-static field is appended
     * except Bitmap and CharSequence ones, which the tests check separately. Both sides are the
     * same class, so the field order matches.
     */
    static String fields(Object o, boolean spans) throws Exception {
        StringBuilder b = new StringBuilder();
        if (spans) {
            Spanned s = (Spanned) o;
            for (Object x : s.getSpans(0, s.length(), Object.class)) {
                b.append(';').append(x.getClass().getSimpleName()).append(' ').append(s.getSpanStart(x))
                        .append('-').append(s.getSpanEnd(x)).append('/').append(s.getSpanFlags(x));
                b.append(fields(x, false));
            }
            return b.toString();
        }
        for (Field f : o.getClass().getFields()) {
            Class<?> t = f.getType();
            if (!Modifier.isStatic(f.getModifiers()) && t != Bitmap.class && t != CharSequence.class) b.append(',').append(f.get(o));
        }
        return b.toString();
    }

    @Test
    public void cueRoundTrip() throws Exception {
        SpannableString text = new SpannableString("abcdef");
        // Four spans with four different flag values, so the flags part of the span string catches
        // any span whose flags are not carried through.
        text.setSpan(new AnnotationSpan("ruby", 1), 0, 2, 33);
        text.setSpan(new StyleMarkSpan(1, 2, 3), 1, 3, 17);
        text.setSpan(new MarkerSpan(), 2, 4, 18);
        text.setSpan(new NameSpan("Ann"), 0, 6, 34);
        Bitmap bmp = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bmp.setPixel(1, 1, 0xFF112233);
        CueData in = new CueData(text, ALIGN_CENTER, ALIGN_OPPOSITE, bmp, 0.25f, 0, 1, 0.5f, 2, 2, 0.05f, 0.8f, 0.3f, true, 0xFF00FF00, 1, 12.5f);
        Parcel p = Parcel.obtain();
        // The Bundle from kind 3 is written to a Parcel and read back before kind 28 rebuilds the
        // cue, so every value must survive real parceling.
        p.writeBundle((Bundle) new MessageDispatcher(3).apply(in));
        p.setDataPosition(0);
        CueData out = (CueData) new MessageDispatcher(28).apply(p.readBundle(getClass().getClassLoader()));
        assertEquals(fields(in, false), fields(out, false));
        assertEquals(2, out.textSizeType);
        assertEquals(0.05f, out.textSize, 0);
        assertEquals("abcdef", out.text.toString());
        assertEquals(fields(text, true), fields(out.text, true));
        // All four spans, with their ranges, flags and fields, are rebuilt.
        assertEquals(4, ((Spanned) out.text).getSpans(0, 6, Object.class).length);
        assertEquals(3, out.bitmap.getWidth());
        assertEquals(2, out.bitmap.getHeight());
        assertEquals(0xFF112233, out.bitmap.getPixel(1, 1));
    }

    @Test
    public void missingKeysGiveSentinelsAndUnknownSpanIsSkipped() {
        Bundle b = new Bundle();
        b.putCharSequence(KEY_TEXT, "hi");
        b.putFloat(KEY_LINE, 0.5f);
        b.putFloat(KEY_TEXT_SIZE, 0.1f);
        b.putBoolean(KEY_COLOR_SET, true);
        Bundle unknown = new Bundle();
        // One span bundle has the unknown type 9 and the other has no type key. The assertion
        // below expects both to be dropped, leaving the text with no spans.
        unknown.putInt(SpanBundleUtil.KEY_TYPE, 9);
        b.putParcelableArrayList(KEY_SPANS, new ArrayList<>(List.of(unknown, new Bundle())));
        CueData c = (CueData) new MessageDispatcher(28).apply(b);
        assertEquals(0, ((Spanned) c.text).getSpans(0, 2, Object.class).length);
        assertEquals("hi", c.text.toString());
        assertNull(c.alignment);
        assertNull(c.secondAlignment);
        assertNull(c.bitmap);
        float[] fs = {c.line, c.position, c.textSize, c.size, c.bitmapHeight};
        // Line and text size read back as U even though KEY_LINE and KEY_TEXT_SIZE were put. Every
        // other absent float is U, every absent int is MIN_VALUE, and the alignments and bitmap
        // are null.
        assertArrayEquals(new float[] {U, U, U, U, U}, fs, 0);
        int[] is = {c.lineType, c.lineAnchor, c.positionAnchor, c.textSizeType, c.verticalType};
        assertArrayEquals(new int[] {MIN_VALUE, MIN_VALUE, MIN_VALUE, MIN_VALUE, MIN_VALUE}, is);
        // KEY_COLOR_SET was put as true, yet the cue reports colorSet false and opaque black as
        // its color.
        assertFalse(c.colorSet);
        assertEquals(0xFF000000, c.color);
        assertEquals(0f, c.shearDegrees, 0);
    }

    @Test
    public void simpleKinds() {
        // Kind 26 formats a NamedValue as "name: value". Kinds 24 and 21 return their input object
        // itself, and kind 0 returns null for a list.
        assertEquals("fps: 30", new MessageDispatcher(26).apply(new NamedValue("fps", 30)));
        Item item = new Item() { };
        assertSame(item, new MessageDispatcher(24).apply(item));
        assertSame(item, new MessageDispatcher(21).apply(item));
        assertNull(new MessageDispatcher(0).apply(List.of(1)));
    }

    @Test
    public void initializers() {
        MessageDispatcher d = new MessageDispatcher(25);
        // Kind 25 gives one ItemInitializer holding the default registry entry and kind 16. A new
        // array is returned on every call, so changing one leaves the next unchanged.
        Initializer[] a = d.getInitializers();
        assertEquals(1, a.length);
        assertSame(Registry.DEFAULT_ENTRY, ((ItemInitializer) a[0]).entry);
        assertEquals(16, ((ItemInitializer) a[0]).kind);
        assertNotSame(a, d.getInitializers());
        a = new MessageDispatcher(3).getInitializers();
        assertEquals(1, a.length);
        assertTrue(a[0] instanceof DefaultInitializer);
    }

    @Test
    public void defaultConfig() {
        Map<e_2, Object> m = DefaultCameraConfig.CONFIG.config.options;
        // The options map keeps insertion order, so its five keys can be compared as a list.
        assertEquals(List.of(T0_2.A, i0_2.m, i0_2.u, g0_2.O, h0_2.l), new ArrayList<>(m.keySet()));
        assertEquals(4, m.get(T0_2.A));
        assertEquals(0, m.get(i0_2.m));
        assertEquals(0, m.get(g0_2.O));
        assertSame(CameraInfoHolder.DEFAULT, m.get(h0_2.l));
        SizeSelector s = (SizeSelector) m.get(i0_2.u);
        assertNull(s.filter);
        assertSame(SizePreference.DEFAULT, s.sizePreference);
        assertSame(AspectPreference.DEFAULT, s.aspectPreference);
    }
}
