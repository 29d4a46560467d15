package subtitle;

/**
 * Annotation text shown at a position next to the spanned text.
 */
public final class AnnotationSpan {
    public static final String KEY_TEXT = "text";
    public static final String KEY_POSITION = "position";

    public final String text;
    public final int position;

    public AnnotationSpan(String text, int position) {
        this.text = text;
        this.position = position;
    }
}
