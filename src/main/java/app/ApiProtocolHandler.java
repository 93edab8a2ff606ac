/*
 * Intercepts each network call and runs it through either a tagged executor or a plain one,
 * depending on the SDK level and the held state.
 */
package app;

import java.io.IOException;

public final class ApiProtocolHandler implements NetworkResponse.Interceptor {
    private boolean flag;
    private int state = 0;

    @Override
    public NetworkResponse apply(NetworkResponse.Chain chain) throws IOException {
        if (DeviceInfo.sdkInt >= 23) {
            int i = this.state;
            // State 1 always tags the call; state 0 only from API 31.
            if (i == 1 || (i == 0 && DeviceInfo.sdkInt >= 31)) {
                // Derives the tag from the request URL, sets it on this thread and records the
                // tagging before the call executes.
                int tag = RequestTags.tagFor(chain.request.url);
                DeviceInfo.tagThread(tag);
                TagRegistry.markTagged();
                return new CallExecutors.Tagged(tag, this.flag).execute(chain);
            }
        }
        return new PlainCalls.Executor().execute(chain);
    }
}
