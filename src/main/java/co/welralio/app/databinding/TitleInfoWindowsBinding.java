/*
 * Binds the title_info_windows layout: a RelativeLayout root with a title, description,
 * subdescription, an image and a more-info button. inflate builds the tree and hands it to bind,
 * which looks up the five children in a fixed order. The binding is built only if all five are
 * found, and the first missing one is named in a NullPointerException.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.welralio.app.R;

public final class TitleInfoWindowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bubbleDescription;

  @NonNull
  public final ImageView bubbleImage;

  @NonNull
  public final Button bubbleMoreinfo;

  @NonNull
  public final TextView bubbleSubdescription;

  @NonNull
  public final TextView bubbleTitle;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private TitleInfoWindowsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bubbleDescription, @NonNull ImageView bubbleImage,
      @NonNull Button bubbleMoreinfo, @NonNull TextView bubbleSubdescription,
      @NonNull TextView bubbleTitle) {
    this.rootView = rootView;
    this.bubbleDescription = bubbleDescription;
    this.bubbleImage = bubbleImage;
    this.bubbleMoreinfo = bubbleMoreinfo;
    this.bubbleSubdescription = bubbleSubdescription;
    this.bubbleTitle = bubbleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleInfoWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleInfoWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null; the inflater
    // itself is always told not to attach.
    View root = inflater.inflate(R.layout.title_info_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleInfoWindowsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception naming its id.
    int id;
    missingId: {
      // With bubble_image and bubble_title both absent, the error names bubble_image because it is
      // checked first.
      id = R.id.bubble_description;
      TextView bubbleDescription = ViewBindings.findChildViewById(rootView, id);
      if (bubbleDescription == null) {
        break missingId;
      }

      id = R.id.bubble_image;
      ImageView bubbleImage = ViewBindings.findChildViewById(rootView, id);
      if (bubbleImage == null) {
        break missingId;
      }

      id = R.id.bubble_moreinfo;
      Button bubbleMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMoreinfo == null) {
        break missingId;
      }

      id = R.id.bubble_subdescription;
      TextView bubbleSubdescription = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSubdescription == null) {
        break missingId;
      }

      id = R.id.bubble_title;
      TextView bubbleTitle = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new TitleInfoWindowsBinding((RelativeLayout) rootView, bubbleDescription, bubbleImage,
          bubbleMoreinfo, bubbleSubdescription, bubbleTitle);
    }
    // id holds the failing lookup's id, turned into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
