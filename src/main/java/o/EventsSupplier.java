/*
 * ValueSupplier that produces an EventsViewModel from an EventsModule. get delegates to create,
 * which asks the module for the view model and passes it through ViewModelFactory.create, and each
 * call repeats that work.
 */
package o;

import com.dream.sports.events.di.EventsModule;

public final class EventsSupplier implements ValueSupplier {

    private final EventsModule module;

    @Override
    public Object get() {
        return create();
    }

    public EventsSupplier(EventsModule module) {
        this.module = module;
    }

    public EventsViewModel create() {
        return create(this.module);
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static EventsSupplier of(EventsModule module) {
        return new EventsSupplier(module);
    }

    public static EventsViewModel create(EventsModule module) {
        return ViewModelFactory.create(module.provideEventsViewModel());
    }
}
