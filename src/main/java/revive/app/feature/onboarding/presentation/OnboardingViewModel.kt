/*
 * firstCollectionId queries the catalog off the main thread; skip only logs that onboarding
 * completed, with false and no error.
 */
package revive.app.feature.onboarding.presentation

import analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import catalogserver.CatalogServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Onboarding either tries a first motion (the catalog's first collection, in the carousel) or is
 * skipped.
 */
class OnboardingViewModel(
    private val catalog: CatalogServer,
    private val analytics: AnalyticsLogger,
) : ViewModel() {

    suspend fun firstCollectionId(): Long? = withContext(Dispatchers.IO) {
        // No collections in the answer gives null.
        catalog.collections(0).collections.firstOrNull()?.id
    }

    fun skip() = analytics.logOnboardingComplete(false, null)
}
