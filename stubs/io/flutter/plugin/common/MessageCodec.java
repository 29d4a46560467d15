// Stand-in for the Flutter engine's MessageCodec: turns a message into bytes and back.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    /** Reads a message from the buffer's position; a null buffer is a null message. */
    T decodeMessage(ByteBuffer message);
}
