package app.quirk;

import config.ConfigSource;

import java.util.Collections;

/** The device quirks in force; replaceable so another set can be loaded. */
public final class QuirkRegistry {
    public static ConfigSource quirks = new ConfigSource(Collections.emptyList());

    private QuirkRegistry() {
    }
}
