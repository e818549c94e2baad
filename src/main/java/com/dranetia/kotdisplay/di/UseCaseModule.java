/*
 * Builds the use cases from the shared preferences repository through unscoped instance provider
 * methods. Each injection therefore gets a fresh use case object, while the repository behind it
 * stays the single bound instance. ProcessMulticastCommand is built from GetServerId, which this
 * module also provides, so Dagger resolves GetServerId first.
 */
package com.dranetia.kotdisplay.di;

import com.dranetia.kotdisplay.domain.repositories.ISharedPrefRepository;
import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;
import com.dranetia.kotdisplay.domain.usecases.GetServerId;
import com.dranetia.kotdisplay.domain.usecases.ProcessMulticastCommand;
import com.dranetia.kotdisplay.domain.usecases.SaveConnectionSettings;

import dagger.Module;
import dagger.Provides;

@Module
public class UseCaseModule {

    @Provides
    public GetServerId provideGetServerId(ISharedPrefRepository sharedPrefRepository) {
        return new GetServerId(sharedPrefRepository);
    }

    @Provides
    public ProcessMulticastCommand provideProcessMulticastCommand(GetServerId getServerId) {
        return new ProcessMulticastCommand(getServerId);
    }

    @Provides
    public SaveConnectionSettings provideSaveConnectionSettings(ISharedPrefRepository sharedPrefRepository) {
        return new SaveConnectionSettings(sharedPrefRepository);
    }

    @Provides
    public GetConnectionSettings provideGetConnectionSettings(ISharedPrefRepository sharedPrefRepository) {
        return new GetConnectionSettings(sharedPrefRepository);
    }
}
