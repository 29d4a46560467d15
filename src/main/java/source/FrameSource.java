package source;

import continuation.Continuation;
import data.FrameData;
import function.FrameFlow;

/** A source of frames: emits them into a flow, and gives its current data. */
public interface FrameSource {
    Object collect(FrameFlow flow, Continuation continuation);

    FrameData getData();
}
