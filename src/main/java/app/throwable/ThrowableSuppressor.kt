/*
 * Marks one throwable as suppressed by another by calling Throwable.addSuppressed through
 * reflection. The Method objects are looked up once, on first use of the private holder object.
 * Subclasses may override suppress or createStrategy, which returns a DefaultStrategy by default.
 */
package app.throwable

import java.lang.reflect.Method
import strategy.DefaultStrategy
import strategy.Strategy

abstract class ThrowableSuppressor {
    open fun suppress(cause: Throwable, exception: Throwable) {
        // When no matching addSuppressed method was found, the ?. call skips invoke and the
        // exception is not recorded.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): Strategy = DefaultStrategy()

    private object SuppressedMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods

            // Only the overload whose single parameter is exactly Throwable is accepted.
            addSuppressedMethod = methods.firstOrNull { method ->
                method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
            }

            getSuppressedMethod = methods.firstOrNull { method ->
                method.name == "getSuppressed"
            }
        }
    }
}
