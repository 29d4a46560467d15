// Stand-in for the COS SDK's CosXmlResultSimpleListener: told that a call finished or failed.
package com.tencent.cos.xml.listener;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;

public interface CosXmlResultSimpleListener {
    void onSuccess();

    void onFail(CosXmlClientException clientException, CosXmlServiceException serviceException);
}
