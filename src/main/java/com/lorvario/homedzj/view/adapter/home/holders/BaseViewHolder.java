/*
 * Base for home-feed view holders that each bind one item of type T. The constructors inflate the
 * given layout either with no parent or against a parent that is also kept as the owning
 * RecyclerView. Subclasses receive data through bind, while page, position, data list, core-data
 * flag and the two config objects are pushed in through setters beforehand. It also offers shared
 * helpers: a per-view fast-click guard stored in view tags, a window alpha setter that needs an
 * Activity context, and fade-out and fade-in animators that are each built once and reused.
 */
package com.lorvario.homedzj.view.adapter.home.holders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.adapter.ViewHolder;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeConfigBean;
import com.common.base.util.SimpleCallback;

import java.util.Calendar;
import java.util.List;

/**
 * @desc : 对于首页bff_element 里resource 需要继成此类
 */
public abstract class BaseViewHolder<T> extends ViewHolder {

    protected String page;//页面名称
    protected int position;
    protected HomeConfig homeConfig;
    protected boolean coreData = false;//核心数据标记
    protected HomeConfigBean homeConfigBean;
    protected T item;//首页bffElement数据内容
    protected List<T> dataList;//首页数据
    private int alphaMax = 100;
    /**
     * 这是recyclerView 所在的对象，一般情况下为空 ，只有在 recyclerView的 parent中使用
     */
    protected RecyclerView recyclerView;

    public BaseViewHolder(@LayoutRes int itemViewResId, Context context) {
        // Inflated with no parent, so the layout_ attributes on the layout's root element are not
        // applied.
        super(context, LayoutInflater.from(context).inflate(itemViewResId, null));
    }

    public BaseViewHolder(@LayoutRes int itemViewResId, Context context, Activity activity) {
        super(context, LayoutInflater.from(context).inflate(itemViewResId, null), activity);
    }

    /**
     * 设置自定义xml LayoutInflater
     */
    public BaseViewHolder(@LayoutRes int itemViewResId, ViewGroup parent, Context context) {
        // Inflated against the parent without attaching to it. The parent must be a RecyclerView,
        // or the cast below throws ClassCastException.
        super(context, LayoutInflater.from(context).inflate(itemViewResId, parent, false));
        recyclerView = (RecyclerView) parent;
    }

    /**
     * 设置自定义xml LayoutInflater
     */
    public BaseViewHolder(@LayoutRes int itemViewResId, ViewGroup parent, Context context, Activity activity) {
        super(context, LayoutInflater.from(context).inflate(itemViewResId, parent, false), activity);
        this.recyclerView = (RecyclerView) parent;
    }

    public BaseViewHolder(@LayoutRes int itemViewResId, Context context, ViewGroup parent) {
        // Unlike the other parent constructors, this one inflates with no parent, yet it still
        // keeps the parent, which must be a RecyclerView.
        super(context, LayoutInflater.from(context).inflate(itemViewResId, null));
        this.recyclerView = (RecyclerView) parent;
    }

    public abstract void bind(T t);

    public void onRecycled() {
    }

    public void onAttached() {

    }


    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCoreData() {
        return coreData;
    }

    public void setCoreData(boolean coreData) {
        this.coreData = coreData;
    }

    public void setHomeConfig(HomeConfig homeConfig) {
        // A null config is replaced by one with date, view count and vote count display all off,
        // so subclasses can read homeConfig without a null check once this has run.
        if (homeConfig != null) {
            this.homeConfig = homeConfig;
        } else {
            this.homeConfig = new HomeConfig();
            this.homeConfig.date = false;
            this.homeConfig.viewCountOn = false;
            this.homeConfig.voteCountOn = false;
        }

    }

    public void setHomeConfigBean(HomeConfigBean homeConfigBean) {
        // A null bean is replaced by one with showWatchTimes and fuzzyWatchTimes both true.
        if (homeConfigBean != null) {
            this.homeConfigBean = homeConfigBean;
        } else {
            this.homeConfigBean = new HomeConfigBean();
            this.homeConfigBean.showWatchTimes = true;
            this.homeConfigBean.fuzzyWatchTimes = true;
        }

    }

    //防止快速连击
    protected boolean isFastClick(View v) {
        // The last click time is stored in the view's own tag, keyed by the view id. With no tag
        // it counts as 0, so a first click always passes.
        Object tag = v.getTag(v.getId());
        long lastClickTime = tag == null ? 0 : (long) tag;
        long time = Calendar.getInstance().getTimeInMillis();
        int TIME_INTERVAL = 1500;
        // Every call records its time, including clicks reported as fast, so steady tapping keeps
        // extending the blocked window. Example: taps at 10000, 11000 and 12200 ms return false,
        // true, true, because each gap is under 1500 ms.
        v.setTag(v.getId(), time);
        return time - lastClickTime < TIME_INTERVAL;
    }

    protected void setWindowAlpha(double al) {
        // context must be an Activity. The alpha applies to the whole window, with dim-behind
        // turned on.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = (float) al;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }


    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    private boolean inTransition;

    protected void hideView(View view, final SimpleCallback callback) {
        int height = view.getHeight();
        view.setAlpha(1);
        // Built only on the first call, so it keeps the view and callback from that call. Later
        // calls restart the same animator, and their view is used only by the setAlpha(1) line
        // above.
        if (hideAnimator == null) {
            // Counts from alphaMax (100) down to 0 over 100 ms. When it ends, the captured view
            // becomes GONE and the callback runs if one was given.
            hideAnimator = createAlphaAnimator(view, alphaMax, 0);
            hideAnimator.setDuration(100);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    if (callback != null) {
                        callback.onCallback();
                    }
                }
            });
        }
        hideAnimator.start();

    }

    protected void showView(View view) {
        // Made visible at alpha 0 first so the 400 ms animator fades it in from fully transparent.
        // As with hideView, the animator stays tied to the first view passed.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        if (showAnimator == null) {
            showAnimator = createAlphaAnimator(view, 0, alphaMax);
            showAnimator.setDuration(400);
        }
        showAnimator.start();
    }

    private ValueAnimator createAlphaAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                // 获取当前动画的布局属性
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Each integer step becomes an alpha by dividing by alphaMax, so 50 gives 0.5. The
                // height is also forced to WRAP_CONTENT on every frame.
                float alpha = (float) value / alphaMax;
                view.setAlpha(alpha);
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

}
