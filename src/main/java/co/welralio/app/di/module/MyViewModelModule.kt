/*
 * Builds every screen ViewModel by hand for Hilt's ViewModelComponent. Dagger fills each
 * provider's parameters from existing bindings: the concrete Remote repositories,
 * DataStoreController, ExitAppController, SavedStateHandle and the application Context. Each
 * provider passes these into the ViewModel's constructor positionally. Every provider wraps the
 * Context in a new WeakReference before passing it on. None is scoped, so each request for a
 * ViewModel type runs its provider again. The concrete repository classes are requested rather
 * than the UserRepository interface, so each one needs its own binding for the graph to compile.
 */
package co.welralio.app.di.module

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.repository.communication.RemoteCommunicationRepository
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.data.repository.fcm.RemoteFcmRepository
import co.welralio.app.data.repository.history.RemoteHistoryRepository
import co.welralio.app.data.repository.map.RemoteMapRepository
import co.welralio.app.data.repository.reports.RemoteReportsRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.ui.screen.auth.AuthActivityViewModel
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.screen.base.devices.live.LiveLocationViewModel
import co.welralio.app.ui.screen.base.history.HistoryScreenViewModel
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel
import co.welralio.app.ui.screen.communication.CommunicationViewModel
import co.welralio.app.ui.screen.map.MapActivityViewModel
import co.welralio.app.ui.screen.operations.audits.AuditsViewModel
import co.welralio.app.ui.screen.operations.commands.CommandsViewModel
import co.welralio.app.ui.screen.operations.wallet.WalletViewModel
import co.welralio.app.ui.screen.reports.ReportsViewModel
import co.welralio.app.utils.app.ExitAppController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference

@Module
@InstallIn(ViewModelComponent::class)
object MyViewModelModule {
    /**
     * Dagger resolves a parameter by its type and qualifier, not by its name, so
     * remoteAuthRepository is simply the RemoteUserRepository binding under another name.
     */
    @Provides
    fun provideAuthActivityViewModel(
        @ApplicationContext context: Context,
        remoteAuthRepository: RemoteUserRepository,
        dataStore: DataStoreController
    ): AuthActivityViewModel {
        // The ViewModel receives a WeakReference to the application Context rather than the
        // Context itself; this reference is made here, not taken from AppModule's WeakReference
        // provider.
        return AuthActivityViewModel(WeakReference(context), remoteAuthRepository, dataStore)
    }

    @Provides
    fun provideMonitorFragmentViewModel(
        @ApplicationContext context: Context,
        remoteDevicesRepository: RemoteDevicesRepository,
        userRepository: RemoteUserRepository,
        remoteMapRepository: RemoteMapRepository,
        dataStore: DataStoreController,
        repoFcmRepository: RemoteFcmRepository,
    ): MonitorScreenViewMode {
        // The constructor takes six dependencies in exactly this order, including both the devices
        // and map repositories and the FCM repository.
        return MonitorScreenViewMode(
            WeakReference(context),
            remoteDevicesRepository,
            userRepository,
            remoteMapRepository,
            dataStore,
            repoFcmRepository
        )
    }

    @Provides
    fun provideHistoryFragmentViewModel(
        @ApplicationContext context: Context,
        userRepository: RemoteUserRepository,
        remoteHistoryRepository: RemoteHistoryRepository,
        remoteDevicesRepository: RemoteDevicesRepository,
        dataStore: DataStoreController
    ): HistoryScreenViewModel {
        // History needs the user, history and devices repositories, passed user first, then
        // history, then devices.
        return HistoryScreenViewModel(
            WeakReference(context),
            userRepository,
            remoteHistoryRepository,
            remoteDevicesRepository,
            dataStore
        )
    }

    @Provides
    fun provideCommunicationViewModel(
        @ApplicationContext context: Context,
        remoteCommunicationRepository: RemoteCommunicationRepository,
        dataStore: DataStoreController,
        remoteFcmRepository: RemoteFcmRepository,
        userRepository: RemoteUserRepository
    ): CommunicationViewModel {
        // The order here is communication repository, dataStore, FCM repository, then user
        // repository, which follows this provider's own parameter order.
        return CommunicationViewModel(
            WeakReference(context),
            remoteCommunicationRepository,
            dataStore,
            remoteFcmRepository,
            userRepository
        )
    }

