package defaults;

import factory.Initializer;

/**
 * The initializer every kind but 25 hands out.
 */
public final class DefaultInitializer implements Initializer {
}
