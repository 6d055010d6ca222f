/*
 * Wires the application-wide object graph. The constructor wraps each factory with
 * scope.Providers.provide and stores the result, passing earlier providers into later factories so
 * that dependencies are reached through providers. Each accessor returns get() of one field. Their
 * return types, not their names, say what comes back: dictionaryService() yields the AppNavigator
 * and getDictionaryService() yields the DnsResolver.
 */
package app.component;

import app.analytics2.InstallAnalytics;

import android.content.Context;

import app.cache.jobs.DefaultCacheStore;
import app.cache.jobs.TextCacheStore;

import app.di.DatabaseModule;

import events.EventNameMapper;

import app.holder.CoreApplicationHolder;

import keyboard.KeyboardUtils;

import mapper.CefrMapper;

import app.link.AppNavigator;

import org.garratra.constant.Constant;
import org.garratra.module.app.module.NetworkModule;
import org.garratra.module.database.Database;

import app.promotion.PromotionHolder;
import app.promotion.PromotionPreferences;

import app.api2.ApiRegistry;

import app.report.DnsResolver;

import app.toast.ToastLayoutProvider;

import viewmodel.ViewModelFactory;

public final class AppComponent2 implements AppModule {
    /**
     * The constructor assigns all fourteen provider fields, and several of them also feed other
     * factories there rather than only backing an accessor.
     */
    public inject.InstanceProvider<app.cache.jobs.DefaultCacheStore> defaultCacheStoreProvider;
    public inject.InstanceProvider<Context> contextProvider;
    public inject.InstanceProvider<app.promotion.PromotionPreferences> promotionPreferencesProvider;
    /**
     * No accessor returns this; it is the input that most other factories take.
     */
    public inject.InstanceProvider<app.base.CoreApplication> applicationProvider;
    public inject.InstanceProvider<app.link.AppNavigator> navigatorProvider;
    /**
     * No accessor returns this; it only feeds the factory behind viewModelFactoryProvider.
     */
    public inject.InstanceProvider<app.analytics2.ReferrerStore> analyticsScreenProvider;
    public inject.InstanceProvider<app.cache.jobs.TextCacheStore> textCacheStoreProvider;
    public inject.InstanceProvider<org.garratra.module.database.Database> databaseProvider;
    public inject.InstanceProvider<app.promotion.PromotionHolder> promotionHolderProvider;
    public inject.InstanceProvider<app.toast.ToastLayoutProvider> toastLayoutProviderProvider;
    public inject.InstanceProvider<org.garratra.constant.Constant> constantProvider;
    /**
     * Holds the InstallAnalytics that bookRepository() returns.
     */
    public inject.InstanceProvider<app.analytics2.InstallAnalytics> viewModelFactoryProvider;
    public inject.InstanceProvider<app.api2.ApiRegistry> apiRegistryProvider;
    /**
     * Backs getDictionaryService(); dictionaryService() reads navigatorProvider instead.
     */
    public inject.InstanceProvider<app.report.DnsResolver> dictionaryServiceProvider;

    @Override
    public final Database database() {
        return this.databaseProvider.get();
    }

    @Override
    public final void stopSync() {
    }

    @Override
    public final Constant constant() {
        return this.constantProvider.get();
    }

    @Override
    public final TextCacheStore userRepository() {
        return this.textCacheStoreProvider.get();
    }

    public final DnsResolver getDictionaryService() {
        return this.dictionaryServiceProvider.get();
    }

    @Override
    public final DefaultCacheStore config() {
        return this.defaultCacheStoreProvider.get();
    }

    @Override
    public final AppNavigator dictionaryService() {
        return this.navigatorProvider.get();
    }

    @Override
    public final void startSync() {
    }

