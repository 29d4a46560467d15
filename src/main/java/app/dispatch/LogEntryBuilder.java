package app.dispatch;

import java.util.Map;

/** One log record as sent over the channel. */
public final class LogEntryBuilder {
    public Long timestamp;
    public LogLevelMapper level;
    public LogCategoryMapper category;
    public String tag, message, threadName;
    public Map extras;
    public String throwable;
}
