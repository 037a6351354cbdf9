// Adapter for androidx.room.util.DBUtil: a is dropFtsSyncTriggers.
package h5

import androidx.room.util.dropFtsSyncTriggers

object c_2 {
    @JvmStatic
    fun a(db: k5.a_2) = dropFtsSyncTriggers(db)
}
