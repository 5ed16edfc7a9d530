/*
 * Shows and edits one treatment stage. The stage has a numbered title, a period length and unit,
 * an outcome status picked from a popup, and a list of treatment plans that MedicinalPlanList
 * draws into planLayout. bind must run before any interaction, because it creates pickerHelper and
 * planAdapter and fills the option lists the click handlers use. Edits go straight back into the
 * shared stage bean and its plans list: a text watcher updates stage.period, pickers write into
 * the PlansBean objects, and PlanMedicinalListener adds or removes herbal entries. The parent
 * reads results through getContent and isContentValid, and stage removal is handed to
 * OnStageRemovedListener after the user confirms.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.InitInfo;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.search.Medicinal;
import com.common.base.util.RxTransformers;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.example.utils.MedicineDisplayUtil;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.utils.MedicinalPlanList;
import com.galdalix.expert.cases.view.widget.EffectPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 治疗经过项
 */
public class CaseTreatmentRecordStageView extends FrameLayout {

    /**
     * Set by the parent and reached through ConfirmRemoveCallback once the user confirms removing
     * this stage.
     */
    private OnStageRemovedListener stageListener;
    private StageViewHolder holder;

    /**
     * Created anew on each bind; it draws the plan rows into holder.planLayout and reports row
     * clicks and tag deletions back to this view.
     */
    private MedicinalPlanList planAdapter;
    /**
     * After bind this is the same list object as stage.plans, so edits made through either are
     * seen by getContent and isContentValid.
     */
    private List<PlansBean> plans = new ArrayList<>();
    /**
     * Replaced by the bean passed to bind when that is non-null, so edits here change the caller's
     * bean directly.
     */
    private StagesV2Bean stage = new StagesV2Bean();
    /**
     * Created in bind, so bind has to run before the period unit or plan option pickers are
     * opened.
     */
    private PickerHelper pickerHelper;

    /**
     * Drug quantity units taken from init info with the per-time resource text stripped; stays
     * empty when there is no init info or unit list.
     */
    private List<String> quantityUnits = new ArrayList<>();

    /**
     * Usage choices offered to COMPOSE_DRUG plans; every other plan type is offered
     * nonComposeDrugTypes instead.
     */
    private List<String> composeDrugTypes = new ArrayList<>();
    private List<String> dosageOptions = new ArrayList<>();
    private List<String> nonComposeDrugTypes = new ArrayList<>();
    /**
     * Choices for the stage's period unit picker.
     */
    private List<String> periodUnits = new ArrayList<>();
    /**
     * This list and lifeStyleTypes are handed to the plan adapter on each render.
     */
    private List<String> nonMedicinalTypes = new ArrayList<>();
    private List<String> lifeStyleTypes = new ArrayList<>();
    List<String> options = new ArrayList<>();

    /**
     * Built the first time the effect row is clicked and reused after that.
     */
    private EffectPopup periodPopup;
    private TextView textView;
    /**
     * Supplied by the parent and passed to every plan row, so focus changes in the rows reach the
     * parent.
     */
    private View.OnFocusChangeListener focusListener;

    public interface OnStageRemovedListener {
        void onStageRemoved();
    }


    public CaseTreatmentRecordStageView(@NonNull Context context, View.OnFocusChangeListener listener) {
        this(context, null, listener);
    }

    public CaseTreatmentRecordStageView(@NonNull Context context, @Nullable AttributeSet attrs, View.OnFocusChangeListener listener) {
        this(context, attrs, 0, listener);
    }

