/*
 * Joins typed value, description and validation contracts. Mappers is empty.
 */
package o

interface ValidatedElement : TypedValue<Any>, Describable, Validatable {
    class Mappers
}
