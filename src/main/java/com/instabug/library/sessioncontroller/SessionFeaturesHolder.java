package com.instabug.library.sessioncontroller;

public final class SessionFeaturesHolder {
    public static final SessionFeaturesHolder INSTANCE;

    static {
        INSTANCE = new SessionFeaturesHolder();
    }

    private SessionFeaturesHolder() {
    }

    /**
     * Returns the settings held in ManualSessionControl.INSTANCE, whose enabled flag gates every
     * manual start and end call.
     */
    public static final SessionControlSettings getSessionFeaturesProvider() {
        return ManualSessionControl.INSTANCE;
    }
}
