// Stand-in for the Plotline SDK's start-up queue types, which no registry here serves: a call made
// before the SDK's start has finished waits as an InitCallback.
package o;

public final class SeekInternal {
    private SeekInternal() {
    }

    public interface InitCallback {
        void run();
    }
}
