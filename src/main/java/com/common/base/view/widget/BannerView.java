/*
 * Wraps a com.youth.banner Banner inside a UnifiedView and offers chainable setters for images,
 * indicator, loop interval and listeners. The image adapter starts with an empty list. setImages
 * supplies the URLs and starts the banner with auto-loop off, so pages only advance by themselves
 * after startAutoLoop. Each image is loaded with a placeholder chosen from the view's scale value.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.util.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用作轮播图的控件
 */
public class BannerView extends UnifiedView {
    /**
     * Set in initBanner during construction, so the setters can use it without checking it first.
     */
    private Banner banner;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initBanner runs once for every way of building
     * the view.
     */
    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBanner(attrs);
    }

    private void initBanner(@Nullable AttributeSet attrs) {
        // Inflating with this as the root attaches the layout directly to this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_banner, this);
        banner = view.findViewById(R.id.banner);
        // Starts with an empty list; the data is replaced later by setImages through
        // banner.setDatas.
        banner.setAdapter(new BannerImageAdapter<String>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // The scale is read on every bind, so a scale set after setImages affects pages
                // bound from then on. The mapping is 0 to the sixteen_nine placeholder, 1 to
                // four_three, 2 to five_two and 3 to seven_two. Any other value loads the image
                // with no placeholder; for example, scale 1 shows the four_three placeholder while
                // the URL loads.
                int scale = BannerView.this.getScale();
                // 按比例选择占位图
                switch (scale) {
                    case 0:
                        ImageLoader.loadImageWithPlaceholder(BannerView.this.getContext(), data, holder.imageView, R.drawable.common_ic_empty_sixteen_nine);
                        break;
                    case 1:
                        ImageLoader.loadImageWithPlaceholder(BannerView.this.getContext(), data, holder.imageView, R.drawable.common_ic_empty_four_three);
                        break;
                    case 2:
                        ImageLoader.loadImageWithPlaceholder(BannerView.this.getContext(), data, holder.imageView, R.drawable.common_ic_empty_five_two);
                        break;
                    case 3:
                        ImageLoader.loadImageWithPlaceholder(BannerView.this.getContext(), data, holder.imageView, R.drawable.common_ic_empty_seven_two);
                        break;
                    default:
                        ImageLoader.loadImageSafely(BannerView.this.getContext(), data, holder.imageView);
                }
            }
        });
    }

    /**
     * 轮播图展示的图片链接
     */
    public BannerView setImages(List<String> images) {
        // Turns auto-loop off before restarting, so calling setImages after startAutoLoop stops
        // the automatic paging until startAutoLoop is called again.
        banner.isAutoLoop(false);
        banner.setDatas(images);
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.start();
        return this;
    }

    /**
     * 设置指示点是否显示
     * @param visible true 显示 false不显示
     */
    public BannerView setIndicatorVisible(boolean visible) {
        // Does nothing when the banner has no indicator attached.
        if (banner.getIndicator() != null) {
            banner.getIndicator().getIndicatorView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 设置循环间隔时间
     * @param time 间隔时间 例如 3000
     */
    public BannerView setLoopTime(int time) {
        // The interval only matters while auto-loop is on.
        banner.setLoopTime(time);
        return this;
    }

    /**
     * 设置图片点击事件
     * @param listener {@link BannerClickListener}
     */
    public BannerView setOnBannerClickListener(final BannerClickListener listener) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The clicked data object is dropped; only the page position is passed on, and a
                // null listener is ignored.
                if (listener != null) {
                    listener.onBannerClick(position);
                }
            }
        });
        return this;
    }

    /**
     * 设置页面改变监听事件
     * @param listener {@link PageSelectedListener}
     */
    public BannerView setOnPageSelectedListener(final PageSelectedListener listener) {
        // Adds a listener rather than replacing one, so each call registers one more page-change
        // callback.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return this;
    }

    /**
     * 轮播开始
     */
    public void startAutoLoop() {
        if (banner != null) {
            // Auto-loop has to be turned on before start, because start is what begins the timed
            // paging.
            banner.isAutoLoop(true);
            banner.start();
        }
    }

    /**
     * 轮播停止
     */
    public void stopAutoLoop() {
        if (banner != null) {
            banner.stop();
        }
    }

    /**
     * 设置自动轮播开关
     */
    public void setAutoScroll(boolean autoScroll) {
        // Only changes the flag; it takes effect the next time start runs, for example through
        // setImages or startAutoLoop.
        banner.isAutoLoop(autoScroll);
    }

    @Override
    public void setScale(ScaleMode scale) {
        super.setScale(scale);
    }

    /**
     * banner 点击
     */
    public interface BannerClickListener {
        void onBannerClick(int position);
    }

    /**
     * page 改变
     */
    public interface PageSelectedListener {
        void onPageSelected(int position);
    }
}
