// Adapter for androidx.room.RoomDatabase: a is mDatabase, g mCallbacks (b_2 its Callback), l
// internalInitInvalidationTracker; f createOpenHelper, e createInvalidationTracker, i getRequiredTypeConverters,
// h getRequiredAutoMigrationSpecs, g() getAutoMigrations.
package f5

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

abstract class r_2 : RoomDatabase() {
    @JvmField var a: k5.a_2? = null
    @JvmField var g: List<b_2>? = null

    abstract fun f(config: i_2): j5.c_2
    abstract fun e(): n_2
    abstract fun i(): Map<Class<*>, List<Class<*>>>
    abstract fun h(): Set<Class<out AutoMigrationSpec>>
    abstract fun g(): List<Migration>

    fun l(db: k5.a_2) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        g = configuration.callbacks?.map(::b_2)
    }

    override fun createOpenHelper(config: DatabaseConfiguration) = f(i_2(config))

    override fun createInvalidationTracker() = e()

    override fun getRequiredTypeConverters() = i()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = h()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = g()

    /**
     * Unlike Room's generated clearAllTables, this empties every table sqlite_master lists except
     * the three metadata ones, and runs no WAL checkpoint or VACUUM afterwards.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        val tables = query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')", null)
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        runInTransaction { tables.forEach { db.execSQL("DELETE FROM `$it`") } }
    }

    class b_2(private val callback: Callback) {
        fun a(db: k5.a_2) = callback.onOpen(db)
    }
}
