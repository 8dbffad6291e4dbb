/*
 * Tells Hilt which concrete class to hand out for each data-source and repository interface.
 * Consumers depend on the interfaces, and Dagger builds the Default classes through their own
 * injectable constructors. Bindings are grouped by feature, with the data sources listed before
 * the repository.
 */
package com.syvora.data.di

import com.syvora.data.datasource.local.AppInfoPreferencesDataSource
import com.syvora.data.datasource.local.DefaultAppInfoPreferencesDataSource
import com.syvora.data.datasource.local.DefaultUserPreferencesDataSource
import com.syvora.data.datasource.local.UserPreferencesDataSource
import com.syvora.data.datasource.remote.DefaultFashionShopDataSource
import com.syvora.data.datasource.remote.DefaultJumpQuizRemoteDataSource
import com.syvora.data.datasource.remote.DefaultTestQuizDataSource
import com.syvora.data.datasource.remote.DefaultUnitRemoteDataSource
import com.syvora.data.datasource.remote.DefaultUserRemoteDataSource
import com.syvora.data.datasource.remote.FashionShopRemoteDataSource
import com.syvora.data.datasource.remote.JumpQuizRemoteDataSource
import com.syvora.data.datasource.remote.TestQuizRemoteDataSource
import com.syvora.data.datasource.remote.UnitRemoteDataSource
import com.syvora.data.datasource.remote.UserRemoteDataSource
import com.syvora.data.repository.DefaultAppInfoRepository
import com.syvora.data.repository.DefaultFashionShopRepository
import com.syvora.data.repository.DefaultJumpQuizRepository
import com.syvora.data.repository.DefaultTestQuizRepository
import com.syvora.data.repository.DefaultUnitRepository
import com.syvora.data.repository.DefaultUserRepository
import com.syvora.domain.repository.AppInfoRepository
import com.syvora.domain.repository.FashionShopRepository
import com.syvora.domain.repository.JumpQuizRepository
import com.syvora.domain.repository.TestQuizRepository
import com.syvora.domain.repository.UnitRepository
import com.syvora.domain.repository.UserRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {

    @Binds
    abstract fun bindsUnitRemoteDataSource(defaultUnitRemoteDataSource: DefaultUnitRemoteDataSource): UnitRemoteDataSource

    @Binds
    abstract fun bindsUnitRepository(repository: DefaultUnitRepository): UnitRepository


    /**
     * Dagger matches on parameter and return types only, so method names here affect nothing but
     * readability.
     */
    @Binds
    abstract fun bindsTestQuizRemoteDataSource(defaultTestQuizRemoteDataSource: DefaultTestQuizDataSource): TestQuizRemoteDataSource

    @Binds
    abstract fun bindsTestQuizRepository(repository: DefaultTestQuizRepository): TestQuizRepository


    @Binds
    abstract fun bindsJumpQuizRemoteDataSource(defaultJumpQuizRemoteDataSource: DefaultJumpQuizRemoteDataSource): JumpQuizRemoteDataSource

    /**
     * DefaultJumpQuizRepository receives this JumpQuizRemoteDataSource and removes null emissions
     * from its flow.
     */
    @Binds
    abstract fun bindsJumpQuizRepository(repository: DefaultJumpQuizRepository): JumpQuizRepository


    @Binds
    abstract fun bindsDefaultFashionShopDataSource(defaultFashionShopDataSource: DefaultFashionShopDataSource): FashionShopRemoteDataSource

    /**
     * FashionShopRemoteDataSource is the only dependency DefaultFashionShopRepository takes, so
     * the binding above covers its constructor.
     */
    @Binds
    abstract fun bindsFashionShopRepository(repository: DefaultFashionShopRepository): FashionShopRepository


    /**
     * DefaultUserRepository declares DefaultUserRemoteDataSource as a concrete type, so it is
     * built from that class's constructor and not through this binding.
     */
    @Binds
    abstract fun bindsUserRemoteDataSource(defaultUserRemoteDataSource: DefaultUserRemoteDataSource): UserRemoteDataSource

    @Binds
    abstract fun bindsUserPreferencesDataSource(defaultUserPreferencesDataSource: DefaultUserPreferencesDataSource): UserPreferencesDataSource

    /**
     * Completes the three constructor dependencies of DefaultUserRepository. Its
     * UnitRemoteDataSource comes from the unit binding at the top.
     */
    @Binds
    abstract fun bindsUserRepository(repository: DefaultUserRepository): UserRepository


    @Binds
    abstract fun bindsAppInfoPreferencesDataSource(defaultAppInfoPreferencesDataSource: DefaultAppInfoPreferencesDataSource): AppInfoPreferencesDataSource

    /**
     * DefaultAppInfoRepository reads and writes only through the AppInfoPreferencesDataSource
     * bound just above.
     */
    @Binds
    abstract fun bindsAppInfoRepository(repository: DefaultAppInfoRepository): AppInfoRepository
}
