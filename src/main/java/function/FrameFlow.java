/*
 * Sink that takes each emitted frame along with the caller's continuation.
 */
package function;

import continuation.Continuation;
import data.FrameData;

/** Receives emitted frames. */
public interface FrameFlow {
    Object emit(FrameData frame, Continuation continuation);
}
