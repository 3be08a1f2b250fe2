/*
 * A composable lambda of the real Compose runtime (composableLambdaInstance): block is the lambda's
 * body, called with the composer and the change flags (and the arguments of wider lambdas). It can
 * also stand for a lambda made elsewhere (rememberLambda's remembered one). block stays readable, so
 * a caller can run a decompiled block on the composer wrapper it expects (ListScope).
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class ComposableSlot @JvmOverloads constructor(lambda: ComposableLambda, @JvmField val block: Any? = null) : ComposableLambda by lambda {
    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, block), block)

    /** Runs a one-argument content (a scope's) on the composer behind the wrapper. */
    fun invoke(scope: Any?, composer: unnamed.Composer, changed: Int): Any? = invoke(scope, composer.real, changed).also { composer.refresh() }

    /** The same under the name AnimatedSwitchContent gives it. */
    fun render(scope: Any?, composer: unnamed.Composer, changed: Int): Any? = invoke(scope, composer, changed)

    /** Runs the content on the composer behind the wrapper (AdminScreenContent's call). */
    fun f(composer: Composer, changed: Int): Any? = invoke(composer.real, changed).also { composer.refresh() }
}
