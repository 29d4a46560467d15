package A;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A request for a preview Surface of size b. Its consumer calls done() when it no longer uses the
 * provided surface, which runs the provider's listener on the provider's executor.
 */
public final class d1_2 {
    public final Size b;
    public Surface surface;
    private Executor executor;
    private Runnable listener;

    public d1_2(Size size) {
        this.b = size;
    }

    public void b(Surface surface, Executor executor, Runnable listener) {
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }

    public void done() {
        executor.execute(listener);
    }
}
