package selection;

/**
 * Which aspect ratio is preferred.
 */
public enum AspectPreference {
    DEFAULT
}
