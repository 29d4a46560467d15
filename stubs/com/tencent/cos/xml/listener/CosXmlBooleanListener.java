// Stand-in for the COS SDK's CosXmlBooleanListener: told a yes/no answer or a failure.
package com.tencent.cos.xml.listener;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;

public interface CosXmlBooleanListener {
    void onSuccess(boolean result);

    void onFail(CosXmlClientException clientException, CosXmlServiceException serviceException);
}
