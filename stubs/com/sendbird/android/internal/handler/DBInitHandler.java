// Stand-in for the Sendbird Chat SDK's DBInitHandler (com.sendbird.android.internal.handler), which
// no registry here serves: what the SDK's database helpers ask of the local cache while opening it
// (its file name and version) and tell it (created, upgraded, opened).
package com.sendbird.android.internal.handler;

public interface DBInitHandler {
    String getDbName();

    int getDbVersion();

    void onCreate();

    void onUpgrade(int oldVersion, int newVersion);

    void onOpened();
}
