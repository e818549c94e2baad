/*
 * Creating this view model starts an Rx timer of SPLASH_TIMEOUT milliseconds, and when the timer
 * completes it sets isTimeout to true. Because the view model outlives configuration changes, a
 * recreated activity observes the same timer instead of starting a new one.
 */
package com.dranetia.kotdisplay.app.splash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranetia.kotdisplay.common.constants.AppConfigConstants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashScreenViewModel extends ViewModel {

  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  private final MutableLiveData<Boolean> isTimeout = new MutableLiveData<>(false);

  @Inject
  public SplashScreenViewModel() {
    makeDelay();
  }

  private void makeDelay() {
    var dis = Completable.timer(AppConfigConstants.SPLASH_TIMEOUT, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> isTimeout.setValue(true));
    compositeDisposable.add(dis);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Disposes the timer if the view model is cleared before it fires.
    compositeDisposable.clear();
  }

  public LiveData<Boolean> isTimeout() {
    return isTimeout;
  }
}
