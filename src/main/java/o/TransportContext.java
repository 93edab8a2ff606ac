/*
 * Describes where and how an event is sent: a backend name, a priority and optional extras bytes.
 * New instances come from the builder, which starts at Priority.DEFAULT. withPriority makes a copy
 * that differs only in priority.
 */
package o;

import android.util.Base64;

import com.google.android.datatransport.Priority;

public abstract class TransportContext {
    public abstract String getBackendName();

    public abstract Priority getPriority();

    public abstract byte[] getExtras();

    public boolean hasExtras() {
        return getExtras() != null;
    }

    @Override
    public final String toString() {
        // Extras are printed as Base64 with flag 2 (NO_WRAP), which keeps them on one line; null
        // extras print as an empty string.
        return String.format("TransportContext(%s, %s, %s)", new Object[]{getBackendName(), getPriority(), getExtras() == null ? "" : Base64.encodeToString(getExtras(), 2)});
    }

    public static Builder builder() {
        return new TransportContextImpl.Builder().setPriority(Priority.DEFAULT);
    }

    public TransportContext withPriority(Priority priority) {
        // The current extras array is passed to the new context as it is, and this context is left
        // unchanged.
        return builder().setBackendName(getBackendName()).setPriority(priority).setExtras(getExtras()).build();
    }

    public static abstract class Builder {
        public abstract Builder setBackendName(String backendName);

        public abstract Builder setExtras(byte[] extras);

        public abstract Builder setPriority(Priority priority);

        public abstract TransportContext build();
    }
}
