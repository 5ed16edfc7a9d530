/*
 * Shows medical brain team cards in a vlayout linear section with 5 dp dividers; each card shows
 * the leader's avatar, a name with a team suffix and the medical subject. The card size is
 * computed once in the constructor from the screen width, and a click opens the team page
 * formatted with the team's companyId.
 */
package com.lorvario.homedzj.view.adapter.homeV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.base.util.NavigationUtil;
import com.common.base.model.MedBrainTeamListBean;
import com.common.base.util.TextViewUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemHomeMedBrainTeamBinding;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.DensityUtils;

import java.util.List;

import app.common.constants.ShareUrls;

public class HomeMedBrainTeamAdapter extends BaseDelegateAdapter<MedBrainTeamListBean> {
    /**
     * Computed once in the constructor and applied to every card that has a leader.
     */
    private int itemWidth, itemHeight;

    public HomeMedBrainTeamAdapter(Context context, List<MedBrainTeamListBean> datas) {
        super(context, datas);

        // Three cards per row: the screen width minus 3×16 dp, 3×5 dp and 15 dp (78 dp in all),
        // divided by 3.
        itemWidth = (ScreenUtil.getScreenWidth(context) - ((DensityUtils.dip2px(context, 16) * 3) + DensityUtils.dip2px(context, 5) * 3 + DensityUtils.dip2px(context, 15))) / 3;
        // Keeps a 208:195 shape: 208 px wide gives 195 px high; integer division rounds down.
        itemHeight = itemWidth * 195 / 208;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dzj_item_home_med_brain_team;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The view argument is ignored; a fresh binding is inflated without a parent.
        return new TeamViewHolder( HomeDzjItemHomeMedBrainTeamBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // The 5 dp divider separates consecutive cards in the linear section.
        helper.setDividerHeight(DensityUtils.dip2px(context, 5));
        return helper;
    }

    private void onTeamClick(MedBrainTeamListBean teamListBean, View view) {
        String moreUrl = String.format(ShareUrls.Page.MED_BRAIN_TEAM_PAGE, teamListBean.companyId);
        NavigationUtil.openUrl(context, moreUrl);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        MedBrainTeamListBean teamListBean = list.get(position);
        if (teamListBean == null) {
            return;
        }
        MedBrainTeamListBean.TeamLeader leader = teamListBean.teamLeader;
        // A team without a leader is shown without avatar or name.
        if (leader == null) {
            TeamViewHolder emptyHolder = (TeamViewHolder) holder;
            // This path clears the avatar and name and keeps the click, but leaves the container's
            // layout params as they were.
            emptyHolder.icon.setImageDrawable(null);
            TextViewUtil.setText(emptyHolder.nameText, "");
            TextViewUtil.setText(emptyHolder.specialtyText, teamListBean.medicalSubject);
            emptyHolder.container.setOnClickListener(view -> onTeamClick(teamListBean, view));
            return;
        }

        TeamViewHolder teamViewHolder = (TeamViewHolder) holder;

        ViewGroup.LayoutParams params = teamViewHolder.container.getLayoutParams();
        // Every card with a leader gets the same precomputed width and height.
        params.width = itemWidth;
        params.height = itemHeight;
        teamViewHolder.container.setLayoutParams(params);

        ImageLoader.loadAvatarCircle(context, leader.profileImage, teamViewHolder.icon);
        // The name is written only when present; doctorLevel "9" picks the 院士团队 suffix, and any
        // other value, null included, picks 教授团队.
        if (leader.name != null && !StringUtil.isEmpty(leader.name)) {
            TextViewUtil.setText(teamViewHolder.nameText, leader.name + ("9".equalsIgnoreCase(leader.doctorLevel) ? "院士团队" : "教授团队"));
        }
        TextViewUtil.setText(teamViewHolder.specialtyText, teamListBean.medicalSubject);
        teamViewHolder.container.setOnClickListener(view -> onTeamClick(teamListBean, view));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type is reported for every position.
        return 70419;
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        RelativeLayout container;
        TextView nameText;
        TextView specialtyText;

        public TeamViewHolder(HomeDzjItemHomeMedBrainTeamBinding view) {
            super(view.getRoot());
            icon = view.imgIcon;
            nameText = view.itemTeamName;
            specialtyText = view.itemTeamSpecialty;
            container = view.rlMbTeam;
        }
    }
}
