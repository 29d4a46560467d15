package continuation;

/** The caller's continuation, passed through with each call. */
public interface Continuation {
}
