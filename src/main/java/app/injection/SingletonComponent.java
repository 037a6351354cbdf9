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
import datasource.SimpleDataSource;
import deeplink.DeeplinkManager;
import javax.inject.Provider;
import processingserver.ProcessingServer;
import revive.app.db.ReviveDatabase;
import state.SessionState;
import update.UpdateManager;
import java.util.stream.Collectors;
import voiceserver.VoiceOverServer;

/**
 * Application-level component: one instance of each app-wide object, made on first use. The
 * lettered providers are the ones the activity injections read.
 */
public final class SingletonComponent extends BaseInjector {

    public SingletonComponent(Application application) {
        this.application = application;
        this.r = jl.a_2.a(() -> new RemoteConfigServer(application));
        this.q = jl.a_2.a(() -> new CatalogServer(application));
        this.f = jl.a_2.a(() -> ReviveDatabase.get(application));
        this.d = jl.a_2.a(() -> new AppConfig(this.r.get()));
        this.n = jl.a_2.a(() -> new AnalyticsLogger(
                new SessionState(application.getSharedPreferences("analytics", Context.MODE_PRIVATE)),
                new io.Analytics()));
        this.g = jl.a_2.a(() -> new j_2(application));
        this.i = jl.a_2.a(() -> new SimpleDataSource(application));
        this.j = jl.a_2.a(() -> new CollectionRepository(this.q.get(), this.f.get()));
        this.k = jl.a_2.a(() -> BillingRepository.Companion.create(application));
        this.s = jl.a_2.a(() -> new DeeplinkManager(AppDestinationsKt.getAppDestinations().stream()
                .map(DestinationSpec::getBaseRoute).collect(Collectors.toSet())));
        this.updateManager = jl.a_2.a(() -> new UpdateManager(new FakeAppUpdateManager(application)));
        this.voiceOverServer = jl.a_2.a(() -> new VoiceOverServer(application));
        this.processingServer = jl.a_2.a(() -> new ProcessingServer(application, this.q.get()));
    }

    public final Application application;
    public final Provider<AppConfig> d;
    public final Provider<ReviveDatabase> f;
    public final Provider<j_2> g;
    public final Provider<SimpleDataSource> i;
    public final Provider<CollectionRepository> j;
    public final Provider<BillingRepository> k;
    public final Provider<AnalyticsLogger> n;
    public final Provider<CatalogServer> q;
    public final Provider<RemoteConfigServer> r;
    public final Provider<DeeplinkManager> s;
    public final Provider<UpdateManager> updateManager;
    public final Provider<VoiceOverServer> voiceOverServer;
    public final Provider<ProcessingServer> processingServer;
}
