/*
 * Binds the stop_info_windows layout: a LinearLayout root holding a close image, a progress bar
 * and five text views. inflate builds and optionally attaches the tree, then bind finds each of
 * the seven children by id, in the order the fields are declared. It throws a NullPointerException
 * naming the first child that is absent. A successful bind returns a binding whose public fields
 * give direct access to those views.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.welralio.app.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class StopInfoWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgCloseInfoMapWindows;

  @NonNull
  public final ProgressBar ProgressBarInfoWindows;

  @NonNull
  public final TextView TxtAddress;

  @NonNull
  public final TextView TxtFinishDateStop;

  @NonNull
  public final TextView TxtStartDateStop;

  @NonNull
  public final TextView TxtTime;

  @NonNull
  public final TextView TxtTypeStop;

  private StopInfoWindowsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImgCloseInfoMapWindows, @NonNull ProgressBar ProgressBarInfoWindows,
      @NonNull TextView TxtAddress, @NonNull TextView TxtFinishDateStop,
      @NonNull TextView TxtStartDateStop, @NonNull TextView TxtTime,
      @NonNull TextView TxtTypeStop) {
    this.rootView = rootView;
    this.ImgCloseInfoMapWindows = ImgCloseInfoMapWindows;
    this.ProgressBarInfoWindows = ProgressBarInfoWindows;
    this.TxtAddress = TxtAddress;
    this.TxtFinishDateStop = TxtFinishDateStop;
    this.TxtStartDateStop = TxtStartDateStop;
    this.TxtTime = TxtTime;
    this.TxtTypeStop = TxtTypeStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopInfoWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopInfoWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding to it happens separately,
    // so the inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.stop_info_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopInfoWindowsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception naming its id.
    int id;
    missingId: {
      // If rootView lacks both Txt_Address and Txt_Time, the walk stops at Txt_Address, so adding
      // one missing view may reveal the next on the following run.
      id = R.id.Img_CloseInfoMapWindows;
      ImageView ImgCloseInfoMapWindows = ViewBindings.findChildViewById(rootView, id);
      if (ImgCloseInfoMapWindows == null) {
        break missingId;
      }

      id = R.id.ProgressBarInfoWindows;
      ProgressBar ProgressBarInfoWindows = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBarInfoWindows == null) {
        break missingId;
      }

      id = R.id.Txt_Address;
      TextView TxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (TxtAddress == null) {
        break missingId;
      }

      id = R.id.Txt_FinishDateStop;
      TextView TxtFinishDateStop = ViewBindings.findChildViewById(rootView, id);
      if (TxtFinishDateStop == null) {
        break missingId;
      }

      id = R.id.Txt_StartDateStop;
      TextView TxtStartDateStop = ViewBindings.findChildViewById(rootView, id);
      if (TxtStartDateStop == null) {
        break missingId;
      }

      id = R.id.Txt_Time;
      TextView TxtTime = ViewBindings.findChildViewById(rootView, id);
      if (TxtTime == null) {
        break missingId;
      }

      id = R.id.Txt_TypeStop;
      TextView TxtTypeStop = ViewBindings.findChildViewById(rootView, id);
      if (TxtTypeStop == null) {
        break missingId;
      }

      // Every local here passed its null check, so the binding holds seven non-null children plus
      // the root cast to LinearLayout, which throws ClassCastException for another root type.
      return new StopInfoWindowsBinding((LinearLayout) rootView, ImgCloseInfoMapWindows,
          ProgressBarInfoWindows, TxtAddress, TxtFinishDateStop, TxtStartDateStop, TxtTime,
          TxtTypeStop);
    }
    // Reached only through a break, after id was set to the failing lookup's id, which also keeps
    // id definitely assigned for the compiler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
