/*
 * A RelativeLayout that can paint a gradient background with rounded bottom corners, and a colored
 * shadow, onto its shadowView field. setGradientBackground does nothing while shadowView is null,
 * and setShadow hands shadowView to ShadowUtil. Color strings go through Color.parseColor, and
 * parse failures are swallowed, so bad input leaves the previous background as it was. The
 * lifecycle overrides only pass through to the superclass.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.galbetra.android.lib.util.DimenUtils;
import com.galbetra.android.lib.util.view.ShadowUtil;

public class HomeKanBanShadowRelativeLayout extends RelativeLayout {

    /**
     * The target view for both the gradient and the shadow drawables.
     */
    private View shadowView;


    public HomeKanBanShadowRelativeLayout(Context context) {
        super(context);
    }

    public HomeKanBanShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeKanBanShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeKanBanShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }
    private void init() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setGradientBackground(String startColor, String centerColor, String endColor) {

        if (shadowView != null) {

            // If any one of the three colors is empty, all three fall back to the defaults
            // together, so a partial set is never mixed with defaults.
            if (TextUtils.isEmpty(startColor) || TextUtils.isEmpty(centerColor) || TextUtils.isEmpty(endColor)) {
                startColor = "#DBF1F1";
                centerColor = "#DBF1F1";
                endColor = "#FFFFFF";
            }

            try {

                // 创建自定义圆角值的GradientDrawable对象
                int bottomLeftRadius = DimenUtils.dp2px(getContext(), 12);
                int bottomRightRadius = DimenUtils.dp2px(getContext(), 12);
                // Only the bottom two corners are rounded, each by the same 12dp on both axes, and
                // the top corners stay square.
                float[] cornerRadii = new float[]{
                        0, 0,                   // 左上角圆角半径
                        0, 0,                   // 右上角圆角半径
                        bottomRightRadius, bottomRightRadius, // 右下角圆角半径
                        bottomLeftRadius, bottomLeftRadius     // 左下角圆角半径
                };
                int[] colors = new int[]{Color.parseColor(startColor), Color.parseColor(centerColor), Color.parseColor(endColor)};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                gradientDrawable.setCornerRadii(cornerRadii);

                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT); // 渐变类型
                // 设置渐变中心点位置（0.0-1.0之间，默认为0.5）
                gradientDrawable.setGradientCenter(/*x=*/0.0f,  /*y=*/0.8f);  // 渐变比例
                shadowView.setBackground(gradientDrawable);

            } catch (Exception e) {
            }
        }

    }

    public void setShadow(String shadowColor) {
        // Parsed here and passed to ShadowUtil as a separate color from the shadow color below.
        String transColor = "#00FFFFFF";
        int shadowTransColor = Color.parseColor(transColor);
        if (!TextUtils.isEmpty(shadowColor)) {
            // 不含透明度的颜色值补上 80 的透明度
            if (shadowColor.length() < 9) {
                // For example, a seven-character #RRGGBB value becomes nine characters with the
                // added alpha pair, while a nine-character #AARRGGBB value is left as it is.
                shadowColor = shadowColor.replace("#", "#80");
            }

            try {
                int color = Color.parseColor(shadowColor);
                // Both sizes go through dp2px, so the shadow scales with screen density, and the
                // 6dp value is passed twice.
                int shadowRadius = DimenUtils.dp2px(getContext(), 6f);
                int shadowRadiusBottom = DimenUtils.dp2px(getContext(), 15f);
                ShadowUtil.setShadowDrawable(shadowView, shadowTransColor, shadowRadius, color, shadowRadius, 0, shadowRadiusBottom);

            } catch (Exception e) {
            }
        }

    }

}
