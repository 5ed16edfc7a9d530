package com.lorvario.homedzj.view.customerviews.home;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lorvario.homedzj.R;

/**
 * 首页 tab
 */
public class HomeTabView extends LinearLayout {

    /**
     * 数字显示视图
     */
    private TextView numberView;

    /**
     * 描述视图
     */
    private TextView descriptionView;

    /**
     * 构造方法1
     * @param context 全局上下文
     */
    public HomeTabView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 构造方法2
     * @param context    全局上下文
     * @param attrs      属性集合
     */
    public HomeTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 构造方法3
     * @param context      全局上下文
     * @param attrs        属性集合
     * @param defStyleAttr 主题定义
     */
    public HomeTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 构造方法4
     * @param context       全局上下文
     * @param attrs         属性集合
     * @param defStyleAttr  主题定义
     * @param defStyleRes   主题参考
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Every constructor calls initViews, so the two text views exist whichever one is used.
        // This one needs API 21.
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews(){
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_dzj_layout_home_tab, this, true);
        numberView = view.findViewById(R.id.tv_number);
        descriptionView = view.findViewById(R.id.tv_description);
    }

    /**
     * 设置描述信息
     * @param description  描述
     */
    public void setDescription(String description) {
        // Takes the text as given; a null description passes straight to setText.
        descriptionView.setText(description);
    }

    /**
     * 设置数字信息
     * @param number  数值
     */
    public void setNumber(Object number) {
        // Null shows "-". Any other value goes through String.valueOf, so 12 shows "12" and 3.5
        // shows "3.5".
        if (number == null) {
            numberView.setText("-");
        } else {
            numberView.setText(String.valueOf(number));
        }
    }
}
