/*
 * Runs one chat conversation screen. initView reads the conversation arguments, binds the views,
 * asks the presenter for the newest page of history and creates a ChatManager that handles
 * sending, voice recording and drafts. Results come back through the ChatContract.View,
 * ChatManager.ChatView2 and AudioPlayer.PlayerCallback methods and through EventBus subscriptions.
 * The messages list is kept oldest first and is shared with ChatAdapter, and every path that
 * changes it notifies the adapter itself. The targetType string decides which presenter calls run,
 * whether the more menu exists, and which consultation and call banners appear.
 */
package com.galdalix.expert.im.view.fragment;

import contract.ChatContract;

import app.common.constants.ShareUrls;

import listener.MessageLongPressListener;

import model.EmojiTab;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.base.base.base.BaseFragment;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.FlutterNoticeEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.event.im.ChangedAppointmentEvent;
import com.common.base.event.im.LeaveChatEvent;
import com.common.base.event.im.ReSendMessageEvent;
import com.common.base.event.im.UpdateGroupNameEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.im.ChatFuZhen;
import com.common.base.model.im.ChatGroupMessageBean;
import com.common.base.model.im.ChatMemeberBean;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.model.im.ChatMessageSendBody;
import com.common.base.model.im.ChatPsychologyReceiveBody;
import com.common.base.model.im.ChatPsychologyReceiveModel;
import com.common.base.model.im.ChatPsychologyReferralBody;
import com.common.base.model.im.ChatTemplateBean;
import com.common.base.model.im.ChatTemplateGroupBean;
import com.common.base.model.im.ConversationGroupBean;
import com.common.base.model.im.GuidanceBean;
import com.common.base.model.im.HealthCoachService;
import com.common.base.model.im.ImDraftBean;
import com.common.base.util.RxTransformers;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.CountdownTimer;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.base.vlayout.DelegateAdapterHelper;
import com.common.base.view.widget.alert.ActionDialog;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.common.base.view.widget.dialog.NoticeDialog;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.emoticon.EmojiFragment;
import com.galbetra.emoticon.adapter.NoHorizontalScrollerVPAdapter;
import com.galbetra.emoticon.emoji.EmojiConfig;
import com.galbetra.emoticon.util.EmoticonHelper;
import com.galbetra.emoticon.util.EmoticonParser;
import com.galbetra.emoticon.util.EmotionKeyboard;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.gavin.permission.DeniedPermissions;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionUtils;
import com.galdalix.expert.im.R;
import com.galdalix.expert.im.dialog.BuFuHeDialog;
import com.galdalix.expert.im.dialog.FuHeDialog;
import com.galdalix.expert.im.dialog.ZhuanZhenDialog;
import com.galdalix.expert.im.presenter.ChatPresenter;
import com.galdalix.expert.im.util.ChatManager;
import com.galdalix.expert.im.util.AudioPlayer;
import com.galbetra.android.lib.util.ClipboardHelper;
import com.galdalix.expert.im.util.MessageTimeUtil;
import com.galdalix.expert.im.view.adapter.ChatAdapter;
import com.galdalix.expert.im.view.widget.ChatTemplateView;
import com.galdalix.expert.im.view.widget.VoiceRecordingView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the ChatManager's view, the audio player's callback, the QR
 * analyser's listener and the click listener for its own buttons, so most public methods here are
 * callbacks rather than entry points.
 */
