// Stand-in for the COS SDK's COSLogger: keeps each setting in a readable static field.
package com.tencent.qcloud.core.logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Each setter in this stub only stores its arguments in the public static fields, so nothing is
 * logged, encrypted, written or sent, unlike the SDK's logger, which acts on these settings.
 */
public final class COSLogger {
    public static String deviceID, deviceModel, appVersion;
    public static Map extras;
    public static byte[] key, iv;
    public static String clsTopicId, clsEndpoint, clsSecretId, clsSecretKey;
    public static final Map<String, String> sensitiveRules = new HashMap<>();
    public static boolean logcat = true, logFile = true;
    public static LogLevel minLevel, logcatMinLevel, fileMinLevel, clsMinLevel;

    private COSLogger() {
    }

    public static void setDeviceID(String id) {
        deviceID = id;
    }

    public static void setDeviceModel(String model) {
        deviceModel = model;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static void setExtras(Map map) {
        extras = map;
    }

    public static void setLogFileEncryptionKey(byte[] k, byte[] v) {
        key = k;
        iv = v;
    }

    /** The folder log files would be written to. */
    public static String getLogRootDir() {
        return new File(System.getProperty("java.io.tmpdir"), "cos_logs").getPath();
    }

    public static void setCLsChannel(String topicId, String endpoint) {
        setCLsChannel(topicId, endpoint, null, null);
    }

    public static void setCLsChannel(String topicId, String endpoint, String secretId, String secretKey) {
        clsTopicId = topicId;
        clsEndpoint = endpoint;
        clsSecretId = secretId;
        clsSecretKey = secretKey;
    }

    public static synchronized void addSensitiveRule(String name, String regex) {
        sensitiveRules.put(name, regex);
    }

    public static synchronized void removeSensitiveRule(String name) {
        sensitiveRules.remove(name);
    }

    public static void enableLogcat(boolean enable) {
        logcat = enable;
    }

    public static void enableLogFile(boolean enable) {
        logFile = enable;
    }

    public static void setMinLevel(LogLevel level) {
        minLevel = level;
    }

    public static void setLogcatMinLevel(LogLevel level) {
        logcatMinLevel = level;
    }

    public static void setFileMinLevel(LogLevel level) {
        fileMinLevel = level;
    }

    public static void setClsMinLevel(LogLevel level) {
        clsMinLevel = level;
    }
}
