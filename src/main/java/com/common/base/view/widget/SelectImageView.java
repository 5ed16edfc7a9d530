/*
 * Editable row of image thumbnails with an add button, a "count/limit" label and an optional tip.
 * Each image is a child of imageGroup whose tag is an UploadImageBean holding its local path and,
 * once known, its network URL and code. Children without a tag are not counted as images.
 * addImageItem and removeImage both call refreshState, which updates the label, the add button and
 * the tip, and then notify changeListener. The getters read state back by walking the children in
 * display order.
 */
package com.common.base.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.model.ChangeImageBean;
import com.common.base.model.UploadImageBean;
import com.common.base.model.UploadInfo;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.util.UrlUtils;
import com.common.base.view.widget.upload.UploadImage;
import com.zhy.view.flowlayout.FlowLayout;
import com.galbetra.android.lib.util.ToastUtils;

import callback.ResultCallback;
import app.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的view
 */
public class SelectImageView extends FrameLayout {

    private FlowLayout imageGroup;
    private ImageView addImageView;
    private TextView countText;
    private TextView rightTipView;
    /**
     * -1 means no limit has been set. The image count can never equal it, so the add button stays
     * and the label shows "n/-1" until setLimit is called.
     */
    private int limit = -1;
    private OnSelectImageListener selectListener;
    private boolean showTip = false;//是否显示最右边的小tip，默认不显示
    private OnImageChangeListener changeListener;
    private Boolean bottomShow = true;//是否显示底部数字状态条
    /**
     * Read only when an item is created, so changing it affects only images added afterwards.
     */
    private boolean showDelete = true;
    /**
     * Gates add-button taps, item taps and item removal.
     */
    private boolean canClick = true;

    public SelectImageView(@NonNull Context context) {
        this(context,null);
    }

