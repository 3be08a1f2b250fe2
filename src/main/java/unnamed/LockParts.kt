/*
 * The parts of the PIN entry (PinLockShakeTask): the shake offset (FlingAnimator, a Compose
 * Animatable), an int state (ViewHost), the lockout countdown (AttemptCounter), and the user
 * details its third variant loads.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import com.raldevex.synapsectrl.data.admin.AdminUser
import com.raldevex.synapsectrl.data.admin.RateLimit
import com.raldevex.synapsectrl.data.admin.UserMediaStat

typealias FlingAnimator = Animatable<Float, AnimationVector1D>

/** An int the PIN entry resets after a wrong PIN. */
class ViewHost(initial: Int) {
    val state = mutableIntStateOf(initial)

    fun setIntValue(value: Int) {
        state.intValue = value
    }
}

/** How long the PIN entry stays locked out after too many wrong PINs, in milliseconds. */
class AttemptCounter {
    val lockoutRemaining = mutableLongStateOf(0L)

    fun update(remaining: Long) {
        lockoutRemaining.longValue = remaining
    }
}

data class AdminUserDetails(
    val user: AdminUser,
    val rooms: List<*>,
    val devices: List<*>,
    val mediaStat: UserMediaStat?,
    val rateLimit: RateLimit,
)
