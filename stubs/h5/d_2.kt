// Adapter for androidx.room.util.TableInfo: a is TableInfo.read, a_2 its Column, d_3 its Index.
package h5

import androidx.room.util.TableInfo

class d_2(private val info: TableInfo) {
    constructor(name: String, columns: Map<String, a_2>, foreignKeys: Set<TableInfo.ForeignKey>, indices: Set<d_3>) :
        this(TableInfo(name, columns.mapValues { it.value.column }, foreignKeys, indices.map { it.index }.toSet()))

    override fun equals(other: Any?) = other is d_2 && info == other.info

    override fun hashCode() = info.hashCode()

    override fun toString() = info.toString()

    class a_2(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int) {
        val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
    }

    class d_3(name: String, unique: Boolean, columns: List<String>, orders: List<String>) {
        val index = TableInfo.Index(name, unique, columns, orders)
    }

    companion object {
        @JvmStatic
        fun a(db: k5.a_2, name: String) = d_2(TableInfo.read(db, name))
    }
}
