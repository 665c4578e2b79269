/*
 * Binds the activity_reports layout, exposing nothing but its root ConstraintLayout. Both inflate
 * overloads end in bind, which validates and casts the root view.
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

public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityReportsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root for that parent;
    // addView follows only on request.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // This is the only guard in the binder: a null cast would pass silently, leaving getRoot() to
    // return null despite its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityReportsBinding((ConstraintLayout) rootView);
  }
}
