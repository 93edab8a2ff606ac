package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

import java.util.Collections;
import java.util.Set;

/**
 * This class simply collects an aggregate of listeners and calls every
 * listener in the set when one of its methods are called.
 */
public final class AggregateInteractiveListener<T extends InteractiveListener<S, U, V>, S, U, V> implements InteractiveListener<S, U, V>
{

    /**
     * Member variable for storing the set of listeners that will have their methods called
     */
    private Set<T> listeners;

    /**
     * Member variable for the request type that this aggregator is for
     */
    private String requestType;


    /**
     * A set of all of the individual listeners needs to be specified when class is constructed
     * @param requestType The type of request that this listener is listening for.
     * @param listeners The listeners to be aggregated, or null for none - they must all listen for the same request type
     */
    public AggregateInteractiveListener(final String requestType, final Set<T> listeners)
    {
        // Stored without copying; only the listeners present now are checked against the request
        // type, so ones added to the set later are not.
        this.requestType = requestType;
        // A null set becomes an empty one, so every callback then does nothing.
        this.listeners = (Set<T>) (listeners == null ? Collections.emptySet() : listeners);

        for (final T requestListener : this.listeners)
        {
            // Any mismatch fails construction with IllegalStateException. A null requestType
            // throws only when the set has at least one listener.
            if (!requestType.equals(requestListener.getRequestType()))
            {
                throw new IllegalStateException("AggregateInteractiveListener created for request type \"" + requestType +
                        "\" but received listener with request type \"" + requestListener.getRequestType() + "\"");
            }
        }
    }

    @Override
    public final String getRequestType()
    {
        return requestType;
    }

    @Override
    public void onSuccess(final S result)
    {
        // Listeners run in the set's iteration order; an exception from one stops the rest from
        // being called.
        for (final InteractiveListener<S, U, V> listener : listeners)
        {
            listener.onSuccess(result);
        }
    }

    @Override
    public void onError(final U errorObject)
    {
        for (final InteractiveListener<S, U, V> listener : listeners)
        {
            listener.onError(errorObject);
        }
    }

    @Override
    public void onResponse(final Context context, final InteractiveRequestRecord ir_record, final Uri result)
    {
        for (final InteractiveListener<S, U, V> listener : listeners)
        {
            listener.onResponse(context, ir_record, result);
        }
    }

    @Override
    public void onCancel(final V exception)
    {
        for (final InteractiveListener<S, U, V> listener : listeners)
        {
            listener.onCancel(exception);
        }
    }
}
