// Stand-in for the COS SDK's LocationConstraint (a bucket setting as the service reports it).
package com.tencent.cos.xml.model.tag;

public final class LocationConstraint {
    public final String location;

    public LocationConstraint(String location) {
        this.location = location;
    }
}
