/*
 * Records attached streams in one list, appending on attach and removing on detach.
 */
package app.stream;

import androidx.camera.core.impl.m0_2;

import java.util.ArrayList;
import java.util.List;

/** Keeps the attached streams in attach order. */
public final class StreamSinkImpl implements StreamSink {
    /**
     * Duplicates are kept, and detach removes only the first equal entry.
     */
    public final List<m0_2> attached = new ArrayList<>();

    @Override
    public void attach(m0_2 stream) {
        attached.add(stream);
    }

    @Override
    public void detach(m0_2 stream) {
        attached.remove(stream);
    }
}
