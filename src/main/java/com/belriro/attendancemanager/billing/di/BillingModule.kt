package com.belriro.attendancemanager.billing.di

import android.app.Application
import com.belriro.attendancemanager.billing.BillingManager
import com.belriro.attendancemanager.billing.BillingManagerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BillingModule {

    /**
     * Singleton scope means every injection point shares one BillingManagerImpl bound to the
     * application context.
     */
    @Provides
    @Singleton
    fun provideBillingManager(application: Application): BillingManager {
        return BillingManagerImpl(application)
    }
}
