// Adapter for androidx.room.util.ViewInfo: a is ViewInfo.read.
package h5

import androidx.room.util.ViewInfo

class e_2(private val info: ViewInfo) {
    constructor(name: String, sql: String?) : this(ViewInfo(name, sql))

    override fun equals(other: Any?) = other is e_2 && info == other.info

    override fun hashCode() = info.hashCode()

    override fun toString() = info.toString()

    companion object {
        @JvmStatic
        fun a(db: k5.a_2, name: String) = e_2(ViewInfo.read(db, name))
    }
}
