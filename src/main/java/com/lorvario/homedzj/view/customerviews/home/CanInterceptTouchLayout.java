/*
 * Watches touches headed for its children and, on a release without vertical drag, may take the
 * event and report it to a listener instead. A down event records the start point. Move events
 * mark the gesture as dragged once vertical travel passes about 10 dp. The up event then decides:
 * dragged gestures, and special users while the config switch is on, pass through, and all other
 * releases go to the listener. Both flags are read at construction and again on each refreshFlags
 * call.
 */
package com.lorvario.homedzj.view.customerviews.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.common.base.init.AppConfig;
import com.common.base.util.business.UserUtils;
import com.galbetra.android.lib.util.DensityUtils;

public class CanInterceptTouchLayout extends RelativeLayout {
    public CanInterceptTouchLayout(Context context) {
        super(context);
        refreshFlags();
    }

    public CanInterceptTouchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refreshFlags();
    }

    public CanInterceptTouchLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshFlags();
    }

    boolean interceptedMove = false;
    float downX = 0,downY = 0;
    float moveX = 0,moveY = 0;
    /**
     * Field initializers run after the RelativeLayout constructor returns, so getContext() is
     * already set here; the result is 10 dp in pixels, e.g. 30 px at density 3.
     */
    int touchSlop = DensityUtils.dip2px(getContext(), 10f);

    /**
     * 是否为指定人员
     */
    boolean isSpecialUser;

    /**
     * 配置开关是否开启
     */
    boolean isConfigEnabled;

    /**
     * 刷新标记位
     */
    public void refreshFlags(){
        // The flags are cached rather than read on every touch, so call this again after the user
        // or the config changes, or later releases are decided on old values.
        isSpecialUser = UserUtils.getInstance().isSpecialUserType() || UserUtils.getInstance().isSpecialUserRole();
        isConfigEnabled = AppConfig.getInstance().isConfigEnabled();
    }

    public interface TouchListener{
        /**
         * 抬起且未滑动时回调
         */
        void onTouchRelease(boolean configChecked,boolean specialUser);
    }

    TouchListener listener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // 按下事件，记录按下位置
            case MotionEvent.ACTION_DOWN:
                // Down events with edge flags set are left to the children and do not reset the
                // recorded start point or the drag flag.
                if (ev.getEdgeFlags() != 0) {
                    return false;
                } else {
                    downX = ev.getX();
                    downY = ev.getY();
                    interceptedMove = false;
                    break;
                }
            // 移动事件，判断纵向滑动距离是否超过阈值
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
                // Only vertical travel from the start point counts, recomputed on each move. For
                // example, down at y=100 and a move to y=125 with a 30 px slop gives 25, which is
                // not over 30, so the gesture still counts as a tap.
                interceptedMove = Math.abs(downY - moveY) > touchSlop;
                break;
            // 抬起事件，若已滑动则不拦截，否则进行判定
            case MotionEvent.ACTION_UP:
                if(interceptedMove){
                    return false;
                }
                // 配置开启且为指定人员时不拦截
                if(isConfigEnabled && isSpecialUser){
                    return false;
                }
                // Returning true after the callback intercepts the release, so the child that was
                // handling the gesture gets a cancel instead of the up event.
                listener.onTouchRelease(isConfigEnabled,isSpecialUser);
                return true;
        }
        return false;
    }

    /**
     * 设置触摸监听
     * @param listener 监听
     */
    public void setListener(TouchListener listener){
        this.listener = listener;
    }
}
