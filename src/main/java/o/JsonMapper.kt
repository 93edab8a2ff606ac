package o

/**
 * What JsonUtils.factory() makes. No file calls a member of it, so it has none.
 */
class JsonMapper
