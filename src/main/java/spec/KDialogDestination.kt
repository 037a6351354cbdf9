/*
 * Lets a destination without arguments satisfy KDestination<Unit> through default members, so an
 * implementing object needs no code of its own.
 */
package spec

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import app.destinations.KDestination
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A destination without arguments: the object is its own route.
 */
interface KDialogDestination : KDestination<Unit>, DirectionDestinationSpec {
    /**
     * Only the Bundle form delegates to argsFromBundle; the other two return Unit directly.
     */
    override fun argsFrom(bundle: Bundle?) = argsFromBundle(bundle)
    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit
    /**
     * navArgs is ignored, since a destination without arguments serves as its own Direction.
     */
    override fun invoke(navArgs: Unit): Direction = this
}
