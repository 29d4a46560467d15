// Stand-in for the COS SDK's CosXmlResult: a request's parsed answer.
package com.tencent.cos.xml.model;

public class CosXmlResult {
}
