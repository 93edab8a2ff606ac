/*
 * Merges the align instance over Any with align support into one interface.
 */
package o

interface AlignOps : AlignInstance<Any>, AlignSupport
