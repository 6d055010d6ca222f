/*
 * Supplies a Constant for injection: each get() builds one from the current Context and
 * PromotionHolder provider values.
 */
package app.holder;

import android.content.Context;

import app.promotion.PromotionHolder;

import javax.inject.Provider;

import mapper.CefrMapper;

import org.garratra.constant.Constant;

public final class ConstantProvider implements Provider {

  public final CefrMapper module;

  public final Provider<Context> contextProvider;

  public final Provider<PromotionHolder> userInfoProvider;

  public ConstantProvider(CefrMapper module, Provider<Context> contextProvider, Provider<PromotionHolder> userInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public final Object get() {
    // No instance is kept, so every call yields a distinct Constant. Callers that need one shared
    // Constant must hold on to it themselves.
    return new Constant(contextProvider.get(), userInfoProvider.get());
  }
}
