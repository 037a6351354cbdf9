/*
 * Builds the app-wide object graph by hand from the Application. Every field is a DoubleCheck
 * provider, whose lambda runs on the first get() and whose instance is reused afterwards, with
 * creation guarded against concurrent first calls. Objects that need others call get() on those
 * providers inside their lambdas. Shared pieces such as the catalog server, the database and
 * remote config are therefore built once and passed to all their users.
 */
package app.injection;

import android.app.Application;
import android.content.Context;
import analytics.AnalyticsLogger;
import app.destinations.AppDestinationsKt;
import billing.BillingRepository;
import catalogserver.CatalogServer;
import collection.CollectionRepository;
import com.google.android.exoplayer2.j_2;
import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import config.AppConfig;
import configserver.RemoteConfigServer;
import dagger.internal.DoubleCheck;
import datasource.SimpleDataSource;
import deeplink.DeeplinkManager;
import processingserver.ProcessingServer;
import revive.app.db.ReviveDatabase;
import state.SessionState;
import update.UpdateManager;
import java.util.stream.Collectors;
import javax.inject.Provider;
import voiceserver.VoiceOverServer;

/**
 * Application-level component: one instance of each app-wide object, made on first use. The
 * providers are the ones the activity injections read.
 */
public final class SingletonComponent extends BaseInjector {

    public SingletonComponent(Application application) {
        this.application = application;
        // The lambdas read the fields only when invoked, so the assignment order here does not
        // matter. A get() made inside this constructor before the field it needs is assigned would
        // hit a null field.
        this.remoteConfigServer = DoubleCheck.provider(() -> new RemoteConfigServer(application));
        this.catalogServer = DoubleCheck.provider(() -> new CatalogServer(application));
        this.database = DoubleCheck.provider(() -> ReviveDatabase.get(application));
        this.appConfig = DoubleCheck.provider(() -> new AppConfig(this.remoteConfigServer.get()));
        // The analytics session state lives in its own private preferences file named analytics.
        this.analyticsLogger = DoubleCheck.provider(() -> new AnalyticsLogger(
                new SessionState(application.getSharedPreferences("analytics", Context.MODE_PRIVATE)),
                new io.Analytics()));
        this.player = DoubleCheck.provider(() -> new j_2(application));
        this.dataSource = DoubleCheck.provider(() -> new SimpleDataSource(application));
        // Shares the same CatalogServer and database instances with every other provider that uses
        // them.
        this.collectionRepository = DoubleCheck.provider(() -> new CollectionRepository(this.catalogServer.get(), this.database.get()));
        this.billingRepository = DoubleCheck.provider(() -> BillingRepository.Companion.create(application));
        // The manager receives the set of base routes of all app destinations, read when it is
        // first requested; duplicate base routes collapse into one entry.
        this.deeplinkManager = DoubleCheck.provider(() -> new DeeplinkManager(AppDestinationsKt.getAppDestinations().stream()
                .map(DestinationSpec::getBaseRoute).collect(Collectors.toSet())));
        this.updateManager = DoubleCheck.provider(() -> new UpdateManager(new FakeAppUpdateManager(application)));
        this.voiceOverServer = DoubleCheck.provider(() -> new VoiceOverServer(application));
        this.processingServer = DoubleCheck.provider(() -> new ProcessingServer(application, this.catalogServer.get()));
    }

    public final Application application;
    public final Provider<AppConfig> appConfig;
    public final Provider<ReviveDatabase> database;
    public final Provider<j_2> player;
    public final Provider<SimpleDataSource> dataSource;
    public final Provider<CollectionRepository> collectionRepository;
    public final Provider<BillingRepository> billingRepository;
    public final Provider<AnalyticsLogger> analyticsLogger;
    public final Provider<CatalogServer> catalogServer;
    public final Provider<RemoteConfigServer> remoteConfigServer;
    public final Provider<DeeplinkManager> deeplinkManager;
    public final Provider<UpdateManager> updateManager;
    public final Provider<VoiceOverServer> voiceOverServer;
    public final Provider<ProcessingServer> processingServer;
}
