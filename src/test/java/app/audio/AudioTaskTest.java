/*
 * Robolectric tests that TaskRunner kinds 11 and 12 register audio callbacks only while their
 * holder is neither started nor released.
 */
package app.audio;

import static android.media.AudioFormat.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import app.binding.CallbackBinder;
import app.dispatch.TaskRunner;
import app.executor.AudioCallback;
import app.recorder.AudioStreamListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioTaskTest {
    @Test
    public void recordingCallbackRegistersOnlyBeforeStart() {
        AudioCallback ex = new AudioCallback(new Handler(getMainLooper()));
        AudioCallbackHolder h = new AudioCallbackHolder();
        CallbackBinder b = new CallbackBinder(25, null, null);
        // With h.state still at its initial value, kind 11 is expected to store the executor and
        // binder into the holder.
        new TaskRunner(h, ex, b, 11).run();
        assertSame(ex, h.callbackExecutor);
        assertSame(b, h.callbackBinder);
        h.state = AudioCallbackHolder.State.STARTED;
        // Once the state is STARTED, kind 11 must fail with AssertionError, and the same holds
        // below for RELEASED.
        assertThrows(AssertionError.class, () -> new TaskRunner(h, ex, b, 11).run());
        h.state = AudioCallbackHolder.State.RELEASED;
        assertThrows(AssertionError.class, () -> new TaskRunner(h, ex, b, 11).run());
    }

    @Test
    public void streamCallbackKeepsOneRoutingCallback() {
        AudioCallback ex = new AudioCallback(new Handler(getMainLooper()));
        // A real AudioRecord: 44100 Hz, mono, 16-bit PCM, with a 22050-byte buffer.
        AudioRecord rec = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, CHANNEL_IN_MONO, ENCODING_PCM_16BIT, 22050);
        AudioStreamWrapper s = new AudioStreamWrapper(rec);
        AudioRecordHolder h = new AudioRecordHolder(s);
        AudioStreamListener l1 = silenced -> { }, l2 = silenced -> { };
        // Kind 12 is expected to set the listener and executor and to register a routing callback
        // on the record.
        new TaskRunner(h, l1, ex, 12).run();
        AudioRoutingListener cb = s.recordingCallback;
        // A second kind 12 call must swap the listener but reuse the same recordingCallback.
        new TaskRunner(h, l2, ex, 12).run();
        assertSame(l2, s.streamListener);
        assertSame(ex, s.callbackExecutor);
        assertSame(cb, s.recordingCallback);
        // The first unregister succeeds and the second is expected to throw
        // IllegalArgumentException, showing cb was registered just once.
        rec.unregisterAudioRecordingCallback(cb);
        assertThrows(IllegalArgumentException.class, () -> rec.unregisterAudioRecordingCallback(cb));

        s.started.set(true);
        // Setting either the started or the released flag makes kind 12 throw
        // IllegalStateException, and l2 stays as the listener.
        assertThrows(IllegalStateException.class, () -> new TaskRunner(h, l1, ex, 12).run());
        s.started.set(false);
        s.released.set(true);
        assertThrows(IllegalStateException.class, () -> new TaskRunner(h, l1, ex, 12).run());
        assertSame(l2, s.streamListener);
    }
}
