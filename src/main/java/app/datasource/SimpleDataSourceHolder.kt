package app.datasource

import app.storage.SimpleDataSource

/**
 * Holds a single SimpleDataSource and adds no behaviour of its own.
 */
class SimpleDataSourceHolder(
    val simpleDataSource: SimpleDataSource
)
