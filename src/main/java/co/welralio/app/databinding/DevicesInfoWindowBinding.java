/*
 * Binds the devices_info_window layout: a LinearLayout root with twenty-three required children,
 * namely two buttons, a card, seven image views, two nested LinearLayouts, a progress bar and ten
 * text views. Callers either inflate the layout or pass an existing root to bind. bind resolves
 * the children one at a time in field order, and only then casts the root and builds the instance.
 * A single missing child aborts the whole bind with a NullPointerException naming that id. The
 * fields are final, so a binding stays tied to the view tree it was built from, and a fresh
 * inflate gives a fresh binding.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.welralio.app.R;

public final class DevicesInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ButtonWindowsCommand;

  @NonNull
  public final Button ButtonWindowsRouting;

  @NonNull
  public final CardView CardWindowsDeviceStatus;

  @NonNull
  public final ImageView ImgBattery;

  @NonNull
  public final ImageView ImgBatteryCharging;

  @NonNull
  public final ImageView ImgCloseInfoMapWindows;

  @NonNull
  public final ImageView ImgEngine;

  @NonNull
  public final ImageView ImgMyLocation;

  @NonNull
  public final ImageView ImgSattelite;

  @NonNull
  public final ImageView ImgSignal;

  /**
   * These two containers sit inside the tree. findChildViewById searches every descendant below
   * the root, so views nested inside them are still found directly from the root.
   */
  @NonNull
  public final LinearLayout LinearAddressBox;

  @NonNull
  public final LinearLayout LinearGroupedAddress;

  @NonNull
  public final ProgressBar ProgressBarInfoWindows;

  @NonNull
  public final TextView TxtAddress;

  @NonNull
  public final TextView TxtCoordinates;

  @NonNull
  public final TextView TxtDevicesTime;

  @NonNull
  public final TextView TxtShowAddress;

  @NonNull
  public final TextView TxtTypeDevices;

  @NonNull
  public final TextView TxtUnit;

  @NonNull
  public final TextView TxtWindowsDeviceImei;

  @NonNull
  public final TextView TxtWindowsDeviceName;

  @NonNull
  public final TextView TxtWindowsDeviceStatus;

  @NonNull
  public final TextView TxtWindowsLastPosition;

  /**
   * Takes twenty-four arguments in a fixed order that matches the field list. Neighbouring
   * parameters share types, such as the ten TextViews, so swapping two arguments in the call at
   * the end of bind still compiles but points fields at the wrong views.
   */
  private DevicesInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull Button ButtonWindowsCommand, @NonNull Button ButtonWindowsRouting,
      @NonNull CardView CardWindowsDeviceStatus, @NonNull ImageView ImgBattery,
      @NonNull ImageView ImgBatteryCharging, @NonNull ImageView ImgCloseInfoMapWindows,
      @NonNull ImageView ImgEngine, @NonNull ImageView ImgMyLocation,
      @NonNull ImageView ImgSattelite, @NonNull ImageView ImgSignal,
      @NonNull LinearLayout LinearAddressBox, @NonNull LinearLayout LinearGroupedAddress,
      @NonNull ProgressBar ProgressBarInfoWindows, @NonNull TextView TxtAddress,
      @NonNull TextView TxtCoordinates, @NonNull TextView TxtDevicesTime,
      @NonNull TextView TxtShowAddress, @NonNull TextView TxtTypeDevices, @NonNull TextView TxtUnit,
      @NonNull TextView TxtWindowsDeviceImei, @NonNull TextView TxtWindowsDeviceName,
      @NonNull TextView TxtWindowsDeviceStatus, @NonNull TextView TxtWindowsLastPosition) {
    this.rootView = rootView;
    this.ButtonWindowsCommand = ButtonWindowsCommand;
    this.ButtonWindowsRouting = ButtonWindowsRouting;
    this.CardWindowsDeviceStatus = CardWindowsDeviceStatus;
    this.ImgBattery = ImgBattery;
    this.ImgBatteryCharging = ImgBatteryCharging;
    this.ImgCloseInfoMapWindows = ImgCloseInfoMapWindows;
    this.ImgEngine = ImgEngine;
    this.ImgMyLocation = ImgMyLocation;
    this.ImgSattelite = ImgSattelite;
    this.ImgSignal = ImgSignal;
    this.LinearAddressBox = LinearAddressBox;
    this.LinearGroupedAddress = LinearGroupedAddress;
    this.ProgressBarInfoWindows = ProgressBarInfoWindows;
    this.TxtAddress = TxtAddress;
    this.TxtCoordinates = TxtCoordinates;
    this.TxtDevicesTime = TxtDevicesTime;
    this.TxtShowAddress = TxtShowAddress;
    this.TxtTypeDevices = TxtTypeDevices;
    this.TxtUnit = TxtUnit;
    this.TxtWindowsDeviceImei = TxtWindowsDeviceImei;
    this.TxtWindowsDeviceName = TxtWindowsDeviceName;
    this.TxtWindowsDeviceStatus = TxtWindowsDeviceStatus;
    this.TxtWindowsLastPosition = TxtWindowsLastPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from the parent
    // without attaching. Attaching is done by the addView below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.devices_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesInfoWindowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Checks run in the same order as the fields. The first absent view sets id and ends the
      // block, and the views after it are never looked up.
      id = R.id.Button_WindowsCommand;
      Button ButtonWindowsCommand = ViewBindings.findChildViewById(rootView, id);
      if (ButtonWindowsCommand == null) {
        break missingId;
      }

      id = R.id.Button_WindowsRouting;
      Button ButtonWindowsRouting = ViewBindings.findChildViewById(rootView, id);
      if (ButtonWindowsRouting == null) {
        break missingId;
      }

      id = R.id.Card_WindowsDeviceStatus;
      CardView CardWindowsDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (CardWindowsDeviceStatus == null) {
        break missingId;
      }

      id = R.id.Img_Battery;
      ImageView ImgBattery = ViewBindings.findChildViewById(rootView, id);
      if (ImgBattery == null) {
        break missingId;
      }

      id = R.id.Img_BatteryCharging;
      ImageView ImgBatteryCharging = ViewBindings.findChildViewById(rootView, id);
      if (ImgBatteryCharging == null) {
        break missingId;
      }

      // The same constant is also looked up by DoteInfoWindowsBinding, so renaming this id in a
      // layout affects both classes.
      id = R.id.Img_CloseInfoMapWindows;
      ImageView ImgCloseInfoMapWindows = ViewBindings.findChildViewById(rootView, id);
      if (ImgCloseInfoMapWindows == null) {
        break missingId;
      }

      id = R.id.Img_Engine;
      ImageView ImgEngine = ViewBindings.findChildViewById(rootView, id);
      if (ImgEngine == null) {
        break missingId;
      }

      id = R.id.Img_MyLocation;
      ImageView ImgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ImgMyLocation == null) {
        break missingId;
      }

      id = R.id.Img_Sattelite;
      ImageView ImgSattelite = ViewBindings.findChildViewById(rootView, id);
      if (ImgSattelite == null) {
        break missingId;
      }

      id = R.id.Img_Signal;
      ImageView ImgSignal = ViewBindings.findChildViewById(rootView, id);
      if (ImgSignal == null) {
        break missingId;
      }

      id = R.id.Linear_AddressBox;
      LinearLayout LinearAddressBox = ViewBindings.findChildViewById(rootView, id);
      if (LinearAddressBox == null) {
        break missingId;
      }

      id = R.id.Linear_GroupedAddress;
      LinearLayout LinearGroupedAddress = ViewBindings.findChildViewById(rootView, id);
      if (LinearGroupedAddress == null) {
        break missingId;
      }

      // This id, and R.id.TxtWindowsDeviceName further down, lack the underscore the other ids
      // use, so the constant names here must match those layout ids exactly.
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

      id = R.id.Txt_Coordinates;
      TextView TxtCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (TxtCoordinates == null) {
        break missingId;
      }

      id = R.id.Txt_DevicesTime;
      TextView TxtDevicesTime = ViewBindings.findChildViewById(rootView, id);
      if (TxtDevicesTime == null) {
        break missingId;
      }

      id = R.id.Txt_ShowAddress;
      TextView TxtShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (TxtShowAddress == null) {
        break missingId;
      }

      id = R.id.Txt_TypeDevices;
      TextView TxtTypeDevices = ViewBindings.findChildViewById(rootView, id);
      if (TxtTypeDevices == null) {
        break missingId;
      }

      // Txt_Unit is the eighteenth check. If it is the only missing view, the seventeen lookups
      // before it succeed and the message ends in id/Txt_Unit.
      id = R.id.Txt_Unit;
      TextView TxtUnit = ViewBindings.findChildViewById(rootView, id);
      if (TxtUnit == null) {
        break missingId;
      }

      id = R.id.Txt_WindowsDeviceImei;
      TextView TxtWindowsDeviceImei = ViewBindings.findChildViewById(rootView, id);
      if (TxtWindowsDeviceImei == null) {
        break missingId;
      }

      id = R.id.TxtWindowsDeviceName;
      TextView TxtWindowsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (TxtWindowsDeviceName == null) {
        break missingId;
      }

      id = R.id.Txt_WindowsDeviceStatus;
      TextView TxtWindowsDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (TxtWindowsDeviceStatus == null) {
        break missingId;
      }

      id = R.id.Txt_WindowsLastPosition;
      TextView TxtWindowsLastPosition = ViewBindings.findChildViewById(rootView, id);
      if (TxtWindowsLastPosition == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type that still holds all
      // twenty-three ids throws ClassCastException here rather than the missing-id error.
      return new DevicesInfoWindowBinding((LinearLayout) rootView, ButtonWindowsCommand,
          ButtonWindowsRouting, CardWindowsDeviceStatus, ImgBattery, ImgBatteryCharging,
          ImgCloseInfoMapWindows, ImgEngine, ImgMyLocation, ImgSattelite, ImgSignal,
          LinearAddressBox, LinearGroupedAddress, ProgressBarInfoWindows, TxtAddress,
          TxtCoordinates, TxtDevicesTime, TxtShowAddress, TxtTypeDevices, TxtUnit,
          TxtWindowsDeviceImei, TxtWindowsDeviceName, TxtWindowsDeviceStatus,
          TxtWindowsLastPosition);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
