/*
 * A callback that is given a boolean when an audio stream's silence state changes.
 */
package app.recorder;

public interface AudioStreamListener {
    void onSilenceStateChanged(boolean silenced);
}
