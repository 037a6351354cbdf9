/*
 * Builds the home view model on real collaborators: a local data store, a remote config server,
 * the app database and a test WorkManager. It checks the model's paywall, rate dialog, retry and
 * subscription rules through events and effects. During each test the main dispatcher is
 * Unconfined, so start-up work such as the paywall decision runs while the model is being
 * constructed. Config and store values are therefore set before model() is called. The default
 * paywall mode is NEVER, so the other tests see no paywall effect.
 */
package home

import analytics.AnalyticsLogger
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import billing.BillingRepository
import catalogserver.CatalogServer
import collection.CollectionRepository
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import config.AppConfig
import configserver.RemoteConfigServer
import contract.HomeEffect
import contract.HomeEvent
import contract.HomeItem
import contract.HomeState
import datasource.SimpleDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import mapper.HomeItemMapper
import notification.NewContentNotifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import rating.RateAppPolicy
import resources.ResourceProvider
import revive.app.db.ReviveDatabase
import revive.app.feature.home.presentation.HomeViewModel
import settings.AppPreferences
import state.SessionState
import update.UpdateManager

/** The home view model's rules: paywall mode x start count, rate dialog once, retries, subscription toggle. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class HomeViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var store: SimpleDataSource
    private lateinit var remoteConfig: RemoteConfigServer

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        // The test WorkManager must exist before any model, because the subscription toggle
        // enqueues and cancels unique work.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        store = SimpleDataSource(context)
        remoteConfig = RemoteConfigServer(context)
        // Default for every test that does not choose a mode itself.
        remoteConfig.set("paywall_mode", "NEVER")
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
    }

    /**
     * Each call builds a new model, and each construction counts as one more app start.
     */
    private fun model(): HomeViewModel {
        val appConfig = AppConfig(remoteConfig)
        val repository = CollectionRepository(CatalogServer(context), ReviveDatabase.get(context))
        val analytics = io.Analytics()
        return HomeViewModel(
            repository,
            BillingRepository.create(context),
            AnalyticsLogger(SessionState(context.getSharedPreferences("analytics", Context.MODE_PRIVATE)), analytics),
            appConfig,
            RateAppPolicy(store),
            AppPreferences(store),
            HomeItemMapper(repository),
            SavedStateHandle(mapOf("isFromOnboarding" to false)),
            NewContentNotifier(context),
            ResourceProvider(context),
            UpdateManager(FakeAppUpdateManager(context))
        )
    }

    private fun HomeViewModel.nextEffect(millis: Long = 2000): HomeEffect? =
        runBlocking { withTimeoutOrNull(millis) { effects.first() } }

    /**
     * Sets the mode and the number of earlier starts, then reports whether the new model's first
     * effect is the paywall.
     */
    private fun paywallShown(mode: String, previousStarts: Long): Boolean {
        remoteConfig.set("paywall_mode", mode)
        store.putLong(previousStarts, "revive_app_start_count")
        return model().nextEffect() is HomeEffect.ShowPaywall
    }

    @Test
    fun paywallFollowsModeAndStartCount() {
        assertTrue(paywallShown("EVERY_START", 0))
        assertTrue(paywallShown("EVERY_START", 1))
        // With EVERY_SECOND_START, 0 earlier starts make this start 1: no paywall. 1 makes it
        // start 2: shown. 2 makes it start 3: not shown.
        assertFalse(paywallShown("EVERY_SECOND_START", 0))
        assertTrue(paywallShown("EVERY_SECOND_START", 1))
        assertFalse(paywallShown("EVERY_SECOND_START", 2))
        assertFalse(paywallShown("NEVER", 1))
        // The last call stored 1 before building the model, and that model's start raised it to 2.
        assertEquals(2L, store.getLong("revive_app_start_count"))
    }

    @Test
    fun collectionsShowFromTheCatalog() = runBlocking {
        val model = model()
        val content = withTimeout(5000) { model.uiState.filterIsInstance<HomeState.Content>().first() }
        val collections = content.items.filterIsInstance<HomeItem.Collection>()
        // Collection ids 1, 2, 3 and 5 come from the catalog, plus exactly one new-content banner.
        assertEquals(listOf(1L, 2L, 3L, 5L), collections.map { it.id })
        assertEquals(1, content.items.filterIsInstance<HomeItem.NewContentBanner>().size)
        // Each collection's content is a flow that starts null. The first non-null value is the
        // loaded one: Trending with four items.
        val first = withTimeout(5000) { collections.first().collection.filterNotNull().first() }
        assertEquals("Trending", first.title)
        assertEquals(4, first.items.size)
    }

    @Test
    fun rateDialogShowsOnceWhenItsPredicateIsSet() {
        // The dialog needs both an animated photo and the predicate flag.
        store.putLong(1, "successful_animate_count")
        store.putBoolean("rate_app_dialog_predicate", true)
        val model = model()
        model.sendEvent(HomeEvent.ViewRendered)
        assertEquals(HomeEffect.ShowRateDialog, model.nextEffect())
        // Spins until the model clears the predicate, so the second event starts from a settled
        // store.
        while (store.getBoolean("rate_app_dialog_predicate")) Thread.sleep(10) // the model clears it last

        store.putBoolean("rate_app_dialog_predicate", true)
        model.sendEvent(HomeEvent.ViewRendered)
        // Setting the predicate again does not bring the dialog back, because the shown flag stays
        // set.
        assertNull(model.nextEffect(1000))
        assertTrue(store.getBoolean("rate_app_dialog_shown"))
    }

    @Test
    fun loadFailuresRetryThreeTimesThenShowTheError() {
        val model = model()
        // Attempts 1 to 3 each ask for a retry; the fourth failure shows the error.
        for (attempt in 1..3) {
            model.sendEvent(HomeEvent.LoadFailed(attempt))
            assertEquals(HomeEffect.Retry, model.nextEffect())
        }
        model.sendEvent(HomeEvent.LoadFailed(4))
        assertEquals(HomeEffect.ShowError, model.nextEffect())
    }

    @Test
    fun bannerTapTogglesTheSubscriptionAndItsWork() {
        val model = model()
        val workManager = WorkManager.getInstance(context)
        val tap = HomeEvent.NewContentBannerClicked("https://revive.app/new", "New motions every week", "Notify me")

        // The first tap subscribes and enqueues the unique one-time work. The second tap
        // unsubscribes and cancels it, so the work list still holds a single entry, now cancelled.
        model.sendEvent(tap)
        assertTrue(store.getBoolean("new_content_subscription"))
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("one_time_new_content").get().single().state)

        model.sendEvent(tap)
        assertFalse(store.getBoolean("new_content_subscription"))
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork("one_time_new_content").get().single().state)
    }

    @Test
    fun voiceoverButtonOpensThePicker() {
        val model = model()
        model.sendEvent(HomeEvent.VoiceoverClicked("button"))
        // Only the effect's type is checked, not what it carries.
        assertTrue(model.nextEffect() is HomeEffect.OpenVoiceover)
    }
}
