package app.holder;

import analytics.AnalyticsAccount;
import analytics.AnalyticsConfig;
import analytics.AnalyticsDevice;
import analytics.AnalyticsNetwork;
import analytics.AnalyticsScreen;
import analytics.AnalyticsSession;
import analytics.AppComponent;
import app.base.CoreApplication;
import app.promotion.PromotionHolder;
import app.analytics2.ReferrerStore;
import analytics2.EventUploader;

import javax.inject.Provider;

import keyboard.KeyboardUtils;

import org.garratra.constant.Constant;

/**
 * Builds a whole new AppComponent on every get(), and nothing is cached here. Each call therefore
 * yields fresh analytics parts.
 */
public final class AppComponentProvider implements Provider {

  public final KeyboardUtils module;

  public final Provider<CoreApplication> coreApplicationProvider;

  public final Provider<Constant> constantProvider;

  public final Provider<PromotionHolder> userInfoProvider;

  public final Provider<ReferrerStore> coreAnalyticsParameterProvider;

  public final Provider<EventUploader> coreMidaLiaRequestPoolProvider;

  public AppComponentProvider(KeyboardUtils module, Provider<CoreApplication> coreApplicationProvider,
      Provider<Constant> constantProvider, Provider<PromotionHolder> userInfoProvider,
      Provider<ReferrerStore> coreAnalyticsParameterProvider,
      Provider<EventUploader> coreMidaLiaRequestPoolProvider) {
    this.module = module;
    this.coreApplicationProvider = coreApplicationProvider;
    this.constantProvider = constantProvider;
    this.userInfoProvider = userInfoProvider;
    this.coreAnalyticsParameterProvider = coreAnalyticsParameterProvider;
    this.coreMidaLiaRequestPoolProvider = coreMidaLiaRequestPoolProvider;
  }

  @Override
  public final Object get() {
    // Each upstream provider is asked exactly once per get(). The same application, constant, user
    // info and referrer instances are shared by every analytics part built below.
    CoreApplication coreApplication = coreApplicationProvider.get();
    Constant constant = constantProvider.get();
    PromotionHolder userInfo = userInfoProvider.get();
    ReferrerStore coreAnalyticsParameter = coreAnalyticsParameterProvider.get();
    EventUploader requestPool = coreMidaLiaRequestPoolProvider.get();
    // Arguments are positional and must follow the AppComponent and analytics constructors. Only
    // AnalyticsNetwork receives the EventUploader.
    return new AppComponent(coreApplication, userInfo, coreAnalyticsParameter,
        new AnalyticsAccount(coreApplication, userInfo),
        new AnalyticsNetwork(coreApplication, constant, userInfo, coreAnalyticsParameter, requestPool),
        new AnalyticsDevice(coreApplication), new AnalyticsSession(coreApplication, constant, userInfo),
        new AnalyticsScreen(coreApplication, constant, userInfo), new AnalyticsConfig(coreApplication, constant));
  }
}
