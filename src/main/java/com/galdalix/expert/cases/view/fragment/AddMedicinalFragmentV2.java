/*
 * Builds the screen for adding or editing one treatment stage: its length and length unit, an
 * optional effect status, and a list of plans that may be drugs, traditional medicines or non-drug
 * measures. The arguments bundle carries the stage, the add/edit and show-effect flags and the
 * stage index, and initView reads them, fills in defaults and keeps a normalized JSON snapshot of
 * the stage that back() compares against. Row clicks, the add-plan button and the adapter
 * callbacks all edit the shared plans list by row index. Drug searches run as separate activities,
 * and their results come back through onActivityResult for the row stored in currentPosition.
 * saveAndFinish copies the period fields into the stage, validates it and returns it to the host
 * activity.
 */
package com.galdalix.expert.cases.view.fragment;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.ResultCallback;

import com.common.base.base.base.BaseFragment;
import com.common.base.model.I18nData;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.search.Medicinal;
import com.common.base.util.RxTransformers;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.i18n.I18nManager;
import com.common.base.view.base.recyclerview.OnItemClickListener;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.PathUtils;
import com.example.utils.MedicineDisplayUtil;
import com.example.utils.PickerHelper;
import com.google.gson.Gson;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.DrugUnitPresenter;
import com.galdalix.expert.cases.utils.MedicinalPlanList;
import com.galdalix.expert.cases.view.widget.EffectPopup;

import java.util.ArrayList;
import java.util.List;

import app.cases.contract.SelectionContract;

/**
 * The presenter is a DrugUnitPresenter, and its answer arrives in showOptions. Click handling for
 * the add-plan row, the period unit and the effect row is wired in initViews and comes through
 * onClick.
 */
public class AddMedicinalFragmentV2 extends BaseFragment<SelectionContract.SelectionPresenter> implements SelectionContract.SelectionView, View.OnClickListener {
    ImageView headBackImage;
    TextView leftCloseText;
    TextView titleText;
    TextView rightText;
    TextView leftText;
    ImageView searchImage;
    ImageView recordsImage;
    FrameLayout rightContainer;
    RelativeLayout actionBar;
    LinearLayout noNetworkContent;
    LinearLayout noNetworkLayout;
    EditText periodEdit;
    TextView periodUnitText;
    TextView effectText;
    RelativeLayout effectLayout;
    RelativeLayout effectContainer;
    LinearLayout medicationPlanLayout;
    ImageView addRecordImage;
    TextView addRecordText;
    LinearLayout addRecordLayout;
    private List<Medicinal> medicinalList = new ArrayList<>();
    /**
     * Holds the row's name view from when the western drug search started, so onActivityResult can
     * write the chosen name into the same row.
     */
    private TextView drugNameView;
    /**
     * Index into plans of the row last clicked. onActivityResult uses it to decide which plan a
     * search result belongs to, so it is set before any search activity is started.
     */
    private int currentPosition;

    /**
     * 是否展示疗效
     */
    private boolean showEffect;
    /**
     * The stage being edited. When it already had plans, plans is the same list object, so row
     * edits change this bean directly.
     */
    private StagesV2Bean stages;
    private MedicinalPlanList planAdapter;
    private PickerHelper optionPicker;
    private EffectPopup effectPopup;
    private boolean isAdd;
    /**
     * Holds one entry per rendered row, in the same order. Every position passed back by the
     * adapter indexes into this list.
     */
    List<PlansBean> plans = new ArrayList<>();

    private Gson gson = new Gson();
    /**
     * Normalized JSON of the stage after initView fills in its defaults; back() treats any
     * difference as unsaved edits.
     */
    private String originalJson;
    private String initialPlanJson;

    /**
     * Filled only by showOptions, and used by the quantity unit picker in each row.
     */
    private List<String> quantityUnits = new ArrayList<>();
    List<String> administrationRoutes = new ArrayList<>();
    List<String> dosageFrequencies = new ArrayList<>();
    List<String> drugTypes = new ArrayList<>();
    private List<String> treatmentWays = new ArrayList<>();
    private List<String> lifestyleTypes = new ArrayList<>();


