/*
 * kotlin.Result's exceptionOrNull for a boxed result value: the throwable of a Result.Failure,
 * else null.
 */
package unnamed;

import kotlin.Result;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
