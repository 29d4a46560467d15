// Stand-in for the COS SDK's CosXmlRequest: a request to the service.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
