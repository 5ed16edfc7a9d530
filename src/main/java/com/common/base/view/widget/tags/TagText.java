/*
 * Displays text followed by an inline image of a separate tag view and cuts the text with "..."
 * when text and tag together exceed the available lines. setTagLayout must be called first: it
 * measures the tag view and records its width, and ellipsizeText subtracts that width from the
 * line budget. ellipsizeText posts its work to run after layout, builds the final string, renders
 * the tag view to a bitmap through createTagDrawable, and places it as an image span with a
 * clickable span over the same range. Taps on the image reach tagClickListener.
 */
package com.common.base.view.widget.tags;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TagText extends AppCompatTextView {
    private View tagView;
    private int tagViewWidth;
    private boolean top;
    private Context context;
    public TagClickListener tagClickListener;

    public TagText(Context context) {
        super(context);
        this.context = context;
    }

    public TagText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TagText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The view must be a LinearLayout whose children are all TextViews, or the casts throw. The
     * returned drawable wraps a copy of the view's drawing cache, while the scratch bitmap drawn
     * here is recycled.
     */
    public Drawable createTagDrawable(View view) {

        //测量使得view指定大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        LinearLayout llLayout = (LinearLayout) view;
        int childCount = llLayout.getChildCount();

        for (int i = 0; i < childCount; i++) {
            TextView tv = (TextView) llLayout.getChildAt(i);
            tv.draw(canvas);
            tv.setDrawingCacheEnabled(true);
            tv.getResources();
        }

        //draw方法加入Canvas上
        view.draw(canvas);

        view.setDrawingCacheEnabled(true);
        view.getResources();
        Bitmap cacheBmp = view.getDrawingCache();
        // Copying to a mutable ARGB_8888 bitmap means the drawable does not hold the view's own
        // cache bitmap.
        Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);

        //释放资源
        bitmap.recycle();

        return new BitmapDrawable(view.getResources(), viewBmp);
    }

    public void ellipsizeText() {
        // Posted so it runs after layout, when getMeasuredWidth() has a value.
        post(new Runnable() {
            @Override
            public void run() {
                //是否截断并追加了...
                boolean ellipsized = true;

                float[] widths = new float[1];
                String orgString = getText().toString();

                Paint paint = getPaint();
                paint.setTextSize(getTextSize());
                //最大行数可显示的总宽度 - 标签view的宽度 - 一个字的宽度
                float coverLastLineWidthWithoutTagView = getMeasuredWidth() * getMaxLines() - tagViewWidth - paint.measureText("\u5927");
                //原字符串宽度
                float orgStringWidth = paint.measureText(orgString);
                //一行可显示的字符数量
                int inertLineSize = paint.breakText(orgString, 0, orgString.length(), true, getMeasuredWidth(), widths);
                StringBuilder stringBuilder = new StringBuilder(orgString);
                if (orgStringWidth > getMeasuredWidth()) {
                    // Text wider than one line gets a forced break where the first line ends, at
                    // the count returned by breakText.
                    stringBuilder.insert(inertLineSize, "\n");
                }

                float stringBuilderWidth = paint.measureText(orgString);
                // The result is how many characters of the broken string fit in the budget; it
                // decides where truncation cuts.
                int rewriteLineSize = paint.breakText(stringBuilder, 0, stringBuilder.length(), true, coverLastLineWidthWithoutTagView, widths);
                String content;
                if (stringBuilderWidth >= coverLastLineWidthWithoutTagView && coverLastLineWidthWithoutTagView > 0) {
                    if (rewriteLineSize <= stringBuilder.length()) {
                        // Keeps one character less than what fits, then adds "...  ". For example,
                        // 30 fitting characters gives the first 29 plus "...  ".
                        content = stringBuilder.substring(0, rewriteLineSize - 1) + "...  ";
                    } else {
                        content = "";
                        ellipsized = false;
                    }
                } else {
                    // Text that fits gets three trailing spaces; one of them carries the image.
                    content = stringBuilder.append("   ").toString();
                    ellipsized = false;
                }

                Spannable spannable = new SpannableString(content);
                //使用layout生成bitmap
                View tagView = getTagView();
                BitmapDrawable tagDrawable = (BitmapDrawable) createTagDrawable(tagView);
                tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
                TagDrawableSpan tagDrawableSpan = new TagDrawableSpan(tagDrawable);
                if (content.length() > 0) {
                    //图片所在的区间
                    int start;
                    int end;

                    // The image replaces one trailing space: the last one after "...  ", or the
                    // middle one of the three. Example: "abc   " (length 6) places it at 4..5.
                    if (ellipsized) {
                        start = content.length() - 1;
                        end = content.length();
                    } else {
                        start = content.length() - 2;
                        end = content.length() - 1;
                    }
                    int spanFlag = Spannable.SPAN_EXCLUSIVE_INCLUSIVE;
                    spannable.setSpan(tagDrawableSpan, start, end, spanFlag);
                    // A clickable span covers the same range, so tapping the image calls the
                    // listener.
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            //点击了标签
                            if (tagClickListener != null) {
                                tagClickListener.onTagClicked();
                            }
                        }
                    }, start, end, spanFlag);
                    setText(spannable);
                    setMovementMethod(LinkMovementMethod.getInstance());
                    // setMovementMethod makes the TextView focusable and clickable. These calls
                    // turn that back off, leaving tap handling to the link movement method and its
                    // span.
                    setFocusable(false);
                    setClickable(false);
                    setLongClickable(false);
                }
            }
        });
    }

    public View getTagView() {
        return tagView;
    }

    public void setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * Measured with unspecified specs and laid out once here. The stored width feeds the budget in
     * ellipsizeText, which also reads this view back through getTagView.
     */
    public void setTagLayout(View newTagView) {
        tagView = newTagView;
        tagView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tagView.layout(0, 0, tagView.getMeasuredWidth(), tagView.getMeasuredHeight());

        tagViewWidth = tagView.getMeasuredWidth();
    }

    public void setTop(boolean top) {
        this.top = top;
    }


    /**
     * Called when the tag image inside the text is tapped.
     */
    public interface TagClickListener {
        void onTagClicked();
    }
}
