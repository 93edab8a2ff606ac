/*
 * Callback contract with two methods: a notification, and a request paired with its RequestHandle.
 */
package app;

public interface ImagePanCallback {
    void onNotification(Object obj);
    void onRequest(Object obj, RequestHandle request);
}