    public SelectImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_select_image, this);
        imageGroup = findViewById(R.id.ll_image_group);
        rightTipView = findViewById(R.id.tv_right_tip);
        addImageView = findViewById(R.id.iv_add_image);
        countText = findViewById(R.id.tv_count_and_limit);

        addImageView.setOnClickListener(this::onAddClick);

    }

    private void onAddClick(View view) {
        if(selectListener != null && canClick){
            selectListener.onAddClick();
        }
    }

    /**
     * Example: with limit 3 and three images the label reads "3/3" and the add button is removed;
     * removing one image brings the button back. The button is re-added only when it is not
     * already the last child, so repeated refreshes leave it in place.
     */
    private void refreshState(){
        int count = getImageCount();
        if(bottomShow && countText != null) {
            countText.setText(count + "/" + limit);
        }
        if(count == limit){
            imageGroup.removeView(addImageView);
        } else {
            if(imageGroup.getChildCount() == 0 || imageGroup.getChildAt(imageGroup.getChildCount() - 1) != addImageView){
                imageGroup.addView(addImageView, imageGroup.getChildCount());
            }
        }
        // The tip shows only while showTip is set and there are no images.
        if(showTip && count == 0){
            rightTipView.setVisibility(VISIBLE);
        } else {
            rightTipView.setVisibility(GONE);
        }
    }

    /**
     * 获取全部非空字符串
     */
    public List<String> getList() {
        // Only items added as network URLs or updated by onUploadSuccess have an interNetUrl, so
        // items still waiting for upload are skipped.
        List<String> list = new ArrayList<>();
        int count = imageGroup.getChildCount();
        for (int index = 0; index < count; index++) {
            // The cast assumes every child tag is an UploadImageBean or null.
            UploadImageBean uploadImage = (UploadImageBean) imageGroup.getChildAt(index).getTag();
            if (uploadImage != null && !StringUtils.isEmpty(uploadImage.interNetUrl)) {
                list.add(uploadImage.interNetUrl);
            }
        }
        return list;
    }

    /**
     * 获取全部非空UploadImageBean
     */
    public List<UploadImageBean> getUploadImageBeanList() {
        List<UploadImageBean> list = new ArrayList<>();
        int count = imageGroup.getChildCount();
        for (int index = 0; index < count; index++) {
            UploadImageBean uploadImage = (UploadImageBean) imageGroup.getChildAt(index).getTag();
            if (uploadImage != null && !StringUtils.isEmpty(uploadImage.interNetUrl)) {
                list.add(uploadImage);
            }
        }
        return list;
    }

    /**
     * 获取显示的图片数量
     */
    public int getImageCount() {
        // Counts every tagged child, uploaded or not, so while uploads are pending this is larger
        // than getList().size().
        int count = 0;
        int childCount = imageGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            UploadImageBean uploadImp = (UploadImageBean) imageGroup.getChildAt(index).getTag();
            if (uploadImp != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * 新增一组图片
     *
     * @param images 图片集合
     */
    public void addImages(List<String> images, boolean netUrl) {
        if (images == null) {
            return;
        }
        int size = images.size();
        // count is where the first new item goes. While the add button sits after the images,
        // count + i stays below the child count, so each image lands just before the button.
        // Example: two images plus the button, and adding one puts it at index 2 and moves the
        // button to 3.
        int count = getImageCount();
        for (int i = 0; i < size; i++) {
            addImageItem (count + i, images.get(i), netUrl, "");
        }
    }

    public void updateImages(List<ChangeImageBean> list){
        if(list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                // getChangePosition is used directly as a child index of imageGroup. Only the
                // local path and thumbnail change; interNetUrl and the code are kept.
                UploadImage image = (UploadImage) imageGroup.getChildAt(list.get(i).getChangePosition());
                UploadImageBean uploadImageBean = (UploadImageBean) imageGroup.getChildAt(list.get(i).getChangePosition()).getTag();
                uploadImageBean.nativeUrl = list.get(i).getChangeUrl();
                image.setUploadPath(list.get(i).getChangeUrl());
                ImageLoader.loadImageSafely(getContext(),uploadImageBean.nativeUrl,image.getImg());
            }
        }
    }

    public void removeAllImages() {
        clearImages();
    }

    public void clearImages() {
        int count = imageGroup.getChildCount();
        // Always reads child 0, because each removal shifts the next child down to index 0; the
        // loop runs once per child counted at the start.
        for (int i = 0; i<count; i++) {
            Object obj = imageGroup.getChildAt(0).getTag();
            if(obj != null && obj instanceof UploadImageBean) {
                UploadImageBean uploadImageBean = (UploadImageBean)obj;
                removeImage(uploadImageBean);
            }
        }
    }

    public void setBottomShow(Boolean bottomShow) {
        // Stored as well so that refreshState stops writing the label while it is hidden.
        this.bottomShow = bottomShow;
        if(bottomShow){
            countText.setVisibility(VISIBLE);
        } else {
            countText.setVisibility(GONE);
        }
    }

    /**
     *设置状态为是否可以点击
     */
    public void setCanClick(boolean canClick){
        this.canClick = canClick;
    }

    public void setLimit(int limit) {
        // Refreshes at once so the label and add button reflect the new limit.
        this.limit = limit;
        refreshState();
    }

    /**
     * 移除某个imgagview
     */
    private void removeImage(UploadImageBean uploadImageBean) {
        if (uploadImageBean == null) {
            return;
        }
        // findViewWithTag compares tags with equals, so the bean passed in must be the one stored
        // on the child.
        View view = imageGroup.findViewWithTag(uploadImageBean);
        if (view == null) {
            return;
        }
        imageGroup.removeView(view);
        refreshState();
        // The listener is told only after refreshState has updated the label and add button.
        if (changeListener != null){
            changeListener.onImageRemoved();
        }
    }

    public void setOnChangeListener(OnImageChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setSelectImageListener(OnSelectImageListener listener){
        this.selectListener = listener;
    }

    public void setUploadImageBeanList(List<UploadImageBean> list) {
        if(list == null) {
            return;
        }
        clearImages();
        int size = list.size();
        // count is the number of images left after clearing. Each bean is re-added as an already
        // uploaded network item carrying its URL and code.
        int count = getImageCount();
        for (int i = 0; i < size; i++) {
            addImageItem (count + i, list.get(i).interNetUrl, true, list.get(i).interNetUrlCode);
        }
    }
    public void setPreviewMode(boolean previewMode) {
        // Hides delete on items created after this call. It also replaces any select listener: add
        // taps then do nothing and item taps open a preview of the tapped path.
        showDelete = !previewMode;
        setSelectImageListener(new OnSelectImageListener() {
            @Override
            public void onAddClick() {

            }

            @Override
            public void onItemClick(View view, List<String> list, int position) {
                if(list == null){
                    return;
                }
                startPreview(view,list.get(position));
            }
        });
    }

    private void startPreview(View view, String realUrl) {
        // The preview screen receives the path under EXTRA_IMAGE_URL.
        Intent intent = RouterHelper.resolve(getContext(), "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", realUrl);
        if(getContext() == null){
            return;
        }
        try {
            // The shared-element transition needs an Activity context, so a non-Activity context
            // makes the cast throw. Either caught exception falls back to a plain startActivity
            // without the transition.
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), view, "picture");
            ContextCompat.startActivity(getContext(), intent, options.toBundle());
        } catch (IllegalArgumentException | ClassCastException e){
            e.printStackTrace();
            getContext().startActivity(intent);
        }
    }

    public interface OnSelectImageListener {
        void onAddClick();
        void onItemClick(View view, List<String> list, int position);
    }

    public interface OnImageChangeListener {
        void onHasImages(boolean hasImage);
        void onImageRemoved();
        void onImageAdded();
    }

    public void enableSelectMode(int limit) {
        // setLimit runs last, so its refreshState already sees bottomShow false and skips the
        // label.
        setPreviewMode(true);
        setBottomShow(false);
        setLimit(limit);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A local path is stored as nativeUrl only and waits for upload. A network URL also stores its
     * server code and a native URL derived by UrlUtils, and the item is marked uploaded.
     */
    private void addImageItem(int position, String urlPath, boolean netUrl, String serverKey) {
        UploadImageBean uploadImageBean = new UploadImageBean();
        UploadImage uploadImage = new UploadImage(getContext());
        if(!showDelete){
            uploadImage.hideDelete();
        }
        if (!netUrl) {
            uploadImageBean.nativeUrl = urlPath;
            uploadImage.setUploadPath(urlPath);
        } else {
            uploadImageBean.interNetUrl = urlPath;//网络地址
            uploadImageBean.interNetUrlCode = serverKey;//网络code
            uploadImageBean.nativeUrl = UrlUtils.toNativeUrl(urlPath);
            uploadImage.setUploaded(true);
        }
        uploadImage.setTag(uploadImageBean);
        ImageLoader.loadImageSafely(getContext(),uploadImageBean.nativeUrl,uploadImage.getImg());
        // UploadCallback is both the click listener and the upload listener for this item.
        uploadImage.setOnClickListener(new UploadCallback(uploadImage, position));
        // The item is inserted only when position is below the current child count. At the limit
        // the add button is gone, so the child count equals the image count and a further item is
        // not inserted.
        if(imageGroup.getChildCount() > position ){
            imageGroup.addView(uploadImage,position);
        }
        refreshState();
        if (changeListener != null){
            changeListener.onImageAdded();
        }
    }

    public boolean isUploadFinished() {
        // Example: three images of which two have an interNetUrl gives 3 versus 2, so a toast asks
        // the user to wait and false is returned.
        if (getImageCount() == getList().size()) {
            return true;
        }
        ToastUtils.showToast(getContext(), AppConfigStore.getInstance().getResString(R.string.please_wait_photo_upload));
        return false;
    }

    public void setRightTip(String content, boolean isShow) {
        // showTip also drives refreshState, which hides the tip again once any image exists.
        showTip = isShow;
        if(isShow){
            rightTipView.setVisibility(VISIBLE);
        } else {
            rightTipView.setVisibility(GONE);
        }
        TextViewUtils.setText(rightTipView, content);
    }

    public boolean checkUploadFinished(ResultCallback<String> callback) {
        // Same check as isUploadFinished, but the wait message goes to the callback instead of a
        // toast.
        if (getImageCount() == getList().size()) {
            return true;
        }
        if(callback != null){
            callback.call(AppConfigStore.getInstance().getResString(R.string.please_wait_photo_upload));
        }
        return false;
    }

    public void resetImages(List<String> newList, boolean isNet) {
        // Clearing first means the new items are placed from the start of the group.
        clearImages();
        addImages(newList, isNet);
    }

    /**
     * 上传图片使用的监听事件
     */
    private class UploadCallback implements UploadImage.UploadListener {
        private UploadImage uploadImage;
        /**
         * The position is set when the item is created; on click the current position in the group is reported.
         */
        private int position;
        UploadCallback(UploadImage image, int position) {
            uploadImage = image;
            this.position = position;
        }

        @Override
        public void onUploadSuccess(List<UploadInfo> list) {
            if(uploadImage == null){
                return;
            }
            // The bean is the one attached in addImageItem; only the first UploadInfo in the list
            // is used.
            UploadImageBean uploadImageBean = (UploadImageBean) uploadImage.getTag();
            uploadImageBean.interNetUrl = list.get(0).url;
            uploadImageBean.interNetUrlCode = list.get(0).key;
            uploadImage.setTag(uploadImageBean);
        }

        @Override
        public void onImageRemove(View view, boolean newItem) {
            if(canClick){
                UploadImageBean uploadImageBean = (UploadImageBean) uploadImage.getTag();
                // removeImage already reports onImageRemoved; onHasImages follows with the count
                // after the removal.
                removeImage(uploadImageBean);
                if (changeListener != null){
                    if(getImageCount() != 0){
                        changeListener.onHasImages(true);
                    } else {
                        changeListener.onHasImages(false);
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            if(selectListener != null && canClick){
                UploadImageBean uploadImageBean = (UploadImageBean) uploadImage.getTag();
                // Recomputed on each click, because earlier removals shift this item's index.
                position = imageGroup.indexOfChild(uploadImage);
                // The list passed here holds local paths from getAllImageBeanList, not network
                // URLs.
                selectListener.onItemClick(v, getAllImageBeanList(), position);
            }
        }
    }

    public FlowLayout getLlImageGroup() {
        return imageGroup;
    }

    /**
     * 获取全部非空字符串
     */
    public List<String> getAllImageBeanList() {
        List<String> imagePathList = new ArrayList<>();
        int count = imageGroup.getChildCount();
        for (int index = 0; index < count; index++) {
            UploadImageBean uploadImage = (UploadImageBean) imageGroup.getChildAt(index).getTag();
            // Uses nativeUrl, so items still uploading are included, unlike getList.
            if (uploadImage != null && !StringUtils.isEmpty(uploadImage.nativeUrl)) {
                imagePathList.add(uploadImage.nativeUrl);
            }
        }
        return imagePathList;
    }

    /**
     *获取全部的后台存储的ImageCode
     */
    public List<String> getImageCodeList(){
        List<String> list = new ArrayList<>();
        int count = imageGroup.getChildCount();
        for (int index = 0; index < count; index++) {
            UploadImageBean uploadImage = (UploadImageBean) imageGroup.getChildAt(index).getTag();
            // Only items with a server code are listed, which are the uploaded and network items.
            if (uploadImage != null && !StringUtils.isEmpty(uploadImage.interNetUrlCode)) {
                list.add(uploadImage.interNetUrlCode);
            }
        }
        return list;
    }

    public void setAddVisible(boolean isShow) {
        // Only changes visibility; refreshState can still add the button to the group or remove
        // it.
        if(isShow){
            addImageView.setVisibility(VISIBLE);
        }else {
            addImageView.setVisibility(GONE);
        }
    }
}
