/*
 * Holds one SimpleDataSource instance in a read-only property.
 */
package app.datasource

import datasource.SimpleDataSource

class SimpleDataSourceHolder(
    val simpleDataSource: SimpleDataSource
)
