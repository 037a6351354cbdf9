/*
 * Builds named analytics events with their parameter maps and sends each one through either
 * delegate.primary or delegate.secondary of the injected Analytics. Every event reads the mutable
 * session snapshot (SavedData) at call time for its session id and its feature, content and
 * user-content sources, so whatever callers have set on it shapes all later events. Content events
 * pass their maps through toEventParams. Subscription, permission, push, rating, billing and
 * session events hand plain maps straight to the logger. Companion helpers turn a motion and
 * category into tag lists and map ReviveError subtypes to numeric codes, which are then turned
 * into error labels by labelType.
 */
package analytics

import android.os.Parcelable
import catalog.Category
import catalog.Motion
import content.ContentSource
import feature.FeatureSource
import io.Analytics
import kotlinx.parcelize.Parcelize
import params.toEventParams
import push.LocalPush
import revive.app.feature.core.data.model.error.ReviveError
import share.CopyDeeplink
import share.FacebookStory
import share.Instagram
import share.Save
import share.ShareAction
import share.TikTok
import share.WhatsApp
import state.SessionState
import java.util.UUID
import timber.log.Timber

/**
 * sessionState is a plain constructor parameter, not a property, so it is read only once by the
 * init block and is not kept. delegate is public and chooses where each event goes.
 */