    List<String> periodUnits = new ArrayList<>();

    /**
     * 选择字典返回
     */
    public static final int REQUEST_DRUG_NAME = 99;

    /**
     * 选择字典返回
     */
    public static final int REQUEST_TCM_MEDICINE = 100;


    @Override
    protected SelectionContract.SelectionPresenter getPresenter() {
        return new DrugUnitPresenter();
    }

    /**
     * Replaces the unit list with the presenter's options, removing every occurrence of the
     * per-time string resource from each one, so an option made of that phrase followed by a unit
     * keeps only the unit.
     */
    @Override
    public void showOptions(List<String> options) {
        quantityUnits.clear();
        for (String str : options) {
            str = str.replace(getString(R.string.follow_up_every_time), "");
            quantityUnits.add(str);
        }
    }

    /**
     * Binds every view from the inflated layout and must run before any other setup that touches
     * these fields.
     */
    private void initViews() {
        headBackImage = view.findViewById(R.id.item_head_img_back);
        leftCloseText = view.findViewById(R.id.tv_left_close_text);
        titleText = view.findViewById(R.id.item_head_tv_title);
        rightText = view.findViewById(R.id.item_head_tv_right_text);
        leftText = view.findViewById(R.id.item_head_tv_left_text);
        searchImage = view.findViewById(R.id.item_head_img_search);
        recordsImage = view.findViewById(R.id.item_head_img_records);
        rightContainer = view.findViewById(R.id.fl_right);
        actionBar = view.findViewById(R.id.action_bar);
        noNetworkContent = view.findViewById(R.id.ll_no_network_content);
        noNetworkLayout = view.findViewById(R.id.ll_no_network);
        periodEdit = view.findViewById(R.id.et_period);
        periodUnitText = view.findViewById(R.id.tv_period_unit);
        effectText = view.findViewById(R.id.tv_effect);
        effectLayout = view.findViewById(R.id.rl_effect);
        effectContainer = view.findViewById(R.id.rl_effect_layout);
        medicationPlanLayout = view.findViewById(R.id.ll_medication_plan);
        addRecordImage = view.findViewById(R.id.iv_add_medication_record);
        addRecordText = view.findViewById(R.id.tv_add_medication_record_text);
        addRecordLayout = view.findViewById(R.id.ll_add_medication_record);

        addRecordLayout.setOnClickListener(this);
        periodUnitText.setOnClickListener(this);
        effectLayout.setOnClickListener(this);
    }

