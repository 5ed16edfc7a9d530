package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.R;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Wraps the activity_image_crop_util layout, whose LinearLayout root must contain a CropImageView
 * with id civ_crop_image. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and pass the root to bind, which performs the single lookup.
 */
public final class ActivityImageCropUtilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView civCropImage;

  private ActivityImageCropUtilBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView civCropImage) {
    this.rootView = rootView;
    this.civCropImage = civCropImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropUtilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropUtilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so the root gets matching layout params; attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_image_crop_util, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropUtilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.civ_crop_image;
      CropImageView civCropImage = ViewBindings.findChildViewById(rootView, id);
      // A missing crop view leaves the block, and the code after it reports the id as a resource
      // name in a NullPointerException.
      if (civCropImage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws.
      return new ActivityImageCropUtilBinding((LinearLayout) rootView, civCropImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
