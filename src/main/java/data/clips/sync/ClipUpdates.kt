package data.clips.sync

import app.catalog.CatalogEntry.CarouselItem
import kotlinx.coroutines.flow.Flow

/** Every cached clip (motion), emitted again on each change. */
class ClipUpdates(val items: Flow<List<CarouselItem>>)
