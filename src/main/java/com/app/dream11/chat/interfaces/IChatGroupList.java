package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.groups.ChannelData;

import io.reactivex.Observable;

/**
 * Manages Fetching List of User joined chat group
 */
public interface IChatGroupList {
    /**
     * Fetches the next batch of groups the user has joined.
     */
    Observable<ChannelData> fetchGroupList();

    /**
     * False once no further batches remain to fetch.
     */
    boolean hasMoreGroups();

    void dispose();
}
