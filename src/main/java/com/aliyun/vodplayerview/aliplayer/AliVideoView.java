/*
 * Hosts a replaceable AliyunVodPlayerView together with an ad video view and a rotating image-ad
 * view, and forwards most configuration calls to the current player. The main video starts only
 * when isNeedPlay finds four things true: the cover has been clicked, the player is prepared, a
 * source has been set, and no opening video ad is still pending. These flags are set from separate
 * places (the prepared listener, setPlaySourceAli/setPlaySourceLocal, and the cover click or
 * setAutoPlay), so whichever arrives last is the one that can start playback. Image ads appear
 * when the main player stops and move to the next ad when it plays again. The host forwards back
 * presses, configuration changes and onResume/onStop/onDestroy so the view can switch window
 * flags, layout sizes and the player screen mode, and report full-screen state to
 * OnFullPlayListener.
 */
package com.aliyun.vodplayerview.aliplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.vodplayerview.R;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.common.base.init.AppConfig;
import com.common.base.util.BarUtil;
import com.common.base.util.StringUtil;
import com.common.base.view.widget.ScaleImageView;
import com.galbetra.android.lib.util.DisplayUtil;
import com.galbetra.android.lib.util.ListUtil;
import com.galbetra.android.lib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import callback.FunctionType;
import callback.ResultCallback;

/**
 * Must be created with an Activity context: the constructor reaches setKeepScreenAlwaysLight,
 * which casts the context to Activity through getActivity.
 */
public class AliVideoView extends FrameLayout {

    public static final int REQUEST_CODE_PERMISSION_WRITE_SETTING = 0x42;  //更改系统设置权限
    /**
     * Index into imageAdList of the image ad to show next; hideImageAd keeps it in the range 0 to
     * size-1 and setImageAdList resets it to 0.
     */
    private int imageAdPosition = 0;
    /**
     * Current main player; newVideoView replaces it and destroyVideoView sets it to null, which is
     * why most delegating setters check it for null first.
     */
    protected AliyunVodPlayerView mVideoPlayerView;
    private OnPlayVideoListener onPlayVideoListener;
    private FunctionType mBackClickFunction;
    private FunctionType mShareClickFunction;
    private AliAdDetailOnClickListener mStartAdClickListener;
    private AliAdDetailOnClickListener mEndAdClickListener;
    private ScaleImageView ivAdImage;
    private RelativeLayout mRlVideoView;
    private ImageAdListener imageAdListener;
    private OnFullPlayListener onFullPlayListener;
    private boolean isAppliedGrantWriteSetting;
    private AliAdVideoView aliAdVideoView;
    /**
     * Together with isVideoPrepared and mCoverClicked, this is one of the gate flags that
     * isNeedPlay requires before it starts the main video.
     */
    private boolean isSetResource = false;
    private boolean isVideoPrepared = false;
    private boolean mCoverClicked = false;
    /**
     * Stored so that initAliVideoView can apply the same cover and first-click hook to a player
     * newly created by newVideoView.
     */
    private String mCoverUrl;
    private String mPreviewMinute;
    private boolean mNeedTipLogin = false;
    private boolean mIsLive = false;
    /**
     * Contents are replaced by setBeginVideoAdSource; a non-empty list means an opening ad must
     * finish before the main video may start.
     */
    private final List<AliAdModel> mStartVideoAdList = new ArrayList<>();
    private final List<AliAdModel> mEndVideoAdList = new ArrayList<>();
    private final List<AliAdModel> imageAdList = new ArrayList<>();   //图片广告列表

    /**
     * Receives true when the view ends up in landscape, full-screen layout and false otherwise.
     */
    public interface OnFullPlayListener {
        void isFullPlay(boolean isFull);
    }

    public AliVideoView(Context context) {
        this(context, null);
    }

