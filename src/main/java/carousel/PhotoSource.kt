package carousel

/**
 * Where a picked photo came from: the camera, the system picker, the recent row or the gallery
 * grid (PHOTOS).
 */
enum class PhotoSource { CAMERA, NATIVE_GALLERY, RECENT_PHOTOS, PHOTOS }
