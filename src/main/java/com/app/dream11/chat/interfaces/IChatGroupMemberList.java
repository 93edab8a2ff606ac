package com.app.dream11.chat.interfaces;

import java.util.List;

import io.reactivex.Observable;

/**
 * Interface for managing member list
 */
public interface IChatGroupMemberList {
    /**
     * Fetches the next batch of group members.
     */
    Observable<List<IGroupUser>> fetchMemberList();

    /**
     * False once all members have been fetched.
     */
    boolean hasMoreMember();
}
