/*
 * Binds the fragment_user layout: a LinearLayout root holding one ComposeView found by id. inflate
 * builds the view tree and passes it to bind, which resolves the ComposeView and either returns
 * the binding or throws naming the absent id.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.welralio.app.R;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView ComposeProfile;

  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull ComposeView ComposeProfile) {
    this.rootView = rootView;
    this.ComposeProfile = ComposeProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception naming its id.
    int id;
    missingId: {
      id = R.id.ComposeProfile;
      // findChildViewById looks the id up in the views under rootView and yields null when none
      // has it, so a layout lacking ComposeProfile ends at the exception below.
      ComposeView ComposeProfile = ViewBindings.findChildViewById(rootView, id);
      if (ComposeProfile == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentUserBinding((LinearLayout) rootView, ComposeProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
