// Stand-in for the COS SDK's LogEntity: one log record as the logger hands it on.
package com.tencent.qcloud.core.logger;

import java.util.Map;

public final class LogEntity {
    public enum Category {
        PROCESS, RESULT, NETWORK, PROBE, ERROR
    }

    private final long timestamp;
    private final LogLevel level;
    private final Category category;
    private final String tag, message, threadName;
    private final Map<String, String> extras;
    private final Throwable throwable;

    public LogEntity(long timestamp, LogLevel level, Category category, String tag, String message,
            String threadName, Map<String, String> extras, Throwable throwable) {
        this.timestamp = timestamp;
        this.level = level;
        this.category = category;
        this.tag = tag;
        this.message = message;
        this.threadName = threadName;
        this.extras = extras;
        this.throwable = throwable;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public LogLevel getLevel() {
        return level;
    }

    public Category getCategory() {
        return category;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public String getThreadName() {
        return threadName;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
