/*
 * The severity levels a LogEntryBuilder record can carry in its level field.
 */
package app.dispatch;

public enum LogLevelMapper {
    DEBUG, INFO, WARN, ERROR, VERBOSE
}
