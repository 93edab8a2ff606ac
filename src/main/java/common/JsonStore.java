package common;

/**
 * Named JSON values, such as the canned chat data that automator builds serve.
 */
public interface JsonStore {
    /** The value under the key, or null when there is none. */
    JsonNode get(String key);

    /** The object under the key; throws when there is none. */
    JsonNode getObject(String key);

    /** The array under the key; throws when there is none. */
    AwsJson getArray(String key);
}
