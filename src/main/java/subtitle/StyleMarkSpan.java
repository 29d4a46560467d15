package subtitle;

/**
 * A mark of a style and fill drawn at a position by each character of the spanned text.
 */
public final class StyleMarkSpan {
    public static final String KEY_STYLE = "style";
    public static final String KEY_FILL = "fill";
    public static final String KEY_POSITION = "position";

    public final int style;
    public final int fill;
    public final int position;

    public StyleMarkSpan(int style, int fill, int position) {
        this.style = style;
        this.fill = fill;
        this.position = position;
    }
}
