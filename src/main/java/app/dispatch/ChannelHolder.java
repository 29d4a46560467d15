package app.dispatch;

import io.flutter.plugin.common.BinaryMessenger;

/** The messenger the COS channels are opened on. */
public final class ChannelHolder {
    public final BinaryMessenger messenger;

    public ChannelHolder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
