/*
 * Declares an empty class with no members or behaviour.
 */
package common

class DisposableOwner
