/*
 * Builds the carousel view model directly on real repositories, the app database and a local
 * catalog server, and drives it with events while reading its ui state and one-shot effects. For
 * each test the main dispatcher is Unconfined, so view-model coroutines start eagerly on the
 * calling thread; it is reset afterwards. Effects are read with a timeout, so a missing effect
 * yields null instead of hanging, while states are awaited by predicate and fail after five
 * seconds. Most tests first call focused, which loads collection 1 and selects its second motion,
 * because photo selection and processing need a selected motion.
 */
package carousel

import analytics.AnalyticsLogger
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import billing.BillingRepository
import carousel.state.CarouselEvent
import carousel.state.CarouselUiState
import catalogserver.CatalogServer
import contract.CarouselEffect
import app.catalog.CatalogEntry.CarouselItem
import data.clips.repository.CatalogClipRepository
import data.clips.repository.ClipRepository
import data.paging.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import media.PhotoSaver
import navigation.AppNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import photos.PhotoRepository
import processing.ProcessingDestination
import requests.ContentRequest
import revive.app.db.ReviveDatabase
import revive.app.feature.carousel.presentation.CarouselViewModel
import state.SessionState
import storage.FileStore

/** The carousel view model's rules: selection, one collection collected at a time, paywall vs processing per photo source, permission results, missing motion or photo. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class CarouselViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every use asks ReviveDatabase.get for the database instead of holding one
     * reference.
     */
    private val db get() = ReviveDatabase.get(context)
    private val photo = Uri.parse("content://media/external/images/media/7")

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.Unconfined)
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
    }

    /**
     * The saved state opens collection 1 at index 1, with caching and onboarding off. Only the
     * clip repository can be swapped, which the ordering test uses to control emissions.
     */
    private fun model(clips: ClipRepository = CatalogClipRepository(CatalogServer(context), db)) = CarouselViewModel(
        SavedStateHandle(mapOf("displayStrategy" to DisplayStrategy.Collection(1, 1), "isCachingEnabled" to false, "isOnboarding" to false)),
        PhotoRepository(context, db.getRecentlyUsedPhotoDao()),
        AppNavigator(),
        clips,
        BillingRepository.create(context),
        AnalyticsLogger(SessionState(context.getSharedPreferences("analytics", Context.MODE_PRIVATE)), io.Analytics()),
        PhotoSaver(context),
        FileStore(db),
    )

    /**
     * Waits up to millis for the next effect and gives null on timeout, so tests can assert that
     * nothing was emitted.
     */
    private fun CarouselViewModel.nextEffect(millis: Long = 2000): CarouselEffect? =
        runBlocking { withTimeoutOrNull(millis) { effects.first() } }

    /**
     * Unlike nextEffect, a timeout here throws and fails the test.
     */
    private fun CarouselViewModel.awaitState(predicate: (CarouselUiState) -> Boolean): CarouselUiState =
        runBlocking { withTimeout(5000) { uiState.first(predicate) } }

    /** Whether the event was logged, waiting for it up to two seconds (analytics log from their own coroutines). */
    private fun logged(event: String): Boolean = runBlocking {
        // Polls every 20 ms. withTimeoutOrNull gives Unit once the message appears and null after
        // two seconds, hence the null check.
        withTimeoutOrNull(2000) { while (ShadowLog.getLogs().none { it.msg.contains(event) }) delay(20) } != null
    }

    /** Opens collection 1 on its second motion and focuses it; gives the state before the focus. */
    private fun CarouselViewModel.focused(): CarouselUiState.ContentState {
        // initialItem comes from the saved state, so this shows Collection(1, 1).
        sendEvent(CarouselEvent.ShowItemEvent(getDisplayParams().initialItem))
        // Waits for the content state with all four motions of collection 1 loaded.
        val content = awaitState { it is CarouselUiState.ContentState && it.items.size == 4 } as CarouselUiState.ContentState
        // Focusing the item at index 1 must make its id, 102, the selected one.
        sendEvent(CarouselEvent.MotionFocused(content.items[1]))
        awaitState { it is CarouselUiState.ContentState && it.selectedId == 102L }
        return content // the first emission: only it carries the requested item's mark
    }

    @Test
    fun selectionMarksTheRequestedMotionAndFocusMarksIt() {
        val model = model()
        val content = model.focused()
        // In that first emission only index 1, the requested item, is marked.
        assertEquals(listOf(false, true, false, false), content.items.map { it.isSelected })
        assertEquals("Wink", model.findSelectedMotion()?.title)
        // Focusing a motion that is not a favourite makes it one, in the database, and logs it.
        model.awaitState { state -> (state as? CarouselUiState.ContentState)?.items?.get(1)?.isFavourite == true }
        assertTrue(runBlocking { db.getMotionDao().getAll() }.first { it.videoId == "m102" }.isFavourite)
        assertTrue(logged("content_favorites_add_tap"))
        // Only the item at the position is marked; the others stay as they are, an index outside marks nothing.
        val unmarked = content.items.map { it.copy(isSelected = false) }
        // With every mark cleared, index 0 becomes the only marked item.
        assertEquals(listOf(true, false, false, false), model.markMotionSelected(0, unmarked).map { it.isSelected })
        // Index 9 lies past the four items, so the list comes back with its marks unchanged: only
        // index 1.
        assertEquals(listOf(false, true, false, false), model.markMotionSelected(9, content.items).map { it.isSelected })
    }

    @Test
    fun aCollectionShownLaterIsNotOverwrittenByTheOneBefore() {
        val catalog = CatalogClipRepository(CatalogServer(context), db)
        // Each collection id gets a replaying flow seeded with one page loaded from the catalog,
        // so the test can push further emissions when it likes.
        val pages = (1L..2L).associateWith { id ->
            MutableSharedFlow<Page<CarouselItem>>(replay = 1).apply { tryEmit(runBlocking { catalog.loadClipsPage(ContentRequest.ById(id, true)).getOrThrow() }) }
        }
        // Delegation keeps every other repository call on the real catalog and overrides only
        // observation by id.
        val model = model(object : ClipRepository by catalog {
            override fun observeClipById(id: Long): Flow<*> = pages.getValue(id)
        })
        // Reads the current state synchronously: the collection id of the first shown item, or
        // null while not in content.
        fun shown() = (model.uiState.value as? CarouselUiState.ContentState)?.items?.first()?.collectionId
        model.sendEvent(CarouselEvent.ShowItemEvent(DisplayStrategy.Collection(1, 0)))
        model.awaitState { shown() == 1L }
        model.sendEvent(CarouselEvent.ShowItemEvent(DisplayStrategy.Collection(2, 0)))
        model.awaitState { shown() == 2L }

        // The first collection changes again: the screen keeps the second, with no error.
        pages.getValue(1).tryEmit(pages.getValue(1).replayCache.first())
        assertEquals(2L, shown())
        // No general error either: the first collection's late emission is simply not collected.
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("error_general") })
    }

    @Test
    fun galleryAndRecentPhotosNeedPremiumCameraAndSystemPickerDoNot() {
        val model = model()
        model.focused()
        model.sendEvent(CarouselEvent.PhotoSelected(photo, PhotoSource.PHOTOS))
        // For this non-premium user, both the gallery source and the recent source lead to the
        // paywall.
        assertTrue(model.nextEffect() is CarouselEffect.OpenPaywall)
        model.sendEvent(CarouselEvent.PhotoSelected(photo, PhotoSource.RECENT_PHOTOS))
        assertTrue(model.nextEffect() is CarouselEffect.OpenPaywall)

        // Expected arguments: motion 102, collection 1 and the photo. The camera and the system
        // picker both give this same OpenProcessing.
        val args = ProcessingDestination.Args(102, 1, 1, photo, null, false)
        model.sendEvent(CarouselEvent.PhotoSelected(photo, PhotoSource.CAMERA))
        assertEquals(CarouselEffect.OpenProcessing(args), model.nextEffect())
        model.sendEvent(CarouselEvent.PhotoSelected(photo, PhotoSource.NATIVE_GALLERY))
        assertEquals(CarouselEffect.OpenProcessing(args), model.nextEffect())
        // Selecting through those sources also stores the photo as recent, and the state lists it
        // once.
        model.awaitState { (it as? CarouselUiState.ContentState)?.recentPhotos == listOf(photo) }

        // The system picker closed without a photo: logged, nothing opens.
        model.sendEvent(CarouselEvent.PhotoSelected(null, PhotoSource.NATIVE_GALLERY))
        // A null uri from the picker yields no effect within a second.
        assertNull(model.nextEffect(1000))
        assertTrue(logged("user_gallery_close_tap"))
    }

    @Test
    fun permissionResultsOpenTheCameraOrReportTheDenial() {
        val model = model()
        // A granted camera permission opens the camera. A denied gallery permission is reported as
        // a denial and logged.
        model.sendEvent(CarouselEvent.PermissionResult(PermissionType.CAMERA, true))
        assertEquals(CarouselEffect.OpenCamera, model.nextEffect())
        model.sendEvent(CarouselEvent.PermissionResult(PermissionType.GALLERY, false))
        assertEquals(CarouselEffect.PermissionDenied(PermissionType.GALLERY), model.nextEffect())
        assertTrue(logged("gallery_permission_popup_tapped"))
    }

    @Test
    fun aMissingMotionOrPhotoOpensNothing() {
        val model = model()
        // Without a motion, opening processing emits nothing and logs a general error.
        runBlocking { model.openImageProcessingScreen(null, photo) }
        assertNull(model.nextEffect(500))
        assertTrue(logged("error_general"))
        model.focused()
        // This event carries no photo, so nothing opens even with a motion focused.
        model.sendEvent(CarouselEvent.OpenProcessing(true))
        assertNull(model.nextEffect(500))
        model.sendEvent(CarouselEvent.OpenGallery)
        // OpenGallery is passed straight through as an effect.
        assertEquals(CarouselEffect.OpenGallery, model.nextEffect())
    }
}
