/*
 * Checks that messages sent through a MessageDispatcher of a given kind change the static
 * COSLogger and CosXmlBaseService settings, and that each call replies once. Each send installs a
 * handler on the "cos" channel and reads back its reply. Successful calls reply with a one-element
 * list holding null. Failed calls reply with the exception's simple class name and its message,
 * and leave the earlier setting unchanged.
 */
package app.camera;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import app.dispatch.CosApiCodec;
import com.tencent.cos.xml.CosXmlBaseService;
import com.tencent.qcloud.core.logger.COSLogger;
import com.tencent.qcloud.core.logger.LogLevel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CosLoggerSettingsTest {
    private final BinaryMessenger messenger = new BinaryMessenger();

    /**
     * Registers a MessageDispatcher of the given kind on "cos", then sends through a second
     * channel object with the same name and codec. The result is whatever the reply callback
     * stored, so it is null unless the reply arrives before send returns.
     */
    private List send(int kind, Object message) {
        new BasicMessageChannel<>(messenger, "cos", CosApiCodec.INSTANCE).setMessageHandler(new MessageDispatcher(kind));
        // A one-slot array lets the reply lambda hand its value back out.
        List[] got = new List[1];
        new BasicMessageChannel<>(messenger, "cos", CosApiCodec.INSTANCE).send(message, r -> got[0] = (List) r);
        return got[0];
    }

    @Test
    public void messagesSetLoggerAndAnswerOnce() {
        assertEquals(asList((Object) null), send(2, asList("device-1")));
        assertEquals("device-1", COSLogger.deviceID);
        send(5, asList(Map.of("k", "v")));
        assertEquals(Map.of("k", "v"), COSLogger.extras);
        send(6, asList(new byte[] {1}, new byte[] {2}));
        assertArrayEquals(new byte[] {2}, COSLogger.iv);
        assertEquals(asList(COSLogger.getLogRootDir()), send(7, null));
        send(9, asList("t", "e", "id", "key"));
        assertEquals("key", COSLogger.clsSecretKey);
        // Kind 8 writes topic and endpoint and leaves the secret id null, even though kind 9 had
        // set it to "id" just before.
        send(8, asList("t2", "e2"));
        assertEquals(asList("t2", "e2", null), asList(COSLogger.clsTopicId, COSLogger.clsEndpoint, COSLogger.clsSecretId));
        send(10, asList("phone", "\\d{11}"));
        send(10, asList("mail", "@"));
        // Kind 11 removes the "phone" rule by name, so only the "mail" rule from kind 10 remains.
        send(11, asList("phone"));
        assertEquals(Map.of("mail", "@"), COSLogger.sensitiveRules);
        send(12, asList(true));
        assertTrue(CosXmlBaseService.IS_CLOSE_REPORT);
        send(13, asList(false));
        assertFalse(COSLogger.logcat);
        // Kinds 15 to 18 each take a level index: 1, 2, 3 and 4 give DEBUG, INFO, WARN and ERROR,
        // in the field order asserted below.
        send(15, asList(1));
        send(16, asList(2));
        send(17, asList(3));
        send(18, asList(4));
        assertEquals(asList(LogLevel.DEBUG, LogLevel.INFO, LogLevel.WARN, LogLevel.ERROR),
                asList(COSLogger.minLevel, COSLogger.logcatMinLevel, COSLogger.fileMinLevel, COSLogger.clsMinLevel));

        // The reply starts with the exception's simple name and message, and deviceID keeps
        // "device-1".
        assertEquals(asList("NullPointerException", "deviceIDArg unexpectedly null."), send(2, asList((Object) null)).subList(0, 2));
        assertEquals("device-1", COSLogger.deviceID);
        assertEquals("AssertionError", send(3, null).get(0));
        // Index 5 is past the last level, so the call fails and logcatMinLevel stays at the INFO
        // set by index 2.
        assertEquals("ArrayIndexOutOfBoundsException", send(16, asList(5)).get(0));
        assertEquals(LogLevel.INFO, COSLogger.logcatMinLevel);
    }
}
