/*
 * Wires the analytics stack for injection. The constructor stores a KeyboardUtils module and five
 * providers without calling any of them. Provider calls happen only inside get(). There one value
 * from each provider is handed to six tracker objects built on the spot, and to the
 * InstallAnalytics that receives them.
 */
package app.holder;

import app.analytics2.AdjustAnalytics;
import app.analytics2.FacebookTracker;
import app.analytics2.FirebaseTracker;
import app.analytics2.FlurryTracker;
import app.analytics2.InstallAnalytics;
import app.analytics2.InternalAnalytics;
import analytics2.EventReporter;
import app.base.CoreApplication;
import app.promotion.PromotionHolder;
import app.analytics2.ReferrerStore;
import analytics2.EventUploader;

import javax.inject.Provider;

import keyboard.KeyboardUtils;

import org.garratra.constant.Constant;

/**
 * Builds a whole new InstallAnalytics on every get(), and nothing is cached here. Each call therefore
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
    // Each dependency is fetched once per get() and kept in a local. Every tracker built in this
    // call therefore gets the same CoreApplication, Constant and PromotionHolder objects, rather
    // than each tracker asking the provider again.
    CoreApplication coreApplication = coreApplicationProvider.get();
    Constant constant = constantProvider.get();
    PromotionHolder userInfo = userInfoProvider.get();
    // The same ReferrerStore object goes both to InstallAnalytics and to EventReporter, so both
    // read one shared instance within a call.
    ReferrerStore coreAnalyticsParameter = coreAnalyticsParameterProvider.get();
    EventUploader requestPool = coreMidaLiaRequestPoolProvider.get();
    // Arguments are positional and must follow the InstallAnalytics and tracker constructors. Only
    // EventReporter receives the EventUploader.
    return new InstallAnalytics(coreApplication, userInfo, coreAnalyticsParameter,
        new FirebaseTracker(coreApplication, userInfo),
        new EventReporter(coreApplication, constant, userInfo, coreAnalyticsParameter, requestPool),
        new FacebookTracker(coreApplication), new FlurryTracker(coreApplication, constant, userInfo),
        new InternalAnalytics(coreApplication, constant, userInfo), new AdjustAnalytics(coreApplication, constant));
  }
}
