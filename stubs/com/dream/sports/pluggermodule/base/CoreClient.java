package com.dream.sports.pluggermodule.base;

/**
 * Stand-in for the Plugger SDK's core client (the SDK is not served by any registry): the object
 * the SDK's core module provides and its plugins (events, auth provider) are built on. Nothing is
 * called on it yet beyond its creation.
 */
public class CoreClient {
    public CoreClient() {
    }
}
