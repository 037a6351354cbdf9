/*
 * Wraps CarouselContent for use with a composer and change flags. Unless it is skipped, each call
 * passes t0.p_2.a a modifier from t0.r1_2.f(r1.h_2.a_2.c), along with the result of b3.d_2.p,
 * which receives key -1257843613 and a CarouselContent built from this host's eight fields.
 */
package carousel.ui

import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState

class CarouselContentHost(
    val stateHolder: g1.x2_2<carousel.state.CarouselUiState>,
    val viewModel: revive.app.feature.carousel.presentation.CarouselViewModel,
    val bottomSheetState: picker.PickerSheetState,
    val cameraPermission: PermissionState,
    val storagePermission: MultiplePermissionsState,
    val sizeState: g1.j1_2<carousel.model.ScreenSize>,
    val closeController: navigation.CarouselCloseController,
    val columns: Int,
) : (g1.g_2, Int) -> Unit {
    override fun invoke(composer: g1.g_2, changed: Int) {
        // Skipped, with only composer.z() called, just when changed masked by 11 equals 2 and
        // composer.i() returns true.
        if (changed and 11 != 2 || (!composer.i())) {
            t0.p_2.a(
                t0.r1_2.f(r1.h_2.a_2.c),
                null,
                false,
                b3.d_2.p(
                    composer,
                    -1257843613,
                    CarouselContent(
                        stateHolder = stateHolder,
                        viewModel = viewModel,
                        bottomSheetState = bottomSheetState,
                        cameraPermission = cameraPermission,
                        storagePermission = storagePermission,
                        sizeState = sizeState,
                        closeController = closeController,
                        columns = columns,
                    ),
                ),
                composer,
                3_078,
                6,
            )
        } else {
            composer.z()
        }
    }
}
