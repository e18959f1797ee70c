/*
 * Builds the two Retrofit service interfaces as singletons. Each is created from its own named
 * Retrofit instance, so each service gets the base URL and converter set up in NetworkModule.
 */
package com.braralix.rcleaner.di

import com.braralix.rcleaner.data.network.ApiNetwork
import com.braralix.rcleaner.data.network.ApiSendAnalytics
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ApiModule {
    /**
     * ApiNetwork is created from the Retrofit whose only converter handles scalar types.
     */
    @Singleton
    @Provides
    fun provideApiForIp(@Named(NetworkModule.RETROFIT_STRING) retrofit: Retrofit): ApiNetwork =
        retrofit.create(ApiNetwork::class.java)

    @Singleton
    @Provides
    fun provideApi(@Named(NetworkModule.RETROFIT_DEFAULT) retrofit: Retrofit): ApiSendAnalytics =
        retrofit.create(ApiSendAnalytics::class.java)
}
