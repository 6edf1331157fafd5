/*
 * Wires the app's object graph as nested components: one application-wide component, a retained
 * component per activity lifetime, per-activity and per-fragment components, and a view-model
 * component created on each view-model request. The application component builds each shared
 * service once, lazily, through switching providers that dispatch on a numeric id and pull in
 * their own dependencies. Asking for Retrofit first therefore builds the OkHttp clients, cache,
 * preferences and adapter Gson beneath it. Child components keep references to their parents and
 * read those singletons directly. Fragments receive members through injector calls, and view
 * models are found by class name in lazily keyed maps and built fresh each time.
 */
package com.ixvadex.lotojordan.app;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.account.AccountHistoryViewModel;
import app.account.AccountHistoryViewModelKey;
import app.account.AccountViewModel;
import app.account.AccountViewModelKey;
import app.account.AddFundsMembersInjector;
import app.account.ChangePasswordViewModel;
import app.account.ChangePasswordViewModelKey;
import app.account.FundsViewModel;
import app.account.FundsViewModelKey;
import app.account.FundsWebViewModel;
import app.account.FundsWebViewViewModelKey;
import app.account.MyFavoriteViewModel;
import app.account.MyFavoriteViewModelKey;
import app.account.MyProfileMembersInjector;
import app.account.MyProfileViewModelKey;
import app.account.PdfViewModel;
import app.account.PdfViewModelKey;
import app.account.SubscriptionsViewModel;
import app.account.SubscriptionsViewModelKey;
import app.account.WithdrawLinkViewModel;
import app.account.WithdrawLinkViewModelKey;

import account.AddVoucherFundsUseCase;
import account.ChangePasswordUseCase;
import account.ConfirmOtpForAddFundsUseCase;
import account.DeleteFavoritesUseCase;
import account.GetAccountHistoryUseCase;
import account.GetAccountInfoUseCase;
import account.GetFavoritesUseCase;
import account.GetFundsOptionsUseCase;
import account.GetFundsWebViewUseCase;
import account.GetInboxCountUseCase;
import account.GetMoreAccountHistoryUseCase;
import account.GetOrderHistoryPdfUseCase;
import account.GetPdfInputStreamFromLinkUseCase;
import account.GetProfileUseCase;
import account.GetSubscriptionsUseCase;
import account.GetWithdrawalCheckUrlUseCase;
import account.LogoutUseCase;
import account.PlayFavoritesUseCase;
import account.SendOtpForAddFundsUseCase;
import account.UpdateProfileUseCase;

import app.auth.LoginFragmentMembersInjector;
import app.auth.LoginViewModel;
import app.auth.LoginViewModelKey;
import app.auth.OtpRequestViewModel;
import app.auth.OtpRequestViewModelKey;
import app.auth.OtpVerifyViewModel;
import app.auth.OtpVerifyViewModelKey;
import app.auth.PasswordViewModel;
import app.auth.PasswordViewModelKey;
import app.auth.RegisterFragmentMembersInjector;
import app.auth.RegisterViewModelKey;
import app.auth.SessionViewModel;
import app.auth.SessionViewModelKey;

import app.authentication.DeleteMySocialAccountUseCase;
import app.authentication.FacebookLoginUseCase;
import app.authentication.ForgotPasswordUseCase;
import app.authentication.GetRegisterDataUseCase;
import app.authentication.GoogleLoginUseCase;
import app.authentication.LoginUseCase;
import app.authentication.RegisterUseCase;
import app.authentication.RegisterVerifyUseCase;
import app.authentication.RequestOtpForgotPasswordUseCase;
import app.authentication.ResetPasswordUseCase;

import app.viewmodel2.AwardsViewModel;
import app.awards.BaseViewModelKey;

import app.awards.GetAwardsUseCase;

import app.base.ActivityComponent;
import app.base.ActivityRetainedComponent;
import app.base.AppComponent;
import app.base.AppInjector;
import app.base.AppModule_ProvideAppFactory;
import app.base.AuthModule_ProvideGoogleSignInClientFactory;
import app.base.BaseFragmentInjector;
import app.base.FragmentComponent;
import app.base.ViewModelComponent;

import app.cart.CartViewModel;
import app.cart.CartViewModelKey;

import app.cart.domain.GetCartItemsUseCase;

import app.viewmodel3.DataViewModel;
import app.contactus.DataViewModelKey;
import app.viewmodel3.TermsViewModel;
import app.contactus.TermsViewModelKey;

import app.contactus.domain.GetContactUsDataUseCase;
import app.contactus.domain.GetTermsDataUseCase;

import app.data.AppPreferences;
import app.data.LanguagePreference;
import app.data.LocalRegionsPosRepository;
import app.data.MainDataRepository;

import app.di.AnalyticsModule_ProvideAnalyticsHandlerFactory;
import app.di.CacheModule_ProvideCacheFactory;
import app.di.CrashlyticsModule_ProvideCrashlyticsHandlerFactory;
import app.di.GsonModule_ProvideGsonFactory;
import app.di.LoggerModule_ProvideLoggerFactory;
import app.di.OkHttpModule_ProvideOkHttpClientFactory;
import app.di.PhoneModule_ProvidePhoneHelperFactory;
import app.di.PhoneNumberModule_ProvidePhoneNumberUtilFactory;
import app.di.PreferencesModule_ProvideSharedPreferencesFactory;
import app.di.StorageModule_ProvideLocalStorageFactory;

import app.order2.GridViewModel;
import app.draw.GridViewModelKey;
import app.draw.PlayNowViewModelKey;

import app.draw.domain.AddGridToFavoritesUseCase;
import app.draw.domain.AddGridToOrderUseCase;
import app.draw.domain.GetPlayNowBannerUseCase;
import app.draw.domain.GetPlayPricesUseCase;
import app.draw.domain.GetPricesMapUseCase;
import app.draw.domain.ReplayLastOrderUseCase;

import app.error.AppExceptionFactory;

import app.faq.FaqViewModel;
import app.faq.FaqViewModelKey;

import app.faq.domain.GetFaqItemsUseCase;

import features.home.domain.GetHomeDataUseCase;
import features.home.domain.UpdatePlayerIdUseCase;

import app.inbox.InboxViewModel;
import app.inbox.InboxViewModelKey;

import app.inbox.domain.GetInboxUseCase;

import app.launch.domain.ClearRepository;
import app.launch.domain.GetAppSettingsUseCase;

import app.logging.Logger;

import injection.AccountApi;
import app.network.ApiModule_ProvideAccountApiFactory;
import app.network.GsonAdaptersModule_ProvideGsonWithAdaptersFactory;
import app.network.NetworkModule_ProvideAuthOkHttpClientFactory;
import app.network.RetrofitModule_ProvideRetrofitFactory;

import app.order.BouquetViewModel;
import app.order.BouquetViewModelKey;
import app.order.OrderViewModel;
import app.order.OrderViewModelKey;

import app.order.domain.ClearCartUseCase;
import app.order.domain.DeleteOrderEntryUseCase;
import app.order.domain.GetBouquetOptionsUseCase;
import app.order.domain.GetMyOrderUseCase;
import app.order.domain.PlayBouquetsUseCase;
import app.order.domain.PurchaseUseCase;

import app.phone.PhoneHelper;

import app.pos.PosViewModel;
import app.pos.PosViewModelKey;

import app.pos.domain.GetLocationsUseCase;
import app.pos.domain.GetRegionsUseCase;

import results.PreviousResultsViewModel;
import app.results.PreviousResultsViewModelKey;
import results.ResultsViewModel;
import app.results.ResultsViewModelKey;
import results.ScanViewModel;
import app.results.ScanViewModelKey;

import app.results.domain.LatestResultUseCase;
import app.results.domain.ResultDetailsUseCase;
import app.results.domain.ResultsBannerUseCase;
import app.results.domain.ResultsUseCase;
import app.results.domain.ScanResultUseCase;

import app.security.AppScopeProvider;

import app.settings.hilt.DeleteAccountViewModel;
import app.settings.DeleteAccountViewModelKey;
import app.settings.hilt.LogoutViewModel;
import app.settings.LogoutViewModelKey;
import app.settings.hilt.SettingsCrashlyticsInjector;

import app.settings.domain.ConfirmDeleteMyAccountUseCase;

import app.storage.LocalStorage;

import app.support.GetSupportMembersInjector;
import app.viewmodel.PrivacyViewModel;
import app.support.PrivacyViewModelKey;
import app.viewmodel.QuestionsViewModel;
import app.support.QuestionsViewModelKey;
import app.viewmodel.SupportViewModel;
import app.support.SupportViewModelKey;

import app.support.domain.GetPrivacyUseCase;
import app.support.domain.GetQuestionsUseCase;
import app.support.domain.GetSupportOptionsUseCase;
import app.support.domain.SendSupportUseCase;

import app.whatsapp.SendSolbeTorMembersInjector;
import app.solbetor.SendSolbeTorViewModel;
import app.whatsapp.SendSolbeTorViewModelKey;

import app.whatsapp.funds.GetSendSolbeTorDataUseCase;
import app.whatsapp.funds.RequestSendSolbeTorUseCase;
import app.whatsapp.funds.VerifySendSolbeTorUseCase;

import app.whatsapp.viewmodel.WinnersViewModel;
import app.winners.WinnersViewModelKey;

