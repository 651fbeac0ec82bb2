/*
 * Empty final class; the tests use separate instances only to check which Cache a Service holds.
 */
package app.tasks;

public final class Cache {
}
