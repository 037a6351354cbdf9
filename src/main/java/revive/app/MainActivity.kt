/*
 * In onCreate it adds the premium status observer to the activity lifecycle. It then composes the
 * theme, the locals and the navigation host on a remembered controller. The lateinit fields read
 * there must be set before onCreate, or reading them throws.
 */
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
import lq.PremiumStatusObserver
import player.LocalPlayer
import revive.app.db.ReviveDatabase

/**
 * The app's one screen host: the theme and the navigation host, with the app's analytics logger
 * and player provided to every screen. A route kept by the deeplink manager is opened on start.
 */
class MainActivity : BaseActivity() {

    lateinit var database: ReviveDatabase
    lateinit var player: j_2
    lateinit var collectionRepository: CollectionRepository
    lateinit var analyticsLogger: AnalyticsLogger
    lateinit var dataSource: SimpleDataSource
    lateinit var catalogServer: CatalogServer
    lateinit var remoteConfigServer: RemoteConfigServer
    lateinit var appConfig: AppConfig
    lateinit var deeplinkManager: DeeplinkManager
    lateinit var premiumStatusObserver: PremiumStatusObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added to this activity's lifecycle, so the observer gets its events from creation on.
        lifecycle.addObserver(premiumStatusObserver)
        setContent {
            MaterialTheme(colors = darkColors()) {
                // Screens below read the logger and player from these locals instead of taking
                // them as parameters.
                CompositionLocalProvider(LocalAnalyticsLogger provides analyticsLogger, LocalPlayer provides player) {
                    val navController = rememberNavController()
                    AppNavHost(navController = navController)
                    // Effects run after composition, so the host has set its graph before navigate
                    // is called. The Unit key runs the effect once each time this content enters
                    // composition, such as after the activity is recreated, and not on every
                    // recomposition.
                    LaunchedEffect(Unit) {
                        deeplinkManager.takePendingRoute()?.let { navController.navigate(it) }
                    }
                }
            }
        }
    }
}
