// Adapter for androidx.room.RoomOpenHelper; a_2 is its Delegate (a createAllTables, b dropAllTables, c onCreate,
// d onOpen, e onPostMigrate, f onPreMigrate, g onValidateSchema), b_2 its ValidationResult.
package f5

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

class v_2(config: i_2, delegate: a_2, identityHash: String, legacyHash: String) :
    RoomOpenHelper(config.configuration, Forward(delegate), identityHash, legacyHash) {

    abstract class a_2(@JvmField val version: Int) {
        abstract fun a(db: k5.a_2)
        abstract fun b(db: k5.a_2)
        abstract fun c()
        abstract fun d(db: k5.a_2)
        abstract fun e()
        abstract fun f(db: k5.a_2)
        abstract fun g(db: k5.a_2): b_2
    }

    class b_2(isValid: Boolean, expectedFoundMsg: String?) {
        val result = ValidationResult(isValid, expectedFoundMsg)
    }

    private class Forward(private val delegate: a_2) : RoomOpenHelper.Delegate(delegate.version) {
        override fun createAllTables(db: SupportSQLiteDatabase) = delegate.a(k5.a_2(db))
        override fun dropAllTables(db: SupportSQLiteDatabase) = delegate.b(k5.a_2(db))
        /**
         * c() and e() receive no database, unlike Room's onCreate and onPostMigrate, which are
         * each handed one.
         */
        override fun onCreate(db: SupportSQLiteDatabase) = delegate.c()
        override fun onOpen(db: SupportSQLiteDatabase) = delegate.d(k5.a_2(db))
        override fun onPostMigrate(db: SupportSQLiteDatabase) = delegate.e()
        override fun onPreMigrate(db: SupportSQLiteDatabase) = delegate.f(k5.a_2(db))
        override fun onValidateSchema(db: SupportSQLiteDatabase) = delegate.g(k5.a_2(db)).result
    }
}
