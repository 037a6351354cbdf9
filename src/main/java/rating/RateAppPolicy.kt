/*
 * Reads the count the processing screen raises for each clip it saves.
 */
package rating

import datasource.SimpleDataSource

/**
 * A rating is asked for only from users who have animated at least one photo.
 */
class RateAppPolicy(private val storage: SimpleDataSource) {
    fun canShowRateDialog(): Boolean = storage.getLong("successful_animate_count") > 0
}
