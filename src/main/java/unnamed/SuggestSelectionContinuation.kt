/*
 * Asks a TextClassifier to suggest a selection around the packed range and stores a classification
 * for the suggested span. A suggestion that already carries a classification is turned into a
 * result and published under the options' mutex, and otherwise classify is called separately.
 * Either way, the suggested span is returned boxed as a Range.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

private class SuggestSelectionContinuation(private val text: CharSequence, private val range: Long, private val classifierOptions: ClassifierOptions) {
	suspend operator fun invoke(classifier: TextClassifier): Range {
		val start = Range.start(range)
		val end = Range.end(range)
		var request = TextSelection.Request.Builder(text, start, end).setDefaultLocales(classifierOptions.locales())
		// Requesting the classification in the same call lets the branch below skip a second
		// classifier round trip.
		request = request.setIncludeTextClassification(true)
		val implement = classifier.suggestSelection(request.build())
		val selectionRange = Ranges.pack(implement.selectionStartIndex, implement.selectionEndIndex)
		if(implement.textClassification == null)
			classifierOptions.classify(text, selectionRange, classifier)
		else {
			val result = classifierOptions.buildClassification(text, selectionRange, implement.textClassification!!)
			// The mutex serializes writes to the shared state value.
			classifierOptions.mutex.withLock { classifierOptions.state.value = result }
		}
		return Range.box(selectionRange)
	}
}
