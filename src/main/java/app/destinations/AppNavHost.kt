/*
 * Hosts all app screens by handing AppNavGraph to DestinationsNavHost. Callers may pass their own
 * NavHostController to drive navigation from outside; otherwise one is remembered across
 * recompositions.
 */
package app.destinations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost

/**
 * The app's navigation host: every destination of AppNavGraph with its route, arguments and
 * style, starting on HomeScreenDestination.
 */
@Composable
fun AppNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
) {
    DestinationsNavHost(
        navGraph = AppNavGraph,
        modifier = modifier,
        navController = navController,
    )
}
