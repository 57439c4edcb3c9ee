/*
 * Creates a new TestViewModel on every get from five singleton-scoped objects, so view model
 * instances differ but their repositories and handlers are shared. ViewModelCImpl exposes it
 * through its view model map.
 */
package com.milador.android;

import com.milador.android.data.repository.AnalyticsRepository;
import com.milador.android.data.repository.MomoCodeRepository;
import com.milador.android.data.repository.TransactionRepository;
import com.milador.android.domain.ContactProvider;
import com.milador.android.domain.PaymentHandler;
import com.milador.android.ui.TestViewModel;

import app.inject.InjectProvider;

public final class TestViewModelProvider implements InjectProvider {

    public final SingletonCImpl singletonCImpl;

    public TestViewModelProvider(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final Object get() {
      // Each cast matches the type built by that field's SwitchingProvider id.
      return new TestViewModel((MomoCodeRepository) singletonCImpl.momoCodeRepositoryProvider.get(), (TransactionRepository) singletonCImpl.transactionRepositoryProvider.get(), (AnalyticsRepository) singletonCImpl.analyticsRepositoryProvider.get(), (PaymentHandler) singletonCImpl.paymentHandlerProvider.get(), (ContactProvider) singletonCImpl.contactProviderProvider.get());
    }
}
