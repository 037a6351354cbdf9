// Stands for com.ramcosta.composedestinations.scope.DestinationScope (compose-destinations core),
// with its navigator under the name the app uses.
package scope

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope

class ScreenScope<T>(scope: DestinationScope<T>) {
    val destination = scope.destination
    val navBackStackEntry = scope.navBackStackEntry
    val navController = scope.navController
    val navigator: DestinationsNavigator = scope.destinationsNavigator
}
