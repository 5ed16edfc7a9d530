/*
 * Shows a QR code for a given text, with the signed-in user's profile photo as the centre logo.
 * setQrContent loads the photo through Glide as a bitmap. If that load fails, it uses a bundled
 * drawable instead. Either bitmap goes to loadQrCode, which wraps it in a logo background and
 * builds the QR code on an RxJava io thread. The result is then placed in the image view on the
 * main thread, where the progress bar is also hidden. Every constructor inflates the layout, so
 * the view holder is ready before any content is set.
 */
package com.lorvario.medbrain.view.customerviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.common.base.util.StringUtils;
import com.bumptech.glide.Glide;
import com.common.base.util.userInfo.UserInfoManager;
import com.lorvario.medbrain.R;
import com.galbetra.android.lib.util.ToastUtil;
import com.google.zxing.WriterException;
import com.mylhyl.zxing.scanner.encode.QRUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ImageQRCodeView extends RelativeLayout {
    /**
     * Created by inflateLayout, which each constructor calls. It caches the image, progress bar
     * and container views for the loading code.
     */
    private QrViewHolder holder;


    public ImageQRCodeView(Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        // Passing this as the root attaches the inflated layout's views as children of this
        // RelativeLayout.
        View qrCodeView = LayoutInflater.from(getContext()).inflate(R.layout.people_center_item_qr_code_view, this);
        holder = new QrViewHolder(qrCodeView);
    }

    /**
     * 生成二维码图片
     *
     * @param bitmap 源数据
     * @param text   二维码内容
     * @param width  宽度
     * @param e      发射
     */
    private void generateQrCode(Bitmap bitmap, String text, int width, ObservableEmitter<Bitmap> e) throws Throwable {
        // Runs inside Observable.create on the io thread. On success it emits one bitmap. On
        // WriterException it logs, shows the failure toast and returns without emitting.
        Bitmap qrBitmap;
        try {
            qrBitmap = QRUtils.createQRCode(bitmap, text, width, width);
        } catch (WriterException exception) {
            exception.printStackTrace();
            ToastUtil.show(getContext(), getContext().getString(R.string.people_center_failure));
            return;
        }
        e.onNext(qrBitmap);
    }


    /**
     * 加载二维码的二级方法
     *
     * @param text   二维码的包含的内容
     * @param bitmap 中间位置的头像
     */
    private void loadQrCode(String text, Bitmap bitmap) {
        // The avatar is wrapped in a logo background before it becomes the QR code's centre image.
        Bitmap mBackgroundBitmap = QRUtils.createLogoBackground(bitmap);
        // 图片的宽度和QrContainer的一致
        int dist = holder.qrContainer.getWidth();
        // Generation runs on Schedulers.io() and results are delivered on the main thread, so
        // onNext and onError can touch views.
        Observable.create((ObservableEmitter<Bitmap> emitter) -> generateQrCode(mBackgroundBitmap, text, dist, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // This is the only place that puts a bitmap into qrImage; it and onError hide the progress bar.
            @Override
            public void onNext(Bitmap value) {
                if (holder.qrImage != null)
                    holder.qrImage.setImageBitmap(value);
                if (holder.progressBar != null)
                    holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // Receives any Throwable thrown from generateQrCode, which declares throws
                // Throwable. It hides the progress bar like onNext but leaves the image unchanged.
                e.printStackTrace();
                ToastUtil.show(getContext(), getContext().getString(R.string.people_center_failure));
                if (holder.progressBar != null)
                    holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Looks up the three views by id once, from the inflated layout.
     */
    static class QrViewHolder {
        ImageView qrImage;
        ProgressBar progressBar;
        RelativeLayout qrContainer;

        QrViewHolder(View qrCodeView) {
            qrImage = qrCodeView.findViewById(R.id.iv_qr);
            progressBar = qrCodeView.findViewById(R.id.pb_qr_code);
            qrContainer = qrCodeView.findViewById(R.id.rl_qr_code);
        }
    }

    public ImageQRCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public ImageQRCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ImageQRCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    /**
     * 设置二维码的代码
     */
    public void setQrContent(String content) {
        // With no user info, nothing is loaded and the view keeps its inflated state.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            String personalICon = UserInfoManager.getInstance().getUserInfo().profilePhoto;
            // Before formatUrl runs, a build flag picks which of two image-resize query suffixes
            // is appended to the photo URL.
            personalICon = StringUtils.formatUrl(personalICon + (config.BuildConfig.COMPRESSREMOTEIMAGE ? "?x-oss-process=image/resize,m_lfit,h_200,w_200,limit_0/format,png" : "?x-oss-process=image/resize,w_2000,h_200"));

            // Both listener callbacks return false, so Glide still passes the result to the target
            // below. They only start QR generation with the avatar or the fallback image.
            Glide.with(getContext()).asBitmap().load(personalICon).dontAnimate().listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // A failed avatar load still produces a QR code, using the bundled drawable as
                    // the logo.
                    Bitmap splashBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.common_doctor);
                    loadQrCode(content, splashBitmap);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    loadQrCode(content, resource);
                    return false;
                }
            }).into(new BitmapImageViewTarget(holder.qrImage) {
                @Override
                protected void setResource(Bitmap resource) {

                }
            });


        }
    }
}
