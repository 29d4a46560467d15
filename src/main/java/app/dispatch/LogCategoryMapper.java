/*
 * The categories a LogEntryBuilder record can carry in its category field.
 */
package app.dispatch;

public enum LogCategoryMapper {
    RESULT, NETWORK, PROBE, ERROR, PROCESS
}
