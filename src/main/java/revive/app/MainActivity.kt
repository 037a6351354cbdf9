package revive.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.rememberNavController
import analytics.AnalyticsLogger
import analytics.LocalAnalyticsLogger
import app.destinations.AppNavHost
import base.BaseActivity
import catalogserver.CatalogServer
import collection.CollectionRepository
import com.google.android.exoplayer2.j_2
import config.AppConfig
import configserver.RemoteConfigServer
import datasource.SimpleDataSource
import deeplink.DeeplinkManager
import player.LocalPlayer
import revive.app.db.ReviveDatabase

/**
 * The app's one screen host: the theme and the navigation host, with the app's analytics logger
 * and player provided to every screen. A route kept by the deeplink manager is opened on start.
 */
class MainActivity : BaseActivity() {

    lateinit var f: ReviveDatabase
    lateinit var g: j_2
    lateinit var h: CollectionRepository
    lateinit var i: AnalyticsLogger
    lateinit var j: SimpleDataSource
    lateinit var k: CatalogServer
    lateinit var l: RemoteConfigServer
    lateinit var m: AppConfig
    lateinit var n: DeeplinkManager
    lateinit var o: lq.a_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(o)
        setContent {
            MaterialTheme(colors = darkColors()) {
                CompositionLocalProvider(LocalAnalyticsLogger provides i, LocalPlayer provides g) {
                    val navController = rememberNavController()
                    AppNavHost(navController = navController)
                    LaunchedEffect(Unit) {
                        n.takePendingRoute()?.let { navController.navigate(it) }
                    }
                }
            }
        }
    }
}