    public AliVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * In landscape, back only returns to portrait through onBackPressed; in portrait it finishes
     * the activity when no back function is set, and otherwise calls the supplied function.
     */
    private void backClick() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onBackPressed();
        } else if (mBackClickFunction == null && getActivity() != null) {
            getActivity().finish();
        } else {
            mBackClickFunction.call();
        }
    }

    /**
     * Hides the image ad and advances the rotation so the next stop shows the following ad; with
     * three ads the index goes 0, 1, 2, 0.
     */
    private void hideImageAd() {
        ivAdImage.setVisibility(GONE);
        if (imageAdList.size() != 0) {   //图片广告一直循环轮询播放
            imageAdPosition++;
            if (imageAdPosition >= imageAdList.size()) {
                imageAdPosition = 0;
            }
        }
    }

    /**
     * The ad is shown only when a listener and ads exist, a player exists, and the player's
     * guide-login layer cannot show; loading the image is left to the listener, which gets the
     * ad's source and index.
     */
    private void showImageAd() {
        if (imageAdListener != null && imageAdList.size() != 0
                && mVideoPlayerView != null && !mVideoPlayerView.getRlGuideLoginCanShow()) { //先显示图片广告,取消后显示视频封面
            ivAdImage.setVisibility(View.VISIBLE);
            imageAdListener.loadImageAd(ivAdImage, imageAdList.get(imageAdPosition).source, imageAdPosition);
        }
    }

    /**
     * Wires every player callback to this view's state and listeners; newVideoView calls it for
     * each new player before adding the player to the layout.
     */
    private void initAliVideoView(AliyunVodPlayerView mPlayer) {
        //准备成功的监听
        mPlayer.setOnPreparedListener(() -> {
            Log.i("====PLAYER====", "LiveActivity : onReady   play main video");
            // Setting the flag and then calling isNeedPlay means that if the source and cover
            // click came earlier, the video starts right here.
            isVideoPrepared = true;
            isNeedPlay();
        });
        //视频开播回调
        mPlayer.setOnFirstFrameStartListener(() -> {
            if (onPlayVideoListener != null) {
                onPlayVideoListener.onPlay();
            }
        });
        //SDK自带的一些UI显示
        mPlayer.setTitleBarCanShow(true);
        //视频播放错误
        mPlayer.setOnErrorListener(info -> {
            if (onPlayVideoListener != null) {
                // The same code value is passed as both the extra and the code arguments.
                onPlayVideoListener.onError(info.getCode().getValue(), info.getCode().getValue(), info.getMsg());
            }
        });
        //视频播放完成
        mPlayer.setOnCompletionListener(() -> {
            if (onPlayVideoListener != null) {
                // Marking replay makes a later playEndVideoAd skip the closing ads; this happens
                // only when a play listener is set.
                mVideoPlayerView.isReplay = true;
                onPlayVideoListener.onEnd();
            }
        });
        // Stop reports onPause(true) and shows an image ad; play hides it and advances to the next
        // ad.
        mPlayer.setOnPlayStateChangeListener(new AliyunVodPlayerView.OnPlayStateChangeListener() {
            @Override
            public void onPlay() {
                if (onPlayVideoListener != null) {
                    onPlayVideoListener.onPlay();
                }
                hideImageAd();
            }

            @Override
            public void onStop() {
                if (onPlayVideoListener != null) {
                    onPlayVideoListener.onPause(true);
                }
                showImageAd();
            }
        });
        // The click reads mShareClickFunction at call time, so a later setOnClickShareFunction
        // takes effect without rewiring the player.
        mVideoPlayerView.setOnShareClickFunction(new FunctionType() {
            @Override
            public void call() {
                if (mShareClickFunction != null) {
                    mShareClickFunction.call();
                }
            }
        });
        // Reapplies the stored cover URL and the first-click hook to this player.
        setCoverAndClickListener(mCoverUrl);
        mPlayer.setOrientationAndNetWatch();
    }

    private void initView() {

        // The layout must be inflated before the findViewById calls, and mRlVideoView must be
        // found before newVideoView adds the player into it.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.ali_video_layout, this);
        mRlVideoView = mView.findViewById(R.id.rl_back_video_view);   //返回视频区域
        aliAdVideoView = mView.findViewById(R.id.ali_ad_video_view);          //广告视频区域
        ivAdImage = mView.findViewById(R.id.iv_ad_image);             //广告图片区域
        ivAdImage.setImageScaleType(ImageView.ScaleType.FIT_XY);                 //设置广告图片的自适应
        setKeepScreenAlwaysLight(true);                                //设置屏幕常亮

        newVideoView();
        // Opens the link of the ad whose index is currently selected, the same index used to load
        // the shown image.
        ivAdImage.setOnClickListener(new OnClickListener() {         //广告图片的点击事件处理
            @Override
            public void onClick(View v) {
                if (imageAdListener != null && imageAdList.size() != 0)
                    imageAdListener.jumpImageAd(ivAdImage,
                            imageAdList.get(imageAdPosition).link, imageAdPosition);
            }
        });
        // Attaches the back-button handler of the ad video view, which routes through backClick
        // like the player's own back action.
        getAdUiAndSetListener();
    }

    /**
     * 获取广告界面的UI,并设置监听事件
     */
    private void getAdUiAndSetListener() {
        //这里给广告视频页面AliAdVideoView给返回按钮做监听
        aliAdVideoView.setIvAdVideoImgBackListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick();
            }
        });
    }

    /**
     * Height in pixels from the current display metrics, which follow the current orientation.
     */
    private int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private boolean isLandScape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 判断视频是否已经准备好了，以及是否做好了播放的准备
     * <p>
     * 以及是否有片头广告
     */
    private void isNeedPlay() {
        // An opening ad counts as pending until the ad view reports completion; with an empty
        // opening list this is false.
        boolean isPlayStartVideoAd = isHaveBeginVideoAd() && !aliAdVideoView.isCompleted();  // 是否需要播放开头视频广告
        if (mCoverClicked && isVideoPrepared && isSetResource && !isPlayStartVideoAd) {   // 所有数据准备好，并且封面封面已经被点击，片头广告播放结束则开始部分视频，否则不播放
            // The progress indicator is hidden before start so it does not stay over the playing
            // video.
            setProgressViewShow(false);
            if (mVideoPlayerView != null) {
                mVideoPlayerView.start();
            }
        }
    }

    /**
     * Used by onConfigurationChanged after the system has already rotated; resetSteep applies
     * immersive flags only when the configuration is landscape.
     */
    private void landscapeScreen() {
        if (aliAdVideoView != null) {
            aliAdVideoView.updateScreenMode(AliyunScreenMode.Full);
        }
        resetSteep();
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        changeScreenMode(AliyunScreenMode.Full);
    }

    /**
     * Called from changeScreenMode while still in portrait, so the screen width read here becomes
     * the landscape height; for example, a 1080-pixel-wide portrait screen gives a height of 1080.
     */
    private void landscapeScreenFull() {
        if (aliAdVideoView != null) {
            aliAdVideoView.updateScreenMode(AliyunScreenMode.Full);
        }
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setGloabControlTitleBarCanShow(true);
        }
        resetSteep();
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = DisplayUtil.getScreenWidth(AppConfig.getInstance().getContext());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        changeScreenMode(AliyunScreenMode.Full);
    }

    /**
     * Keeps the window full-screen flag even in portrait, and sets the height from BarUtil's video
     * height.
     */
    private void portraitScreen() {
        if (aliAdVideoView != null) {
            aliAdVideoView.updateScreenMode(AliyunScreenMode.Small);
        }
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = BarUtil.getVideoViewHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        changeScreenMode(AliyunScreenMode.Small);
    }

    /**
     * Unlike portraitScreen, this clears the window full-screen flag, shows system UI again and
     * hides the global control title bar.
     */
    private void portraitScreenNoFull() {
        if (aliAdVideoView != null) {
            aliAdVideoView.updateScreenMode(AliyunScreenMode.Small);
        }
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setGloabControlTitleBarCanShow(false);
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSystemUiVisibility(SYSTEM_UI_FLAG_VISIBLE);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = BarUtil.getVideoViewHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        changeScreenMode(AliyunScreenMode.Small);
    }

    /**
     * Applies sticky immersive flags that hide the status and navigation bars and lay out behind
     * them, but only in landscape.
     */
    private void resetSteep() {
        if (isLandScape()) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void setIvAdImageWidth() {
        // Posted so that it runs after the image view has been laid out and has layout params; the
        // width becomes half the screen, for example 1080 becomes 540.
        ivAdImage.post(new Runnable() {
            public void run() {
                ViewGroup.LayoutParams layoutParams = ivAdImage.getLayoutParams();
                layoutParams.width = DisplayUtil.getScreenWidth(getContext()) / 2;
                ivAdImage.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Adds or clears keep-screen-on on the host window; initView turns it on and onDestroy turns
     * it off.
     */
    private void setKeepScreenAlwaysLight(boolean mAlwaysLight) {
        if (mAlwaysLight) {   //保持屏幕常亮
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * loadImageAd receives the ad's source and jumpImageAd receives its link, each with the index
     * into the image-ad list.
     */
    public interface ImageAdListener {
        void loadImageAd(ScaleImageView ivAdImage, String serverAddress, int position);

        void jumpImageAd(ScaleImageView ivAdImage, String linkUrl, int position);
    }

    /**
     * In this view, onPause is always called with true, and onError receives the same value for
     * both extra and code.
     */
    public interface OnPlayVideoListener {
        void onPause(boolean isLoop);

        void onReady();

        void onPlay();

        void onEnd();

        void onError(int extra, int code, String message);

        void onReplay();

        void onEndAdVideoPlay();

        void onEndAdVideoPlayComplete();

        void onBeginAdVideoPlay(int position);

        void onBeginAdVideoPlayComplete();
    }

    /**
     * 修改屏幕长宽度以及全屏幕
     */
    private void changeScreenMode(AliyunScreenMode mode) {
        if (mVideoPlayerView != null) {    // 防止第一次进入页面这个播放器是空的在退出
            mVideoPlayerView.changeScreenMode(mode);
        }
        // 设置全屏或者窗口的状态
        if (mode == AliyunScreenMode.Small) {
            // 设置屏幕适配
            ViewGroup.LayoutParams imgAdParams = ivAdImage.getLayoutParams();
            imgAdParams.width = DisplayUtil.getScreenWidth(getContext()) - 80;
        } else {
            // 设置屏幕适配
            ViewGroup.LayoutParams imgAdParams = ivAdImage.getLayoutParams();
            getScreenHeight(getContext());
            imgAdParams.width = DisplayUtil.getScreenWidth(getContext()) - 80;
        }
    }

    /**
     * Requires the view's context to be an Activity; any other context makes this cast throw.
     */
    private Activity getActivity() {
        return (Activity) getContext();
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 10 dp at
     * density 2.75 gives 27.5 + 0.5, which becomes 28.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns true when it consumed back by unlocking the screen and requesting portrait, and
     * false in portrait so the host handles back itself.
     */
    public boolean onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mVideoPlayerView != null) {    // 防止第一次进入页面这个播放器是空的在退出
                mVideoPlayerView.lockScreen(false);
            }

            // 切换到竖屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // 调用直播流播放器的接口
            portraitScreen();
            return true;
        }
        return false;
    }

    /**
     * Same contract as onBackPressed, but lays out in the non-full-screen portrait style with the
     * status bar visible.
     */
    public boolean onBackPressedPortraitScreenNoFull() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mVideoPlayerView != null) {    // 防止第一次进入页面这个播放器是空的在退出
                mVideoPlayerView.lockScreen(false);
            }
            // 切换到竖屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // 调用直播流播放器的接口
            portraitScreenNoFull();
            return true;
        }
        return false;
    }

    /**
     * 根据当前屏幕方向切换到另一种显示模式
     */
    public void changeScreenMode() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscapeScreenFull();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            portraitScreenNoFull();
        }
        if (onFullPlayListener != null) {
            // Reports the mode after the switch, so going from portrait it reports true.
            onFullPlayListener.isFullPlay(orientation == Configuration.ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 根据当前屏幕方向调整播放器布局
     */
    public void onConfigurationChanged() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 切换到竖屏
            portraitScreen();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeScreen();
        }
        if (onFullPlayListener != null) {
            onFullPlayListener.isFullPlay(orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Same as onConfigurationChanged, but uses the non-full-screen portrait layout and the
     * screen-width-based landscape height.
     */
    public void onConfigurationChangedPortraitScreenNoFull() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 切换到竖屏
            portraitScreenNoFull();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeScreenFull();
        }
        if (onFullPlayListener != null) {
            onFullPlayListener.isFullPlay(orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Releases the ad view and the player, and drops keep-screen-on so the window can sleep again.
     */
    public void onDestroy() {
        aliAdVideoView.destroy();
        if (mVideoPlayerView != null) {
            mVideoPlayerView.onDestroy();
        }
        setKeepScreenAlwaysLight(false);
    }

    public void onResume() {
        if (isLandScape()) {
            resetSteep();
        }
        // The ad view takes the resume whenever either ad list is non-empty and the ad view has
        // not completed; otherwise the main player resumes.
        if ((isHaveBeginVideoAd() || isHaveEndVideoAd()) && !aliAdVideoView.isCompleted()) {
            aliAdVideoView.resume();
        } else if (mVideoPlayerView != null) {
            mVideoPlayerView.onResume();
        }
    }

    public void onStop() {
        // Mirrors onResume; the main player is stopped only after a source has been set.
        if ((isHaveBeginVideoAd() || isHaveEndVideoAd()) && !aliAdVideoView.isCompleted()) {
            aliAdVideoView.pause();
        } else if (isSetResource && mVideoPlayerView != null) {
            mVideoPlayerView.onStop();
        }
    }

    /**
     * Hides, stops and destroys the old player, then clears the container; isVideoPrepared is
     * reset because the next player must report prepared again, while isSetResource and
     * mCoverClicked keep their values.
     */
    private void destroyVideoView() {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.getPlayerView().setVisibility(GONE);
            mVideoPlayerView.onStop();
            mVideoPlayerView.onDestroy();
            mVideoPlayerView = null;
        }
        isVideoPrepared = false;
        mRlVideoView.removeAllViews();
    }

    public boolean isHaveEndVideoAd() {
        return mEndVideoAdList.size() > 0;
    }

    public boolean isHaveBeginVideoAd() {
        return mStartVideoAdList.size() > 0;
    }

    /**
     * Builds a fresh player filling its container; the old one is torn down first, and listeners
     * are wired before the player joins the layout.
     */
    public void newVideoView() {
        LogUtil.log("AliVideoView : newVideoView");
        destroyVideoView();
        mVideoPlayerView = new AliyunVodPlayerView(getContext());
        RelativeLayout.LayoutParams videoSuperParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVideoPlayerView.setLayoutParams(videoSuperParams);
        initAliVideoView(mVideoPlayerView);
        mRlVideoView.addView(mVideoPlayerView);
    }

    public void replay() {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.rePlay();
        }
    }

    /**
     * Plays closing ads only when some exist and the main video has not completed with a play
     * listener set; the back listener is attached again after init, and start runs last, after the
     * source and listeners are in place.
     */
    public void playEndVideoAd() {
        if (isHaveEndVideoAd() && !mVideoPlayerView.isReplay) {
            aliAdVideoView.setVisibility(VISIBLE);
            aliAdVideoView.init();   //初始化播放器
            getAdUiAndSetListener();//设置控制条监听和回调
            aliAdVideoView.setSource(mEndVideoAdList);//设置视频源地址
            aliAdVideoView.setOnCompletionListener(new AliAdVideoView.OnCompleteListener() {
                @Override
                public void onComplete() {
                    if (onPlayVideoListener != null) {
                        onPlayVideoListener.onEndAdVideoPlayComplete();
                    }
                    // 结束片尾广告播放后直接显示视频主界面
                    mVideoPlayerView.getPlayerView().setVisibility(VISIBLE);
                }
            });
            aliAdVideoView.setAliAdDetailOnClickListener(mEndAdClickListener);
            aliAdVideoView.setAdPlayListener(new AliAdVideoView.AdPlayListener() {
                @Override
                public void onAdPlay(int adPosition) {
                    if (onPlayVideoListener != null) {
                        onPlayVideoListener.onEndAdVideoPlay();
                    }
                }
            });
            aliAdVideoView.start();
        }
    }

    public void playBeginVideoAd() {
        // 必须先点击了封面才可以播放片头
        if (mCoverClicked && isHaveBeginVideoAd()) {
            aliAdVideoView.setVisibility(VISIBLE);
            aliAdVideoView.setSource(mStartVideoAdList);
            aliAdVideoView.setOnCompletionListener(new AliAdVideoView.OnCompleteListener() {
                @Override
                public void onComplete() {
                    if (onPlayVideoListener != null) {
                        onPlayVideoListener.onBeginAdVideoPlayComplete();
                    }
                }
            });
            aliAdVideoView.setAliAdDetailOnClickListener(mStartAdClickListener);
            aliAdVideoView.start();
            aliAdVideoView.setAdPlayListener(new AliAdVideoView.AdPlayListener() {
                @Override
                public void onAdPlay(int adPosition) {
                    if (onPlayVideoListener != null) {
                        onPlayVideoListener.onBeginAdVideoPlay(adPosition);
                    }
                }
            });
        }
    }

    /**
     * false:重置封面点击状态
     */
    public void playOnReady(boolean result) {
        if (!result) {
            mCoverClicked = false;
        }
    }

    /**
     * 恢复播放器播放
     */
    public void resume() {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.onResume();
        }
    }

    /**
     * False does nothing; true counts as a cover click and either starts the opening ads or, when
     * there are none, reports onReady.
     */
    public void setAutoPlay(boolean autoPlay) {
        if (autoPlay) {
            // 封面被点击了
            mCoverClicked = true;
            //判断是否有片头视频广告
            if (isHaveBeginVideoAd()) {
                playBeginVideoAd();
            } else {
                if (onPlayVideoListener != null) {
                    onPlayVideoListener.onReady();
                }
            }
        }
    }

    public void setCanSeekedToHistoryTime(boolean isSeeked) {
        mVideoPlayerView.setCanSeekedToHistoryTime(isSeeked);
    }

    public void setControlBarCanShow(boolean isShow) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setControlBarCanShow(isShow);
        }
    }

    /**
     * The URL is stored even without a player; an empty URL leaves the cover unchanged, but the
     * click hook is still installed.
     */
    public void setCoverAndClickListener(String url) {
        mCoverUrl = url;
        if (mVideoPlayerView != null) {
            if (!StringUtil.isEmpty(url) && mVideoPlayerView != null) {
                mVideoPlayerView.setCoverUri(url);
            }
            // The hook sets the flag and reports onReady but does not call isNeedPlay, so starting
            // depends on a later source being set or the prepared event.
            mVideoPlayerView.setFirstClickStart(new FunctionType() {
                @Override
                public void call() {
                    // 封面被点击了
                    mCoverClicked = true;
                    if (onPlayVideoListener != null) {
                        onPlayVideoListener.onReady();
                    }
                }
            });
        }
    }

    public void setCoverClicked(boolean isClicked) {
        mCoverClicked = isClicked;
    }

    public void setCoverViewCanShow(boolean isShow) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setCoverViewCanShow(isShow);
        }
    }

    public void setDefaultCoverIcon(int resId) {
        mVideoPlayerView.setCoverResource(resId);
    }

    /**
     * A null or empty list leaves the closing list empty, so isHaveEndVideoAd becomes false.
     */
    public void setEndVideoAdSource(List<AliAdModel> list) {
        mEndVideoAdList.clear();
        if (!ListUtil.isEmpty(list)) {
            mEndVideoAdList.addAll(list);
        }
    }

    public void setErrorImage(boolean isNotice) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setErrorImage(isNotice);
        }
    }

    public void setFinishDefaultBackground(String url) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setFinishDefaultBackground(url);
        }
    }

    public void setHistoryTime(int historyTime) {
        mVideoPlayerView.setHistoryTime(historyTime);
    }

    public void setImageAdList(List<AliAdModel> list) {
        imageAdList.clear();
        // The list must not be null, because addAll throws on null. The rotation index is reset
        // here.
        imageAdList.addAll(list);
        imageAdPosition = 0;
    }

    public void setImageAdListener(ImageAdListener listener) {
        imageAdListener = listener;
    }

    public void setIsLive(boolean isLive) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setIsLive(isLive);
        }
    }

    public void setLoginClickListener(FunctionType mLoginClickListener) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setLoginClickListener(mLoginClickListener);
        }
    }

    public void setMenuIcon(int imgBack) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setMenuIcon(imgBack);
        }
    }

    public void setMenuStatus(boolean isShowMenu) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setMenuStatus(isShowMenu);
        }
    }

    public void setNeedTipLogin(boolean isNeed) {
        mNeedTipLogin = isNeed;
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setNeedTipLogin(mNeedTipLogin);
        }
    }

    public void setOnClickBackFunction(FunctionType mBackClickFunction) {
        this.mBackClickFunction = mBackClickFunction;
    }

    public void setOnClickShareFunction(FunctionType mShareClickFunction) {
        this.mShareClickFunction = mShareClickFunction;
    }

    public void setOnFullPlayListener(OnFullPlayListener onFullPlayListener) {
        this.onFullPlayListener = onFullPlayListener;
    }

    public void setOnPlayVideoListener(OnPlayVideoListener onPlayVideoListener) {
        this.onPlayVideoListener = onPlayVideoListener;
    }

    /**
     * Does nothing without a player; otherwise it marks the source as set and tries to start
     * through isNeedPlay.
     */
    public void setPlaySourceAli(String playAuth, String playRegion, String vid) {
        if (mVideoPlayerView != null) {
            AliPlayerUtilV2.setAliyunSource(mVideoPlayerView, playAuth, playRegion, vid);
            isSetResource = true;
            isNeedPlay();
        }
    }

    public void setPlaySourceLocal(String accessKeyId, String accessKeySecret, String securityToken) {
        // An empty security token leaves both the source and isSetResource unchanged.
        if (mVideoPlayerView != null && !TextUtils.isEmpty(securityToken)) {
            AliPlayerUtilV2.setLocalSource(mVideoPlayerView, accessKeyId, accessKeySecret, securityToken);
            isSetResource = true;
            isNeedPlay();
        }
    }

    public void setPostVideoHistoryFuc(ResultCallback<Integer> mPostVideoHistoryFuc) {
        mVideoPlayerView.setPostVideoHistoryFuc(mPostVideoHistoryFuc);
    }

    public void setPreviewTipFreeTime(String previewTipFreeTime) {
        mPreviewMinute = previewTipFreeTime;
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setPreviewTipFreeTime(previewTipFreeTime);
        }
    }


    public void setProgressViewShow(boolean isShow) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setProgressViewShow(isShow);
        }
    }

    public void setRlGuideLoginCanShow(boolean isShow) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setRlGuideLoginCanShow(isShow);
        }
    }

    public void setSingleTapListener(FunctionType mSingleTapFunction) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setSingleTapFunction(mSingleTapFunction);
        }
    }

    /**
     * The ads play only if the cover has already been clicked; otherwise they wait for
     * setAutoPlay.
     */
    public void setBeginVideoAdSourceAndPlay(List<AliAdModel> list) {
        setBeginVideoAdSource(list);
        playBeginVideoAd();
    }

    public void setBeginVideoAdSource(List<AliAdModel> list) {
        mStartVideoAdList.clear();
        if (!ListUtil.isEmpty(list)) {
            mStartVideoAdList.addAll(list);
        }
    }

    /**
     * The closing ads play only if the main video has not completed with a play listener set.
     */
    public void setEndVideoAdSourceAndPlay(List<AliAdModel> list) {
        setEndVideoAdSource(list);
        playEndVideoAd();
    }

    public void setTipsViewHide() {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setTipsViewHide();
        }
    }

    public void setTvTip(boolean visiable, String text) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setTvTip(visiable, text);
        }
    }

    public void setTvTipBackground(String url) {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setTvTipBackground(url);
        }
    }

    public void start() {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.start();
        }
    }

    public void initNetWatchdog() {
        if (mVideoPlayerView != null) {
            // The watchdog is initialised before it is started.
            mVideoPlayerView.initNetWatchdog();
            mVideoPlayerView.startNetWatchdog();
        }
    }

    public void setStartAdVideoOnClickListener(AliAdDetailOnClickListener mStartAdClickListener) {
        this.mStartAdClickListener = mStartAdClickListener;
    }

    public void setEndAdVideoOnClickListener(AliAdDetailOnClickListener mAdClickListener) {
        this.mEndAdClickListener = mAdClickListener;
    }
}
