// Adapter for androidx.sqlite.db.SupportSQLiteDatabase: p is execSQL.
package k5

import androidx.sqlite.db.SupportSQLiteDatabase

class a_2(db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {
    fun p(sql: String) = execSQL(sql)
}