public class ChatFragment extends BaseFragment<ChatContract.Presenter> implements ChatContract.View, ChatManager.ChatView2, AudioPlayer.PlayerCallback
        , com.mylhyl.zxing.scanner.analyse_qrcode.QrCodeAnalyser.OnAnalyseListener, ActionDialog.OnActionListener, FuHeDialog.OnConfirmListener, BuFuHeDialog.OnConfirmListener, View.OnClickListener {
    /**
     * Conversation id passed to nearly every presenter call, route and draft lookup; initView
     * fills it from the arguments with "" as default.
     */
    private String targetId;
    /**
     * Drives the branching in configureByType, onGuidanceLoaded, onMenuClick and openGroupByType;
     * updateConsultView may set it to "GUIDANCE" when only a guidance id was given.
     */
    private String targetType;
    private String chatGroupId;
    private String targetTitle;
    private String guidanceId;
    private String consultationId;
    /**
     * Overwritten in initView from the arguments, so the "" here only holds until then; an empty
     * value skips the consultation detail requests.
     */
    private String psychologyId = "";
    /**
     * Set from the arguments and again by setHeadMenu; it is passed into the ChatAdapter
     * constructor, so it must be final before initMessageList runs.
     */
    private boolean homeDoctor;
    /**
     * True until the first onHistoryLoaded, which then jumps to the newest message instead of
     * keeping the reader's place.
     */
    boolean firstLoad = true;
    /**
     * Time cursor for history paging: the presenter is asked for messages "before" this value.
     */
    private String lastTime;
    /**
     * Oldest message at index 0, newest at the end; ChatAdapter reads this same list object, so it
     * is changed in place and never reassigned.
     */
    private List<ChatMessageInfoBean> messages = new ArrayList<>();
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private ChatAdapter adapter;
    private boolean hasMoreMenu;
    private boolean sending;
    /**
     * Filled by onGroupInfoLoaded; updateGroupCount and onNoticeShown do nothing useful until it
     * is set.
     */
    private ChatGroupMessageBean groupInfo;
    /**
     * NoticeDialog that shows the group notice in onNoticeShown and is closed by
     * onNoticeMarkedRead.
     */
    private NoticeDialog loadingDialog;
    private ChatManager imManager;
    private AudioPlayer audioPlayer;
    /**
     * Mirror of the editor text kept by onTextChanged; the send button sends this value rather
     * than reading the editor.
     */
    private String inputText;
    /**
     * Last message handed to onPlayStop; onFragmentPause passes it to the audio player to stop
     * playback.
     */
    ChatMessageInfoBean playingMessage;
    /**
     * True while the input row is in press-to-talk mode; saved with the draft and restored from
     * it.
     */
    private boolean speakMode;
    private com.mylhyl.zxing.scanner.analyse_qrcode.QrCodeAnalyser qrScanner;
    /**
     * Makes sure the presenter hears about a finished call only once per fragment instance,
     * however often onGuidanceLoaded runs afterwards.
     */
    private boolean endReported = false;
    /**
     * Re-entry guard: the paste handler calls setText inside onTextChanged, and this flag stops
     * that nested change from being parsed again.
     */
    private boolean parsingPaste = false;

    EditText messageEdit;
    ImageView addButton;
    ImageView moreButton;
    TextView sendButton;
    TextView pressVoiceButton;
    ImageView speakToggle;
    ChatTemplateView templateView;
    VoiceRecordingView voiceRecordView;
    RelativeLayout videoLayout;
    TextView voiceTipView;
    TextView joinButton;
    ImageView voiceImage;
    RelativeLayout messageTipLayout;
    TextView messageTipText;
    TextView buttonsTipView;
    TextView noButton;
    TextView yesButton;
    LinearLayout consultLayout;
    LinearLayout receiveLayout;
    TextView receiveText;
    LinearLayout homeDoctorLayout;
    TextView healthEvaluateView;
    TextView completedView;
    LinearLayout inputLayout;
    ImageView emojiButton;
    LinearLayout emotionLayout;
    ViewPager emotionPager;
    LinearLayout contentLayout;

    private List<ChatTemplateBean> templateList = new ArrayList<>();
    private List<ChatTemplateGroupBean> templateGroups = new ArrayList<>();
    /**
     * Tab keys passed to ChatManager.getTemplates to choose which set of templates the add and
     * more buttons show.
     */
    private String addTabKey = "Add";
    private String moreTabKey = "More";
    /**
     * Becomes true after the matching-conditions confirmation; from then on the yes/no buttons
     * open the prescription page or close the screen instead of opening dialogs.
     */
    private boolean webMode = false;
    /**
     * Set by the long press on the talk button and read by its touch listener, so move and release
     * events only act during a recording.
     */
    private boolean recording;
    /**
     * False shows the receive action, true turns the same label into the entry point of the
     * ZhuanZhen dialog.
     */
    private boolean receivedConsult = false;
    /**
     * Together with morePanelShown decides, in scheduleMorePanel, whether the template panel ends
     * up shown or hidden.
     */
    private boolean addPanelShown;
    private boolean morePanelShown;
    private HealthCoachService healthCoach;
    private int itemWidth;
    private int templateHeight;
    /**
     * Set before opening the evaluation pages; onResume consumes it to scroll to the newest
     * message on return.
     */
    private boolean pendingScroll = false;
    /**
     * Only one timer is referenced at a time; onDestroyView cancels it so ticks stop writing to
     * the tip text.
     */
    private CountdownTimer countdownTimer;
    private EmotionKeyboard keyboardHelper;
    private ArrayList<Fragment> emojiFragments = new ArrayList<>();
    ArrayList<EmojiTab> emojiGroups = new ArrayList<>();
    /**
     * Index of the emoji tab currently marked selected, kept in step with the pager.
     */
    private int currentPage = 0;


    /**
     * Must run first in initView, since every later setup step touches these fields; the clicks it
     * wires all land in onClick, which tells buttons apart by id.
     */
    private void bindViews() {
        recyclerView = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.swipe_layout);
        messageEdit = view.findViewById(R.id.edit_message);
        addButton = view.findViewById(R.id.iv_add);
        moreButton = view.findViewById(R.id.iv_more);
        sendButton = view.findViewById(R.id.tv_send);
        pressVoiceButton = view.findViewById(R.id.tv_press_voice);
        speakToggle = view.findViewById(R.id.iv_edit_speak_change);
        templateView = view.findViewById(R.id.template_view);
        voiceRecordView = view.findViewById(R.id.voice_record_view);
        videoLayout = view.findViewById(R.id.lly_video);
        voiceTipView = view.findViewById(R.id.voice_tip);
        joinButton = view.findViewById(R.id.join_button);
        voiceImage = view.findViewById(R.id.voice_img);
        messageTipLayout = view.findViewById(R.id.rlyMessageTip);
        messageTipText = view.findViewById(R.id.messageTip);
        noButton = view.findViewById(R.id.buttonNo);
        yesButton = view.findViewById(R.id.buttonYes);
        buttonsTipView = view.findViewById(R.id.buttonsTip);
        consultLayout = view.findViewById(R.id.llyZiXun);
        receiveLayout = view.findViewById(R.id.llyJieZhenOrZhuanZhen);
        receiveText = view.findViewById(R.id.tvJieZhenOrZhuanZhen);
        homeDoctorLayout = view.findViewById(R.id.lly_home_doctor);
        healthEvaluateView = view.findViewById(R.id.health_evaluate_info);
        completedView = view.findViewById(R.id.to_completed);
        inputLayout = view.findViewById(R.id.llyInput);
        emojiButton = view.findViewById(R.id.iv_emoji);
        emotionLayout = view.findViewById(R.id.ll_emotion_layout);
        emotionPager = view.findViewById(R.id.viewPager);
        contentLayout = view.findViewById(R.id.lly_content);
        addButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        speakToggle.setOnClickListener(this);
        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);
        receiveText.setOnClickListener(this);
    }

    /**
     * The consult bar shows only in the main app and only with a consultation id.
     */
    private void updateConsultView() {
        if (StringUtils.isEmpty(consultationId) || !AppConfigStore.getInstance().isMainApp()) {
            consultLayout.setVisibility(View.GONE);
        } else {
            consultLayout.setVisibility(View.VISIBLE);
        }
        // A guidance id without a type defaults the type to "GUIDANCE"; initView calls this before
        // configureByType so that switch takes the guidance branch.
        if (!StringUtils.isEmpty(guidanceId) && StringUtils.isEmpty(targetType)) {
            targetType = "GUIDANCE";
        }
    }

    /**
     * Loads the message's image as a bitmap and hands it to the QR analyser; decoded results
     * arrive asynchronously in onQrCodesAnalysed.
     */
    private void loadAndDecodeQr(String url) {
        ImageLoader.loadBitmap(getContext(), url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    qrScanner.analyse(resource);
                }
            }
        });
    }

    /**
     * The argument keys must match the ones initView reads; the title parameter is stored under
     * "targetTitle" and the home-doctor flag under "isHomeDoctor".
     */
    public static ChatFragment newInstance(String targetId, String chatGroupId, String targetType, String targetTile,
                                           String guidanceId, String consultationId, String psychologyId, boolean isHomeDoctor) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putString("chatGroupId", chatGroupId);
        args.putString("targetType", targetType);
        args.putString("targetTitle", targetTile);
        args.putString("guidanceId", guidanceId);
        args.putString("consultationId", consultationId);
        args.putString("psychologyId", psychologyId);
        args.putBoolean("isHomeDoctor", isHomeDoctor);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ties the emoji panel, content area, editor and buttons together; showing the emoji panel
     * hides the template panel so only one bottom panel is visible.
     */
    private void initKeyboardHelper() {
        keyboardHelper = EmotionKeyboard.with(requireActivity()).setEmotionView(emotionLayout).bindToContent(contentLayout)
                .bindToEditText(messageEdit).bindToEmotionButton(emojiButton).bindToSendButton(sendButton)
                .setOnEmotionShowListener(() -> hideTemplateIfVisible()).build();
    }

    /**
     * Registers the editor with the emoticon helper and builds a single classic emoji tab and its
     * fragment for the pager.
     */
    private void initEmojiPanel() {
        EmoticonHelper.getInstance(getContext()).bindEditText(messageEdit);
        EmojiTab first = new EmojiTab();
        first.icon = getResources().getDrawable(R.mipmap.emj_xiao);
        first.name = "经典笑脸";
        first.selected = true;
        emojiGroups.add(first);
        emojiFragments.add(EmojiFragment.newInstance(EmojiConfig.classicType));
        NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(requireActivity().getSupportFragmentManager(), emojiFragments);
        emotionPager.setAdapter(adapter);
        emotionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moves the selected flag from the previous tab to the new one, so exactly one tab
                // stays marked, then records the new page.
                emojiGroups.get(currentPage).selected = false;
                emojiGroups.get(position).selected = true;
                emotionPager.setCurrentItem(position, false);
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Walks from the newest message backwards; on an empty list nothing is inserted, and a message
     * whose time equals its neighbour's matches none of the branches.
     */
    private void insertMessageSorted(ChatMessageInfoBean message) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            ChatMessageInfoBean current = messages.get(i);
            ChatMessageInfoBean preview = (i - 1) >= 0 ? messages.get(i - 1) : null;
            // At the first element only, an older message goes in front of it and a newer one goes
            // right after it.
            if (preview == null) {
                if (DateUtils.parseMillis(message.updatedTime) < DateUtils.parseMillis(current.updatedTime)) {
                    messages.add(i, message);
                    break;
                } else if (DateUtils.parseMillis(message.updatedTime) > DateUtils.parseMillis(current.updatedTime)) {
                    messages.add(i + 1, message);
                    break;
                }
            } else {
                if (DateUtils.parseMillis(message.updatedTime) < DateUtils.parseMillis(current.updatedTime) &&
                        DateUtils.parseMillis(message.updatedTime) > DateUtils.parseMillis(preview.updatedTime)) {
                    messages.add(i + 1, message);
                    break;
                }
            }
        }
    }

    /**
     * Null or non-EditText views return false; otherwise the touch's y is compared with the top of
     * the view in window coordinates.
     */
    public static boolean isTouchAboveEdit(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int top = l[1];
            // a touch not below the input's top edge counts as outside it
            if (event.getY() > top) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void updateVideoCallStatus(String videoCallType, String videoCallStatus, String startTime) {

        // In the main app, an unfinished call gets a right-hand header button that opens the more
        // popup anchored to it.
        if (AppConfigStore.getInstance().isMainApp() && !"END".equals(videoCallStatus)) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_right_button, null);
            setRightView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreMenuFromClick(view, v);
                }
            });
        }

        // Whole minutes until the start, truncated: a start 20 min 30 s away gives 20, and a start
        // already passed gives zero or a negative number.
        long minuter = (DateUtils.parseMillis(startTime) - System.currentTimeMillis()) / (1000 * 60);
        if ("VIDEO_CALL".equals(videoCallType)) {
            // More than 15 minutes ahead, counseling and interview types hide the banner while
            // others show it; at 15 minutes or less it is always shown, e.g. 16 hides and 15 shows
            // for counseling.
            if (minuter > 15) {
                if ("PSYCHOLOGICAL_COUNSELING".equals(targetType) || "EXPERT_INTERVIEW".equals(targetType)) {
                    videoLayout.setVisibility(View.GONE);
                } else {
                    videoLayout.setVisibility(View.VISIBLE);
                }
            } else {
                videoLayout.setVisibility(View.VISIBLE);
            }

            // Each known status sets the banner and tip texts and whether the join button is
            // enabled; only a finished call disables it.
            if ("END".equals(videoCallStatus)) {
                voiceTipView.setText("视频咨询已结束");
                messageTipText.setText("咨询已结束");
                joinButton.setEnabled(false);
            } else if ("ONGOING".equals(videoCallStatus)) {
                voiceTipView.setText("视频咨询进行中，点击进入");
                messageTipText.setText("咨询进行中");
                joinButton.setEnabled(true);
            } else if ("WAIT_DOCTOR".equals(videoCallStatus)) {
                voiceTipView.setText("视频咨询进行中，点击进入");
                // The waiting text depends on which app is running, since each side waits for the
                // other to enter.
                if (AppConfigStore.getInstance().isMainApp()) {
                    messageTipText.setText("等待用户进入诊室");
                } else {
                    messageTipText.setText("等待医生进入诊室");
                }
                joinButton.setEnabled(true);
            } else if ("WAIT_TO_START".equals(videoCallStatus)) {
                joinButton.setEnabled(true);
                voiceTipView.setText("视频咨询即将开始，点击进入");
                // A fresh countdown is created here; each tick writes the remaining time into the
                // tip through a string resource, and finishing shows the "time reached" text.
                countdownTimer = new CountdownTimer();
                countdownTimer.setListener(new CountdownTimer.Listener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String time = DateUtils.formatDuration(millisUntilFinished);
                        messageTipText.setText(requireContext().getString(R.string.common_meeting, time));
                    }

                    @Override
                    public void onFinish() {
                        messageTipText.setText("已到咨询时间，请尽快进入视频诊室");
                    }
                });
                // Without a start time the timer is created but never started, so the tip keeps
                // its previous text.
                if (!StringUtils.isEmpty(startTime)) {
                    countdownTimer.start(DateUtils.parseCalendar(startTime).getTimeInMillis());
                }
            }
            joinButton.setText("进入视频诊室");
            voiceImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.im_message_video, null));
        } else {
            // The banner is hidden first and then re-shown by the same 15-minute rule when the
            // call type is voice.
            videoLayout.setVisibility(View.GONE);
            if ("VOICE_CALL".equals(videoCallType)) {

                if (minuter > 15) {
                    if ("PSYCHOLOGICAL_COUNSELING".equals(targetType) || "EXPERT_INTERVIEW".equals(targetType)) {
                        videoLayout.setVisibility(View.GONE);
                    } else {
                        videoLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    videoLayout.setVisibility(View.VISIBLE);
                }

                if ("END".equals(videoCallStatus)) {
                    voiceTipView.setText("语音咨询已结束");
                    messageTipText.setText("咨询已结束");
                    joinButton.setEnabled(false);
                } else if ("ONGOING".equals(videoCallStatus)) {
                    voiceTipView.setText("语音咨询进行中，点击进入");
                    messageTipText.setText("咨询进行中");
                    joinButton.setEnabled(true);
                } else if ("WAIT_DOCTOR".equals(videoCallStatus)) {
                    voiceTipView.setText("语音咨询进行中，点击进入");
                    if (AppConfigStore.getInstance().isMainApp()) {
                        messageTipText.setText("等待用户进入诊室");
                    } else {
                        messageTipText.setText("等待医生进入诊室");
                    }
                    joinButton.setEnabled(true);
                } else if ("WAIT_TO_START".equals(videoCallStatus)) {
                    joinButton.setEnabled(true);
                    voiceTipView.setText("语音咨询即将开始，点击进入");
                    countdownTimer = new CountdownTimer();
                    countdownTimer.setListener(new CountdownTimer.Listener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String time = DateUtils.formatDuration(millisUntilFinished);
                            messageTipText.setText(requireContext().getString(R.string.common_meeting, time));
                        }

                        @Override
                        public void onFinish() {
                            messageTipText.setText("已到咨询时间，请尽快进入语音诊室");
                        }
                    });
                    if (!StringUtils.isEmpty(startTime)) {
                        countdownTimer.start(DateUtils.parseCalendar(startTime).getTimeInMillis());
                    }
                }

                joinButton.setText("进入语音诊室");
                voiceImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.im_message_voice, null));
            } else {
                videoLayout.setVisibility(View.GONE);
            }
        }
    }

    private void notifyItemChangedAt(int pos) {
        adapter.notifyItemChanged(pos);
    }

    /**
     * The Long parameter only lets this method match the delayedCall callback shape; its value is
     * ignored.
     */
    private void hideTemplateView(Long aLong) {
        templateView.setVisibility(View.GONE);
    }

    /**
     * Collapsing the keyboard and emoji panel gives the template panel the bottom space; nothing
     * happens if it is already visible.
     */
    private void showTemplateView(Long aLong) {
        if (templateView.getVisibility() != View.VISIBLE) {
            templateView.setVisibility(View.VISIBLE);
            keyboardHelper.collapseAll();
        }
    }

    private void hideTemplateIfVisible() {
        if (templateView.getVisibility() == View.VISIBLE) {
            templateView.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh handler: the oldest loaded message's time becomes the cursor, or now when
     * the list is empty or its head is null, and ten earlier messages are requested; they arrive
     * in onHistoryLoaded and are prepended.
     */
    private void loadMoreMessages(RefreshLayout refreshlayout) {
        if (ListUtils.isEmpty(messages)) {
            lastTime = DateUtils.getNowTime();
        } else {
            if (messages.get(0) != null) {
                lastTime = messages.get(0).updatedTime;
            } else {
                lastTime = DateUtils.getNowTime();
            }
        }
        presenter.getChatMessages(targetId, lastTime, "before", 10);
    }

    /**
     * Posted from initView so the height is read after the first layout pass, when it is no longer
     * zero.
     */
    private void recordTemplateHeight() {
        templateHeight = templateView.getHeight();
    }

    /**
     * Runs two seconds after initView through delayedCall and passes the conversation id to
     * presenter.deleteMessage; the Long tick value is ignored.
     */
    private void loadChatInfo(Long aLong) {
        presenter.deleteMessage(targetId);
    }

    /**
     * The popup is anchored to the header button; the tapped view itself is not used.
     */
    private void showMoreMenuFromClick(View parent, View view) {
        showMorePopup(getContext(), parent);
    }

    /**
     * USER chats open the audio route in the main app and the user settings page otherwise;
     * home-doctor groups open the Flutter group settings with the group and current user ids;
     * other types do nothing.
     */
    private void onMenuClick(View view) {
        if ("USER".equals(targetType)) {
            if (AppConfigStore.getInstance().isMainApp()) {
                RouterHelper.getRouter().openAudio(getContext(), targetId);
            } else {
                LoginNavigator.navigate(getContext(), String.format(ShareUrls.Chat.USER_SETTING, targetId));
            }
        } else if ("HOME_DOCTOR_GROUP".equals(targetType)) {
            DeepLinkUtil.handleDeepLink(getContext(), String.format("exampleapp://app.example/flutter?url=/fm/group_setting_view&groupId=%s&userId=%s", targetId, UserInfoManager.getInstance().getUserId()));
        }
    }

    /**
     * Sets pendingScroll before leaving so onResume scrolls to the newest message when the user
     * comes back.
     */
    private void openHealthEvaluate(View view) {
        pendingScroll = true;
        DeepLinkUtil.handleDeepLink(getContext(),
                String.format("exampleapp://app.example/flutter?url=/fm/health_evaluate_questionnaire&selectedUserIds=%s&doctorId=%s", targetId, UserInfoManager.getInstance().getUserId()));
    }

    private void openEvaluateLink(View view) {
        pendingScroll = true;
        LoginNavigator.navigate(getContext(), String.format(ShareUrls.Health.HEALTH_EVALUATE, targetId));
    }

    /**
     * Allows one call at a time: a different active call id recorded for the user shows a toast,
     * while the same id or none opens the call screen with the conversation fields; a null DTO
     * does nothing.
     */
    private void startVideoCall(GuidanceBean.GuidanceVideoCallDTO callDTO, View view) {
        if (callDTO != null) {
            String videoCallId = UserInfoManager.getInstance().getVideoCallId();
            if (!StringUtils.isEmpty(videoCallId) && !videoCallId.equals(callDTO.videoCallId)) {
                ToastUtils.show("有健康咨询正在进行，结束后再进行");
            } else {
                Intent intent = RouterHelper.resolve(getContext(), "videoOrAudioCall/videoCall");
                intent.putExtra("callCode", callDTO.videoCallId);
                intent.putExtra("guidanceId", guidanceId);
                intent.putExtra("psychologyId", psychologyId);
                intent.putExtra("targetId", targetId);
                intent.putExtra("chatGroupId", chatGroupId);
                intent.putExtra("targetType", targetType);
                intent.putExtra("targetTitle", targetTitle);
                // The intent is launched with FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the referral from the dialog's reason plus the counseling and conversation ids; the
     * presenter sends it.
     */
    private void submitReferral(String desc) {
        ChatPsychologyReferralBody referralBody = new ChatPsychologyReferralBody();
        referralBody.psychologyId = psychologyId;
        referralBody.reason = desc;
        referralBody.imTargetId = targetId;
        referralBody.imTargetType = targetType;
        presenter.submitReferral(referralBody);
    }

    private void refreshItemAt(int pos) {
        adapter.notifyItemChanged(pos);
    }

    private void updateRecordVolume(int voice, Long aLong) {
        voiceRecordView.setVolume(voice);
    }

    /**
     * The value is divided by 1000 and treated as whole seconds, capped at 60. E.g. 52300 gives 52
     * s, 8 left, so the countdown text shows 8; 45000 gives 15 left, so it shows "45" plus the
     * seconds sign; 60000 or more shows the finished text.
     */
    private void updateRecordTime(double voicePeakDbLevel) {
        int time = (int) (voicePeakDbLevel / 1000);
        if (time > 60) {
            time = 60;
        }
        int alertTime = 60 - time;
        if (alertTime > 0 && alertTime <= 10) {
            voiceRecordView.setRecordTime(String.format(getString(R.string.finish_record_after_time), alertTime));
        } else if (alertTime > 10) {
            voiceRecordView.setRecordTime(time + getString(R.string.second_sign));
        } else {
            voiceRecordView.setRecordTime(getString(R.string.recording_finish));
        }
    }



    /**
     * Appends at the end, tells the adapter about the new row, recomputes which rows show a time
     * header across the whole list, then scrolls to the new message.
     */
    @Override
    public void appendMessage(ChatMessageInfoBean infoBean) {
        messages.add(infoBean);
        adapter.notifyItemInserted(messages.size() - 1);
        adapter.notifyItemRangeChanged(messages.size() - 1, 1);
        MessageTimeUtil.fillShowTimes(messages);
        recyclerView.scrollToPosition(messages.size() - 1);
    }

    /**
     * Replaces the raw template list and regroups it; called each time the add or more button is
     * tapped.
     */
    public void setTemplates(List<ChatTemplateBean> list) {
        templateList.clear();
        templateList.addAll(list);
        refreshTemplates();
    }

    /**
     * Called from onDestroy; stores the editor text, input mode and time under the conversation
     * id, which restoreDraft later reads back through ChatManager.findDraft.
     */
    public void saveDraft() {
        ImDraftBean bean = new ImDraftBean();
        bean.id = targetId;
        bean.content = messageEdit.getText().toString();
        bean.isSpeak = speakMode;
        bean.time = DateUtils.getNowTime();
        imManager.saveDraft(bean);
    }

    @Override
    public void onCloseRequest(Boolean result) {
        // Only a true result closes the screen; false leaves it open.
        if (result) {
            finish();
        }
    }

    @Override
    public void hideLoading(String s) {
        hideProgress();
    }

    /**
     * After a successful receive the label switches and receivedConsult becomes true, so the next
     * tap on the same label opens the ZhuanZhen dialog; the detail is reloaded to refresh the call
     * banner.
     */
    @Override
    public void onConsultReceived(ChatPsychologyReceiveModel chatPsychologyReceiveModel) {
        receiveText.setText("转诊");
        receivedConsult = true;
        presenter.getGuidanceDetail(psychologyId);
        receiveLayout.setVisibility(View.GONE);
    }

    @Override
    public void showQuestionnaire() {
        DeepLinkUtil.handleDeepLink(getContext(), String.format("exampleapp://app.example/flutter?url=/chronic_disease_manage/psychological_assessment_doctor_choose_push&imTargetType=%s&imTargetId=%s", targetType, targetId));
    }

    /**
     * Built lazily on the first showMorePopup call and reused afterwards, so its click handlers
     * are attached only once.
     */
    private PopupWindow morePopup;

    public void showMorePopup(Context context, View parent) {
        if (morePopup == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View layout = mLayoutInflater.inflate(R.layout.im_pop_more, null);
            TextView modifyTime = (TextView) layout.findViewById(R.id.tv_modify_time);
            TextView cancelTime = (TextView) layout.findViewById(R.id.tv_cancel);
            // The popup has a fixed size of 120 by 100 dp.
            morePopup = new PopupWindow(layout, DensityUtil.dp2px(context, 120),
                    DensityUtil.dp2px(context, 100));

            modifyTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the Flutter appointment-change page with the current user, the
                    // counseling id and the conversation type.
                    DeepLinkUtil.handleDeepLink(getContext(),
                            String.format("exampleapp://app.example/flutter?url=/internet_hospital/changed_appointment&userId=%s&counselingId=%s&type=%s",
                                    UserInfoManager.getInstance().getUserId(), psychologyId, targetType));
                    morePopup.dismiss();
                }
            });
            cancelTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm dialog's "yes" calls presenter.queryReadStatus with the
                    // counseling id; both answers dismiss the popup.
                    AlertDialogUtil.showConfirmDialog(getContext(), "确定取消预约", "是", new AlertCallback() {
                        @Override
                        protected void callback(Object... cookie) {
                            presenter.queryReadStatus(psychologyId);
                            morePopup.dismiss();
                        }
                    }, "否", new AlertCallback() {
                        @Override
                        protected void callback(Object... cookie) {
                            morePopup.dismiss();
                        }
                    });
                }
            });
        }

        // A focusable popup with a background drawable and outside touch enabled closes when the
        // user taps outside it.
        morePopup.setFocusable(true);
        morePopup.setOutsideTouchable(true);
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        // Shown 46 dp to the left of and 5 dp below the anchor.
        morePopup.showAsDropDown(parent, DensityUtil.dp2px(context, -46), DensityUtil.dp2px(context, 5));
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * The first member's name becomes the title; an empty list, a null first member or a blank
     * name leaves the title as it is.
     */
    @Override
    public void updateTitleFromMembers(List<ChatMemeberBean> groupMemeberBeans) {
        if (ListUtils.isEmpty(groupMemeberBeans)) {
            return;
        }
        if (groupMemeberBeans.get(0) != null && !TextUtils.isEmpty(groupMemeberBeans.get(0).getName())) {
            setTitle(groupMemeberBeans.get(0).getName());
        }
    }

    /**
     * Both apps open the same report list for this room; only the pageSelect flag differs, "false"
     * in the main app and "true" otherwise.
     */
    @Override
    public void openReportSafe() {
        if (AppConfigStore.getInstance().isMainApp()) {
            DeepLinkUtil.handleDeepLink(getContext(),
                    String.format("exampleapp://app.example/flutter?url=/chronic_disease_manage/psychological_assessment_report_list&pageSelect=%s&roomId=%s",
                            "false", targetId));
        } else {
            DeepLinkUtil.handleDeepLink(getContext(),
                    String.format("exampleapp://app.example/flutter?url=/chronic_disease_manage/psychological_assessment_report_list&pageSelect=%s&roomId=%s",
                            "true", targetId));
        }
    }

    /**
     * Speak mode hides the editor and send button and shows the talk button; text mode shows send
     * only when the editor has text, otherwise add plus more when hasMoreMenu is set.
     */
    public void refreshInputMode() {
        if (speakMode) {
            messageEdit.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(hasMoreMenu ? View.VISIBLE : View.GONE);
            pressVoiceButton.setVisibility(View.VISIBLE);
            ImageLoader.loadImageFromResId(getContext(), R.drawable.im_chat_write_sign, speakToggle);
        } else {
            if (!TextUtils.isEmpty(messageEdit.getText().toString())) {
                sendButton.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.GONE);
                moreButton.setVisibility(View.GONE);
            } else {
                sendButton.setVisibility(View.GONE);
                addButton.setVisibility(View.VISIBLE);
                moreButton.setVisibility(hasMoreMenu ? View.VISIBLE : View.GONE);
            }
            messageEdit.setVisibility(View.VISIBLE);
            pressVoiceButton.setVisibility(View.GONE);
            ImageLoader.loadImageFromResId(getContext(), R.drawable.im_chat_record_sign, speakToggle);
        }
    }

    @Override
    public void showError(String content) {
        // The string is handed straight to the deep-link handler.
        DeepLinkUtil.handleDeepLink(getContext(), content);
    }

    /**
     * Appends the formatted count to the title, e.g. title "Care" with 5 gives "Care" plus the
     * count text; 0 adds nothing, and with no title the count text alone (or an empty title) is
     * shown; null changes nothing.
     */
    @Override
    public void updateTitleWithCount(Integer integer) {
        if (integer == null) {
            return;
        }
        if (!TextUtils.isEmpty(targetTitle)) {
            setTitle(String.format("%s%s", targetTitle, integer == 0 ? "" : String.format(getString(R.string.num_sign_have), integer)));
        } else {
            setTitle(integer == 0 ? "" : String.format(getString(R.string.num_sign_have), integer));
        }
        if (homeDoctor) {
            headLayout.setRightLayoutShow(true);
        }
    }

    @Override
    public void resetInput() {
        // Shows the recording overlay and keeps the screen on; onVoiceRecorded clears that flag
        // again.
        voiceRecordView.setVisibility(View.VISIBLE);
        voiceRecordView.startRecordAnim();
        getHostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onQrCodesAnalysed(Result[] obj) {
        // One decoded code is opened as a deep link; two or more, and also zero, go to a list
        // dialog whose buttons have empty callbacks, with this fragment as the action listener.
        if(obj.length == 1){
            DeepLinkUtil.handleDeepLink(getContext(), obj[0].getText());
        }else{
            List<String> results = new ArrayList<>();
            for (Result result : obj) {
                results.add(result.getText());
            }
            AlertDialogUtil.showListDialog(getContext(), getString(R.string.common_analyse_qr_code_result),results, getString(R.string.cancel),
                    new AlertCallback() {
                        @Override
                        protected void callback(Object... cookie) {
                        }

                    }, getString(R.string.common_send),
                    new AlertCallback() {
                        @Override
                        protected void callback(Object... cookie) {
                        }
                    },this);
        }
    }

    /**
     * Reloads the consultation detail only in the main app with a counseling id; the receive bar
     * is hidden in every case.
     */
    @Override
    public void refreshConsultState() {
        if (!StringUtils.isEmpty(psychologyId) && AppConfigStore.getInstance().isMainApp()) {
            presenter.getGuidanceDetail(psychologyId);
        }
        receiveLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPlayStop(ChatMessageInfoBean playingMessage) {
        // Clears the playing flag on the previously tracked message, then tracks the given message
        // and clears its flag too, so a switch between messages leaves neither marked as playing.
        setVoicePlaying(this.playingMessage, false);
        LogUtils.debug("ChatFragment: stop: " + (this.playingMessage == null ? "" : this.playingMessage.id));
        this.playingMessage = playingMessage;
        setVoicePlaying(playingMessage, false);
        LogUtils.debug("ChatFragment: stop: " + (this.playingMessage == null ? "" : this.playingMessage.id));
    }

    /**
     * Same title format as updateTitleWithCount but based on the group name; ignored until
     * onGroupInfoLoaded has stored groupInfo.
     */
    @Override
    public void updateGroupCount(Integer integer) {
        if (groupInfo == null || integer == null) {
            return;
        }
        if (!TextUtils.isEmpty(groupInfo.name)) {
            setTitle(String.format("%s%s", groupInfo.name, integer == 0 ? "" : String.format(getString(R.string.num_sign_have), integer)));
        } else {
            setTitle(integer == 0 ? "" : String.format(getString(R.string.num_sign_have), integer));
        }
    }

    public void openGroupLink() {
        LoginNavigator.navigate(getContext(), String.format(ShareUrls.Chat.GROUP_LINK, targetId));
    }

    /**
     * Conference groups open the group detail in "CONFERENCE" mode, three other group types in
     * "SIMPLE" mode, and working groups open their own detail page keyed by chatGroupId rather
     * than targetId; any other type does nothing.
     */
    public void openGroupByType() {
        if ("CONFERENCE_GROUP".equals(targetType)) {
            LoginNavigator.navigate(getContext(), String.format(ShareUrls.Chat.GROUP_DETAIL, new Object[]{targetId, "CONFERENCE"}));
        } else if ("BRANCH_CENTER".equals(targetType) || "COMPANY_GROUP".equals(targetType) || "HOME_DOCTOR_GROUP".equals(targetType)) {
            LoginNavigator.navigate(getContext(), String.format(ShareUrls.Chat.GROUP_DETAIL, new Object[]{targetId, "SIMPLE"}));
        } else if ("WORKING_GROUP".equals(targetType)) {
            LoginNavigator.navigate(getContext(), String.format(ShareUrls.Chat.WORKING_GROUP_DETAIL, new Object[]{chatGroupId, "WORKING"}));
        }
    }

    /**
     * ChatManager calls this to push an outgoing message body through the presenter.
     */
    @Override
    public void sendToServer(ChatMessageSendBody messageSendBody, String contentType) {
        presenter.sendMessage(messageSendBody, contentType);
    }

    public void toggleSpeakMode() {
        speakMode = !speakMode;
        refreshInputMode();
    }

    @Override
    public void showPublicityLog() {
        // The group id goes first and the conversation id second in the formatted route.
        LoginNavigator.navigate(getContext(), String.format(ShareUrls.Chat.PUBLICITY_LOG, new Object[]{chatGroupId, targetId}));
    }

    @Override
    public void showGroupMembers() {
        LoginNavigator.navigate(getContext(), String.format(ShareUrls.Chat.GROUP_MEMBERS, chatGroupId));
    }

    /**
     * A group is created only while the group list is empty, so every template lands in one single
     * group; an empty template list returns before templateView is updated.
     */
    public void refreshTemplates() {
        templateGroups.clear();
        if (ListUtils.isEmpty(templateList)) {
            return;
        }
        for (int i = 0; i < templateList.size(); i++) {
            if (templateGroups.isEmpty()) {
                ChatTemplateGroupBean templateGroupBean = new ChatTemplateGroupBean();
                templateGroupBean.templateBeans = new ArrayList<>();
                templateGroups.add(templateGroupBean);
            }
            templateGroups.get(templateGroups.size() - 1).templateBeans.add(templateList.get(i));
        }

        templateView.setTemplates(templateGroups, ScreenUtil.getContentWidth(getContext()));
        templateHeight = templateView.getHeight();
    }

    /**
     * Finds the first message with this id, stores its progress at once and posts the row refresh
     * to the main looper so the adapter is notified on the UI thread.
     */
    @Override
    public void updateProgress(String id, int progress) {
        LogUtils.debug("ChatFragment: " + progress);
        if (ListUtils.isEmpty(messages)) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            ChatMessageInfoBean b = messages.get(i);
            if (b != null && id.equals(b.id)) {
                b.progress = progress;
                final int pos = i;
                new Handler(Looper.getMainLooper()).post(() -> {
                    //设置显示的内容
                    refreshItemAt(pos);
                });

                return;
            }
        }
    }

    /**
     * After 200 ms the template panel is shown if either panel flag is set and hidden otherwise.
     */
    public void scheduleMorePanel() {
        if (addPanelShown || morePanelShown) {
            RxTransformers.delayedCall(200L, this::showTemplateView);
        } else {
            RxTransformers.delayedCall(200L, this::hideTemplateView);
        }
    }

    @Override
    public void onConversationUpdated(ConversationGroupBean conversationGroupBean) {
        // Only a removed conversation changes the screen: input and header menu are hidden, and a
        // false flag leaves them as they are.
        if (conversationGroupBean.removeFlag) {
            inputLayout.setVisibility(View.GONE);
            headLayout.setRightLayoutShow(false);
        }
    }

    /**
     * Meant to be called by the host for each touch; only ACTION_DOWN is checked, and the event is
     * always returned unchanged so the host can keep dispatching it.
     */
    public MotionEvent handleTouchOutside(MotionEvent ev, View currentFocus) {
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            if (isTouchAboveEdit(currentFocus, ev)) {
                // A touch at or above the editor's top closes both the keyboard and the emoji
                // panel.
                keyboardHelper.collapseAll();
            }
        }
        return ev;
    }

    @Override
    protected ChatContract.Presenter getPresenter() {
        return new ChatPresenter();
    }

    /**
     * targetType cannot be null here because initView reads it with a "" default, so the switch is
     * safe; unknown types, including "USER", fall to the default branch.
     */
    public void configureByType() {
        switch (targetType) {
            case "HEALTH_TREE_GROUP":
                presenter.getUnreadNumber(targetId);
                hasMoreMenu = false;
                moreButton.setVisibility(View.GONE);
                break;
            // Working groups load their data by chatGroupId; the other group types ask for an
            // unread count by targetId.
            case "WORKING_GROUP":
                presenter.getGroupMessage(chatGroupId);
                hasMoreMenu = true;
                moreButton.setVisibility(View.VISIBLE);
                break;
            case "CONFERENCE_GROUP":
            case "BRANCH_CENTER":
            case "COMPANY_GROUP":
            case "HOME_DOCTOR_GROUP":
                presenter.getUnreadNumber(targetId);
                hasMoreMenu = true;
                moreButton.setVisibility(View.VISIBLE);
                break;
            // The more button is shown while hasMoreMenu stays false, so later calls to
            // refreshInputMode hide it again.
            case "GUIDANCE":
                hasMoreMenu = false;
                moreButton.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(guidanceId)) {
                    presenter.getGuidance(guidanceId);
                }
                break;
            case "PSYCHOLOGICAL_COUNSELING":
            case "EXPERT_INTERVIEW":
                // The receive bar appears only in the main app and only with a counseling id;
                // without the id no title or detail request is made.
                if (StringUtils.isEmpty(psychologyId) || !AppConfigStore.getInstance().isMainApp()) {
                    receiveLayout.setVisibility(View.GONE);
                } else {
                    receiveLayout.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(psychologyId)) {
                    if ("PSYCHOLOGICAL_COUNSELING".equals(targetType)) {
                        setTitle("心理咨询");
                    } else if ("EXPERT_INTERVIEW".equals(targetType)) {
                        setTitle("专家访谈");
                    }
                    presenter.getGuidanceDetail(psychologyId);
                }
                hasMoreMenu = false;
                moreButton.setVisibility(View.VISIBLE);
                break;
            // One-to-one chats ask for the member's name only when no title was passed in, and
            // always load the health coach for the add-tab templates.
            default:
                hasMoreMenu = false;
                moreButton.setVisibility(View.GONE);
                if (TextUtils.isEmpty(targetTitle)) {
                    presenter.getGroupMembers("USER", targetId);
                }
                presenter.getHealthCoach(UserInfoManager.getInstance().getUserId(), targetId);
                break;
        }
    }

    /**
     * EventBus handler on the main thread; the title becomes the name followed by the count in
     * brackets, e.g. "Team(12)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateGroupNameEvent(UpdateGroupNameEvent event) {

        setTitle(event.groupName + "(" + event.groupAllCount + ")");
        if (homeDoctor) {
            headLayout.setRightLayoutShow(true);
        }
    }

    @Override
    public void onNoticeMarkedRead(Boolean result) {
        // The result value is ignored; the notice dialog closes whenever it is still showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Sets up the editor's text watcher, IME action and focus handling; initView calls it before
     * restoreDraft, so the restored draft also passes through the watcher.
     */
    public void bindInputListeners() {
        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // deleting the closing "]" of an emoticon removes the whole emoticon
                if (count == 1) {
                    // Only a one-character removal or replacement is checked; candidates run from
                    // minLength to maxLength + 1 characters ending at the "]".
                    String sayWhat = s.toString();
                    int end = start + count;
                    String changeString = sayWhat.substring(start, end);
                    if ("]".equals(changeString)) {
                        for (int i = EmojiConfig.minLength - 1; i <= EmojiConfig.maxLength; i++) {
                            // E.g. a "]" at index 6 with i = 3 tests the substring from 3 to 7.
                            int startCopy = start - i;
                            if (startCopy >= 0) {
                                changeString = s.toString().substring(startCopy, end);
                                if (EmoticonParser.isEmoticon(changeString)) {
                                    // The text is rebuilt without the whole emoticon, re-parsed
                                    // into emoticon spans, and the cursor is put where the
                                    // emoticon began.
                                    String sayWhatCopy = s.toString().substring(0, startCopy);
                                    // Text after the "]" is kept only when there is any.
                                    if ((start + 1) < s.length()) {
                                        sayWhatCopy = sayWhatCopy + s.toString().substring(start + 1);
                                    }
                                    messageEdit.setText(EmoticonParser.parse(sayWhatCopy, messageEdit.getContext()));
                                    messageEdit.setSelection(startCopy);
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed text decides the buttons, so whitespace alone counts as empty and keeps
                // the add button.
                String content = s.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    addButton.setVisibility(View.VISIBLE);
                    if (hasMoreMenu) {
                        moreButton.setVisibility(View.VISIBLE);
                    }
                    sendButton.setVisibility(View.GONE);
                } else {
                    addButton.setVisibility(View.GONE);
                    moreButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                    LogUtils.info("start------" + start);
                    // text pasted from the clipboard is re-rendered with emoticons
                    if (!parsingPaste && !StringUtils.isEmpty(getClipboardText())) {
                        int end = start + count;
                        String changeString = s.subSequence(start, end).toString();
                        LogUtils.info("changeString------" + changeString);
                        if (!StringUtils.isEmpty(changeString) && changeString.equals(getClipboardText())) {
                            parsingPaste = true;
                            messageEdit.setText(EmoticonParser.parse(s, getContext()));
                            parsingPaste = false;
                            messageEdit.setSelection(end);
                        }
                    }
                }
                // Stores the untrimmed text, which onClick sends as-is.
                inputText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.info("afterTextChanged------" + s);
            }
        });
        messageEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action hides the keyboard and is consumed; any other action is left to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideKeyboard(messageEdit, getContext());
                    return true;
                }
                return false;
            }
        });

        messageEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus hides the template panel; losing it hides the keyboard.
                if (hasFocus) {
                    if (templateView.getVisibility() == View.VISIBLE) {
                        //头部模板消息显示隐藏
                        templateView.setVisibility(View.GONE);
                    }
                } else {
                    KeyboardUtils.hideKeyboard(messageEdit, getContext());
                }
            }
        });
    }

    /**
     * homeDoctor is stored before initMessageList because the adapter takes it at construction;
     * home-doctor chats get a right-hand menu, and USER chats in the main app also get the
     * evaluation bar.
     */
    public void setHeadMenu(boolean isHomeDoctor) {
        homeDoctor = isHomeDoctor;
        if (isHomeDoctor) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.im_right_menu, null);
            view.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    onMenuClick(view1);
                }
            });
            setRightView(view);
            if ("USER".equals(targetType) && AppConfigStore.getInstance().isMainApp()) {
                homeDoctorLayout.setVisibility(View.VISIBLE);
                healthEvaluateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openHealthEvaluate(v);
                    }
                });
                completedView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEvaluateLink(v);
                    }
                });
            } else if ("HOME_DOCTOR_GROUP".equals(targetType)) {
                homeDoctorLayout.setVisibility(View.GONE);
            }
        } else {
            homeDoctorLayout.setVisibility(View.GONE);
        }
        // Ends by setting up the message list, so for USER chats the adapter only exists after
        // this call.
        initMessageList();
    }

    @Override
    public void setHealthCoach(HealthCoachService healthCoach) {
        // Used by the add button's templates and by showServiceReport.
        this.healthCoach = healthCoach;
    }

    public void onTemplateSelected(String key) {
        presenter.getChatMessageDetail(key);
    }

    @Override
    public void addMessage(ChatMessageInfoBean data) {
        // Replaces a message already in the list with the same id; a null message, a missing id,
        // an empty list or an id not found leaves the list unchanged.
        if (data == null || TextUtils.isEmpty(data.id)) {
            return;
        }
        if (ListUtils.isEmpty(messages)) {
            return;
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            ChatMessageInfoBean infoBean = messages.get(i);
            if (infoBean == null) {
                continue;
            }
            if (data.id.equals(infoBean.id)) {
                messages.remove(i);
                messages.add(i, data);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onPlayStart(ChatMessageInfoBean message) {
        setVoicePlaying(message, true);
        LogUtils.debug("ChatFragment: play: " + message.id);
    }

    @Override
    public void resetVoiceState() {
        LoginNavigator.navigate(getContext(), String.format(ShareUrls.Chat.CHAT_PAGE, targetId));
    }

    @Override
    public void onNoticeShown(Boolean alreadyRead) {
        // The notice is offered only when it hasn't been read, group info is loaded and it has
        // text; confirming marks it read, and onNoticeMarkedRead then closes the dialog.
        if (!alreadyRead && groupInfo != null && !TextUtils.isEmpty(groupInfo.notice)) {
            loadingDialog.setNoticeTitle(getString(R.string.chat_group_notice));
            loadingDialog.setNoticeContent(groupInfo.notice);

            loadingDialog.setOnConfirmListener(new NoticeDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.markNoticeRead(chatGroupId);
                }
            });
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

    }

    @Override
    public void onVoiceRecorded() {
        getHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayout() {
        return R.layout.im_fragment_chat;
    }

    public int getStatusType() {
        return 0;
    }

    @Override
    public void showLogCount() {
        openGroupByType();
    }

    @Override
    public void showServiceReport() {
        // Does nothing until setHealthCoach has supplied a coach.
        if (healthCoach != null) {
            LoginNavigator.navigate(getContext(), String.format(ShareUrls.InternetHospital.SERVICE_RECORD_DETAIL, healthCoach.serviceId));
        }
    }

    @Override
    public void showSettings() {
        LoginNavigator.navigate(getContext(), String.format(ShareUrls.Chat.GROUP_SETTING, targetId));
    }

    /**
     * Pull-down loads older messages, and load-more is off since new messages arrive at the
     * bottom; the adapter reads the shared messages list and uses the audio player, which initView
     * creates before calling this.
     */
    public void initMessageList() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        refreshLayout.setRefreshHeader(classicsHeader);
        adapter = new ChatAdapter(getContext(), messages, getHostActivity(), recyclerView, audioPlayer, homeDoctor);
        adapter.setMessageLongPressListener(new MessageLongPressListener() {
            @Override
            public void onDecodeQr(ChatMessageInfoBean infoBean) {
                // The message content is used as the image address to load and decode.
                LogUtils.info("infoBean"+infoBean);
                try {
                    loadAndDecodeQr(infoBean.content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onForward(ChatMessageInfoBean messageInfoBean) {
                // The whole message is serialized with Gson and passed to the topic route along
                // with its content type.
                RouterHelper.getRouter().openTopic(getContext(), "FORWARD_CHAT", new Gson().toJson(messageInfoBean), messageInfoBean.contentType);
            }

            @Override
            public void onCopy(ChatMessageInfoBean messageInfoBean) {
                if (messageInfoBean != null && !TextUtils.isEmpty(messageInfoBean.content)) {
                    ClipboardHelper.copy(getContext(), messageInfoBean.content);
                }
            }

            @Override
            public void onDelete(ChatMessageInfoBean messageInfoBean) {
                // Deletion goes through ChatManager, which initView creates after the list, before
                // any long press can happen.
                imManager.deleteMessage(messageInfoBean.id);
            }
        });
        adapter.setOnItemClickListener(new BaseDelegateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int adapterPosition, int itemPosition) {
                // Tapping a message closes the template panel and resets both panel flags so the
                // next add or more tap opens it again.
                if (templateView.getVisibility() == View.VISIBLE) {
                    templateView.setVisibility(View.GONE);
                    addPanelShown = false;
                    morePanelShown = false;
                }
            }
        });
        DelegateAdapterHelper.Binder.with(recyclerView).addAdapter(adapter);
        // The pull-to-refresh gesture triggers loadMoreMessages.
        refreshLayout.setOnRefreshListener(refreshlayout -> loadMoreMessages(refreshlayout));

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    @Override
    protected void initView() {
        bindViews();
        // Registered here and unregistered in onDestroy, which covers the @Subscribe handlers
        // below.
        EventBus.getDefault().register(this);
        lastTime = DateUtils.getNowTime();
        targetId = getArguments().getString("targetId", "");
        chatGroupId = getArguments().getString("chatGroupId", "");
        targetType = getArguments().getString("targetType", "");
        targetTitle = getArguments().getString("targetTitle", "");
        guidanceId = getArguments().getString("guidanceId", "");
        consultationId = getArguments().getString("consultationId", "");
        psychologyId = getArguments().getString("psychologyId", "");
        homeDoctor = getArguments().getBoolean("isHomeDoctor", false);
        // The notice dialog and audio player are created before initMessageList, because the
        // adapter needs the player.
        loadingDialog = new NoticeDialog(getContext(), getHostActivity());
        audioPlayer = AudioPlayer.create(getContext(), getHostActivity());
        audioPlayer.setListener(this);
        itemWidth = ScreenUtil.getScreenWidth(getContext()) / 3;
        templateView.post(() -> {
            recordTemplateHeight();
        });
        setTitle(targetTitle);
        bindInputListeners();
        // USER chats look up their conversation group with the current user first in the main app
        // and with the ids swapped otherwise; their list is set up later through setHeadMenu.
        if ("USER".equals(targetType)) {
            if (AppConfigStore.getInstance().isMainApp()) {
                presenter.getConversationGroup(UserInfoManager.getInstance().getUserId(), targetId);
            } else {
                presenter.getConversationGroup(targetId, UserInfoManager.getInstance().getUserId());
            }
        } else if ("HOME_DOCTOR_GROUP".equals(targetType)) {
            // Home-doctor groups are always treated as home-doctor chats, whatever the argument
            // said.
            homeDoctor = true;
            setHeadMenu(true);
            initMessageList();
        } else {
            initMessageList();
        }
        // First history page: ten messages before now; onHistoryLoaded shows them and scrolls to
        // the bottom.
        presenter.getChatMessages(targetId, lastTime, "before", 10);
        // Runs before configureByType because it may set targetType to "GUIDANCE".
        updateConsultView();
        configureByType();
        restoreDraft();
        // The ChatManager is created before bindVoiceTouch, whose listeners call it.
        initImManager();
        bindVoiceTouch();

        qrScanner = new com.mylhyl.zxing.scanner.analyse_qrcode.QrCodeAnalyser(getHostActivity(), this);

        // configureByType does not load the health coach for this group type, so it is requested
        // here.
        if ("HOME_DOCTOR_GROUP".equals(targetType)) {
            homeDoctorLayout.setVisibility(View.GONE);
            presenter.getHealthCoach(UserInfoManager.getInstance().getUserId(), targetId);
        }

        // Calls loadChatInfo after 2000 ms.
        RxTransformers.delayedCall(2 * 1000L, this::loadChatInfo);
        initKeyboardHelper();
        initEmojiPanel();
    }

    /**
     * Creates the ChatManager for this conversation, registers this fragment as its view, and
     * checks for an invite event for the conversation and group.
     */
    public void initImManager() {
        imManager = ChatManager.create(targetId, targetType, getHostActivity());
        imManager.setView(this);
        imManager.checkInviteEvent(targetId, chatGroupId);
    }

    /**
     * Stores the group info before requesting the unread count and the flag for the same group.
     */
    @Override
    public void onGroupInfoLoaded(ChatGroupMessageBean groupInfo) {
        this.groupInfo = groupInfo;
        presenter.getUnreadCount(chatGroupId);
        presenter.queryFlag(chatGroupId);
    }

    @Override
    public void logResult(String logModel) {
        LogUtils.info("result======>" + logModel);
    }

    /**
     * Sends non-empty text as a TEXT message and hides the consult bar; the web reload event is
     * posted even when the text is empty.
     */
    public void onSendTextFromWeb(String text) {
        if (!StringUtils.isEmpty(text)) {
            imManager.sendByType("", text, "TEXT");
            sending = true;
            consultLayout.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new WebReloadEvent());
    }

    public void bindVoiceTouch() {
        // A long press starts recording through imManager.onResume and consumes the press.
        pressVoiceButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                recording = true;
                imManager.onResume();
                return true;
            }
        });
        pressVoiceButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Audio permission is requested on every touch event; granting enables the long
                // press and denying disables it.
                PermissionUtils.requestAudio(getHostActivity(), new PermissionCallback() {
                    @Override
                    public void onDenied(Activity context, DeniedPermissions permissions, String... tip) {
                        pressVoiceButton.setLongClickable(false);
                        super.onDenied(context, permissions, tip);
                    }

                    @Override
                    public void onGranted() {
                        pressVoiceButton.setLongClickable(true);
                    }

                    @Override
                    public void onToSetting(Activity context) {
                        super.onToSetting(context);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                if (recording) {
                    // releasing in the bottom 120dp sends, above it cancels
                    int statusHeight = ScreenUtil.getScreenHeight(getContext()) - DensityUtil.dp2px(getContext(), 120);
                    float y = event.getRawY();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (y >= statusHeight) {
                                voiceRecordView.setHintText(getContext().getString(R.string.send_after_take_off));
                            } else {
                                voiceRecordView.setHintText(getContext().getString(R.string.cancel_send_drug_up));
                            }
                            break;
                        // Release stops recording, then sends the voice or deletes its file
                        // depending on the finger position, and hides the overlay.
                        case MotionEvent.ACTION_UP:
                            recording = false;
                            imManager.onPause();
                            if (y >= statusHeight) {
                                imManager.sendVoice();
                            } else {
                                imManager.deleteVoiceFile();
                            }
                            voiceRecordView.setVisibility(View.GONE);
                            voiceRecordView.stopRecordAnim();
                            break;
                        // A cancelled gesture always discards the recording.
                        case MotionEvent.ACTION_CANCEL:
                            recording = false;
                            imManager.onPause();
                            imManager.deleteVoiceFile();
                            voiceRecordView.setVisibility(View.GONE);
                            voiceRecordView.stopRecordAnim();
                            break;
                    }
                }
                // Returns false so the long-click detection still sees the events.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            // Clearing the editor afterwards also empties inputText through the text watcher.
            if (!TextUtils.isEmpty(inputText)) {
                imManager.sendByType("", inputText, "TEXT");
                sending = true;
                messageEdit.setText("");
            }
        } else if (v.getId() == R.id.iv_add) {
            //点击的加号按钮
            messageEdit.setText("");
            messageEdit.clearFocus();
            // The add tab's templates depend on the health coach; the more tab passes null
            // instead.
            setTemplates(imManager.getTemplates(healthCoach, addTabKey, getHostActivity()));
            KeyboardUtils.hideKeyboard(messageEdit, getContext());

            // The add flag toggles, so a second tap closes the panel; the more flag is cleared
            // only when a more menu exists.
            addPanelShown = !addPanelShown;
            if (hasMoreMenu) {
                morePanelShown = false;
            }
            scheduleMorePanel();
        } else if (v.getId() == R.id.iv_more) {
            //点击的更多按钮
            messageEdit.setText("");
            messageEdit.clearFocus();
            setTemplates(imManager.getTemplates(null, moreTabKey, getHostActivity()));
            KeyboardUtils.hideKeyboard(messageEdit, getContext());

            // Toggles the more panel and always clears the add flag.
            morePanelShown = !morePanelShown;
            addPanelShown = false;
            scheduleMorePanel();
        } else if (v.getId() == R.id.iv_edit_speak_change) {
            toggleSpeakMode();
            templateView.setVisibility(View.GONE);
            addPanelShown = false;
            morePanelShown = false;
        } else if (v.getId() == R.id.buttonNo) {
            // In web mode "no" closes the screen, otherwise it opens the BuFuHe dialog.
            if (webMode) {
                finish();
                EventBus.getDefault().post(new WebReloadEvent());
            } else {
                showBuFuHeDialog();
            }
        } else if (v.getId() == R.id.buttonYes) {
            if (webMode) {
                EventBus.getDefault().post(new WebReloadEvent());
                LoginNavigator.navigate(getContext(), String.format(ShareUrls.Consult.ONLINE_PRESCRIPTION, consultationId));
            } else {
                showFuHeDialog();
            }
        } else if (v.getId() == R.id.tvJieZhenOrZhuanZhen) {
            // Before the consult is received the label submits a receive request with the current
            // user as consultant; afterwards it opens the ZhuanZhen dialog.
            if (!receivedConsult) {
                ChatPsychologyReceiveBody receiveBody = new ChatPsychologyReceiveBody();
                receiveBody.psychologyId = psychologyId;
                receiveBody.consultantId = UserInfoManager.getInstance().getUserId();
                presenter.submitPsychologyReceive(receiveBody);
            } else {
                showZhuanZhenDialog();
            }
        }
    }

    /**
     * Relabels the two buttons and hides their tip, and sets webMode so onClick gives them new
     * actions.
     */
    private void enterWebMode() {
        webMode = true;
        buttonsTipView.setVisibility(View.GONE);
        noButton.setText("无需开方");
        yesButton.setText("在线开方");
    }

    private void showBuFuHeDialog() {
        BuFuHeDialog buFuHeDialog = BuFuHeDialog.newInstance();
        // The fragment is the dialog's confirm listener, so the result comes back through one of
        // the onConfirm methods.
        buFuHeDialog.setConfirmListener(this);
        buFuHeDialog.showDialog(getParentFragmentManager());
    }

    private void showFuHeDialog() {
        FuHeDialog fuHeDialog = FuHeDialog.newInstance();
        fuHeDialog.setConfirmListener(this);
        fuHeDialog.showDialog(getParentFragmentManager());
    }

    private void showZhuanZhenDialog() {
        ZhuanZhenDialog zhuanZhenDialog = ZhuanZhenDialog.newInstance();
        // The reason typed in the dialog goes straight to submitReferral.
        zhuanZhenDialog.setConfirmListener(desc -> submitReferral(desc));
        zhuanZhenDialog.showDialog(getParentFragmentManager());
    }

    /**
     * Submits the consultation as meeting the conditions, then switches to web mode.
     */
    @Override
    public void onConfirm() {
        ChatFuZhen chatFuZhen = new ChatFuZhen();
        chatFuZhen.id = consultationId;
        chatFuZhen.matchConditions = true;
        presenter.submitFuZhen(chatFuZhen);
        enterWebMode();
    }

    @Override
    public void onConfirm(String reason) {
        // A blank reason submits nothing; otherwise the consultation is submitted as not meeting
        // the conditions, with the reason.
        if (!TextUtils.isEmpty(reason)) {
            ChatFuZhen chatFuZhen = new ChatFuZhen();
            chatFuZhen.id = consultationId;
            chatFuZhen.matchConditions = false;
            chatFuZhen.returnReason = reason;
            presenter.submitFuZhen(chatFuZhen);
        }
    }

    @Override
    public void onDestroy() {
        // Stops refreshing, stops any recording, deletes a leftover voice file and announces
        // leaving the chat before the draft is saved and EventBus is unregistered.
        imManager.stopRefresh();
        imManager.onPause();
        imManager.deleteVoiceFile();
        EventBus.getDefault().post(new LeaveChatEvent(targetId));
        saveDraft();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cancels the countdown so no further ticks write to views that are being destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    protected void onFragmentPause() {
        // Stops the tracked message's playback when the fragment pauses.
        if (audioPlayer != null) {
            audioPlayer.stop(playingMessage);
        }
        super.onFragmentPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the guidance or counseling detail on every resume so the call banner and receive
        // state follow changes made elsewhere.
        if ("GUIDANCE".equals(targetType) && !StringUtils.isEmpty(guidanceId)) {
            presenter.getGuidance(guidanceId);
        }

        if (("PSYCHOLOGICAL_COUNSELING".equals(targetType) || "EXPERT_INTERVIEW".equals(targetType)) && !StringUtils.isEmpty(psychologyId)) {
            presenter.getGuidanceDetail(psychologyId);
        }
        // Consumes pendingScroll to return to the newest message after an evaluation page.
        if (pendingScroll) {
            recyclerView.scrollToPosition(messages.size() - 1);
            pendingScroll = false;
        }
    }

    @Override
    public void updateStatus(String id, String newStatus) {
        // Searches from the newest message, where recently sent ones sit, changes the first match
        // only, and posts the row refresh to the main looper.
        if (ListUtils.isEmpty(messages)) {
            return;
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            ChatMessageInfoBean b = messages.get(i);
            if (b != null && id.equals(b.id)) {
                b.status = newStatus;
                final int pos = i;
                new Handler(Looper.getMainLooper()).post(() -> {
                    //设置显示的内容
                    notifyItemChangedAt(pos);
                });

                break;
            }
        }
    }

    @Override
    public void showCreateGroupTip(boolean needShow) {
        if (!needShow) return;
        // Adds a local system message for a newly created group; the join tip below uses the
        // opposite flag pair.
        imManager.createSystemMessage(true, false, chatGroupId);
    }

    /**
     * EventBus handler on the main thread that resends the message carried by the event; a null
     * event or message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reSendMessage(ReSendMessageEvent event) {
        if (event != null && event.infoBean != null) {
            imManager.resendMessage(event.infoBean);
        }
    }

    public void changeTime(ReSendMessageEvent event) {
        if (event != null && event.infoBean != null) {
            imManager.resendMessage(event.infoBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChatData(FlutterNoticeEvent event) {
        // On a Flutter notice event the manager stops its refresh and loads the messages again.
        imManager.stopRefresh();
        imManager.loadMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissChatGroup(ChangedAppointmentEvent event) {
        // After an appointment change the counseling detail is reloaded to refresh the banner.
        presenter.getGuidanceDetail(psychologyId);
    }

    @Override
    public void showJoinGroupTip(boolean needShow) {
        if (!needShow) return;
        imManager.createSystemMessage(false, true, chatGroupId);
    }

    @Override
    public void onLocationChanged(double voicePeakDbLevel, double max) {
        // Level scaled by 100 and capped at 100, e.g. 0.37 gives 37 and 1.4 gives 100; values
        // below zero are not clamped.
        int volum = (int) (voicePeakDbLevel * 100);
        if (volum > 100) {
            volum = 100;
        }
        LogUtils.debug("ChatFragment: voice: " + volum);
        int finalVolum = volum;
        // The volume is applied after 200 ms, while the time display is posted to the main looper
        // at once.
        RxTransformers.delayedCall(200L, aLong -> {
            updateRecordVolume(finalVolum, aLong);
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            //设置显示的内容
            updateRecordTime(max);
        });
    }

    @Override
    public void showMessages(List<ChatMessageInfoBean> list) {
        // Empty or null lists are ignored; otherwise the merge is followed by a full adapter
        // refresh.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        mergeMessages(list);
        adapter.notifyDataSetChanged();
    }

    public void setVoicePlaying(ChatMessageInfoBean playingMessage, boolean voicePlaying) {
        // Marks the first message with the same id and refreshes just that row; a null message, a
        // missing id or an empty list does nothing.
        if (playingMessage == null || TextUtils.isEmpty(playingMessage.id)) {
            return;
        }
        if (ListUtils.isEmpty(messages)) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            ChatMessageInfoBean messageInfoBean = messages.get(i);
            if (messageInfoBean == null) {
                continue;
            }
            if (playingMessage.id.equals(messageInfoBean.id)) {
                messages.get(i).voicePlaying = voicePlaying;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onMessageSent(ChatMessageInfoBean sendDto, String replaceId) {
        sending = false;
        if (ListUtils.isEmpty(messages)) {
            return;
        }
        for (int i = (messages.size() - 1); i >= 0; i--) {
            ChatMessageInfoBean bean = messages.get(i);
            if (bean != null) {
                if (bean.id.equals(replaceId)) {
                    messages.remove(i);
                    messages.add(sendDto);
                    adapter.notifyItemRemoved(i);
                    adapter.notifyItemInserted(messages.size() - 1);
                    adapter.notifyItemRangeChanged(i, messages.size() - i);
                    MessageTimeUtil.fillShowTimes(messages);
                    recyclerView.scrollToPosition(messages.size() - 1);
                    return;
                }
            }
        }
    }

    @Override
    public void onGuidanceLoaded(GuidanceBean bean) {
        // Picks the call data by type: guidance uses its own DTO, counseling and interviews use
        // the counseling DTO, and any other type gets none and has its banners hidden.
        if (bean == null) {
            return;
        }
        GuidanceBean.GuidanceVideoCallDTO callDTO;
        if (!"PSYCHOLOGICAL_COUNSELING".equals(targetType) && !"EXPERT_INTERVIEW".equals(targetType)) {
            if ("GUIDANCE".equals(targetType)) {
                setTitle("健康咨询");
                callDTO = bean.guidanceVideoCallDTO;
                if (callDTO == null) {
                    return;
                }
            } else {
                callDTO = null;
            }
        } else {
            // "PAID" offers receiving and leaves the receive bar as it is; "RECEIVED" switches to
            // the ZhuanZhen action and hides the bar; any other status hides it.
            if ("PAID".equals(bean.status)) {
                receiveText.setText("接诊");
                receivedConsult = false;
            } else if ("RECEIVED".equals(bean.status)) {
                receiveText.setText("转诊");
                receivedConsult = true;
                receiveLayout.setVisibility(View.GONE);
            } else {
                receiveLayout.setVisibility(View.GONE);
            }
            callDTO = bean.counselingVideoCallDTO;
            // Without call data for counseling, the method returns before the banner visibility is
            // touched.
            if (callDTO == null) {
                return;
            }
        }
        if (callDTO == null) {
            videoLayout.setVisibility(View.GONE);
            messageTipLayout.setVisibility(View.GONE);
            return;
        }
        // Only a received consultation shows the call banner; every other status hides both
        // banners.
        if ("RECEIVED".equals(bean.status)) {
            videoLayout.setVisibility(View.VISIBLE);
            messageTipLayout.setVisibility(View.VISIBLE);
            // An existing timer is cancelled and reused, so this countdown finishes with the "in
            // progress" text.
            if (countdownTimer == null) {
                countdownTimer = new CountdownTimer();
            } else {
                countdownTimer.cancel();
            }
            countdownTimer.setListener(new CountdownTimer.Listener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = DateUtils.formatDuration(millisUntilFinished);
                    messageTipText.setText(requireContext().getString(R.string.common_meeting, time));
                }

                @Override
                public void onFinish() {
                    messageTipText.setText("咨询进行中");
                }
            });
            String endTime = callDTO.endTime;
            if (endTime != null) {
                long endMillis = DateUtils.parseMillis(endTime);
                // past the end time: report the end once and show the call as finished
                if (System.currentTimeMillis() - endMillis > 0L) {
                    if (!endReported) {
                        presenter.sendTimeout(bean.id, targetId);
                        endReported = true;
                    }
                    callDTO.videoCallStatus = "END";
                }
            }
            // The banner is then rendered from the call type, possibly forced status and start
            // time, and the join button is bound to this DTO.
            updateVideoCallStatus(callDTO.videoCallType, callDTO.videoCallStatus, callDTO.startTime);
            final GuidanceBean.GuidanceVideoCallDTO finalCallDTO = callDTO;
            joinButton.setOnClickListener(v -> startVideoCall(finalCallDTO, v));
        } else {
            videoLayout.setVisibility(View.GONE);
            messageTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Messages with a known id replace the old copy in place, and the rest are appended in their
     * given order; e.g. [a, b, c] merged with [b', d] gives [a, b', c, d]. An empty current list
     * takes all new messages, and time headers are recomputed afterwards.
     */
    public void mergeMessages(List<ChatMessageInfoBean> newMessages) {
        if (ListUtils.isEmpty(newMessages)) {
            return;
        }
        if (ListUtils.isEmpty(messages)) {
            messages.addAll(newMessages);
            return;
        }
        List<ChatMessageInfoBean> firsPart = new ArrayList<>(); //分两份
        firsPart.addAll(messages);
        List<ChatMessageInfoBean> secondPart = new ArrayList<>();
        secondPart.addAll(newMessages);
        for (int i = messages.size() - 1; i >= 0; i--) {
            ChatMessageInfoBean bean = messages.get(i);
            for (ChatMessageInfoBean onLoaded : newMessages) {
                if (onLoaded != null && onLoaded.id.equals(bean.id)) {
                    firsPart.remove(i);
                    firsPart.add(i, onLoaded);
                    secondPart.remove(onLoaded);
                    break;
                }
            }
        }
        messages.clear();
        messages.addAll(firsPart);
        messages.addAll(secondPart);
        MessageTimeUtil.fillShowTimes(messages);
    }

    @Override
    public void onHistoryLoaded(List<ChatMessageInfoBean> list) {
        // Ends the pull-to-refresh spinner when this page came from a refresh.
        SmartRefreshLayout layout = refreshLayout;
        if (layout != null && layout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // On later pages the first visible row is read before prepending, since the insert shifts
        // every position.
        int firstVisible = !firstLoad ? ((VirtualLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() : 0;
        // Older messages always go in front of the list, keeping it oldest first.
        messages.addAll(0, list);
        MessageTimeUtil.fillShowTimes(messages);
        adapter.notifyDataSetChanged();
        if (firstLoad) {
            recyclerView.scrollToPosition(messages.size() - 1);
        } else {
            // keep the previously visible message in place after prepending older ones
            ((VirtualLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(firstVisible + list.size(), 0);
        }
        firstLoad = false;
    }

    @Override
    public void onSendFailed(String clientId, String error) {
        // Marks the message with this client id as failed, using the same lookup as updateStatus.
        updateStatus(clientId, "StateSendFail");
    }

    /**
     * Returns the text of the first clip item, or "" when there is no clip or it holds no text.
     */
    public String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        String resultString = "";
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0
                && clipData.getItemAt(0).getText() != null) {
            resultString = clipData.getItemAt(0).getText().toString();
        }
        return resultString;
    }

    /**
     * A draft's text is re-parsed into emoticons, and its input mode is restored even when the
     * text is empty; with no draft nothing changes.
     */
    public void restoreDraft() {
        ImDraftBean bean = ChatManager.findDraft(targetId);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.content)) {
                messageEdit.setText(EmoticonParser.parse(bean.content, getContext()));
            }
            speakMode = bean.isSpeak;
            refreshInputMode();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; request code 16 opens the returned QRCode_URL as a
        // deep link, and every other code is passed to the ChatManager.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 16 && data != null) {
                String result = data.getStringExtra("QRCode_URL");
                if (!StringUtils.isEmpty(result)) {
                    DeepLinkUtil.handleDeepLink(getContext(), result);
                }
            } else {
                imManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
