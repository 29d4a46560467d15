// Stand-in for the COS SDK's PresignedUrlRequest: the object a URL is wanted for.
package com.tencent.cos.xml.model;

public final class PresignedUrlRequest extends CosXmlRequest {
    public final String bucket, cosPath;

    public PresignedUrlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
