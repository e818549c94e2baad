/*
 * Returns a lasting server id, creating and saving a random UUID string when the stored value is
 * empty.
 */
package com.dranetia.kotdisplay.domain.usecases;

import android.util.Log;

import com.dranetia.kotdisplay.domain.repositories.ISharedPrefRepository;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.UUID;

public class GetServerId {
    ISharedPrefRepository sharedPrefRepository;

    public GetServerId(ISharedPrefRepository sharedPrefRepository) {
        this.sharedPrefRepository = sharedPrefRepository;
    }

    public Single<String> invoke() {
        return sharedPrefRepository.getServerId()
                .flatMap(savedServerId -> {
                    // An empty stored value means no id exists yet; the new id is emitted only
                    // after its save completes, and a failed save fails the Single instead.
                    if (savedServerId.isEmpty()) {
                        UUID newServerId = UUID.randomUUID();
                        return sharedPrefRepository.saveServerId(newServerId.toString())
                                .andThen(Single.just(newServerId.toString()));
                    } else {
                        return Single.just(savedServerId);
                    }
                })
                .doOnSuccess(serverId -> Log.i("GetServerId", "Loading server id use-case (succeeded)"))
                .doOnError(e -> Log.e("GetServerId", "Loading server id use-case (failed)", e))
                .subscribeOn(Schedulers.io());
    }
}
