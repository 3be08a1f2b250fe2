/*
 * The activity base: the real androidx ComponentActivity, plus the fields MainActivity's inlined
 * copy of ComponentActivity's constructor fills in.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extends androidx's ComponentActivity with public fields for listener lists, holders and lazily
 * created providers. Nothing in this class reads or assigns them, and it adds no behaviour, so
 * they stay null until a subclass fills them.
 */
public abstract class BaseActivity extends ComponentActivity {
    public CallbackRegistry lifecycleRegistry;
    public ObjectHolder contextHolder;
    public ListHolder menuHolder;
    public RegistryHolder registryHolder;
    public TimeoutHolder timeoutHolder;
    public LazyProvider fullyDrawnReporter;
    public ActivityResults resultRegistry;
    /**
     * Each listener list is a CopyOnWriteArrayList, so iterating it while listeners are added or
     * removed sees a stable snapshot instead of throwing ConcurrentModificationException.
     */
    public CopyOnWriteArrayList configurationListeners;
    public CopyOnWriteArrayList trimMemoryListeners;
    public CopyOnWriteArrayList newIntentListeners;
    public CopyOnWriteArrayList multiWindowModeListeners;
    public CopyOnWriteArrayList pictureInPictureListeners;
    public CopyOnWriteArrayList userLeaveHintListeners;
    public CopyOnWriteArrayList menuListeners;
    public LazyProvider viewModelFactory;
    public LazyProvider backPressedDispatcher;
    public LazyProvider lazyLauncher;
}
