package flow;

import continuation.Continuation;
import data.FrameData;
import function.FrameFlow;

/** Passes each frame on to its downstream flow and keeps the last one (null before the first). */
public final class FrameCollector implements FrameFlow {
    public final FrameFlow downstream;
    public FrameData last;

    public FrameCollector(FrameFlow downstream, FrameData last) {
        this.downstream = downstream;
        this.last = last;
    }

    @Override
    public Object emit(FrameData frame, Continuation continuation) {
        last = frame;
        return downstream.emit(frame, continuation);
    }
}
