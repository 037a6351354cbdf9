/*
 * Maps each CollectionConfig by its type string. A banner keeps its title, url and action title,
 * and a collection gets the repository's live flow for its id. Any other type gives null, which
 * the caller must drop.
 */
package mapper

import collection.CollectionRepository
import config.CollectionConfig
import contract.HomeItem

/**
 * Turns a home layout entry into its row; entries of an unknown type give null.
 */
class HomeItemMapper(private val collectionRepository: CollectionRepository) {

    fun map(config: CollectionConfig): HomeItem? = when (config.type) {
        "new_content_banner" -> HomeItem.NewContentBanner(config.title, config.url, config.actionTitle)
        "collection" -> HomeItem.Collection(config.id, collectionRepository.observe(config.id))
        else -> null
    }
}
