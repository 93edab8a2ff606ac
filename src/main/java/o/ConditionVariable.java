/*
 * A one-flag gate that threads wait on. open sets the flag and wakes every waiter, close clears
 * it, and each reports whether the state changed or what it was before. All access goes through
 * the object's monitor, and the blocking calls loop on wait until they see the flag set.
 */
package o;

public class ConditionVariable
{
    private boolean isOpen;
    
    public ConditionVariable() {
        this((byte)0);
    }
    
    /**
     * The byte argument is ignored, and the gate starts closed.
     */
    public ConditionVariable(final byte b) {
    }
    
    public boolean open() {
        synchronized (this) {
            if (this.isOpen) {
                return false;
            }
            this.isOpen = true;
            this.notifyAll();
            return true;
        }
    }
    
    public boolean close() {
        synchronized (this) {
            final boolean isOpen = this.isOpen;
            this.isOpen = false;
            return isOpen;
        }
    }
    
    public void block() throws InterruptedException {
        synchronized (this) {
            while (!this.isOpen) {
                this.wait();
            }
        }
    }
    
    /**
     * An interrupt does not end the wait; it is remembered, and the thread's interrupt status is
     * set again once the gate opens.
     */
    public void blockUninterruptible() {
        synchronized (this) {
            int interrupted = 0;
            while (!this.isOpen) {
                try {
                    this.wait();
                }
                catch (InterruptedException ex) {
                    interrupted = 1;
                }
            }
            if (interrupted != 0) {
                Thread.currentThread().interrupt();
            }
        }
    }
    
    public boolean isOpen() {
        synchronized (this) {
            return this.isOpen;
        }
    }
}
