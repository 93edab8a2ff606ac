/*
 * Storage contract for SessionMetadata: list all records or those with given ids, update a record
 * or only its status, and delete one.
 */
package com.instabug.library.sessionreplay;

import java.util.List;

public interface SessionMetadataRepository {
    List getAllSessions();

    List getSessionsByIds(String... ids);

    void updateMetadata(SessionMetadata data);

    void updateSessionStatus(String sessionId, String status);

    void deleteSession(String sessionId);
}
