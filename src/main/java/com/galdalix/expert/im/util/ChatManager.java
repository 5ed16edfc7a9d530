/*
 * Runs one chat conversation. It polls the server for new messages on a Handler timer, builds
 * local outgoing messages with random ids, and hands messages to a ChatView2 to show and to send.
 * Images, files and recorded voice are uploaded first, and their returned keys are then sent as
 * message content. Drafts and first-create/join events are stored as JSON lists in shared
 * preferences. Instances come from create(); the constructor already queues the first poll, and
 * each poll result or failure queues the next, so polling runs until stopRefresh removes the
 * pending message. Upload callbacks find their message again through the local message id, which
 * travels inside the upload's content string. Calls to the view are skipped while no view is set.
 */
package com.galdalix.expert.im.util;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import callback.FunctionType;

import com.common.base.event.CreateInviteChatTeamEvent;
import com.common.base.model.UploadInfo;
import com.common.base.model.im.ChatFileBean;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.model.im.ChatMessageSendBody;
import com.common.base.model.im.ChatTemplateBean;
import com.common.base.model.im.HealthCoachService;
import com.common.base.model.im.ImDraftBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.upload.UploadUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.init.AppConfigStore;
import com.galbetra.android.lib.util.SpUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.file.FileUtils;
import com.galbetra.android.lib.util.file.DirUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.gavin.permission.DeniedPermissions;
import com.gavin.permission.PermissionUtils;
import com.gavin.permission.PermissionCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.im.R;
import me.nereo.multi_image_selector.MultiImageSelector;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ChatManager implements AudioRecorder.RecorderCallback {

    /**
     * Screen callbacks; null while detached, and each use of it checks for null first.
     */
    ChatView2 view;
    /**
     * Holds only the most recent successful poll page, since each success clears it; its last
     * item's updatedTime is the source of the next cursor.
     */
    private List<ChatMessageInfoBean> messages;
    private String targetType; //目标对象类型
    private String userId; //目标对象
    /**
     * Starts as the construction time and then moves to the updatedTime of the last message
     * pulled.
     */
    private String cursorTime; //拉取最新消息时传入的时间戳
    /**
     * Delay between polls in milliseconds; 10 * 1000 is 10 seconds.
     */
    private long refreshInterval = 10 * 1000; //轮询间隔
    /**
     * Message code the RefreshHandler reacts to and stopRefresh removes; the scheduling calls pass
     * a literal 0, so this value has to stay 0.
     */
    private final int refreshWhat = 0; //轮询
    /**
     * Request code for the multi-image selector started by pickImage; matched in onActivityResult.
     */
    private final int imageSelectRequest = 17; //相册选取
    /**
     * Request code for the crop screen started from onActivityResult after a single image is
     * picked; its result comes back through onActivityResult too.
     */
    private final int imageCropRequest = 18; //图片裁剪
    /**
     * Request code for the document chooser started by pickFile.
     */
    private final int fileRequest = 19; //文件选取
    /**
     * Created in the constructor with the no-argument Handler constructor, which binds it to the
     * calling thread's Looper; polls therefore run on that thread.
     */
    private RefreshHandler handler;
    /**
     * Set by bindActivity and used to start activities and show toasts; the activity itself is not
     * held strongly.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Voice recorder; this object is its callback, so recording events arrive in onRecordStart,
     * onRecordStop and onAmplitudeUpdate.
     */
    private AudioRecorder chatManager;
    /**
     * Set by onRecordStop; cleared only by deleteVoiceFile, so sendVoice can send the same
     * recording more than once.
     */
    private String voicePath; //语音文件地址
    /**
     * Divided by 1000 in sendVoice, so it is treated as milliseconds.
     */
    private long voiceDuration; //语音时长
    /**
     * Compared case-insensitively with the newContent argument of getTemplates to choose between
     * the "add" entry set and the other set.
     */
    private String addLabel = "Add";
    private String moreLabel = "More";
    /**
     * Maximum number of messages requested per pull.
     */
    private int pageSize = 50;

    //IM基本功能
    private ChatManager() {
        // The constructor is private, so instances come only from create(). The handler must exist
        // before scheduleRefresh, and the recorder is created here before create() calls
        // bindActivity, which forwards the activity to it.
        messages = new ArrayList<>();
        // The field is still null at this point, so this branch always runs.
        if (handler == null) {
            handler = new RefreshHandler();
        }
        String s = DateUtils.getCurrentTime();
        // With the cursor set to now, the first poll asks only for messages after this object was
        // built.
        cursorTime = s;
        registerListener();
        // The first poll fires after the default 10 seconds; a later setRefreshInterval call does
        // not change this already queued delay.
        scheduleRefresh();
    }

    /**
     * 打开用户调研
     */
    private void openSurvey() {
        // Called from the survey entry built in getTemplates.
        showSurvey();
    }

    private void openReport() {
        // Called from the report entry that getTemplates uses when surveys are disabled.
        openReportSafe();
    }

    /**
     * 定时拉取新消息
     */
    public void loadMessages() {
        // An empty cursor, for example when the last pulled message had no updatedTime, falls back
        // to the current time so the request still has a lower bound.
        if (TextUtils.isEmpty(cursorTime)) {
            cursorTime = DateUtils.getCurrentTime();
        }
        // Both the success and the failure callback queue the next poll, so each completed call
        // keeps the timer going. Direct calls made beside the timer add further pending polls, and
        // stopRefresh removes all of them because they share code 0.
        RequestHelper.subscribeWithError(ApiClient.getInstance().getApi().pullChatMessages(userId, cursorTime, "after", pageSize),
                ChatManager.this::onMessagesLoaded, ChatManager.this::onLoadFailed);
    }

    /**
     * Replaces the kept page with this result and advances the cursor. For example, a page of
     * three messages whose last updatedTime is T3 makes the next request ask for messages after
     * T3. An empty page leaves the cursor and the view's list handling as they are, while the view
     * still receives the list as returned.
     */
    private void onMessagesLoaded(List<ChatMessageInfoBean> list) {
        messages.clear();
        if (!ListUtils.isEmpty(list)) {
            messages.addAll(list);
            cursorTime = messages.get(messages.size() - 1).updatedTime;
        }
        if (view != null) {
            view.showMessages(list);
        }
        // Uses the current refreshInterval, so a value set by setRefreshInterval applies from here
        // on.
        handler.sendEmptyMessageDelayed(0, refreshInterval);
    }

    /**
     * The error itself is dropped; the cursor is re-derived from the last successful page and the
     * poll is retried after the interval.
     */
    private void onLoadFailed(Throwable t) {

        if (!ListUtils.isEmpty(messages)) {
            cursorTime = messages.get(messages.size() - 1).updatedTime;
        }

        handler.sendEmptyMessageDelayed(0, refreshInterval);
    }

    /**
     * 拉取发送之后的新消息
     */
    private void loadNewMessages() {
        // Pulls messages newer than the time of the last send. Errors are dropped and no further
        // poll is queued here.
        RequestHelper.subscribeWithError(ApiClient.getInstance().getApi().pullChatMessages(userId, lastSendTime, "after", pageSize),
                ChatManager.this::onNewMessagesLoaded, ChatManager::ignoreError);
    }

    /**
     * Set by sendMessage only when a view is attached; stays null until the first such send.
     */
    private String lastSendTime; //发送时间戳
    private static void ignoreError(Throwable t) {
    }

    /**
     * The parameter hides the field of the same name, so the kept page is not touched here. Only
     * non-empty results reach the view.
     */
    private void onNewMessagesLoaded(List<ChatMessageInfoBean> messages) {
        if (view != null && !ListUtils.isEmpty(messages)) {
            view.showMessages(messages);
        }
    }

    /**
     * Appends the event to the stored JSON list with no duplicate check; checkInviteEvent later
     * consumes matching entries. A missing value, or one that parses to an empty list, starts a
     * new list.
     */
    public static void saveInviteEvent(CreateInviteChatTeamEvent event) {
        String s = SpUtil.getString("KEY_CHAT_CREATE_OR_INVITE_FIRST_IN", "");
        if (TextUtils.isEmpty(s)) {
            List<CreateInviteChatTeamEvent> list = new ArrayList<>();
            list.add(event);
            SpUtil.putString("KEY_CHAT_CREATE_OR_INVITE_FIRST_IN", new Gson().toJson(list));
        } else {
            List<CreateInviteChatTeamEvent> list = new Gson().fromJson(s, new TypeToken<List<CreateInviteChatTeamEvent>>() {
            }.getType());
            if (ListUtils.isEmpty(list)) {
                list = new ArrayList<>();
            }
            list.add(event);
            SpUtil.putString("KEY_CHAT_CREATE_OR_INVITE_FIRST_IN", new Gson().toJson(list));
        }
    }


    /**
     * Inner class, so each pending message keeps this ChatManager reachable until it is handled or
     * removed. Every code-0 message triggers one poll.
     */
    class RefreshHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == refreshWhat) {
                loadMessages();
            }
        }

    }

    /**
     * Builds the send body from the current userId and targetType. The local message id goes to
     * the view separately so the server reply can be matched to the message already on screen.
     * Without a view nothing is sent and lastSendTime is unchanged.
     */
    private void sendMessage(String id, String content, String contentType) {

        //发送
        ChatMessageSendBody body = new ChatMessageSendBody();
        body.setToUserId(userId);
        body.setTargetType(targetType);
        body.setContent(content);
        body.setContentType(contentType);
        if (view != null) {
            lastSendTime = DateUtils.getCurrentTime();
            view.sendToServer(body, id);
        }

    }

    /**
     * Same null guard as stopRefresh, so scheduling works even if called before the constructor's
     * own handler set-up.
     */
    private void scheduleRefresh() {
        if (handler == null) {
            handler = new RefreshHandler();
        }
        handler.sendEmptyMessageDelayed(0, refreshInterval);
    }

    /**
     * Returns the first stored draft whose id matches case-insensitively. It returns null when
     * nothing is stored, the id is empty or no draft matches.
     */
    public static ImDraftBean findDraft(String id) {
        String s = SpUtil.getString("KEY_CHAT_MESSAGE_DRAFT", "");
        if (!TextUtils.isEmpty(s)) {
            List<ImDraftBean> list = new Gson().fromJson(s, new TypeToken<List<ImDraftBean>>() {
            }.getType());
            if (!ListUtils.isEmpty(list)) {
                for (ImDraftBean item : list) {
                    if (item != null && !TextUtils.isEmpty(id) && id.equalsIgnoreCase(item.id)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the byte count with FileInputStream.available(), which for a freshly opened file is
     * its length. A missing file or any exception gives 0, and the exception is printed.
     */
    private static long getFileSize(File path) {
        long size = 0;
        try {
            if (path.exists()) {
                try (FileInputStream fileInputStream = new FileInputStream(path)) {
                    size = fileInputStream.available();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.debug("ChatFragment: size: " + size);
        return size;
    }

    /**
     * Sums a directory tree recursively, with plain files measured by getFileSize. If listing
     * fails, the exception is caught and the sum reached so far is returned.
     */
    private static long getFolderSize(File path) {
        long size = 0;
        try {
            if (path.isDirectory()) {
                File files[] = path.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        size = size + ChatManager.getFolderSize(files[i]);
                    } else {
                        size = size + getFileSize(files[i]);
                    }
                }
            } else {
                size = getFileSize(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.debug("ChatFragment: size: " + size);
        return size;
    }


    /**
     * Expects a directory. For a plain file listFiles returns null, the loop throws, the exception
     * is caught and 0 is returned. Files are measured with File.length().
     */
    public static long getTotalSize(File f) {
        long size = 0;
        try {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getTotalSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.debug("ChatFragment: size: " + size);
        return size;
    }

    /**
     * Order matters: bindActivity forwards the activity to the recorder made in the constructor.
     * Polling is already queued, but userId is set long before the first poll fires after the
     * interval.
     */
    public static ChatManager create(String userId, String targetType, Activity activity) {
        ChatManager presenter = new ChatManager();
        presenter.setUserId(userId);
        presenter.setTargetType(targetType);
        presenter.bindActivity(activity);
        return presenter;
    }

    /**
     * Makes this object the recorder's callback target.
     */
    private void registerListener() {
        chatManager = AudioRecorder.create();
        chatManager.setCallback(this);
    }

    @Override
    public void onRecordStart() {
        if (view != null) {
            view.resetInput();
        }
    }

    public void showSurvey() {
        if (view != null) {
            view.showQuestionnaire();
        }
    }

    /**
     * Removes the message on the server; the next pull no longer brings it.
     */
    public void deleteMessage(String id) {
        // Only the server copy is removed: neither the kept page nor the view is updated, and the
        // result is ignored.
        RequestHelper.subscribe(ApiClient.getInstance().getApi().removeChatMessage(id), ChatManager::ignoreResult);
    }

    private static void ignoreResult(Object result) {
    }

    /**
     * Reuses the existing id and stored content, so the view updates the same bubble instead of
     * adding one. Items without an id are ignored.
     */
    public void resendMessage(ChatMessageInfoBean item) {
        if (item == null || TextUtils.isEmpty(item.id)) {
            return;
        }
        if (view != null) {
            view.updateStatus(item.id, "StateSending");
        }
        sendMessage(item.id, item.content, item.contentType);
    }

    /**
     * Inserts or updates a draft by id, matching case-insensitively. For example, a stored draft
     * "A" and a bean "a" make the stored entry take the bean's content, isSpeak and time. A null
     * bean or one with an empty id never matches and is appended.
     */
    public void saveDraft(ImDraftBean bean) {
        String s = SpUtil.getString("KEY_CHAT_MESSAGE_DRAFT", "");
        if (TextUtils.isEmpty(s)) {
            List<ImDraftBean> list = new ArrayList<>();
            list.add(bean);
            SpUtil.putString("KEY_CHAT_MESSAGE_DRAFT", new Gson().toJson(list));
        } else {
            List<ImDraftBean> list = new Gson().fromJson(s, new TypeToken<List<ImDraftBean>>() {
            }.getType());
            if (ListUtils.isEmpty(list)) {
                list = new ArrayList<>();
                list.add(bean);
                SpUtil.putString("KEY_CHAT_MESSAGE_DRAFT", new Gson().toJson(list));
                return;
            }
            boolean found = false;
            for (ImDraftBean item : list) {
                if (item != null && bean != null && !TextUtils.isEmpty(bean.id) && bean.id.equalsIgnoreCase(item.id)) {
                    item.content = bean.content;
                    item.isSpeak = bean.isSpeak;
                    item.time = bean.time;
                    found = true;
                    break;
                }
            }
            if (!found) {
                list.add(bean);
            }
            SpUtil.putString("KEY_CHAT_MESSAGE_DRAFT", new Gson().toJson(list));
        }
    }

    /**
     * Maps the type to a code, but only codes 0 to 3 act. TEXT creates a new local message,
     * ignoring the id argument, and sends it. VOICE, IMAGE and FILE send with the given id of a
     * message already on screen. Other listed types and unknown ones send nothing. The type must
     * not be null, because a switch on a null String throws.
     */
    public void sendByType(String id, String content, String type) {
        int i = -1;
        switch (type) {
            case "TEXT":
                i = 0;
                break;
            case "HEALTH_RECORD":
                i = 4;
                break;
            case "ARTICLE":
                i = 5;
                break;
            case "CASE":
                i = 6;
                break;
            case "NEWS":
                i = 8;
                break;
            case "POPULAR":
                i = 9;
                break;
            case "NOTICE":
                i = 10;
                break;
            case "VIDEO":
                i = 11;
                break;
            case "VOICE":
                i = 1;
                break;
            case "IMAGE":
                i = 2;
                break;
            case "FILE":
                i = 3;
                break;
            case "MSL_PREACH_LOG":
                i = 7;
                break;
        }
        switch (i) {
            case 0: {
                // For example, sendByType(x, "hi", "TEXT") appends a message with a fresh
                // 32-character id and then sends "hi" under that id.
                ChatMessageInfoBean entity = createMessage(content, type);
                sendMessage(entity.id, content, type);

            }
            break;
            case 1: {
                sendMessage(id, content, type);
            }
            break;
            case 2: {
                sendMessage(id, content, type);
            }
            break;
            case 3: {
                sendMessage(id, content, type);
            }
            break;
        }
    }

    /**
     * Dispatches by request code only; resultCode is not checked, so the null-data returns are
     * what end cancelled picks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == imageSelectRequest) {
            if (data == null) {
                return;
            }
            //图片选择结果
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (ListUtils.isEmpty(paths)) {
                return;
            }
            // Exactly one image goes to the crop screen, and its result returns later under
            // imageCropRequest; two to nine images are sent uncropped, each with its own upload.
            if (paths.size() == 1) {
                //调用图片编辑界面
                Uri uri = FileUtils.getUriFromPath(paths.get(0),
                        AppConfigStore.getInstance().getContext());
                Intent intent = RouterHelper.resolve(activityRef.get(), "imageCropUtil");
                intent.setData(uri);
                intent.putExtra("modeFree", true);
                activityRef.get().startActivityForResult(intent, imageCropRequest);
            } else if (paths.size() > 1) {
                //直接发送
                for (String path : paths) {
                    //处理图片
                    if (!activityRef.get().isFinishing()) {
                        sendImage(path);
                    }
                }
            }
        } else if (requestCode == imageCropRequest) {

            if (data == null) {
                return;
            }

            String path = data.getStringExtra("path");

            if (path == null) {
                // The crop screen returned without a path, so the user is told the photo could not
                // be read.
                ToastUtils.show(activityRef.get(), activityRef.get().getString(R.string.people_center_get_photo_failure));
            } else {
                //处理图片
                if (!activityRef.get().isFinishing()) {
                    sendImage(path);
                }
            }
        } else if (requestCode == fileRequest) {
            Uri[] results = null;
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // All clip items are collected, but a non-null data string below replaces them.
                // Either way only the first URI is used.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            Uri uri = null;
            if (results != null && results.length > 0) {
                uri = results[0];
            }
            String path = "";
            // On API 29 and above the path is taken from a File built by DirUtils; older versions
            // resolve the path through DirUtils.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File file = DirUtils.getFileFromUri(
                        AppConfigStore.getInstance().getContext(), uri);
                path = file.getPath();
            } else {
                path = DirUtils.getPathFromUri(activityRef.get(), uri);
            }
            // sendFile returns at once for an empty path.
            sendFile(path);
        }
    }

    /**
     * Builds the local bubble first, with the local path as url and the byte size, and then
     * uploads. The upload's content string is a ChatFileBean carrying the local message id. The
     * callbacks parse their message string back into that bean, which is how progress and success
     * find the bubble.
     */
    public void sendFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        ChatMessageInfoBean.File fileBean2 = new ChatMessageInfoBean.File();
        fileBean2.name = file.getName();
        fileBean2.url = path;
        // For a regular file getFolderSize falls through to getFileSize, so this is the file's
        // byte count.
        fileBean2.size = getFolderSize(file);
        String s = new Gson().toJson(fileBean2);
        ChatMessageInfoBean entity = createMessage(s, "FILE");
        ChatFileBean chatFileBean = new ChatFileBean();
        chatFileBean.name = file.getName();
        chatFileBean.url = path;
        chatFileBean.size = getFolderSize(file);
        chatFileBean.id = entity.id;
        //上传文件
        UploadUtil.getInstance().upload(path, new Gson().toJson(chatFileBean), new UploadUtil.UploadCallback() {
            @Override
            public void onStart(String url, String content) {
            }

            // Errors and cancels change nothing, so the bubble keeps the "StateSending" status set
            // by createMessage.
            @Override
            public void onError(String message) {

            }

            @Override
            public void onCancel(String message) {

            }

            @Override
            public void onProgress(String message, int percent, boolean isOSS) {
                ChatFileBean chatFileBean2 = new Gson().fromJson(message, new TypeToken<ChatFileBean>() {
                }.getType());
                if (view != null && chatFileBean2 != null) {
                    view.updateProgress(chatFileBean2.id, percent);
                }
            }

            @Override
            public void onSuccess(String message, List<UploadInfo> models) {
                // The first upload key replaces the local path as url, and the file is sent under
                // the original local message id.
                ChatFileBean bean = new Gson().fromJson(message, new TypeToken<ChatFileBean>() {
                }.getType());
                if (!ListUtils.isEmpty(models) && bean != null) {
                    String url = models.get(0).key;
                    ChatMessageInfoBean.File fileBean = new ChatMessageInfoBean.File();
                    fileBean.name = bean.name;
                    fileBean.url = url;
                    fileBean.size = bean.size;
                    sendByType(bean.id, new Gson().toJson(fileBean), "FILE");
                }
            }
        });
    }


    /**
     * The bubble first shows the local path. Here the upload content is the bare message id, so
     * the callbacks' message string is the id itself.
     */
    public void sendImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ChatMessageInfoBean entity = createMessage(path, "IMAGE");
        UploadUtil.getInstance().upload(path, entity.id, new UploadUtil.UploadCallback() {
            @Override
            public void onStart(String url, String content) {

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onCancel(String message) {

            }

            @Override
            public void onProgress(String message, int percent, boolean isOSS) {
                if (view != null) {
                    view.updateProgress(message, percent);
                }
            }

            @Override
            public void onSuccess(String message, List<UploadInfo> models) {
                if (!ListUtils.isEmpty(models)) {
                    // The uploaded key becomes the sent content, under the id from the callback.
                    String url = models.get(0).key;
                    sendByType(message, url, "IMAGE");
                }
            }
        });
    }

    public void openReportSafe() {
        if (view != null) {
            view.openReportSafe();
        }
    }

    /**
     * Duration is converted to seconds and capped at 60: 4500 ms gives 4.5, and 75300 ms gives
     * 75.3, which is then limited to 60.
     */
    public void sendVoice() {
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        final int[] conul = {0};//上传进度
        double vlcDuration = voiceDuration / 1000.0;
        if (vlcDuration > 60) {
            vlcDuration = 60;
        }
        ChatMessageInfoBean.Voice voice = new ChatMessageInfoBean.Voice();
        voice.duration = vlcDuration;
        // An empty Object, which Gson writes as {}.
        voice.blob = new Object();
        voice.url = voicePath;
        String s = new Gson().toJson(voice);
        //语音
        ChatMessageInfoBean entity = createMessage(s, "VOICE");
        ChatFileBean chatFileBean = new ChatFileBean();
        chatFileBean.name = "";
        chatFileBean.url = voicePath;
        // The size field carries the duration in seconds, not bytes; onSuccess reads it back as
        // the duration.
        chatFileBean.size = vlcDuration;
        chatFileBean.id = entity.id;
        //上传语音
        UploadUtil.getInstance().upload(voicePath, new Gson().toJson(chatFileBean), new UploadUtil.UploadCallback() {
            @Override
            public void onStart(String url, String content) {
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onCancel(String message) {

            }

            @Override
            public void onProgress(String message, int percent, boolean isOSS) {
                ChatFileBean chatFileBean2 = new Gson().fromJson(message, new TypeToken<ChatFileBean>() {
                }.getType());
                {
                    conul[0] = percent;
                    if (view != null && chatFileBean2 != null) {
                        view.updateProgress(chatFileBean2.id, percent);
                    }
                }
            }

            @Override
            public void onSuccess(String message, List<UploadInfo> models) {
                String url = "";
                if (!ListUtils.isEmpty(models)) {
                    url = models.get(0).key;
                }
                // Without an upload key nothing is sent and the bubble stays in the sending state.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                ChatFileBean bean = new Gson().fromJson(message, new TypeToken<ChatFileBean>() {
                }.getType());
                ChatMessageInfoBean.Voice vb = new ChatMessageInfoBean.Voice();
                vb.duration = bean.size;
                vb.blob = new Object();
                vb.url = url;
                sendByType(bean.id, new Gson().toJson(vb), "VOICE");
            }
        });
    }

    ////////////以下为单独对外view控件
    public void setView(ChatView2 view) {
        // Passing null detaches the view; later callbacks are then skipped.
        this.view = view;
    }

    public void setRefreshInterval(long refreshInterval) {
        // Takes effect at the next scheduling; a poll already queued keeps its old delay.
        this.refreshInterval = refreshInterval;
    }

    public void bindActivity(Activity activity) {
        // The recorder receives the activity directly, while this object keeps only the weak
        // reference.
        activityRef = new WeakReference<Activity>(activity);
        chatManager.setActivity(activity);
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void openGroupMembers() {
        if (view != null) {
            view.showGroupMembers();
        }
    }

    public void openLogCount() {
        if (view != null) {
            view.showLogCount();
        }
    }

    @Override
    public void onRecordStop(String path, long duration) {
        this.voicePath = path;
        this.voiceDuration = duration;
        if (view != null) {
            view.onVoiceRecorded();
        }
    }

    public void openSettings() {
        if (view != null) {
            view.showSettings();
        }
    }

    @Override
    public void onAmplitudeUpdate(double amplitude, double duration) {
        if (view != null) {
            // Forwards the recorder's amplitude and duration to the view.
            view.onLocationChanged(amplitude, duration);
        }
    }

    public void onResume() {
        // Recording is started and stopped with the screen's resume and pause.
        chatManager.startRecording();
    }

    public void stopRefresh() {
        if (handler == null) {
            handler = new RefreshHandler();
        }
        // Removes every pending poll. A request already in flight still queues a new poll when it
        // completes, so polling can resume after this call.
        handler.removeMessages(refreshWhat);
    }

    public void onPause() {
        chatManager.stopRecording();
    }

    public void deleteVoiceFile() {
        // Deletes the recording and clears the path, so a later sendVoice returns early. The
        // delete result is ignored.
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        File file = new File(voicePath);
        if (file.exists()) {
            file.delete();
        }
        voicePath = "";
    }

    public void pickFile(Activity activity) {
        // Once storage access is granted, opens a chooser for any openable file type. The pick
        // returns to onActivityResult under fileRequest. The chooser is started from the bound
        // activity, not the argument.
        PermissionUtils.requestStorage(activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                activityRef.get().startActivityForResult(
                        Intent.createChooser(intent,
                                AppConfigStore.getInstance().getResString(R.string.select_file)),
                        fileRequest);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onDenied(Activity activity, DeniedPermissions deniedPermissions, String... permissions) {
                super.onDenied(activity, deniedPermissions, permissions);
            }

            @Override
            public void onToSetting(Activity activity) {
                super.onToSetting(activity);
            }
        });
    }

    public void pickImage() {
        // The selector opens only after the privacy agreement is signed; otherwise the permission
        // dialog broadcast is sent instead. At most 9 images can be picked, with the camera
        // offered. The result returns under imageSelectRequest.
        if (AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
            MultiImageSelector.create()
                    .showCamera(true)
                    .showVideo(false)
                    .count(9)
                    .selectMode(1)
                    .start(activityRef.get(), imageSelectRequest);
        } else {
            AppConfigStore.getInstance().sendPermissionDialogBroadcast(activityRef.get());
        }
    }

    //获取对话底部功能
    public List<ChatTemplateBean> getTemplates(
            HealthCoachService healthCoachService, String newContent, Activity activity) {
        // Builds every entry on each call and then keeps a subset chosen by targetType and by
        // whether newContent equals "Add", ignoring case. Each entry pairs a label and icon with
        // an action on this object.
        List<ChatTemplateBean> list = new ArrayList<>();
        ChatTemplateBean cTemplateBeanPickPicture = new ChatTemplateBean();
        cTemplateBeanPickPicture.name = AppConfigStore.getInstance().getResString(R.string.case_photo);
        cTemplateBeanPickPicture.drawable = R.drawable.im_chat_picture;
        cTemplateBeanPickPicture.function = new FunctionType() {
            @Override
            public void call() {
                pickImage();
            }
        };
        ChatTemplateBean cTemplateBeanPickFile = new ChatTemplateBean();
        cTemplateBeanPickFile.name = AppConfigStore.getInstance().getResString(R.string.common_files);
        cTemplateBeanPickFile.drawable = R.drawable.im_chat_file;
        cTemplateBeanPickFile.function = new FunctionType() {
            @Override
            public void call() {
                pickFile(activity);
            }
        };
        ChatTemplateBean chatTemplateBeanOpenFeedback = new ChatTemplateBean();
        chatTemplateBeanOpenFeedback.name = AppConfigStore.getInstance().getResString(R.string.im_feedback);
        chatTemplateBeanOpenFeedback.drawable = R.drawable.im_chat_feedback;
        chatTemplateBeanOpenFeedback.function = new FunctionType() {
            @Override
            public void call() {
                //反馈
                RouterHelper.getRouter().openGuide(AppConfigStore.getInstance().getContext());
            }
        };
        ChatTemplateBean chatTemplateBeanOpenGroupMembers = new ChatTemplateBean();
        chatTemplateBeanOpenGroupMembers.name = AppConfigStore.getInstance().getResString(R.string.group_member);
        chatTemplateBeanOpenGroupMembers.drawable = R.drawable.im_chat_group_member;
        chatTemplateBeanOpenGroupMembers.function = new FunctionType() {
            @Override
            public void call() {
                openGroupMembers();
            }
        };
        ChatTemplateBean chatTemplateBeanOpenPublicityLog = new ChatTemplateBean();
        chatTemplateBeanOpenPublicityLog.name = AppConfigStore.getInstance().getResString(R.string.publicity_log);
        chatTemplateBeanOpenPublicityLog.drawable = R.drawable.im_chat_log;
        chatTemplateBeanOpenPublicityLog.function = new FunctionType() {
            @Override
            public void call() {
                openPublicityLog();
            }
        };
        ChatTemplateBean chatTemplateBeanOpenLogCount = new ChatTemplateBean();
        chatTemplateBeanOpenLogCount.name = AppConfigStore.getInstance().getResString(R.string.log_count);
        chatTemplateBeanOpenLogCount.drawable = R.drawable.im_chat_log_count;
        chatTemplateBeanOpenLogCount.function = new FunctionType() {
            @Override
            public void call() {
                openLogCount();
            }
        };
        ChatTemplateBean chatTemplateBeanOpenSettings = new ChatTemplateBean();
        chatTemplateBeanOpenSettings.name = AppConfigStore.getInstance().getResString(R.string.setting);
        chatTemplateBeanOpenSettings.drawable = R.drawable.im_chat_setting;
        chatTemplateBeanOpenSettings.function = new FunctionType() {
            @Override
            public void call() {
                openSettings();
            }
        };
        ChatTemplateBean chatTemplateBeanServiceReport = new ChatTemplateBean();
        chatTemplateBeanServiceReport.name = AppConfigStore.getInstance().getResString(R.string.common_service_report);
        chatTemplateBeanServiceReport.drawable = R.drawable.im_service_report;
        chatTemplateBeanServiceReport.function = () -> {
            openServiceReport();
        };
        ChatTemplateBean chatTemplateBeanShowSurvey = new ChatTemplateBean();
        chatTemplateBeanShowSurvey.name = AppConfigStore.getInstance().getResString(R.string.common_questionnaire_survey);
        chatTemplateBeanShowSurvey.drawable = R.drawable.im_icon_questionnaire_survey;
        chatTemplateBeanShowSurvey.function = () -> {
            openSurvey();
        };
        ChatTemplateBean chatTemplateBeanOpenReportSafe = new ChatTemplateBean();
        chatTemplateBeanOpenReportSafe.name = AppConfigStore.getInstance().getResString(R.string.common_questionnaire_report);
        chatTemplateBeanOpenReportSafe.drawable = R.drawable.im_icon_questionnaire_survey;
        chatTemplateBeanOpenReportSafe.function = () -> {
            openReport();
        };
        // targetType must be set, since a null switch value throws. For WORKING_GROUP with "add",
        // the list holds picture, file, feedback and publicity log; any other value gives members,
        // log count and settings.
        switch (targetType) {
            case "CONFERENCE_GROUP":
            case "HEALTH_TREE_GROUP": {
                if (newContent.equalsIgnoreCase(addLabel)) {
                    list.add(cTemplateBeanPickPicture);
                    list.add(cTemplateBeanPickFile);
                    list.add(chatTemplateBeanOpenFeedback);
                } else {
                    list.add(chatTemplateBeanOpenGroupMembers);
                }
            }
            break;
            //公司群组
            case "BRANCH_CENTER":
            case "COMPANY_GROUP": {
                if (newContent.equalsIgnoreCase(addLabel)) {
                    list.add(cTemplateBeanPickPicture);
                    list.add(cTemplateBeanPickFile);
                    list.add(chatTemplateBeanOpenFeedback);
                } else {
                    list.add(chatTemplateBeanOpenGroupMembers);
                }
            }
            break;
            case "HOME_DOCTOR_GROUP": {
                if (newContent.equalsIgnoreCase(addLabel)) {
                    list.add(cTemplateBeanPickPicture);
                    list.add(cTemplateBeanPickFile);
                    list.add(chatTemplateBeanOpenFeedback);
                } else {
                    list.add(chatTemplateBeanOpenGroupMembers);
                }
            }
            break;
            case "WORKING_GROUP": {
                if (newContent.equalsIgnoreCase(addLabel)) {
                    list.add(cTemplateBeanPickPicture);
                    list.add(cTemplateBeanPickFile);
                    list.add(chatTemplateBeanOpenFeedback);
                    list.add(chatTemplateBeanOpenPublicityLog);
                } else {
                    list.add(chatTemplateBeanOpenGroupMembers);
                    list.add(chatTemplateBeanOpenLogCount);
                    list.add(chatTemplateBeanOpenSettings);
                }
            }
            break;
            //心理咨询、专家访谈
            case "PSYCHOLOGICAL_COUNSELING":
            // These two types ignore newContent. Picture and file are always offered, followed by
            // the survey or, when surveys are disabled, the report.
            case "EXPERT_INTERVIEW": {
                list.add(cTemplateBeanPickPicture);
                list.add(cTemplateBeanPickFile);
                if (AppConfigStore.getInstance().isSurveyEnabled()) {
                    list.add(chatTemplateBeanShowSurvey);
                } else {
                    list.add(chatTemplateBeanOpenReportSafe);
                }
            }
            break;
            default: {
                // Anything other than "Add" yields an empty list here. The service report is added
                // only when the health coach service has a non-empty serviceId.
                if (newContent.equalsIgnoreCase(addLabel)) {
                    list.add(cTemplateBeanPickPicture);
                    list.add(cTemplateBeanPickFile);
                    list.add(chatTemplateBeanOpenFeedback);
                    if (healthCoachService != null && !TextUtils.isEmpty(healthCoachService.serviceId)) {
                        list.add(chatTemplateBeanServiceReport);
                    }
                }
            }
            break;
        }
        return list;
    }

    /**
     * The id is a random UUID without dashes (32 hex characters). It is shown at once with
     * "StateSending" status and the current user's name, photo and gender, but it is not added to
     * the kept page. Upload and send steps use this id to update the same bubble.
     */
    public ChatMessageInfoBean createMessage(String content, String contentType) {
        ChatMessageInfoBean messageInfoBean = new ChatMessageInfoBean();
        String id = UUID.randomUUID().toString().replace("-", "");
        //内容，类型，对象，发送人
        messageInfoBean.fromUserId = UserInfoManager.getInstance().getUserId();
        messageInfoBean.content = content;
        messageInfoBean.contentType = contentType;
        messageInfoBean.targetType = targetType;
        messageInfoBean.status = "StateSending";
        messageInfoBean.id = id;//id使用uuid
        messageInfoBean.updatedTime = DateUtils.getCurrentTime();
        messageInfoBean.nickName = UserInfoManager.getInstance().getUserInfo().accountName;
        messageInfoBean.avatar = UserInfoManager.getInstance().getUserInfo().profilePhoto;
        messageInfoBean.gender = UserInfoUtils.getGenderName();
        messageInfoBean.tags = null;
        if (view != null) {
            view.appendMessage(messageInfoBean);
        }
        return messageInfoBean;
    }

    public void openPublicityLog() {
        if (view != null) {
            view.showPublicityLog();
        }
    }

    public void openServiceReport() {
        if (view != null) {
            view.showServiceReport();
        }
    }

    public void stopVoiceState() {
        if (view != null) {
            view.resetVoiceState();
        }
    }

    /**
     * Builds a local "SYSTEM" entry already marked sent, with no content and the first-create/join
     * flags. It is only shown and never sent to the server.
     */
    public ChatMessageInfoBean createSystemMessage(boolean isCreate, boolean isJoin, String groupId) {
        ChatMessageInfoBean messageInfoBean = new ChatMessageInfoBean();
        String id = UUID.randomUUID().toString().replace("-", "");
        //内容，类型，对象，发送人
        messageInfoBean.fromUserId = UserInfoManager.getInstance().getUserId();
        messageInfoBean.contentType = "SYSTEM";
        messageInfoBean.targetType = targetType;
        messageInfoBean.status = "StateSended";
        messageInfoBean.id = id;//id使用uuid
        messageInfoBean.isFirstCreate = isCreate;
        messageInfoBean.isFirstJoin = isJoin;
        messageInfoBean.groupId = groupId;
        messageInfoBean.updatedTime = DateUtils.getCurrentTime();
        if (view != null) {
            view.appendMessage(messageInfoBean);
        }
        return messageInfoBean;
    }

    public void onError(String error) {
        // Empty errors are not shown.
        if (!TextUtils.isEmpty(error) && view != null) {
            view.showError(error);
        }
    }

    /**
     * Finds the first stored event for this user and group and shows the create tip or, failing
     * that, the join tip. It then removes the event so the tip appears once. A matching event with
     * neither flag stays stored. The list is written back even when unchanged.
     */
    public void checkInviteEvent(String userId, String groupId) {
        String s = SpUtil.getString("KEY_CHAT_CREATE_OR_INVITE_FIRST_IN", "");
        if (TextUtils.isEmpty(s)) {
            return;
        }
        List<CreateInviteChatTeamEvent> list = new Gson().fromJson(s, new TypeToken<List<CreateInviteChatTeamEvent>>() {
        }.getType());
        if (ListUtils.isEmpty(list)) {
            return;
        }
        for (CreateInviteChatTeamEvent item : list) {
            if (item != null && item.dzjUserId.equals(userId) && item.groupId.equals(groupId)) {
                if (item.isCreateFirst) {
                    if (view != null) {
                        view.showCreateGroupTip(true);
                    }
                    // The loop breaks straight after removal, so the iterator is never advanced
                    // over the changed list.
                    list.remove(item);
                } else if (item.isJoinFirst) {
                    if (view != null) {
                        view.showJoinGroupTip(true);
                    }
                    list.remove(item);
                }
                break;
            }
        }
        SpUtil.putString("KEY_CHAT_CREATE_OR_INVITE_FIRST_IN", new Gson().toJson(list));
    }

    /**
     * Implemented by the chat screen; ChatManager reports to it and lets it perform the actual
     * sending.
     */
    public interface ChatView2 {

        void addMessage(ChatMessageInfoBean messageInfoBean);
        /** A new message, added at the end of the list. */
        void appendMessage(ChatMessageInfoBean messageInfoBean);

        void showMessages(List<ChatMessageInfoBean> messages);

        /**
         * The id is the local message id the screen uses to match the send result to its bubble.
         */
        void sendToServer(ChatMessageSendBody sendBody, String id);

        /**
         * Called with "StateSending" when a message is resent.
         */
        void updateStatus(String id, String status);

        void resetInput();

        void showError(String error);

        void showGroupMembers();

        void showLogCount();

        void showPublicityLog();

        void showSettings();

        void onVoiceRecorded();

        /**
         * Receives the recorder's amplitude updates during recording.
         */
        void onLocationChanged(double amplitude, double duration);

        void resetVoiceState();

        /**
         * The id is the local message id; progress is the upload percent.
         */
        void updateProgress(String id, int progress);

        void showQuestionnaire();

        void openReportSafe();

        void showServiceReport();

        void showCreateGroupTip(boolean isSelf);

        void showJoinGroupTip(boolean isSelf);
    }

}
