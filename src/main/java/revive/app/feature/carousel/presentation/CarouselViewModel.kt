/*
 * Drives the carousel screen. UI events arrive in handleEvent, which changes the single
 * CarouselUiState through setState and sends one-shot CarouselEffect values for the camera,
 * gallery, paywall and processing screen. Screen arguments are read again from SavedStateHandle on
 * every getDisplayParams call. Collection contents stream from ClipRepository into ContentState
 * through a collecting coroutine kept in collectionJob. Analytics calls are launched without
 * waiting: each first looks up the item's category and then logs. A picked photo passes through
 * analytics, an optional paywall check and recent-photo bookkeeping before the processing screen
 * opens.
 */
package revive.app.feature.carousel.presentation

import android.net.Uri
import kotlin.coroutines.Continuation
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import mvi.BaseViewModel
import billing.BillingRepository
import carousel.AnalyticEvent
import carousel.DisplayParams
import carousel.DisplayStrategy
import carousel.PermissionType
import carousel.PhotoSource
import carousel.ui.SetItemsStateReducer
import carousel.ui.ToggleFavouritesCoroutine
import data.clips.repository.ClipRepository
import data.paging.Page
import app.catalog.CatalogEntry.CarouselItem
import contract.CarouselEffect
import carousel.state.CarouselEvent
import carousel.state.CarouselUiState
import dispatch.runInBackground
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import media.PhotoSaver
import navigation.AppNavigator
import pager.ScrollDirection
import photos.PhotoRepository
import processing.ProcessingDestination
import requests.ContentRequest
import analytics.AnalyticsLogger
import catalog.Category
import content.ContentSource
import feature.FeatureSource
import search.SearchState
import storage.FileStore
import params.toEventParams
import timber.log.Timber

