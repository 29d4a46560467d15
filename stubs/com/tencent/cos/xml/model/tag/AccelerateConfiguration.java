// Stand-in for the COS SDK's AccelerateConfiguration (a bucket setting as the service reports it).
package com.tencent.cos.xml.model.tag;

public final class AccelerateConfiguration {
    public final String status;

    public AccelerateConfiguration(String status) {
        this.status = status;
    }
}
