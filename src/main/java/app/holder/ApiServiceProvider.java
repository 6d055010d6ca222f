/*
 * Supplies an AuthManager for dependency injection. The constructor only stores a NetworkModule
 * and four providers. Each get() call then pulls the application, Constant, PromotionHolder and
 * ApiRegistry from those providers and passes them to a new AuthManager.
 */
package app.holder;

import app.api2.ApiRegistry;
import app.flow2.AuthManager;
import app.base.CoreApplication;
import app.promotion.PromotionHolder;

import javax.inject.Provider;

import org.garratra.constant.Constant;
import org.garratra.module.app.module.NetworkModule;

public final class ApiServiceProvider implements Provider {

  public final NetworkModule networkModule;

  public final Provider<CoreApplication> coreApplicationProvider;

  public final Provider<Constant> constantProvider;

  public final Provider<PromotionHolder> userInfoProvider;

  public final Provider<ApiRegistry> apiInterfaceManagerProvider;

  public ApiServiceProvider(NetworkModule networkModule, Provider<CoreApplication> coreApplicationProvider,
      Provider<Constant> constantProvider, Provider<PromotionHolder> userInfoProvider,
      Provider<ApiRegistry> apiInterfaceManagerProvider) {
    this.networkModule = networkModule;
    this.coreApplicationProvider = coreApplicationProvider;
    this.constantProvider = constantProvider;
    this.userInfoProvider = userInfoProvider;
    this.apiInterfaceManagerProvider = apiInterfaceManagerProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached, so two get() calls return two AuthManager objects. Each call asks every
    // dependency provider once, so whether parts are shared depends on those providers.
    return new AuthManager(coreApplicationProvider.get(), constantProvider.get(), userInfoProvider.get(),
        apiInterfaceManagerProvider.get());
  }
}
