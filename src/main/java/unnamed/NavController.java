/*
 * The controller a navigator state belongs to (navigation's NavController, whose state it keeps
 * private): parent holds its back stack, visibleEntries the context new entries are made with.
 */
package unnamed;

public final class NavController {
    public BackStackParent parent;
    public Object visibleEntries;
}
