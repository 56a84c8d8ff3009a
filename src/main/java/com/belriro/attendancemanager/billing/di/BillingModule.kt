/*
 * Registers one app-wide BillingManager with Hilt, built from the Application, so every injection
 * point in the singleton component gets the same BillingManagerImpl instance.
 */
package com.belriro.attendancemanager.billing.di

import android.app.Application
import com.belriro.attendancemanager.billing.BillingManager
import com.belriro.attendancemanager.billing.BillingManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class BillingModule {

    @Provides
    @Singleton
    fun provideBillingManager(application: Application): BillingManager {
        return BillingManagerImpl(application)
    }
}
