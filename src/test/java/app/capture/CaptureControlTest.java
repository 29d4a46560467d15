/*
 * Tests CaptureControl focus and metering, zoom, exposure and torch against Robolectric camera
 * characteristics. The camera allows 1 AF region, 2 AE regions and no AWB regions, has a 4000x3000
 * active array and a maximum zoom of 4. Work runs on the main looper, so futures only move forward
 * when the looper is idled. Focus results are capture results tagged with the current
 * sessionUpdateId.
 */
package app.capture;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.camera.MeteringException;
import app.camera.MeteringInput;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;

import com.google.common.util.concurrent.Futures;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCaptureResult;

@RunWith(RobolectricTestRunner.class)
public class CaptureControlTest {
    /**
     * Points are x, y and size in normalized preview coordinates. MID is the centre; OUT has x
     * 1.5, outside the frame.
     */
    static final float[] MID = {.5f, .5f, .1f}, OUT = {1.5f, .5f, .1f};
    CaptureControl control;
    MeteringRunner runner;

    @Before
    public void setUp() {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(cc);
        s.set(CONTROL_MAX_REGIONS_AF, 1);
        s.set(CONTROL_MAX_REGIONS_AE, 2);
        s.set(CONTROL_MAX_REGIONS_AWB, 0);
        s.set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        s.set(SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        s.set(CONTROL_AF_AVAILABLE_MODES, new int[] {CONTROL_AF_MODE_AUTO, CONTROL_AF_MODE_CONTINUOUS_PICTURE});
        control = new CaptureControl(cc, new Handler(Looper.getMainLooper()));
        runner = control.runner;
        // Starts are only accepted while the runner is active; otherwise they fail with "Camera is
        // not active.".
        runner.active = true;
    }

    /**
     * Sends the same points for AF, AE and AWB with an auto-cancel delay in milliseconds, then
     * runs the posted work.
     */
    Future<?> start(long autoCancel, float[]... p) {
        Future<?> f = control.startFocusAndMetering(new MeteringInput(List.of(p), List.of(p), List.of(p), autoCancel));
        idle(0);
        return f;
    }

    /**
     * Tags the result with sessionUpdateId plus an offset, so offset -1 stands for a result from
     * before the current request took effect.
     */
    void result(long idOffset, int afState) {
        CaptureResult r = ShadowCaptureResult.newCaptureResult();
        shadowOf(r).set(CaptureResult.CONTROL_AF_STATE, afState);
        control.onCaptureResult(r, control.sessionUpdateId + idOffset);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Object done(Future<?> f) throws Exception {
        idle(0);
        return Futures.getDone(f);
    }

    static Throwable err(Future<?> f) throws Exception {
        try {
            done(f);
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    Rect af() {
        return runner.afRegions[0].getRect();
    }

    @Test
    public void startFocusAndMetering() throws Exception {
        Future<?> f = start(0, OUT, MID, new float[] {.2f, .2f, .1f});
        // MID with size 0.1 is 400x300 around (2000, 1500). OUT is dropped, the single AF slot
        // takes MID, AE keeps two points and AWB keeps none.
        assertEquals(new Rect(1800, 1350, 2200, 1650), af());
        assertEquals(1, runner.afRegions.length);
        assertEquals(2, runner.aeRegions.length);
        assertEquals(0, runner.awbRegions.length);
        assertEquals(CONTROL_AF_TRIGGER_START, control.afTrigger);
        // The result tagged with the earlier id is ignored, and ACTIVE_SCAN does not finish the
        // call; only the later FOCUSED_LOCKED completes it with true.
        result(-1, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        result(0, CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN);
        assertFalse(f.isDone());
        result(0, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        assertEquals(true, done(f));

        runner.previewAspectRatio = new Rational(16, 9);
        f = start(0, new float[] {.5f, 0f, .1f});
        // A 16:9 preview uses 2250 rows of the 3000, starting at row 375. So y 0 maps to row 375,
        // and the 300-row region spans 225 to 525.
        assertEquals(new Rect(1800, 225, 2200, 525), af());
        result(0, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        assertEquals(true, done(f));

        f = start(0, MID);
        // With no focus result, the call completes with false at exactly 5000 ms.
        idle(4999);
        assertFalse(f.isDone());
        idle(1);
        assertEquals(false, done(f));
    }

    @Test
    public void startFailsCancelsAndTimesOut() throws Exception {
        runner.active = false;
        assertEquals("Camera is not active.", err(start(0, MID)).getMessage());
        runner.active = true;
        Future<?> first = start(1000, MID);
        // A start whose only point is out of range fails by itself and leaves the earlier call
        // pending.
        assertTrue(err(start(0, OUT)) instanceof IllegalArgumentException);
        assertFalse(first.isDone());
        Future<?> second = start(1000, MID);
        assertEquals("Cancelled by another startFocusAndMetering()", err(first).getMessage());
        // Timeout tasks carrying the previous counter value are ignored: the second call stays
        // pending and keeps its AF region.
        new TimeoutTask(1, runner.focusTimeoutCounter - 1, runner).run();
        new TimeoutTask(2, runner.focusTimeoutCounter - 1, runner).run();
        assertFalse(second.isDone());
        assertEquals(1, runner.afRegions.length);
        // After the 1000 ms auto-cancel, the call fails with MeteringException and all regions are
        // cleared.
        idle(1000);
        assertTrue(err(second) instanceof MeteringException);
        assertEquals(0, runner.afRegions.length + runner.aeRegions.length);
        Future<?> third = start(0, MID);
        // Without auto-cancel, the focus timeout completes the call with false but leaves the
        // regions in place.
        idle(9000);
        assertEquals(false, done(third));
        assertEquals(1, runner.afRegions.length);
    }

    @Test
    public void controlCalls() throws Exception {
        Future<?> linear = control.setLinearZoom(.5f);
        idle(0);
        // Linear zoom works in 1/ratio: 1 - 0.5 * (1 - 1/4) = 0.625, and 1 / 0.625 = 1.6.
        assertEquals(1.6f, control.zoomControl.zoomImpl.zoomRatio, 1e-4f);
        assertNull(done(linear));
        Future<?> zoom = control.setZoomRatio(2f), exposure = control.setExposureCompensationIndex(2), torch = control.enableTorch(true);
        Future<?> focus = start(0, MID);
        assertNull(done(zoom));
        assertEquals(2, done(exposure));
        assertNull(done(torch));
        assertEquals(2, control.exposureIndex);
        assertTrue(control.torch);
        // At zoom 2 the region halves to 200x150 around the centre.
        assertEquals(new Rect(1900, 1425, 2100, 1575), af());
        // Cancelling clears the regions, sends the AF cancel trigger and fails the pending focus
        // call. The cancel itself only completes once a result reports AF INACTIVE.
        Future<?> cancel = control.cancelFocusAndMetering();
        idle(0);
        assertEquals(0, runner.afRegions.length + runner.aeRegions.length);
        assertEquals(CONTROL_AF_TRIGGER_CANCEL, control.afTrigger);
        assertTrue(err(focus) instanceof MeteringException);
        assertFalse(cancel.isDone());
        result(0, CaptureResult.CONTROL_AF_STATE_INACTIVE);
        assertNull(done(cancel));
    }
}
