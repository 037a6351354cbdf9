package picker

import snackbar.AppSnackbarHostState

/** The photo picker sheet's state: the messages shown under it. */
class PickerSheetState(val snackbarHostState: AppSnackbarHostState = AppSnackbarHostState())
