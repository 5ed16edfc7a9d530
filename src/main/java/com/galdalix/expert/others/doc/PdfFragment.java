/*
 * Renders a local PDF file in a scrollable viewer for DocDetailActivity. newInstance packs the
 * path and title into fragment arguments. initView reads them back, sets the title and loads the
 * file from the first page, and the viewer's callbacks then keep the page counter current. A load
 * failure is posted over EventBus as a DocErrorEvent, so the host activity can remove this
 * fragment and show the message.
 */
package com.galdalix.expert.others.doc;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.event.DocErrorEvent;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.galdalix.expert.others.R;
import com.galdalix.expert.others.databinding.OthersFragmentPdfBinding;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PdfFragment extends BaseBindingFragment<OthersFragmentPdfBinding, BaseViewModel> implements
        OnPageChangeListener, OnLoadCompleteListener,
        OnPageErrorListener, OnErrorListener, View.OnClickListener {
    /**
     * These keys are shared by newInstance and initView; renaming only one of them makes initView
     * read a null path.
     */
    private static String argPathKey = "ARGUMENT_PATH";
    private static String argTitleKey = "ARGUMENT_TITLE";

    /**
     * 文件路径与标题
     */
    private String path, title;

    /**
     * 返回一个pdf预览实体类
     */
    public static PdfFragment newInstance(String title, String path) {
        PdfFragment fragment = new PdfFragment();
        Bundle args = new Bundle();
        args.putString(argPathKey, path);
        args.putString(argTitleKey, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.others_fragment_pdf;
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {

        // The arguments must have been set through newInstance; otherwise getArguments returns
        // null here.
        path = getArguments().getString(argPathKey);
        title = getArguments().getString(argTitleKey);

        // An empty or missing path stops here with a toast, so the viewer is never loaded.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast(getContext(),
                    getString(R.string.common_date_exception));
            return;
        }
        TextViewUtils.setText(binding.tvTitle, title);

        binding.ivBack.setOnClickListener(this);

        File file = new File(path);
        // Page changes, page errors and whole-document errors all report back to this fragment
        // through the listeners it implements.
        binding.pdf
                .fromFile(file)//1.先加载pdf
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getContext()))//滑动的效果
                .spacing(10)
                .onPageError(this)
                .onError(this)
                .load();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            back();
        }
    }

    @Override
    public void onError(Throwable t) {
        // The activity's DocErrorEvent subscriber receives this, removes this fragment and shows
        // the message.
        EventBus.getDefault().post(new DocErrorEvent(getString(R.string.common_load_pdf_failure)));
    }

    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Shows page + 1 for display, so a zero-based page 0 of 5 reads （1/5）.
        TextViewUtils.setText(binding.tvPage, String.format("（%s/%s）", page + 1, pageCount));
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }


}
