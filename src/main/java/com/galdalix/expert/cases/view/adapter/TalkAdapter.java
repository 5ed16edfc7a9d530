/*
 * Each message is drawn into one of two halves of a reused row binding: the right half when the
 * speaker id equals the signed-in user code, otherwise the left half with the speaker's name.
 * Messages are read from the given list by reference, while setAccountList replaces the accounts
 * and redraws so that names can fill in once they arrive.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.model.AccountInfo;
import com.common.base.model.cases.Talk;
import com.common.base.util.ImageLoader;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.cases.databinding.CaseItemTalksBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a talk, oldest first: the signed-in doctor's own on the right, the others' on the
 * left under the speaker's name, taken from the account list once it is set.
 */
public class TalkAdapter extends BaseAdapter {
    private final Context context;
    private final List<Talk> talks;
    /**
     * Starts empty, so every other speaker's name is "" until setAccountList is called.
     */
    private List<AccountInfo> accountList = new ArrayList<>();

    public TalkAdapter(Context context, List<Talk> talks) {
        this.context = context;
        this.talks = talks;
    }

    public void setAccountList(List<AccountInfo> accountList) {
        this.accountList = accountList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return talks.size();
    }

    @Override
    public Object getItem(int position) {
        return talks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound rather than inflated; this assumes convertView came from this
        // same layout.
        CaseItemTalksBinding binding = convertView == null
                ? CaseItemTalksBinding.inflate(LayoutInflater.from(context), parent, false)
                : CaseItemTalksBinding.bind(convertView);
        Talk talk = talks.get(position);
        // The comparison starts from the user code, so a null speaker id counts as another
        // person's message.
        boolean mine = UserInfoManager.getInstance().getUserCode().equals(talk.getSpeakerId());
        // Both halves are set each time because a recycled row may still show the other one.
        binding.rlLeft.setVisibility(mine ? View.GONE : View.VISIBLE);
        binding.rlRight.setVisibility(mine ? View.VISIBLE : View.GONE);
        if (mine) {
            show(talk, binding.talkRightContent, binding.talkRightImg);
            binding.talkRightTime.setText(talk.getSpeakTime());
        } else {
            show(talk, binding.talkLeftContent, binding.talkLeftImg);
            binding.talkLeftTime.setText(talk.getSpeakTime());
            binding.talkLeftName.setText(speakerName(talk.getSpeakerId()));
        }
        return binding.getRoot();
    }

    /** A picture message shows its image, any other its text. */
    private void show(Talk talk, TextView content, ImageView image) {
        // Both visibilities are set, so a reused row never shows an image and text together.
        content.setVisibility(talk.isIsImg() ? View.GONE : View.VISIBLE);
        image.setVisibility(talk.isIsImg() ? View.VISIBLE : View.GONE);
        if (talk.isIsImg()) {
            ImageLoader.loadImageWithDefaultRes(context, talk.getContent(), image);
        } else {
            content.setText(talk.getContent());
        }
    }

    private String speakerName(String speakerId) {
        for (AccountInfo account : accountList) {
            // A speaker matches on either userCode or accountCode, and the first matching account
            // wins; for example, id "u1" finds an account with userCode "u1" even when a later one
            // has accountCode "u1".
            if (speakerId != null && (speakerId.equals(account.userCode) || speakerId.equals(account.accountCode))) {
                return account.name;
            }
        }
        return "";
    }
}
