/*
 * Receives errors and a map of event payloads keyed by destination name; Serializable.
 */
package com.dream.sports.events;

import java.io.Serializable;
import java.util.HashMap;

import common.PlugEvent;

public interface IEventCallback extends Serializable {
    void error(Throwable trace);

    void sendEventToDestinations(HashMap<String, PlugEvent> eventPayloadPerDestination);
}
