package logging;

public final class LogLevels {
    private LogLevels() {
    }

    /** The COS logger level of the same name. */
    public static com.tencent.qcloud.core.logger.LogLevel toCosLevel(LogLevel level) {
        return com.tencent.qcloud.core.logger.LogLevel.valueOf(level.name());
    }
}
