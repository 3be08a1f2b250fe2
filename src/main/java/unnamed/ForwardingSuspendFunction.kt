/*
 * Adapts one incoming value to what delegate expects and forwards it, with kind choosing the
 * conversion: the active flag, a FilterOption built from enabled and level, the payload of a
 * Success result, or a mapped PreferenceSnapshot.
 */
package unnamed

internal class ForwardingSuspendFunction(
    @JvmField val kind: Byte,
) : SuspendFunction {

    /**
     * Must be assigned before invoke runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var delegate: SuspendFunction

    override suspend fun invoke(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val active = (value as ConfigState).enabled
                delegate.invoke(active)
            }
            1 -> {
                val state = value as ConfigState
                val enabled = state.enabled
                val level = state.intervalMinutes
                val option = FilterOption(enabled, level)
                delegate.invoke(option)
            }
            2 -> {
                val result = value as ResultBase
                // A FailedResult rethrows its cause, so delegate is never called with a failure.
                when (result) {
                    is FailedResult -> throw result.cause
                    is Success -> delegate.invoke(result.value)
                    is Absent,
                    is Initial,
                    is Waiting -> {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    else -> {
                        Assertions.unreachable()
                    }
                }
            }
            3 -> {
                val state = ConfigMapper.map(value as PreferenceSnapshot)
                delegate.invoke(state)
            }
            else -> {
                // Every kind other than 0 to 3, including negative values, takes this path.
                val settings = SettingsState.from(value as PreferenceSnapshot)
                delegate.invoke(settings)
            }
        }
    }
}
