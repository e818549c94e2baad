/*
 * Gives typed access to the image, footer and text views of the activity_splash_screen layout.
 * Inflation always goes through bind, which finds the three required children in a fixed order and
 * stops at the first one absent. Otherwise it casts the root to ConstraintLayout and stores all
 * four references in the immutable instance.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetia.kotdisplay.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout splashFooter;

  @NonNull
  public final TextView text;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull LinearLayout splashFooter,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.splashFooter = splashFooter;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root instead of parent, which is the view
    // bind expects; parent, when given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Example: if imageView1 is found but splash_footer is not, id still holds
      // R.id.splash_footer after the break, so the message names splash_footer.
      id = R.id.splash_footer;
      LinearLayout splashFooter = ViewBindings.findChildViewById(rootView, id);
      if (splashFooter == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type raises
      // ClassCastException here, after every child lookup has passed.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, imageView1, splashFooter,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
