/*
 * A Dagger factory that builds a new Service on each get call from a Cache and an Executor taken
 * from its two providers.
 */
package app.tasks;

import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    public final Provider cacheProvider;
    public final Provider executorProvider;

    public ServiceFactory(Provider cacheProvider, Provider executorProvider) {
        this.cacheProvider = cacheProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // A provider that yields another type makes the cast throw ClassCastException.
        return new Service((Cache) this.cacheProvider.get(), (Executor) this.executorProvider.get());
    }
}
