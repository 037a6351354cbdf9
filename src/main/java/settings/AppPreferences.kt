/*
 * Holds a SimpleDataSource that other code reaches through storage.
 */
package settings

import datasource.SimpleDataSource

class AppPreferences(val storage: SimpleDataSource)