    /**
     * A null stage is replaced with an empty StagesV2Bean, so initView gets a bean from the
     * bundle. The position is zero-based and is shown as position plus one in the title.
     */
    public static AddMedicinalFragmentV2 newInstance(StagesV2Bean stages, boolean isAdd, boolean show, int position) {
        AddMedicinalFragmentV2 fragment = new AddMedicinalFragmentV2();
        if (stages == null) {
            stages = new StagesV2Bean();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("stagesV2Bean", stages);
        bundle.putBoolean("isShowEffect", show);
        bundle.putBoolean("isAdd", isAdd);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Add mode always closes at once. Edit mode serializes the current stage and closes only if it
     * matches the snapshot; otherwise it asks first, where cancel keeps the screen open and OK
     * discards the edits and closes. Changes reach the stage through the period watcher, the
     * pickers and the shared plans list.
     */
    @Override
    public void back() {
        if (!isAdd) {
            String json = gson.toJson(stages);
            json = PathUtils.normalize(json);
            if (originalJson.equals(json)) {
                finish();
            } else {
                KeyboardUtils.hideKeyboard(this);
                AlertDialogUtil.showConfirmDialog(getContext(), getString(R.string.follow_up_tip), true, getString(R.string.follow_up_edit_unsave_back_tip), getString(R.string.follow_up_mfu_cancel), new AlertCallback() {
                    @Override
                    protected void callback(Object... objects) {
                    }
                }, getString(R.string.follow_up_ok), new AlertCallback() {
                    @Override
                    protected void callback(Object... objects) {
                        finish();
                    }
                });
            }
        } else {
            finish();
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.case_fragment_add_medicinal_v2;
    }

    @Override
    protected void initView() {
        initViews();
        // Used when there are no arguments, which makes the title number two.
        int position = 1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            stages = (StagesV2Bean) bundle.getSerializable("stagesV2Bean");
            String json = gson.toJson(stages) + "";
            originalJson = PathUtils.normalize(json);
            isAdd = bundle.getBoolean("isAdd", false);
            showEffect = bundle.getBoolean("isShowEffect", false);
            position = bundle.getInt("position", 1);
        }
        PlansBean emptyPlanModel = new PlansBean();
        // Normalized JSON of a blank plan, computed once here.
        initialPlanJson = PathUtils.normalize(gson.toJson(emptyPlanModel));
        // Visibility of the effect row also decides, in validateInputs, whether an effect status
        // is required.
        if (showEffect) {
            effectContainer.setVisibility(View.VISIBLE);
        } else {
            effectContainer.setVisibility(View.GONE);
        }
        if (isAdd) {
            // For example, position 0 gives the phase number 1 after the label.
            setTitle(getString(R.string.follow_up_add_phase) + (position + 1));
        } else {
            setTitle(getString(R.string.follow_up_edit_phase) + (position + 1));
        }
        // The header's right-hand finish button is the only path in this screen to saveAndFinish.
        headLayout.setRightText(getString(R.string.follow_up_finish), v -> {
            saveAndFinish();
        });
        optionPicker = new PickerHelper();

        planAdapter = new MedicinalPlanList(this);

        // Row clicks come back with the row index, which onPlanItemClick uses to pick the plan.
        planAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pPosition, View view) {
                onPlanItemClick(view, pPosition);
            }
        });

        // parentPosition is the plan index and position is the entry index inside that plan's
        // traditional medicine list.
        planAdapter.setOnDeleteMedicineListener(new MedicinalPlanList.OnDeleteMedicineListener() {
            @Override
            public void onItemDelete(int parentPosition, int position, View view) {
                onTcmItemDelete(view, parentPosition, position);
            }
        });

        // When stages or its plans are null (a new stage), editing starts with one empty plan.
        // Otherwise plans is the stage's own list, so plan edits change stages directly and show
        // up in back()'s comparison.
        plans = stages == null ? null : stages.plans;
        if (plans == null) {
            plans = new ArrayList<>();
            PlansBean firstItem = new PlansBean();
            plans.add(firstItem);
        }
        if (stages != null) {
            // Missing values get defaults: day for the unit and UN_PROVIDED for the status.
            // UN_PROVIDED is rejected by validateInputs while the effect row is shown, so the user
            // must pick a status.
            if (StringUtils.isEmpty(stages.periodUnit)) {
                stages.periodUnit = getString(R.string.follow_up_day);
            }
            TextViewUtils.setText(periodUnitText, stages.periodUnit);

            if (stages.period != null) {
                TextViewUtils.setDoubleText(periodEdit, stages.period);
            }

            if (StringUtils.isEmpty(stages.status)) {
                stages.status = "UN_PROVIDED";
            }
            TextViewUtils.setText(effectText, StringUtils.getStatusText(stages.status));
            // Retaken after the defaults are filled in, so the defaults alone never count as an
            // edit in back().
            originalJson = PathUtils.normalize(gson.toJson(stages) + "");
        }

        // Runs before render so the adapter receives treatmentWays and lifestyleTypes already
        // filled; the same list objects are passed on.
        loadOptions();
        // Added after the initial period text is set, so from here on only later edits to the
        // field go through the watcher.
        addPeriodWatcher();

