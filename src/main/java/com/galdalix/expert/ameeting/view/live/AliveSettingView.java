/*
 * Panel for choosing which speakers appear in a live broadcast. A two-column RecyclerView shows
 * the candidate list speakers. Each tap toggles an entry's checked flag and its membership in
 * selectedSpeakers, capped at maxCount. The selection is previewed in a NinePalacesView, whose
 * drags reorder it. setSpeakers merges a new candidate list with the current selection,
 * updateLiveStatus derives the bottom buttons from the selection and the living flag, and button
 * taps pass the current selection to an AliveSettingListener.
 */
package com.galdalix.expert.ameeting.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.ameeting.AMeetingBean;
import com.common.base.util.ImageLoader;
import com.common.base.util.RxTransformers;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.adapter.LiveSettingAdapter;

import java.util.ArrayList;
import java.util.List;

public class AliveSettingView extends FrameLayout {

    private SettingViews views;
    /**
     * Current choice in preview order. A drag in the grid replaces its contents with the reordered
     * list.
     */
    List<AMeetingBean.MainSpeaker> selectedSpeakers;

    /**
     * The list instance handed to the adapter in initRecycler; it is refilled in place and never
     * reassigned.
     */
    List<AMeetingBean.MainSpeaker> speakers;

    /**
     * Cap on selected speakers, also shown in the over-limit hint text.
     */
    private final int maxCount = 9;

    private LiveSettingAdapter adapter;

    private AliveSettingListener listener;

    /**
     * 是否全选
     */
    private boolean allSelected;
    /**
     * 未开始直播按钮状态
     */
    private final String statusDefault="LIVE_TYPE_DEFAULT";
    /**
     * 可直播状态
     */
    private final String statusStart="LIVE_TYPE_START";
    /**
     * 直播状态
     */
    private final String statusLiving="LIVE_TYPE_LIVING";
    /**
     * Whether a broadcast is running. It is set by setSpeakers and cleared by the finish button,
     * and while true it decides the button state in updateLiveStatus whatever the selection.
     */
    private boolean living;
    private int sequence=0;

    public AliveSettingView(@NonNull Context context) {
        this(context, null);
    }

    public AliveSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliveSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The apply button reports the current selection as a preview.
     */
    private void onConfirmClicked(View v) {
        if (listener != null) {
            listener.onPreview(selectedSpeakers);
        }
    }

    /**
     * After the listener is notified, the selection and all checked flags are cleared, but the
     * adapter, grid and buttons are not redrawn here.
     */
    private void onFinishClicked(View v) {
        if (listener != null) {
            listener.onFinishLive();
        }
        living=false;
        resetSelection();
    }

    /**
     * Positions past the list end are ignored. Unchecking removes the speaker and hides the
     * over-limit hint; checking adds it while fewer than maxCount are selected. With nine already
     * selected, a tap on a tenth only shows the hint. updateLiveStatus reads only
     * selectedSpeakers, so it can run before the flag flips.
     */
    private void onItemClicked(int position, View v) {
        if (position >= speakers.size()) {
            return;
        }
        AMeetingBean.MainSpeaker speaker = speakers.get(position);
        if (speaker == null) {
            return;
        }
        if (speaker.isChecked()) {
            removeSelected(speaker);
            updateLiveStatus();
            speaker.setChecked(!speaker.isChecked());
            adapter.notifyItemChanged(position);
            views.hintText.setVisibility(GONE);
        } else if (selectedSpeakers.size() < maxCount) {
            selectedSpeakers.add(speaker);
            updateLiveStatus();
            // removeSelected schedules its own grid refresh; this branch must schedule one after
            // adding.
            refreshNinePalacesLater();
            speaker.setChecked(!speaker.isChecked());
            adapter.notifyItemChanged(position);
        } else {
            updateLiveStatus();
            views.hintText.setVisibility(VISIBLE);
        }
    }

    /**
     * The Long argument is the value emitted by delayedCall and is ignored.
     */
    private void hideHintLater(Long aLong) {
        views.hintToast.setVisibility(GONE);
    }

    /**
     * Uses the grid's current width and height, so it is reached only through
     * refreshNinePalacesLater.
     */
    private void refreshNinePalaces() {
        views.ninePalaces.updateSpeakers(selectedSpeakers, views.ninePalaces.getWidth(), views.ninePalaces.getHeight(), 0);
    }

