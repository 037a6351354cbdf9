/*
 * Both members pass their arguments unchanged to the library's own functions, so they behave as
 * compose-destinations does.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Stands for compose-destinations core's result functions, merged by R8:
// com.ramcosta.composedestinations.result.resultBackNavigator (U) and resultRecipient (W). They are
// internal to the library (public in its bytecode), hence the suppression.
package androidx.lifecycle

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.result.resultBackNavigator
import com.ramcosta.composedestinations.result.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationSpec

object h_2 {
    @Composable
    fun <R> U(
        destination: DestinationSpec<*>,
        resultType: Class<R>,
        navController: NavController,
        navBackStackEntry: NavBackStackEntry,
    ): ResultBackNavigator<R> = resultBackNavigator(destination, resultType, navController, navBackStackEntry)

    @Composable
    fun <D : DestinationSpec<*>, R> W(
        navBackStackEntry: NavBackStackEntry,
        originType: Class<D>,
        resultType: Class<R>,
    ): ResultRecipient<D, R> = resultRecipient(navBackStackEntry, originType, resultType)
}
