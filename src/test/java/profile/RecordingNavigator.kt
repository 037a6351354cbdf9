/*
 * Implements DestinationsNavigator for tests by appending every navigate call's route string to
 * routes and counting navigateUp, and the parameterless popBackStack, in ups. Builder lambdas,
 * options and extras are ignored and never run. The route-specific pop and clear calls record
 * nothing and report success.
 */
package profile

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.Route

/** Records the routes a screen navigates to and how often it navigates up. */
class RecordingNavigator : DestinationsNavigator {
    val routes = mutableListOf<String>()
    var ups = 0

    override fun navigate(direction: Direction, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) {
        routes += direction.route
    }

    override fun navigate(route: String, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) {
        routes += route
    }

    override fun navigate(direction: Direction, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        routes += direction.route
    }

    override fun navigate(route: String, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        routes += route
    }

    override fun navigateUp(): Boolean {
        ups++
        return true
    }

    /**
     * Delegates, so a plain back-stack pop is counted in ups just like navigateUp.
     */
    override fun popBackStack(): Boolean = navigateUp()

    override fun popBackStack(route: Route, inclusive: Boolean, saveState: Boolean): Boolean = true

    override fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean): Boolean = true

    override fun clearBackStack(route: Route): Boolean = true

    override fun clearBackStack(route: String): Boolean = true
}
