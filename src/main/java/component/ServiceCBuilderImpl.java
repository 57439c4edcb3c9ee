/*
 * Builds service components that wrap the singleton component given to the constructor; singleton
 * bindings are reached through that wrapped component, as SmsProcessingService does.
 */
package component;

import android.app.Service;

import com.milador.android.ServiceCBuilder;
import com.milador.android.ServiceCImpl;
import com.milador.android.SingletonCImpl;

import dagger.hilt.android.components.ServiceComponent;

/**
 * Builder for the service component. The service is kept but the component does not read it.
 */
public final class ServiceCBuilderImpl implements ServiceCBuilder {

  public final SingletonCImpl singletonCImpl;
  public Service service;

  public ServiceCBuilderImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ServiceCBuilderImpl service(Service service) {
    this.service = service;
    // Returns this so the setter chains into build.
    return this;
  }

  @Override
  public ServiceComponent build() {
    // A new component on every call.
    return new ServiceCImpl(singletonCImpl);
  }
}
