/*
 * Subtype of Logger with no members of its own, so it logs exactly as Logger does.
 */
package app.service;

public interface PresenterLogger extends Logger {
}
