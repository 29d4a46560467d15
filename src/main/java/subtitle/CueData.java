/*
 * Holds one subtitle cue, text or bitmap, with its placement, sizing, colour, vertical-text and
 * shear settings in final fields. The KEY_ strings give a name for each setting.
 */
package subtitle;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * One subtitle cue. Integer.MIN_VALUE and -Float.MAX_VALUE mark an unset field.
 */
public final class CueData {
    /**
     * Each KEY_ string equals its field's name. KEY_SPANS and KEY_BITMAP_BYTES have no field of
     * that name in this class.
     */
    public static final String KEY_TEXT = "text";
    public static final String KEY_SPANS = "spans";
    public static final String KEY_ALIGNMENT = "alignment";
    public static final String KEY_SECOND_ALIGNMENT = "secondAlignment";
    public static final String KEY_BITMAP = "bitmap";
    public static final String KEY_BITMAP_BYTES = "bitmapBytes";
    public static final String KEY_LINE = "line";
    public static final String KEY_LINE_TYPE = "lineType";
    public static final String KEY_LINE_ANCHOR = "lineAnchor";
    public static final String KEY_POSITION = "position";
    public static final String KEY_POSITION_ANCHOR = "positionAnchor";
    public static final String KEY_TEXT_SIZE_TYPE = "textSizeType";
    public static final String KEY_TEXT_SIZE = "textSize";
    public static final String KEY_SIZE = "size";
    public static final String KEY_BITMAP_HEIGHT = "bitmapHeight";
    public static final String KEY_COLOR_SET = "colorSet";
    public static final String KEY_COLOR = "color";
    public static final String KEY_VERTICAL_TYPE = "verticalType";
    public static final String KEY_SHEAR_DEGREES = "shearDegrees";

    public final CharSequence text;
    /**
     * The alignments are object fields, so neither unset marker applies to them; null is their
     * only absent value.
     */
    public final Layout.Alignment alignment;
    public final Layout.Alignment secondAlignment;
    public final Bitmap bitmap;
    /**
     * The float fields line, position, textSize, size, bitmapHeight and shearDegrees compare
     * against -Float.MAX_VALUE to tell whether they are set.
     */
    public final float line;
    /**
     * The int fields lineType, lineAnchor, positionAnchor, textSizeType, color and verticalType
     * compare against Integer.MIN_VALUE instead. That means 0 counts as a real, set value.
     */
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    /**
     * As a boolean, colorSet can take neither unset marker, so it is always either true or false.
     */
    public final boolean colorSet;
    public final int color;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Takes all seventeen values in declaration order and stores each one unchecked. The text and
     * bitmap are kept by reference, so a mutable text or Bitmap passed in can still change
     * afterwards.
     */
    public CueData(CharSequence text, Layout.Alignment alignment, Layout.Alignment secondAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean colorSet, int color, int verticalType,
            float shearDegrees) {
        this.text = text;
        this.alignment = alignment;
        this.secondAlignment = secondAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.colorSet = colorSet;
        this.color = color;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }
}
