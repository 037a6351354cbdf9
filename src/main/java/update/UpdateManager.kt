package update

import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Holds the Play in-app update manager the home screen asks for updates.
 */
class UpdateManager(val appUpdateManager: AppUpdateManager)
