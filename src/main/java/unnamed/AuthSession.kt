/*
 * The credentials a SynapseApi sends: the bearer token of a signed-in session, empty when there is
 * none.
 */
package unnamed

interface AuthSession {
    val accessToken: String
}
