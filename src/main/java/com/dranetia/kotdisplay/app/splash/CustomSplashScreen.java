/*
 * Shows a fullscreen splash layout with the navigation bar hidden, then observes the view model's
 * timeout flag. When the flag becomes true, it starts MainActivity and finishes itself, so Back
 * does not return to the splash.
 */
package com.dranetia.kotdisplay.app.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.app.main_activity.MainActivity;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CustomSplashScreen extends Hilt_CustomSplashScreen {

  private SplashScreenViewModel splashViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    setContentView(R.layout.activity_splash_screen);
    splashViewModel = new ViewModelProvider(this).get(SplashScreenViewModel.class);
    // The observer first receives the initial false, which is ignored.
    splashViewModel.isTimeout().observe(this, isTimeout -> {
      if (isTimeout) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
      }
    });
  }
}
