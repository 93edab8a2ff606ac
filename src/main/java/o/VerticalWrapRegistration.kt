/*
 * Top-level value set when this file's class initializes, by passing register a lambda that calls
 * DefaultFactory.create().
 */
package o

private val registration = register { DefaultFactory.create() }
