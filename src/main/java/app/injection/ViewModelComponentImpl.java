/*
 * Acts as both the Hilt view-model component builder and the built component: savedStateHandle
 * stores the handle, viewModelLifecycle and build return this, and getHiltViewModelMap then yields
 * a provider per view model class. Each provider builds a new view model on every get(), pulling
 * dependencies from the singleton component's providers at that moment and creating helpers such
 * as repositories and preference wrappers inline. The handle must be set before
 * getHiltViewModelMap runs, because the map's lambdas capture the value read at that call. The
 * assisted map is always empty.
 */
package app.injection;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import revive.app.feature.carousel.presentation.CarouselViewModel;
import revive.app.feature.category.presentation.CategoryViewModel;
import revive.app.feature.discount.presentation.DiscountViewModel;
import revive.app.feature.home.presentation.HomeViewModel;
import revive.app.feature.onboarding.presentation.OnboardingViewModel;
import revive.app.feature.preview.presentation.ImageProcessingViewModel;
import revive.app.feature.profile.clips.data.SavedClipRepository;
import revive.app.feature.profile.clips.presentation.SavedClipsViewModel;
import revive.app.feature.profile.favourites.presentation.FavouritesViewModel;
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel;
import revive.app.feature.subscription.presentation.BillingViewModel;

public final class ViewModelComponentImpl implements ViewModelComponentBuilder, ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    public ViewModelComponentImpl(SingletonComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;

    }

    public final SingletonComponent singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Null until savedStateHandle(...) runs; getHiltViewModelMap copies whatever value is here at
     * the moment it is called.
     */
    private SavedStateHandle savedStateHandle;

    @Override
    public ViewModelComponentImpl savedStateHandle(SavedStateHandle handle) {
        // Returns this so calls chain; a second call changes the handle only for maps built
        // afterward.
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The lifecycle argument is not stored; returning this keeps the builder chain going.
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        // No separate component is created: the builder object itself is the component, so the
        // handle set earlier carries over.
        return this;
    }

    /**
     * A provider for each view model the app creates, keyed by its class.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        SingletonComponent c = this.singletonComponent;
        Application context = c.application;
        // Copied into locals so the lambdas below capture them; the handle is fixed at this point.
        SavedStateHandle handle = this.savedStateHandle;
        // A new map with ten entries on each call; a view model class not put here gets no
        // provider.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // HomeViewModel makes two collectionRepository get() calls, one for itself and one for the
        // mapper, and two dataSource calls for the rating policy and preferences, plus context for
        // the notifier and the resource provider.
        map.put(HomeViewModel.class, () -> new HomeViewModel(c.collectionRepository.get(), c.billingRepository.get(), c.analyticsLogger.get(), c.appConfig.get(),
                new rating.RateAppPolicy(c.dataSource.get()), new settings.AppPreferences(c.dataSource.get()),
                new mapper.HomeItemMapper(c.collectionRepository.get()), handle, new notification.NewContentNotifier(context),
                new resources.ResourceProvider(context), c.updateManager.get()));
        map.put(CategoryViewModel.class, () -> new CategoryViewModel(handle, c.catalogServer.get()));
        // One CarouselViewModel calls c.database.get() three times: for the photo DAO, the clip
        // repository and the file store.
        map.put(CarouselViewModel.class, () -> new CarouselViewModel(handle,
                new photos.PhotoRepository(context, c.database.get().getRecentlyUsedPhotoDao()), new navigation.AppNavigator(),
                new data.clips.repository.CatalogClipRepository(c.catalogServer.get(), c.database.get()), c.billingRepository.get(), c.analyticsLogger.get(),
                new media.PhotoSaver(context), new storage.FileStore(c.database.get())));
        map.put(ImageProcessingViewModel.class, () -> new ImageProcessingViewModel(handle, c.processingServer.get(),
                c.database.get(), c.analyticsLogger.get(), c.dataSource.get()));
        map.put(OnboardingViewModel.class, () -> new OnboardingViewModel(c.catalogServer.get(), c.analyticsLogger.get()));
        map.put(BillingViewModel.class, () -> new BillingViewModel(c.billingRepository.get(), c.remoteConfigServer.get(), c.analyticsLogger.get()));
        // The analytics logger is read twice: once wrapped in BillingAnalytics and once passed
        // directly.
        map.put(DiscountViewModel.class, () -> new DiscountViewModel(new preferences.DiscountPreferencesImpl(c.remoteConfigServer.get()),
                c.billingRepository.get(), new analytics.BillingAnalytics(c.analyticsLogger.get()), c.analyticsLogger.get()));
        map.put(FavouritesViewModel.class, () -> new FavouritesViewModel(c.database.get()));
        map.put(SavedClipsViewModel.class, () -> new SavedClipsViewModel(new SavedClipRepository(c.database.get())));
        // Runs its dispatchers on the IO dispatcher, reads voiceOverServer twice (for the
        // subscription prefs and the Quarolia domain object), and makes a new InterstitialAd per
        // view model.
        map.put(QuaroliaViewModel.class, () -> new QuaroliaViewModel(context,
                new dispatchers.AppDispatchers(kotlinx.coroutines.Dispatchers.getIO()), handle,
                new prefs.SubscriptionPrefsImpl(c.voiceOverServer.get()), c.billingRepository.get(), c.dataSource.get(),
                new paywallconfig.PaywallConfigImpl(c.remoteConfigServer.get()), new remoteconfig.RemoteConfig(context), c.analyticsLogger.get(),
                new quarolia.domain.Quarolia(c.voiceOverServer.get()), new ads.InterstitialAd()));
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No class has an assisted factory here, so every lookup in this map finds nothing.
        return Collections.emptyMap();
    }

}
