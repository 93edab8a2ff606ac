/*
 * Buffers the strings passed to onMessage and drops the int argument. drain returns
 * CollectionHelpers.toList of the buffer and then clears it.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class StringCollector implements MessageSink {
    private final List<Object> messages = new ArrayList();

    @Override // o.MessageSink
    public void onMessage(int i, String str) {
        this.messages.add(str);
    }

    public final List<Object> drain() {
        List<Object> copy = CollectionHelpers.toList(this.messages);
        this.messages.clear();
        return copy;
    }
}
