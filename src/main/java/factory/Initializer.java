package factory;

/**
 * One initializer handed out by an InitializerFactory.
 */
public interface Initializer {
}
