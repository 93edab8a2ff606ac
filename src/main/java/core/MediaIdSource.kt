/*
 * Declares a source interface that adds no members of its own.
 */
package core

interface MediaIdSource : TypedSource<Any>, SourceNode, Describable {
    class Defaults
}
