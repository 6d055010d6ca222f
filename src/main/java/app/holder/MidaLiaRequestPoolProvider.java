/*
 * Supplies an EventUploader for injection. The constructor stores a KeyboardUtils module and three
 * providers. get() reads the application, Constant and ApiRegistry from those providers and builds
 * the uploader from them.
 */
package app.holder;

import app.api2.ApiRegistry;
import app.base.CoreApplication;
import analytics2.EventUploader;

import javax.inject.Provider;

import keyboard.KeyboardUtils;

import org.garratra.constant.Constant;

public final class MidaLiaRequestPoolProvider implements Provider {

  public final KeyboardUtils module;

  public final Provider<CoreApplication> coreApplicationProvider;

  public final Provider<Constant> constantProvider;

  public final Provider<ApiRegistry> apiInterfaceManagerProvider;

  public MidaLiaRequestPoolProvider(KeyboardUtils module, Provider<CoreApplication> coreApplicationProvider,
      Provider<Constant> constantProvider, Provider<ApiRegistry> apiInterfaceManagerProvider) {
    this.module = module;
    this.coreApplicationProvider = coreApplicationProvider;
    this.constantProvider = constantProvider;
    this.apiInterfaceManagerProvider = apiInterfaceManagerProvider;
  }

  @Override
  public final Object get() {
    // A new EventUploader is made on every call. AppComponentProvider reads one from its own
    // provider per get(), so whether uploaders are shared depends on how that provider is wired.
    return new EventUploader(coreApplicationProvider.get(), constantProvider.get(), apiInterfaceManagerProvider.get());
  }
}
