// Stand-in for the Sendbird Chat SDK's BaseChannel (sendbird-chat is not served): a channel of the
// in-memory chat service, known by its URL.
package com.sendbird.android.channel;

public abstract class BaseChannel {
    private final String url;

    protected BaseChannel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
