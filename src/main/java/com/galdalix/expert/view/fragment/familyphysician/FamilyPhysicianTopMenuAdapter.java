/*
 * Shows the top-menu entries in a RecyclerView, each row an icon and a title, and handles taps on
 * them. The list passed in is kept as is and read on every bind, so changes to it show only after
 * the adapter is notified. Login is checked when a row is tapped, not when it is bound, so a login
 * that happens while the rows are on screen applies to the next tap.
 */
package com.galdalix.expert.view.fragment.familyphysician;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.util.NavigationUtil;
import com.common.base.base.util.RouteUtils;
import com.common.base.init.AppConfig;
import com.galdalix.expert.R;

import java.util.List;

/**
 * 家庭医生顶部菜单: an icon and a title each; a tap opens the item's route, or the login page
 * while logged out.
 */
public class FamilyPhysicianTopMenuAdapter extends RecyclerView.Adapter<FamilyPhysicianTopMenuAdapter.MenuViewHolder> {

    /**
     * One entry; iconRes is a drawable resource id, and route is passed to RouteUtils.openUrl
     * exactly as given.
     */
    public static class TopMenuItem {
        public int iconRes;
        public String title;
        public String route;
    }

    private final Context context;
    private final List<TopMenuItem> items;
    /**
     * Used only to start the login page when a row is tapped while logged out.
     */
    private final FamilyPhysicianFragment fragment;

    public FamilyPhysicianTopMenuAdapter(Context context, List<TopMenuItem> items, FamilyPhysicianFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row its layout params.
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.item_family_physician_top_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        TopMenuItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        // A new listener is set on every bind, so a recycled row opens the route of the item it
        // now shows and not that of an earlier one.
        holder.itemView.setOnClickListener(v -> {
            if (AppConfig.getInstance().isLoggedIn()) {
                RouteUtils.openUrl(context, item.route);
            } else {
                NavigationUtil.startLoginFromFragment(fragment, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        MenuViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.iv_icon);
            title = v.findViewById(R.id.tv_title);
        }
    }
}
