/*
 * Holds one AudioRecord with atomic started and released flags, plus the stream listener, its
 * executor and the recording callback that are set on it afterwards.
 */
package app.audio;

import android.media.AudioRecord;

import app.check.StateChecks;
import app.recorder.AudioStreamListener;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** An audio stream read from an AudioRecord, with its listener and that listener's executor. */
public final class AudioStreamWrapper {
    public final AudioRecord audioRecord;
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public AudioStreamListener streamListener;
    public Executor callbackExecutor;
    public AudioRoutingListener recordingCallback;

    public AudioStreamWrapper(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    /**
     * Throws IllegalStateException with this message once released is true. Call it before each
     * use of the stream.
     */
    public void checkNotReleased() {
        StateChecks.requireState("AudioStream has been released.", !released.get());
    }
}
