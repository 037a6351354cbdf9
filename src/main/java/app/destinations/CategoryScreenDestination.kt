/*
 * Describes the category screen as a navigation destination: a route template with three required
 * path segments and two optional query parameters, the nav type of each argument, and how the
 * arguments travel both ways. buildRoute fills the template from a CategoryScreenNavArgs to make a
 * Direction. argsFromBundle and argsFromSavedStateHandle rebuild the same args from what
 * navigation stored, so the key strings in all three must match the route placeholders. Content
 * shows CategoryScreen with the destination's navigator, and the screen uses the slide style.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.p2_2
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.transition.SlideTransitionFactory
import category.CategoryScreen
import categoryargs.CategoryScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import navtypes.processingResultNavType

object CategoryScreenDestination : KDestination<CategoryScreenNavArgs> {
    override val baseRoute = "category_screen"
    override val route =
        "$baseRoute/{collectionId}/{title}/{isProCategory}?cursor={cursor}&processingResult={processingResult}"
    /**
     * This is a getter, so each read builds a new list. Each name here must match a placeholder in
     * route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("collectionId", CollectionIdArgument),
            navArgument("title", TitleArgument),
            navArgument("isProCategory", ProCategoryArgument),
            navArgument("cursor", CursorArgument),
            navArgument("processingResult", ProcessingResultArgument),
        )
    override val style: DestinationStyle = SlideTransitionFactory

    object CollectionIdArgument : Function1<NavArgumentBuilder, Unit> {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = DestinationsLongNavType
        }
    }

    object TitleArgument : Function1<NavArgumentBuilder, Unit> {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = DestinationsStringNavType
        }
    }

    object ProCategoryArgument : Function1<NavArgumentBuilder, Unit> {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = DestinationsBooleanNavType
        }
    }

    /**
     * Unlike ProcessingResultArgument it sets no explicit default. Both readers below treat an
     * absent cursor as null.
     */
    object CursorArgument : Function1<NavArgumentBuilder, Unit> {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = DestinationsStringNavType
            builder.nullable = true
        }
    }

    object ProcessingResultArgument : Function1<NavArgumentBuilder, Unit> {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = processingResultNavType
            builder.nullable = true
            builder.defaultValue = null
        }
    }

    /**
     * Reads the same keys from a SavedStateHandle instead of a Bundle. collectionId and
     * isProCategory are read as Any and then cast, so a value of another type fails the same way
     * as a missing one, with a RuntimeException. For example, an Int 42 stored instead of the Long
     * 42L throws. cursor may be absent and comes back null, and processingResult is decoded by
     * processingResultNavType.
     */
    fun argsFromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryScreenNavArgs {
        return CategoryScreenNavArgs(
            collectionId = (
                savedStateHandle.get<Any>("collectionId") as? Long
                    ?: throw RuntimeException("'collectionId' argument is mandatory, but was not present!")
                ),
            title = (
                savedStateHandle.get<String>("title")
                    ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
                ),
            isProCategory = (
                savedStateHandle.get<Any>("isProCategory") as? Boolean
                    ?: throw RuntimeException("'isProCategory' argument is mandatory, but was not present!")
                ),
            cursor = savedStateHandle.get<String>("cursor"),
            processingResult = processingResultNavType.get(savedStateHandle, "processingResult"),
        )
    }

    /**
     * Segment order must follow the route template. title and cursor go through
     * DestinationsStringNavType.serializeValue, and a null cursor is passed to it as well. collectionId and
     * isProCategory are inserted with their plain toString form, for example 42 and true.
     */
    fun buildRoute(args: CategoryScreenNavArgs): Direction {
        // The filled-in string is handed to p2_2.q, whose result is returned as the Direction. For
        // collectionId 42 and isProCategory true, the path reads category_screen/42/, then the
        // serialized title, then /true.
        return p2_2.q(
            "category_screen/${
                args.collectionId
            }/${
                DestinationsStringNavType.serializeValue("title", args.title)
            }/${
                args.isProCategory
            }?cursor=${
                DestinationsStringNavType.serializeValue("cursor", args.cursor)
            }&processingResult=${
                processingResultNavType.serializeValue(args.processingResult)
            }"
        )
    }

    /**
     * Mirrors argsFromSavedStateHandle for a Bundle. A null bundle makes every ?. chain yield
     * null, so it fails at collectionId, the first mandatory key. cursor and processingResult
     * simply come out null.
     */
    override fun argsFromBundle(bundle: Bundle?): CategoryScreenNavArgs {
        return CategoryScreenNavArgs(
            collectionId = (
                bundle
                    ?.get("collectionId")
                    ?.let { it as? Long }
                    ?: throw RuntimeException("'collectionId' argument is mandatory, but was not present!")
                ),
            title = (
                bundle
                    ?.let { NavType.StringType[it, "title"] }
                    ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
                ),
            isProCategory = (
                bundle
                    ?.get("isProCategory")
                    ?.let { it as? Boolean }
                    ?: throw RuntimeException("'isProCategory' argument is mandatory, but was not present!")
                ),
            cursor = (
                bundle
                    ?.let { NavType.StringType[it, "cursor"] }
                ),
            processingResult = (
                bundle
                    ?.let { processingResultNavType.get(it, "processingResult") }
                )
        )
    }

    @Composable
    override fun DestinationScope<CategoryScreenNavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<CategoryScreenNavArgs>.() -> Unit,
    ) {
        CategoryScreen(destinationsNavigator)
    }

    override fun onDispose() {}
}
