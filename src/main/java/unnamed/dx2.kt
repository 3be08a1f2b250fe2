/*
 * The worker that DispatchLambda drives, under its obfuscated name: c runs at a mutation priority,
 * a is its step without one.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

interface dx2 {
    suspend fun c(priority: MutatePriority)

    suspend fun a()
}
