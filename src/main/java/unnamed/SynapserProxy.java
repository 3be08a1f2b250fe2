/*
 * Text patterns the screens test input with: emailPattern, an e-mail address (something@host.tld),
 * which offers the users list's find-by-e-mail row.
 */
package unnamed;

public final class SynapserProxy {
    public static final TextPattern emailPattern = new TextPattern("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private SynapserProxy() {
    }
}
