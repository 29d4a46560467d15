package selection;

/**
 * Which output size is preferred.
 */
public enum SizePreference {
    DEFAULT
}
