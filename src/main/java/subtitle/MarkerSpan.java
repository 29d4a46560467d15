package subtitle;

/**
 * Marks a range of text; carries no parameters.
 */
public final class MarkerSpan {
}
