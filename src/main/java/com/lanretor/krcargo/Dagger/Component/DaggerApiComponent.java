package com.lanretor.krcargo.Dagger.Component;

import com.lanretor.krcargo.Dagger.Module.ApiModule;
import com.lanretor.krcargo.Dagger.Module.AppModule;

import dagger.internal.Preconditions;

/**
 * ApiComponent declares no provision methods, so the component keeps no providers; the modules
 * are only checked for null.
 */
public final class DaggerApiComponent implements ApiComponent {
  /**
   * The builder holds no state, so nothing is copied from it.
   */
  private DaggerApiComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Builder() {}

    /**
     * build() works whether or not either module was set.
     */
    public ApiComponent build() {
      return new DaggerApiComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The module is only checked: passing null throws NullPointerException, and the instance is
      // not kept.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
