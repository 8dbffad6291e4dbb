/*
 * Exposes two Preferences DataStores to the singleton graph, one for user data and one for app
 * info. Both have the type DataStore<Preferences>, so the @Named qualifiers are what let a
 * consumer choose between them.
 */
package com.syvora.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    /**
     * The preferencesDataStore delegate creates its store on first access and returns that same
     * instance afterwards. The distinct names keep the two stores in separate files.
     */
    private val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "USER_PREFERENCES",
    )

    private val Context.appInfoDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "APP_INFO_PREFERENCES",
    )

    @Provides
    @Singleton
    @Named("User")
    fun providesUserDataSource(@ApplicationContext context: Context): DataStore<Preferences> {
        return context.userDataStore
    }

    @Provides
    @Singleton
    @Named("AppInfo")
    fun providesAppInfoDataSource(@ApplicationContext context: Context): DataStore<Preferences> {
        return context.appInfoDataStore
    }
}
