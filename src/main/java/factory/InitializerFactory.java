package factory;

/**
 * Hands out a new array of initializers on each call.
 */
public interface InitializerFactory {
    Initializer[] getInitializers();
}
