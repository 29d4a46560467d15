// Stand-in for the COS SDK's logger LogLevel.
package com.tencent.qcloud.core.logger;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
