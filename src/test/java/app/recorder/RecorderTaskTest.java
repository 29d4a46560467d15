/*
 * Runs task kind 9 with an OutputSurfaceRequest, and kind 10, through TaskRunner against a
 * RecorderState under Robolectric, and checks how encoder sessions are created, reused and
 * finished. The first test follows one request from INITIALIZING to READY, then checks the
 * MediaFormat the encoder got from the camera profile or, without one, from the fallback
 * SurfaceFormat. The second finishes two sessions' IO work out of order, and the third checks that
 * kind 10 only runs on the main thread. RecorderState takes a main executor and an IO executor;
 * each test picks direct, main-looper or list-backed ones to control when each stage runs.
 */
package app.recorder;

import static android.media.MediaFormat.*;
import static android.os.Looper.getMainLooper;
import static app.recorder.EncoderSessionState.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.os.Handler;
import android.util.Range;
import android.util.Size;
import androidx.camera.core.impl.C0_2;
import androidx.camera.core.impl.O0_2;
import androidx.camera.core.impl.h_2;
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import app.camera.CameraInfoHolder;
import app.camera.OutputSurfaceRequest;
import app.dispatch.TaskRunner;
import app.encoder.DataSpaceMode;
import app.quirk.QuirkRegistry;
import config.ConfigSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RecorderTaskTest {
    /**
     * QuirkRegistry.quirks is static, so without this reset the quirk set in one test would reach
     * the next.
     */
    @After
    public void clearQuirks() {
        QuirkRegistry.quirks = new ConfigSource(Collections.emptyList());
    }

    static OutputSurfaceRequest req() {
        return new OutputSurfaceRequest(CameraInfoHolder.DEFAULT, new Size(640, 480), new Range<>(15, 24));
    }

    static void run9(EncoderSessionHolder h, OutputSurfaceRequest q) {
        new TaskRunner(h, q, O0_2.UPTIME, 9).run();
    }

    /**
     * Counts Recorder log lines starting with "Ignore"; the first test expects one per request the
     * task drops.
     */
    static long warnings() {
        return ShadowLog.getLogsForTag("Recorder").stream().filter(l -> l.msg.startsWith("Ignore")).count();
    }

    @Test
    public void surfaceRequestConfiguresSessionAndEncoder() {
        QuirkRegistry.quirks = new ConfigSource(List.of(new MediaCodecDefaultDataSpaceQuirk()));
        // Main-thread work is posted to the main looper, so the session stays INITIALIZING until
        // the looper is idled, while IO work runs at once.
        RecorderState r = new RecorderState(new Handler(getMainLooper())::post, Runnable::run,
                new EncoderProfileHolder(null, new SurfaceFormat(5_000_000)));
        // The profile offers profile 8, bitrate 9_000_000 and 30 fps.
        r.encoderProfiles = new h_2("video/avc", 8, 9_000_000, 30);
        EncoderSessionHolder h = new EncoderSessionHolder(r);
        OutputSurfaceRequest q = req();
        run9(h, q);
        EncoderSession s = r.encoderSession;
        assertEquals(INITIALIZING, s.state);
        assertSame(q, s.request);
        assertNotNull(s.readyToReleaseFuture);
        // No encoder is set yet, because READY only comes after the main looper runs its posted
        // work.
        assertNull(r.videoEncoder);
        // With the quirk registered but defaultDataSpace still false, the data space stays
        // UNSPECIFIED.
        assertEquals(DataSpaceMode.UNSPECIFIED, r.encoderConfig.dataSpace);
        // The same request again keeps the current session instead of making a second one.
        run9(h, q);
        assertSame(s, r.encoderSession);
        shadowOf(getMainLooper()).idle();
        assertEquals(READY, s.state);
        assertSame(s.encoder, r.videoEncoder);
        MediaFormat f = r.videoEncoder.mediaCodec.getOutputFormat();
        // The frame rate is 24, the top of the request's 15..24 range, not the profile's 30.
        assertEquals(24, f.getInteger(KEY_FRAME_RATE));
        assertEquals(9_000_000, f.getInteger(KEY_BIT_RATE));
        assertEquals(8, f.getInteger(KEY_PROFILE));
        // No color standard is set while the data space is UNSPECIFIED.
        assertFalse(f.containsKey(KEY_COLOR_STANDARD));
        run9(h, q);
        OutputSurfaceRequest done = req();
        done.serviced = true;
        run9(h, done);
        assertSame(s, r.encoderSession);
        // Three requests were dropped: the repeat before READY, the repeat after it and the one
        // already marked serviced.
        assertEquals(3, warnings());

        // With defaultDataSpace on and no profile, a new request makes a new session whose encoder
        // takes bitrate 5_000_000 from the SurfaceFormat and BT709 for the FALLBACK data space.
        r.defaultDataSpace = true;
        r.encoderProfiles = null;
        run9(h, req());
        shadowOf(getMainLooper()).idle();
        assertNotSame(s, r.encoderSession);
        assertEquals(DataSpaceMode.FALLBACK, r.encoderConfig.dataSpace);
        f = r.videoEncoder.mediaCodec.getOutputFormat();
        assertEquals(5_000_000, f.getInteger(KEY_BIT_RATE));
        assertEquals(COLOR_STANDARD_BT709, f.getInteger(KEY_COLOR_STANDARD));
    }

    @Test
    public void replacedSessionKeepsItsEncoder() {
        List<Runnable> io = new ArrayList<>();
        // IO work collects in io, so each session's setup waits until the test runs it.
        RecorderState r = new RecorderState(Runnable::run, io::add,
                new EncoderProfileHolder(null, new SurfaceFormat(5_000_000)));
        EncoderSessionHolder h = new EncoderSessionHolder(r);
        run9(h, req());
        // A second request with another size replaces the first session.
        run9(h, new OutputSurfaceRequest(CameraInfoHolder.DEFAULT, new Size(1280, 720), new Range<>(15, 24)));
        // The newer session's IO work runs first; the first session finishing afterwards must not
        // take over videoEncoder.
        io.get(1).run();
        io.get(0).run();
        assertSame(r.encoderSession.encoder, r.videoEncoder);
    }

    @Test
    public void surfaceUpdateCancelsOnlyOnMainThread() throws Exception {
        AtomicBoolean cancelled = new AtomicBoolean();
        C0_2 c = new C0_2();
        SurfaceUpdateEntry e = new SurfaceUpdateEntry();
        // The entry sits in both of C0_2's lists, so the task must remove it from each.
        c.b.f.add(e);
        c.e.add(e);
        TaskRunner t = new TaskRunner(cancelled, c, e, 10);
        AtomicReference<Throwable> err = new AtomicReference<>();
        // Off the main thread the run must throw IllegalStateException and cancel nothing.
        Thread other = new Thread(() -> {
            try {
                t.run();
            } catch (Throwable x) {
                err.set(x);
            }
        });
        other.start();
        other.join();
        assertTrue(err.get() instanceof IllegalStateException);
        assertFalse(cancelled.get());
        // The test thread is Robolectric's main thread, so this run cancels the entry and clears
        // both lists.
        t.run();
        assertTrue(cancelled.get());
        assertTrue(c.b.f.isEmpty() && c.e.isEmpty());
    }
}
