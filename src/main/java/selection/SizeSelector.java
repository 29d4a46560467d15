package selection;

import android.util.Size;

import java.util.function.Predicate;

/**
 * How an output size is chosen: an optional filter, then the size and aspect preferences.
 */
public final class SizeSelector {
    public final Predicate<Size> filter;
    public final SizePreference sizePreference;
    public final AspectPreference aspectPreference;

    public SizeSelector(Predicate<Size> filter, SizePreference sizePreference, AspectPreference aspectPreference) {
        this.filter = filter;
        this.sizePreference = sizePreference;
        this.aspectPreference = aspectPreference;
    }
}
