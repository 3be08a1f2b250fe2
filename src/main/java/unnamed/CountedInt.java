/*
 * The atomic count behind a Counter's state (SwitchTask 0): bits 27 to 30 carry its owner's mark.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountedInt extends AtomicInteger {
}