        // Draws one row per plan into medicationPlanLayout; the focus listener does nothing.
        planAdapter.render(getContext(), medicationPlanLayout, plans, new MedicinalActionListener(),
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {

                    }
                }, treatmentWays, lifestyleTypes);
    }

    /**
     * Created only on the first tap of the effect row. Each option view carries its status code as
     * a tag, which onEffectOptionSelected reads.
     */
    private void initEffectPopup() {
        effectPopup = new EffectPopup(getContext(), v -> onEffectOptionSelected(v), getResources().getColor(R.color.common_font_second_class));
    }

    private void addPeriodWatcher() {
        periodEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps stages.period in step with the field: "12.5" gives 12.5, text such as "."
            // fails to parse and gives null, and empty text also gives null.
            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    try {
                        stages.period = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        stages.period = null;
                    }
                } else {
                    stages.period = null;
                }
            }
        });
    }

    private void loadOptions() {
        dosageFrequencies.clear();
        //用药频率

        I18nManager.getInstance().loadI18nData("AMOUNTS", new ResultCallback<List<I18nData>>() {
            @Override
            public void call(List<I18nData> i18nDatas) {
                for (I18nData i18nData : i18nDatas) {
                    dosageFrequencies.add(i18nData.getName());
                }
            }
        }, () -> noOp());

        // The list is then cleared and refilled with nine fixed labels, which the dosage picker
        // for traditional medicine rows shows.
        dosageFrequencies.clear();
        dosageFrequencies.add("一日一副");
        dosageFrequencies.add("一日两副");
        dosageFrequencies.add("一日三副");
        dosageFrequencies.add("两日一副");
        dosageFrequencies.add("三日一副");
        dosageFrequencies.add("四日一副");
        dosageFrequencies.add("五日一副");
        dosageFrequencies.add("六日一副");
        dosageFrequencies.add("七日一副");

        // drugTypes has two options and administrationRoutes has three; onPlanItemClick picks
        // between them by the plan's type.
        drugTypes.clear();
        drugTypes.add(getString(R.string.follow_up_take_orally));
        drugTypes.add(getString(R.string.follow_up_external_use));

        administrationRoutes.clear();
        administrationRoutes.add(getString(R.string.follow_up_oral));
        administrationRoutes.add(getString(R.string.follow_up_inject));
        administrationRoutes.add(getString(R.string.follow_up_external_use));


        //疗效时间单位
        periodUnits.clear();
        periodUnits.add(getString(R.string.follow_up_year));
        periodUnits.add(getString(R.string.follow_up_month));
        periodUnits.add(getString(R.string.follow_up_day));

        // Five treatment ways and three lifestyle types, passed to the adapter for the non-drug
        // rows.
        treatmentWays.clear();
        treatmentWays.add(com.common.base.init.AppConfigStore.getInstance().getResString(R.string.common_injection_treat));
        treatmentWays.add(com.common.base.init.AppConfigStore.getInstance().getResString(R.string.common_moxibustion));
        treatmentWays.add(com.common.base.init.AppConfigStore.getInstance().getResString(R.string.common_manipulation));
        treatmentWays.add(com.common.base.init.AppConfigStore.getInstance().getResString(R.string.common_surgery));
        treatmentWays.add(com.common.base.init.AppConfigStore.getInstance().getResString(R.string.common_others));

        lifestyleTypes.clear();
        lifestyleTypes.add(com.common.base.init.AppConfigStore.getInstance().getResString(R.string.common_eat));
        lifestyleTypes.add(com.common.base.init.AppConfigStore.getInstance().getResString(R.string.common_sport));
        lifestyleTypes.add(com.common.base.init.AppConfigStore.getInstance().getResString(R.string.common_others));


        // Asks the presenter for quantity units; the reply fills quantityUnits through
        // showOptions.
        presenter.onIndexSelected(AppUtils.getAppParam(getContext()));
    }

    private static void noOp() {
    }


    /**
     * The tag of the chosen view is stored as the stage status, and the label shown is derived
     * from that status.
     */
    private void onEffectOptionSelected(View v) {
        if (stages == null) {
            return;
        }
        stages.status = (String) v.getTag();
        TextViewUtils.setText(effectText, StringUtils.getStatusText(stages.status));
        if (effectPopup != null) {
            effectPopup.dismiss();
        }
    }

    /**
     * Updates both the label and the stage. saveAndFinish reads the unit from this label again.
     */
    private void setPeriodUnit(String option) {
        periodUnitText.setText(option);
        stages.periodUnit = option;
    }

    /**
     * Anchors the popup below the tapped effect row.
     */
    private void showEffectPopup(final View v, Long op) {
        effectPopup.showAsDropDown(v);
    }

    /**
     * Stores the type derived from the chosen display label, not the label itself.
     */
    private static void setPlanType(PlansBean plan, String option) {
        plan.type = MedicineDisplayUtil.fromUsageDisplay(option);
    }

    private static void setQuantityUnit(PlansBean plan, String option) {
        plan.quantityUnit = option;
    }


    private static void setTraditionalQuantityUnit(PlansBean plan, String option) {
        plan.traditionalQuantityUnit = option;
    }


    /**
     * Sends a row click to its action based on the id of the clicked view. currentPosition is
     * recorded first, so a later search result finds its row.
     */
    private void onPlanItemClick(View view, final int position) {
        int viewId = view.getId();
        currentPosition = position;
        final PlansBean plan = plans.get(position);
        if (viewId == R.id.iv_del_medicinal) {
            confirmRemovePlan(plan, position);
        } else if (viewId == R.id.tv_drug_type) {
            // Plans whose type is COMPOSE_DRUG choose from the three administration routes, and
            // other plans from the two drug types; planType must be non-null here.
            optionPicker.showOptionPicker(getContext(), plan.planType.equalsIgnoreCase("COMPOSE_DRUG") ? administrationRoutes : drugTypes, (TextView) view, s -> setPlanType(plan, s));
        } else if (viewId == R.id.tv_quantity_unit) {
            optionPicker.showOptionPicker(getContext(), quantityUnits, (TextView) view, s -> setQuantityUnit(plan, s));
        } else if (viewId == R.id.tv_drug_name_text) {
            // The name view is kept so the western drug search result can be written back into
            // this row.
            drugNameView = (TextView) view;
            Intent intent = RouterHelper.resolve(getContext(), "SearchDrugsName");
            intent.putExtra("type", "WESTERN_MEDICINE");
            startActivityForResult(intent, REQUEST_DRUG_NAME);
        } else if (viewId == R.id.rl_add_medicine) {
            // The plan's current traditional medicine list is sent with the search.
            Intent intent = RouterHelper.resolve(getContext(), "SearchDrugsName");
            intent.putExtra("type", "TRADITIONAL_CHINESE_MEDICINE");
            intent.putParcelableArrayListExtra("traditional", (ArrayList<? extends Parcelable>) plan.getTcmPlans());
            startActivityForResult(intent, REQUEST_TCM_MEDICINE);
        } else if (viewId == R.id.tv_drug_dosage) {
            optionPicker.showOptionPicker(getContext(), dosageFrequencies, (TextView) view, s -> setTraditionalQuantityUnit(plan, s));
        }
    }

    /**
     * Removes the entry's view first and then the model entry at the same index, keeping views and
     * list aligned.
     */
    private void onTcmItemDelete(View view, int parentPosition, int position) {
        int viewId = view.getId();
        if (viewId == R.id.iv_del_medicinal) {
            planAdapter.removeTcmPlan(medicationPlanLayout, parentPosition, position);
            plans.get(parentPosition).getTcmPlans().remove(position);
        }
    }

    /**
     * Checks the stage in order and stops at the first problem, showing a toast or a tip dialog;
     * it returns true only if every check passes. A period of null or 0 fails, for example 0.0,
     * while a negative value passes this check.
     */
    private boolean validateInputs() {
        if (stages.period == null || stages.period == 0) {
            ToastUtils.show(getContext(), getString(R.string.follow_up_input_phase_length));
            return false;
        }
        if (effectContainer.getVisibility() == View.VISIBLE && ("UN_PROVIDED".equals(stages.status))) {
            ToastUtils.show(getContext(), getString(R.string.follow_up_select_status_result));
            return false;
        }
        // Walks stages.plans, which saveAndFinish sets to plans just before calling this.
        for (int i = 0; i < stages.plans.size(); i++) {
            PlansBean plan = stages.plans.get(i);
            if (plan.isDrug) {
                if (plan.planType.equalsIgnoreCase("COMPOSE_DRUG")) {

                    if (StringUtils.isEmpty(plan.name)) {
                        ToastUtils.show(getContext(), getString(R.string.follow_up_input_treatment_way_drug_name));
                        return false;
                    }

                    if (StringUtils.isEmpty(plan.quantity)) {
                        ToastUtils.show(getContext(), getString(R.string.follow_up_input_dose_every_day));
                        return false;
                    }
                } else {
                    // A traditional plan needs at least one entry. Entries with a null name are
                    // skipped, and each named entry needs a quantity.
                    if (plan.getTcmPlans() == null || plan.getTcmPlans().size() == 0) {
                        ToastUtils.show(getContext(), getString(R.string.follow_up_add_medicine_limit));
                        return false;
                    }
                    for (PlansBean.TcmPlansBean tcmPlan : plan.getTcmPlans()) {
                        if (tcmPlan.getTcmName() == null) {
                            continue;
                        }
                        if (StringUtils.isEmpty(tcmPlan.getTcmQuantity())) {
                            ToastUtils.show(getContext(), String.format(getString(R.string.follow_up_input_dosage), tcmPlan.getTcmName()));
                            return false;
                        }
                    }
                }
            } else {
                // For non-drug plans, a type of OTHER needs a typed name: interveneName for
                // HEALTH_INTERVENTION and nonMedicinalName for an OTHER plan type.
                if (plan.planType.equalsIgnoreCase("HEALTH_INTERVENTION")) {
                    if (!TextUtils.isEmpty(plan.interveneType) && plan.interveneType.equalsIgnoreCase("OTHER")) {
                        if (StringUtils.isEmpty(plan.interveneName)) {
                            AlertDialogUtil.showTipDialog(getContext(),
                                    com.common.base.init.AppConfigStore.getInstance().getResString(R.string.common_please_input_treatment_way), null);
                            return false;
                        }
                    }
                }
                if (plan.planType.equalsIgnoreCase("OTHER")) {
                    if (!TextUtils.isEmpty(plan.nonMedicinalType) && plan.nonMedicinalType.equalsIgnoreCase("OTHER")) {
                        if (StringUtils.isEmpty(plan.nonMedicinalName)) {
                            AlertDialogUtil.showTipDialog(getContext(),
                                    com.common.base.init.AppConfigStore.getInstance().getResString(R.string.common_please_input_treatment_way), null);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Period and unit are read again from the views. An empty period leaves stages.period as the
     * watcher set it. If validation passes, the stage goes back to the host activity with
     * RESULT_OK under the same key used for the arguments.
     */
    private void saveAndFinish() {
        String period = periodEdit.getText().toString().trim();
        String pericodUnit = periodUnitText.getText().toString().trim();
        if (!StringUtils.isEmpty(period)) {
            stages.period = Double.valueOf(period);
        }
        stages.periodUnit = pericodUnit;
        stages.plans = plans;
        if (!validateInputs()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("stagesV2Bean", stages);
        KeyboardUtils.hideKeyboard(this);
        getHostActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The plan is removed only after OK. The size check covers the list having shrunk while the
     * dialog was open, and the whole list is redrawn so row indexes match list indexes again.
     */
    private void confirmRemovePlan(final PlansBean plan, final int position) {
        String json = gson.toJson(plan);
        json = PathUtils.normalize(json);
        AlertDialogUtil.showConfirmDialog(getContext(), getString(R.string.follow_up_tip), true, getString(R.string.follow_up_remove_tip), getString(R.string.follow_up_mfu_cancel), new AlertCallback() {
            @Override
            protected void callback(Object... objects) {
            }
        }, getString(R.string.follow_up_ok), new AlertCallback() {
            @Override
            protected void callback(Object... objects) {
                if (position < plans.size()) {
                    plans.remove(position);
                    planAdapter.render(getContext(), medicationPlanLayout, plans,
                            new MedicinalActionListener(), new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View view, boolean b) {

                                }
                            }, treatmentWays, lifestyleTypes);
                }
            }
        });
    }

    /**
     * Results other than OK are ignored. A western drug result sets the id and name of the plan at
     * currentPosition and updates the remembered view. A traditional result appends one entry per
     * returned medicine, creating the list if it is missing, and then redraws that row; an empty
     * or missing result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DRUG_NAME) {
                Medicinal medicinal = (Medicinal) data.getSerializableExtra("medicine");
                if (medicinal != null) {
                    PlansBean planBean = plans.get(currentPosition);
                    drugNameView.setText(medicinal.getName());
                    planBean.drugId = medicinal.getId();
                    planBean.name = medicinal.getName();
                }
            } else if (requestCode == REQUEST_TCM_MEDICINE) {
                //增加传统中药
                List<Medicinal> list = data.getParcelableArrayListExtra("list");
                if (list == null || list.size() == 0) {
                    return;
                }
                medicinalList.addAll(list);
                if (plans.get(currentPosition).getTcmPlans() == null) {
                    List<PlansBean.TcmPlansBean> plansBeans = new ArrayList<>();
                    plans.get(currentPosition).setTcmPlans(plansBeans);
                }
                for (Medicinal medicinal : list) {
                    PlansBean.TcmPlansBean medicinal1 = new PlansBean.TcmPlansBean();
                    medicinal1.setTcmName(medicinal.getName());
                    medicinal1.setTcmDrugId(medicinal.getId());
                    plans.get(currentPosition).getTcmPlans().add(medicinal1);
                }
                planAdapter.updateTcmPlans(getContext(), medicationPlanLayout, currentPosition, plans.get(currentPosition).getTcmPlans());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Appends a blank plan and adds a row for the last index. When the count goes from one to
        // two, delete icons are shown on the rows.
        if (viewId == R.id.ll_add_medication_record) {
            plans.add(new PlansBean());
            planAdapter.addPlanItem(getContext(), medicationPlanLayout, plans, plans.size() - 1, new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                }
            });
            if (plans.size() == 2) {
                planAdapter.showDeleteIcon(getContext(), medicationPlanLayout);
            }
        } else if (viewId == R.id.tv_period_unit) {
            KeyboardUtils.hideKeyboard(this);
            AddMedicinalFragmentV2 fragment = this;
            optionPicker.showOptionPicker(getContext(), periodUnits, (TextView) v, s -> fragment.setPeriodUnit(s));
        } else if (viewId == R.id.rl_effect) {
            if (effectPopup == null) {
                initEffectPopup();
            }
            KeyboardUtils.hideKeyboard(this);
            // The popup opens 200 ms after the keyboard is hidden; the delay callback's value is
            // passed on but not used.
            RxTransformers.delayedCall(200L, op -> showEffectPopup(v, op));
        }

    }

    /**
     * Receives changes made inside a row, where position is always the plan index.
     */
    class MedicinalActionListener implements MedicinalPlanList.MedicineSelectListener {
        @Override
        public void onItemSelect(Medicinal medicinal, int position) {
            PlansBean plan = plans.get(position);
            plan.drugId = medicinal.getId();
            plan.name = medicinal.getName();
        }

        @Override
        public void onTagAdd(Medicinal medicinal, int position) {
            if (plans.get(position).getTcmPlans() == null) {
                List<PlansBean.TcmPlansBean> plansBeans = new ArrayList<>();
                plans.get(position).setTcmPlans(plansBeans);
            }
            PlansBean.TcmPlansBean medicinal1 = new PlansBean.TcmPlansBean();
            medicinal1.setTcmName(medicinal.getName());
            medicinal1.setTcmDrugId(medicinal.getId());
            plans.get(position).getTcmPlans().add(medicinal1);
            planAdapter.updateTcmPlans(getContext(), medicationPlanLayout, position, plans.get(position).getTcmPlans());
        }

        @Override
        public void onTagDelete(Medicinal medicinal, int position, int pPosition) {
            if (plans != null && plans.size() > position && plans.get(position).getTcmPlans().size() > pPosition) {
                plans.get(position).getTcmPlans().remove(pPosition);
                planAdapter.updateTcmPlans(getContext(), medicationPlanLayout, position, plans.get(position).getTcmPlans());
            }
        }
    }
}
