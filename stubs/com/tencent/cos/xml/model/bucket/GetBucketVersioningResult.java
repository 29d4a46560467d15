// Stand-in for the COS SDK's GetBucketVersioningResult.
package com.tencent.cos.xml.model.bucket;

import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.VersioningConfiguration;

/**
 * Unlike the SDK, which fills this configuration by parsing the service's response, this stub
 * takes it ready-made.
 */
public final class GetBucketVersioningResult extends CosXmlResult {
    public final VersioningConfiguration versioningConfiguration;

    public GetBucketVersioningResult(VersioningConfiguration versioningConfiguration) {
        this.versioningConfiguration = versioningConfiguration;
    }
}
