/*
 * Shows a single block with two point counters, each of which opens its own page through
 * LoginNavigator when tapped. The setters only store display text and do not notify the adapter.
 * Callers must therefore call setConsumePoint and setIntegralCount first and then refresh to
 * redraw. The row count is always one, whatever list is passed to the constructor.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok;

import app.common.constants.ShareUrls;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.LoginNavigator;
import com.common.base.model.user.IntegralStaticsBody;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.AdapterOkIntegralBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingDelegateAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingViewHolder;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.LoginCheckClickListener;

import java.util.List;

public class OKMyIntegralAdapter extends BaseBindingDelegateAdapter<Object, AdapterOkIntegralBinding> {

    public Activity activity;
    /**
     * Both texts start as "--" until a setter runs, and a setter that gets null switches its text
     * to a single "-".
     */
    public String consumePointText = "--";
    public String integralCountText = "--";

    public OKMyIntegralAdapter(Context context, List<Object> list) {
        super(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    protected BaseBindingViewHolder<AdapterOkIntegralBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new IntegralViewHolder(AdapterOkIntegralBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_ok_integral;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof IntegralViewHolder)) {
            return;
        }
        IntegralViewHolder integralViewHolder = (IntegralViewHolder) holder;
        // Both taps are wrapped with the needLogin flag set to true, so each goes through the
        // login check before its page opens.
        integralViewHolder.binding.llIntegral1.setOnClickListener(new LoginCheckClickListener(context, v -> onConsumePointClick(v), true));
        integralViewHolder.binding.llIntegral2.setOnClickListener(new LoginCheckClickListener(context, v -> onIntegralClick(v), true));
        // A null or empty text is drawn as "0", while the "--" and "-" placeholders are drawn as
        // they are.
        integralViewHolder.binding.tvIntegral1.setText(TextUtils.isEmpty(consumePointText) ? "0" : consumePointText);
        integralViewHolder.binding.tvIntegral2.setText(TextUtils.isEmpty(integralCountText) ? "0" : integralCountText);
    }

    /**
     * Opens the consume-point page; the clicked view is not used.
     */
    private void onConsumePointClick(View v) {
        LoginNavigator.openUrl(context, ShareUrls.Page.CONSUME_POINT );
    }

    private void onIntegralClick(View v) {
        LoginNavigator.openUrl(context, ShareUrls.Page.INTEGRAL );
    }


    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Keeps only the consumePoint string of the body. If the body exists but consumePoint is null,
     * the next bind shows "0" instead of a dash.
     */
    public void setConsumePoint(IntegralStaticsBody integralStatics) {
        if (integralStatics != null) {
            this.consumePointText = integralStatics.consumePoint;
        } else {
            this.consumePointText = "-";
        }
    }

    /**
     * For example, 1520 is stored as "1520", and null is stored as "-". Call refresh afterwards
     * for the change to appear.
     */
    public void setIntegralCount(Integer integralCount) {
        if (integralCount != null) {
            this.integralCountText = integralCount.toString();
        } else {
            this.integralCountText = "-";
        }
    }

    static class IntegralViewHolder extends BaseBindingViewHolder<AdapterOkIntegralBinding> {

        public IntegralViewHolder(AdapterOkIntegralBinding binding) {
            super(binding);
        }
    }
}
