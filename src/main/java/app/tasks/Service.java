/*
 * Holds a Cache and an Executor in final fields set once by the constructor.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class Service {
    public final Cache cache;
    public final Executor executor;

    public Service(Cache cache, Executor executor) {
        this.cache = cache;
        this.executor = executor;
    }
}
