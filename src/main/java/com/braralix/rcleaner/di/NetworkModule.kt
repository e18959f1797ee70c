/*
 * Sets up the shared HTTP stack. A single OkHttpClient feeds two Retrofit instances that are told
 * apart by @Named qualifiers. The string instance reads bodies with the scalars converter, and the
 * default instance uses Gson. ApiModule picks between them by name, and both share the optional
 * redirect interceptor.
 */
package com.braralix.rcleaner.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object NetworkModule {

    const val RETROFIT_STRING = "retrofit_string"
    const val RETROFIT_DEFAULT = "retrofit_default"

    /**
     * When this system property names a server (e.g. http://127.0.0.1:8080), every request goes
     * to it instead of the host in its URL: the local stand-in of the analytics and IP services.
     */
    const val LOCAL_SERVER_PROPERTY = "rcleaner.server"

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().apply {
        // The property is read once, when the singleton client is built, so setting it later has
        // no effect. When it is absent, no interceptor is added. A malformed value makes toHttpUrl
        // throw, which fails the build.
        System.getProperty(LOCAL_SERVER_PROPERTY)?.toHttpUrl()?.let { server ->
            addInterceptor { chain ->
                val url = chain.request().url.newBuilder()
                    .scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
    }.build()

    @Singleton
    @Provides
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    @Singleton
    @Provides
    @Named(RETROFIT_STRING)
    fun provideRetrofitString(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl("https://www.cloudflare.com/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .client(okHttpClient)
        .build()

    @Singleton
    @Provides
    @Named(RETROFIT_DEFAULT)
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://api.analytics.example")
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient)
            .build()
}
