// Adapter for androidx.room.migration.AutoMigrationSpec.
package g5

import androidx.room.migration.AutoMigrationSpec

interface a_2 : AutoMigrationSpec
