package carousel

/** A row of processed_image: an image already checked for a face. */
data class ProcessedImage(val pathUrl: String, val hasFace: Boolean, val sortIndex: Int)
