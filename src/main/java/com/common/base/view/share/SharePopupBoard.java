/*
 * Shows a full-screen, dimmed, focusable popup with two horizontal rows of actions and hands the
 * flag string of the chosen action to a ShareListener. The constructor inflates the layout and
 * sets the window properties. initViews then fills the first row from buildShareChannels and the
 * second from the caller's customActions, and hides the second row and its divider when that list
 * is empty. Each row's adapter maps a flag to an icon and label and sends item clicks back to
 * onShareItemClick or onCustomItemClick, which report the flag at that position and dismiss. A
 * touch on the root view dismisses at once, and so does the cancel button when a listener is set.
 */
package com.common.base.view.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.util.AppConfig;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SharePopupBoard extends PopupWindow implements View.OnClickListener {

    private final Activity activity;
    /**
     * Read only once, by buildShareChannels during construction, so changing it later does not
     * change the first row.
     */
    private boolean showCopyLink;
    /**
     * The same list instance is bound by CustomAdapter and indexed by onCustomItemClick, so a
     * clicked position always points at the string that was drawn there.
     */
    private List<String> customActions;
    private TextView cancelButton;
    private RecyclerView shareRecycler;
    private RecyclerView customRecycler;
    private View divider;
    /**
     * May be null; then item clicks and the cancel button do nothing and the popup stays open
     * until its root view is touched.
     */
    private final ShareListener listener;

    public SharePopupBoard(Activity activity, boolean showCopyLink, List<String> customActions, ShareListener callback) {
        this.activity = activity;
        this.showCopyLink = showCopyLink;
        this.customActions = customActions;
        this.listener = callback;

        // Inflated with no parent, so the root's own layout params are ignored and the
        // MATCH_PARENT sizes set on the window decide the popup's size.
        View boardView = LayoutInflater.from(activity).inflate(R.layout.common_custom_share_layout, null);
        setContentView(boardView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // Alpha 50 of 255 black gives a light dim over the screen behind. A non-null background is
        // also what lets an outside touch dismiss a PopupWindow on older Android versions.
        setBackgroundDrawable(new ColorDrawable(Color.argb(50, 0, 0, 0)));
        setAnimationStyle(R.style.common_share_board_anim);

        // Must run after setContentView so the child views can be found, and before the touch
        // listener is attached.
        initViews(boardView);
        // Any event reaching the root view, even the first ACTION_DOWN, dismisses the popup;
        // touches that child views consume do not reach it.
        boardView.setOnTouchListener((view, motionEvent) -> {
            return onTouch(view, motionEvent);
        });
    }

    /**
     * Order is fixed: WEIXIN, WEIXIN_CIRCLE, then COPY_LINK if showCopyLink, then WEIBO_APP_FLAG
     * if the config allows it. For example, with showCopyLink false and weiboEnabled true the list
     * is [WEIXIN, WEIXIN_CIRCLE, WEIBO_APP_FLAG], so position 2 reports WEIBO_APP_FLAG.
     */
    private List<String> buildShareChannels() {
        List<String> data = new ArrayList<>();
        data.add(ShareFlags.WEIXIN);
        data.add(ShareFlags.WEIXIN_CIRCLE);
        if (showCopyLink) data.add(ShareFlags.COPY_LINK);
        AppConfig deviceInfo = AppConfigStore.getInstance().getDeviceInfo();
        // A missing config object is treated the same as the flag being off.
        if (deviceInfo != null && deviceInfo.weiboEnabled) {
            data.add(ShareFlags.WEIBO_APP_FLAG);
        }
        return data;
    }

    private void initViews(View boardView) {
        shareRecycler = boardView.findViewById(R.id.rv_share_actions);
        customRecycler = boardView.findViewById(R.id.rv_custom_actions);
        divider = boardView.findViewById(R.id.v_line);
        cancelButton = boardView.findViewById(R.id.cancelBtn);
        cancelButton.setOnClickListener(this);

        // This one list is passed to both the adapter and the click lambda, so the positions the
        // adapter binds match what onShareItemClick looks up.
        List<String> shareChannels = buildShareChannels();
        final Adapter adapter = new Adapter(activity , shareChannels);
        shareRecycler.setAdapter(adapter);
        shareRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        adapter.setOnItemClickListener((position, itemView) -> {
            onShareItemClick(shareChannels, position, itemView);
        });

        // With no custom actions, the divider and second row are hidden so only the first row and
        // the cancel button remain.
        if (!ListUtils.isEmpty(customActions)) {
            final CustomAdapter customAdapter = new CustomAdapter(activity , customActions);
            customRecycler.setAdapter(customAdapter);
            customRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            customAdapter.setOnItemClickListener((position, itemView) -> {
                onCustomItemClick(position, itemView);
            });
        } else {
            divider.setVisibility(View.GONE);
            customRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the flag by position in the list built for this popup and reports it before
     * dismissing.
     */
    private void onShareItemClick(List<String> shareChannels, int position, View itemView) {
        if (listener != null) {
            listener.onShareSelected(shareChannels.get(position));
            dismiss();
        }
    }

    /**
     * Same as onShareItemClick, but indexes the caller-supplied customActions, so the caller gets
     * back exactly the string it passed in.
     */
    private void onCustomItemClick(int position, View itemView) {
        if (listener != null) {
            listener.onShareSelected(customActions.get(position));
            dismiss();
        }
    }

    private boolean onTouch(View view, MotionEvent event) {
        dismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            switch (view.getId()) {
                default:
                    break;
            }
            dismiss();
        }
    }

    /**
     * Binds first-row flags to a drawable and a fixed label. A flag that matches none of the
     * branches gets no icon or label set here.
     */
    public class Adapter extends BaseRecyclerViewAdapter<String> {
        private Context appContext;

        /**
         * Keeps the context for the resource lookups done on each bind.
         */
        public Adapter(Context context, @NonNull List<String> list) {
            super(context, list);
            this.appContext = context;
        }

        @Override
        public int getItemSize() {
            return super.getItemSize();
        }

        @Override
        protected int getLayoutId() {
            return R.layout.common_customer_share_dialog;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder getViewHolder(View view) {
            return new ItemHolder(view);
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder1, int pos) {
            // The cast holds because getViewHolder creates only ItemHolder instances.
            final ItemHolder holder = (ItemHolder) holder1;
            final String action = list.get(pos);
            if (ShareFlags.WEIXIN.equals(action)) {
                // Passing a null theme to getDrawable loads the drawable without theme attributes.
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_weixin , null));
                holder.label.setText("微信");
            } else if (ShareFlags.WEIXIN_CIRCLE.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_weixin_circles , null));
                holder.label.setText("朋友圈");
            } else if (ShareFlags.COPY_LINK.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_copy_link , null));
                holder.label.setText("复制连接");
            } else if (ShareFlags.WEIBO_APP_FLAG.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_sina, null));
                holder.label.setText("微博");
            }else if (ShareFlags.VIDEO_PLAYER_SPEED_FLAG_Halt.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_player_speed_0_5x, null));
                holder.label.setText("倍速播放");
            }
            // Hands the position and the row's root view to the base adapter, whose click handling
            // reaches the listener set in initViews as (position, itemView).
            setOnItemClick(pos , holder.itemView);
        }

        /**
         * Looks up the icon and label views once per holder so binds do not search the view tree
         * again.
         */
        class ItemHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView label;
            ItemHolder(View itemView) {
                super(itemView);
                this.icon = itemView.findViewById(R.id.img);
                this.label = itemView.findViewById(R.id.name);
            }
        }
    }

    /**
     * Binds second-row flags. All six speed flags share the label "倍速播放" and differ only in their
     * icon, while DOWNLOAD_FLAG, TIP_OFFS_FLAG and FEED_BACK_FLAG each get their own label.
     */
    public class CustomAdapter extends BaseRecyclerViewAdapter<String> {

        private Context appContext;

        public CustomAdapter(Context context, @NonNull List<String> list) {
            super(context, list);
            this.appContext = context;
        }

        @Override
        public int getItemSize() {
            return super.getItemSize();
        }

        @Override
        protected int getLayoutId() {
            return R.layout.common_customer_share_dialog;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder getViewHolder(View view) {
            return new CustomItemHolder(view);
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder1, int pos) {
            // The cast holds because getViewHolder creates only CustomItemHolder instances.
            final CustomItemHolder holder = (CustomItemHolder) holder1;
            final String action = list.get(pos);
            if (ShareFlags.VIDEO_PLAYER_SPEED_FLAG_Halt.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_player_speed_0_5x , null));
                holder.label.setText("倍速播放");
            } else if (ShareFlags.VIDEO_PLAYER_SPEED_FLAG_ThreeQuarter.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_player_speed_0_75x , null));
                holder.label.setText("倍速播放");
            } else if (ShareFlags.VIDEO_PLAYER_SPEED_FLAG_Normal.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_player_speed_1_0x, null));
                holder.label.setText("倍速播放");
            } else if (ShareFlags.VIDEO_PLAYER_SPEED_FLAG_OneQuartern.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_player_speed_1_25x, null));
                holder.label.setText("倍速播放");
            } else if (ShareFlags.VIDEO_PLAYER_SPEED_FLAG_OneHalf.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_player_speed_1_5x, null));
                holder.label.setText("倍速播放");
            }else if (ShareFlags.VIDEO_PLAYER_SPEED_FLAG_Twice.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_player_speed_2_0x, null));
                holder.label.setText("倍速播放");
            } else if (ShareFlags.DOWNLOAD_FLAG.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_down , null));
                holder.label.setText("下载");
            } else if (ShareFlags.TIP_OFFS_FLAG.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_feed_report , null));
                holder.label.setText("举报");
            } else if (ShareFlags.FEED_BACK_FLAG.equals(action)) {
                holder.icon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.common_icon_feed_back , null));
                holder.label.setText("反馈");
            }
            // Same click wiring as the first row; positions here index customActions.
            setOnItemClick(pos ,holder.itemView);
        }

        class CustomItemHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView label;
            CustomItemHolder(View itemView) {
                super(itemView);
                this.icon = itemView.findViewById(R.id.img);
                this.label = itemView.findViewById(R.id.name);
            }
        }
    }

    /**
     * Receives either a ShareFlags constant from the first row or one of the caller's
     * customActions strings.
     */
    public interface ShareListener {
        void onShareSelected(String flag);
    }

    /**
     * Each value equals its own constant name, and the adapters compare with equals, so a custom
     * action string must match one of these exactly to show an icon.
     */
    public interface ShareFlags {
        String WEIXIN = "WEIXIN";
        String WEIXIN_CIRCLE = "WEIXIN_CIRCLE";
        String COPY_LINK = "COPY_LINK";
        String WORKCHAT_APP_FLAG = "WORKCHAT_APP_FLAG";
        String WEIBO_APP_FLAG = "WEIBO_APP_FLAG";

        //倍速播放
        String VIDEO_PLAYER_SPEED_FLAG = "VIDEO_PLAYER_SPEED_FLAG";
        //0.5倍
        String VIDEO_PLAYER_SPEED_FLAG_Halt = "VIDEO_PLAYER_SPEED_FLAG_Halt";
        //0.75倍
        String VIDEO_PLAYER_SPEED_FLAG_ThreeQuarter = "VIDEO_PLAYER_SPEED_FLAG_ThreeQuarter";
        //正常
        String VIDEO_PLAYER_SPEED_FLAG_Normal = "VIDEO_PLAYER_SPEED_FLAG_Normal";
        //1.25倍
        String VIDEO_PLAYER_SPEED_FLAG_OneQuartern = "VIDEO_PLAYER_SPEED_FLAG_OneQuartern";
        //1.5倍
        String VIDEO_PLAYER_SPEED_FLAG_OneHalf = "VIDEO_PLAYER_SPEED_FLAG_OneHalf";
        //2 倍
        String VIDEO_PLAYER_SPEED_FLAG_Twice = "VIDEO_PLAYER_SPEED_FLAG_Twice";

        String DOWNLOAD_FLAG = "DOWNLOAD_FLAG";
        String TIP_OFFS_FLAG = "TIP_OFFS_FLAG";
        String FEED_BACK_FLAG = "FEED_BACK_FLAG";
    }
}
