/*
 * Joins the screenshot, option and runtime configuration contracts into one type with an apply
 * method that takes a controller state string. It also provides a singleton Factory whose create
 * builds a new SessionReplayConfigStore on each call.
 */
package com.instabug.library.sessionreplay.configurations;

import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler;

public interface SessionReplayConfigurations extends
        ScreenshotConfigurations,
        SessionReplayOptions,
        ReproRuntimeConfigurationsHandler {

    Factory factory = Factory.INSTANCE;

    void apply(String controllerState);

    final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {}

        public final SessionReplayConfigurations create() {
            return new SessionReplayConfigStore();
        }
    }
}
