/*
 * Service-level component that stores only its singleton parent and adds no bindings beyond the
 * interfaces it declares.
 */
package com.milador.android;

import service.ServiceComponentEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceCImpl implements ServiceComponentEntryPoint, ServiceComponent, GeneratedComponent {

  public final SingletonCImpl singletonCImpl;
  
  public ServiceCImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }
}
