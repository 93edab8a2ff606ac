/*
 * Inserts any number of event rows, updates one by name, and reads one by name or several by a
 * list of names.
 */
package app;

import java.util.List;

/**
 * Reads and writes the `events` table; EventDaoImpl holds the SQL.
 */
public interface EventDao {
    void insertEvents(EventEntity... events);

    void updateEvent(String eventName, Integer count, Long lastUsed, String timestamps);

    EventEntity getEvent(String eventName);

    List<EventEntity> getEvents(List<String> eventNames);
}
