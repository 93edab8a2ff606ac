/* Stand-in for Instabug's React Native plugin (com.instabug.reactlibrary.RNInstabug), which no
 * registry serves: the builder hands its settings to the served SDK's Instabug.Builder, as the plugin does. */
package com.instabug.reactlibrary;

import android.app.Application;

import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

public final class RNInstabug {
    private RNInstabug() {
    }

    public static final class Builder {
        private final Application application;
        private final String token;
        private InstabugInvocationEvent[] invocationEvents = {InstabugInvocationEvent.NONE};
        private String codePushVersion;

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            invocationEvents = events;
            return this;
        }

        public Builder setCodePushVersion(String version) {
            codePushVersion = version;
            return this;
        }

        public void build() {
            new Instabug.Builder(application, token)
                    .setInvocationEvents(invocationEvents)
                    .setCodePushVersion(codePushVersion)
                    .build();
        }
    }
}
