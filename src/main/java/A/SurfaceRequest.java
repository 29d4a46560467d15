package A;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A request for a preview Surface of the given resolution. Its consumer calls done() when it no
 * longer uses the provided surface, which runs the provider's listener on the provider's executor.
 */
public final class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    private Executor executor;
    private Runnable listener;

    public SurfaceRequest(Size size) {
        this.resolution = size;
    }

    public void provideSurface(Surface surface, Executor executor, Runnable listener) {
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }

    public void done() {
        executor.execute(listener);
    }
}
