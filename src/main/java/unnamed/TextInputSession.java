/*
 * A text input session of a ComposeOwner (kind 0 of ViewOwnerAccessor): the owner, its input service, the scope and the pending request.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TextInputSession {
    public ComposeOwner owner;
    public TextInputHandler inputService;
    public InputScope scope;
    public AtomicReference<Object> pending;
}
