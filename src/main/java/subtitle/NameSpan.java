package subtitle;

/**
 * Names the speaker or voice of the spanned text.
 */
public final class NameSpan {
    public static final String KEY_NAME = "name";

    public final String name;

    public NameSpan(String name) {
        this.name = name;
    }
}
