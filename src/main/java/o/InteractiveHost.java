/*
 * Gives an interactive request flow its Android context, session and owner object, and takes
 * request records to handle.
 */
package o;

import android.content.Context;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface InteractiveHost
{
    Context getContext();
    
    InteractiveSession getSession();
    
    void handleRequest(final InteractiveRequestRecord p0);
    
    Object getOwner();
}
