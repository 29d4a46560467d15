package app.playback;

/** Holds the key last looked up when resolving the current item. */
public final class OptionHolder {
    public Object key;
}
