package com.belriro.attendancemanager.Util.sharedManager.di

import com.belriro.attendancemanager.Util.sharedManager.SharePrefUtils
import com.belriro.attendancemanager.Util.sharedManager.SharePrefUtilsImpl

import dagger.Binds
import dagger.Module

/**
 * Lets injection of SharePrefUtils receive SharePrefUtilsImpl.
 */
@Module
interface SharePrefModule {
    @Binds
    fun bindSharePrefUtils(impl: SharePrefUtilsImpl): SharePrefUtils
}
