/*
 * Passes every ServiceProvider call on to the given services and adds a new MatchRepository on
 * each request.
 */
package common

import shared.ServiceProvider

/** The app's services as the deep links take them, with the matches that a link may name. */
class DeepLinkConfig(services: ServiceProvider) : ServiceProvider by services {
    fun getMatchRepository(): MatchRepository = MatchRepository()
}
