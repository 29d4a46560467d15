/*
 * Tests TaskRunner kinds 0 to 3, which call the Dart side over FlutterCosApi channels: fetching
 * scope-limited credentials, building a presigned URL, forwarding a log entry and resolving DNS.
 * serve stands in for the Dart handler, recording each message and giving a fixed reply. A
 * one-element reply list is read as success, and a three-element list as an error with code,
 * message and details. Arguments the runner cannot convert make it throw before anything is sent.
 */
package app.dispatch;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import app.result.ResultBuilder;
import com.google.common.util.concurrent.Futures;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.PresignedUrlRequest;
import com.tencent.qcloud.core.auth.STSCredentialScope;
import com.tencent.qcloud.core.logger.*;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import java.io.IOException;
import java.net.InetAddress;
import java.util.*;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CosChannelTest {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final LogDispatcher dispatcher = new LogDispatcher(new ChannelHolder(messenger));
    private ResultBuilder result = new ResultBuilder();
    private List out;

    /** The other end of a FlutterCosApi channel: keeps each message, answers with answer. */
    private List<Object> serve(String api, Object answer) {
        List<Object> got = new ArrayList<>();
        new BasicMessageChannel<>(messenger, "dev.flutter.pigeon.FlutterCosApi." + api, CosApiCodec.INSTANCE)
                .setMessageHandler((m, r) -> {
                    got.add(m);
                    r.reply(answer);
                });
        return got;
    }

    /**
     * The ResultBuilder is a future; a failed one throws ExecutionException from getDone, and its
     * cause is the ChannelError.
     */
    private static ChannelError failure(ResultBuilder b) {
        return (ChannelError) assertThrows(ExecutionException.class, () -> Futures.getDone(b)).getCause();
    }

    @Test
    public void kind0FetchesScopedCredentials() throws Exception {
        List<Object> got = serve("fetchScopeLimitCredentials", asList(asList("sid", "skey")));
        DataSourceHolder source = new DataSourceHolder(new ChannelHolder(messenger));
        new TaskRunner(source, new STSCredentialScope[] {new STSCredentialScope("get", "ap-x", "b-1", "dir/"),
                new STSCredentialScope("put", "ap-y", null, null)}, result, 0).run();
        // The first argument is the list of scopes as ScopeLimitBuilder values, with null bucket
        // and prefix passed as null.
        List sent = (List) ((List) got.get(0)).get(0);
        ScopeLimitBuilder a = (ScopeLimitBuilder) sent.get(0), b = (ScopeLimitBuilder) sent.get(1);
        assertEquals(asList("get", "ap-x", "b-1", "dir/", "put", "ap-y", null, null),
                asList(a.action, a.region, a.bucket, a.prefix, b.action, b.region, b.bucket, b.prefix));
        assertEquals(asList("sid", "skey"), Futures.getDone(result));

        got = serve("fetchScopeLimitCredentials", asList("denied", "no access", "d"));
        // Null scopes are sent as an empty list, and the three-element error reply becomes a
        // ChannelError.
        new TaskRunner(source, null, result = new ResultBuilder(), 0).run();
        assertEquals(asList(asList(asList())), got);
        ChannelError e = failure(result);
        assertEquals(asList("denied", "no access", "d"), asList(e.code, e.getMessage(), e.details));

        STSCredentialScope[] noRegion = {new STSCredentialScope("get", null, null, null)};
        // A scope without a region throws before sending, so no second message is recorded.
        assertThrows(IllegalStateException.class, new TaskRunner(source, noRegion, result, 0)::run);
        assertEquals(1, got.size());
    }

    @Test
    public void kind1AnswersPresignedUrl() {
        CosXmlService cos = new CosXmlService("ap-x");
        new TaskRunner(cos, new PresignedUrlRequest("b-1", "dir/a.txt"),
                new ReplyWrapper(new ArrayList(asList("tail")), r -> out = (List) r), 1).run();
        assertEquals(asList("https://b-1.cos.ap-x.myqcloud.com/dir/a.txt", "tail"), out);
        new TaskRunner(cos, new PresignedUrlRequest(null, "a"), new ReplyWrapper(null, r -> out = (List) r), 1).run();
        assertEquals("CosXmlClientException", out.get(0));
    }

    @Test
    public void kind2SendsLogEntry() {
        List<Object> got = serve("onLog", null);
        // Kind 2 sends the runner's third argument (7) first and the converted entry second. Level
        // and category are mapped, and the throwable is sent as its string form.
        new TaskRunner(dispatcher, new LogEntity(5L, LogLevel.WARN, LogEntity.Category.NETWORK, "tag", "msg", "main",
                Map.of("k", "v"), new IOException("boom")), 7L, 2).run();
        LogEntryBuilder e = (LogEntryBuilder) ((List) got.get(0)).get(1);
        assertEquals(asList(7L, 5L, LogLevelMapper.WARN, LogCategoryMapper.NETWORK, "tag", "msg", "main",
                Map.of("k", "v"), "java.io.IOException: boom"), asList(((List) got.get(0)).get(0), e.timestamp,
                e.level, e.category, e.tag, e.message, e.threadName, e.extras, e.throwable));
        new TaskRunner(dispatcher, new LogEntity(6L, LogLevel.VERBOSE, LogEntity.Category.PROCESS, "t", "m", "w", null, null), 8L, 2).run();
        e = (LogEntryBuilder) ((List) got.get(1)).get(1);
        assertEquals(asList(LogLevelMapper.VERBOSE, LogCategoryMapper.PROCESS, null), asList(e.level, e.category, e.throwable));

        LogEntity noTag = new LogEntity(6L, LogLevel.INFO, LogEntity.Category.RESULT, null, "m", "w", null, null);
        // A null tag throws before sending, so only the two earlier messages were recorded.
        assertThrows(IllegalStateException.class, new TaskRunner(dispatcher, noTag, 9L, 2)::run);
        assertEquals(2, got.size());
    }

    @Test
    public void kind3FetchesDns() throws Exception {
        String ip = InetAddress.getLoopbackAddress().getHostAddress();
        List<Object> got = serve("fetchDns", asList(asList(ip)));
        // Kind 3 sends the host name and completes with the list of address strings from the
        // reply.
        new TaskRunner(dispatcher, "cos.example.com", result, 3).run();
        assertEquals(asList(asList("cos.example.com")), got);
        assertEquals(asList(ip), Futures.getDone(result));

        // A fresh messenger has no handler for the channel, so the result fails with code
        // "channel-error".
        new TaskRunner(new LogDispatcher(new ChannelHolder(new BinaryMessenger())), "h", result = new ResultBuilder(), 3).run();
        assertEquals("channel-error", failure(result).code);
    }
}
