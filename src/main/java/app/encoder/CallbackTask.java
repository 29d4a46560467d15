package app.encoder;

/** Tells an encoder callback of one event; kind 1 is the stop. */
public final class CallbackTask implements Runnable {
    public final CameraCallbackHolder callback;
    public final int kind;

    public CallbackTask(CameraCallbackHolder callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            callback.onStop();
        }
    }
}
