/*
 * Static pass-throughs to AudioRecord's registerAudioRecordingCallback and
 * unregisterAudioRecordingCallback, which exist only from API level 29, so callers must check the
 * level first.
 */
package app.audio.compat;

import android.media.AudioManager;
import android.media.AudioRecord;

import java.util.concurrent.Executor;

/** AudioRecord's recording callback calls, API 29 and above. */
public final class AudioRoutingApi {
    /**
     * Private, so the class is never instantiated.
     */
    private AudioRoutingApi() {
    }

    public static void register(AudioRecord record, Executor executor, AudioManager.AudioRecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregister(AudioRecord record, AudioManager.AudioRecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }
}
