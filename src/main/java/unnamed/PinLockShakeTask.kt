/*
 * Runs one of three suspendable jobs picked by the variant number: two check an entered PIN and
 * then either report success or reset the input and play a shake, and the third loads an admin
 * user's combined details. The primary constructor carries all the UI state the PIN modes need.
 * The secondary constructor fills only the API and the user id and fixes the variant at 2. Both
 * PIN paths verify off the main thread, then clear the shaking flag and the typed text before
 * acting on the outcome.
 */
package unnamed

import android.content.Context
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.AdminUser
import com.raldevex.synapsectrl.data.admin.RateLimit
import com.raldevex.synapsectrl.data.admin.UserMediaStat
import com.raldevex.synapsectrl.data.api.SynapseApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class PinLockShakeTask(
    private val resultCallback: Any?,
    private val pinHolder: AppLockManager?,
    private val context: Context?,
    private val viewHost: ViewHost?,
    private val shakeAnimator: FlingAnimator?,
    private val pin: String,
    private val isShaking: ObservableState?,
    private val pinText: ObservableState?,
    private val attemptCounter: AttemptCounter?,
    private val errorMessage: ObservableState?,
    private val variant: Int
) {
    /**
     * Set only by the secondary constructor; the PIN modes leave it null, and only loadUserDetails
     * reads it.
     */
    private var api: SynapseApi? = null

    // Loads an admin user's details; the pin slot carries the user id.
    constructor(api: SynapseApi, userId: String) : this(null, null, null, null, null, userId, null, null, null, null, 2) {
        this.api = api
    }

    /**
     * The scope is used only by the details load. Any variant other than 0 or 1 takes that path,
     * and the PIN modes return Unit. resultCallback is cast to a Boolean callback for 0 and to an
     * AppConfig for 1.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (variant) {
            0 -> runUnlock(resultCallback as (Boolean) -> Unit)
            1 -> runUnlockApp(resultCallback as AppConfig)
            else -> loadUserDetails(scope)
        }
    }

    private suspend fun runUnlock(callback: (Boolean) -> Unit) {
        // verifyPin runs on the IO dispatcher, and the state writes below happen after it returns
        // to the caller's context.
        val result = withContext(Dispatchers.IO) {
            pinHolder!!.verifyPin(pin)
        }
        isShaking!!.value = false
        pinText!!.value = ""
        // Every result other than Ok, including a lockout, takes the failure path.
        if (result == PinResult.Ok) {
            callback(true)
        } else {
            // On failure the attempt counter is refreshed from the remaining lockout, the
            // wrong-PIN text is shown and the host's int value is reset to 0 before the shake.
            val remaining = pinHolder!!.getLockoutRemaining()
            attemptCounter!!.update(remaining)
            errorMessage!!.value = context!!.getString(R.string.lock_wrong_pin)
            viewHost!!.setIntValue(0)

            // Damped horizontal shake offsets
            val animationValues = listOf(18f, -14f, 10f, -6f, 0f)
            // animateTo suspends, so the five tweens run strictly one after another and finish at
            // offset 0, back at rest.
            for (v in animationValues) {
                val specs = AnimationSpecs.tween(45)
                shakeAnimator!!.animateTo(v, specs)
            }
        }
    }

    private suspend fun runUnlockApp(appLock: AppConfig) {
        val result = withContext(Dispatchers.IO) {
            pinHolder!!.verifyPin(pin)
        }
        isShaking!!.value = false
        pinText!!.value = ""
        // Wrong and Locked get the same handling as the failure path in runUnlock.
        when (result) {
            PinResult.Ok -> appLock.onUnlocked()
            PinResult.Wrong, PinResult.LockedOut -> {
                val remaining = pinHolder!!.getLockoutRemaining()
                attemptCounter!!.update(remaining)
                errorMessage!!.value = context!!.getString(R.string.lock_wrong_pin)
                viewHost!!.setIntValue(0)

                // Damped horizontal shake offsets
                val animationValues = listOf(18f, -14f, 10f, -6f, 0f)
                for (v in animationValues) {
                    val specs = AnimationSpecs.tween(45)
                    shakeAnimator!!.animateTo(v, specs)
                }
            }
        }
    }

    // Fetches all parts of the user's details concurrently, then awaits them in order.
    private suspend fun loadUserDetails(scope: CoroutineScope): AdminUserDetails {
        val client = api!!
        val userId = pin
        val user = scope.async { AdminApi.getAdminUser(client, userId) }
        val rooms = scope.async { AdminApi.getJoinedRooms(client, userId).joinedRooms }
        val devices = scope.async { AdminApi.getUserDevices(client, userId).devices }
        val mediaStat = scope.async { AdminApi.findUserMediaStat(client, userId) }
        val rateLimit = scope.async { AdminApi.getRateLimitOverride(client, userId) }
        // The total wait is that of the slowest request. await rethrows a failed request's
        // exception, so the details object is built only when all five succeed.
        val loadedUser: AdminUser = user.await()
        val loadedRooms: List<*> = rooms.await()
        val loadedDevices: List<*> = devices.await()
        val loadedMediaStat: UserMediaStat? = mediaStat.await()
        val loadedRateLimit: RateLimit = rateLimit.await()
        return AdminUserDetails(loadedUser, loadedRooms, loadedDevices, loadedMediaStat, loadedRateLimit)
    }
}