    /**
     * Inflates the layout at once, but no stage data is shown until bind is called.
     */
    public CaseTreatmentRecordStageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, View.OnFocusChangeListener listener) {
        super(context, attrs, defStyleAttr);

        focusListener = listener;
        initView();
    }

    private void initView() {
        // Inflates with this FrameLayout as the attached parent, so the holder's findViewById
        // calls on this reach the stage views.
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_edit_medical_stage, this);

        holder = new StageViewHolder(this);

        holder.addRecordButton.setOnClickListener(v -> {
            onAddPlanClicked(v);
        });

        holder.periodUnitText.setOnClickListener(v -> {
            onPeriodUnitClicked(v);
        });

        // The whole effect row opens the status popup, not just its text.
        holder.effectLayout.setOnClickListener(this::onPeriodClicked);

        holder.deleteIcon.setOnClickListener(v -> {
            onRemoveClicked(v);
        });
    }

    static class StageViewHolder extends RecyclerView.ViewHolder {

        ImageView deleteIcon;
        TextView nameText;
        EditText periodInput;
        TextView periodUnitText;
        TextView effectText;
        RelativeLayout effectLayout;
        RelativeLayout effectContainer;
        LinearLayout planLayout;
        LinearLayout addRecordButton;

        public StageViewHolder(View itemView) {
            super(itemView);
            deleteIcon = itemView.findViewById(R.id.iv_del_medicinal);
            nameText = itemView.findViewById(R.id.tv_medicinal_name);
            periodInput = itemView.findViewById(R.id.et_period);
            periodUnitText = itemView.findViewById(R.id.tv_period_unit);
            effectText = itemView.findViewById(R.id.tv_effect);
            effectLayout = itemView.findViewById(R.id.rl_effect);
            effectContainer = itemView.findViewById(R.id.rl_effect_layout);

            planLayout = itemView.findViewById(R.id.ll_medication_plan);
            addRecordButton = itemView.findViewById(R.id.ll_add_medication_record);
        }
    }

    /**
     * Attaches a stage bean and draws it. index is zero-based but shown one-based, e.g. index 0
     * gives the phase label followed by 1. A null itemContent keeps the empty bean the field
     * started with. showEffect shows or hides the status row, and that visibility also decides
     * whether isContentValid requires a status.
     */
    public void bind(StagesV2Bean itemContent, int index, boolean showEffect) {
        if (itemContent != null) {
            stage = itemContent;
        }

        holder.effectContainer.setVisibility(showEffect ? View.VISIBLE : View.GONE);

        String name = AppConfigStore.getInstance().getResString(R.string.follow_up_phase) + (index + 1);

        TextViewUtils.setText(holder.nameText, name);

        pickerHelper = new PickerHelper();

        planAdapter = new MedicinalPlanList();

        // Row clicks are dispatched by the clicked view's id in handleItemClick.
        planAdapter.setOnItemClickListener((position, view) -> onItemClicked(position, view));

        planAdapter.setOnDeleteMedicineListener((position, tagPosition, view) -> onDeleteMedicine(position, tagPosition, view));

        try {
            // Keeps the stage's own list when it has one; a null list makes requireNonNull throw
            // into the catch below.
            plans = Objects.requireNonNull(stage.plans);
        } catch (Exception e) {
            // A new stage has no plans yet: it starts with one empty plan, kept as the stage's own.
            plans = new ArrayList<>();
            PlansBean planItem = new PlansBean();
            plans.add(planItem);
            stage.plans = plans;
        }

        // An empty unit defaults to the day label and is written back into the bean, so the bean
        // and the unit label agree from the start.
        if (StringUtils.isEmpty(stage.periodUnit)) {
            stage.periodUnit = AppConfigStore.getInstance().getResString(R.string.follow_up_day);
        }
        TextViewUtils.setText(holder.periodUnitText, stage.periodUnit);
        // A null period leaves the input as the layout set it.
        if (stage.period != null) {
            TextViewUtils.setDoubleText(holder.periodInput, stage.period);
        }

        // UN_PROVIDED marks that no outcome was chosen; isContentValid rejects it while the effect
        // row is visible.
        if (StringUtils.isEmpty(stage.status)) {
            stage.status = "UN_PROVIDED";
        }

        TextViewUtils.setText(holder.effectText, StringUtils.getStatusText(stage.status));

        // Must run before render, so the option lists passed to it are already filled.
        initOptions();

        // The watcher is added after the period text is set above, so that setText does not
        // re-parse the stored period; from here on, typing updates stage.period.
        addPeriodWatcher();

        // Draws one row per plan and wires PlanMedicinalListener for herbal tag and drug selection
        // events.
        planAdapter.render(getContext(), holder.planLayout, plans,
                new PlanMedicinalListener(),
                focusListener,
                nonMedicinalTypes,
                lifeStyleTypes);
    }

    /**
     * 获取当前阶段中输入的信息
     */
    public StagesV2Bean getContent() {
        // Builds a new bean instead of returning stage. The unit is read from the label, which
        // bind and setPeriodUnit keep equal to stage.periodUnit. plans is the shared list, not a
        // copy.
        StagesV2Bean item = new StagesV2Bean();
        String unit = holder.periodUnitText.getText().toString().trim();
        // The period watcher keeps stage.period in step with the typed text.
        item.period = stage.period;
        item.periodUnit = unit;
        item.plans = plans;

        item.status = stage.status;

        return item;
    }

    public void setListener(OnStageRemovedListener listener) {
        this.stageListener = listener;
    }

    OnStageRemovedListener getStageListener() {
        return stageListener;
    }

    /**
     * 当前项内容是否完整
     */
    public boolean isContentValid() {
        // Checks run in order and stop at the first failure with a single alert: period, then
        // status, then each plan. A period of 0 counts as missing, e.g. typing "0" stores 0.0 and
        // is rejected.
        if (stage.period == null || stage.period == 0) {
            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.follow_up_input_phase_length), null);
            return false;
        }
        // The status is only required when bind left the effect row visible.
        if (holder.effectContainer.getVisibility() == View.VISIBLE) {
            if ("UN_PROVIDED".equals(stage.status)) {
                AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.follow_up_select_status_result), null);
                return false;
            }
        }
        for (int i = 0; i < stage.plans.size(); i++) {
            PlansBean plan = stage.plans.get(i);
            // Drug plans split on planType: COMPOSE_DRUG needs a name and quantity, and any other
            // drug plan takes the herbal branch, which needs at least one TcmPlans entry.
            if (plan.isDrug) {
                // A COMPOSE_DRUG plan needs both a name, set by onItemSelect, and a quantity.
                if (plan.planType.equalsIgnoreCase("COMPOSE_DRUG")) {
                    // 处方
                    if (StringUtils.isEmpty(plan.name)) {
                        AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.follow_up_input_treatment_way_drug_name), null);
                        return false;
                    }

                    if (StringUtils.isEmpty(plan.quantity)) {
                        AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.follow_up_input_dose_every_day), null);
                        return false;
                    }
                } else {
                    // 中药方
                    if (plan.getTcmPlans() == null || plan.getTcmPlans().size() == 0) {
                        AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.follow_up_add_medicine_limit), null);
                        return false;
                    }
                    for (PlansBean.TcmPlansBean tcmPlan : plan.getTcmPlans()) {
                        // Unnamed entries are skipped; a named entry needs a quantity, and the
                        // alert puts that name into the message with String.format.
                        if (tcmPlan.getTcmName() != null && StringUtils.isEmpty(tcmPlan.getTcmQuantity())) {
                            AlertDialogUtil.showAlert(getContext(), String.format(AppConfigStore.getInstance().getResString(R.string.follow_up_input_dosage), tcmPlan.getTcmName()), null);
                            return false;
                        }
                    }
                }
            } else {
                // A non-drug plan needs a free-text name only when its subtype is OTHER; other
                // subtypes pass without checks.
                if ("HEALTH_INTERVENTION".equalsIgnoreCase(plan.planType)) {
                    if (!TextUtils.isEmpty(plan.interveneType) && plan.interveneType.equalsIgnoreCase("OTHER")) {
                        if (StringUtils.isEmpty(plan.interveneName)) {
                            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.common_please_input_treatment_way), null);
                            return false;
                        }
                    }
                } else if ("OTHER".equalsIgnoreCase(plan.planType)) {
                    if (!TextUtils.isEmpty(plan.nonMedicinalType) && plan.nonMedicinalType.equalsIgnoreCase("OTHER")) {
                        if (StringUtils.isEmpty(plan.nonMedicinalName)) {
                            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.common_please_input_treatment_way), null);
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Appends an empty plan to the shared list and draws only the new row, at index size - 1.
     */
    private void onAddPlanClicked(View v) {
        PlansBean newPlan = new PlansBean();
        plans.add(newPlan);
        planAdapter.addPlanItem(
                getContext(),
                holder.planLayout,
                plans,
                plans.size() - 1,
                focusListener);
        // Reaching exactly two plans is when row delete icons are switched on, e.g. adding a
        // second plan to a one-plan stage.
        if (plans.size() == 2) {
            planAdapter.showDeleteIcon(getContext(), holder.planLayout);
        }
    }

    /**
     * The stage view does not remove itself; ConfirmRemoveCallback hands that to the parent on
     * confirm, and cancel has a null callback.
     */
    private void onRemoveClicked(View v) {
        AlertDialogUtil.showConfirmDialog(getContext(),
                getContext().getString(R.string.follow_up_tip),
                true,
                getContext().getString(R.string.follow_up_confirm_remove_tip),
                getContext().getString(R.string.follow_up_mfu_cancel),
                null,
                getContext().getString(R.string.confirm),
                new ConfirmRemoveCallback(CaseTreatmentRecordStageView.this));
    }

    /**
     * Hides the keyboard first, then waits 200 ms before showing the popup instead of showing it
     * at once.
     */
    private void onPeriodClicked(View v) {
        if (periodPopup == null) {
            initPopup();
        }
        KeyboardUtils.hideKeyboard(holder.periodInput, getContext());
        RxTransformers.delayedCall(200L, this::showPeriodPopup);
    }

    /**
     * The Long from the delayed call is not used; the popup drops down under the effect row.
     */
    private void showPeriodPopup(Long value) {
        periodPopup.showAsDropDown(holder.effectLayout);
    }

    /**
     * Updates the label and the bean together, because getContent reads the unit from the label.
     */
    private void setPeriodUnit(String unit) {
        holder.periodUnitText.setText(unit);
        stage.periodUnit = unit;
    }

    private void onPeriodUnitClicked(View v) {
        pickerHelper.showOptionPicker(getContext(), periodUnits, holder.periodUnitText, value -> {
            setPeriodUnit(value);
        });
    }

    /**
     * The status value comes from the tag of the view clicked in the popup, and the popup closes
     * after the choice.
     */
    private void onStatusSelected(View v) {
        if (stage != null) {
            stage.status = (String) v.getTag();
            TextViewUtils.setText(holder.effectText, StringUtils.getStatusText(stage.status));
            if (periodPopup != null) {
                periodPopup.dismiss();
            }
        }
    }


    /**
     * 治疗方式监听器
     */
    class PlanMedicinalListener implements MedicinalPlanList.MedicineSelectListener {


        /**
         * Creates the herbal list on first use, appends an entry with the medicine's name and id,
         * and redraws only that row's tags.
         */
        @Override
        public void onTagAdd(Medicinal medicinal, int listPosition) {
            if (plans.get(listPosition).getTcmPlans() == null) {
                ArrayList<PlansBean.TcmPlansBean> plansBeans = new ArrayList<>();
                plans.get(listPosition).setTcmPlans(plansBeans);
            }
            PlansBean.TcmPlansBean tcmPlansBean = new PlansBean.TcmPlansBean();
            tcmPlansBean.setTcmName(medicinal.getName());
            tcmPlansBean.setTcmDrugId(medicinal.getId());

            plans.get(listPosition).getTcmPlans().add(tcmPlansBean);
            planAdapter.updateTcmPlans(getContext(), holder.planLayout, listPosition, plans.get(listPosition).getTcmPlans());


        }

        /**
         * Records the chosen drug on the plan; the name set here is what isContentValid checks for
         * COMPOSE_DRUG plans.
         */
        @Override
        public void onItemSelect(Medicinal medicinal, int listPosition) {
            PlansBean item = plans.get(listPosition);
            item.drugId = medicinal.getId();
            item.name = medicinal.getName();
        }

        /**
         * Both indexes are bounds-checked before removing, so a position past the end is ignored.
         */
        @Override
        public void onTagDelete(Medicinal medicinal, int listPosition, int tagPosition) {
            if (plans != null && plans.size() > listPosition) {
                if (plans.get(listPosition).getTcmPlans().size() > tagPosition) {

                    plans.get(listPosition).getTcmPlans().remove(tagPosition);
                    planAdapter.updateTcmPlans(getContext(), holder.planLayout, listPosition, plans.get(listPosition).getTcmPlans());

                }
            }
        }
    }

    /**
     * Clicks inside the popup are routed to onStatusSelected.
     */
    private void initPopup() {
        periodPopup = new EffectPopup(getContext(), v -> {
            onStatusSelected(v);
        }, getResources().getColor(R.color.common_font_second_class));
    }

    private void addPeriodWatcher() {
        holder.periodInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Text that is empty or fails to parse sets period to null, e.g. "12.5" stores 12.5
            // and "." stores null; isContentValid treats null as missing.
            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    try {
                        stage.period = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        stage.period = null;
                    }
                } else {
                    stage.period = null;
                }
            }
        });
    }

    /**
     * Rebuilt on each bind, so each list holds a single copy of its labels. Text comes from
     * resources, except the dosage labels, which are literal.
     */
    private void initOptions() {
        dosageOptions.clear();
        dosageOptions.clear();
        dosageOptions.add("一日一副");
        dosageOptions.add("一日两副");
        dosageOptions.add("一日三副");
        dosageOptions.add("两日一副");
        dosageOptions.add("三日一副");
        dosageOptions.add("四日一副");
        dosageOptions.add("五日一副");
        dosageOptions.add("六日一副");
        dosageOptions.add("七日一副");

        nonComposeDrugTypes.clear();
        nonComposeDrugTypes.add(AppConfigStore.getInstance().getResString(R.string.follow_up_take_orally));
        nonComposeDrugTypes.add(AppConfigStore.getInstance().getResString(R.string.follow_up_external_use));

        composeDrugTypes.clear();
        composeDrugTypes.add(AppConfigStore.getInstance().getResString(R.string.follow_up_oral));
        composeDrugTypes.add(AppConfigStore.getInstance().getResString(R.string.follow_up_inject));
        composeDrugTypes.add(AppConfigStore.getInstance().getResString(R.string.follow_up_external_use));

        periodUnits.clear();
        periodUnits.add(AppConfigStore.getInstance().getResString(R.string.follow_up_year));
        periodUnits.add(AppConfigStore.getInstance().getResString(R.string.follow_up_month));
        periodUnits.add(AppConfigStore.getInstance().getResString(R.string.follow_up_day));

        nonMedicinalTypes.clear();
        nonMedicinalTypes.add(AppConfigStore.getInstance().getResString(R.string.common_injection_treat));
        nonMedicinalTypes.add(AppConfigStore.getInstance().getResString(R.string.common_moxibustion));
        nonMedicinalTypes.add(AppConfigStore.getInstance().getResString(R.string.common_manipulation));
        nonMedicinalTypes.add(AppConfigStore.getInstance().getResString(R.string.common_surgery));
        nonMedicinalTypes.add(AppConfigStore.getInstance().getResString(R.string.common_others));

        lifeStyleTypes.clear();
        lifeStyleTypes.add(AppConfigStore.getInstance().getResString(R.string.common_eat));
        lifeStyleTypes.add(AppConfigStore.getInstance().getResString(R.string.common_sport));
        lifeStyleTypes.add(AppConfigStore.getInstance().getResString(R.string.common_others));
        // Also refreshes quantityUnits from init info.
        getMedicinalUnit();
    }

    private static void setQuantityUnit(PlansBean planBean, String unit) {
        planBean.quantityUnit = unit;
    }

    private static void setTraditionalQuantityUnit(PlansBean planBean, String traditionalUnit) {
        planBean.traditionalQuantityUnit = traditionalUnit;
    }

    /**
     * The usage label shown in the picker is converted by MedicineDisplayUtil before it is stored
     * in type.
     */
    private static void setDrugType(PlansBean planBean, String drugType) {
        planBean.type = MedicineDisplayUtil.fromUsageDisplay(drugType);
    }

    private void onItemClicked(int position, View v) {
        handleItemClick(v, position);
    }

    /**
     * 对点击事件进行逻辑处理
     */
    private void handleItemClick(View view, int medicinalPosition) {
        // The clicked child's id picks the action. Each picker writes its choice into the
        // PlansBean shown in that row, e.g. tv_quantity_unit sets quantityUnit.
        int viewId = view.getId();
        PlansBean planBean = plans.get(medicinalPosition);
        if (viewId == R.id.iv_del_medicinal) {
            confirmRemovePlan(planBean, medicinalPosition);
        } else if (viewId == R.id.tv_drug_type) {
            // The choice list depends on planType: COMPOSE_DRUG plans get composeDrugTypes, and
            // all others get nonComposeDrugTypes.
            pickerHelper.showOptionPicker(
                    getContext(),
                    planBean.planType.equalsIgnoreCase("COMPOSE_DRUG") ? composeDrugTypes : nonComposeDrugTypes,
                    (TextView) view,
                    value -> setDrugType(planBean, value));
        } else if (viewId == R.id.tv_quantity_unit) {
            pickerHelper.showOptionPicker(getContext(), quantityUnits, (TextView) view, value -> setQuantityUnit(planBean, value));
        } else if (viewId == R.id.tv_drug_dosage) {
            pickerHelper.showOptionPicker(getContext(), dosageOptions, (TextView) view, value -> setTraditionalQuantityUnit(planBean, value));
        }
    }

    /**
     * 删除
     */
    private void onDeleteMedicine(int medicinalPosition, int tagPosition, View view) {
        handleDeleteMedicine(view, medicinalPosition, tagPosition);
    }

    private void handleDeleteMedicine(View view, int medicinalPosition, int tagPosition) {
        int viewId = view.getId();
        if (viewId == R.id.iv_del_medicinal) {
            // Removes the tag view first, then the data entry at the same list and tag positions.
            planAdapter.removeTcmPlan(holder.planLayout, medicinalPosition, tagPosition);
            plans.get(medicinalPosition).getTcmPlans().remove(tagPosition);
        }
    }

    //删除药品方案
    private void confirmRemovePlan(PlansBean plan, int planPosition) {
        // Only the OK button removes anything. It checks the position is still in range, then
        // redraws every row with a new listener, so the positions passed to later callbacks match
        // the shortened list.
        AlertDialogUtil.showConfirmDialog(getContext(),
                AppConfigStore.getInstance().getResString(R.string.follow_up_tip),
                true,
                AppConfigStore.getInstance().getResString(R.string.follow_up_remove_tip),
                AppConfigStore.getInstance().getResString(R.string.follow_up_mfu_cancel), new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {

                    }

                },
                AppConfigStore.getInstance().getResString(R.string.follow_up_ok), new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {
                        if (planPosition < plans.size()) {
                            plans.remove(planPosition);
                            planAdapter.render(getContext(),
                                    holder.planLayout,
                                    plans,
                                    new PlanMedicinalListener(),
                                    focusListener,
                                    nonMedicinalTypes,
                                    lifeStyleTypes);
                        }

                    }
                }
        );

    }

    /**
     * Leaves quantityUnits unchanged when init info or its unit list is missing.
     */
    private void getMedicinalUnit() {
        InitInfo initInfo = AppConfigStore.getInstance().getInitInfo();
        if (initInfo != null) {
            List<String> units = initInfo.drugUnit;
            if (units != null) setDrugUnit(units);
        }
    }

    private void setDrugUnit(List<String> units) {
        this.quantityUnits.clear();
        for (String s : units) {
            // Every occurrence of the per-time resource string is removed from each unit before it
            // is added.
            s = s.replace(AppConfigStore.getInstance().getResString(R.string.follow_up_every_time), "");
            this.quantityUnits.add(s);
        }
    }
}
