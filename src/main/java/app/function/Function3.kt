/*
 * Declares a function type that takes three typed arguments and is called with invoke syntax.
 */
package app.function

interface Function3<P1, P2, P3, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
