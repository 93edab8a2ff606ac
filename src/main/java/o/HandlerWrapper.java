/*
 * Declares the message-queue operations of a handler: creating, sending, posting, checking for and
 * removing messages keyed by an int code. The nested Message type can send itself to its target,
 * and ListenerSet uses hasMessages, obtainMessage and sendMessage with code 0.
 */
package o;

public interface HandlerWrapper
{
    boolean hasMessages(final int p0);
    
    Message obtainMessage(final int p0);
    
    Message obtainMessage(final int p0, final int p1, final int p2);
    
    Message obtainMessage(final int p0, final int p1, final int p2, final Object p3);
    
    Message obtainMessage(final int p0, final Object p1);
    
    void removeCallbacksAndMessages(final Object p0);
    
    void removeMessages(final int p0);
    
    boolean sendEmptyMessage(final int p0);
    
    boolean sendEmptyMessageAtTime(final int p0, final long p1);
    
    boolean sendMessage(final Message p0);
    
    boolean post(final Runnable p0);
    
    public interface Message
    {
        void sendToTarget();
    }
}
