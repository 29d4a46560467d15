/*
 * Contract for a sink that streams are attached to and later detached from.
 */
package app.stream;

import androidx.camera.core.impl.m0_2;

public interface StreamSink {
    void attach(m0_2 stream);

    void detach(m0_2 stream);
}
