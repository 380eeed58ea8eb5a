/*
 * Declares a single logging call that takes a priority, a tag and any number of values.
 */
package app.service;

public interface Logger {
    void log(int priority, String tag, Object... objects);
}
