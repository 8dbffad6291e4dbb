/*
 * Holds the main destination's route; MainNavHost navigates with the matching literal "main".
 */
package com.syvora.feature.main.navigator

object MainRoute {
    const val route = "main"
}
