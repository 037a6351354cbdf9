/*
 * Registers the discount popup as an argument-free destination with the DiscountEventSpec style.
 * Its Content passes DiscountPopup the value that h_2.U builds from this destination, the Boolean
 * object class, the nav controller and the back stack entry.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.h_2
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import popup.DiscountEventSpec
import popup.DiscountPopup
import spec.KDialogDestination

/**
 * It has no arguments, so the object serves as its own Direction and is navigated to directly.
 */
object DiscountPopupDestination : KDestination<Unit>, KDialogDestination, Direction {
    override val baseRoute = "discount_popup"
    override val route = baseRoute
    override val arguments = emptyList<NamedNavArgument>()
    override val style: DestinationStyle = DiscountEventSpec

    override fun argsFromBundle(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit,
    ) {
        // Boolean::class.javaObjectType gives the boxed java.lang.Boolean class rather than the
        // primitive boolean one.
        val resultNavigator = h_2.U(destination, Boolean::class.javaObjectType, navController, navBackStackEntry)
        DiscountPopup(resultNavigator)
    }

    override fun onDispose() {}
}
