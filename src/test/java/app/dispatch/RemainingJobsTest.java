/*
 * Exercises the remaining TaskRunner kinds and several CallbackAdapter and DispatchExecutor
 * variants, each against a small fake target. Each TaskRunner is built from a target, two
 * arguments and a kind number that selects what it does, and its run happens on the test thread.
 * The cases cover writing an event log file, choosing between two runnables, refreshing a playback
 * queue, camera session pieces, host UI callbacks, future callbacks and executors.
 */
package app.dispatch;

import static com.google.common.util.concurrent.Futures.*;
import static com.google.common.util.concurrent.MoreExecutors.directExecutor;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.*;
import android.hardware.camera2.*;
import android.view.*;
import android.widget.*;
import androidx.camera.core.impl.m0_2;
import androidx.fragment.app.*;
import app.analytics.SessionController;
import app.camera.*;
import app.capture.*;
import app.capturesession.CaptureCallbackHolder;
import app.collect.*;
import app.concurrent.DispatchExecutor;
import app.control.ControllerHolder;
import app.events.ContextHolder;
import app.events.files.LogFileConstants;
import app.flash.ScreenFlashUi;
import app.flow.*;
import app.futures.*;
import app.playback.*;
import app.player.SessionHolder;
import app.session.*;
import app.source.ItemHolder;
import app.status.ChannelState;
import app.stream.StreamSinkImpl;
import continuation.*;
import data.*;
import function.*;
import io.flutter.embedding.android.*;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import source.FrameSource;
import tasks.*;
import threads.ThreadFactoryHolder;

@RunWith(RobolectricTestRunner.class)
public class RemainingJobsTest {
    /**
     * TaskRunner runs on the calling thread, so its effects can be asserted right after.
     */
    static void run(Object t, Object a, Object b, int k) {
        new TaskRunner(t, a, b, k).run();
    }

