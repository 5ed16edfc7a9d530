/*
 * Binds the team item layout, whose root is a RelativeLayout, to an icon view and two text views.
 * The inflate overloads create the layout and pass its root to bind. bind finds each child by id
 * and throws, naming the first absent id, if any child is missing. The rlMbTeam field and getRoot
 * both give back the root view itself.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemHomeMedBrainTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView itemTeamName;

  @NonNull
  public final TextView itemTeamSpecialty;

  @NonNull
  public final RelativeLayout rlMbTeam;

  private HomeDzjItemHomeMedBrainTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView itemTeamName, @NonNull TextView itemTeamSpecialty,
      @NonNull RelativeLayout rlMbTeam) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.itemTeamName = itemTeamName;
    this.itemTeamSpecialty = itemTeamSpecialty;
    this.rlMbTeam = rlMbTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemHomeMedBrainTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHomeMedBrainTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout params and addView attaches
    // once; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_dzj_item_home_med_brain_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHomeMedBrainTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The checks run in the order img_icon, item_team_name, item_team_specialty. The earliest
      // missing view is the one reported: if both text views are absent, the message names
      // item_team_name.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.item_team_name;
      TextView itemTeamName = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamName == null) {
        break missingId;
      }

      id = R.id.item_team_specialty;
      TextView itemTeamSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamSpecialty == null) {
        break missingId;
      }

      // rlMbTeam needs no lookup because it is the root. A root that is not a RelativeLayout fails
      // here with ClassCastException, not with the missing-view message.
      RelativeLayout rlMbTeam = (RelativeLayout) rootView;

      return new HomeDzjItemHomeMedBrainTeamBinding((RelativeLayout) rootView, imgIcon, itemTeamName,
          itemTeamSpecialty, rlMbTeam);
    }
    // Only a break reaches this point, and by then id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
