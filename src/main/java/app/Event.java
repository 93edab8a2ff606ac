/*
 * Models an analytics event as a name, code, payload, two time values and a map of string
 * parameters, with typed read and write helpers on top of that map. Typed puts store numbers as
 * their decimal strings, and typed gets parse them back, returning 0 or an empty string when a key
 * is missing. Builders come from SimpleEvent: newBuilder seeds an empty mutable map, and toBuilder
 * copies every field and a fresh copy of the parameters, so edits made through the new builder
 * leave this event unchanged.
 */
package app;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class Event
{
    public static abstract class Builder
    {

        protected abstract Map<String, String> getParams();

        /**
         * Writes straight into the map the subclass returns, so the builder needs a mutable map
         * set first, as newBuilder and toBuilder do; the same key written again replaces its old
         * value.
         */
        public final Builder putParam(String key, String value)
        {
            getParams().put(key, value);
            return this;
        }

        /**
         * Stores the long as its decimal text, for example 42L becomes "42", which getLong parses
         * back.
         */
        public final Builder putLongParam(String key, long l)
        {
            getParams().put(key, String.valueOf(l));
            return this;
        }

        protected abstract Builder setParams(Map<String, String> map);

        public abstract Builder setCode(Integer integer);

        public abstract Event build();

        public final Builder putIntParam(String key, int i)
        {
            getParams().put(key, String.valueOf(i));
            return this;
        }

        public abstract Builder setName(String name);

        public abstract Builder setTimestamp(long l);

        public abstract Builder setPayload(EventPayload payload);

        public abstract Builder setEventMillis(long l);

        public Builder()
        {
        }
    }


    public abstract Integer getCode();

    protected abstract Map<String, String> getParams();

    public final Map<String, String> readOnlyParams()
    {
        // The view blocks writes from callers but still reflects any later change to the
        // underlying map.
        return Collections.unmodifiableMap(getParams());
    }

    public abstract long getTimestamp();

    public abstract String getName();

    public abstract EventPayload getPayload();

    /**
     * A missing key gives 0; text that is not a valid int, such as "abc" or a value beyond the int
     * range, makes Integer.valueOf throw NumberFormatException.
     */
    public final int getInteger(String key)
    {
        int i;
        String s = (String)getParams().get(key);
        if(s == null)
            i = 0;
        else
            i = Integer.valueOf(s).intValue();
        return i;
    }

    /**
     * A missing key gives 0L; text that is not a valid long makes Long.valueOf throw
     * NumberFormatException.
     */
    public final long getLong(String key)
    {
        long l;
        String s = (String)getParams().get(key);
        if(s == null)
            l = 0L;
        else
            l = Long.valueOf(s).longValue();
        return l;
    }

    /**
     * A missing key gives an empty string, so callers cannot tell it apart from a value stored as
     * empty.
     */
    public final String getString(String key)
    {
        String s = (String)getParams().get(key);
        if(s == null)
            return "";
        else
            return s;
    }

    public Builder toBuilder()
    {
        // The parameters are copied into a new HashMap, so params added through the returned
        // builder do not reach this event.
        return new SimpleEvent.Builder().setName(getName()).setCode(getCode()).setPayload(getPayload()).setEventMillis(getEventMillis()).setTimestamp(getTimestamp()).setParams(new HashMap(getParams()));
    }

    public abstract long getEventMillis();

    public Event()
    {
    }

    /**
     * Starts with an empty HashMap because the put helpers write into it and would fail with no
     * map set.
     */
    public static Builder newBuilder()
    {
        return (new SimpleEvent.Builder()).setParams(new HashMap());
    }
}