    @Provides
    fun provideProfileFragmentViewModel(
        @ApplicationContext context: Context,
        userRepository: RemoteUserRepository,
        dataStore: DataStoreController,
        remoteFcmRepository: RemoteFcmRepository,
        remoteReportsRepository: RemoteReportsRepository,
        exitApp: ExitAppController
    ): ProfileFragmentViewModel {
        // dataStore goes before userRepository here, the reverse of the parameter list; parameter
        // order is free, but these arguments must match the constructor's positions.
        return ProfileFragmentViewModel(
            WeakReference(context),
            dataStore,
            userRepository,
            remoteFcmRepository,
            remoteReportsRepository,
            exitApp
        )
    }

    /**
     * Hilt's ViewModelComponent binds a SavedStateHandle, so this provider can take one without
     * declaring it anywhere else.
     */
    @Provides
    fun provideUserActivityViewModel(
        @ApplicationContext context: Context,
        userRepository: RemoteUserRepository,
        dataStore: DataStoreController,
        savedStateHandle: SavedStateHandle
    ): UserActivityViewModel {
        // Only this ViewModel receives the SavedStateHandle, placed last after dataStore and
        // userRepository.
        return UserActivityViewModel(
            WeakReference(context),
            dataStore,
            userRepository,
            savedStateHandle
        )
    }

    @Provides
    fun provideDevicesFragmentViewModel(
        @ApplicationContext context: Context,
        devicesRepository: RemoteDevicesRepository,
        dataStore: DataStoreController,
        userRepository: RemoteUserRepository,
        remoteFcmRepository: RemoteFcmRepository
    ): DevicesFragmentViewModel {
        // remoteFcmRepository is passed before userRepository, the reverse of the parameter list,
        // to match the constructor.
        return DevicesFragmentViewModel(
            WeakReference(context),
            devicesRepository,
            dataStore,
            remoteFcmRepository,
            userRepository,
        )
    }


    /**
     * This takes the same three dependencies as the devices screen but no FCM repository.
     */
    @Provides
    fun provideDevicesOptionViewModel(
        @ApplicationContext context: Context,
        devicesRepository: RemoteDevicesRepository,
        dataStore: DataStoreController,
        userRepository: RemoteUserRepository
    ): DevicesOptionViewModel {
        return DevicesOptionViewModel(
            WeakReference(context),
            devicesRepository,
            dataStore,
            userRepository,
        )
    }

    /**
     * From here on, providers drop the provide prefix, and some begin with map even when they
     * build audits, wallet or commands ViewModels; Dagger binds by return type alone, so these
     * names have no effect.
     */
    @Provides
    fun mapActivityViewModel(
        @ApplicationContext context: Context,
        devicesRepository: RemoteDevicesRepository,
        dataStore: DataStoreController,
        userRepository: RemoteUserRepository
    ): MapActivityViewModel {
        return MapActivityViewModel(
            WeakReference(context),
            devicesRepository,
            dataStore,
            userRepository,
        )
    }

    @Provides
    fun mapAuditsViewModel(
        @ApplicationContext context: Context,
        userRepository: RemoteUserRepository,
        dataStore: DataStoreController,
    ): AuditsViewModel {
        // Audits, wallet and commands all take the same context, user repository and dataStore
        // triple, in the same order.
        return AuditsViewModel(
            WeakReference(context),
            userRepository,
            dataStore
        )
    }

    @Provides
    fun mapWalletViewModel(
        @ApplicationContext context: Context,
        userRepository: RemoteUserRepository,
        dataStore: DataStoreController,
    ): WalletViewModel {
        return WalletViewModel(
            WeakReference(context),
            userRepository,
            dataStore
        )
    }

    @Provides
    fun mapCommandsViewModel(
        @ApplicationContext context: Context,
        userRepository: RemoteUserRepository,
        dataStore: DataStoreController,
    ): CommandsViewModel {
        return CommandsViewModel(
            WeakReference(context),
            userRepository,
            dataStore
        )
    }

    @Provides
    fun reportsViewModel(
        @ApplicationContext context: Context,
        devicesRepository: RemoteDevicesRepository,
        dataStoreController: DataStoreController,
        userRepository: RemoteUserRepository,
        reportsRepository: RemoteReportsRepository
    ): ReportsViewModel {
        // This is the only provider besides the profile one that also needs the reports
        // repository, passed last.
        return ReportsViewModel(
            WeakReference(context),
            devicesRepository,
            dataStoreController,
            userRepository,
            reportsRepository
        )
    }

    @Provides
    fun liveLocationViewModel(
        @ApplicationContext context: Context,
        devicesRepository: RemoteDevicesRepository,
        dataStoreController: DataStoreController,
        userRepository: RemoteUserRepository
    ): LiveLocationViewModel {
        // Uses the same argument order as the map and options providers: context, devices
        // repository, data store, user repository.
        return LiveLocationViewModel(
            WeakReference(context),
            devicesRepository,
            dataStoreController,
            userRepository
        )
    }


}
