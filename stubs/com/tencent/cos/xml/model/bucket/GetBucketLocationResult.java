// Stand-in for the COS SDK's GetBucketLocationResult.
package com.tencent.cos.xml.model.bucket;

import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.LocationConstraint;

/**
 * Unlike the SDK, which parses the location from the service's response, this stub takes it
 * ready-made.
 */
public final class GetBucketLocationResult extends CosXmlResult {
    public final LocationConstraint locationConstraint;

    public GetBucketLocationResult(LocationConstraint locationConstraint) {
        this.locationConstraint = locationConstraint;
    }
}
