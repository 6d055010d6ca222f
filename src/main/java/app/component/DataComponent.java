/*
 * Builds activity-bound providers for dialogs and helpers. The constructor first wraps the
 * ActivityHolder into activityProvider, then hands that provider, with commonUtils or
 * keyboardUtils, to each dialog factory. Every accessor returns its provider's get(). The accessor
 * names do not describe the results but their return types do; for example getLogger() yields the
 * TextSearchDialog.
 */
package app.component;

import app.holder.ActivityHolder;

import keyboard.KeyboardUtils;

import app.report.CommonUtils;

public final class DataComponent implements AppComponent {
    public inject.InstanceProvider<cefr.dialog.CefrDialog> cefrDialogProvider;
    public inject.InstanceProvider<login.LoginDialog> loginDialogProvider;
    public inject.InstanceProvider<app.promo.PromoteCompanionAppDialog> promoteAppDialogProvider;
    public inject.InstanceProvider<app.dialog2.TextSearchDialog> textSearchDialogProvider;
    public inject.InstanceProvider<app.book.dialog.AddTextToBookDialog> addTextToBookDialogProvider;
    public inject.InstanceProvider<app.loading.LoadingDialogFragment> loadingDialogFragmentProvider;
    public inject.InstanceProvider<app.dialog2.TelescopeDialog> telescopeDialogProvider;
    public inject.InstanceProvider<app.actions.PromoteCenter> promoteCenterProvider;
    /**
     * No accessor returns this; it exists so that every other provider can reach the activity.
     */
    public inject.InstanceProvider<app.base.CoreActivity<?>> activityProvider;

    @Override
    public final app.loading.LoadingDialogFragment getAnalytics() {
        return this.loadingDialogFragmentProvider.get();
    }

    @Override
    public final app.actions.PromoteCenter getSyncManager() {
        return this.promoteCenterProvider.get();
    }

    @Override
    public final app.book.dialog.AddTextToBookDialog getNetworkClient() {
        return this.addTextToBookDialogProvider.get();
    }

    @Override
    public final cefr.dialog.CefrDialog getImageLoader() {
        return this.cefrDialogProvider.get();
    }

    @Override
    public final login.LoginDialog getPreferences() {
        return this.loginDialogProvider.get();
    }

    @Override
    public final app.dialog2.TelescopeDialog getRouter() {
        return this.telescopeDialogProvider.get();
    }

    @Override
    public final app.promo.PromoteCompanionAppDialog getLocalStore() {
        return this.promoteAppDialogProvider.get();
    }

    @Override
    public final app.dialog2.TextSearchDialog getLogger() {
        return this.textSearchDialogProvider.get();
    }

    public DataComponent(CommonUtils commonUtils, ActivityHolder coreActivity, KeyboardUtils keyboardUtils) {
        // This must be assigned first, because the eight providers below each capture this field's
        // value when their factory is built.
        this.activityProvider = scope.Providers.provide(new activityfactory.ActivityFactory(coreActivity, 11));
        this.addTextToBookDialogProvider = scope.Providers.provide(new api.ApiFactory(commonUtils, this.activityProvider));
        this.cefrDialogProvider = scope.Providers.provide(new repository.RepositoryFactory(commonUtils, this.activityProvider, 3));
        this.loginDialogProvider = scope.Providers.provide(new settings.SettingsFactory(commonUtils, this.activityProvider, 11));
        this.telescopeDialogProvider = scope.Providers.provide(new sync.SyncFactory(commonUtils, this.activityProvider, 3));
        this.promoteAppDialogProvider = scope.Providers.provide(new androidx.appcompat.widget.u784(commonUtils, this.activityProvider, 3));
        this.textSearchDialogProvider = scope.Providers.provide(new app.tasks2.ValueHolder(commonUtils, this.activityProvider, 6));
        // The only provider built from keyboardUtils instead of commonUtils.
        this.promoteCenterProvider = scope.Providers.provide(new settings.SettingsFactory(keyboardUtils, this.activityProvider, 10));
        this.loadingDialogFragmentProvider = scope.Providers.provide(new app.ui.ViewFactory(commonUtils, this.activityProvider, 5));
    }
}
