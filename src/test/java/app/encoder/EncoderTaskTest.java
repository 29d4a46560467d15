/*
 * Drives TaskRunner against a VideoEncoderImpl and its holders under Robolectric, and checks the
 * state, callbacks and posted work each task leaves behind. enc() builds a started 320x240 AVC
 * encoder with one input buffer already taken, and stop() runs task kind 17 with a callback that
 * may choose the next state. The second test covers three paths: a runner built from a message and
 * a cause that reports a CameraException, kind 19 posting onStop through an executor, and kind 18
 * handing a holder's value to an observer. The executors here only collect runnables, so each
 * delivery happens only when the test runs it.
 */
package app.encoder;

import static app.encoder.EncoderState.*;
import static org.junit.Assert.*;

import android.media.MediaCodecInfo;
import android.util.Size;
import androidx.camera.core.impl.s0_2;
import app.dispatch.TaskRunner;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EncoderTaskTest {
    static VideoEncoderImpl enc() {
        EncoderSettingsBuilder b = new EncoderSettingsBuilder();
        b.mimeType = "video/avc";
        b.resolution = new Size(320, 240);
        b.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        b.frameRate = 30;
        b.bitrate = 1_000_000;
        VideoEncoderImpl e = new VideoEncoderImpl(b.build());
        e.start();
        // One buffer is taken here, so the index the next dequeue returns shows how a stop left
        // the codec: 0 after a stop from a normal state, 1 after a stop from ERROR, as asserted
        // below.
        e.mediaCodec.dequeueInputBuffer(0);
        return e;
    }

    /** Runs kind 17; onStopped moves the encoder to next (null keeps its state). */
    static void stop(VideoEncoderImpl e, EncoderState next) {
        boolean[] ran = {false};
        new TaskRunner(e, new ArrayList<>(), (Runnable) () -> {
            ran[0] = true;
            if (next != null) {
                e.state = next;
            }
        }, 17).run();
        // Fails if the task did not call the callback before run() returned, so the state checks
        // after stop() always see its effect.
        assertTrue(ran[0]);
    }

    @Test
    public void stopMovesEncoderToNextState() {
        VideoEncoderImpl e = enc();
        // A callback that moves to PENDING_RELEASE must end in RELEASED once run() returns.
        stop(e, PENDING_RELEASE);
        assertEquals(RELEASED, e.state);

        e = enc();
        Object input = e.input;
        // With the state left alone, the encoder returns to CONFIGURED, keeps the same input
        // object, and the next dequeue gives index 0 again.
        stop(e, null);
        assertEquals(CONFIGURED, e.state);
        assertSame(input, e.input);
        assertEquals(0, e.mediaCodec.dequeueInputBuffer(0));

        // Each pair is the pending state the callback sets and the state run() must end in; with
        // sourceStopSignalled set, both starts also swap in a new input object.
        EncoderState[][] starts = {{PENDING_START, STARTED}, {PENDING_START_PAUSED, PAUSED}};
        for (EncoderState[] s : starts) {
            e = enc();
            e.sourceStopSignalled = true;
            input = e.input;
            stop(e, s[0]);
            assertEquals(s[1], e.state);
            assertNotSame(input, e.input);
        }

        // Stopping from ERROR still ends in CONFIGURED, but the next dequeue gives 1 rather than
        // the 0 seen above.
        e = enc();
        e.state = ERROR;
        stop(e, null);
        assertEquals(CONFIGURED, e.state);
        assertEquals(1, e.mediaCodec.dequeueInputBuffer(0));
    }

    @Test
    public void errorsCallbacksAndObservers() {
        List<Object> got = new ArrayList<>();
        CameraCallbackHolder cb = new CameraCallbackHolder() {
            public void onStop() {
                got.add("stop");
            }

            public void onError(CameraException e) {
                got.add(e);
            }
        };
        IOException cause = new IOException("io");
        // The message and the cause must arrive wrapped in one CameraException handed to onError.
        new TaskRunner(cb, 0, "boom", cause).run();
        CameraException ex = (CameraException) got.get(0);
        assertEquals("boom", ex.getMessage());
        assertSame(cause, ex.getCause());

        VideoEncoderImpl e = enc();
        EncoderHolder h = new EncoderHolder(e);
        // The executor only collects runnables, so "stop" reaches got only when the test runs
        // posted.get(0).
        List<Runnable> posted = new ArrayList<>();
        Executor queue = posted::add;
        new TaskRunner(h, queue, cb, 19).run();
        posted.get(0).run();
        assertEquals("stop", got.get(1));
        // In ERROR the task posts nothing, which is why the size stays 1.
        e.state = ERROR;
        new TaskRunner(h, queue, cb, 19).run();
        assertEquals(1, posted.size());
        // With an executor that rejects, run() must not throw; the rejection is only logged under
        // the encoder's tag.
        e.state = STARTED;
        new TaskRunner(h, (Executor) r -> {
            throw new RejectedExecutionException();
        }, cb, 19).run();
        assertTrue(ShadowLog.getLogsForTag(e.tag).stream().anyMatch(l -> l.throwable instanceof RejectedExecutionException));

        ExecutorHolder o = new ExecutorHolder("v");
        List<Object> seen = new ArrayList<>();
        s0_2 observer = seen::add;
        new TaskRunner(o, observer, queue, 18).run();
        // This is the observer delivery, because the ERROR run and the rejected run added nothing
        // to posted.
        posted.get(1).run();
        assertEquals(List.of("v"), seen);
        List<Runnable> posted2 = new ArrayList<>();
        Executor queue2 = posted2::add;
        // Adding the same observer again with queue2 replaces its executor rather than adding a
        // second entry, and the new delivery goes only to queue2.
        new TaskRunner(o, observer, queue2, 18).run();
        assertSame(queue2, o.observers.get(observer));
        assertEquals(1, o.observers.size());
        assertEquals(2, posted.size());
        assertEquals(1, posted2.size());
    }
}
