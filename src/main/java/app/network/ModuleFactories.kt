package app.network

import app.data.AppPreferences
import app.data.LanguagePreference
import com.google.gson.Gson
import injection.NetworkModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit

// The component's factories of the network bindings: each hands on to its function in injection.NetworkModule.

object ApiModule_ProvideAccountApiFactory {
    @JvmStatic fun provideAccountApi(retrofit: Retrofit) = NetworkModule.provideApiService(retrofit)
}

object GsonAdaptersModule_ProvideGsonWithAdaptersFactory {
    @JvmStatic fun provideGsonWithAdapters(languageRepo: LanguagePreference) = NetworkModule.provideGson(languageRepo)
}

object NetworkModule_ProvideAuthOkHttpClientFactory {
    @JvmStatic fun provideAuthOkHttpClient(baseClient: OkHttpClient, session: AppPreferences) =
        NetworkModule.provideOkHttpClient(baseClient, session)
}

object RetrofitModule_ProvideRetrofitFactory {
    @JvmStatic fun provideRetrofit(client: OkHttpClient, gson: Gson) = NetworkModule.provideRetrofit(client, gson)
}
