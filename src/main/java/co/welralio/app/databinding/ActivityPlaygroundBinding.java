/*
 * Wraps the activity_playground layout, whose binding holds only the root ConstraintLayout.
 * inflate builds the tree and hands it to bind, which checks the root and casts it.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.welralio.app.R;

public final class ActivityPlaygroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPlaygroundBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaygroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaygroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaygroundBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with a null root could be built;
    // there are no child lookups that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ActivityPlaygroundBinding((ConstraintLayout) rootView);
  }
}
