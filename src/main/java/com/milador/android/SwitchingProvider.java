/*
 * A single provider class serves the singleton bindings, picking what to build from providerId in
 * a switch. Cases that need other objects fetch them through SingletonCImpl's scoped provider
 * fields, so a dependency is built on demand and then shared. For example, id 3 pulls the API (4),
 * which pulls Retrofit (5), which pulls the HTTP client (6).
 */
package com.milador.android;

import retrofit2.Retrofit;

import android.content.Context;

import app.inject.InjectProvider;

import com.milador.android.data.UserPreferences;
import com.milador.android.data.database.MilaDorDatabase;
import com.milador.android.data.repository.AnalyticsRepository;
import com.milador.android.data.repository.MomoCodeRepository;
import com.milador.android.data.repository.TransactionRepository;
import com.milador.android.di.DatabaseModule;
import com.milador.android.di.NetworkModule;
import com.milador.android.domain.ContactProvider;
import com.milador.android.domain.PaymentHandler;
import com.milador.android.domain.parser.MtnMomoParser;
import com.milador.android.domain.parser.SmsParserManager;

import app.data.dao.MomoCodeDao;
import app.data.dao.RecentCodeDao;
import app.data.dao.TransactionDao;

import dagger.internal.Preconditions;

import api.AnalyticsApi;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class SwitchingProvider implements InjectProvider {

  /**
   * Parent whose scoped provider fields supply the dependencies of composite cases.
   */
  public final SingletonCImpl singletonCImpl;
  /**
   * Selects the switch case; valid values are 0 through 11, and any other value throws
   * AssertionError on get.
   */
  public final int providerId;

  public SwitchingProvider(SingletonCImpl singletonCImpl, int providerId) {
    this.singletonCImpl = singletonCImpl;
    this.providerId = providerId;
  }

    // Values returned by the module provide methods are checked for null.
    @Override
    public final Object get() {
      // Both module instances are loaded on each call, even for cases that use neither.
      NetworkModule networkModule = NetworkModule.INSTANCE;
      DatabaseModule databaseModule = DatabaseModule.INSTANCE;
      switch (providerId) {
        case 0: { // MilaDorDatabase
          // The database is built from the application context held by the module.
          MilaDorDatabase database = databaseModule.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          Preconditions.checkNotNull(database);
          return database;
        }

        case 1: { // MomoCodeRepository
          // Both DAOs come through the scoped database provider, so they share one database; the
          // second get returns the cached instance.
          MomoCodeDao momoCodeDao = databaseModule.provideMomoCodeDao((MilaDorDatabase) singletonCImpl.databaseProvider.get());
          Preconditions.checkNotNull(momoCodeDao);
          RecentCodeDao recentCodeDao = databaseModule.provideRecentCodeDao((MilaDorDatabase) singletonCImpl.databaseProvider.get());
          Preconditions.checkNotNull(recentCodeDao);
          return new MomoCodeRepository(momoCodeDao, recentCodeDao);
        }

        case 2: { // TransactionRepository
          TransactionDao transactionDao = databaseModule.provideTransactionDao((MilaDorDatabase) singletonCImpl.databaseProvider.get());
          Preconditions.checkNotNull(transactionDao);
          return new TransactionRepository(transactionDao);
        }

        case 3: { // AnalyticsRepository
          // Resolves id 4 through its scoped field, which in turn needs ids 5 and 6 if they are
          // not yet built.
          AnalyticsApi api = (AnalyticsApi) singletonCImpl.milaDorApiProvider.get();
          UserPreferences preferences = (UserPreferences) singletonCImpl.userPreferencesProvider.get();
          return new AnalyticsRepository(api, preferences);
        }

        case 4: { // AnalyticsApi
          AnalyticsApi api = networkModule.provideMilaDorApi((Retrofit) singletonCImpl.retrofitProvider.get());
          Preconditions.checkNotNull(api);
          return api;
        }

        case 5: {
          Retrofit retrofit = networkModule.provideRetrofit((okhttp3.OkHttpClient) singletonCImpl.okHttpClientProvider.get());
          Preconditions.checkNotNull(retrofit);
          return retrofit;
        }

        case 6: {
          // Leaf of the network chain that needs no other binding.
          okhttp3.OkHttpClient client = networkModule.provideOkHttpClient();
          Preconditions.checkNotNull(client);
          return client;
        }

        case 7: { // UserPreferences
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
          // Built directly from the application context; a constructor result cannot be null, so
          // no check follows.
          return new UserPreferences(context);
        }

        case 8: // PaymentHandler
        // Cases 8 and 9 take no dependencies; the scoped wrapper keeps the single instance.
        return new PaymentHandler();

        case 9: // ContactProvider
        return new ContactProvider();

        case 10: { // SmsParserManager
          // Needs id 11 first, so the parser is created before the manager that receives it.
          SmsParserManager manager = databaseModule.provideSmsParserManager((MtnMomoParser) singletonCImpl.mtnMomoParserProvider.get());
          Preconditions.checkNotNull(manager);
          return manager;
        }

        case 11: { // MtnMomoParser
          MtnMomoParser parser = databaseModule.provideMtnMomoParser();
          Preconditions.checkNotNull(parser);
          return parser;
        }

        // Reached only by an id outside 0 to 11; the id becomes the error's message.
        default: throw new AssertionError(providerId);
      }
    }
}
