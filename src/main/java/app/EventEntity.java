/*
 * Plain mutable row with public fields and no constructor logic, so every field starts null until
 * assigned.
 */
package app;

/**
 * One row of the `events` table: how often an event happened, when first and last, its
 * timestamps and properties (as the DAO stores them).
 */
public class EventEntity {
    public String eventName;
    public Integer count;
    public Long firstUsed;
    public Long lastUsed;
    public String timestamps;
    public String properties;
}