class AnalyticsLogger(
    sessionState: SessionState,
    val delegate: Analytics,
) {

    /**
     * Every log call reads this object when it runs, so changes to its var fields affect only
     * events logged afterwards. Assigning a new SavedData() also gives a new random sessionId,
     * because the default is evaluated for each instance.
     */
    internal var session = SavedData()

    /**
     * Used only by logBillingError, and only when the caller passes a null code.
     */
    private val defaultBillingErrorCode = -2401

    /**
     * Property initializers and init blocks run in declaration order, so session already holds its
     * generated id here. Moving the session declaration below this block would leave it unset when
     * the launch event reads it.
     */
    init {
        // The launch event is sent only when the session state's current id is empty. The session
        // id it sends is the one just generated in SavedData, not the id from sessionState.
        if (sessionState.current().id.isEmpty()) {
            delegate.primary.log("launch_first_time", mapOf("session_id" to session.sessionId))
        }
    }

    /**
     * Generic event carrying only session_id. The caller supplies the event name, and isSecondary
     * picks the logger, defaulting to primary.
     */
    fun logSessionEvent(name: String, isSecondary: Boolean = false) {
        val eventParams = mapOf("session_id" to session.sessionId)
        val logger = if (isSecondary) {
            delegate.secondary
        } else {
            delegate.primary
        }
        // Both loggers get the same parameter map; only the destination changes.
        logger.log(name, eventParams)
    }

    /**
     * Shared by logFaceDetection and by callers that log other processing steps. All context
     * arguments are optional, but refaceType must always be supplied because its label is read
     * without a null check.
     */
    fun logContentProcessingTime(
        time: Long,
        processType: String,
        motion: Motion? = null,
        category: Category? = null,
        facesFound: Int? = null,
        facesUsed: Int? = null,
        searchQuery: String? = null,
        refaceType: SoundMode,
        modelType: String? = null,
        error: ReviveError? = null,
    ) {
        // Success or failure depends only on whether an error was passed. For example, a call with
        // error = ReviveError.TimeOutError gives processing_result "fail" and error code 3 from
        // errorTypeCode.
        val processingResult = if (error == null) "success" else "fail"
        // Stays null on success, so error_type and error_data are both null in the map handed to
        // toEventParams.
        val errorType = error?.let { errorTypeCode(it).labelType }
        delegate.secondary.log(
            "content_processing_time",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "user_content_source" to session.userContentSource?.label,
                    "effect_type" to modelType,
                    "faces_found" to facesFound,
                    "faces_used" to facesUsed,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                    "processing_time" to time,
                    "processing_type" to processType,
                    "processing_result" to processingResult,
                    "error_type" to errorType,
                    "error_data" to error?.code,
                ),
            ),
        )
    }

    /**
     * Subscription screen events carry no session_id. The id, price and duration lists are each
     * stored as one list value rather than split into separate entries per product.
     */
    fun logSubScreenOpen(
        ids: List<String>,
        prices: List<String>,
        duration: List<String>,
        source: String,
        screenName: String,
        configName: String,
    ) {
        delegate.primary.log(
            "sub_screen_open",
            mapOf(
                "sub_screen_source" to source,
                "sub_price" to prices,
                "sub_id" to ids,
                "sub_duration" to duration,
                "sub_screen_name" to screenName,
                "sub_config_name" to configName,
            ),
        )
    }

    /**
     * Uses the same keys as logSubScreenOpen and differs only in the event name.
     */
    fun logSubScreenClose(
        ids: List<String>,
        prices: List<String>,
        duration: List<String>,
        source: String,
        screenName: String,
        configName: String,
    ) {
        delegate.primary.log(
            "sub_screen_close",
            mapOf(
                "sub_screen_source" to source,
                "sub_price" to prices,
                "sub_id" to ids,
                "sub_duration" to duration,
                "sub_screen_name" to screenName,
                "sub_config_name" to configName,
            ),
        )
    }

    /**
     * Single-product form of the subscription events: the tapped product's id, price and duration
     * are sent as single strings instead of lists.
     */
    fun logSubscribeTap(
        id: String,
        price: String,
        duration: String,
        source: String,
        screenName: String,
        configName: String,
    ) {
        delegate.primary.log(
            "sub_subscribe_tap",
            mapOf(
                "sub_screen_source" to source,
                "sub_price" to price,
                "sub_id" to id,
                "sub_duration" to duration,
                "sub_screen_name" to screenName,
                "sub_config_name" to configName,
            ),
        )
    }

    /**
     * feature_source comes from session.featureSource. Unless a caller has set it before the popup
     * shows, the label of FeatureSource.UNKNOWN is sent.
     */
    fun logCameraPermissionShown() {
        delegate.primary.log(
            "camera_permission_popup_shown",
            mapOf(
                "session_id" to session.sessionId,
                "feature_source" to session.featureSource.label,
            ),
        )
    }

    /**
     * Same context as logCameraPermissionShown, plus whether the user granted the permission.
     */
    fun logCameraPermissionTapped(isGranted: Boolean) {
        delegate.primary.log(
            "camera_permission_popup_tapped",
            mapOf(
                "session_id" to session.sessionId,
                "feature_source" to session.featureSource.label,
                "granted" to isGranted,
            ),
        )
    }

    /**
     * Gallery counterpart of logCameraPermissionShown, with the same dependence on
     * session.featureSource being set beforehand.
     */
    fun logGalleryPermissionShown() {
        delegate.primary.log(
            "gallery_permission_popup_shown",
            mapOf(
                "session_id" to session.sessionId,
                "feature_source" to session.featureSource.label,
            ),
        )
    }

    /**
     * Gallery counterpart of logCameraPermissionTapped.
     */
    fun logGalleryPermissionTapped(isGranted: Boolean) {
        delegate.primary.log(
            "gallery_permission_popup_tapped",
            mapOf(
                "session_id" to session.sessionId,
                "feature_source" to session.featureSource.label,
                "granted" to isGranted,
            ),
        )
    }

    /**
     * Here the motion is non-null, so id, title and hash are always read. The search query is
     * always sent as null for this event.
     */
    fun logContentTap(motion: Motion, category: Category?) {
        delegate.primary.log(
            "content_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "content_id" to motion.id,
                    "content_title" to motion.title,
                    "content_hash" to motion.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to null,
                    "content_labels" to motion.toContentTags(category),
                ),
            ),
        )
    }

    /**
     * With a null category, category_name falls back to "home". content_labels can then only come
     * from the category side, because the motion is passed as null.
     */
    fun logPageOpen(tapType: String?, category: Category?) {
        delegate.secondary.log(
            "page_open",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "tap_type" to tapType,
                    // Without a category the home page was opened
                    "category_name" to (category?.title ?: "home"),
                    "content_labels" to (null as Motion?).toContentTags(category),
                ),
            ),
        )
    }

    /**
     * favorites_state records the flag as given: isFavorite true sends "add", false sends
     * "remove".
     */
    fun logFavoritesTap(
        searchQuery: String?,
        category: Category?,
        motion: Motion,
        isFavorite: Boolean,
    ) {
        delegate.secondary.log(
            "content_favorites_add_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "content_id" to motion.id,
                    "content_title" to motion.title,
                    "content_hash" to motion.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "favorites_state" to if (isFavorite) "add" else "remove",
                    "content_labels" to motion.toContentTags(category),
                ),
            ),
        )
    }

    /**
     * user_content_source is read from the session and stays null until a caller assigns one of
     * the UserContentSource values.
     */
    fun logUserContentAdded(
        motion: Motion?,
        category: Category?,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        delegate.secondary.log(
            "user_content_add_success",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "user_content_source" to session.userContentSource?.label,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * sound_state is "disabled" when isMuted is true and "enabled" otherwise. The
     * content_search_query key appears twice with the same value, so the map keeps one entry.
     */
    fun logSoundTap(
        searchQuery: String?,
        category: Category?,
        motion: Motion?,
        isMuted: Boolean,
    ) {
        delegate.primary.log(
            "content_sound_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "sound_state" to if (isMuted) "disabled" else "enabled",
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                ),
            ),
        )
    }

    /**
     * Same context fields as logUserContentAdded, but sent through primary and without
     * user_content_source.
     */
    fun logUserContentPlayTap(
        motion: Motion?,
        category: Category?,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        delegate.primary.log(
            "user_content_play_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * content_source is always the GALLERY label here, whatever session.contentSource currently
     * holds. Every other content event in this class reads it from the session.
     */
    fun logNativeGalleryOpen(
        motion: Motion?,
        category: Category?,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        delegate.primary.log(
            "user_native_gallery_open",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to UserContentSource.GALLERY.label,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * Primary-logger event whose content context matches logCameraTap and logGalleryClose; only
     * the event name differs.
     */
    fun logGalleryContentTap(
        motion: Motion?,
        category: Category?,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        delegate.primary.log(
            "user_gallery_content_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * Sent through primary with the session's content source, unlike logNativeGalleryOpen's fixed
     * gallery label.
     */
    fun logGalleryClose(
        motion: Motion?,
        category: Category?,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        delegate.primary.log(
            "user_gallery_close_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * Carries the same fields as logRefaceSuccess, including effect_type and both face counts,
     * under a different event name.
     */
    fun logChangeMotionScreenOpen(
        facesFound: Int,
        facesUsed: Int,
        searchQuery: String?,
        modelType: String?,
        refaceType: SoundMode,
        category: Category?,
        motion: Motion?,
    ) {
        delegate.secondary.log(
            "content_change_motion_screen_open",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "user_content_source" to session.userContentSource?.label,
                    "effect_type" to modelType,
                    "faces_found" to facesFound,
                    "faces_used" to facesUsed,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * Logs a camera tap with the common content context. It leaves out user_content_source, which
     * the reface events include.
     */
    fun logCameraTap(
        motion: Motion?,
        category: Category?,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        delegate.primary.log(
            "user_camera_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * Includes faces_found and faces_used as plain Ints, so unlike logContentProcessingTime the
     * counts here cannot be null.
     */
    fun logSelectFaceTap(
        motion: Motion?,
        category: Category?,
        facesFound: Int,
        facesUsed: Int,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        delegate.primary.log(
            "user_content_select_face_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "user_content_source" to session.userContentSource?.label,
                    "faces_found" to facesFound,
                    "faces_used" to facesUsed,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * Convenience wrapper that fixes processType to "face_detection". facesUsed and modelType are
     * not passed on, so both keep their null defaults.
     */
    fun logFaceDetection(
        time: Long,
        motion: Motion? = null,
        category: Category? = null,
        facesFound: Int? = null,
        searchQuery: String? = null,
        refaceType: SoundMode,
        error: ReviveError? = null,
    ) {
        logContentProcessingTime(
            time = time,
            processType = "face_detection",
            motion = motion,
            category = category,
            facesFound = facesFound,
            searchQuery = searchQuery,
            refaceType = refaceType,
            error = error,
        )
    }

    /**
     * Reface events go to the secondary logger. This one records the tap before any result, so it
     * has no effect_type or error fields.
     */
    fun logRefaceTap(
        motion: Motion?,
        category: Category?,
        facesFound: Int,
        facesUsed: Int,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        delegate.secondary.log(
            "content_reface_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "user_content_source" to session.userContentSource?.label,
                    "faces_found" to facesFound,
                    "faces_used" to facesUsed,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * Success counterpart of logRefaceError: the same context and effect_type, but no error
     * fields.
     */
    fun logRefaceSuccess(
        facesFound: Int,
        facesUsed: Int,
        searchQuery: String?,
        modelType: String?,
        refaceType: SoundMode,
        category: Category?,
        motion: Motion?,
    ) {
        delegate.secondary.log(
            "content_reface_success",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "user_content_source" to session.userContentSource?.label,
                    "effect_type" to modelType,
                    "faces_found" to facesFound,
                    "faces_used" to facesUsed,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * Forwards to logRefaceError without a modelType, so effect_type is always null for events
     * logged through this wrapper.
     */
    fun logRefaceErrorWithContext(
        motion: Motion?,
        category: Category?,
        facesFound: Int?,
        facesUsed: Int?,
        error: ReviveError,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        logRefaceError(
            motion = motion,
            category = category,
            facesFound = facesFound,
            facesUsed = facesUsed,
            error = error,
            searchQuery = searchQuery,
            refaceType = refaceType,
        )
    }

    /**
     * error is required here, so error_type and error_data are always derived. modelType defaults
     * to null when a caller leaves it out.
     */
    fun logRefaceError(
        motion: Motion?,
        category: Category?,
        facesFound: Int?,
        facesUsed: Int?,
        modelType: String? = null,
        error: ReviveError,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        // For example, a NotSafeForWorkContentDetected error maps to code 2 and an
        // UnhandledServerError also maps to 2, so both get the same error_type label and are told
        // apart only by error_data.
        val errorType = errorTypeCode(error).labelType
        delegate.secondary.log(
            "content_reface_error",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "user_content_source" to session.userContentSource?.label,
                    "effect_type" to modelType,
                    "faces_found" to facesFound,
                    "faces_used" to facesUsed,
                    "error_type" to errorType,
                    "error_data" to error.code,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * Logs leaving the reface screen with the common context plus user_content_source, and no face
     * counts.
     */
    fun logRefaceBackTap(
        motion: Motion?,
        category: Category?,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        delegate.secondary.log(
            "content_reface_back_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "user_content_source" to session.userContentSource?.label,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * Same fields as logRefaceBackTap plus effect_type, which is null unless a modelType is
     * passed.
     */
    fun logRefaceDoneTap(
        motion: Motion?,
        category: Category?,
        searchQuery: String?,
        modelType: String? = null,
        refaceType: SoundMode,
    ) {
        delegate.secondary.log(
            "content_reface_done_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "user_content_source" to session.userContentSource?.label,
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                    "effect_type" to modelType,
                ),
            ),
        )
    }

    /**
     * Turns the share action into a destination and a share type before logging, so callers pass
     * the ShareAction object rather than strings.
     */
    fun logRefaceShareTap(
        motion: Motion?,
        category: Category?,
        modelType: String?,
        facesFound: Int,
        facesUsed: Int,
        shareAction: ShareAction,
        searchQuery: String?,
        refaceType: SoundMode,
    ) {
        // Both vals are declared without values. Kotlin requires every branch of the when below to
        // assign each of them exactly once, so any new branch must set both.
        val shareDestination: String
        val shareType: String
        // The first matching is-check wins. Save is the only action reported with share type
        // "save"; every listed platform and the fallback report "share".
        when (shareAction) {
            is Save -> {
                shareDestination = "save"
                shareType = "save"
            }
            is TikTok -> {
                shareDestination = "tiktok"
                shareType = "share"
            }
            is Instagram -> {
                shareDestination = "instagram"
                shareType = "share"
            }
            is WhatsApp -> {
                shareDestination = "whatsapp"
                shareType = "share"
            }
            is FacebookStory -> {
                shareDestination = "facebookstory"
                shareType = "share"
            }
            is CopyDeeplink -> {
                shareDestination = "copy_deeplink"
                shareType = "share"
            }
            else -> {
                // Any ShareAction subtype not matched above, including ones added later, is
                // reported under the destination "more".
                shareDestination = "more"
                shareType = "share"
            }
        }
        // share_format is fixed to "video" for every share event logged here.
        delegate.secondary.log(
            "content_reface_share_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "content_type" to CONTENT_TYPE,
                    "content_source" to session.contentSource.label,
                    "user_content_source" to session.userContentSource?.label,
                    "effect_type" to modelType,
                    "faces_found" to facesFound,
                    "faces_used" to facesUsed,
                    "share_destination" to shareDestination,
                    "share_type" to shareType,
                    "share_format" to "video",
                    "content_id" to motion?.id,
                    "content_title" to motion?.title,
                    "content_hash" to motion?.hash,
                    "content_category_id" to category?.id,
                    "content_category_title" to category?.title,
                    "content_search_query" to searchQuery,
                    "content_labels" to motion.toContentTags(category),
                    "reface_type" to refaceType.label,
                ),
            ),
        )
    }

    /**
     * Onboarding errors use their own string labels rather than errorTypeCode. A TimeOutError, for
     * instance, is sent as "other_error" here, while error events elsewhere get code 3.
     */
    fun logOnboardingComplete(isFull: Boolean, error: ReviveError?) {
        // A null error gives "none". Only no-face and NSFW errors get specific labels; every other
        // ReviveError becomes "other_error".
        val errorVal = if (error != null) {
            when (error) {
                is ReviveError.NoFaceDetectedError -> {
                    "no_faces_detected"
                }
                is ReviveError.NotSafeForWorkContentDetected -> {
                    "nsfw_detected"
                }
                else -> {
                    "other_error"
                }
            }
        } else {
            "none"
        }
        // isFull true gives "full"; false gives "skipped".
        val completionType = if (isFull) "full" else "skipped"
        delegate.secondary.log(
            "onboarding_complete_success",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "completion_type" to completionType,
                    "user_content_source" to session.userContentSource?.label,
                    "user_content_error" to errorVal,
                ),
            ),
        )
    }

    /**
     * The push's title, subtitle and config are put into the map as they are, with session_id, and
     * not passed through toEventParams.
     */
    fun logLocalPushSent(localPush: LocalPush) {
        delegate.primary.log(
            "local_push_sent",
            mapOf(
                "session_id" to session.sessionId,
                "push_title" to localPush.title,
                "push_subtitle" to localPush.subtitle,
                "push_config" to localPush.config,
            ),
        )
    }

    /**
     * The Int source is sent through the popupSource extension rather than as the raw number.
     */
    fun logRatePopupShown(source: Int) {
        delegate.primary.log(
            "rate_app_popup_shown",
            mapOf(
                "session_id" to session.sessionId,
                "popup_source" to source.popupSource,
            ),
        )
    }

    /**
     * The rating and the free-text review are sent exactly as the caller passes them, together
     * with the converted popup source.
     */
    fun logRateSubmitTap(source: Int, rate: Int, review: String) {
        delegate.primary.log(
            "rate_app_submit_tap",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "popup_source" to source.popupSource,
                    "rating" to rate,
                    "review" to review,
                ),
            ),
        )
    }

    /**
     * Carries only the accepted flag, with no session_id or other session context.
     */
    fun logUpdatePopupTapped(accepted: Boolean) {
        delegate.primary.log(
            "update_popup_tapped",
            mapOf("accepted" to accepted),
        )
    }

    /**
     * error_data is always null and error_type always comes from code 1. That is the same code
     * errorTypeCode returns for unlisted errors. error_screen reuses the session's feature source
     * label.
     */
    fun logErrorPopupTapped(response: Boolean) {
        delegate.secondary.log(
            "error_popup_tapped",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "error_screen" to session.featureSource.label,
                    "response" to response,
                    "error_data" to null,
                    "error_type" to 1.labelType,
                ),
            ),
        )
    }

    /**
     * Nulls are replaced before logging. For example, code = null with message = "timeout" sends
     * -2401 and "timeout", and a null message sends "Message not available".
     */
    fun logBillingError(code: Int?, message: String?) {
        delegate.primary.log(
            "error_billing",
            mapOf(
                "session_id" to session.sessionId,
                "billing_error_code" to (code ?: defaultBillingErrorCode),
                "billing_error_message" to (message ?: "Message not available"),
            ),
        )
    }

    /**
     * A null throwable gives a null error_data and code 1. A ReviveError goes through
     * errorTypeCode. Any other Throwable also gets code 1, and its message is sent as error_data.
     */
    fun logError(throwable: Throwable?) {
        delegate.secondary.log(
            "error_general",
            toEventParams(
                mapOf(
                    "session_id" to session.sessionId,
                    "error_screen" to session.featureSource.label,
                    "error_data" to throwable?.message,
                    "error_type" to if (throwable is ReviveError) {
                        // The is-check smart-casts throwable to ReviveError, which lets it be
                        // passed to errorTypeCode.
                        errorTypeCode(throwable).labelType
                    } else 1.labelType,
                ),
            ),
        )
    }

    /**
     * Values stored in session.userContentSource. Each label is the string sent as
     * user_content_source, except that logNativeGalleryOpen sends GALLERY's label as
     * content_source.
     */
    enum class UserContentSource(val label: String) {
        CAMERA("camera"),
        GALLERY("gallery"),
        NATIVE_GALLERY("native_gallery"),
        RECENT_PHOTOS("recent_photos"),
        VOICEOVER_POPULAR("voiceover_popular"),
    }

    /**
     * Passed as refaceType to most content events. Only its label string reaches the event
     * parameters, under reface_type.
     */
    enum class SoundMode(val label: String) {
        GENERAL("general"),
        VOICEOVER("voiceover"),
    }

    companion object {
        /**
         * Sent as content_type by every content event that includes that key.
         */
        private const val CONTENT_TYPE = "animation"

        /**
         * Builds tags in a fixed order: motion pro, motion new, category pro, category new. For
         * example, a pro motion with a new category gives ["pro_motion", "new_category"]. A null
         * receiver or null category just adds no tags from that side.
         */
        fun Motion?.toContentTags(category: Category?): ArrayList<String>? {
            val list = arrayListOf<String>()
            // Debug log of the two isNew flags only. Either flag prints as null when its object is
            // null.
            Timber.d("toContentTags: motion - ${this?.isNew}, category - ${category?.isNew}")
            if (this?.isPro == true) list.add("pro_motion")
            if (this?.isNew == true) list.add("new_motion")
            if (category?.isPro == true) list.add("pro_category")
            if (category?.isNew == true) list.add("new_category")
            // Returns null instead of an empty list, so events with no applicable tags send a null
            // content_labels value.
            return if (list.isEmpty()) null else list
        }

        /**
         * Three codes result: 2 for no-face, NSFW and unhandled server errors, 3 for timeouts, and
         * 1 for every other ReviveError. The callers then pass the code through labelType.
         */
        private fun errorTypeCode(error: ReviveError): Int = when (error) {
            is ReviveError.NoFaceDetectedError,
            is ReviveError.NotSafeForWorkContentDetected,
            is ReviveError.UnhandledServerError,
            -> 2

            is ReviveError.TimeOutError -> 3
            else -> 1
        }
    }

    @Parcelize
    internal data class SavedData(
        val sessionId: String = UUID.randomUUID().toString(),
        var featureSource: FeatureSource = FeatureSource.UNKNOWN,
        var contentSource: ContentSource = ContentSource.UNKNOWN,
        var sourceDetailed: String = "",
        var userContentSource: UserContentSource? = null,
    ) : Parcelable
}
