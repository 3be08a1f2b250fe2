/*
 * An autofill request for a text field: the value the autofill service gives.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillEvent {
    public AutofillValue value;
}
