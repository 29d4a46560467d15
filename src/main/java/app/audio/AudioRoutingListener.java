/*
 * Reacts to changes in recording configuration by finding the configuration whose client audio
 * session is the wrapped stream's AudioRecord, then passing that configuration's silenced flag to
 * the stream's listener.
 */
package app.audio;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/** Tells the stream's listener when the system silences or unsilences its recording (API 29+). */
public final class AudioRoutingListener extends AudioManager.AudioRecordingCallback {
    public final AudioStreamWrapper stream;

    public AudioRoutingListener(AudioStreamWrapper stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        for (AudioRecordingConfiguration config : configs) {
            // Matching is by audio session id. Only the first match is reported, and a list with
            // no match reports nothing.
            if (config.getClientAudioSessionId() == stream.audioRecord.getAudioSessionId()) {
                stream.streamListener.onSilenceStateChanged(config.isClientSilenced());
                return;
            }
        }
    }
}
