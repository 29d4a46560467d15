// Stand-in for the COS SDK's VersioningConfiguration (a bucket setting as the service reports it).
package com.tencent.cos.xml.model.tag;

public final class VersioningConfiguration {
    public final String status;

    public VersioningConfiguration(String status) {
        this.status = status;
    }
}
