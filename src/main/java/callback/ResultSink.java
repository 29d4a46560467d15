package callback;

/** Told once its result is in. */
public interface ResultSink {
    void countDown();
}
