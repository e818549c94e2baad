/*
 * Binds the order_view_page layout to four CardViews named columnOne to columnFour and four
 * RecyclerViews named recyclerViewOne to recyclerViewFour. It also keeps the root LinearLayout
 * under a second name, orderViewPageLl. inflate builds the tree and passes its root to bind. bind
 * looks up the eight children and stops at the first absent one to throw with its resource name;
 * otherwise it fills every field through the private constructor.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetia.kotdisplay.R;

public final class OrderViewPageBinding implements ViewBinding {
  /**
   * The same object as orderViewPageLl; bind stores the root in both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView columnFour;

  @NonNull
  public final CardView columnOne;

  @NonNull
  public final CardView columnThree;

  @NonNull
  public final CardView columnTwo;

  /**
   * This aliases rootView rather than naming a nested layout, because bind obtains it by casting
   * the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout orderViewPageLl;

  @NonNull
  public final RecyclerView recyclerViewFour;

  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewThree;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  private OrderViewPageBinding(@NonNull LinearLayout rootView, @NonNull CardView columnFour,
      @NonNull CardView columnOne, @NonNull CardView columnThree, @NonNull CardView columnTwo,
      @NonNull LinearLayout orderViewPageLl, @NonNull RecyclerView recyclerViewFour,
      @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewThree,
      @NonNull RecyclerView recyclerViewTwo) {
    this.rootView = rootView;
    this.columnFour = columnFour;
    this.columnOne = columnOne;
    this.columnThree = columnThree;
    this.columnTwo = columnTwo;
    this.orderViewPageLl = orderViewPageLl;
    this.recyclerViewFour = recyclerViewFour;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewThree = recyclerViewThree;
    this.recyclerViewTwo = recyclerViewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderViewPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so column_four is tried before column_one, and
      // column_three before column_two. When several columns are missing, the exception names the
      // first in this order, for example column_four over column_one.
      id = R.id.column_four;
      CardView columnFour = ViewBindings.findChildViewById(rootView, id);
      if (columnFour == null) {
        break missingId;
      }

      id = R.id.column_one;
      CardView columnOne = ViewBindings.findChildViewById(rootView, id);
      if (columnOne == null) {
        break missingId;
      }

      id = R.id.column_three;
      CardView columnThree = ViewBindings.findChildViewById(rootView, id);
      if (columnThree == null) {
        break missingId;
      }

      id = R.id.column_two;
      CardView columnTwo = ViewBindings.findChildViewById(rootView, id);
      if (columnTwo == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so the root is taken by a
      // cast here. The cast throws ClassCastException if the root is not a LinearLayout, and it
      // runs only after the four column lookups succeed.
      LinearLayout orderViewPageLl = (LinearLayout) rootView;

      id = R.id.recycler_view_four;
      RecyclerView recyclerViewFour = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFour == null) {
        break missingId;
      }

      id = R.id.recycler_view_one;
      RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = R.id.recycler_view_three;
      RecyclerView recyclerViewThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewThree == null) {
        break missingId;
      }

      id = R.id.recycler_view_two;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, not the numeric column order. The
      // four CardViews share one type, as do the four RecyclerViews, so a swap here would compile
      // and put, for example, columnFour into columnOne.
      return new OrderViewPageBinding((LinearLayout) rootView, columnFour, columnOne, columnThree,
          columnTwo, orderViewPageLl, recyclerViewFour, recyclerViewOne, recyclerViewThree,
          recyclerViewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
