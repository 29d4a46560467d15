package app.events.files;

public final class LogFileConstants {
    private LogFileConstants() {
    }

    /** The event log, relative to the external cache dir. */
    public static final String LOG_FILE_PATH = "logs/event_log.txt";
}
