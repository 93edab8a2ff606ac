/*
 * Dagger-style factory for EventsClient. Each get call takes a fresh EventRowStore from its
 * provider and has the module build the client, so nothing is cached here. provide fails through
 * Preconditions.checkNotNullFromProvides if the module returns null.
 */
package common;

import com.dream.sports.events.di.EventsModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsClientFactory implements Factory<EventsClient> {
    private final EventsModule module;
    private final Provider<EventRowStore> rowsProvider;

    public EventsClientFactory(EventsModule module, Provider<EventRowStore> rowsProvider) {
        this.module = module;
        this.rowsProvider = rowsProvider;
    }

    @Override
    public EventsClient get() {
        return provide(this.module, this.rowsProvider.get());
    }

    public static EventsClientFactory create(EventsModule module, Provider<EventRowStore> rowsProvider) {
        return new EventsClientFactory(module, rowsProvider);
    }

    public  static EventsClient provide(EventsModule module, EventRowStore rows) {
        return Preconditions.checkNotNullFromProvides(module.provideEventsClient(rows));
    }
}
