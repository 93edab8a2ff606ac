/*
 * Rewraps each component from the registrar so that creating any component whose $values() name is
 * non-null happens between TraceStack.push and TraceStack.pop. Unnamed components pass through
 * unchanged. The result is a new list with one entry per input, in the registrar's order.
 */
package o;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ComponentInterceptor implements IUnusedAppRestrictionsBackportService {
    @Override
    public List<TaskStackBuilder$Api16Impl<?>> $values(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator<TaskStackBuilder$Api16Impl<?>> it = componentRegistrar.Instrument().iterator();
        while (it.hasNext()) {
            TaskStackBuilder$Api16Impl<?> next = it.next();
            final String name = next.$values();
            if (name != null) {
                // next is reassigned below, so the original is copied into a final local. The
                // lambda must call the original component's factory, not the wrapped one, or it
                // would call itself.
                final TaskStackBuilder$Api16Impl<?> component = next;
                // Named components get a factory that runs creation inside a trace section
                next = next.InstrumentAction(container -> {
                    try {
                        TraceStack.push(name);
                        return component.InstrumentAction().Instrument(container);
                    } finally {
                        TraceStack.pop();
                    }
                });
            }
            arrayList.add(next);
        }
        return arrayList;
    }
}
