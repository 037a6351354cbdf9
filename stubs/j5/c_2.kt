// Adapter for androidx.sqlite.db.SupportSQLiteOpenHelper; b_2 is its Configuration, c_3 its Factory.
package j5

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class c_2(helper: SupportSQLiteOpenHelper) : SupportSQLiteOpenHelper by helper {
    class b_2(context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback, useNoBackupDirectory: Boolean) {
        val configuration = SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory)
    }

    class c_3(private val factory: SupportSQLiteOpenHelper.Factory) {
        fun a(config: b_2) = c_2(factory.create(config.configuration))
    }
}
