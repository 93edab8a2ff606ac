/*
 * Package-private marker interface that extends PersonBase and adds no members.
 */
package o;

interface AndroidPerson extends PersonBase {
}
