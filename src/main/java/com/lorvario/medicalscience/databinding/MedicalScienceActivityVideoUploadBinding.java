/*
 * Holds typed references to the views of the medical_science_activity_video_upload layout, so
 * callers reach them without repeated lookups. A binding is created only by inflate or bind.
 * inflate builds the layout and passes its root to bind, which looks up all 24 child IDs and
 * either constructs the binding or throws. The private constructor sets every field once, so a
 * binding stays tied to the single view tree it was made from.
 */
package com.lorvario.medicalscience.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundRelativeLayout;
import com.lorvario.medicalscience.R;
import com.lorvario.medicalscience.widget.VideoUploadLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class MedicalScienceActivityVideoUploadBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so a layout with a
   * different root class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field can be marked non-null because bind refuses to build a binding unless every
   * lookup found a view.
   */
  @NonNull
  public final TextView btnVodSubmit;

  @NonNull
  public final RelativeLayout changeVideoCorp;

  @NonNull
  public final EditText etAddTag;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final LinearLayout lly;

  @NonNull
  public final LinearLayout llyAddTag;

  @NonNull
  public final LinearLayout llyUploadVideo;

  @NonNull
  public final LinearLayout llyUploadVideoCorp;

  /**
   * The type comes from the assignment in bind, so a view of another class under this ID fails
   * there with a ClassCastException rather than returning null.
   */
  @NonNull
  public final RoundRelativeLayout llyVideoCorpImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundRelativeLayout rlyVodUploadLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView uploadVideoTitle;

  @NonNull
  public final ImageView videoCorpImage;

  @NonNull
  public final EditText vodDes;

  @NonNull
  public final TextView vodDesHint0;

  @NonNull
  public final TextView vodDesHintCount;

  @NonNull
  public final EditText vodName;

  @NonNull
  public final TextView vodNameHint0;

  @NonNull
  public final TextView vodNameHintCount;

  @NonNull
  public final VideoUploadLayout vodUploadLayout;

  /**
   * Only bind calls this, after every lookup succeeded. Many parameters share a type, so swapping
   * two TextView arguments would still compile but wire the wrong views.
   */
  private MedicalScienceActivityVideoUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnVodSubmit, @NonNull RelativeLayout changeVideoCorp,
      @NonNull EditText etAddTag, @NonNull ImageView imgClear, @NonNull LinearLayout lly,
      @NonNull LinearLayout llyAddTag, @NonNull LinearLayout llyUploadVideo,
      @NonNull LinearLayout llyUploadVideoCorp, @NonNull RoundRelativeLayout llyVideoCorpImage,
      @NonNull RecyclerView recyclerView, @NonNull RoundRelativeLayout rlyVodUploadLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tag,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvDone,
      @NonNull TextView uploadVideoTitle, @NonNull ImageView videoCorpImage,
      @NonNull EditText vodDes, @NonNull TextView vodDesHint0, @NonNull TextView vodDesHintCount,
      @NonNull EditText vodName, @NonNull TextView vodNameHint0,
      @NonNull TextView vodNameHintCount, @NonNull VideoUploadLayout vodUploadLayout) {
    this.rootView = rootView;
    this.btnVodSubmit = btnVodSubmit;
    this.changeVideoCorp = changeVideoCorp;
    this.etAddTag = etAddTag;
    this.imgClear = imgClear;
    this.lly = lly;
    this.llyAddTag = llyAddTag;
    this.llyUploadVideo = llyUploadVideo;
    this.llyUploadVideoCorp = llyUploadVideoCorp;
    this.llyVideoCorpImage = llyVideoCorpImage;
    this.recyclerView = recyclerView;
    this.rlyVodUploadLayout = rlyVodUploadLayout;
    this.scrollView = scrollView;
    this.tag = tag;
    this.tagFlowLayout = tagFlowLayout;
    this.tvDone = tvDone;
    this.uploadVideoTitle = uploadVideoTitle;
    this.videoCorpImage = videoCorpImage;
    this.vodDes = vodDes;
    this.vodDesHint0 = vodDesHint0;
    this.vodDesHintCount = vodDesHintCount;
    this.vodName = vodName;
    this.vodNameHint0 = vodNameHint0;
    this.vodNameHintCount = vodNameHintCount;
    this.vodUploadLayout = vodUploadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view that was given to bind; after inflate, it is the layout's inflated
    // root.
    return rootView;
  }

  @NonNull
  public static MedicalScienceActivityVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not turned into layout
    // params, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalScienceActivityVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while the
    // parent is still used to build layout params. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.medical_science_activity_video_upload, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    // Delegating to bind means inflated layouts get the same check that every required view is
    // present.
    return bind(root);
  }

  @NonNull
  public static MedicalScienceActivityVideoUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw after it, so the
    // constructor is never reached with a null view.
    missingId: {
      // id is assigned before each lookup so that, after a break, it holds the ID that was
      // missing. The error message below depends on this.
      id = R.id.btnVodSubmit;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when the ID is absent.
      TextView btnVodSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnVodSubmit == null) {
        break missingId;
      }

      id = R.id.changeVideoCorp;
      RelativeLayout changeVideoCorp = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoCorp == null) {
        break missingId;
      }

      id = R.id.et_add_tag;
      EditText etAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etAddTag == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.lly;
      LinearLayout lly = ViewBindings.findChildViewById(rootView, id);
      if (lly == null) {
        break missingId;
      }

      id = R.id.llyAddTag;
      LinearLayout llyAddTag = ViewBindings.findChildViewById(rootView, id);
      if (llyAddTag == null) {
        break missingId;
      }

      id = R.id.llyUploadVideo;
      LinearLayout llyUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (llyUploadVideo == null) {
        break missingId;
      }

      id = R.id.llyUploadVideoCorp;
      LinearLayout llyUploadVideoCorp = ViewBindings.findChildViewById(rootView, id);
      if (llyUploadVideoCorp == null) {
        break missingId;
      }

      id = R.id.llyVideoCorpImage;
      RoundRelativeLayout llyVideoCorpImage = ViewBindings.findChildViewById(rootView, id);
      if (llyVideoCorpImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlyVodUploadLayout;
      RoundRelativeLayout rlyVodUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlyVodUploadLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.upload_video_title;
      TextView uploadVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoTitle == null) {
        break missingId;
      }

      id = R.id.videoCorpImage;
      ImageView videoCorpImage = ViewBindings.findChildViewById(rootView, id);
      if (videoCorpImage == null) {
        break missingId;
      }

      id = R.id.vodDes;
      EditText vodDes = ViewBindings.findChildViewById(rootView, id);
      if (vodDes == null) {
        break missingId;
      }

      id = R.id.vodDesHint0;
      TextView vodDesHint0 = ViewBindings.findChildViewById(rootView, id);
      if (vodDesHint0 == null) {
        break missingId;
      }

      id = R.id.vodDesHintCount;
      TextView vodDesHintCount = ViewBindings.findChildViewById(rootView, id);
      if (vodDesHintCount == null) {
        break missingId;
      }

      id = R.id.vodName;
      EditText vodName = ViewBindings.findChildViewById(rootView, id);
      if (vodName == null) {
        break missingId;
      }

      id = R.id.vodNameHint0;
      TextView vodNameHint0 = ViewBindings.findChildViewById(rootView, id);
      if (vodNameHint0 == null) {
        break missingId;
      }

      id = R.id.vodNameHintCount;
      TextView vodNameHintCount = ViewBindings.findChildViewById(rootView, id);
      if (vodNameHintCount == null) {
        break missingId;
      }

      id = R.id.vodUploadLayout;
      // This is the last of the 24 lookups. The order only decides which missing ID is reported
      // first when several are absent.
      VideoUploadLayout vodUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodUploadLayout == null) {
        break missingId;
      }

      // Reached only when all 24 views were found. The arguments must stay in the constructor's
      // parameter order.
      return new MedicalScienceActivityVideoUploadBinding((RelativeLayout) rootView, btnVodSubmit,
          changeVideoCorp, etAddTag, imgClear, lly, llyAddTag, llyUploadVideo, llyUploadVideoCorp,
          llyVideoCorpImage, recyclerView, rlyVodUploadLayout, scrollView, tag, tagFlowLayout,
          tvDone, uploadVideoTitle, videoCorpImage, vodDes, vodDesHint0, vodDesHintCount, vodName,
          vodNameHint0, vodNameHintCount, vodUploadLayout);
    }
    // Turns the failing numeric ID into its fully qualified resource name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these IDs fails fast here instead of producing a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
