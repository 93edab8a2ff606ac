package com.instabug.library.sessionreplay.model;

import org.json.JSONException;
import org.json.JSONObject;

/** An entry of a session replay log: its type and its JSON form for the replay file. */
public interface SessionLog {
    String getLogType();

    JSONObject getSrJsonRep() throws JSONException;
}
