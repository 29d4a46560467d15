/*
 * An immutable width and height pair for one surface's output size.
 */
package app.session;

public record OutputSize(int width, int height) {
}
