package common;

/**
 * Base of the playback options: whether playback starts by itself.
 */
public class BaseOption {
    private final boolean disableAutoPlayback;

    protected BaseOption(boolean disableAutoPlayback) {
        this.disableAutoPlayback = disableAutoPlayback;
    }

    public boolean isDisableAutoPlayback() {
        return this.disableAutoPlayback;
    }
}
