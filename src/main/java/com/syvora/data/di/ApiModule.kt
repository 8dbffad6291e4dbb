/*
 * Supplies FirestoreApi to the app-wide Hilt graph. The provider carries no scope, so each
 * injection point receives a newly constructed instance.
 */
package com.syvora.data.di

import com.syvora.data.api.FirestoreApi
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    fun providesFirestoreApi(): FirestoreApi {
        return FirestoreApi()
    }
}
