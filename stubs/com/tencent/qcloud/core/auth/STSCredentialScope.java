// Stand-in for the COS SDK's STSCredentialScope: what a temporary credential may be used for.
package com.tencent.qcloud.core.auth;

public final class STSCredentialScope {
    public final String action, region, bucket, prefix;

    public STSCredentialScope(String action, String region, String bucket, String prefix) {
        this.action = action;
        this.region = region;
        this.bucket = bucket;
        this.prefix = prefix;
    }
}
