package com.belriro.attendancemanager.repository.di

import com.belriro.attendancemanager.repository.user.UserRepository
import com.belriro.attendancemanager.repository.user.UserRepositoryImpl

import dagger.Binds
import dagger.Module

/**
 * Dagger binds UserRepository to UserRepositoryImpl, so any injection of the interface gets the
 * singleton implementation.
 */
@Module
internal interface RepositoryModule {
    @Binds
    fun bindUserRepository(impl: UserRepositoryImpl): UserRepository
}