    /**
     * Copies the checked flag from the old list onto each new entry with the same account code,
     * mutating and returning speakers2. For example, old [A checked] and new [A', B'] leave A'
     * checked and B' with its own flag. Entries with an empty account code are skipped, and an
     * empty list on either side returns speakers2 unchanged.
     */
    private List<AMeetingBean.MainSpeaker> mergeCheckedState(List<AMeetingBean.MainSpeaker> speakers1, List<AMeetingBean.MainSpeaker> speakers2) {
        if (ListUtils.isEmpty(speakers1) || ListUtils.isEmpty(speakers2)) {
            return speakers2;
        }
        for (AMeetingBean.MainSpeaker element1 : speakers2) {
            for (AMeetingBean.MainSpeaker speaker1 : speakers1) {
                if (element1 == null || speaker1 == null || TextUtils.isEmpty(element1.getAccountCode())) {
                    continue;
                }
                if (element1.getAccountCode().equals(speaker1.getAccountCode())) {
                    element1.setChecked(speaker1.isChecked());
                    break;
                }
            }
        }
        return speakers2;
    }

    /**
     * Flashes the hint toast and returns false when nothing is selected.
     */
    private boolean checkSelectedNotEmpty() {
        if (ListUtils.isEmpty(selectedSpeakers)) {
            views.hintToast.setVisibility(VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the selection from the checked flags; an empty or null argument leaves the current
     * selection untouched.
     */
    private void restoreSelection(List<AMeetingBean.MainSpeaker> speakers) {
        if (!ListUtils.isEmpty(speakers)) {
            selectedSpeakers.clear();
            for (AMeetingBean.MainSpeaker element : speakers) {
                if (element.isChecked()) {
                    selectedSpeakers.add(element);
                }
            }
        }
    }

    /**
     * The select-all text and icon both run the same toggle.
     */
    private void onSelectAllClicked(View view) {
        updateSelectAll();
    }

    private void onSelectAllTextClicked(View view) {
        updateSelectAll();
    }


    private void onCloseClicked(View view) {
        if (listener != null) {
            listener.close();
        }
    }

    private void onRefreshClicked(View view) {
        if (listener != null) {
            listener.onStartLive();
        }
    }

    private void onApplyClicked(View view) {
        if (listener != null) {
            listener.onApply(selectedSpeakers);
        }
    }

    /**
     * An empty candidate list hides both select-all controls and forces allSelected to false
     * without toggling. Otherwise the flag flips. Selecting checks the first nine candidates and
     * unchecks the rest, so 12 candidates give indices 0 to 8. Deselecting clears every flag.
     */
    public void updateSelectAll() {
        if (ListUtils.isEmpty(speakers)) {
            allSelected = false;
            views.selectAllIcon.setVisibility(View.GONE);
            views.selectAllText.setVisibility(View.GONE);
            return;
        } else {
            views.selectAllIcon.setVisibility(View.VISIBLE);
            views.selectAllText.setVisibility(View.VISIBLE);
        }
        allSelected = !allSelected;
        if (allSelected) {
            selectedSpeakers.clear();
            for (int index = 0; index < speakers.size(); index++) {
                // The literal 9 matches maxCount.
                if (index < 9) {
                    selectedSpeakers.add(speakers.get(index));
                    speakers.get(index).setChecked(true);
                } else {
                    speakers.get(index).setChecked(false);
                }
            }
            refreshNinePalacesLater();
            adapter.notifyDataSetChanged();
            ImageLoader.loadImageFromResId(getContext(), R.drawable.common_checkbox_circle_select, views.selectAllIcon);
        } else {
            selectedSpeakers.clear();
            clearChecked();
            refreshNinePalacesLater();
            adapter.notifyDataSetChanged();
            ImageLoader.loadImageFromResId(getContext(), R.drawable.common_checkbox_circle_unselect, views.selectAllIcon);
        }
        updateLiveStatus();
    }

    /**
     * Posting defers the refresh to a later UI-thread turn, so the grid's width and height are
     * read after the current pass.
     */
    public void refreshNinePalacesLater() {
        if (views == null) {
            return;
        }
        views.ninePalaces.post(this::refreshNinePalaces);
    }

    /**
     * A null list is ignored. Checked flags are merged from the old selection before the list is
     * refilled, and then syncSelectedWithList drops selections whose account code is gone.
     * Select-all always restarts unchecked.
     */
    public void setSpeakers(List<AMeetingBean.MainSpeaker> speakersList,boolean isLiving) {
        if (views == null || speakersList == null) {
            return;
        }
        this.living=isLiving;
        allSelected = false;
        ImageLoader.loadImageFromResId(getContext(), R.drawable.common_checkbox_circle_unselect, views.selectAllIcon);
        List<AMeetingBean.MainSpeaker> mergedSpeakers = mergeCheckedState(selectedSpeakers, speakersList);
        speakers.clear();
        speakers.addAll(mergedSpeakers);
        if (ListUtils.isEmpty(speakers)) {
            selectedSpeakers.clear();
            views.selectAllIcon.setVisibility(View.GONE);
            views.selectAllText.setVisibility(View.GONE);
        } else {
            views.selectAllIcon.setVisibility(View.VISIBLE);
            views.selectAllText.setVisibility(View.VISIBLE);
            syncSelectedWithList();
        }
        refreshNinePalacesLater();
        adapter.notifyDataSetChanged();
        updateLiveStatus();
    }
    /**
     * The prompt text shows only when nothing is selected. While living, the buttons stay in the
     * living state. Otherwise an empty selection gives the default state, which also flashes the
     * hint toast, and any selection enables start.
     */
    public void updateLiveStatus(){
        if (ListUtils.isEmpty(selectedSpeakers)) {
            TextViewUtils.setText(views.videoHintText, getContext().getString(R.string.please_select_live_video));
        } else {
            TextViewUtils.setText(views.videoHintText, "");
        }
        if (living) {
            setLiveStatus(statusLiving);
        } else {
            if(ListUtils.isEmpty(selectedSpeakers)){
                setLiveStatus(statusDefault);
            }else {
                setLiveStatus(statusStart);
            }
        }
    }

    public void clearChecked() {
        if (!ListUtils.isEmpty(speakers)) {
            for (AMeetingBean.MainSpeaker speaker : speakers) {
                if (speaker != null) {
                    speaker.setChecked(false);
                }
            }
        }
    }

    /**
     * Clears data only; nothing is redrawn.
     */
    public void resetSelection() {
        selectedSpeakers.clear();
        clearChecked();
        allSelected = false;
    }

    /**
     * Keeps each selected speaker whose account code still appears in speakers, in selection
     * order, and checks the matching entries. The old selected object is kept rather than the new
     * entry. For example, selected [A, B] and new list [B', C'] give selection [B] with B'
     * checked.
     */
    public void syncSelectedWithList() {
        List<AMeetingBean.MainSpeaker> newSelection = new ArrayList<>();
        for (int i = 0; i < selectedSpeakers.size(); i++) {
            AMeetingBean.MainSpeaker speaker = selectedSpeakers.get(i);
            for (int j = 0; j < speakers.size(); j++) {
                if (speaker != null && speaker.getAccountCode().equals(speakers.get(j).getAccountCode())) {
                    newSelection.add(speaker);
                    speakers.get(j).setChecked(true);
                }
            }
        }
        selectedSpeakers.clear();
        selectedSpeakers.addAll(newSelection);
    }

    /**
     * Account codes are matched ignoring case, unlike the exact matches in mergeCheckedState and
     * syncSelectedWithList. Only the first match is removed. Returning right after the removal
     * stops the for-each from continuing over the modified list, which would throw
     * ConcurrentModificationException.
     */
    public void removeSelected(AMeetingBean.MainSpeaker speaker) {
        if (ListUtils.isEmpty(selectedSpeakers) || speaker == null || TextUtils.isEmpty(speaker.getAccountCode())) {
            return;
        }
        // The select-all icon resets to unchecked, but allSelected itself keeps its value.
        if (selectedSpeakers.size() <= maxCount) {
            ImageLoader.loadImageFromResId(getContext(), R.drawable.common_checkbox_circle_unselect, views.selectAllIcon);
        }
        for (AMeetingBean.MainSpeaker element : selectedSpeakers) {
            if (element != null && speaker.getAccountCode().equalsIgnoreCase(element.getAccountCode())) {
                selectedSpeakers.remove(element);
                refreshNinePalacesLater();
                return;
            }
        }
    }

    /**
     * The lists are created before initRecycler because the adapter is given speakers.
     */
    public void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.ameeting_view_alive_setting, this);
        this.views = new SettingViews(root);
        speakers = new ArrayList<>();
        selectedSpeakers = new ArrayList<>();
        views.hintText.setText(String.format(getContext().getString(R.string.select_max_video_count), maxCount));
        initRecycler();
        views.ninePalaces.setDragListener(new NinePalacesView.DragListener() {
            @Override
            public void onOrderChanged(List<AMeetingBean.MainSpeaker> sortedSpeakers) {
                selectedSpeakers.clear();
                selectedSpeakers.addAll(sortedSpeakers);
            }
        });
        bindClicks();
    }

    /**
     * Both select-all controls toggle. The delete icon calls close, refresh calls onStartLive, the
     * start button calls onApply, the apply button calls onPreview and the finish button calls
     * onFinishLive.
     */
    public void bindClicks() {
        views.selectAllText.setOnClickListener(this::onSelectAllClicked);
        views.selectAllIcon.setOnClickListener(this::onSelectAllTextClicked);
        views.clearButton.setOnClickListener(this::onCloseClicked);
        views.refreshText.setOnClickListener(this::onRefreshClicked);
        views.startLiveText.setOnClickListener(this::onApplyClicked);
        views.applyLiveText.setOnClickListener(this::onConfirmClicked);
        views.finishLiveText.setOnClickListener(this::onFinishClicked);


    }

    public void setAliveSettingOpeListener(AliveSettingListener listener) {
        this.listener = listener;
    }

    /**
     * These cases compile on the String fields because final fields initialized with literals are
     * constant variables. A null or empty status disables start like the default state but shows
     * no hint toast, and an unknown status changes nothing. The default state shows the toast and
     * schedules hideHintLater through RxTransformers.delayedCall with 1000L.
     */
    public void setLiveStatus(String status) {
        if (views == null) {
            return;
        }
        if (TextUtils.isEmpty(status)) {
            views.startLiveText.setEnabled(false);
            views.startLiveText.setBackgroundResource(R.drawable.common_shape_radius_5_gray_f5f5f5);
            views.startLiveText.setTextColor(getContext().getResources().getColor(R.color.common_font_second_class));
            views.startLiveText.setVisibility(VISIBLE);
            views.applyLiveText.setVisibility(GONE);
            views.finishLiveText.setVisibility(GONE);
        } else {
            switch (status) {
                case statusDefault:
                    views.startLiveText.setEnabled(false);
                    views.startLiveText.setBackgroundResource(R.drawable.common_shape_radius_5_gray_f5f5f5);
                    views.startLiveText.setTextColor(getContext().getResources().getColor(R.color.common_font_second_class));
                    views.startLiveText.setVisibility(VISIBLE);
                    views.applyLiveText.setVisibility(GONE);
                    views.finishLiveText.setVisibility(GONE);
                    views.hintToast.setVisibility(VISIBLE);
                    RxTransformers.delayedCall(1000L, this::hideHintLater);
                    break;
                case statusStart:
                    views.startLiveText.setEnabled(true);
                    views.startLiveText.setBackgroundResource(R.drawable.common_bg_5dp_radius_main);
                    views.startLiveText.setTextColor(getContext().getResources().getColor(R.color.white));
                    views.startLiveText.setVisibility(VISIBLE);
                    views.applyLiveText.setVisibility(GONE);
                    views.finishLiveText.setVisibility(GONE);
                    break;
                // Only visibility changes here; the start button keeps whatever enabled state and
                // colours it had.
                case statusLiving:
                    views.startLiveText.setVisibility(GONE);
                    views.applyLiveText.setVisibility(VISIBLE);
                    views.finishLiveText.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    public void initRecycler() {
        // Candidates are laid out in two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        views.recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveSettingAdapter(getContext(), speakers);
        adapter.setOnItemClickListener(this::onItemClicked);
        views.recyclerView.setAdapter(adapter);
    }

    class SettingViews {
        ImageView clearButton;
        NinePalacesView ninePalaces;
        TextView pleaseSelectText;
        TextView refreshText;
        TextView selectAllText;
        ImageView selectAllIcon;
        RecyclerView recyclerView;
        /**
         * Over-limit message showing maxCount, toggled by onItemClicked.
         */
        TextView hintText;
        TextView startLiveText;
        TextView applyLiveText;
        TextView finishLiveText;
        /**
         * Prompt set by updateLiveStatus when nothing is selected.
         */
        TextView videoHintText;
        /**
         * Transient toast shown in the default state and by checkSelectedNotEmpty, then hidden by
         * hideHintLater.
         */
        LinearLayout hintToast;

        SettingViews(View view) {
            clearButton = view.findViewById(R.id.iv_setting_delete);
            ninePalaces = view.findViewById(R.id.nine_view);
            pleaseSelectText = view.findViewById(R.id.tv_setting_please_select);
            refreshText = view.findViewById(R.id.tv_setting_refresh);
            selectAllText = view.findViewById(R.id.tv_setting_select_all);
            selectAllIcon = view.findViewById(R.id.iv_setting_select_all);
            recyclerView = view.findViewById(R.id.rv_setting);
            hintText = view.findViewById(R.id.tv_setting_hint);
            startLiveText = view.findViewById(R.id.tv_setting_start_live);
            applyLiveText = view.findViewById(R.id.tv_setting_apply_live);
            finishLiveText = view.findViewById(R.id.tv_setting_finish_live);
            hintToast = view.findViewById(R.id.ll_hint_toast);
            videoHintText = view.findViewById(R.id.tv_setting_video_hint);
        }
    }

    public interface AliveSettingListener {
        void close();

        void onApply(List<AMeetingBean.MainSpeaker> speakers);

        void onPreview(List<AMeetingBean.MainSpeaker> speakers);

        void onStartLive();

        void onFinishLive();
    }

}
