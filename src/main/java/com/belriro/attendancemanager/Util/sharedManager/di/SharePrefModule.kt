/*
 * Hilt module that binds SharePrefUtilsImpl as the singleton-scoped implementation of
 * SharePrefUtils, so injecting the interface yields that class.
 */
package com.belriro.attendancemanager.Util.sharedManager.di

import com.belriro.attendancemanager.Util.sharedManager.SharePrefUtils
import com.belriro.attendancemanager.Util.sharedManager.SharePrefUtilsImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SharePrefModule {
    @Binds
    fun bindSharePrefUtils(impl: SharePrefUtilsImpl): SharePrefUtils
}
