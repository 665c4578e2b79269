/*
 * Holds typed references to the views of the custom_main_toolbar layout, whose root is an
 * AppBarLayout. Callers reach the Compose host, the two image views and the circular profile image
 * without repeated lookups. Both inflate overloads end in bind, which finds each required child by
 * id under the root and builds the instance only when every one is present. Otherwise bind throws,
 * naming the missing id. The root is stored twice, as rootView and as MainToolbar, so getRoot()
 * and MainToolbar are the same object.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.welralio.app.R;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomMainToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ComposeView ComposeViewToolbarApp;

  @NonNull
  public final ImageView ImgMessages;

  @NonNull
  public final ImageView ImgNotifications;

  @NonNull
  public final AppBarLayout MainToolbar;

  @NonNull
  public final CircleImageView profileImage;

  private CustomMainToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull ComposeView ComposeViewToolbarApp, @NonNull ImageView ImgMessages,
      @NonNull ImageView ImgNotifications, @NonNull AppBarLayout MainToolbar,
      @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.ComposeViewToolbarApp = ComposeViewToolbarApp;
    this.ImgMessages = ImgMessages;
    this.ImgNotifications = ImgNotifications;
    this.MainToolbar = MainToolbar;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches through addView instead. Inflating with
    // attach true would return the parent rather than the layout's own root, and the cast in bind
    // would then fail.
    View root = inflater.inflate(R.layout.custom_main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMainToolbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.ComposeViewToolbarApp;
      ComposeView ComposeViewToolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (ComposeViewToolbarApp == null) {
        break missingId;
      }

      id = R.id.Img_Messages;
      ImageView ImgMessages = ViewBindings.findChildViewById(rootView, id);
      if (ImgMessages == null) {
        break missingId;
      }

      id = R.id.Img_Notifications;
      ImageView ImgNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ImgNotifications == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, never the root itself, so the toolbar is
      // taken by casting. A root that is not an AppBarLayout throws ClassCastException here before
      // profile_image is even checked.
      AppBarLayout MainToolbar = (AppBarLayout) rootView;

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      return new CustomMainToolbarBinding((AppBarLayout) rootView, ComposeViewToolbarApp,
          ImgMessages, ImgNotifications, MainToolbar, profileImage);
    }
    // id still holds the last id assigned before the break, so only the first missing view in
    // lookup order is reported. getResourceName turns it into a name such as
    // package:id/Img_Messages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