    @Test
    public void eventLog() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        File f = new File(c.getExternalCacheDir(), LogFileConstants.LOG_FILE_PATH);
        // Kind 4 appends each event to the log file under the external cache, one "key: value"
        // line per parameter. An empty map leaves just a blank line, and a null context writes
        // nothing, so E3 is absent.
        run(new ContextHolder(c), "E1", Map.of("k", "v"), 4);
        run(new ContextHolder(c), "E2", Map.of(), 4);
        run(new ContextHolder(null), "E3", Map.of(), 4);
        assertEquals("Event code: E1\nParams: \nk: v\n\nEvent code: E2\nParams: \n\n", new String(Files.readAllBytes(f.toPath())));
    }

    @Test
    public void smallDispatch() {
        List<Object> got = new ArrayList<>();
        Runnable a = () -> got.add("a"), b = () -> got.add("b");
        ResponseHolder h = new ResponseHolder();
        ChannelState s = new ChannelState();
        // Kind 5 runs b while enabled is false and a once it is true; kind 7 does the same with
        // active. This gives the order b, a, b, a.
        run(h, a, b, 5); h.enabled = true; run(h, a, b, 5);
        run(s, a, b, 7); s.active = true; run(s, a, b, 7);
        ResponseKey k = new ResponseKey();
        Map.Entry e = Map.entry("x", 1);
        // Kind 6 hands the key and entry to the callback.
        run((ResultCallback) (key, en) -> got.add(List.of(key, en)), k, e, 6);
        assertEquals(List.of("b", "a", "b", "a", List.of(k, e)), got);
    }

    @Test
    public void playbackQueue() {
        ConfigHolder cfg = new ConfigHolder();
        cfg.currentKey = "b"; cfg.value = "v1";
        SessionHolder sh = new SessionHolder(new SessionController(cfg));
        SurfaceCallbackHolder h = sh.controller.callbackHolder;
        ItemHolder a = new ItemHolder("a"), b = new ItemHolder("b");
        EventList l = new EventList();
        l.addAll(List.of(a, b));
        // Kind 8 copies the list, so clearing it afterwards leaves items as [a, b]. It also stores
        // the first and last items, the current item and the config value.
        run(sh, (ListSource) () -> l, b, 8);
        l.clear();
        assertEquals(List.of(List.of(a, b), a, b, b, "v1"), Arrays.asList(h.items, h.first, h.last, h.current, h.value));
        cfg.value = "v2"; cfg.currentKey = "a";
        // With a null item, current stays b while items and value are refreshed.
        run(sh, (ListSource) () -> l, null, 8);
        assertEquals(List.of(List.of(), a, b, b, "v2"), Arrays.asList(h.items, h.first, h.last, h.current, h.value));
    }

    @Test
    public void sessionPieces() throws Exception {
        ControllerHolder ch = new ControllerHolder();
        m0_2 m1 = new m0_2(), m2 = new m0_2();
        // Kind 13 detaches the old item (none on the first call) and attaches the new one, so only
        // m2 remains.
        run(ch, null, m1, 13); run(ch, m1, m2, 13);
        assertEquals(List.of(m2), ((StreamSinkImpl) ch.sink).attached);

        ProcessorHolder ph = new ProcessorHolder();
        SessionInfo info = ph.taskHolder.info;
        OutputSize sz = new OutputSize(640, 480);
        // Kind 20 records the surface size under its id only when the size is non-null, and keeps
        // the latest camera id as key.
        run(ph, "cam0", new SurfaceEntry(sz, 2), 20);
        run(ph, "cam1", new SurfaceEntry(null, 3), 20);
        assertEquals(List.of("cam1", Map.of(2, sz), false), List.of(info.key, info.control.applied, info.control.dirty));

        Object[] seen = new Object[2];
        ScreenFlashUi ui = new ScreenFlashUi() {};
        CompleterHolder done = new CompleterHolder();
        long t0 = System.currentTimeMillis();
        // Kind 26 passes the callback an expiry time about 3000 ms from now and the UI, then
        // completes the future with null.
        run(new ScreenFlashStep((t, u) -> { seen[0] = t; seen[1] = u; }), new AtomicReference<>(ui), done, 26);
        long exp = (Long) seen[0];
        assertTrue(exp >= t0 + 3000 && exp <= System.currentTimeMillis() + 3000);
        assertTrue(ui == seen[1] && done.future.isDone());
        assertNull(done.future.get());

        Surface s = new Surface(new SurfaceTexture(0));
        List<Surface> prepared = new ArrayList<>();
        // Kind 28 forwards the prepared surface to the state callback.
        run(new CaptureCallbackHolder(new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession x) {}
            public void onConfigureFailed(CameraCaptureSession x) {}
            public void onSurfacePrepared(CameraCaptureSession x, Surface y) { prepared.add(y); }
        }), null, s, 28);
        assertEquals(List.of(s), prepared);

        RequestTracker tr = new RequestTracker();
        CompleterFuture f1 = new CompleterFuture(), f2 = new CompleterFuture();
        tr.requests.addAll(List.of(f1, f2));
        // Kind -1 removes the given request from the tracker and leaves the others.
        run(tr, new RequestInfo(), f1, -1);
        assertEquals(List.of(f2), tr.requests);
    }

    @Test
    public void hostCallbacks() {
        Context c = RuntimeEnvironment.getApplication();
        Fragment in = new Fragment(), out = new Fragment();
        E0_2 op = new E0_2(in);
        e_2 eff = new e_2(new m_2(op, false));
        List<Integer> ended = new ArrayList<>();
        // The effect is recorded as completed only after endViewTransition runs, since the size
        // seen there is 0.
        run(new FrameLayout(c) {
            public void endViewTransition(View v) { ended.add(op.completed.size()); }
        }, new View(c), eff, 14);
        assertEquals(List.of(List.of(0), List.of(eff)), List.of(ended, op.completed));
        // Kind 15 reads callbacks from the incoming operation's fragment only.
        run(op, new E0_2(out), new m_2(op, true), 15);
        assertEquals(List.of(0, 1), List.of(in.callbackReads, out.callbackReads));
        KeyEmbedderResponder r = new KeyEmbedderResponder();
        // Kind 21 records the pressed key as physical 4 mapped to logical 97.
        run(r, new KeyboardMap.KeyPair(4L, 97L), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), 21);
        assertEquals(Map.of(4L, 97L), r.pressingRecords);
        WebViewClientCompatImpl ci = new WebViewClientCompatImpl();
        WebViewClientImpl wi = new WebViewClientImpl();
        // Kinds 22 and 25 report client-certificate requests, and kinds 23 and 24 report URL
        // loading.
        run(ci, null, null, 22); run(ci, null, null, 23); run(wi, null, null, 24); run(wi, null, null, 25);
        String cert = "onReceivedClientCertRequest", load = "shouldOverrideUrlLoading";
        assertEquals(List.of(cert, load, load, cert), List.of(ci.calls.get(0)[0], ci.calls.get(1)[0], wi.calls.get(0)[0], wi.calls.get(1)[0]));
    }

    @Test
    public void taskCallbacks() throws Exception {
        int[] n = {0, 0};
        // Across one success and one failure, the resource adds 1 and the image adds 10, so the
        // total of 11 means each was released once.
        CallbackAdapter res = new CallbackAdapter(1, (ManagedResource) () -> n[0]++);
        addCallback(immediateFuture("ok"), res, directExecutor());
        addCallback(immediateFailedFuture(new Exception()), res, directExecutor());
        CallbackAdapter img = new CallbackAdapter(0, new ImageProxy() {
            public void close() { n[0] += 10; }
            public Plane[] getPlanes() { return null; }
        });
        addCallback(immediateFuture("ok"), img, directExecutor());
        addCallback(immediateFailedFuture(new Exception()), img, directExecutor());
        // Kind 3 runs its runnable on success.
        new CallbackAdapter(3, (Runnable) () -> n[1]++).onSuccess(null);
        assertArrayEquals(new int[] {11, 1}, n);
        SessionState ss = new SessionState();
        // Kind 25 wrapping a kind 0 adapter marks the session's completion finished when the
        // future succeeds.
        addCallback(immediateFuture(1), new CallbackAdapter(25, new CallbackAdapter(0, ss)), directExecutor());
        assertTrue(ss.completion.finished);
        // Kind 26's target is a latch that onSuccess releases, freeing the waiting thread; the
        // join is bounded at 10 s.
        CallbackAdapter w = new CallbackAdapter(26);
        Thread waiter = new Thread(() -> {
            try { ((CountDownLatch) w.target).await(); } catch (InterruptedException e) {}
        });
        waiter.start(); w.onSuccess(null); waiter.join(10000);
        assertFalse(waiter.isAlive());
        CountDownLatch l = new CountDownLatch(2);
        // Kind 5 counts the latch down both directly and on failure, taking 2 to 0.
        CallbackAdapter d = new CallbackAdapter(5, l);
        d.countDown(); d.onException(new Exception());
        assertEquals(0, l.getCount());

        CallbackAdapter p = new CallbackAdapter(24);
        // Kind 24 nests an adapter around a PendingQueue, and reset clears the stored result.
        PendingQueue q = (PendingQueue) ((CallbackAdapter) p.target).target;
        q.setResult("x"); p.reset();
        assertNull(q.result);
        int[] applied = {0};
        CameraSession cs = new CameraSession() {
            public int getCurrentValue() { return 1; }
            public void applyChange() { applied[0]++; }
        };
        CallbackAdapter rp = new CallbackAdapter(0, cs);
        // Over three resetPending calls, with pending values 1 and then 2, the change is applied
        // once and the pending value ends cleared.
        cs.pendingValue.set(1); rp.resetPending();
        cs.pendingValue.set(2); rp.resetPending(); rp.resetPending();
        assertTrue(applied[0] == 1 && cs.pendingValue.get() == null);

        FrameData fd = new FrameData();
        List<Object> got = new ArrayList<>();
        CallbackAdapter src = new CallbackAdapter(0, new FrameSource() {
            public Object collect(FrameFlow fl, Continuation c) { return fl.emit(fd, c); }
            public FrameData getData() { return fd; }
        });
        // collect passes each emitted FrameData to the given collector, and getData returns the
        // source's data.
        src.collect((f, c) -> got.add(f), null);
        assertEquals(List.of(fd, fd), List.of(got.get(0), src.getData()));
    }

    @Test
    public void executors() throws Exception {
        List<String> ran = new ArrayList<>();
        // Kind 0 runs the task on the calling thread and lets its exception reach the caller.
        new DispatchExecutor(0).execute(() -> ran.add(Thread.currentThread().getName()));
        assertThrows(IllegalStateException.class, () -> new DispatchExecutor(0).execute(() -> { throw new IllegalStateException(); }));
        new DispatchExecutor(7).execute(() -> ran.add("x"));
        CountDownLatch l = new CountDownLatch(1);
        String[] bg = new String[1];
        new DispatchExecutor(1).execute(() -> {
            bg[0] = Thread.currentThread().getName();
            l.countDown();
        });
        // Kind 1 runs on a pool thread whose name starts with "TaskExecutor-".
        assertTrue(l.await(10, SECONDS) && bg[0].startsWith("TaskExecutor-"));
        ThreadPoolExecutor pool = (ThreadPoolExecutor) new CallbackAdapter(new ThreadFactoryHolder()).target;
        // The pool created from ThreadFactoryHolder names its first thread "TaskExecutor-1".
        assertEquals("TaskExecutor-1", pool.submit(() -> Thread.currentThread().getName()).get(10, SECONDS));
        pool.setRejectedExecutionHandler(new LoggingRejectedExecutionHandler()); pool.shutdown();
        // After shutdown the task is rejected and logged under the CameraExecutor tag instead of
        // throwing.
        pool.execute(() -> ran.add("rejected"));
        // Only the kind 0 entry is recorded; neither the kind 7 task nor the rejected one ran
        // during the test.
        assertEquals(List.of(Thread.currentThread().getName()), ran);
        assertEquals("A rejected execution occurred in CameraExecutor!", ShadowLog.getLogsForTag("CameraExecutor").get(0).msg);
    }
}
