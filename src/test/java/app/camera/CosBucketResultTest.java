/*
 * Checks that CallbackAdapter kinds turn COS bucket results and failures into channel replies. A
 * success puts the result ahead of a pre-filled "tail" entry. A failure replies with an error list
 * headed by the exception's simple class name and message.
 */
package app.camera;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.tencent.cos.xml.exception.*;
import com.tencent.cos.xml.model.*;
import com.tencent.cos.xml.model.bucket.*;
import com.tencent.cos.xml.model.tag.*;
import dispatch.*;
import io.flutter.plugin.common.BasicMessageChannel;
import java.util.*;
import java.util.function.BiFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CosBucketResultTest {
    /**
     * Holds the last list passed to the fake Reply; each adapter call overwrites it.
     */
    private List got;
    private final CosXmlRequest request = new CosXmlRequest();

    private CallbackAdapter adapter(int kind, BiFunction<ArrayList, BasicMessageChannel.Reply, SimpleReply> reply) {
        // Each reply gets a fresh ["tail"] list, so a success yields [value, "tail"]; for example,
        // a location result gives ["ap-x", "tail"].
        return new CallbackAdapter(kind, reply.apply(new ArrayList(asList("tail")), r -> got = (List) r));
    }

    private List on(int kind, BiFunction<ArrayList, BasicMessageChannel.Reply, SimpleReply> reply, CosXmlResult result) {
        adapter(kind, reply).onSuccess(request, result);
        return got;
    }

    private static GetBucketVersioningResult versioning(String status) {
        // A null status builds a result with no VersioningConfiguration at all.
        return new GetBucketVersioningResult(status == null ? null : new VersioningConfiguration(status));
    }

    @Test
    public void bucketResultsBecomeReplies() {
        assertEquals(asList(null, "tail"), on(7, EmptyResultReply::new, new CosXmlResult()));
        assertEquals(asList("ap-x", "tail"), on(8, LocationReply::new, new GetBucketLocationResult(new LocationConstraint("ap-x"))));
        // Only the exact, case-sensitive "Enabled" is expected to give true; "enabled", or a
        // missing configuration, gives false.
        assertEquals(asList(true, "tail"), on(9, VersioningReply::new, versioning("Enabled")));
        assertEquals(false, on(9, VersioningReply::new, versioning("enabled")).get(0));
        assertEquals(false, on(9, VersioningReply::new, versioning(null)).get(0));
        assertEquals(true, on(14, AccelerateReply::new, new GetBucketAccelerateResult(new AccelerateConfiguration("Enabled"))).get(0));
        adapter(11, BooleanReply::new).onSuccess(false);
        assertEquals(asList(false, "tail"), got);
        adapter(17, DoneReply::new).onSuccess();
        assertEquals(asList(null, "tail"), got);

        // A plain CosXmlResult given to kind 9 is expected to fail the cast, so the reply is an
        // error list headed "ClassCastException".
        assertEquals("ClassCastException", on(9, VersioningReply::new, new CosXmlResult()).get(0));
        // When both exceptions are given, the client exception's name and message are expected to
        // lead the error list.
        adapter(8, LocationReply::new).onFail(request, new CosXmlClientException("c"), new CosXmlServiceException("s"));
        assertEquals(asList("CosXmlClientException", "c"), got.subList(0, 2));
        // The two-argument onFail is expected to report the service exception.
        adapter(12, FlagReply::new).onFail(null, new CosXmlServiceException("s"));
        assertEquals(asList("CosXmlServiceException", "s"), got.subList(0, 2));
    }
}
