// Stand-in for the COS SDK's CosXmlBaseService: the service's shared settings and presigned URLs.
package com.tencent.cos.xml;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.PresignedUrlRequest;

public abstract class CosXmlBaseService {
    /** True turns off usage reporting for every service. */
    public static Boolean IS_CLOSE_REPORT = Boolean.FALSE;

    public abstract String getPresignedURL(PresignedUrlRequest request) throws CosXmlClientException;
}
