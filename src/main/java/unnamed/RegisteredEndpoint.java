/*
 * State for a registered endpoint; two instances are equal only when their endpoint strings match.
 */
package unnamed;

public final class RegisteredEndpoint implements EndpointState {
    public String endpoint;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // endpoint must be non-null, or equals and hashCode throw NullPointerException.
        return (obj instanceof RegisteredEndpoint) && this.endpoint.equals(((RegisteredEndpoint) obj).endpoint);
    }

    @Override
    public final int hashCode() {
        return this.endpoint.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerHashing.concat("Registered(endpoint=", this.endpoint, ")");
    }
}