import app.winners.domain.GetWinnersUseCase;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler;
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler;
import com.ixvadex.lotojordan.features.aboutus.AboutUsFragment;
import com.ixvadex.lotojordan.features.account.AccountHistoryFragment;
import com.ixvadex.lotojordan.features.account.AddFundsFragment;
import com.ixvadex.lotojordan.features.account.ChangePasswordFragment;
import com.ixvadex.lotojordan.features.account.FundsWebViewFragment;
import com.ixvadex.lotojordan.features.account.MyAccountFragment;
import com.ixvadex.lotojordan.features.account.MyFavoriteFragment;
import com.ixvadex.lotojordan.features.account.MyProfileFragment;
import com.ixvadex.lotojordan.features.account.MyProfileViewModel;
import com.ixvadex.lotojordan.features.account.MySubscriptionFragment;
import com.ixvadex.lotojordan.features.account.PdfFragment;
import com.ixvadex.lotojordan.features.account.WithdrawFundsFragment;
import com.ixvadex.lotojordan.features.account.whatsapp.SendSolbeTorFragment;
import com.ixvadex.lotojordan.features.authentication.ForgotPasswordFragment;
import com.ixvadex.lotojordan.features.authentication.ForgotPasswordVerificationFragment;
import com.ixvadex.lotojordan.features.authentication.LoginFragment;
import com.ixvadex.lotojordan.features.authentication.RegisterFragment;
import com.ixvadex.lotojordan.features.authentication.RegisterTermsOfUseFragment;
import com.ixvadex.lotojordan.features.authentication.RegisterVerifyFragment;
import com.ixvadex.lotojordan.features.authentication.RegisterViewModel;
import com.ixvadex.lotojordan.features.authentication.ResetPasswordFragment;
import com.ixvadex.lotojordan.features.awards.AwardsFragment;
import com.ixvadex.lotojordan.features.contactus.ContactUsFragment;
import com.ixvadex.lotojordan.features.contactus.TermsOfUseFragment;
import com.ixvadex.lotojordan.features.draw.NewGridFragment;
import com.ixvadex.lotojordan.features.draw.PlayNowFragment;
import com.ixvadex.lotojordan.features.faq.FaqFragment;
import com.ixvadex.lotojordan.features.home.HomeFragment;
import com.ixvadex.lotojordan.features.home.HomeFragmentMembersInjector;
import com.ixvadex.lotojordan.features.home.HomeViewModel;
import com.ixvadex.lotojordan.features.home.HomeViewModelKey;
import com.ixvadex.lotojordan.features.home.MainActivity;
import com.ixvadex.lotojordan.features.home.MainActivityMembersInjector;
import com.ixvadex.lotojordan.features.inbox.InboxDetailsFragment;
import com.ixvadex.lotojordan.features.inbox.InboxFragment;
import com.ixvadex.lotojordan.features.launch.PushFragment;
import com.ixvadex.lotojordan.features.launch.RootActivity;
import com.ixvadex.lotojordan.features.launch.SplashFragment;
import com.ixvadex.lotojordan.features.launch.SplashViewModel;
import com.ixvadex.lotojordan.features.launch.SplashViewModelKey;
import com.ixvadex.lotojordan.features.more.GetSupportFragment;
import com.ixvadex.lotojordan.features.more.HowToPlayFragment;
import com.ixvadex.lotojordan.features.more.MoreFragment;
import com.ixvadex.lotojordan.features.more.PrivacyFragment;
import com.ixvadex.lotojordan.features.order.ChooseBouquetFragment;
import com.ixvadex.lotojordan.features.order.MyOrderFragment;
import com.ixvadex.lotojordan.features.order.OrderPurchaseWebFragment;
import com.ixvadex.lotojordan.features.pos.POSFragment;
import com.ixvadex.lotojordan.features.results.PreviousResultsFragment;
import com.ixvadex.lotojordan.features.results.ResultsFragment;
import com.ixvadex.lotojordan.features.results.ScanTicketFragment;
import com.ixvadex.lotojordan.features.results.ScanTicketResultFragment;
import com.ixvadex.lotojordan.features.settings.DeleteMyAccountConfirmationFragment;
import com.ixvadex.lotojordan.features.settings.SettingsFragment;
import com.ixvadex.lotojordan.features.winners.WinnersFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Map;
import java.util.Set;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for creating the application component. It holds no state of its own, and every
 * component it produces is an independent graph whose singletons are not shared with any other
 * component built from it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class DaggerAppComponent {
  // Each call returns a fresh builder. The builder has no usable default, so
  // applicationContextModule must be supplied before build().
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required module. Building twice yields two separate components, each with its
  // own Gson, OkHttp clients, preferences and other singletons, so code that expects one shared
  // instance must keep a single component.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a missing module fails
      // here at the setter rather than later inside a provider.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if applicationContextModule was never set. Every Application
      // and Context binding in the switch below reads this module, so no component may exist
      // without it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationContextModule);
    }
  }

  // Application-scoped graph. It owns the memoized providers for storage, serialization,
  // networking, analytics, phone handling, Google sign-in, repositories and error handling. It
  // passes itself to every child component, and those children read its provider fields directly
  // rather than holding their own copies.
  private static final class AppComponentImpl extends AppComponent {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to each SwitchingProvider so the switch can reach sibling provider
     * fields when one binding needs another.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Plain Gson from GsonModule, switch id 0. AppPreferences is built with this one, and the App
     * receives it through injectGson.
     */
    private Provider<Gson> gson;

    /**
     * SharedPreferences from the Application, id 4. LocalStorage is its only consumer in this
     * graph.
     */
    private Provider<SharedPreferences> sharedPreferences;

    /**
     * LocalStorage over SharedPreferences, id 3. Both LanguagePreference and AppPreferences read
     * it, so they work over the same storage object.
     */
    private Provider<LocalStorage> localStorage;

    private Provider<LanguagePreference> languagePreference;

    /**
     * Gson with adapters, id 1, built over LanguagePreference. Retrofit and AppExceptionFactory
     * use it, and the App receives it through injectPrettyGson. Building it first builds
     * LanguagePreference, then LocalStorage and SharedPreferences if they do not exist yet.
     */
    private Provider<Gson> provideGsonWithAdaptersProvider;

    /**
     * Disk Cache built from the Application, id 7. The base OkHttpClient is its only consumer.
     */
    private Provider<Cache> cache;

    /**
     * Base OkHttpClient over the Cache, id 6. Only authOkHttpClient consumes it, so Retrofit and
     * the App both talk through the wrapped client rather than this one.
     */
    private Provider<OkHttpClient> okHttpClient;

    /**
     * AppPreferences, id 8, built from LocalStorage, the plain Gson and an AppScopeProvider
     * result. It reaches the auth client, login and profile use cases, the view models that take
     * it directly, and every fragment through injectPreferenceStore.
     */
    private Provider<AppPreferences> appPreferencesProvider;

    /**
     * Client built from the base client plus AppPreferences, id 5. It is the one client that
     * Retrofit and the App receive.
     */
    private Provider<OkHttpClient> authOkHttpClient;

    /**
     * Analytics handler from the Application, id 9. Every fragment and the login, logout and
     * account-deletion use cases share this instance.
     */
    private Provider<AnalyticsHandler> analyticsHandler;

    /**
     * Crash reporting handler from the Application, id 10. The Logger is built over it, and
     * SettingsFragment receives it directly.
     */
    private Provider<CrashlyticsHandler> crashlyticsHandler;

    /**
     * Retrofit over the auth client and the adapter Gson, id 12. AccountApi is its only consumer,
     * and AccountApi in turn backs both repositories and most use cases.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * AccountApi created from Retrofit, id 11. One instance serves every use case that calls the
     * API.
     */
    private Provider<AccountApi> provideAccountApiProvider;

    /**
     * PhoneNumberUtil from the Application, id 14. PhoneHelper is its only consumer.
     */
    private Provider<PhoneNumberUtil> phoneNumberUtil;

    private Provider<PhoneHelper> phoneHelperProvider;

    /**
     * GoogleSignInClient, id 15. LoginFragment and the logout and social-account-deletion use
     * cases share it, so sign-in and sign-out act on one client.
     */
    private Provider<GoogleSignInClient> googleSignInClientProvider;

    /**
     * MainDataRepository, id 16, over the shared AccountApi. Cart, home, FAQ, questions, privacy,
     * terms, contact and prices-map use cases all read this single repository.
     */
    private Provider<MainDataRepository> mainDataRepositoryProvider;

    /**
     * LocalRegionsPosRepository, id 17, also over the shared AccountApi. Only the location and
     * region use cases read it.
     */
    private Provider<LocalRegionsPosRepository> localRegionsPosRepositoryProvider;

    /**
     * Logger, id 19, wraps the CrashlyticsHandler. It is reached only as a dependency of
     * AppExceptionFactory.
     */
    private Provider<Logger> loggerProvider;

    /**
     * AppExceptionFactory, id 18, built from the Application, the adapter Gson and the Logger.
     * SplashViewModel is its only consumer here.
     */
    private Provider<AppExceptionFactory> appExceptionFactoryProvider;

    /**
     * Runs initialize before returning, so by the time any caller holds the component every
     * provider field is non-null.
     */
    private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Produces the App handed to MyFavoriteViewModel by passing the module's Application through
     * AppModule's provideApp. Nothing here memoizes the result, so each call runs both factory
     * methods again.
     */
    private App getApp() {
      return AppModule_ProvideAppFactory.provideApp(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Only wraps providers; nothing is built here. Each SwitchingProvider reads sibling fields
     * when get() runs, not when it is constructed, so the assignment order below does not matter.
     * No get() may run before this method finishes, or it would read a null field. DoubleCheck
     * locks around the first build, so each wrapped binding yields one instance per component even
     * under concurrent first calls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.gson = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponentImpl, 0));
      // Ids do not follow assignment order. For example, localStorage (id 3) is assigned before
      // the adapter Gson (id 1), and only the id chooses the switch case that runs.
      this.sharedPreferences = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(appComponentImpl, 4));
      this.localStorage = DoubleCheck.provider(new SwitchingProvider<LocalStorage>(appComponentImpl, 3));
      // SingleCheck memoizes without locking. Two threads racing on the first get() may each build
      // and receive their own LanguagePreference. Every LanguagePreference is built over the one
      // LocalStorage held in localStorage.
      this.languagePreference = SingleCheck.provider(new SwitchingProvider<LanguagePreference>(appComponentImpl, 2));
      this.provideGsonWithAdaptersProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponentImpl, 1));
      this.cache = DoubleCheck.provider(new SwitchingProvider<Cache>(appComponentImpl, 7));
      this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponentImpl, 6));
      this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(appComponentImpl, 8));
      // The first get() here builds okHttpClient and cache (ids 6 and 7) and
      // appPreferencesProvider (id 8) if they do not yet exist, then wraps them.
      this.authOkHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponentImpl, 5));
      this.analyticsHandler = DoubleCheck.provider(new SwitchingProvider<AnalyticsHandler>(appComponentImpl, 9));
      this.crashlyticsHandler = DoubleCheck.provider(new SwitchingProvider<CrashlyticsHandler>(appComponentImpl, 10));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(appComponentImpl, 12));
      // The first AccountApi request triggers the whole network chain: id 11 asks for Retrofit
      // (12), which asks for the auth client (5) and the adapter Gson (1), and each of those pulls
      // in its own dependencies.
      this.provideAccountApiProvider = DoubleCheck.provider(new SwitchingProvider<AccountApi>(appComponentImpl, 11));
      this.phoneNumberUtil = DoubleCheck.provider(new SwitchingProvider<PhoneNumberUtil>(appComponentImpl, 14));
      this.phoneHelperProvider = DoubleCheck.provider(new SwitchingProvider<PhoneHelper>(appComponentImpl, 13));
      // Built from the module's Context rather than its Application, unlike the other
      // Application-based bindings in this graph.
      this.googleSignInClientProvider = DoubleCheck.provider(new SwitchingProvider<GoogleSignInClient>(appComponentImpl, 15));
      this.mainDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MainDataRepository>(appComponentImpl, 16));
      this.localRegionsPosRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalRegionsPosRepository>(appComponentImpl, 17));
      this.loggerProvider = DoubleCheck.provider(new SwitchingProvider<Logger>(appComponentImpl, 19));
      // AppExceptionFactory needs the Logger. Case 18 fetches it through loggerProvider.get(), so
      // it is built on demand even though its field is assigned first.
      this.appExceptionFactoryProvider = DoubleCheck.provider(new SwitchingProvider<AppExceptionFactory>(appComponentImpl, 18));
    }

    /**
     * Member injection only: the App is passed in, not constructed, and receives the singletons
     * set in injectApp.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * Contributes no flags, so the returned set is always empty and Hilt keeps its default
     * behaviour for fragment contexts.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call hands out a new builder tied to this component, so every retained component built
     * from it reads the same application singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * Each get() below forces its binding into existence if needed. By the time this returns, the
     * storage, Gson, network and analytics singletons all exist, and fragments and use cases later
     * receive these same instances. injectLocalStorage receives the LocalStorage, injectSession
     * the AppPreferences.
     */
    private App injectApp(App instance) {
      // The order of these calls sets the build order on a cold start. Gson (id 0) comes first.
      // Then the adapter Gson builds LanguagePreference, LocalStorage and SharedPreferences (ids
      // 2, 3 and 4). Then the auth client builds the base client, cache and AppPreferences (ids 6,
      // 7 and 8). The later appPreferencesProvider.get() just returns the instance already made.
      AppInjector.injectGson(instance, gson.get());
      AppInjector.injectPrettyGson(instance, provideGsonWithAdaptersProvider.get());
      AppInjector.injectLocalStorage(instance, localStorage.get());
      AppInjector.injectOkHttpClient(instance, authOkHttpClient.get());
      AppInjector.injectSession(instance, appPreferencesProvider.get());
      AppInjector.injectAnalytics(instance, analyticsHandler.get());
      AppInjector.injectCrashlytics(instance, crashlyticsHandler.get());
      // AppScopeProvider.provide() is called directly with no provider field in between.
      // AppPreferences, in case 8, makes its own separate call.
      AppInjector.injectAuthRepository(instance, AppScopeProvider.provide());
      return instance;
    }

    /**
     * One class stands in for every application binding, and the id chosen in initialize picks
     * which factory runs. get() itself calls the factory on every invocation, so the DoubleCheck
     * or SingleCheck wrapper at the field is what limits a binding to one instance.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      /**
       * Set once at construction. It must match one of the cases below, or get() throws.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds one binding and reaches its dependencies only through the other
        // provider fields, so a dependency that is already built is reused rather than created
        // again.
        switch (id) {
          case 0: // com.google.gson.Gson 
          return (T) GsonModule_ProvideGsonFactory.provideGson();

          case 1: // com.google.gson.Gson 
          // Fetches LanguagePreference, building it first if needed; that in turn pulls in
          // LocalStorage (case 3) and SharedPreferences (case 4).
          return (T) GsonAdaptersModule_ProvideGsonWithAdaptersFactory.provideGsonWithAdapters(appComponentImpl.languagePreference.get());

          case 2: // app.data.LanguagePreference 
          // LanguagePreference is constructed directly with new rather than through a module
          // factory.
          return (T) new LanguagePreference(appComponentImpl.localStorage.get());

          case 3: // app.storage.LocalStorage 
          // LocalStorage sits over SharedPreferences, so SharedPreferences is obtained on the
          // first storage request.
          return (T) StorageModule_ProvideLocalStorageFactory.provideLocalStorage(appComponentImpl.sharedPreferences.get());

          case 4: // android.content.SharedPreferences 
          // SharedPreferences comes from the module's Application, so building it needs no other
          // binding.
          return (T) PreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 5: // okhttp3.OkHttpClient 
          // Wraps the memoized base client with AppPreferences. Because both come from this
          // component's singletons, every Retrofit call goes through one base client and one
          // preferences store.
          return (T) NetworkModule_ProvideAuthOkHttpClientFactory.provideAuthOkHttpClient(appComponentImpl.okHttpClient.get(), appComponentImpl.appPreferencesProvider.get());

          case 6: // okhttp3.OkHttpClient 
          // The base client takes the Cache from case 7, which is built from the Application.
          return (T) OkHttpModule_ProvideOkHttpClientFactory.provideOkHttpClient(appComponentImpl.cache.get());

          case 7: // okhttp3.Cache 
          return (T) CacheModule_ProvideCacheFactory.provideCache(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 8: // app.data.AppPreferences 
          // AppPreferences combines LocalStorage, the plain Gson from case 0, and the result of
          // its own AppScopeProvider.provide() call.
          return (T) new AppPreferences(appComponentImpl.localStorage.get(), appComponentImpl.gson.get(), AppScopeProvider.provide());

          case 9: // com.ixvadex.lotojordan.data.analytics.AnalyticsHandler 
          // The analytics handler needs only the Application, so the App can build it without
          // pulling in networking.
          return (T) AnalyticsModule_ProvideAnalyticsHandlerFactory.provideAnalyticsHandler(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 10: // com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler 
          // The crash handler needs only the Application. Case 19 builds the Logger on top of it.
          return (T) CrashlyticsModule_ProvideCrashlyticsHandlerFactory.provideCrashlyticsHandler(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 11: // injection.AccountApi 
          // AccountApi is created from the memoized Retrofit, so all API interfaces in the graph
          // share one Retrofit setup.
          return (T) ApiModule_ProvideAccountApiFactory.provideAccountApi(appComponentImpl.retrofitProvider.get());

          case 12: // retrofit2.Retrofit 
          // On a cold component, the first Retrofit request builds nine other bindings first, ids
          // 0 through 8. The auth client pulls in 6, 7 and 8; AppPreferences pulls in 3, 4 and 0;
          // the adapter Gson pulls in 2.
          return (T) RetrofitModule_ProvideRetrofitFactory.provideRetrofit(appComponentImpl.authOkHttpClient.get(), appComponentImpl.provideGsonWithAdaptersProvider.get());

          case 13: // app.phone.PhoneHelper 
          // PhoneHelper over a PhoneNumberUtil from case 14, which is created from the
          // Application.
          return (T) PhoneModule_ProvidePhoneHelperFactory.providePhoneHelper(appComponentImpl.phoneNumberUtil.get());

          case 14: // io.michaelrocks.libphonenumber.android.PhoneNumberUtil 
          // PhoneNumberUtil needs only the Application, so the first PhoneHelper request builds
          // just these two bindings.
          return (T) PhoneNumberModule_ProvidePhoneNumberUtilFactory.providePhoneNumberUtil(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 15: // com.google.android.gms.auth.api.signin.GoogleSignInClient 
          return (T) AuthModule_ProvideGoogleSignInClientFactory.provideGoogleSignInClient(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 16: // app.data.MainDataRepository 
          // Both repositories, this one and case 17, receive the single AccountApi, so a first
          // repository request on a cold component builds the whole network chain.
          return (T) new MainDataRepository(appComponentImpl.provideAccountApiProvider.get());

          case 17: // app.data.LocalRegionsPosRepository 
          // The regions repository is constructed directly with new, like the main repository
          // above.
          return (T) new LocalRegionsPosRepository(appComponentImpl.provideAccountApiProvider.get());

          case 18: // app.error.AppExceptionFactory 
          // The first request builds the Logger (case 19), and that builds CrashlyticsHandler
          // (case 10) if the App has not done so already.
          return (T) new AppExceptionFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.provideGsonWithAdaptersProvider.get(), appComponentImpl.loggerProvider.get());

          case 19: // app.logging.Logger 
          // The Logger is built over the crash handler, so logging and crash reporting share one
          // handler.
          return (T) LoggerModule_ProvideLoggerFactory.provideLogger(appComponentImpl.crashlyticsHandler.get());

          // Reached only if an id outside 0 to 19 were passed in; the AssertionError carries the
          // bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the SavedStateHandleHolder that every retained component requires before build().
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here with NullPointerException from checkNotNull.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Throws IllegalStateException if savedStateHandleHolder was never set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(appComponentImpl, savedStateHandleHolder);
    }
  }

  // Component that lives across configuration changes of one activity. Its only binding of its own
  // is the ActivityRetainedLifecycle, and it passes the application component on to each activity
  // component it creates.
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(AppComponentImpl appComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.appComponentImpl = appComponentImpl;

      // Runs before the constructor returns, so activityRetainedLifecycleProvider is set before
      // any caller can reach getActivityRetainedLifecycle.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // One lifecycle object per retained component, memoized by DoubleCheck.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call builds a new activity builder. Every activity component made from it shares this
      // retained component and the application singletons.
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the memoized lifecycle, so repeated calls on the same retained component give the
      // same object.
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Same switch pattern as the application provider, with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 raises AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Requires the Activity before build(). A null activity is rejected by checkNotNull with
  // NullPointerException.
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
    }
  }

  // Per-activity component with no bindings of its own. It builds fragment component builders, the
  // view-model factory and MainActivity's push helper, all from the application singletons.
  private static final class ActivityCImpl extends ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Every fragment component made from this builder reaches the same activity, retained and
      // application components.
      return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the class-name keys from getHiltKeys with a new ViewModelCBuilder over this
      // activity's retained component. Each call creates a new builder, so each factory builds its
      // own view-model components.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getHiltKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    /**
     * Builds a new UpdatePlayerIdUseCase on each call over the shared AccountApi. MainActivity and
     * HomeFragment each get their own instance.
     */
    private UpdatePlayerIdUseCase getPushHelper() {
      return new UpdatePlayerIdUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    @Override
    public void inject(RootActivity rootActivity) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
      // Forwards to the private injector, which sets only the push helper.
      injectMainActivity(mainActivity);
    }

    /**
     * Maps each view model's class name to the Boolean returned by its key class's provide().
     * LazyClassKeyMap lets callers look up by Class while the map stores only names, so building
     * it loads none of the view-model classes. These are the same 39 names getHiltViewModelMap
     * uses. Guava's builder throws IllegalArgumentException at build() if a name is added twice.
     */
    public Map<Class<?>, Boolean> getHiltKeys() {
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(39).put(ClassKeys.CART_VIEW_MODEL, CartViewModelKey.provide()).put(ClassKeys.ACCOUNT_HISTORY_VIEW_MODEL, AccountHistoryViewModelKey.provide()).put(ClassKeys.FUNDS_VIEW_MODEL, FundsViewModelKey.provide()).put(ClassKeys.AWARDS_VIEW_MODEL, BaseViewModelKey.provide()).put(ClassKeys.CHANGE_PASSWORD_VIEW_MODEL, ChangePasswordViewModelKey.provide()).put(ClassKeys.BOUQUET_VIEW_MODEL, BouquetViewModelKey.provide()).put(ClassKeys.DATA_VIEW_MODEL, DataViewModelKey.provide()).put(ClassKeys.DELETE_ACCOUNT_VIEW_MODEL, DeleteAccountViewModelKey.provide()).put(ClassKeys.FAQ_VIEW_MODEL, FaqViewModelKey.provide()).put(ClassKeys.OTP_REQUEST_VIEW_MODEL, OtpRequestViewModelKey.provide()).put(ClassKeys.PASSWORD_VIEW_MODEL, PasswordViewModelKey.provide()).put(ClassKeys.FUNDS_WEB_VIEW_MODEL, FundsWebViewViewModelKey.provide()).put(ClassKeys.SUPPORT_VIEW_MODEL, SupportViewModelKey.provide()).put(ClassKeys.HOME_VIEW_MODEL, HomeViewModelKey.provide()).put(ClassKeys.QUESTIONS_VIEW_MODEL, QuestionsViewModelKey.provide()).put(ClassKeys.INBOX_VIEW_MODEL, InboxViewModelKey.provide()).put(ClassKeys.LOGIN_VIEW_MODEL, LoginViewModelKey.provide()).put(ClassKeys.ACCOUNT_VIEW_MODEL, AccountViewModelKey.provide()).put(ClassKeys.MY_FAVORITE_VIEW_MODEL, MyFavoriteViewModelKey.provide()).put(ClassKeys.ORDER_VIEW_MODEL, OrderViewModelKey.provide()).put(ClassKeys.MY_PROFILE_VIEW_MODEL, MyProfileViewModelKey.provide()).put(ClassKeys.SUBSCRIPTIONS_VIEW_MODEL, SubscriptionsViewModelKey.provide()).put(ClassKeys.GRID_VIEW_MODEL, GridViewModelKey.provide()).put(ClassKeys.POS_VIEW_MODEL, PosViewModelKey.provide()).put(ClassKeys.PDF_VIEW_MODEL, PdfViewModelKey.provide()).put(ClassKeys.PLAY_NOW_VIEW_MODEL, PlayNowViewModelKey.provide()).put(ClassKeys.PREVIOUS_RESULTS_VIEW_MODEL, PreviousResultsViewModelKey.provide()).put(ClassKeys.PRIVACY_VIEW_MODEL, PrivacyViewModelKey.provide()).put(ClassKeys.SESSION_VIEW_MODEL, SessionViewModelKey.provide()).put(ClassKeys.OTP_VERIFY_VIEW_MODEL, OtpVerifyViewModelKey.provide()).put(ClassKeys.REGISTER_VIEW_MODEL, RegisterViewModelKey.provide()).put(ClassKeys.RESULTS_VIEW_MODEL, ResultsViewModelKey.provide()).put(ClassKeys.SCAN_VIEW_MODEL, ScanViewModelKey.provide()).put(ClassKeys.SEND_WHATSAPP_FUNDS_VIEW_MODEL, SendSolbeTorViewModelKey.provide()).put(ClassKeys.LOGOUT_VIEW_MODEL, LogoutViewModelKey.provide()).put(ClassKeys.SPLASH_VIEW_MODEL, SplashViewModelKey.provide()).put(ClassKeys.TERMS_VIEW_MODEL, TermsViewModelKey.provide()).put(ClassKeys.WINNERS_VIEW_MODEL, WinnersViewModelKey.provide()).put(ClassKeys.WITHDRAW_LINK_VIEW_MODEL, WithdrawLinkViewModelKey.provide()).build());
    }

    /**
     * MainActivity receives only the push helper; no analytics handler or preferences are injected
     * into it here.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityMembersInjector.injectPushHelper(instance, getPushHelper());
      return instance;
    }

    // Class names of the view models, resolved lazily as map keys.
    private static final class ClassKeys {
      static String MY_FAVORITE_VIEW_MODEL = "app.account.MyFavoriteViewModel";

      static String QUESTIONS_VIEW_MODEL = "app.viewmodel.QuestionsViewModel";

      static String DELETE_ACCOUNT_VIEW_MODEL = "app.settings.hilt.DeleteAccountViewModel";

      static String HOME_VIEW_MODEL = "com.ixvadex.lotojordan.features.home.HomeViewModel";

      static String WINNERS_VIEW_MODEL = "app.whatsapp.viewmodel.WinnersViewModel";

      static String WITHDRAW_LINK_VIEW_MODEL = "app.account.WithdrawLinkViewModel";

      static String POS_VIEW_MODEL = "app.pos.PosViewModel";

      static String ACCOUNT_VIEW_MODEL = "app.account.AccountViewModel";

      static String FUNDS_WEB_VIEW_MODEL = "app.account.FundsWebViewModel";

      static String AWARDS_VIEW_MODEL = "app.viewmodel2.AwardsViewModel";

      static String SCAN_VIEW_MODEL = "results.ScanViewModel";

      static String ACCOUNT_HISTORY_VIEW_MODEL = "app.account.AccountHistoryViewModel";

      static String PRIVACY_VIEW_MODEL = "app.viewmodel.PrivacyViewModel";

      static String PASSWORD_VIEW_MODEL = "app.auth.PasswordViewModel";

      static String FUNDS_VIEW_MODEL = "app.account.FundsViewModel";

      static String OTP_REQUEST_VIEW_MODEL = "app.auth.OtpRequestViewModel";

      static String LOGOUT_VIEW_MODEL = "app.settings.hilt.LogoutViewModel";

      static String LOGIN_VIEW_MODEL = "app.auth.LoginViewModel";

      static String BOUQUET_VIEW_MODEL = "app.order.BouquetViewModel";

      static String TERMS_VIEW_MODEL = "app.viewmodel3.TermsViewModel";

      static String CHANGE_PASSWORD_VIEW_MODEL = "app.account.ChangePasswordViewModel";

      static String SPLASH_VIEW_MODEL = "com.ixvadex.lotojordan.features.launch.SplashViewModel";

      static String MY_PROFILE_VIEW_MODEL = "com.ixvadex.lotojordan.features.account.MyProfileViewModel";

      static String SUPPORT_VIEW_MODEL = "app.viewmodel.SupportViewModel";

      static String FAQ_VIEW_MODEL = "app.faq.FaqViewModel";

      static String GRID_VIEW_MODEL = "app.order2.GridViewModel";

      static String PREVIOUS_RESULTS_VIEW_MODEL = "results.PreviousResultsViewModel";

      static String ORDER_VIEW_MODEL = "app.order.OrderViewModel";

      static String OTP_VERIFY_VIEW_MODEL = "app.auth.OtpVerifyViewModel";

      static String SEND_WHATSAPP_FUNDS_VIEW_MODEL = "app.solbetor.SendSolbeTorViewModel";

      static String PLAY_NOW_VIEW_MODEL = "app.order2.OrderViewModel";

      static String DATA_VIEW_MODEL = "app.viewmodel3.DataViewModel";

      static String PDF_VIEW_MODEL = "app.account.PdfViewModel";

      static String SESSION_VIEW_MODEL = "app.auth.SessionViewModel";

      static String SUBSCRIPTIONS_VIEW_MODEL = "app.account.SubscriptionsViewModel";

      static String REGISTER_VIEW_MODEL = "com.ixvadex.lotojordan.features.authentication.RegisterViewModel";

      static String INBOX_VIEW_MODEL = "app.inbox.InboxViewModel";

      static String RESULTS_VIEW_MODEL = "results.ResultsViewModel";

      static String CART_VIEW_MODEL = "app.cart.CartViewModel";
    }
  }

  // Needs both the SavedStateHandle and the ViewModelLifecycle before build(). Both setters reject
  // null with NullPointerException.
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // savedStateHandle is checked first, so when both values are missing the
      // IllegalStateException names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Created for each view-model request. It holds one provider per view model and a set of
  // use-case factory methods. The use cases are new for each view model, while the API,
  // repositories and preferences behind them are the application singletons.
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these providers is memoized: each get() constructs a new view model with new
     * use-case objects. Keeping one instance per screen is up to whoever stores the returned view
     * model.
     */
    private Provider<CartViewModel> cartViewModelProvider;

    private Provider<AccountHistoryViewModel> accountHistoryViewModelProvider;

    private Provider<FundsViewModel> fundsViewModelProvider;

    private Provider<AwardsViewModel> awardsViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<BouquetViewModel> bouquetViewModelProvider;

    private Provider<DataViewModel> dataViewModelProvider;

    private Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

    private Provider<FaqViewModel> faqViewModelProvider;

    private Provider<OtpRequestViewModel> otpRequestViewModelProvider;

    private Provider<PasswordViewModel> passwordViewModelProvider;

    private Provider<FundsWebViewModel> fundsWebViewViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<QuestionsViewModel> questionsViewModelProvider;

    private Provider<InboxViewModel> inboxViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<MyFavoriteViewModel> myFavoriteViewModelProvider;

    private Provider<OrderViewModel> orderViewModelProvider;

    private Provider<MyProfileViewModel> myProfileViewModelProvider;

    private Provider<SubscriptionsViewModel> subscriptionsViewModelProvider;

    private Provider<GridViewModel> gridViewModelProvider;

    private Provider<PosViewModel> posViewModelProvider;

    private Provider<PdfViewModel> pdfViewModelProvider;

    /**
     * Holds app.order2.OrderViewModel, a different class from the app.order.OrderViewModel in
     * orderViewModelProvider. The play-now key and this provider are paired by that class name.
     */
    private Provider<app.order2.OrderViewModel> playNowViewModelProvider;

    private Provider<PreviousResultsViewModel> previousResultsViewModelProvider;

    private Provider<PrivacyViewModel> privacyViewModelProvider;

    private Provider<SessionViewModel> sessionViewModelProvider;

    private Provider<OtpVerifyViewModel> otpVerifyViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ResultsViewModel> resultsViewModelProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<SendSolbeTorViewModel> sendSolbeTorViewModelProvider;

    private Provider<LogoutViewModel> logoutViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TermsViewModel> termsViewModelProvider;

    private Provider<WinnersViewModel> winnersViewModelProvider;

    private Provider<WithdrawLinkViewModel> withdrawLinkViewModelProvider;

    /**
     * Provider setup is split across initialize (ids 0 to 24) and initialize2 (ids 25 to 38). Both
     * run here, before getHiltViewModelMap can read the fields.
     */
    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Cart items combine the API with MainDataRepository. Both are application singletons, so
     * separate cart view models read the same repository.
     */
    private GetCartItemsUseCase getGetCartItemsUseCase() {
      return new GetCartItemsUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.mainDataRepositoryProvider.get());
    }

    private GetAccountHistoryUseCase getGetAccountHistoryUseCase() {
      return new GetAccountHistoryUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetMoreAccountHistoryUseCase getGetMoreAccountHistoryUseCase() {
      return new GetMoreAccountHistoryUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetFundsOptionsUseCase getGetFundsOptionsUseCase() {
      return new GetFundsOptionsUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private AddVoucherFundsUseCase getAddVoucherFundsUseCase() {
      return new AddVoucherFundsUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private SendOtpForAddFundsUseCase getSendOtpForAddFundsUseCase() {
      return new SendOtpForAddFundsUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private ConfirmOtpForAddFundsUseCase getConfirmOtpForAddFundsUseCase() {
      return new ConfirmOtpForAddFundsUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetAwardsUseCase getGetAwardsUseCase() {
      return new GetAwardsUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private ChangePasswordUseCase getChangePasswordUseCase() {
      return new ChangePasswordUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetBouquetOptionsUseCase getGetBouquetOptionsUseCase() {
      return new GetBouquetOptionsUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private PlayBouquetsUseCase getPlayBouquetsUseCase() {
      return new PlayBouquetsUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetContactUsDataUseCase getGetContactUsDataUseCase() {
      return new GetContactUsDataUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.mainDataRepositoryProvider.get());
    }

    private ConfirmDeleteMyAccountUseCase getConfirmDeleteMyAccountUseCase() {
      // Account deletion takes the API, AppPreferences, analytics and crash handlers, the same
      // four singletons the login use cases take.
      return new ConfirmDeleteMyAccountUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.appPreferencesProvider.get(), appComponentImpl.analyticsHandler.get(), appComponentImpl.crashlyticsHandler.get());
    }

    private GetFaqItemsUseCase getGetFaqItemsUseCase() {
      return new GetFaqItemsUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.mainDataRepositoryProvider.get());
    }

    private RequestOtpForgotPasswordUseCase getRequestOtpForgotPasswordUseCase() {
      return new RequestOtpForgotPasswordUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private ForgotPasswordUseCase getForgotPasswordUseCase() {
      return new ForgotPasswordUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private ResetPasswordUseCase getResetPasswordUseCase() {
      return new ResetPasswordUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetFundsWebViewUseCase getGetFundsWebViewUseCase() {
      return new GetFundsWebViewUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private SendSupportUseCase getSendSupportUseCase() {
      return new SendSupportUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetSupportOptionsUseCase getGetSupportOptionsUseCase() {
      return new GetSupportOptionsUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetQuestionsUseCase getGetQuestionsUseCase() {
      return new GetQuestionsUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.mainDataRepositoryProvider.get());
    }

    private GetInboxUseCase getGetInboxUseCase() {
      return new GetInboxUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetInboxCountUseCase getGetInboxCountUseCase() {
      return new GetInboxCountUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetHomeDataUseCase getGetHomeDataUseCase() {
      // GetHomeDataUseCase builds its own GetPlayNowBannerUseCase rather than sharing one with the
      // play-now view model, which gets a separate instance.
      return new GetHomeDataUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.mainDataRepositoryProvider.get(), getGetPlayNowBannerUseCase());
    }

    private LoginUseCase getLoginUseCase() {
      // LoginUseCase, FacebookLoginUseCase and GoogleLoginUseCase take the same four singletons:
      // API, AppPreferences, analytics handler and crash handler.
      return new LoginUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.appPreferencesProvider.get(), appComponentImpl.analyticsHandler.get(), appComponentImpl.crashlyticsHandler.get());
    }

    private FacebookLoginUseCase getFacebookLoginUseCase() {
      return new FacebookLoginUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.appPreferencesProvider.get(), appComponentImpl.analyticsHandler.get(), appComponentImpl.crashlyticsHandler.get());
    }

    private GoogleLoginUseCase getGoogleLoginUseCase() {
      return new GoogleLoginUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.appPreferencesProvider.get(), appComponentImpl.analyticsHandler.get(), appComponentImpl.crashlyticsHandler.get());
    }

    private GetOrderHistoryPdfUseCase getGetOrderHistoryPdfUseCase() {
      return new GetOrderHistoryPdfUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetPdfInputStreamFromLinkUseCase getGetPdfInputStreamFromLinkUseCase() {
      return new GetPdfInputStreamFromLinkUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetAccountInfoUseCase getGetAccountInfoUseCase() {
      // Account info reads both the API and AppPreferences, the same preferences store the login
      // use cases hold.
      return new GetAccountInfoUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.appPreferencesProvider.get());
    }

    private LogoutUseCase getLogoutUseCase() {
      // LogoutUseCase also takes the shared GoogleSignInClient. AccountViewModel (case 17) and
      // LogoutViewModel (case 34) each get their own LogoutUseCase over the same singletons.
      return new LogoutUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.appPreferencesProvider.get(), appComponentImpl.analyticsHandler.get(), appComponentImpl.crashlyticsHandler.get(), appComponentImpl.googleSignInClientProvider.get());
    }

    private GetFavoritesUseCase getGetFavoritesUseCase() {
      // Several use cases need a GetPricesMapUseCase. Each call to getGetPricesMapUseCase makes a
      // new one, but all of them wrap the single MainDataRepository.
      return new GetFavoritesUseCase(appComponentImpl.provideAccountApiProvider.get(), getGetPricesMapUseCase());
    }

    private DeleteFavoritesUseCase getDeleteFavoritesUseCase() {
      return new DeleteFavoritesUseCase(appComponentImpl.provideAccountApiProvider.get(), getGetPricesMapUseCase());
    }

    private PlayFavoritesUseCase getPlayFavoritesUseCase() {
      return new PlayFavoritesUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetMyOrderUseCase getGetMyOrderUseCase() {
      return new GetMyOrderUseCase(appComponentImpl.provideAccountApiProvider.get(), getGetPricesMapUseCase());
    }

    private DeleteOrderEntryUseCase getDeleteOrderEntryUseCase() {
      return new DeleteOrderEntryUseCase(appComponentImpl.provideAccountApiProvider.get(), getGetPricesMapUseCase());
    }

    private PurchaseUseCase getPurchaseUseCase() {
      // PurchaseUseCase is paired with GetPlayPricesUseCase, not with the prices-map use case that
      // its sibling order use cases get.
      return new PurchaseUseCase(appComponentImpl.provideAccountApiProvider.get(), getGetPlayPricesUseCase());
    }

    private ClearCartUseCase getClearCartUseCase() {
      return new ClearCartUseCase(appComponentImpl.provideAccountApiProvider.get(), getGetPricesMapUseCase());
    }

    private GetProfileUseCase getGetProfileUseCase() {
      // GetProfileUseCase builds its own GetRegisterDataUseCase, separate from the one
      // RegisterViewModel receives.
      return new GetProfileUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.appPreferencesProvider.get(), getGetRegisterDataUseCase());
    }

    private UpdateProfileUseCase getUpdateProfileUseCase() {
      return new UpdateProfileUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.appPreferencesProvider.get());
    }

    private DeleteMySocialAccountUseCase getDeleteMySocialAccountUseCase() {
      // Deleting the social account takes the same five singletons as LogoutUseCase, including the
      // shared GoogleSignInClient.
      return new DeleteMySocialAccountUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.appPreferencesProvider.get(), appComponentImpl.analyticsHandler.get(), appComponentImpl.crashlyticsHandler.get(), appComponentImpl.googleSignInClientProvider.get());
    }

    private GetSubscriptionsUseCase getGetSubscriptionsUseCase() {
      return new GetSubscriptionsUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetPlayPricesUseCase getGetPlayPricesUseCase() {
      return new GetPlayPricesUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    /**
     * Needs no API access: it is built over MainDataRepository alone.
     */
    private GetPricesMapUseCase getGetPricesMapUseCase() {
      return new GetPricesMapUseCase(appComponentImpl.mainDataRepositoryProvider.get());
    }

    private AddGridToFavoritesUseCase getAddGridToFavoritesUseCase() {
      return new AddGridToFavoritesUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private AddGridToOrderUseCase getAddGridToOrderUseCase() {
      return new AddGridToOrderUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetLocationsUseCase getGetLocationsUseCase() {
      // GetLocationsUseCase and GetRegionsUseCase both read LocalRegionsPosRepository rather than
      // calling AccountApi directly.
      return new GetLocationsUseCase(appComponentImpl.localRegionsPosRepositoryProvider.get());
    }

    private GetRegionsUseCase getGetRegionsUseCase() {
      return new GetRegionsUseCase(appComponentImpl.localRegionsPosRepositoryProvider.get());
    }

    private ReplayLastOrderUseCase getReplayLastOrderUseCase() {
      return new ReplayLastOrderUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetPlayNowBannerUseCase getGetPlayNowBannerUseCase() {
      return new GetPlayNowBannerUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private ResultsUseCase getResultsUseCase() {
      return new ResultsUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private ResultDetailsUseCase getResultDetailsUseCase() {
      return new ResultDetailsUseCase(appComponentImpl.provideAccountApiProvider.get(), getGetPricesMapUseCase());
    }

    private GetPrivacyUseCase getGetPrivacyUseCase() {
      return new GetPrivacyUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.mainDataRepositoryProvider.get());
    }

    private RegisterVerifyUseCase getRegisterVerifyUseCase() {
      // Register verification and registration, below, both take AppPreferences alongside the API.
      return new RegisterVerifyUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.appPreferencesProvider.get());
    }

    private GetRegisterDataUseCase getGetRegisterDataUseCase() {
      return new GetRegisterDataUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private RegisterUseCase getRegisterUseCase() {
      return new RegisterUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.appPreferencesProvider.get());
    }

    private LatestResultUseCase getLatestResultUseCase() {
      // The latest-result use case gets its own GetPricesMapUseCase, like the result-details use
      // case above.
      return new LatestResultUseCase(appComponentImpl.provideAccountApiProvider.get(), getGetPricesMapUseCase());
    }

    private ResultsBannerUseCase getResultsBannerUseCase() {
      return new ResultsBannerUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private ScanResultUseCase getScanResultUseCase() {
      return new ScanResultUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetSendSolbeTorDataUseCase getGetSendSolbeTorDataUseCase() {
      return new GetSendSolbeTorDataUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private RequestSendSolbeTorUseCase getRequestSendSolbeTorUseCase() {
      return new RequestSendSolbeTorUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private VerifySendSolbeTorUseCase getVerifySendSolbeTorUseCase() {
      return new VerifySendSolbeTorUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private ClearRepository getClearRepository() {
      // ClearRepository wraps MainDataRepository. SplashViewModel is its only consumer in this
      // graph.
      return new ClearRepository(appComponentImpl.mainDataRepositoryProvider.get());
    }

    private GetAppSettingsUseCase getGetAppSettingsUseCase() {
      return new GetAppSettingsUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetWithdrawalCheckUrlUseCase getGetWithdrawalCheckUrlUseCase() {
      // Needs only AppPreferences, with no API access.
      return new GetWithdrawalCheckUrlUseCase(appComponentImpl.appPreferencesProvider.get());
    }

    private GetWinnersUseCase getGetWinnersUseCase() {
      return new GetWinnersUseCase(appComponentImpl.provideAccountApiProvider.get());
    }

    private GetTermsDataUseCase getGetTermsDataUseCase() {
      // Terms data reads both the API and MainDataRepository, the same pairing the contact, FAQ,
      // questions and privacy use cases use.
      return new GetTermsDataUseCase(appComponentImpl.provideAccountApiProvider.get(), appComponentImpl.mainDataRepositoryProvider.get());
    }

    /**
     * Assigns providers 0 to 24. getHiltViewModelMap reads these fields, so the constructor runs
     * this method and initialize2 before anything else can reach the component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The diamond form infers each provider's type from the field, while the id alone decides
      // which case in SwitchingProvider.get() runs.
      this.cartViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountHistoryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.fundsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.awardsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.bouquetViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.dataViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.deleteAccountViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.faqViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.otpRequestViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.passwordViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.fundsWebViewViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.supportViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.homeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.questionsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.inboxViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.loginViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.accountViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.myFavoriteViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.orderViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.myProfileViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.subscriptionsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.gridViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.posViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.pdfViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Assigns the remaining providers, 25 to 38. Ids must stay unique and match the cases in
     * SwitchingProvider.get().
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.playNowViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.previousResultsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.privacyViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.sessionViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.otpVerifyViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.registerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.resultsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.scanViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.sendSolbeTorViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.logoutViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.splashViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.termsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.winnersViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.withdrawLinkViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 38);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Pairs each class name with its provider, cast to the raw javax.inject.Provider type so it
      // fits the ViewModel map. Looking up a class with no entry finds nothing, and adding a name
      // twice makes ImmutableMap's build() throw IllegalArgumentException.
      return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(39).put(ClassKeys.CART_VIEW_MODEL, (javax.inject.Provider) cartViewModelProvider).put(ClassKeys.ACCOUNT_HISTORY_VIEW_MODEL, (javax.inject.Provider) accountHistoryViewModelProvider).put(ClassKeys.FUNDS_VIEW_MODEL, (javax.inject.Provider) fundsViewModelProvider).put(ClassKeys.AWARDS_VIEW_MODEL, (javax.inject.Provider) awardsViewModelProvider).put(ClassKeys.CHANGE_PASSWORD_VIEW_MODEL, (javax.inject.Provider) changePasswordViewModelProvider).put(ClassKeys.BOUQUET_VIEW_MODEL, (javax.inject.Provider) bouquetViewModelProvider).put(ClassKeys.DATA_VIEW_MODEL, (javax.inject.Provider) dataViewModelProvider).put(ClassKeys.DELETE_ACCOUNT_VIEW_MODEL, (javax.inject.Provider) deleteAccountViewModelProvider).put(ClassKeys.FAQ_VIEW_MODEL, (javax.inject.Provider) faqViewModelProvider).put(ClassKeys.OTP_REQUEST_VIEW_MODEL, (javax.inject.Provider) otpRequestViewModelProvider).put(ClassKeys.PASSWORD_VIEW_MODEL, (javax.inject.Provider) passwordViewModelProvider).put(ClassKeys.FUNDS_WEB_VIEW_MODEL, (javax.inject.Provider) fundsWebViewViewModelProvider).put(ClassKeys.SUPPORT_VIEW_MODEL, (javax.inject.Provider) supportViewModelProvider).put(ClassKeys.HOME_VIEW_MODEL, (javax.inject.Provider) homeViewModelProvider).put(ClassKeys.QUESTIONS_VIEW_MODEL, (javax.inject.Provider) questionsViewModelProvider).put(ClassKeys.INBOX_VIEW_MODEL, (javax.inject.Provider) inboxViewModelProvider).put(ClassKeys.LOGIN_VIEW_MODEL, (javax.inject.Provider) loginViewModelProvider).put(ClassKeys.ACCOUNT_VIEW_MODEL, (javax.inject.Provider) accountViewModelProvider).put(ClassKeys.MY_FAVORITE_VIEW_MODEL, (javax.inject.Provider) myFavoriteViewModelProvider).put(ClassKeys.ORDER_VIEW_MODEL, (javax.inject.Provider) orderViewModelProvider).put(ClassKeys.MY_PROFILE_VIEW_MODEL, (javax.inject.Provider) myProfileViewModelProvider).put(ClassKeys.SUBSCRIPTIONS_VIEW_MODEL, (javax.inject.Provider) subscriptionsViewModelProvider).put(ClassKeys.GRID_VIEW_MODEL, (javax.inject.Provider) gridViewModelProvider).put(ClassKeys.POS_VIEW_MODEL, (javax.inject.Provider) posViewModelProvider).put(ClassKeys.PDF_VIEW_MODEL, (javax.inject.Provider) pdfViewModelProvider).put(ClassKeys.PLAY_NOW_VIEW_MODEL, (javax.inject.Provider) playNowViewModelProvider).put(ClassKeys.PREVIOUS_RESULTS_VIEW_MODEL, (javax.inject.Provider) previousResultsViewModelProvider).put(ClassKeys.PRIVACY_VIEW_MODEL, (javax.inject.Provider) privacyViewModelProvider).put(ClassKeys.SESSION_VIEW_MODEL, (javax.inject.Provider) sessionViewModelProvider).put(ClassKeys.OTP_VERIFY_VIEW_MODEL, (javax.inject.Provider) otpVerifyViewModelProvider).put(ClassKeys.REGISTER_VIEW_MODEL, (javax.inject.Provider) registerViewModelProvider).put(ClassKeys.RESULTS_VIEW_MODEL, (javax.inject.Provider) resultsViewModelProvider).put(ClassKeys.SCAN_VIEW_MODEL, (javax.inject.Provider) scanViewModelProvider).put(ClassKeys.SEND_WHATSAPP_FUNDS_VIEW_MODEL, (javax.inject.Provider) sendSolbeTorViewModelProvider).put(ClassKeys.LOGOUT_VIEW_MODEL, (javax.inject.Provider) logoutViewModelProvider).put(ClassKeys.SPLASH_VIEW_MODEL, (javax.inject.Provider) splashViewModelProvider).put(ClassKeys.TERMS_VIEW_MODEL, (javax.inject.Provider) termsViewModelProvider).put(ClassKeys.WINNERS_VIEW_MODEL, (javax.inject.Provider) winnersViewModelProvider).put(ClassKeys.WITHDRAW_LINK_VIEW_MODEL, (javax.inject.Provider) withdrawLinkViewModelProvider).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here is created through the assisted path, so this map is always empty.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Same switch pattern as the application provider, but no DoubleCheck wraps these providers,
     * so every get() constructs a new object.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls the use-case factory methods when it constructs the view model, so a
        // view model never shares a use-case object with another view model.
        switch (id) {
          case 0:
          return (T) new CartViewModel(viewModelCImpl.getGetCartItemsUseCase());

          case 1:
          return (T) new AccountHistoryViewModel(viewModelCImpl.getGetAccountHistoryUseCase(), viewModelCImpl.getGetMoreAccountHistoryUseCase());

          case 2:
          // FundsViewModel takes four use cases: one for options, one for voucher funds, and one
          // each for sending and confirming the OTP. All four sit over the same AccountApi.
          return (T) new FundsViewModel(viewModelCImpl.getGetFundsOptionsUseCase(), viewModelCImpl.getAddVoucherFundsUseCase(), viewModelCImpl.getSendOtpForAddFundsUseCase(), viewModelCImpl.getConfirmOtpForAddFundsUseCase());

          case 3:
          return (T) new AwardsViewModel(viewModelCImpl.getGetAwardsUseCase());

          case 4:
          return (T) new ChangePasswordViewModel(viewModelCImpl.getChangePasswordUseCase());

          case 5:
          return (T) new BouquetViewModel(viewModelCImpl.getGetBouquetOptionsUseCase(), viewModelCImpl.getPlayBouquetsUseCase());

          case 6:
          return (T) new DataViewModel(viewModelCImpl.getGetContactUsDataUseCase());

          case 7:
          return (T) new DeleteAccountViewModel(viewModelCImpl.getConfirmDeleteMyAccountUseCase());

          case 8:
          return (T) new FaqViewModel(viewModelCImpl.getGetFaqItemsUseCase());

          case 9:
          return (T) new OtpRequestViewModel(viewModelCImpl.getRequestOtpForgotPasswordUseCase());

          case 10:
          // The forgot-password and reset-password use cases are built together, so one view model
          // carries both steps of the password flow.
          return (T) new PasswordViewModel(viewModelCImpl.getForgotPasswordUseCase(), viewModelCImpl.getResetPasswordUseCase());

          case 11:
          return (T) new FundsWebViewModel(viewModelCImpl.getGetFundsWebViewUseCase());

          case 12:
          return (T) new SupportViewModel(viewModelCImpl.getSendSupportUseCase(), viewModelCImpl.getGetSupportOptionsUseCase());

          case 13:
          return (T) new HomeViewModel(viewModelCImpl.getGetHomeDataUseCase());

          case 14:
          return (T) new QuestionsViewModel(viewModelCImpl.getGetQuestionsUseCase());

          case 15:
          return (T) new InboxViewModel(viewModelCImpl.getGetInboxUseCase());

          case 16:
          // All three login paths reach this view model at once, each with its own use case over
          // the same preferences and analytics singletons.
          return (T) new LoginViewModel(viewModelCImpl.getLoginUseCase(), viewModelCImpl.getFacebookLoginUseCase(), viewModelCImpl.getGoogleLoginUseCase());

          case 17:
          // AccountViewModel combines account info, inbox count and logout; only the logout use
          // case also holds the GoogleSignInClient.
          return (T) new AccountViewModel(viewModelCImpl.getGetAccountInfoUseCase(), viewModelCImpl.getGetInboxCountUseCase(), viewModelCImpl.getLogoutUseCase());

          case 18:
          // Besides its three use cases, MyFavoriteViewModel receives the App from getApp().
          return (T) new MyFavoriteViewModel(viewModelCImpl.getGetFavoritesUseCase(), viewModelCImpl.getDeleteFavoritesUseCase(), viewModelCImpl.getPlayFavoritesUseCase(), appComponentImpl.getApp());

          case 19:
          // One OrderViewModel request builds four use cases. Inside them it builds three separate
          // GetPricesMapUseCase objects (for GetMyOrder, DeleteOrderEntry and ClearCart) and a
          // GetPlayPricesUseCase inside PurchaseUseCase. All of these share one AccountApi and one
          // MainDataRepository.
          return (T) new OrderViewModel(viewModelCImpl.getGetMyOrderUseCase(), viewModelCImpl.getDeleteOrderEntryUseCase(), viewModelCImpl.getPurchaseUseCase(), viewModelCImpl.getClearCartUseCase());

          case 20:
          // MyProfileViewModel also takes AppPreferences directly, the same instance its profile
          // use cases hold.
          return (T) new MyProfileViewModel(viewModelCImpl.getGetProfileUseCase(), viewModelCImpl.getUpdateProfileUseCase(), viewModelCImpl.getDeleteMySocialAccountUseCase(), appComponentImpl.appPreferencesProvider.get());

          case 21:
          return (T) new SubscriptionsViewModel(viewModelCImpl.getGetSubscriptionsUseCase());

          case 22:
          // GridViewModel receives a GetPricesMapUseCase directly, next to the play-prices,
          // favorites and order use cases.
          return (T) new GridViewModel(viewModelCImpl.getGetPlayPricesUseCase(), viewModelCImpl.getGetPricesMapUseCase(), viewModelCImpl.getAddGridToFavoritesUseCase(), viewModelCImpl.getAddGridToOrderUseCase());

          case 23:
          return (T) new PosViewModel(viewModelCImpl.getGetLocationsUseCase(), viewModelCImpl.getGetRegionsUseCase());

          case 24:
          // PdfViewModel is given the module's Context, not the App from getApp().
          return (T) new PdfViewModel(viewModelCImpl.getGetOrderHistoryPdfUseCase(), viewModelCImpl.getGetPdfInputStreamFromLinkUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 25:
          // The play-now key resolves here to app.order2.OrderViewModel, built from the replay and
          // banner use cases.
          return (T) new app.order2.OrderViewModel(viewModelCImpl.getReplayLastOrderUseCase(), viewModelCImpl.getGetPlayNowBannerUseCase());

          case 26:
          return (T) new PreviousResultsViewModel(viewModelCImpl.getResultsUseCase(), viewModelCImpl.getResultDetailsUseCase());

          case 27:
          return (T) new PrivacyViewModel(viewModelCImpl.getGetPrivacyUseCase());

          case 28:
          // SessionViewModel takes no constructor arguments and pulls nothing from the graph.
          return (T) new SessionViewModel();

          case 29:
          return (T) new OtpVerifyViewModel(viewModelCImpl.getRegisterVerifyUseCase());

          case 30:
          // RegisterViewModel gets its own GetRegisterDataUseCase, separate from the one inside
          // GetProfileUseCase.
          return (T) new RegisterViewModel(viewModelCImpl.getGetRegisterDataUseCase(), viewModelCImpl.getRegisterUseCase());

          case 31:
          return (T) new ResultsViewModel(viewModelCImpl.getLatestResultUseCase(), viewModelCImpl.getResultsBannerUseCase());

          case 32:
          return (T) new ScanViewModel(viewModelCImpl.getScanResultUseCase());

          case 33:
          // The three SendSolbeTor use cases each get their own instance over the same AccountApi.
          return (T) new SendSolbeTorViewModel(viewModelCImpl.getGetSendSolbeTorDataUseCase(), viewModelCImpl.getRequestSendSolbeTorUseCase(), viewModelCImpl.getVerifySendSolbeTorUseCase());

          case 34:
          return (T) new LogoutViewModel(viewModelCImpl.getLogoutUseCase());

          case 35:
          // SplashViewModel receives the AppExceptionFactory singleton. Its first request can
          // build the Logger and CrashlyticsHandler chain, along with the adapter Gson.
          return (T) new SplashViewModel(viewModelCImpl.getClearRepository(), viewModelCImpl.getGetAppSettingsUseCase(), appComponentImpl.appExceptionFactoryProvider.get());

          case 36:
          return (T) new TermsViewModel(viewModelCImpl.getGetTermsDataUseCase());

          case 37:
          return (T) new WinnersViewModel(viewModelCImpl.getGetWinnersUseCase());

          case 38:
          // The withdraw-link view model is the only one here whose single use case needs no API
          // at all.
          return (T) new WithdrawLinkViewModel(viewModelCImpl.getGetWithdrawalCheckUrlUseCase());

          // Ids outside 0 to 38 raise AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }

    // Class names of the view models, resolved lazily as map keys.
    private static final class ClassKeys {
      static String SUBSCRIPTIONS_VIEW_MODEL = "app.account.SubscriptionsViewModel";

      static String FUNDS_WEB_VIEW_MODEL = "app.account.FundsWebViewModel";

      static String SUPPORT_VIEW_MODEL = "app.viewmodel.SupportViewModel";

      static String INBOX_VIEW_MODEL = "app.inbox.InboxViewModel";

      static String PREVIOUS_RESULTS_VIEW_MODEL = "results.PreviousResultsViewModel";

      static String ACCOUNT_VIEW_MODEL = "app.account.AccountViewModel";

      static String HOME_VIEW_MODEL = "com.ixvadex.lotojordan.features.home.HomeViewModel";

      static String WITHDRAW_LINK_VIEW_MODEL = "app.account.WithdrawLinkViewModel";

      static String FUNDS_VIEW_MODEL = "app.account.FundsViewModel";

      static String DELETE_ACCOUNT_VIEW_MODEL = "app.settings.hilt.DeleteAccountViewModel";

      static String OTP_REQUEST_VIEW_MODEL = "app.auth.OtpRequestViewModel";

      static String MY_FAVORITE_VIEW_MODEL = "app.account.MyFavoriteViewModel";

      static String QUESTIONS_VIEW_MODEL = "app.viewmodel.QuestionsViewModel";

      static String GRID_VIEW_MODEL = "app.order2.GridViewModel";

      static String FAQ_VIEW_MODEL = "app.faq.FaqViewModel";

      static String CHANGE_PASSWORD_VIEW_MODEL = "app.account.ChangePasswordViewModel";

      static String PRIVACY_VIEW_MODEL = "app.viewmodel.PrivacyViewModel";

      static String PASSWORD_VIEW_MODEL = "app.auth.PasswordViewModel";

      static String ORDER_VIEW_MODEL = "app.order.OrderViewModel";

      static String LOGOUT_VIEW_MODEL = "app.settings.hilt.LogoutViewModel";

      static String SESSION_VIEW_MODEL = "app.auth.SessionViewModel";

      static String SCAN_VIEW_MODEL = "results.ScanViewModel";

      static String PLAY_NOW_VIEW_MODEL = "app.order2.OrderViewModel";

      static String ACCOUNT_HISTORY_VIEW_MODEL = "app.account.AccountHistoryViewModel";

      static String RESULTS_VIEW_MODEL = "results.ResultsViewModel";

      static String WINNERS_VIEW_MODEL = "app.whatsapp.viewmodel.WinnersViewModel";

      static String POS_VIEW_MODEL = "app.pos.PosViewModel";

      static String SPLASH_VIEW_MODEL = "com.ixvadex.lotojordan.features.launch.SplashViewModel";

      static String MY_PROFILE_VIEW_MODEL = "com.ixvadex.lotojordan.features.account.MyProfileViewModel";

      static String REGISTER_VIEW_MODEL = "com.ixvadex.lotojordan.features.authentication.RegisterViewModel";

      static String AWARDS_VIEW_MODEL = "app.viewmodel2.AwardsViewModel";

      static String BOUQUET_VIEW_MODEL = "app.order.BouquetViewModel";

      static String CART_VIEW_MODEL = "app.cart.CartViewModel";

      static String DATA_VIEW_MODEL = "app.viewmodel3.DataViewModel";

      static String TERMS_VIEW_MODEL = "app.viewmodel3.TermsViewModel";

      static String LOGIN_VIEW_MODEL = "app.auth.LoginViewModel";

      static String OTP_VERIFY_VIEW_MODEL = "app.auth.OtpVerifyViewModel";

      static String SEND_WHATSAPP_FUNDS_VIEW_MODEL = "app.solbetor.SendSolbeTorViewModel";

      static String PDF_VIEW_MODEL = "app.account.PdfViewModel";
    }
  }

  // Requires the Fragment before build() and hands all three parent components to the component it
  // builds.
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here with NullPointerException from checkNotNull.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Per-fragment component with no bindings of its own. Every fragment injector sets the analytics
  // handler and AppPreferences. A few also set a PhoneHelper, the GoogleSignInClient, the
  // CrashlyticsHandler or a push helper. Everything injected except the push helper is an
  // application singleton.
  private static final class FragmentCImpl extends FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Each public inject overload forwards to a private injector for the same fragment type. Java
     * overload resolution picks the overload from the static type of the argument.
     */
    @Override
    public void inject(AboutUsFragment aboutUsFragment) {
      injectAboutUsFragment(aboutUsFragment);
    }

    @Override
    public void inject(AccountHistoryFragment accountHistoryFragment) {
      injectAccountHistoryFragment(accountHistoryFragment);
    }

    @Override
    public void inject(AddFundsFragment addFundsFragment) {
      injectAddFundsFragment(addFundsFragment);
    }

    @Override
    public void inject(AwardsFragment awardsFragment) {
      injectAwardsFragment(awardsFragment);
    }

    @Override
    public void inject(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment(changePasswordFragment);
    }

    @Override
    public void inject(ChooseBouquetFragment chooseBouquetFragment) {
      injectChooseBouquetFragment(chooseBouquetFragment);
    }

    @Override
    public void inject(ContactUsFragment contactUsFragment) {
      injectContactUsFragment(contactUsFragment);
    }

    @Override
    public void inject(DeleteMyAccountConfirmationFragment deleteMyAccountConfirmationFragment) {
      injectDeleteMyAccountConfirmationFragment(deleteMyAccountConfirmationFragment);
    }

    @Override
    public void inject(FaqFragment faqFragment) {
      injectFaqFragment(faqFragment);
    }

    @Override
    public void inject(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment(forgotPasswordFragment);
    }

    @Override
    public void inject(ForgotPasswordVerificationFragment forgotPasswordVerificationFragment) {
      injectForgotPasswordVerificationFragment(forgotPasswordVerificationFragment);
    }

    @Override
    public void inject(FundsWebViewFragment fundsWebViewFragment) {
      injectFundsWebViewFragment(fundsWebViewFragment);
    }

    @Override
    public void inject(GetSupportFragment getSupportFragment) {
      injectGetSupportFragment(getSupportFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(HowToPlayFragment howToPlayFragment) {
      injectHowToPlayFragment(howToPlayFragment);
    }

    @Override
    public void inject(InboxDetailsFragment inboxDetailsFragment) {
      injectInboxDetailsFragment(inboxDetailsFragment);
    }

    @Override
    public void inject(InboxFragment inboxFragment) {
      injectInboxFragment(inboxFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(MoreFragment moreFragment) {
      injectMoreFragment(moreFragment);
    }

    @Override
    public void inject(MyAccountFragment myAccountFragment) {
      injectMyAccountFragment(myAccountFragment);
    }

    @Override
    public void inject(MyFavoriteFragment myFavoriteFragment) {
      injectMyFavoriteFragment(myFavoriteFragment);
    }

    @Override
    public void inject(MyOrderFragment myOrderFragment) {
      injectMyOrderFragment(myOrderFragment);
    }

    @Override
    public void inject(MyProfileFragment myProfileFragment) {
      injectMyProfileFragment(myProfileFragment);
    }

    @Override
    public void inject(MySubscriptionFragment mySubscriptionFragment) {
      injectMySubscriptionFragment(mySubscriptionFragment);
    }

    @Override
    public void inject(NewGridFragment newGridFragment) {
      injectNewGridFragment(newGridFragment);
    }

    @Override
    public void inject(OrderPurchaseWebFragment orderPurchaseWebFragment) {
      injectOrderPurchaseWebFragment(orderPurchaseWebFragment);
    }

    @Override
    public void inject(POSFragment pOSFragment) {
      injectPOSFragment(pOSFragment);
    }

    @Override
    public void inject(PdfFragment pdfFragment) {
      injectPdfFragment(pdfFragment);
    }

    @Override
    public void inject(PlayNowFragment playNowFragment) {
      injectPlayNowFragment(playNowFragment);
    }

    @Override
    public void inject(PreviousResultsFragment previousResultsFragment) {
      injectPreviousResultsFragment(previousResultsFragment);
    }

    @Override
    public void inject(PrivacyFragment privacyFragment) {
      injectPrivacyFragment(privacyFragment);
    }

    @Override
    public void inject(PushFragment pushFragment) {
      injectPushFragment(pushFragment);
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
      injectRegisterFragment(registerFragment);
    }

    @Override
    public void inject(RegisterTermsOfUseFragment registerTermsOfUseFragment) {
      injectRegisterTermsOfUseFragment(registerTermsOfUseFragment);
    }

    @Override
    public void inject(RegisterVerifyFragment registerVerifyFragment) {
      injectRegisterVerifyFragment(registerVerifyFragment);
    }

    @Override
    public void inject(ResetPasswordFragment resetPasswordFragment) {
      injectResetPasswordFragment(resetPasswordFragment);
    }

    @Override
    public void inject(ResultsFragment resultsFragment) {
      injectResultsFragment(resultsFragment);
    }

    @Override
    public void inject(ScanTicketFragment scanTicketFragment) {
      injectScanTicketFragment(scanTicketFragment);
    }

    @Override
    public void inject(ScanTicketResultFragment scanTicketResultFragment) {
      injectScanTicketResultFragment(scanTicketResultFragment);
    }

    @Override
    public void inject(SendSolbeTorFragment sendSolbeTorFragment) {
      injectSendSolbeTorFragment(sendSolbeTorFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(SplashFragment splashFragment) {
      injectSplashFragment(splashFragment);
    }

    @Override
    public void inject(TermsOfUseFragment termsOfUseFragment) {
      injectTermsOfUseFragment(termsOfUseFragment);
    }

    @Override
    public void inject(WinnersFragment winnersFragment) {
      injectWinnersFragment(winnersFragment);
    }

    @Override
    public void inject(WithdrawFundsFragment withdrawFundsFragment) {
      injectWithdrawFundsFragment(withdrawFundsFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory, so a fragment's view models are looked up in the
      // same key map and built through the same retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * This is the base pattern for every injector below: the analytics handler, then
     * AppPreferences, both fetched from the application providers, which build them on first use.
     */
    private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private AccountHistoryFragment injectAccountHistoryFragment(AccountHistoryFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private AddFundsFragment injectAddFundsFragment(AddFundsFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      // The member set through injectPhoneHelper receives the app-wide PhoneHelper, the same instance
      // RegisterFragment and the other phone-aware fragments get.
      AddFundsMembersInjector.injectPhoneHelper(instance, appComponentImpl.phoneHelperProvider.get());
      return instance;
    }

    private AwardsFragment injectAwardsFragment(AwardsFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private ChooseBouquetFragment injectChooseBouquetFragment(ChooseBouquetFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private ContactUsFragment injectContactUsFragment(ContactUsFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private DeleteMyAccountConfirmationFragment injectDeleteMyAccountConfirmationFragment(
        DeleteMyAccountConfirmationFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private FaqFragment injectFaqFragment(FaqFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private ForgotPasswordVerificationFragment injectForgotPasswordVerificationFragment(
        ForgotPasswordVerificationFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private FundsWebViewFragment injectFundsWebViewFragment(FundsWebViewFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private GetSupportFragment injectGetSupportFragment(GetSupportFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      // GetSupportFragment gets the shared PhoneHelper in addition to the two base members.
      GetSupportMembersInjector.injectPhoneHelper(instance, appComponentImpl.phoneHelperProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      // HomeFragment gets a new UpdatePlayerIdUseCase from the activity component, a different
      // instance from the one given to MainActivity.
      HomeFragmentMembersInjector.injectPushHelper(instance, activityCImpl.getPushHelper());
      return instance;
    }

    private HowToPlayFragment injectHowToPlayFragment(HowToPlayFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private InboxDetailsFragment injectInboxDetailsFragment(InboxDetailsFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private InboxFragment injectInboxFragment(InboxFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      // LoginFragment receives the shared GoogleSignInClient, the same client the logout and
      // social-account-deletion use cases hold.
      LoginFragmentMembersInjector.injectGoogleSignInClient(instance, appComponentImpl.googleSignInClientProvider.get());
      return instance;
    }

    private MoreFragment injectMoreFragment(MoreFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private MyFavoriteFragment injectMyFavoriteFragment(MyFavoriteFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private MyOrderFragment injectMyOrderFragment(MyOrderFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      // Five fragments here receive a PhoneHelper: AddFunds, GetSupport, MyProfile, Register and
      // SendSolbeTor.
      MyProfileMembersInjector.injectPhoneHelper(instance, appComponentImpl.phoneHelperProvider.get());
      return instance;
    }

    private MySubscriptionFragment injectMySubscriptionFragment(MySubscriptionFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private NewGridFragment injectNewGridFragment(NewGridFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private OrderPurchaseWebFragment injectOrderPurchaseWebFragment(
        OrderPurchaseWebFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private POSFragment injectPOSFragment(POSFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private PdfFragment injectPdfFragment(PdfFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private PlayNowFragment injectPlayNowFragment(PlayNowFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private PreviousResultsFragment injectPreviousResultsFragment(
        PreviousResultsFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private PrivacyFragment injectPrivacyFragment(PrivacyFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private PushFragment injectPushFragment(PushFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      RegisterFragmentMembersInjector.injectPhoneHelper(instance, appComponentImpl.phoneHelperProvider.get());
      return instance;
    }

    private RegisterTermsOfUseFragment injectRegisterTermsOfUseFragment(
        RegisterTermsOfUseFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private RegisterVerifyFragment injectRegisterVerifyFragment(RegisterVerifyFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private ResultsFragment injectResultsFragment(ResultsFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private ScanTicketFragment injectScanTicketFragment(ScanTicketFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private ScanTicketResultFragment injectScanTicketResultFragment(
        ScanTicketResultFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private SendSolbeTorFragment injectSendSolbeTorFragment(
        SendSolbeTorFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      // SendSolbeTorFragment gets the shared PhoneHelper in addition to the two base members.
      SendSolbeTorMembersInjector.injectPhoneHelper(instance, appComponentImpl.phoneHelperProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      // SettingsFragment is the only fragment here that receives the CrashlyticsHandler directly.
      SettingsCrashlyticsInjector.injectCrashlyticsHandler(instance, appComponentImpl.crashlyticsHandler.get());
      return instance;
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private TermsOfUseFragment injectTermsOfUseFragment(TermsOfUseFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private WinnersFragment injectWinnersFragment(WinnersFragment instance) {
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private WithdrawFundsFragment injectWithdrawFundsFragment(WithdrawFundsFragment instance) {
      // Only the two base members are set here; any view model the fragment uses comes through
      // getHiltInternalFactoryFactory.
      BaseFragmentInjector.injectAnalytics(instance, appComponentImpl.analyticsHandler.get());
      BaseFragmentInjector.injectPreferenceStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }
  }
}
