/*
 * Holds one StreamSink, created as a StreamSinkImpl along with the holder.
 */
package app.control;

import app.stream.StreamSink;
import app.stream.StreamSinkImpl;

public final class ControllerHolder {
    public final StreamSink sink = new StreamSinkImpl();
}
