/*
 * Renders dashboard fragments in a RecyclerView, one TextView per fragment. Each fragment's
 * elements become styled, clickable spans that are joined in order into one text. The colour comes
 * from the element, except that in non-dark mode the first two positions get fixed colours. The
 * size is 18sp for the ENHANCED font and 16sp otherwise, and tapping an element opens its native
 * link, or else its H5 link, through DeepLinkUtil. resolveColor supplies a theme fallback when a
 * colour string cannot be parsed, and the dark flag from the constructor selects the palette
 * everywhere.
 */
package com.lorvario.homedzj.view.customerviews;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.model.HomeDashBoardBean;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemKanbanBinding;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class KanBanItemAdapter extends BaseRecyclerViewAdapter<HomeDashBoardBean.FragmentsBean> {

    /**
     * Fixed at construction. It selects the fallback colour resources, and when false it also
     * overrides the colours of element positions 0 and 1.
     */
    private boolean dark;

    public KanBanItemAdapter(Context context, @NonNull List<HomeDashBoardBean.FragmentsBean> datas, boolean dark) {
        super(context, datas);
        this.dark = dark;
    }

    private int resolveColor(String color, String font) {
        // The theme default is chosen before parsing, so it survives whenever parsing fails.
        int defailColor = context.getResources().getColor(dark ?
                R.color.common_font_second_class : R.color.common_font_hite_class);
        try {
            // Any exception here, for example from a null or malformed string, keeps a fallback.
            // ENHANCED elements get the stronger main or white colour instead of the plain font
            // colour, so a bad colour such as "#zz" on an ENHANCED element still stands out.
            defailColor = Color.parseColor(color);
        } catch (Exception e) {
            //如果是重点字体，且颜色解析失败，那么给一个默认的
            if ("ENHANCED".equalsIgnoreCase(font)) {
                defailColor = context.getResources().getColor(dark ?
                        R.color.common_main_color : R.color.common_white);
            }
        }
        return defailColor;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dzj_item_kanban;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The passed view is not used; a fresh binding is inflated for each holder.
        return new KanBanItemViewHolder(HomeDzjItemKanbanBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Guards against an empty list or a position past its end, in which case nothing is bound.
        if (ListUtils.isEmpty(list) || position >= list.size()) {
            return;
        }
        KanBanItemViewHolder kanBanItemViewHolder = (KanBanItemViewHolder) holder;
        HomeDashBoardBean.FragmentsBean fragmentsBean = list.get(position);

        if (fragmentsBean != null) {
            //看板，每个分项的渲染
            if (!ListUtils.isEmpty(fragmentsBean.getElements())) {
                List<HomeDashBoardBean.ElementsBean> elements = fragmentsBean.getElements();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                for (int i = 0; i < elements.size(); i++) {
                    HomeDashBoardBean.ElementsBean elementBean = elements.get(i);
                    if (elementBean != null) {
                        SpannableString spannableString = new SpannableString(elementBean.getValue());
                        int length = spannableString.length();
                        String color = elementBean.getColor();
                        if (!dark) {
                            // i counts every element, including null ones, so the overrides apply
                            // to list positions 0 and 1, not to the first two visible elements.
                            switch (i) {
                                case 0:
                                    color = "#ffffff";
                                    break;
                                case 1:
                                    color = "#66ffffff";
                                    break;
                                default:
                                    break;
                            }
                        }

                        // In non-dark mode the forced colours go through the same parser, and the
                        // font still decides the fallback.
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resolveColor(color, elementBean.getFont()));

                        AbsoluteSizeSpan fontSpan = new AbsoluteSizeSpan(
                                "ENHANCED".equalsIgnoreCase(elementBean.getFont()) ? 18 : 16, true);
                        // Each span covers the whole element text, from 0 to its length, so styles
                        // never cross into the neighbouring element.
                        spannableString.setSpan(foregroundColorSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        //设置字体大小
                        spannableString.setSpan(fontSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The links are read when the tap happens, and the native link wins over
                        // the H5 link. If both are empty, the tap does nothing.
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                if (!StringUtils.isEmpty(elementBean.getNativeLink())) {
                                    DeepLinkUtil.handleDeepLink(context, elementBean.getNativeLink());
                                } else if (!StringUtils.isEmpty(elementBean.getH5Link())) {
                                    DeepLinkUtil.handleDeepLink(context, elementBean.getH5Link());
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                //不要下划线
                                ds.setUnderlineText(false);
                            }
                        }, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                        // Appending keeps each element's spans. Elements are joined with no
                        // separator between them.
                        spannableStringBuilder.append(spannableString);
                    }

                }
                // Only reached with a non-empty element list. Otherwise the text view is cleared
                // below.
                kanBanItemViewHolder.textView.setText(spannableStringBuilder);
                // Without a LinkMovementMethod, the ClickableSpans would never receive taps.
                kanBanItemViewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Clears text left over from the previous item this recycled holder showed.
                kanBanItemViewHolder.textView.setText("");
            }
        }
    }


    /**
     * Keeps only the TextView that onBindView fills.
     */
    static class KanBanItemViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        KanBanItemViewHolder(@NonNull HomeDzjItemKanbanBinding homeDzjItemKanbanBinding) {
            super(homeDzjItemKanbanBinding.getRoot());
            textView = homeDzjItemKanbanBinding.homeTabView;
        }
    }
}
