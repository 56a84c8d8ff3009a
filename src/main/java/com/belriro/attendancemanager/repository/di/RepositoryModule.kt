/*
 * Tells Hilt to supply UserRepositoryImpl wherever a UserRepository is injected, shared across the
 * whole application's singleton component.
 */
package com.belriro.attendancemanager.repository.di

import com.belriro.attendancemanager.repository.user.UserRepository
import com.belriro.attendancemanager.repository.user.UserRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface RepositoryModule {
    @Binds
    fun bindUserRepository(impl: UserRepositoryImpl): UserRepository
}
