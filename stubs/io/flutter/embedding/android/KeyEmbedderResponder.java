// Stand-in for the Flutter engine's KeyEmbedderResponder: a(...) records a key pair as pressed on key down and releases it otherwise.
package io.flutter.embedding.android;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

public final class KeyEmbedderResponder {
    /** Logical key by physical key, for the keys held down. */
    public final Map<Long, Long> pressingRecords = new HashMap<>();

    public static void a(KeyEmbedderResponder responder, KeyboardMap.KeyPair pair, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            responder.pressingRecords.put(pair.physicalKey, pair.logicalKey);
        } else {
            responder.pressingRecords.remove(pair.physicalKey);
        }
    }
}
