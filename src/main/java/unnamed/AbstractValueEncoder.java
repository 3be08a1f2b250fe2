/*
 * The rate-limit dialog under the name its restart block (AdminScreenContent's default case) gives
 * it: CloseUtils' EncoderBase.rateLimitDialog(rateLimit, onDismiss, onReset, onSave).
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.RateLimit;

public interface AbstractValueEncoder {
    static void RateLimitEditor(RateLimit rateLimit, Action onDismiss, Action onReset, BinaryLambda onSave, Composer composer, int changed) {
        EncoderBase.Companion.rateLimitDialog(rateLimit, onDismiss, onReset, onSave, composer, changed);
    }
}
