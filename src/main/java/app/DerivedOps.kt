/*
 * Declares an interface that extends BaseOps<F> and holds one nested class, Identities, grouping
 * 36 singleton objects, Identity1 through Identity36. Each object implements UnaryFunction<Value,
 * Value> with the same body: it passes its single argument straight to CoreFunctions.identity and
 * returns that call's result. None of the objects keeps state, so there is no shared data and no
 * required order of calls.
 */
package app

/**
 * DerivedOps declares no abstract members of its own, so an implementer owes only what BaseOps<F>
 * asks for; the type parameter F is not used anywhere in the body shown here.
 */
interface DerivedOps<F> : BaseOps<F> {

    /**
     * Identities has no fields or methods of its own. Its nested objects are reached by qualified
     * name, such as DerivedOps.Identities.Identity7, and no instance of Identities is needed to
     * use them.
     */
    class Identities {

        /**
         * A Kotlin object is a single instance that is created on first access. The 36 objects are
         * therefore 36 separate instances, and an === check tells Identity1 from Identity2 even
         * though both make the same call.
         */
        object Identity1 : UnaryFunction<Value, Value> {
            /**
             * The expression body leaves the return type to be inferred from
             * CoreFunctions.identity. The override compiles only while that result type is Value
             * or a subtype of Value.
             */
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity2 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity3 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity4 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity5 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity6 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity7 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity8 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity9 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity10 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity11 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity12 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity13 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity14 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity15 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity16 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        /**
         * Identity17 keeps the same shape as the objects above it. A change in behaviour belongs
         * in CoreFunctions.identity, which every object here calls, rather than in any single
         * invoke.
         */
        object Identity17 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity18 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity19 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity20 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity21 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity22 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity23 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity24 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity25 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity26 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity27 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity28 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity29 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity30 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity31 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity32 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity33 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity34 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        object Identity35 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }

        /**
         * Identity36 is the last object in the group. Adding another one means writing a further
         * object of this same shape, because nothing in Identities generates or lists these
         * objects.
         */
        object Identity36 : UnaryFunction<Value, Value> {
            override fun invoke(p1: Value) = CoreFunctions.identity(p1)
        }
    }
}
