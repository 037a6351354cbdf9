/*
 * Renders one carousel screen inside a box scope. Each invoke reads the current CarouselUiState
 * from stateHolder and takes one of four branches: a loading indicator, a CarouselPager fed with
 * the content fields, the screen size and viewModel.getDisplayParams(), a ReportEventEffect passed
 * with the state to g1.u0_2.d, or nothing. After any of these branches it emits a close button
 * whose modifier carries a SizeStateUpdater and whose click runs InvokeCloseAction. sizeState is
 * shared both ways: it is read here for the pager and written by SizeStateUpdater only while it
 * holds null. Every composer.r call is matched by a later composer.H.
 */
package carousel.ui

import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState

class CarouselContent(
    val stateHolder: g1.x2_2<carousel.state.CarouselUiState>,
    val viewModel: revive.app.feature.carousel.presentation.CarouselViewModel,
    val bottomSheetState: picker.PickerSheetState,
    val cameraPermission: PermissionState,
    val storagePermission: MultiplePermissionsState,
    val sizeState: g1.j1_2<carousel.model.ScreenSize>,
    val closeController: navigation.CarouselCloseController,
    columns: Int,
) : (t0.q_2, g1.g_2, Int) -> Unit {
    override fun invoke(boxScope: t0.q_2, composer: g1.g_2, changed: Int) {
        // If none of the bits under mask 14 are set in changed, 4 is ORed in when
        // composer.I(boxScope) is true and 2 otherwise; the bits under mask 14 of the result are
        // later passed on to CarouselPager.
        var applyFlags = changed
        if (applyFlags and 14 == 0) {
            applyFlags = applyFlags or if (composer.I(boxScope)) 4 else 2
        }
        // The body is skipped, leaving only the composer.z() call, just when the bits under mask
        // 91 equal 18 and composer.i() returns true.
        if ((applyFlags and 91 != 18 || !composer.i())) {
            val uiState = stateHolder.getValue()
            // Each branch passes its own key to composer.r and ends with composer.H, so the calls
            // stay paired whichever state is current.
            if (uiState is carousel.state.CarouselUiState.LoadingState) {
                composer.r(-1654743884)
                ui.progress.LoadingIndicator(null, composer, 0, 1)
                composer.H()
            } else if (uiState is carousel.state.CarouselUiState.ContentState) {
                composer.r(-1654743805)
                val items = uiState.items
                val uris = uiState.uris
                val photos = uiState.recentPhotos
                val selectedId = uiState.selectedId
                // Read again on every pass, so a size stored later by SizeStateUpdater reaches the
                // pager on the next invoke.
                val screenSize = sizeState.getValue()
                val displayParams = viewModel.getDisplayParams()
                carousel.content.CarouselPager(
                    boxScope,
                    uris,
                    photos,
                    items,
                    screenSize,
                    displayParams,
                    selectedId,
                    bottomSheetState,
                    cameraPermission,
                    storagePermission,
                    SendEventFunction(
                        model = viewModel,
                    ),
                    composer,
                    applyFlags and 14 or 0x1240 or 0x1000000,
                    0,
                )
                composer.H()
            } else if (uiState is carousel.state.CarouselUiState.ErrorState) {
                composer.r(-1654742990)
                // A new ReportEventEffect replaces the object from composer.t() only when
                // composer.I(uiState) is true or t() returned g1.g_2.a_2.a, and only that new
                // object is handed to composer.m.
                composer.r(1157296644)
                val errorChanged = composer.I(uiState)
                var effect = composer.t()
                if (errorChanged || effect === g1.g_2.a_2.a) {
                    effect = ReportEventEffect(
                        event = uiState,
                        completion = null,
                    )
                    composer.m(effect)
                }
                composer.H()
                @Suppress("UNCHECKED_CAST")
                g1.u0_2.d(
                    uiState,
                    effect as (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any?,
                    composer,
                )
                // Matches the composer.r(-1654742990) call at the start of the error branch; the
                // inner composer.r(1157296644) was already matched just after the effect was
                // built.
                composer.H()
            } else {
                composer.r(-1654742774)
                composer.H()
            }
            // Built after the state branches, so the close button is emitted in the loading,
            // content, error and unmatched states alike.
            val modifier = t0.r1_2.k(
                en.h_2.d0(
                    boxScope.d(
                        r1.h_2.a_2.c,
                        r1.a_2.a_3.a,
                    ),
                    CarouselDimens.closeButtonPadding,
                ),
                CarouselDimens.closeButtonSize,
            )
            val state = sizeState
            // Same pattern as for the error effect, keyed on sizeState: the updater is rebuilt
            // only when composer.I(state) is true or t() returned g1.g_2.a_2.a.
            composer.r(1157296644)
            val sizeStateChanged = composer.I(state)
            var sizeUpdater = composer.t()
            if (sizeStateChanged || sizeUpdater === g1.g_2.a_2.a) {
                sizeUpdater = SizeStateUpdater(
                    sizeState = state,
                )
                composer.m(sizeUpdater)
            }
            composer.H()
            @Suppress("UNCHECKED_CAST")
            val positionedModifier = d.f_2.O(
                modifier,
                sizeUpdater as (k2.o_2) -> Unit,
            )
            val bitmapPainter = ti.b_2.T(
                revive.app.R.drawable.ic_close_24,
                composer,
            )
            val controller = closeController
            // Same pattern keyed on closeController, giving the click action that calls
            // controller.close().
            composer.r(1157296644)
            val controllerChanged = composer.I(controller)
            var closeAction = composer.t()
            if (controllerChanged || closeAction === g1.g_2.a_2.a) {
                closeAction = InvokeCloseAction(
                    controller = controller,
                )
                composer.m(closeAction)
            }
            composer.H()
            @Suppress("UNCHECKED_CAST")
            ui.button.RoundIconButton(
                positionedModifier,
                0L,
                bitmapPainter,
                0L,
                null,
                closeAction as () -> Unit,
                composer,
                512,
                26,
            )
        } else {
            composer.z()
        }
    }
}
