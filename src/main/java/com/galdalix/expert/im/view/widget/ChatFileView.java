/*
 * Renders a file chat message in one of three layouts chosen by the file name's extension: a
 * document row with a type icon, a video tile, or an image tile. bind parses the JSON content into
 * a File, fills the name and formatted size, hides all three containers, then shows the matching
 * one and wires each container's tap to opening the record, opening the video or previewing the
 * image. formatFileSize turns a byte count into a two-decimal string with a unit, and
 * extractVideoFrame reads one frame from a video path.
 */
package com.galdalix.expert.im.view.widget;

import app.router.RouterHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.util.UrlUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.im.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件/图片/视频消息
 */
public class ChatFileView extends FrameLayout {

    private FileHolder holder;

    public ChatFileView(@NonNull Context context) {
        this(context, null);
    }

    public ChatFileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatFileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * 对文件大小进行格式化
     *
     * @param fileSize 文件大小
     */
    public static String formatFileSize(double fileSize) {
        // Input is in bytes; after the first division by 1024, each step divides by 1024 again
        // until the value is below 1 of the next unit. Anything under 1024 bytes gives "0KB".
        // Example: 1536 bytes is 1.5 KB, and 1.5/1024 is below 1, so "1.50KB"; 3145728 bytes is
        // 3072 KB, then 3 MB, so "3.00MB".
        fileSize = fileSize / 1024;
        if (fileSize < 1) {
            return "0KB";
        }
        double fileKb = fileSize;
        double fileMb = fileKb / 1024;
        if (fileMb < 1) {
            // Double.toString keeps the short decimal form, and rounding mode 4 is
            // BigDecimal.ROUND_HALF_UP, so 1.005 KB shows as "1.01KB".
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileKb));
            return bigDecimal.setScale(2, 4).toPlainString() + "KB";
        }
        double fileGb = fileMb / 1024;
        if (fileGb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileMb));
            return bigDecimal.setScale(2, 4).toPlainString() + "MB";
        }
        double fileTb = fileGb / 1024;
        if (fileTb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileGb));
            return bigDecimal.setScale(2, 4).toPlainString() + "GB";
        } else {
            // There is no larger unit, so values of 1 TB or more stay in TB, e.g. 2048 TB shows as
            // "2048.00TB".
            BigDecimal bigDecimal = new BigDecimal(fileTb);
            return bigDecimal.setScale(2, 4).toPlainString() + "TB";
        }
    }

    /**
     * Needs a url; the full address from buildFileUrl and the file name go to the router's
     * openRecord.
     */
    private void onDownloadClick(ChatMessageInfoBean.File fileBean, View view) {
        if (!TextUtils.isEmpty(fileBean.url)) {
            String url = UrlUtils.buildFileUrl(fileBean.url, "");
            RouterHelper.getRouter().openRecord(getContext(), url, fileBean.name);
        }
    }

    /**
     * Previews the list starting at index 0; the list holds at most the one file URL.
     */
    private void onImageClick(List<String> images, View view) {
        if (!ListUtils.isEmpty(images)) {
            me.nereo.multi_image_selector.utils.ImagePreviewUtils.preview(getContext(), images, 0);
        }
    }

    /**
     * Video taps pass the full file address to the router's openCaseDetail with the flag true.
     */
    private void onOpenClick(ChatMessageInfoBean.File fileBean, View view) {
        if (!TextUtils.isEmpty(fileBean.url)) {
            String url = UrlUtils.buildFileUrl(fileBean.url, "");
            RouterHelper.getRouter().openCaseDetail(getContext(), url, true);
        }
    }

    public void bind(ChatMessageInfoBean mChatMessageInfoBean, boolean isOldMessage) {
        // The holder is set by inflateLayout in every constructor path; the guard returns early
        // without it.
        if (holder == null) {
            return;
        }
        if (mChatMessageInfoBean != null && !TextUtils.isEmpty(mChatMessageInfoBean.content)) {
            ChatMessageInfoBean.File fileBean = new Gson().fromJson(mChatMessageInfoBean.content, new TypeToken<ChatMessageInfoBean.File>() {
            }.getType());
            // The preview list is built first so the image click has the full URL; it stays empty
            // when url is missing.
            List<String> images = new ArrayList<>();
            if (!TextUtils.isEmpty(fileBean.url)) {
                images.add(UrlUtils.buildFileUrl(fileBean.url, ""));
            }

            TextViewUtils.setText(holder.nameView, fileBean.name);
            TextViewUtils.setText(holder.sizeView, formatFileSize(fileBean.size));
            // All three containers start hidden, so a reused view shows only the layout chosen
            // below.
            holder.videoContainer.setVisibility(GONE);
            holder.container.setVisibility(GONE);
            holder.imageContainer.setVisibility(GONE);
            if (!TextUtils.isEmpty(fileBean.name)) {
                // Extensions are compared in lower case, so "Report.PDF" matches ".pdf" and shows
                // the PDF icon in the document row.
                String name = fileBean.name.toLowerCase();
                if (name.endsWith(".xlsx") || name.endsWith(".xls")) {
                    holder.container.setVisibility(VISIBLE);
                    ImageLoader.loadImageFromResId(getContext(), R.drawable.im_chat_file_excel, holder.iconView);
                } else if (name.endsWith(".docx") || name.endsWith(".doc")) {
                    holder.container.setVisibility(VISIBLE);
                    ImageLoader.loadImageFromResId(getContext(), R.drawable.im_chat_file_word, holder.iconView);
                } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
                    holder.container.setVisibility(VISIBLE);
                    ImageLoader.loadImageFromResId(getContext(), R.drawable.im_chat_file_ppt, holder.iconView);
                } else if (name.endsWith(".pdf")) {
                    holder.container.setVisibility(VISIBLE);
                    ImageLoader.loadImageFromResId(getContext(), R.drawable.im_chat_file_pdf, holder.iconView);
                } else if (name.endsWith(".mp4") || name.endsWith(".wmv") || name.endsWith(".avi") || name.endsWith(".mpg") || name.endsWith(".mpeg") || name.endsWith(".mov")) {
                    // Video and image tiles load the file address itself into the thumbnail view,
                    // and only when a url exists.
                    if (!TextUtils.isEmpty(fileBean.url)) {
                        ImageLoader.loadImageSafely(getContext(),
                                UrlUtils.buildFileUrl(fileBean.url, ""), holder.videoIcon);
                    }
                    holder.videoContainer.setVisibility(VISIBLE);
                } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".svg") || name.endsWith(".psd") || name.endsWith(".tiff")) {
                    if (!TextUtils.isEmpty(fileBean.url)) {
                        ImageLoader.loadImageSafely(getContext(),
                                UrlUtils.buildFileUrl(fileBean.url, ""), holder.imageIcon);
                    }
                    holder.imageContainer.setVisibility(VISIBLE);
                } else {
                    // Any other extension gets the unknown icon in the document row.
                    ImageLoader.loadImageFromResId(getContext(), R.drawable.im_chat_file_unknown, holder.iconView);
                    holder.container.setVisibility(VISIBLE);
                }
            } else {
                // With no name, the unknown icon is set but every container stays hidden.
                ImageLoader.loadImageFromResId(getContext(), R.drawable.im_chat_file_unknown, holder.iconView);
            }

            // Listeners go on all three containers on each bind; only the visible one can receive
            // a tap.
            holder.container.setOnClickListener(v -> onDownloadClick(fileBean, v));
            holder.imageContainer.setOnClickListener(v -> onImageClick(images, v));
            holder.videoContainer.setOnClickListener(v -> onOpenClick(fileBean, v));
        }
    }

    /**
     * Sets the path as the data source, returns the frame MediaMetadataRetriever picks when no
     * time is given, and releases the retriever in finally, ignoring errors from release; errors
     * from setDataSource reach the caller.
     */
    public Bitmap extractVideoFrame(String videoPath) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(videoPath);
            return mediaMetadataRetriever.getFrameAtTime();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void inflateLayout() {
        // Inflates into this view itself, so the layout becomes its child.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.im_view_chat_file, this);
        holder = new FileHolder(v);
    }

    class FileHolder {
        TextView nameView;
        TextView sizeView;
        ImageView iconView;
        ConstraintLayout container;
        ImageView videoIcon;
        RelativeLayout videoContainer;
        ImageView imageIcon;
        RelativeLayout imageContainer;

        FileHolder(View itemView) {
            nameView = itemView.findViewById(R.id.tv_file_name);
            sizeView = itemView.findViewById(R.id.tv_file_size);
            iconView = itemView.findViewById(R.id.iv_file_right);
            container = itemView.findViewById(R.id.cs_file);
            videoIcon = itemView.findViewById(R.id.iv_file_video);
            videoContainer = itemView.findViewById(R.id.rl_file_video);
            imageIcon = itemView.findViewById(R.id.iv_file_img);
            imageContainer = itemView.findViewById(R.id.rl_file_img);
        }
    }
}
