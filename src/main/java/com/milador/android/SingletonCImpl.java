/*
 * Root component that holds the application context module and one cached provider per
 * application-wide object, from the database to the SMS parser manager. Each provider is a
 * SwitchingProvider chosen by an integer id and wrapped in ScopedProvider, so each object is built
 * on its first get and shared after that. Dependencies between them resolve lazily through these
 * fields, so the constructor's assignment order is harmless as long as no get runs during
 * construction. It also creates builders for retained and service components.
 */
package com.milador.android;

import component.ActivityRetainedCBuilderImpl;

import app.inject.InjectProvider;
import app.inject.ScopedProvider;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Set;

public final class SingletonCImpl extends SingletonComponentBase {

  /**
   * Self reference passed into each SwitchingProvider; field initialisers run before the
   * constructor body, so it is already set there.
   */
  public final SingletonCImpl singletonCImpl = this;
  public final ApplicationContextModule applicationContextModule;
  public final InjectProvider databaseProvider;
  public final InjectProvider momoCodeRepositoryProvider;
  public final InjectProvider transactionRepositoryProvider;
  public final InjectProvider okHttpClientProvider;
  public final InjectProvider retrofitProvider;
  public final InjectProvider milaDorApiProvider;
  public final InjectProvider userPreferencesProvider;
  public final InjectProvider analyticsRepositoryProvider;
  public final InjectProvider paymentHandlerProvider;
  public final InjectProvider contactProviderProvider;
  public final InjectProvider mtnMomoParserProvider;
  public final InjectProvider smsParserManagerProvider;
  
  public SingletonCImpl(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // Ids select cases in SwitchingProvider.get: for example 0 builds the database, 4 the API, 5
    // Retrofit and 6 the HTTP client. Ids need not follow field order.
    databaseProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 0));
    momoCodeRepositoryProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 1));
    transactionRepositoryProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 2));
    okHttpClientProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 6));
    retrofitProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 5));
    milaDorApiProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 4));
    userPreferencesProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 7));
    analyticsRepositoryProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 3));
    paymentHandlerProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 8));
    contactProviderProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 9));
    mtnMomoParserProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 11));
    smsParserManagerProvider = ScopedProvider.wrap(new SwitchingProvider(singletonCImpl, 10));
  }

  @Override
  public final Set getDisableFragmentGetContextFix() {
    // An empty set leaves the fragment getContext fix flag unset.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The retained-component builder; the service builder is a class of its own. Each call gets a fresh
    // instance.
    return new ActivityRetainedCBuilderImpl(singletonCImpl);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    // Fully qualified service builder from the component package, given this singleton as its
    // parent.
    return new component.ServiceCBuilderImpl(singletonCImpl);
  }
}
