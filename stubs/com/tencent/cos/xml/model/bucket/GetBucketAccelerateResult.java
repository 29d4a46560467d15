// Stand-in for the COS SDK's GetBucketAccelerateResult.
package com.tencent.cos.xml.model.bucket;

import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.AccelerateConfiguration;

/**
 * Unlike the SDK, which fills this configuration by parsing the service's response, this stub
 * takes it ready-made.
 */
public final class GetBucketAccelerateResult extends CosXmlResult {
    public final AccelerateConfiguration accelerateConfiguration;

    public GetBucketAccelerateResult(AccelerateConfiguration accelerateConfiguration) {
        this.accelerateConfiguration = accelerateConfiguration;
    }
}
