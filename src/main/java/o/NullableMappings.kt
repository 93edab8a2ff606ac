package o

/**
 * Declares an empty class with no members or behaviour.
 */
class NullableMappings
