package app.encoder;

/** The encoder's callback: told when encoding stopped and of errors. */
public interface CameraCallbackHolder {
    void onStop();

    void onError(CameraException e);
}
