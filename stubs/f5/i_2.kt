// Adapter for androidx.room.DatabaseConfiguration: a is sqliteOpenHelperFactory, b context, c name.
package f5

import androidx.room.DatabaseConfiguration

class i_2(val configuration: DatabaseConfiguration) {
    @JvmField val a = j5.c_2.c_3(configuration.sqliteOpenHelperFactory)
    @JvmField val b = configuration.context
    @JvmField val c = configuration.name
}
