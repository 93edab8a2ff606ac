/*
 * Bundles the monad, applicative and functor instances for L into one interface.
 */
package o

interface Command2Monad<L> : MonadInstance<Kind<Any, L>>,
                             ApplicativeInstance<L>,
                             FunctorInstance<L>
