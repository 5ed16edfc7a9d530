/*
 * Shows one notice with a title, a body, a tappable item and a close button. The constructor
 * inflates the notice layout into this view and keeps its parts. bind fills the texts, picks the
 * link to open and wires both click handlers. A tap navigates to the stored link if there is one.
 * The close button only reports the notice id to a registered clear listener and leaves removing
 * the notice to that listener.
 */
package com.lorvario.homedzj.view.customerviews.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.base.util.NavigationUtil;
import com.common.base.util.TextViewUtil;
import com.common.base.util.StringUtil;
import com.lorvario.homedzj.databinding.HomeDzjViewGovernmentNoticeBinding;
import com.lorvario.homedzj.model.HomeGovernmentBean;

/**
 * 政府通知视图
 */
public class GovernmentNoticeView extends FrameLayout {

    /**
     * 上下文
     */
    Context context;

    static class NoticeViews{
        /**
         * 上部图片
         */
        ImageView topImage;

        /**
         * 关闭按钮
         */
        ImageView closeButton;

        /**
         * 标题
         */
        TextView titleView;

        /**
         * 描述
         */
        TextView descView;

        /**
         * 条目
         */
        ConstraintLayout itemLayout;

        /**
         * 条目构造方法
         * @param parent 父视图
         */
        NoticeViews(ViewGroup parent) {
            // Inflated with attachToRoot true, so the notice layout becomes this view's child.
            final HomeDzjViewGovernmentNoticeBinding bind = HomeDzjViewGovernmentNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.topImage = bind.ivTop;
            this.closeButton = bind.ivClose;
            this.titleView = bind.tvTitle;
            this.descView = bind.tvDesc;
            this.itemLayout = bind.itemNotice;
        }
    }

    /**
     * 通知视图
     */
    private NoticeViews holder;

    public GovernmentNoticeView(@NonNull Context context) {
        this(context, null);
    }

    public GovernmentNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GovernmentNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initViews, which returns without inflating while context is null.
        this.context = context;
        initViews();
    }

    /**
     * 跳转路径
     */
    String targetUrl;

    public void bind(HomeGovernmentBean.MessageDTOS data){
        // If either is null nothing changes, so the texts, link and listeners from the previous
        // bind stay in place.
        if(holder == null || data == null){
            return;
        }
        TextViewUtil.setText(holder.titleView, data.getTitle());
        TextViewUtil.setText(holder.descView, data.getBody());
        // 赋值targetUrl
        // 1、若h5Url不为空，则使用h5Url
        // 2、若h5Url为空，nativeUrl不为空，则使用nativeUrl
        if(!StringUtil.isEmpty(data.getH5Url())){
            targetUrl = data.getH5Url();
        }else if(!StringUtil.isEmpty(data.getNativeUrl())){
            targetUrl = data.getNativeUrl();
        }else{
            // Resetting to null when both links are empty keeps a reused view from opening the
            // link of an earlier notice.
            targetUrl = null;
        }
        // Listeners are set anew on each bind. The close lambda captures this bind's data, so the
        // reported id is that of the latest bound notice, while the item click reads targetUrl at
        // the moment of the tap.
        holder.itemLayout.setOnClickListener(this::onNoticeClick);
        holder.closeButton.setOnClickListener(view->onCloseClick(data, view));
    }

    /**
     * 通知点击
     * @param view  当前视图
     */
    private void onNoticeClick(View view){
        if(!StringUtil.isEmpty(targetUrl)){
            NavigationUtil.navigate(context, targetUrl);
        }
    }

    /**
     * 当点击关闭按钮时
     * @param data  当前实体
     * @param view  当前视图
     */
    private void onCloseClick(HomeGovernmentBean.MessageDTOS data, View view){
        // With no listener registered the close tap does nothing, and the view never hides itself.
        if(clearListener != null){
            clearListener.onClear(data.getId());
        }
    }

    public void initViews(){
        if(context == null){
            return;
        }
        holder = new NoticeViews(this);
    }

    /**
     * 通知清除监听事件
     */
    public interface NoticeClearListener{
        /**
         * 清除事件回调
         */
        void onClear(long id);
    }

    /**
     * 通知清除监听
     */
    NoticeClearListener clearListener;

    /**
     * Replaces any earlier listener; passing null stops close callbacks.
     */
    public void setmClearNoticeListener(NoticeClearListener listener){
        this.clearListener = listener;
    }
}
