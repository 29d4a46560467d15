// Stand-in for the COS SDK's CosXmlService: a service bound to one region.
package com.tencent.cos.xml;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.PresignedUrlRequest;

public final class CosXmlService extends CosXmlBaseService {
    public final String region;

    public CosXmlService(String region) {
        this.region = region;
    }

    /** The object's URL on the region's endpoint, e.g. https://b-1.cos.ap-x.myqcloud.com/dir/a.txt. */
    @Override
    public String getPresignedURL(PresignedUrlRequest request) throws CosXmlClientException {
        if (region == null || request.bucket == null || request.cosPath == null) {
            throw new CosXmlClientException("region, bucket and cosPath are required");
        }
        String path = request.cosPath.startsWith("/") ? request.cosPath : "/" + request.cosPath;
        return "https://" + request.bucket + ".cos." + region + ".myqcloud.com" + path;
    }
}