    @Override
    public final ViewModelFactory settingsStore() {
        return null;
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void inject(app.holder.BaseHolder holder) {
    }

    @Override
    public final void inject(app.fragment.BaseFragment fragment) {
    }

    @Override
    public final void inject(app.dialog.BaseDialog dialog) {
    }

    @Override
    public final ApiRegistry statisticsStore() {
        return this.apiRegistryProvider.get();
    }

    @Override
    public final ToastLayoutProvider textRepository() {
        return this.toastLayoutProviderProvider.get();
    }

    @Override
    public final PromotionHolder promotionHolder() {
        return this.promotionHolderProvider.get();
    }

    @Override
    public final PromotionPreferences reviewStore() {
        return this.promotionPreferencesProvider.get();
    }

    @Override
    public final InstallAnalytics bookRepository() {
        return this.viewModelFactoryProvider.get();
    }

    /**
     * Assignment order matters because each factory receives provider fields as they stand at that
     * moment. applicationProvider must be set before the navigator, promotion, network and
     * repository factories read it, and constantProvider before the MidaLiaRequestPoolProvider and
     * AppComponentProvider factories. Two parameters share the KeyboardUtils type and two share
     * the CefrMapper type, so callers must pass them in the right positions.
     */
    public AppComponent2(KeyboardUtils appKeyboardUtils, CoreApplicationHolder coreApplicationHolder, CefrMapper cefrMapper, KeyboardUtils keyboardUtils, DatabaseModule databaseModule, DnsResolver dnsResolver, CefrMapper promotionMapper,
            NetworkModule networkModule, EventNameMapper eventNameMapper) {
        this.applicationProvider = scope.Providers.provide(new connection.ConnectionFactory(coreApplicationHolder, 5));
        this.navigatorProvider = scope.Providers.provide(new app.ui.ViewFactory(keyboardUtils, this.applicationProvider, 4));
        this.contextProvider = scope.Providers.provide(new app.image.ValueProvider(coreApplicationHolder, 3));
        this.promotionHolderProvider = scope.Providers.provide(new promotion.PromotionFactory(promotionMapper, this.applicationProvider, this.navigatorProvider, 2));
        this.constantProvider = scope.Providers.provide(new app.holder.ConstantProvider(cefrMapper, this.contextProvider, this.promotionHolderProvider));
        this.analyticsScreenProvider = scope.Providers.provide(new sync.SyncFactory(appKeyboardUtils, this.applicationProvider, 2));
        // This local provider feeds only the NetworkFactory below, and that factory's provider in
        // turn feeds only the SwitchHolder behind apiRegistryProvider.
        inject.InstanceProvider networkProvider = scope.Providers.provide(new connection.ConnectionFactory(networkModule, 6));
        inject.InstanceProvider networkFactoryProvider = scope.Providers.provide(new netmodule.NetworkFactory(networkModule, this.applicationProvider, networkProvider));
        this.apiRegistryProvider = scope.Providers.provide(new app.report.SwitchHolder(networkModule, networkFactoryProvider, 8));
        // Combines the application, constant and API registry providers; its only consumer is the
        // factory behind viewModelFactoryProvider.
        inject.InstanceProvider serviceFactoryProvider = scope.Providers.provide(new app.holder.MidaLiaRequestPoolProvider(appKeyboardUtils, this.applicationProvider, this.constantProvider, this.apiRegistryProvider));
        this.viewModelFactoryProvider = scope.Providers.provide(new app.holder.AppComponentProvider(appKeyboardUtils, this.applicationProvider, this.constantProvider, this.promotionHolderProvider, this.analyticsScreenProvider, serviceFactoryProvider));
        scope.Providers.provide(new app.holder.ApiServiceProvider(networkModule, this.applicationProvider, this.constantProvider, this.promotionHolderProvider, this.apiRegistryProvider));
        this.databaseProvider = scope.Providers.provide(new app.report.SwitchHolder(databaseModule, this.applicationProvider, 7));
        this.textCacheStoreProvider = scope.Providers.provide(new repository.RepositoryFactory(networkModule, this.applicationProvider, 4));
        this.defaultCacheStoreProvider = scope.Providers.provide(new app.ui.ViewFactory(networkModule, this.applicationProvider, 6));
        scope.Providers.provide(new promotion.PromotionFactory(appKeyboardUtils, this.applicationProvider, this.promotionHolderProvider, 1));
        this.promotionPreferencesProvider = scope.Providers.provide(new sync.SyncFactory(promotionMapper, this.applicationProvider, 4));
        this.toastLayoutProviderProvider = scope.Providers.provide(new app.image.ValueProvider(eventNameMapper, 4));
        // The cast narrows the result of provide to the raw InstanceProvider type of the field.
        this.dictionaryServiceProvider = (inject.InstanceProvider) scope.Providers.provide(new callback.NetworkCallbackFactory(dnsResolver, 9));
    }
}
