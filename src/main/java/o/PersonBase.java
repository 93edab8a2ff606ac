package o;

/**
 * Marker of persons.
 */
interface PersonBase {
}
