package com.braralix.rcleaner.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object NetworkModule {

    const val RETROFIT_STRING = "retrofit_string"
    const val RETROFIT_DEFAULT = "retrofit_default"

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    @Singleton
    @Provides
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    /**
     * The scalars converter passes text bodies through as String, with no JSON parsing.
     */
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
