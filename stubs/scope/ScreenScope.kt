// Stands for com.ramcosta.composedestinations.scope.DestinationScope (compose-destinations core),
// with its navigator under the name the app uses.
package scope

import com.ramcosta.composedestinations.scope.DestinationScope
import navigation.Navigator

class ScreenScope<T>(scope: DestinationScope<T>) {
    val destination = scope.destination
    val navBackStackEntry = scope.navBackStackEntry
    val navController = scope.navController
    val navigator: Navigator = scope.destinationsNavigator
}
