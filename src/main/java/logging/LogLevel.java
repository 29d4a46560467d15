package logging;

/** Log levels in the order the channel's int indexes them. */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
