package com.symetia.android.myt.services.di;

import dagger.internal.Preconditions;

/**
 * Has no bindings or state, so building it needs no module instances.
 */
public final class DaggerServicesComponent implements ServicesComponent {
  private DaggerServicesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ServicesComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated The module instance is not used by the component. This method is a no-op.
     */
    @Deprecated
    public Builder webServiceModule(WebServiceModule webServiceModule) {
      // The instance is dropped, but a null argument still throws NullPointerException.
      Preconditions.checkNotNull(webServiceModule);
      return this;
    }

    public ServicesComponent build() {
      return new DaggerServicesComponent();
    }
  }
}
