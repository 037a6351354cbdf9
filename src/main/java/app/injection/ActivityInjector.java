/*
 * Fills the injected fields of three activities from the singleton component's providers and
 * supplies the pieces used to make view models. Each inject method calls get() on the singleton
 * component's providers at injection time, so the scoping of those providers decides whether
 * activities share instances. For view models, a() combines the class-name list from c() with a
 * new ViewModelComponentImpl from f() into a gl.a_2.b_2. The list names 19 view model classes.
 */
package app.injection;

import revive.app.BreakdownActivity;
import revive.app.MainActivity;
import revive.app.feature.deeplink.presentation.DeeplinkActivity;

public final class ActivityInjector extends ActivityComponent {

    public ActivityInjector(SingletonComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * The inject methods read every dependency through this component's providers.
     */
    public final SingletonComponent singletonComponent;

    /**
     * Only used to pass on to each ViewModelComponentImpl built in f().
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    @Override
    public void injectMainActivity(MainActivity activity) {
        // Nine fields come straight from singleton providers, each by a get() call made now rather
        // than on first use.
        activity.database = this.singletonComponent.database.get();
        activity.player = this.singletonComponent.player.get();
        activity.collectionRepository = this.singletonComponent.collectionRepository.get();
        activity.analyticsLogger = this.singletonComponent.analyticsLogger.get();
        activity.dataSource = this.singletonComponent.dataSource.get();
        activity.catalogServer = this.singletonComponent.catalogServer.get();
        activity.remoteConfigServer = this.singletonComponent.remoteConfigServer.get();
        activity.appConfig = this.singletonComponent.appConfig.get();
        activity.deeplinkManager = this.singletonComponent.deeplinkManager.get();
        // A fresh observer over the billing repository is made per injection.
        activity.premiumStatusObserver = new lq.PremiumStatusObserver(this.singletonComponent.billingRepository.get());
    }

    @Override
    public void injectBreakdownActivity(BreakdownActivity activity) {
        // The same analytics logger provider as MainActivity's.
        activity.analyticsLogger = this.singletonComponent.analyticsLogger.get();
    }

    @Override
    public void injectDeeplinkActivity(DeeplinkActivity activity) {
        // The same deeplink manager provider as MainActivity's.
        activity.deeplinkManager = this.singletonComponent.deeplinkManager.get();
    }

    @Override
    public ViewModelComponentImpl f() {
        // A new ViewModelComponentImpl on every call, sharing the two components this injector was
        // built with; nothing is cached here.
        ViewModelComponentImpl viewModelComponentBuilder = new ViewModelComponentImpl(this.singletonComponent, this.activityRetainedComponent);
        return viewModelComponentBuilder;
    }

    @Override
    public gl.a_2.b_2 a() {
        // Because f() builds a fresh component each time, every a() call gets its own
        // ViewModelComponentImpl inside the returned factory.
        wg.y_2 viewModelKeys = this.c();
        ViewModelComponentImpl builder = this.f();
        gl.a_2.b_2 factoryFactory = new gl.a_2.b_2(viewModelKeys, builder);
        return factoryFactory;
    }

    @Override
    public wg.y_2 c() {
        // Fully qualified names of 19 view model classes, ordered alphabetically by simple class
        // name; p takes the first six as separate arguments and the other thirteen in a String
        // array, so a new name goes into whichever part keeps that order.
        return wg.y_2.p("revive.app.feature.animate.presentation.AnimateViewModel",
                "revive.app.feature.subscription.presentation.BillingViewModel",
                "revive.app.feature.carousel.presentation.CarouselViewModel",
                "revive.app.feature.category.presentation.CategoryViewModel",
                "revive.app.feature.discount.presentation.DiscountViewModel",
                "revive.app.feature.profile.favourites.presentation.FavouritesViewModel",
                new String[]{"revive.app.feature.home.presentation.HomeViewModel",
                "revive.app.feature.preview.presentation.ImageProcessingViewModel",
                "revive.app.feature.onboarding.presentation.OnboardingViewModel",
                "revive.app.feature.quarolia.content.presentation.QuaroliaContentViewModel",
                "revive.app.feature.quarolia.content.gallery.presentation.QuaroliaGalleryViewModel",
                "revive.app.feature.quarolia.content.popular.presentation.QuaroliaPopularContentViewModel",
                "revive.app.feature.quarolia.preview.presentation.QuaroliaPreviewViewModel",
                "revive.app.feature.quarolia.main.presentation.QuaroliaViewModel",
                "revive.app.feature.profile.clips.presentation.SavedClipsViewModel",
                "revive.app.feature.search.vm.SearchViewModel",
                "revive.app.feature.settings.ui.vm.SettingsViewModel",
                "revive.app.feature.similar.content.presentation.SimilarContentViewModel",
                "revive.app.feature.welcome.presentation.SplashViewModel"});
    }
}
