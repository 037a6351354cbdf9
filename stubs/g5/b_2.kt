// Adapter for androidx.room.migration.Migration.
package g5

import androidx.room.migration.Migration

abstract class b_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion)
