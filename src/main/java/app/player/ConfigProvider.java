/*
 * A source of the current config value; ConfigHolder answers with its field.
 */
package app.player;

public interface ConfigProvider {
    Object currentValue();
}
