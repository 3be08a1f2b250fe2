/*
 * The state of a push endpoint; RegisteredEndpoint is the registered one.
 */
package unnamed;

public interface EndpointState {
}
