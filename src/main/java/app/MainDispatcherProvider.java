/*
 * Chooses and creates the main-thread dispatcher once, when the class initializes. It loads every
 * MainDispatcherFactory implementation, keeps the one reporting the highest load priority, and
 * asks MainDispatcherSupport to build a dispatcher from it. If no factory exists, creation returns
 * null, or anything throws, the result of createMissingDispatcher is stored instead.
 */
package app;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherProvider {
    /**
     * Declared before mainDispatcher because static fields initialize in textual order; placed
     * after it, this would still read false when createMainDispatcher runs. The property defaults
     * to true.
     */
    private static final boolean FAST_SERVICE_LOADING = SystemProps.getBooleanProperty("kotlinx.coroutines.fast.service.loader", true);
    public static final MainDispatcher mainDispatcher = createMainDispatcher();

    private static MainDispatcher createMainDispatcher() {
        MainDispatcher dispatcher;
        try {
            List<MainDispatcherFactory> factories;
            if (FAST_SERVICE_LOADING) {
                factories = QuickServiceLoader.INSTANCE.loadMainDispatcherFactories();
            } else {
                factories = SequencesJVM.toList(SequencesJVM.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            }
            // Pick the factory with the highest load priority
            Iterator<MainDispatcherFactory> it = factories.iterator();
            MainDispatcherFactory next;
            if (!it.hasNext()) {
                next = null;
            } else {
                next = it.next();
                if (it.hasNext()) {
                    int priority = next.getLoadPriority();
                    do {
                        MainDispatcherFactory next2 = it.next();
                        int priority2 = next2.getLoadPriority();
                        // Strict less-than keeps the earliest factory on ties, so for priorities
                        // 0, 2, 2 the second factory wins.
                        if (priority < priority2) {
                            next = next2;
                            priority = priority2;
                        }
                    } while (it.hasNext());
                }
            }
            MainDispatcherFactory mainDispatcherFactory = next;
            if (mainDispatcherFactory != null) {
                dispatcher = MainDispatcherSupport.tryCreateDispatcher(mainDispatcherFactory, factories);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            dispatcher = (MainDispatcher) MainDispatcherSupport.createMissingDispatcher(null, null, 3);
        } catch (Throwable th) {
            // The caught Throwable is handed to createMissingDispatcher, unlike the no-factory
            // path above, which passes null.
            dispatcher = (MainDispatcher) MainDispatcherSupport.createMissingDispatcher(th, null, 2);
        }
        return dispatcher;
    }
}