class CarouselViewModel(
    val savedStateHandle: SavedStateHandle,
    val photoRepository: PhotoRepository,
    val navigator: AppNavigator,
    val collectionRepository: ClipRepository,
    val billingRepository: BillingRepository,
    val analytics: AnalyticsLogger,
    val photoSaver: PhotoSaver,
    val fileStore: FileStore
) : BaseViewModel<CarouselUiState, CarouselEvent, CarouselEffect>(CarouselUiState.LoadingState) {

    /**
     * Built in init with the query of a Search display strategy. Searches go through
     * collectionRepository.searchClips and errors go to analytics; here only its query and
     * loadNextItems are used.
     */
    val searchState: SearchState<String, CarouselItem>
    /**
     * Job of the coroutine that collects the shown collection. Each ShowItemEvent replaces it,
     * after cancelling the previous one.
     */
    private var collectionJob: Job? = null

    init {
        // The query is null unless the strategy is DisplayStrategy.Search. getDisplayParams throws
        // when required arguments are absent, so construction fails without them.
        val initialQuery = (getDisplayParams().strategy as? DisplayStrategy.Search)?.query
        searchState = SearchState(
            initialQuery,
            {},
            { query -> collectionRepository.searchClips(query, null) },
            { null },
            { error -> analytics.logError(error) },
            {}
        )
        val displayParams = getDisplayParams()
        analytics.session.run {
            // Onboarding picks one code for each source and other screens pick another. Later
            // analytics calls read these session fields, for example content_source in
            // content_scroll.
            featureSource = FeatureSource.of(if (displayParams.isOnboarding) 1 else 4)
            contentSource = ContentSource.of(if (!displayParams.isOnboarding) 3 else 1)
        }

        // The update only has an effect if the state is already ContentState when it runs; the
        // state starts as LoadingState.
        viewModelScope.launch { updateRecentPhotos() }
    }

    override suspend fun handleEvent(event: CarouselEvent) {
        when (event) {
            is CarouselEvent.ResetGalleryScroll -> {
                // Reloads one page without touching collectionJob, so a running collection flow
                // can replace these items on its next emission.
                viewModelScope.launch {
                    refreshCollection(event.collectionId, event.index)
                }
            }

            is CarouselEvent.ShowItemEvent -> {
                // The collection shown before stops being collected, so it cannot overwrite this one.
                collectionJob?.cancel()
                // Only the first emission of this flow marks the item at event.index as selected.
                collectionJob = viewModelScope.launch {
                    collectCollectionFlow(event.collectionId, event.index)
                }
            }

            is CarouselEvent.MotionAnalyticsEvent -> {
                // This event does two things: it logs a play tap and it toggles the item's
                // favourite flag.
                onAnalyticEvent(AnalyticEvent.PlayClicked(event.item))
                viewModelScope.launch {
                    toggleFavourite(event.item)
                }
            }

            is CarouselEvent.ToggleFavouriteEvent -> {
                viewModelScope.launch { toggleFavourite(event.item) }
            }

            is CarouselEvent.MotionFocused -> {
                onMotionFocused(event.item)
            }

            is CarouselEvent.AnalyticsWrapper -> {
                onAnalyticEvent(event.analytic)
            }

            CarouselEvent.SearchFocused -> {
                // a stored query means there is a search to continue
                if (!searchState.query.isNullOrEmpty()) {
                    viewModelScope.launch {
                        searchState.loadNextItems()
                    }
                }
            }

            is CarouselEvent.PhotoSelected -> {
                onPhotoSelected(event.uri, event.source)
            }

            is CarouselEvent.OpenProcessing -> {
                // Disabled requests are ignored. If no item is selected or there is no photoUri,
                // openImageProcessingScreen logs an error and does nothing else.
                if (event.enabled) {
                    openImageProcessingScreen(
                        selectedMotion = findSelectedMotion(),
                        uri = (state.value as? CarouselUiState.ContentState)?.photoUri
                    )
                }
            }

            is CarouselEvent.CameraClicked -> {
                val isPermissionGranted = event.isPermissionGranted
                val selectedMotion = findSelectedMotion()
                // Without a selected item the click is dropped: no analytics and no effect.
                if (selectedMotion != null) {
                    onAnalyticEvent(AnalyticEvent.CameraClicked(selectedMotion))
                    viewModelScope.launch {
                        openCamera(selectedMotion, isPermissionGranted)
                    }
                }
            }

            CarouselEvent.OpenGallery -> {
                viewModelScope.launch { openGallery() }
            }

            CarouselEvent.ClearGalleryTip -> {
                // Dismissing the tip is logged as the gallery permission prompt having been shown.
                analytics.logGalleryPermissionShown()
                sendEffect { CarouselEffect.HideGalleryTip }
            }

            is CarouselEvent.PermissionResult -> {
                val granted = event.granted
                when (event.type) {
                    PermissionType.GALLERY -> {
                        analytics.logGalleryPermissionTapped(granted)
                        // The property value records whether permission was granted; the second
                        // argument differs by permission type.
                        analytics.delegate.userProperties.setProperty(if (!granted) "not_granted" else "granted", "gallery_permission")
                        if (granted) {
                            viewModelScope.launch {
                                updateRecentPhotos()
                            }
                        }
                    }

                    PermissionType.CAMERA -> {
                        analytics.logCameraPermissionTapped(granted)
                        analytics.delegate.userProperties.setProperty(if (!granted) "not_granted" else "granted", "camera_permission")
                        // A granted camera permission opens the camera at once. A granted gallery
                        // permission only refreshes the photo lists.
                        if (granted) sendEffect { CarouselEffect.OpenCamera }
                    }

                }
                // A denial of either permission also sends PermissionDenied with the type, after
                // the branch above has logged it.
                if (!granted) {
                    sendEffect { CarouselEffect.PermissionDenied(event.type) }
                }
            }

            is CarouselEvent.ErrorEvent -> {
                Timber.e(event.error, "can't run image chooser")
                analytics.logError(event.error)
            }

            else -> {

            }
        }
    }

    /**
     * Logs the pick, records where the photo came from and stores it in the state, then opens
     * processing. For PHOTOS and RECENT_PHOTOS, a non-premium user is sent to the paywall instead.
     * Example: NATIVE_GALLERY with a null uri logs UserGalleryClosed and returns. CAMERA with a
     * uri logs nothing and skips the paywall check.
     */
    suspend fun onPhotoSelected(uri: Uri?, source: PhotoSource) {
        // Without a selected item nothing is logged, stored or opened.
        val selectedMotion = findSelectedMotion() ?: return
        val analyticEvent = if (source == PhotoSource.PHOTOS) {
            AnalyticEvent.GalleryContentClicked(selectedMotion)
        } else if (source == PhotoSource.NATIVE_GALLERY && uri == null) {
            AnalyticEvent.UserGalleryClosed(selectedMotion)
        } else if (source == PhotoSource.NATIVE_GALLERY && uri != null) {
            AnalyticEvent.GalleryContentClicked(selectedMotion)
        } else {
            // CAMERA and RECENT_PHOTOS picks produce no analytic event here.
            null
        }
        if (analyticEvent != null) {
            onAnalyticEvent(analyticEvent)
        }
        // A null uri means nothing was picked, so handling stops after analytics.
        if (uri == null) return

        val userContentSource = when (source) {
            PhotoSource.CAMERA -> AnalyticsLogger.UserContentSource.CAMERA
            PhotoSource.NATIVE_GALLERY -> AnalyticsLogger.UserContentSource.NATIVE_GALLERY
            PhotoSource.RECENT_PHOTOS -> AnalyticsLogger.UserContentSource.RECENT_PHOTOS
            PhotoSource.PHOTOS -> AnalyticsLogger.UserContentSource.GALLERY
        }
        // Kept on the session so later analytics calls report where the photo came from.
        analytics.session.userContentSource = userContentSource
        (state.value as? CarouselUiState.ContentState)?.let { contentState ->
            setState { contentState.copy(photoUri = uri) }
        }

        // Only in-app sources are checked for the paywall. photoUri is already in the state when
        // the paywall returns early, but the photo is not recorded as recent.
        if (source == PhotoSource.PHOTOS || source == PhotoSource.RECENT_PHOTOS) {
            val displayStrategy = getDisplayParams().strategy
            // The result is true exactly when billingRepository reports the user is not premium.
            val isPaywallRequired = runInBackground { isPaywallRequired(displayStrategy, selectedMotion) }
            if (isPaywallRequired) {
                sendEffect { CarouselEffect.OpenPaywall() }
                return
            }
        }

        // Runs in its own coroutine, so the processing screen opens without waiting for it.
        // Success refreshes both photo lists; a failure is only logged.
        viewModelScope.launch {
            photoRepository.addRecentPhoto(uri, source)
                .onSuccess { updateRecentPhotos() }
                .onFailure { error -> Timber.e(error, "can't save to recently used photos") }
        }
        // The selected item is looked up again here, so a selection that changed during the
        // paywall check is the one used.
        openImageProcessingScreen(
            selectedMotion = findSelectedMotion(),
            uri = uri
        )
    }

    /**
     * Suspends on billingRepository.isPremium. True means the paywall must be shown.
     */
    private suspend fun isPaywallRequired(displayStrategy: DisplayStrategy, motion: CarouselItem): Boolean {
        return !billingRepository.isPremium()
    }

    /**
     * Both arguments are required. If either is null, an error is logged and reported to
     * analytics, and no effect is sent.
     */
    suspend fun openImageProcessingScreen(selectedMotion: CarouselItem?, uri: Uri?) {
        if (selectedMotion == null || uri == null) {
            val msg = "can't open animate motion or selected photo is null.Motion: $selectedMotion, uri: $uri"
            Timber.e(msg)
            analytics.logError(Exception(msg))
            return
        }
        // The clip is saved before the navigation effect is sent. The arguments carry the item's
        // element count plus the search query and onboarding flag from the screen arguments.
        collectionRepository.saveClip(selectedMotion)
        sendEffect {
            CarouselEffect.OpenProcessing(
                ProcessingDestination.Args(
                    selectedMotion.id,
                    selectedMotion.collectionId,
                    selectedMotion.elements.size,
                    uri,
                    getDisplayParams().searchQuery,
                    getDisplayParams().isOnboarding
                )
            )
        }
    }

    private suspend fun openCamera(selectedMotion: CarouselItem, isPermissionGranted: Boolean) {
        // Without permission nothing is sent; CameraClicked has already logged its analytics by
        // then.
        if (isPermissionGranted) sendEffect { CarouselEffect.OpenCamera }
    }

    private suspend fun openGallery() {
        // The analytic event needs a selected item, but the gallery opens either way.
        findSelectedMotion()?.let { onAnalyticEvent(AnalyticEvent.DefaultGalleryOpened(it)) }
        sendEffect { CarouselEffect.OpenGallery }
    }

    private suspend fun updateRecentPhotos() {
        // Returns early unless the state is ContentState. Nothing is fetched in that case.
        val contentState = state.value as? CarouselUiState.ContentState ?: return
        val recentPhotos = photoRepository.getRecentPhotos()
        val galleryPhotos = photoRepository.getGalleryPhotos()
        // The state is checked again inside the reducer because it can change while the two
        // repository calls suspend. A state that is no longer ContentState is kept as it is.
        setState { if (this is CarouselUiState.ContentState) copy(recentPhotos = recentPhotos, uris = galleryPhotos) else this }
    }

    /**
     * Returns a new list that copies only the item at itemPosition with isSelected = true and
     * leaves the rest untouched, including items already selected. Example: position 1 of [a, b,
     * c] gives [a, b selected, c]. An index of -1 or past the end changes nothing.
     */
    fun markMotionSelected(itemPosition: Int, models: List<CarouselItem>): ArrayList<CarouselItem> {
        return models.mapIndexedTo(ArrayList(models.size)) { position, item ->
            if (position == itemPosition) {
                item.copy(isSelected = true)
            } else {
                item
            }
        }
    }


    /**
     * Wraps a ToggleFavouriteEvent in ToggleFavouritesCoroutine and runs it as a suspending block
     * with viewModelScope as its receiver. This depends on the unchecked cast holding at runtime.
     */
    private suspend fun toggleFavourite(item: CarouselItem) {
        @Suppress("UNCHECKED_CAST")
        (ToggleFavouritesCoroutine(CarouselEvent.ToggleFavouriteEvent(item), this, null) as suspend CoroutineScope.() -> Unit)(viewModelScope)
    }

    /**
     * Returns the first item whose id equals selectedId. Returns null outside ContentState or when
     * no id matches.
     */
    fun findSelectedMotion(): CarouselItem? {
        (state.value as? CarouselUiState.ContentState)?.let { contentState ->
            return contentState.items.firstOrNull { it.id == contentState.selectedId }
        }
        return null
    }

    /**
     * Loads one page by collection id, marks the item at index as selected, and replaces items
     * only while the state is ContentState. On failure it logs and leaves the state as it was.
     */
    private suspend fun refreshCollection(collectionId: Long, index: Int) {
        collectionRepository.loadClipsPage(ContentRequest.ById(collectionId, true))
            .onSuccess { page ->
                val items = markMotionSelected(index, page.items)
                setState { if (this is CarouselUiState.ContentState) copy(items = items) else this }
            }
            .onFailure { error ->
                analytics.logError(error)
                Timber.e(error)
            }
    }

    /**
     * Selects the item by id, starts a favourite toggle for an item that is not yet a favourite,
     * and for a new item calls deleteClip on the repository. A failure of that call is logged with
     * both ids and is not rethrown.
     */
    suspend fun onMotionFocused(item: CarouselItem) {
        setState {
            if (this is CarouselUiState.ContentState) {
                copy(selectedId = item.id)
            } else {
                this
            }
        }
        // The toggle runs in its own coroutine, so the rest of this method does not wait for it.
        if (!item.isFavourite) {
            viewModelScope.launch {
                toggleFavourite(item)
            }
        }
        if (!item.isNew) return
        runCatching { collectionRepository.deleteClip(item) }
            .onFailure { error ->
                Timber.e(error, "can't mark as seen motionId: ${item.id}, collectionId: ${item.collectionId}")
                analytics.logError(error)
            }
    }

    /**
     * Collects until the flow completes or is cancelled. Any failure, from loading or from the flow
     * itself, replaces the whole screen state with ErrorState; a cancellation changes nothing.
     */
    private suspend fun collectCollectionFlow(collectionId: Long, index: Int) {
        // the requested item is marked selected only in the first emission
        var isSelectionApplied = false
        try {
            (collectionRepository.observeClipById(collectionId) as Flow<Page<CarouselItem>>).collect { page ->
                val items = if (isSelectionApplied) page.items else markMotionSelected(index, page.items)
                isSelectionApplied = true
                setState(SetItemsStateReducer(items))
            }
        } catch (e: CancellationException) {
            // This catch must come before the Throwable catch because CancellationException is a
            // Throwable. Rethrowing it lets a cancelled collection end quietly instead of showing
            // ErrorState.
            throw e
        } catch (e: Throwable) {
            analytics.logError(e)
            Timber.e(e)
            setState { CarouselUiState.ErrorState(e) }
        }
    }

    /**
     * Returns null when the collection lookup throws or returns null. Otherwise the Category's
     * last flag tells whether any item in the current state is new; outside ContentState the list
     * is empty, so the flag is false.
     */
    private suspend fun getCategoryProperty(item: CarouselItem): Category? {
        val collection = runCatching { collectionRepository.getClipById(item.collectionId) }.getOrNull() ?: return null
        val items = (state.value as? CarouselUiState.ContentState)?.items ?: emptyList()
        return Category(collection.id, collection.title, collection.isPremium, items.any { it.isNew })
    }

    /**
     * Reads the arguments again on each call. displayStrategy, isCachingEnabled and isOnboarding
     * must be present, or a RuntimeException is thrown; searchQuery may be null.
     */
    fun getDisplayParams(): DisplayParams {
        val displayStrategy = savedStateHandle.get<DisplayStrategy>("displayStrategy")
            ?: throw RuntimeException("'displayStrategy' argument is mandatory, but was not present!")
        // The value is read as Any and cast with as?, so a stored value that is not a Boolean
        // throws just like a missing one.
        val isCachingEnabled = savedStateHandle.get<Any>("isCachingEnabled") as? Boolean
            ?: throw RuntimeException("'isCachingEnabled' argument is not mandatory and not nullable but was not present!")
        val isOnboarding = savedStateHandle.get<Any>("isOnboarding") as? Boolean
            ?: throw RuntimeException("'isOnboarding' argument is not mandatory and not nullable but was not present!")
        val searchQuery = savedStateHandle.get<String?>("searchQuery") ?: null
        val displayParams = DisplayParams(displayStrategy, isCachingEnabled, isOnboarding, searchQuery)
        return displayParams
    }

    /**
     * Returns at once and does its work in a launched coroutine, after looking up the category.
     * Scroll events are logged directly as content_scroll. Every other event is mapped to an
     * AnalyticsLogger function and called with the item, the category, the search query and
     * SoundMode.GENERAL.
     */
    fun onAnalyticEvent(event: AnalyticEvent) {
        viewModelScope.launch {
            val motion = event.motion
            val category = getCategoryProperty(motion)
            // The when is used as a value and has no else branch, so every new AnalyticEvent
            // subtype needs a branch here to compile.
            val track = when (event) {
                is AnalyticEvent.Scroll -> {
                    val motionProperty = motion.toAnalytics()
                    val searchQuery = getDisplayParams().searchQuery
                    val direction = event.direction
                    val session = analytics.session
                    analytics.delegate.primary.log(
                        "content_scroll",
                        toEventParams(
                            mapOf(
                                "session_id" to session.sessionId,
                                "content_type" to "animation",
                                "content_source" to session.contentSource.label,
                                "content_id" to motionProperty.id,
                                "content_title" to motionProperty.title,
                                "content_hash" to motionProperty.hash,
                                "content_category_id" to category?.id,
                                "content_category_title" to category?.title,
                                "content_search_query" to searchQuery,
                                "content_labels" to AnalyticsLogger.run { motionProperty.toContentTags(category) },
                                "scroll_type" to when (direction) {
                                    is ScrollDirection.Backward -> "backward"
                                    is ScrollDirection.Forward -> "forward"
                                }
                            )
                        )
                    )
                    // Leaves the coroutine so the shared track call below does not log the scroll
                    // a second time.
                    return@launch
                }

                is AnalyticEvent.CameraClicked -> analytics::logCameraTap

                is AnalyticEvent.GalleryContentClicked -> analytics::logGalleryContentTap

                is AnalyticEvent.PlayClicked -> analytics::logUserContentPlayTap

                is AnalyticEvent.DefaultGalleryOpened -> analytics::logNativeGalleryOpen

                is AnalyticEvent.UserGalleryClosed -> analytics::logGalleryClose
            }
            track(
                motion.toAnalytics(),
                category,
                getDisplayParams().searchQuery,
                AnalyticsLogger.SoundMode.GENERAL
            )
        }
    }

    /**
     * The compiled-suspend entry points the carousel.ui continuations re-enter: each runs the view
     * model's own suspend function with the given continuation.
     */
    companion object {
        /**
         * Casts the suspend block to a function of its continuation and calls it directly, so the
         * block runs on the continuation the caller supplies. The return value is either the
         * block's result or the coroutine suspension marker.
         */
        @Suppress("UNCHECKED_CAST")
        private fun enter(continuation: Continuation<Any?>, block: suspend () -> Any?): Any? =
            (block as (Continuation<Any?>) -> Any?)(continuation)

        /**
         * A null item throws NullPointerException at the !! operator.
         */
        fun getCategoryAnalyticsProperty(viewModel: CarouselViewModel, item: CarouselItem?, continuation: Continuation<Any?>): Any? =
            enter(continuation) { viewModel.getCategoryProperty(item!!) }

        /**
         * Collects the collection flow on the caller's continuation. Unlike ShowItemEvent, this
         * does not cancel or replace collectionJob.
         */
        fun subscribeOnCollection(viewModel: CarouselViewModel, collectionId: Long, index: Int, continuation: Continuation<Any?>): Any? =
            enter(continuation) { viewModel.collectCollectionFlow(collectionId, index) }

        /**
         * Refreshes the recent and gallery photo lists on the caller's continuation. Like every
         * other call to updateRecentPhotos, it does nothing outside ContentState.
         */
        fun updateRecentlyUsedPhotos(viewModel: CarouselViewModel, continuation: Continuation<Any?>): Any? =
            enter(continuation) { viewModel.updateRecentPhotos() }
    }
}
