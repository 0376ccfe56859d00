/*
 * Builds the app's shared services. Each factory method takes its dependencies as dagger Lazy
 * wrappers and calls get() on them while constructing the result, so those dependencies are
 * created no later than the service itself. The Application and UiListener passed to the
 * constructor are handed to the platform service and the event services manager. Each method
 * constructs a new object per call; whether that object is reused is up to the caller.
 */
package com.app.dream11.di.services

import android.app.Application

import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.IEventDataProvider

import dagger.Lazy

import common.AppService
import common.AppServices
import common.AppServicesImpl
import common.DefaultDrawerToggleDelegate
import common.Device
import common.DrawerToggleDelegate
import common.EventServicesManager
import common.EventServicesManagerImpl
import common.HttpClient
import common.Network
import common.PlatformService
import common.PlatformServiceImpl
import common.Repository
import common.RepositoryImpl
import common.Session
import common.Tracker
import common.UiListener

class ServiceModule(private val app: Application, dataProvider: IAppDataProvider, private val uiListener: UiListener) {

    fun provideAppService(
        httpClient: Lazy<HttpClient>,
        device: Lazy<Device>
    ): AppService = AppService(httpClient.get(), device.get())

    fun provideTracker(
    ): Tracker {
        return Tracker()
    }

    fun providePlatformService(
        device: Lazy<Device>
    ): PlatformService {
        return PlatformServiceImpl(device.get(), uiListener)
    }

    fun provideAppServices(
        device: Lazy<Device>,
        eventDataProvider: Lazy<IEventDataProvider>,
        appService: Lazy<AppService>,
        platformService: Lazy<PlatformService>,
        eventServicesManager: Lazy<EventServicesManager>
    ): AppServices {
        // device.get() is read twice, and the second read supplies its database, as
        // provideRepository also does.
        return AppServicesImpl(device.get(), eventDataProvider.get(), appService.get(), platformService.get(), eventServicesManager.get(), device.get().database)
    }

    fun provideDrawerToggleDelegate(): DrawerToggleDelegate = DefaultDrawerToggleDelegate()


    fun provideSession(device: Lazy<Device>, appService: Lazy<AppService>): Session {
        return Session(device.get(), appService.get())
    }

    fun provideNetwork(
        httpClient: Lazy<HttpClient>,
        device: Lazy<Device>
    ): Network = Network(device.get(), httpClient.get())


    fun provideRepository(
        httpClient: Lazy<HttpClient>,
        device: Lazy<Device>
    ): Repository = RepositoryImpl(httpClient.get(), device.get(), device.get().database)

    fun provideEventServicesManager(
        device: Lazy<Device>,
        appService: Lazy<AppService>,
        httpClient: Lazy<HttpClient>
    ): EventServicesManager {
        // Device is passed as a lambda, so device.get() runs only when EventServicesManagerImpl
        // calls it. The other dependencies are resolved here.
        return EventServicesManagerImpl(app, uiListener,{ device.get() }, appService.get(), httpClient.get())
    }
}
