package A;

import app.camera.MeteringInput;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Each method returns a ListenableFuture, to be awaited or listened to.
 */
public interface r_2 {
    ListenableFuture c(MeteringInput meteringInput);

    ListenableFuture e(float f);

    ListenableFuture f(int i);

    ListenableFuture g();

    ListenableFuture j(float f);

    ListenableFuture r(boolean z);
}
