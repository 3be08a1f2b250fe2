/*
 * What SuggestSelectionContinuation needs of the text classification it runs for: the locales to
 * ask in, the classify and result-building steps, and the state it publishes to under its mutex.
 */
package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.sync.Mutex

interface ClassifierOptions {
    val mutex: Mutex
    val state: MutableState<Any?>

    fun locales(): LocaleList?

    suspend fun classify(text: CharSequence, range: Long, classifier: TextClassifier)

    fun buildClassification(text: CharSequence, range: Long, classification: TextClassification): Any?
}

/** A text range packed into a long (Compose's TextRange): start in the high 32 bits, end in the low. */
class Range(val packed: Long) {
    companion object {
        fun start(range: Long): Int = (range shr 32).toInt()

        fun end(range: Long): Int = range.toInt()

        fun box(range: Long): Range = Range(range)

        /** The empty range at 0 (Compose's TextRange.Zero), as EditorActionHandler reads it. */
        const val DEFAULT = 0

        @JvmStatic fun packRange(start: Int, end: Int): Long = Ranges.pack(start, end)
    }
}

object Ranges {
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
