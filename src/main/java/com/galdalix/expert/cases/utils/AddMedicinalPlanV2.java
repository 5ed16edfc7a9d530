/*
 * Builds and keeps a vertical stack of editable treatment-plan forms inside a LinearLayout
 * supplied by the caller, one inflated item per PlansBean. setPlans resets the per-plan caches and
 * calls addItemView for each index. addItemView applies defaults to the bean, checks the radio
 * button that matches its planType and wires listeners that write edits back into that same bean.
 * The lists medicinalLists and tcmPlanLists are indexed by plan position and have to line up with
 * the container's children. Button clicks go to itemClickListener with the plan position, and
 * search selections go to MedicinalPlanListener.
 */
package com.galdalix.expert.cases.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.base.util.NavigationUtil;
import com.common.base.init.AppConfig;
import com.common.base.model.BaseResponse;
import com.common.base.model.MedicinePicBean;
import com.common.base.model.cases.AcademicDetailsBean;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.PlansBean.TcmPlansBean;
import com.common.base.model.search.Medicinal;
import com.common.base.rest.ApiClient;
import com.common.base.util.DelayUtils;
import com.common.base.util.HttpRequestUtil;
import com.common.base.util.ImageLoader;
import com.common.base.util.SimpleTextWatcher;
import com.common.base.util.StringUtil;
import com.common.base.util.TextViewUtil;
import com.common.base.util.business.UserUtils;
import com.common.base.view.base.recyclerview.OnItemClickListener;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.KeyboardUtil;
import com.galbetra.android.lib.util.ListUtil;
import com.example.utils.MedicinalTypeUtil;
import com.example.utils.OptionPopupHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.R2;
import com.galdalix.expert.cases.view.adapter.casetag.AddMedicineAdapterV2;
import com.galdalix.expert.cases.view.widget.caseEdit.SearchListView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import app.common.constants.ShareUrls;

import mabbas007.tagsedittext.TagsEditText;

/**
 * Every method here touches views, so calls belong on the Android main thread.
 */
public class AddMedicinalPlanV2 {
    /**
     * Set either by setListener or by setPlans; it is checked for null before each callback.
     */
    private MedicinalPlanListener medicinalPlanListener;
    /**
     * planType and the type fields are compared against these values with equalsIgnoreCase in most
     * places. setPlanTypeVisibility is the exception and uses case-sensitive equals for
     * HEALTH_INTERVENTION.
     */
    public static final String PLAN_TYPE_COMPOSE_DRUG = "COMPOSE_DRUG";//联合用药
    /**
     * 中药
     */
    public static final String PLAN_TYPE_TRADITIONAL_MEDICINE = "TRADITIONAL_CHAINESE_MEDICINE";
    /**
     * 健康干预
     */
    public static final String PLAN_TYPE_HEALTH_INTERVENTION = "HEALTH_INTERVENTION";
    /**
     * 无药物治疗方案
     */
    public static final String PLAN_TYPE_OTHER = "OTHER";
    /**
     * 缓存每个方案已选择的中药列表
     */
    private ArrayList<List<Medicinal>> medicinalLists = new ArrayList<>();
    /**
     * 缓存每个方案的中药处方列表
     */
    private ArrayList<List<TcmPlansBean>> tcmPlanLists = new ArrayList<>();
    /**
     * Created anew in each setPlans call and used by both type pickers. It is null until setPlans
     * has run, so setPlans must come before any picker is opened.
     */
    private OptionPopupHelper cache;
    /**
     * Replaced by setPlans with the caller's list. It feeds the non-drug type picker shown from
     * tvNoDrugType.
     */
    private List<String> drugTypeOptions = new ArrayList<>();
    /**
     * Replaced by setPlans with the caller's list. It feeds the health-intervention type picker.
     */
    private List<String> interveneTypeOptions = new ArrayList<>();
    private OnDeleteMedicineListener deleteListener;
    /**
     * Used only to hide the soft keyboard before some clicks are forwarded. With the no-argument
     * constructor it stays null and the keyboard is left as it is.
     */
    private Fragment fragment;
    /**
     * Receives the plan position and the clicked view for the add, delete, drug-type, dosage and
     * quantity-unit controls. The receiver tells these actions apart by the view.
     */
    private OnItemClickListener itemClickListener;

    /**
     * The fragment is kept so that the drug-type and quantity-unit clicks can hide the keyboard.
     */
    public AddMedicinalPlanV2(Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    public AddMedicinalPlanV2() {
    }

    /**
     * Callbacks for the herb tag input and the two search popups. planIndex is the position the
     * item had when addItemView built it.
     */
    public interface MedicinalPlanListener {

        /**
         * 移除中药选择标签
         *
         * @param medIndex  - 标签序号
         */
        void onTagRemoved(Medicinal medicinal, int planIndex, int medIndex);

        /**
         * 选择药品
         */
        void onDrugSelected(Medicinal medicinal, int planIndex);

        /**
         * 选择中药
         */
        void onTcmSelected(Medicinal medicinal, int planIndex);

    }

    public void setListener(MedicinalPlanListener listener) {
        this.medicinalPlanListener = listener;
    }

    /**
     * Always returns a new list, empty for null input. An empty name is overwritten with "" inside
     * the Medicinal itself before it is added. Example: names null and "X" give ["", "X"], and the
     * first bean now holds "".
     */
    private List<String> toNameList(List<Medicinal> medicinals) {
        List<String> names = new ArrayList<>();
        if (medicinals == null) {
            return names;
        }
        for (Medicinal medicinal : medicinals) {
            if (StringUtil.isEmpty(medicinal.getName())) {
                medicinal.setName("");
            }
            names.add(medicinal.getName());
        }
        return names;
    }

    /**
     * Rebuilds the whole form. Both caches are cleared first, so each addItemView call gets a
     * planIndex equal to the current cache size and its add(position, ...) appends. The plan beans
     * are edited in place by the listeners that addItemView wires up.
     */
    public void setPlans(Context context, LinearLayout containerMedicinalBody, List<PlansBean> plans,
                         MedicinalPlanListener listener, View.OnFocusChangeListener focusChangeListener, List<String> drugTypeOptions, List<String> interveneTypeOptions) {
        medicinalLists.clear();
        tcmPlanLists.clear();
        cache = new OptionPopupHelper();
        this.medicinalPlanListener = listener;
        this.drugTypeOptions = drugTypeOptions;
        this.interveneTypeOptions = interveneTypeOptions;
        // Removing the old children keeps child index equal to plan index, which setTcmPlans and
        // removeTcmPlan rely on.
        containerMedicinalBody.removeAllViews();
        for (int planIndex = 0; planIndex < plans.size(); planIndex++) {
            addItemView(context, containerMedicinalBody, plans, planIndex, focusChangeListener);
        }
    }

    /**
     * Assumes the container has at least one child, since getChildAt(0) gives null otherwise.
     * Together with the plans.size() check in addItemView, this lets the first item's delete
     * button be shown later.
     */
    public void showFirstDeleteButton(Context context, LinearLayout containerMedicinalBody) {
        ImageView ivDelMedicinal = containerMedicinalBody.getChildAt(0).findViewById(R.id.iv_del_medicinal);
        ivDelMedicinal.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the contents of the adapter's own list in place and redraws it. A position that has
     * no child view is ignored.
     */
    public void setTcmPlans(Context context, LinearLayout containerMedicinalBody, int position, List<TcmPlansBean> tcmPlans) {
        if (containerMedicinalBody.getChildCount() > position) {
            View itemView = containerMedicinalBody.getChildAt(position);
            RecyclerView rv = itemView.findViewById(R.id.rv);
            AddMedicineAdapterV2 medicineAdapter = (AddMedicineAdapterV2) rv.getAdapter();
            List<TcmPlansBean> list = medicineAdapter.getList();
            list.clear();
            list.addAll(tcmPlans);
            medicineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除单条中药处方
     */
    public void removeTcmPlan(LinearLayout containerMedicinalBody, int position, int tcmPosition) {
        // The container must have a child at position. A tcmPosition outside the cached list for
        // that plan is ignored.
        RecyclerView rv = containerMedicinalBody.getChildAt(position).findViewById(R.id.rv);
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (tcmPlanLists.size() > position) {
            List<TcmPlansBean> plans = tcmPlanLists.get(position);
            if (adapter != null && plans != null && plans.size() > tcmPosition) {
                adapter.notifyItemChanged(tcmPosition);
                // The entry is removed from the cached list for this plan, and the adapter is then
                // told to redraw all of its items.
                plans.remove(tcmPosition);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 添加单条用药方案视图
     */
    public void addItemView(Context context, LinearLayout containerMedicinalBody, List<PlansBean> plans,
                            int position, View.OnFocusChangeListener focusChangeListener) {
        // ArrayList.add(position, ...) needs position to be no larger than the current size, or it
        // throws IndexOutOfBoundsException. The lambdas below capture position as it is now, so an
        // insert in the middle does not update the indices held by items built earlier.
        medicinalLists.add(position, new ArrayList<>());
        List<TcmPlansBean> localTcmPlans = new ArrayList<>();
        tcmPlanLists.add(position, localTcmPlans);
        PlansBean plan = plans.get(position);
        // Inflating with a null root drops the root's layout_ attributes from XML. The explicit
        // LayoutParams below supply full width, wrap-content height and a 10 dp top margin
        // instead.
        View itemView = LayoutInflater.from(context).inflate(R.layout.case_item_medicinal_body_v1, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int topMargin = DensityUtils.dip2px(context, 10.0F);
        lp.setMargins(0, topMargin, 0, 0);
        itemView.setLayoutParams(lp);
        ViewHolder holder = new ViewHolder(itemView);

        // Defaults are written into the bean, not only into the view, so a save carries them. An
        // empty type becomes "ORAL" and an empty dosage unit becomes the fixed one-a-day text.
        if (StringUtil.isEmpty(plan.type)) {
            plan.type = "ORAL";//默认口服
        }
        if (StringUtil.isEmpty(plan.traditionalQuantityUnit)) {
            plan.traditionalQuantityUnit = "一日一副";//默认剂量
        }
        //方案类型切换
        bindSolutionSelect(plan, holder);
        //加载多项处方
        if (plan.getTcmPlans() != null && plan.getTcmPlans().size() != 0) {
            // A null or empty list of herb prescriptions leaves localTcmPlans empty. The same list
            // object is registered in tcmPlanLists and passed to the adapter below.
            localTcmPlans.addAll(plan.getTcmPlans());
        }

        // Visibility is first set from the bean as it stands. The setChecked calls that follow
        // fire the listener registered by bindSolutionSelect if the button was not already
        // checked, and that listener sets visibility and field text again. A planType matching
        // none of the four values checks no button.
        setPlanTypeVisibility(plan.isDrug, plan.planType, plan.name, holder);
        if (PLAN_TYPE_TRADITIONAL_MEDICINE.equalsIgnoreCase(plan.planType)) {
            holder.mTvSelectChMedicine.setChecked(true);
            // getMedicinals returns the list inserted at this index above. Each herb becomes a
            // Medicinal whose id is its tcmDrugId turned into text: id 12 with name N gives
            // Medicinal("12", N).
            List<Medicinal> medicinals = getMedicinals(position);
            for (TcmPlansBean bean : localTcmPlans) {
                medicinals.add(new Medicinal(bean.getTcmDrugId() + "", bean.getTcmName()));
            }
            holder.etInput.setTags(toNameList(medicinals));
        } else if (PLAN_TYPE_COMPOSE_DRUG.equalsIgnoreCase(plan.planType)) {
            holder.mRbSelectDrug.setChecked(true);
        } else if (PLAN_TYPE_HEALTH_INTERVENTION.equalsIgnoreCase(plan.planType)) {
            holder.mTvSelectHealthIntervene.setChecked(true);
            // For health intervention, the free-text name row is shown only when interveneType is
            // OTHER. The name and detail come from the intervene fields, not the non-medicinal
            // ones.
            if (PLAN_TYPE_OTHER.equalsIgnoreCase(plan.interveneType)) {
                holder.rlNonDrugName.setVisibility(View.VISIBLE);
            } else {
                holder.rlNonDrugName.setVisibility(View.GONE);
            }
            TextViewUtil.setText(holder.etNonMedicineName, plan.interveneName);
            TextViewUtil.setText(holder.etNonMedicinePlantDetail, plan.interveneDetail);
        } else if (PLAN_TYPE_OTHER.equalsIgnoreCase(plan.planType)) {
            holder.mTvSelectNodrug.setChecked(true);
            // For the no-drug plan the same name row depends on nonMedicinalType, and the shared
            // inputs show the non-medicinal name and detail.
            if (PLAN_TYPE_OTHER.equalsIgnoreCase(plan.nonMedicinalType)) {
                holder.rlNonDrugName.setVisibility(View.VISIBLE);
            } else {
                holder.rlNonDrugName.setVisibility(View.GONE);
            }
            TextViewUtil.setText(holder.etNonMedicineName, plan.nonMedicinalName);
            TextViewUtil.setText(holder.etNonMedicinePlantDetail, plan.nonMedicinalDetail);
        }

        // 加载中医处方
        AddMedicineAdapterV2 adapter = new AddMedicineAdapterV2(context, localTcmPlans);
        // A click on an item in the herb list removes that index from this plan's tag cache
        // through removeMedicinal, using the position captured here.
        adapter.setOnItemClickListener((removePosition, v) -> removeMedicinal(position, holder, removePosition, v));
        RecyclerHelper.getInstance().bind(context, holder.rv, adapter);
        // Nested scrolling is turned off so the list scrolls with the outer page instead of on its
        // own.
        holder.rv.setNestedScrollingEnabled(false);

        // Decided once, when the item is created. With a single plan the only item cannot be
        // deleted. Items created earlier are not updated when more are added.
        if (plans.size() < 2) {
            //最后一条方案不允许清除
            holder.ivDelMedicinal.setVisibility(View.GONE);
        } else {
            holder.ivDelMedicinal.setVisibility(View.VISIBLE);
        }
        bindClickListeners(holder, position);
        holder.tvNoDrugType.setOnClickListener(v -> showNonDrugTypePicker(context, plan, holder, v));
        holder.tvInterveneType.setOnClickListener(v -> showInterveneTypePicker(context, plan, holder, v));
        bindTagInput(holder, position, focusChangeListener);
        bindSearchViews(holder, position);

        // The saved drug name is shown as a hint, not as text, so the field stays empty for a new
        // search.
        if (!TextUtils.isEmpty(plan.name)) {
            holder.etDrugName.setHint(plan.name);
            holder.etDrugName.setHintTextColor(AppConfig.getInstance().getContext().getResources().getColor(R.color.common_font_second_class));
        }
        // Type codes are mapped to display names through MedicinalTypeUtil. The "mg",
        // "ACUPUNCTURE" and "DIET" defaults below are also written into the bean.
        TextViewUtil.setText(holder.tvDrugType, MedicinalTypeUtil.getTypeName(plan.type));
        TextViewUtil.setText(holder.etQuantity, plan.quantity);
        if (StringUtil.isEmpty(plan.quantityUnit)) {
            plan.quantityUnit = "mg";
        }
        TextViewUtil.setText(holder.tvQuantityUnit, plan.quantityUnit);
        if (TextUtils.isEmpty(plan.nonMedicinalType)) {
            plan.nonMedicinalType = "ACUPUNCTURE";
        }
        TextViewUtil.setText(holder.tvNoDrugType, MedicinalTypeUtil.getTypeName(plan.nonMedicinalType));
        if (TextUtils.isEmpty(plan.interveneType)) {
            plan.interveneType = "DIET";
        }
        TextViewUtil.setText(holder.tvInterveneType, MedicinalTypeUtil.getTypeName(plan.interveneType));
        TextViewUtil.setText(holder.tvDrugDosage, plan.traditionalQuantityUnit);
        // The tag holds the plan index that the text watchers read back at edit time to find the
        // bean.
        itemView.setTag(position);
        // The watchers are attached only after the fields above have been filled. Setting the
        // initial text therefore neither writes back into the bean nor starts a drug search.
        bindTextWatchers(plans, holder, focusChangeListener);
        containerMedicinalBody.addView(itemView);
    }


    /**
     * 绑定治疗方案选择（联合用药/中药...）及相关字段显示
     */
    private void bindSolutionSelect(PlansBean plan, ViewHolder holder) {
        // The one radio listener switches the plan among the four types. It updates isDrug and
        // planType, sets which rows are visible and refills the shared inputs from the fields that
        // belong to the chosen type.
        holder.rgSolutionSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // tempSolution remembers the usage type of the mode being left. Example: type is
                // ORAL and the user picks herbal medicine. tempSolution takes the code of the
                // displayed ORAL name, and if that is not a herbal usage type, type becomes
                // INTERNAL_USE. Switching back to combined drugs then restores type from
                // tempSolution, and the displayed type returns to ORAL.
                if (!StringUtil.isEmpty(plan.tempSolution)) {
                    plan.type = plan.tempSolution;
                }
                plan.tempSolution = MedicinalTypeUtil.getTypeCode(holder.tvDrugType.getText().toString().trim());
                if (checkedId == holder.mRbSelectDrug.getId()) {
                    plan.isDrug = true;
                    plan.planType = PLAN_TYPE_COMPOSE_DRUG;
                    setPlanTypeVisibility(true, PLAN_TYPE_COMPOSE_DRUG, plan.name, holder);
                    TextViewUtil.setText(holder.tvDrugType, MedicinalTypeUtil.getTypeName(plan.type));
                } else if (checkedId == holder.mTvSelectChMedicine.getId()) {
                    plan.isDrug = true;
                    plan.planType = PLAN_TYPE_TRADITIONAL_MEDICINE;
                    setPlanTypeVisibility(true, PLAN_TYPE_TRADITIONAL_MEDICINE, plan.name, holder);

                    // Herbal plans accept only usage types that MedicinalTypeUtil marks as herbal.
                    // Any other type is replaced by INTERNAL_USE.
                    if (!MedicinalTypeUtil.isTcmUsageType(plan.type)) {
                        plan.type = "INTERNAL_USE";
                    }
                    TextViewUtil.setText(holder.tvDrugType, MedicinalTypeUtil.getTypeName(plan.type));
                } else if (checkedId == holder.mTvSelectHealthIntervene.getId()) {
                    plan.isDrug = false;
                    plan.planType = PLAN_TYPE_HEALTH_INTERVENTION;
                    setPlanTypeVisibility(false, PLAN_TYPE_HEALTH_INTERVENTION, plan.name, holder);
                    // An empty intervention type defaults to DIET, matching addItemView. The name
                    // row then shows only when the type is OTHER.
                    if (TextUtils.isEmpty(plan.interveneType)) {
                        plan.interveneType = "DIET";
                    }
                    holder.rlIntervene.setVisibility(View.VISIBLE);
                    holder.rlNoDrugType.setVisibility(View.GONE);
                    if ("OTHER".equalsIgnoreCase(plan.interveneType)) {
                        holder.rlNonDrugName.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlNonDrugName.setVisibility(View.GONE);
                    }
                    TextViewUtil.setText(holder.etNonMedicineName, plan.interveneName);
                    TextViewUtil.setText(holder.etNonMedicinePlantDetail, plan.interveneDetail);
                } else if (checkedId == holder.mTvSelectNodrug.getId()) {
                    plan.isDrug = false;
                    plan.planType = PLAN_TYPE_OTHER;
                    setPlanTypeVisibility(false, PLAN_TYPE_OTHER, plan.name, holder);
                    // An empty non-medicinal type defaults to ACUPUNCTURE before the name row is
                    // decided.
                    if (TextUtils.isEmpty(plan.nonMedicinalType)) {
                        plan.nonMedicinalType = "ACUPUNCTURE";
                    }
                    if (PLAN_TYPE_OTHER.equalsIgnoreCase(plan.nonMedicinalType)) {
                        holder.rlNonDrugName.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlNonDrugName.setVisibility(View.GONE);
                    }
                    holder.rlIntervene.setVisibility(View.GONE);
                    holder.rlNoDrugType.setVisibility(View.VISIBLE);
                    TextViewUtil.setText(holder.etNonMedicineName, plan.nonMedicinalName);
                    TextViewUtil.setText(holder.etNonMedicinePlantDetail, plan.nonMedicinalDetail);
                }
                // COMPOSE_DRUG plans show detail; every other plan type shows
                // traditionalMedicinalDetail in the shared advice box.
                if (!StringUtil.isEmpty(plan.planType)) {
                    if (!plan.planType.equalsIgnoreCase(AddMedicinalPlanV2.PLAN_TYPE_COMPOSE_DRUG)) {
                        TextViewUtil.setText(holder.etMedicinePlantDetail, plan.traditionalMedicinalDetail);
                    } else {
                        TextViewUtil.setText(holder.etMedicinePlantDetail, plan.detail);
                    }
                }
            }
        });
    }

    /**
     * 绑定搜索视图回调（中药/药品）
     */
    private void bindSearchViews(ViewHolder holder, int position) {
        // Drug search sends only the keyword to listMedicinals. Results line up on the right side.
        holder.searchDrugView.setItemAlignRight(true);
        holder.searchDrugView.setListener(new SearchListView.SearchListener<Medicinal>() {
            @Override
            public Observable<BaseResponse<List<Medicinal>>> search(String keyword, int page, int pageSize) {
                final List<String> types = new ArrayList<>();
                types.add("CHINESE_MEDICINE");
                types.add("WESTERN_MEDICINE");
                return ApiClient.getInstance().getService().listMedicinals(keyword);
            }

            @Override
            public void onItemSelected(Medicinal data, int selectPosition) {
                // The chosen drug's search name becomes the hint and the typed text is cleared.
                // dismiss runs last, after the text watcher has reacted to the cleared text.
                // Storing the drug in the bean is left to onDrugSelected.
                holder.etDrugName.setHint(data.getSearchName());
                holder.etDrugName.setHintTextColor(AppConfig.getInstance().getContext().getResources().getColor(R.color.common_font_second_class));
                holder.etDrugName.setText("");
                holder.searchDrugView.dismiss();
                if (medicinalPlanListener != null) {
                    medicinalPlanListener.onDrugSelected(data, position);
                }
            }
        });
        holder.searchChineseMedicineView.setItemAlignRight(true);
        // Before herb results are shown, the interceptor edits the result list in place and drops
        // herbs this plan has already selected. With nothing selected it returns at once.
        holder.searchChineseMedicineView.setInterceptor(new SearchListView.ResultInterceptor<Medicinal>() {
            @Override
            public void intercept(List<Medicinal> list) {
                List<Medicinal> currentList = getMedicinals(position);
                if (currentList == null || currentList.size() == 0) {
                    return;
                }
                removeDuplicates(list, currentList);
            }
        });
        holder.searchChineseMedicineView.setListener(new SearchListView.SearchListener<Medicinal>() {
            @Override
            public Observable<BaseResponse<List<Medicinal>>> search(String keyword, int page, int pageSize) {
                final List<String> types = new ArrayList<>();
                types.add("TRADITIONAL_CHINESE_MEDICINE");
                // Herb search sends only the keyword to listMedicinalMaterials.
                return ApiClient.getInstance().getService().listMedicinalMaterials(keyword);
            }

            @Override
            public void onItemSelected(Medicinal data, int selectPosition) {
                holder.searchChineseMedicineView.dismiss();
                if (data != null) {
                    // The chosen herb is appended to this plan's cached list and the tags are
                    // rebuilt from all names in it. The tag widget's change callback then calls
                    // filterByNames with the same names.
                    List<Medicinal> medicinals = getMedicinals(position);
                    medicinals.add(data);
                    holder.etInput.setTags(toNameList(medicinals));
                    if (medicinalPlanListener != null) {
                        medicinalPlanListener.onTcmSelected(data, position);
                    }
                }
            }
        });
    }

    /**
     * 在中药列表中移除列表中已选择的药材
     */
    public void removeDuplicates(List<Medicinal> bCategory, List<Medicinal> aCategory) {
        // For each result, the ids are compared against every selected herb. On a match the result
        // is removed and m steps back, so the element that moved into slot m is still checked.
        // Example: results [A,B,C] and selected [B]. At m=1, B is removed, m goes back to 0 and
        // the loop moves on to check C at 1.
        for (int m = 0; m < bCategory.size(); m++) {
            for (Medicinal nItem : aCategory) {
                if (bCategory.get(m).getId() == nItem.getId()) {
                    bCategory.remove(m);
                    m--;
                    break;
                }
            }
        }
    }

    private void filterByNames(List<String> names, List<Medicinal> medicinals) {
        // Keeps, in their current order, the medicinals whose name equals one of the tag names. No
        // names or an empty list clears all of them. Example: cache [A,B,C] with tags [A,C]
        // becomes [A,C]. Two medicinals with the same name both stay. The list is refilled in
        // place so closures holding it still see the result.
        if (names == null || names.size() == 0) {
            medicinals.clear();
        } else {
            List<Medicinal> lastMedis = new ArrayList<>();
            for (int i = 0; i < medicinals.size(); i++) {
                String name = medicinals.get(i).getName();
                for (int j = 0; j < names.size(); j++) {
                    if (StringUtil.isEqual(name, names.get(j))) {
                        lastMedis.add(medicinals.get(i));
                        break;
                    }
                }
            }
            medicinals.clear();
            medicinals.addAll(lastMedis);
        }
    }

    private List<Medicinal> getMedicinals(int position) {
        // For an index past the cache, a fresh list is returned and not stored, so anything added
        // to it is lost.
        return medicinalLists.size() > position ? medicinalLists.get(position) : new ArrayList<>();
    }

    /**
     * 绑定标签输入框的监听与逻辑
     */
    private void bindTagInput(ViewHolder holder, int position, View.OnFocusChangeListener focusChangeListener) {
        // The list is captured once. It stays valid because every later change to it is made in
        // place.
        List<Medicinal> medicinals = getMedicinals(position);
        final ViewHolder finalHolder = holder;
        holder.etInput.setTagsWithSpacesEnabled(true);
        // Returns true, so the action counts as handled, only for an Enter key event. Editor
        // actions without a key event get KEYCODE_UNKNOWN and fall through to default handling.
        holder.etInput.setOnEditorActionListener((v, actionId, event) -> {
            int keyCode = event != null ? event.getKeyCode() : KeyEvent.KEYCODE_UNKNOWN;
            return keyCode == KeyEvent.KEYCODE_ENTER;
        });
        holder.etInput.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagRemoved(int index) {
                // index is the tag's position and lines up with the cached list. If the list is
                // shorter, the callback is skipped.
                if (medicinalPlanListener != null && medicinals.size() > index) {
                    medicinalPlanListener.onTagRemoved(medicinals.get(index), position, index);
                }
            }

            @Override
            public void onEditingFinished() {

            }

            @Override
            public void onTagsChanged(Collection<String> list) {
                // Removing or editing tags drops the matching medicinals, so the cache holds only
                // herbs whose names are still shown.
                filterByNames((List<String>) list, medicinals);
            }
        });
        holder.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing happens while the widget's mIsAfterTextWatcherEnabled flag is off.
                if (!finalHolder.etInput.mIsAfterTextWatcherEnabled) {
                    return;
                }
                String input = finalHolder.etInput.getText().toString();
                // Each selected name is removed once from the full text, so what is left is the
                // text still being typed. Example: the text "Ginseng Licorice ga" with both herbs
                // selected leaves "ga", which starts a search. An empty remainder closes the
                // popup. Pattern.quote makes names with regex characters match literally.
                for (int i = 0; i < medicinals.size(); i++) {
                    input = input.replaceFirst(Pattern.quote(medicinals.get(i).getName()), "");
                }
                input = input.trim();
                if (TextUtils.isEmpty(input)) {
                    finalHolder.searchChineseMedicineView.dismiss();
                } else {
                    finalHolder.searchChineseMedicineView.startSearch(input.trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Losing focus closes the herb popup. The caller's focus listener is always told
        // afterwards.
        holder.etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    finalHolder.searchChineseMedicineView.dismiss();
                }
                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });

        // Fills the tags again now that the tag listeners are attached, from the cached list for
        // this plan.
        holder.etInput.setTags(toNameList(medicinals));
    }

    /**
     * 绑定各种点击监听
     */
    private void bindClickListeners(ViewHolder holder, int position) {
        // Each control forwards the plan position captured at build time together with the clicked
        // view.
        holder.rlAddMedicine.setOnClickListener(v -> onAddMedicineClick(position, v));
        holder.ivDelMedicinal.setOnClickListener(v -> onDeleteClick(position, v));
        holder.tvDrugType.setOnClickListener(v -> onDrugTypeClick(position, v));
        holder.tvDrugDosage.setOnClickListener(v -> onDosageClick(position, v));
        holder.tvQuantityUnit.setOnClickListener(v -> onQuantityUnitClick(position, v));
    }

    /**
     * 绑定多个文本变化监听，将输入同步到 PlansBean 对应字段
     */
    private void bindTextWatchers(List<PlansBean> plans, ViewHolder holder, View.OnFocusChangeListener focusChangeListener) {
        // 药品名
        holder.etDrugName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every text change starts a drug search with the trimmed text.
                holder.searchDrugView.startSearch(s.toString().trim());
            }
        });
        holder.etDrugName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus throws away the typed text and closes the popup. Only a selection
                // in onItemSelected changes what is shown.
                if (!hasFocus) {
                    holder.etDrugName.setText("");
                    holder.searchDrugView.dismiss();
                }
                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        // 用药医嘱
        holder.etMedicinePlantDetail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // A missing tag, an index past the list or a null planType raises an exception
                    // here. The catch prints it and drops that edit.
                    int tempPosition = (int) holder.itemView.getTag();
                    PlansBean plan = plans.get(tempPosition);
                    // Combined-drug plans keep their advice in detail. All other types use
                    // traditionalMedicinalDetail, as bindSolutionSelect does when it refills the
                    // field.
                    if (plan.planType.equalsIgnoreCase(AddMedicinalPlanV2.PLAN_TYPE_COMPOSE_DRUG)) {
                        plan.detail = holder.etMedicinePlantDetail.getText().toString();
                    } else {
                        plan.traditionalMedicinalDetail = holder.etMedicinePlantDetail.getText().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //非药物名称
        holder.etNonMedicineName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int tempPosition = (int) holder.itemView.getTag();
                    PlansBean plan = plans.get(tempPosition);
                    // The shared name input is stored only for the two non-drug types. For drug
                    // plans the text is not saved.
                    if (PLAN_TYPE_HEALTH_INTERVENTION.equalsIgnoreCase(plan.planType)) {
                        plan.interveneName = holder.etNonMedicineName.getText().toString();
                    } else if (PLAN_TYPE_OTHER.equalsIgnoreCase(plan.planType)) {
                        plan.nonMedicinalName = holder.etNonMedicineName.getText().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //非药物治疗方案
        holder.etNonMedicinePlantDetail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int tempPosition = (int) holder.itemView.getTag();
                    PlansBean plan = plans.get(tempPosition);
                    if (PLAN_TYPE_HEALTH_INTERVENTION.equalsIgnoreCase(plan.planType)) {
                        plan.interveneDetail = holder.etNonMedicinePlantDetail.getText().toString();
                    } else if (PLAN_TYPE_OTHER.equalsIgnoreCase(plan.planType)) {
                        plan.nonMedicinalDetail = holder.etNonMedicinePlantDetail.getText().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //用药数量
        holder.etQuantity.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int tempPosition = (int) holder.itemView.getTag();
                    PlansBean plan = plans.get(tempPosition);
                    // The quantity is stored as the raw text, with no parsing or check.
                    plan.quantity = holder.etQuantity.getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 移除药物方案中的某条项目
     */
    private void removeMedicinal(int position, ViewHolder holder, int removePosition, View v) {
        // deleteListener is told first, with the plan index and the item index. The tag cache is
        // then trimmed only when removePosition lies within it.
        if (deleteListener != null) {
            deleteListener.onDeleteMedicine(position, removePosition, v);
        }
        List<Medicinal> medicinals = getMedicinals(position);
        if (medicinals.size() > removePosition) {
            medicinals.remove(removePosition);
            holder.etInput.setTags(toNameList(medicinals));
        }
    }

    /**
     * 选择非药物治疗类型结果应用
     */
    private static void onNonDrugTypeSelected(PlansBean plan, ViewHolder holder, String value) {
        // The display name picked in the popup is turned back into a type code. Switching on a
        // String throws NullPointerException when it is null, so getTypeCode must return a value
        // here. Codes not listed leave the name row as it is.
        plan.nonMedicinalType = MedicinalTypeUtil.getTypeCode(value);
        switch (plan.nonMedicinalType) {
            case "ACUPUNCTURE":
            case "MANIPULATION":
            case "INJECTION":
            case "MOXIBUSTION":
            case "SURGERY":
                holder.rlNonDrugName.setVisibility(View.GONE);
                break;
            case PLAN_TYPE_OTHER:
                holder.rlNonDrugName.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 显示非药物治疗选择弹窗
     */
    private void showNonDrugTypePicker(Context context, PlansBean plan, ViewHolder holder, View anchor) {
        // The non-drug picker lists drugTypeOptions, and the selection is applied through
        // onNonDrugTypeSelected.
        cache.show(context, drugTypeOptions, ((TextView) anchor), value -> onNonDrugTypeSelected(plan, holder, value));
    }

    /**
     * 选择健康干预类型结果应用
     */
    private static void onInterveneTypeSelected(PlansBean plan, ViewHolder holder, String value) {
        // Same pattern for health intervention: DIET and EXERCISE hide the free-text name row and
        // OTHER shows it.
        plan.interveneType = MedicinalTypeUtil.getTypeCode(value);
        switch (plan.interveneType) {
            case "DIET":
            case "EXERCISE":
                holder.rlNonDrugName.setVisibility(View.GONE);
                break;
            case PLAN_TYPE_OTHER:
                holder.rlNonDrugName.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 显示健康干预类型选择弹窗
     */
    private void showInterveneTypePicker(Context context, PlansBean plan, ViewHolder holder, View anchor) {
        cache.show(context, interveneTypeOptions, ((TextView) anchor), value -> onInterveneTypeSelected(plan, holder, value));
    }

    /**
     * 点击删除按钮
     */
    private void onDeleteClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, v);
        }
    }

    /**
     * 点击药物类型选择按钮
     */
    private void onDrugTypeClick(int position, View v) {
        // The keyboard is hidden only when a listener is set and a fragment was given.
        if (itemClickListener != null) {
            if (fragment != null) {
                KeyboardUtil.hideKeyboard(fragment);
            }
            itemClickListener.onItemClick(position, v);
        }
    }

    /**
     * 点击用药剂量单位选择按钮
     */
    private void onDosageClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, v);
        }
    }

    /**
     * 用药数量用量选择点击事件
     */
    private void onQuantityUnitDelayed(int position, View v1, Long aLong) {
        // Runs once the delay has passed. The Long value is not used.
        itemClickListener.onItemClick(position, v1);
    }

    /**
     * 点击用药数量用量选择按钮，收起键盘后延迟回调
     */
    private void onQuantityUnitClick(int position, View v1) {
        // The click is forwarded 200 ms after hiding the keyboard has been requested, not at once.
        if (itemClickListener != null) {
            if (fragment != null) {
                KeyboardUtil.hideKeyboard(fragment);
            }
            DelayUtils.delay(200L, aLong -> onQuantityUnitDelayed(position, v1, aLong));
        }
    }

    /**
     * 添加中药
     */
    private void onAddMedicineClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, v);
        }
    }

    public final void setOnDeleteMedicineListener(OnDeleteMedicineListener listener) {
        deleteListener = listener;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * position is the plan index. groupPosition is the index of the item within that plan, as
     * passed by removeMedicinal.
     */
    public interface OnDeleteMedicineListener {

        void onDeleteMedicine(int position, int groupPosition, View v);
    }

    /**
     * Holds the views of one plan item. It extends RecyclerView.ViewHolder only to keep itemView,
     * since items are added straight into a LinearLayout. The fields are package-private so the
     * binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_del_medicinal)
        ImageView ivDelMedicinal;
        @BindView(R2.id.tv_drug_name_text)
        TextView tvDrugNameText;
        @BindView(R2.id.et_drug_name)
        EditText etDrugName;
        @BindView(R2.id.rl_drug_name)
        RelativeLayout rlDrugName;
        @BindView(R2.id.rl_medical_message)
        RelativeLayout rlMedicalMessage;
        @BindView(R2.id.rl_medicine_pic)
        RelativeLayout rlMedicinePic;
        @BindView(R2.id.iv_medicine_pic)
        ImageView ivMedicinePic;
        @BindView(R2.id.tv_drug_type)
        TextView tvDrugType;
        @BindView(R2.id.rl_drug_type)
        RelativeLayout rlDrugType;
        @BindView(R2.id.tv_quantity_unit_text)
        TextView tvQuantityUnitText;
        @BindView(R2.id.tv_quantity_unit)
        TextView tvQuantityUnit;
        @BindView(R2.id.tv_no_drug_type)
        TextView tvNoDrugType;
        @BindView(R2.id.et_quantity)
        EditText etQuantity;
        @BindView(R2.id.rl_drug_quantity)
        RelativeLayout rlDrugQuantity;
        @BindView(R2.id.tv_non_drug_name)
        TextView tvNonDrugName;
        @BindView(R2.id.et_non_medicine_name)
        EditText etNonMedicineName;
        @BindView(R2.id.rl_no_drug_type)
        RelativeLayout rlNoDrugType;
        @BindView(R2.id.rl_non_drug_name)
        RelativeLayout rlNonDrugName;
        @BindView(R2.id.et_non_medicine_plant_detail)
        EditText etNonMedicinePlantDetail;
        @BindView(R2.id.ll_non_medicine_plant_detail)
        LinearLayout llNonMedicinePlantDetail;
        @BindView(R2.id.et_medicine_plant_detail)
        EditText etMedicinePlantDetail;
        @BindView(R2.id.ll_medicine_plant_detail)
        LinearLayout llMedicinePlantDetail;
        @BindView(R2.id.rg_solution_select)
        RadioGroup rgSolutionSelect;
        /**
         * Read from tv_select_drug even though it is named as a radio button for drugs.
         */
        @BindView(R2.id.tv_select_drug)
        RadioButton mRbSelectDrug;
        @BindView(R2.id.tv_select_ch_medicine)
        RadioButton mTvSelectChMedicine;
        @BindView(R2.id.tv_select_nodrug)
        RadioButton mTvSelectNodrug;
        @BindView(R2.id.tv_select_health_intervene)
        RadioButton mTvSelectHealthIntervene;
        @BindView(R2.id.rv)
        RecyclerView rv;
        @BindView(R2.id.rl_add_medicine)
        RelativeLayout rlAddMedicine;
        @BindView(R2.id.rl_drug_dosage)
        RelativeLayout rlDrugDosage;
        @BindView(R2.id.tv_drug_dosage)
        TextView tvDrugDosage;
        @BindView(R2.id.tag_et_medicine)
        TagsEditText etInput;
        @BindView(R2.id.search_chinese_medicine_view)
        SearchListView<Medicinal> searchChineseMedicineView;
        @BindView(R2.id.search_drug_view)
        SearchListView<Medicinal> searchDrugView;
        @BindView(R2.id.tv_intervene_type)
        TextView tvInterveneType;
        @BindView(R2.id.rl_intervene)
        RelativeLayout rlIntervene;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every annotated field and fails if the layout lacks one of
            // the ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sets which rows are visible for each plan type. With isDrug true and a planType that is
     * neither combined drug nor herbal, only the advice, type and non-drug detail rows change. A
     * null planType in the drug branch throws on equalsIgnoreCase.
     */
    private void setPlanTypeVisibility(boolean isDrug, String planType, String name, ViewHolder holder) {
        if (isDrug) {
            holder.llMedicinePlantDetail.setVisibility(View.VISIBLE);
            holder.rlDrugType.setVisibility(View.VISIBLE);
            holder.llNonMedicinePlantDetail.setVisibility(View.GONE);
            if (planType.equalsIgnoreCase(PLAN_TYPE_COMPOSE_DRUG)) {
                holder.rlDrugName.setVisibility(View.VISIBLE);
                holder.rlMedicalMessage.setVisibility(View.VISIBLE);
                holder.rlMedicinePic.setVisibility(View.VISIBLE);
                // With no drug name there is nothing to look up, so the message and picture rows
                // are hidden again.
                if (TextUtils.isEmpty(name)) {
                    holder.rlMedicalMessage.setVisibility(View.GONE);
                    holder.rlMedicinePic.setVisibility(View.GONE);
                }
                holder.rlDrugQuantity.setVisibility(View.VISIBLE);
                holder.rlNonDrugName.setVisibility(View.GONE);
                holder.rlNoDrugType.setVisibility(View.GONE);
                holder.rv.setVisibility(View.GONE);
                holder.rlAddMedicine.setVisibility(View.GONE);
                holder.rlDrugDosage.setVisibility(View.GONE);
                holder.rlIntervene.setVisibility(View.GONE);
            } else if (planType.equalsIgnoreCase(PLAN_TYPE_TRADITIONAL_MEDICINE)) {
                holder.rlDrugName.setVisibility(View.GONE);
                holder.rlMedicalMessage.setVisibility(View.GONE);
                holder.rlMedicinePic.setVisibility(View.GONE);
                holder.rlDrugQuantity.setVisibility(View.GONE);
                holder.rlNonDrugName.setVisibility(View.GONE);
                holder.rlNoDrugType.setVisibility(View.GONE);
                holder.rv.setVisibility(View.VISIBLE);
                holder.rlIntervene.setVisibility(View.GONE);
                holder.rlAddMedicine.setVisibility(View.VISIBLE);
                holder.rlDrugDosage.setVisibility(View.VISIBLE);
            }
        } else {
            // This comparison is case-sensitive. A lowercase health_intervention therefore gets
            // the no-drug layout.
            if (PLAN_TYPE_HEALTH_INTERVENTION.equals(planType)) {
                holder.rlIntervene.setVisibility(View.VISIBLE);
                holder.rv.setVisibility(View.GONE);
                holder.rlAddMedicine.setVisibility(View.GONE);
                holder.rlDrugName.setVisibility(View.GONE);
                holder.rlMedicalMessage.setVisibility(View.GONE);
                holder.rlMedicinePic.setVisibility(View.GONE);
                holder.rlDrugType.setVisibility(View.GONE);
                holder.rlDrugQuantity.setVisibility(View.GONE);
                holder.llMedicinePlantDetail.setVisibility(View.GONE);
                holder.rlNonDrugName.setVisibility(View.GONE);
                holder.rlNoDrugType.setVisibility(View.GONE);
                holder.llNonMedicinePlantDetail.setVisibility(View.VISIBLE);
                holder.rlDrugDosage.setVisibility(View.GONE);
            } else {
                holder.rlIntervene.setVisibility(View.GONE);
                holder.rv.setVisibility(View.GONE);
                holder.rlAddMedicine.setVisibility(View.GONE);
                holder.rlDrugName.setVisibility(View.GONE);
                holder.rlMedicalMessage.setVisibility(View.GONE);
                holder.rlMedicinePic.setVisibility(View.GONE);
                holder.rlDrugType.setVisibility(View.GONE);
                holder.rlDrugQuantity.setVisibility(View.GONE);
                holder.llMedicinePlantDetail.setVisibility(View.GONE);
                holder.rlNonDrugName.setVisibility(View.GONE);
                holder.rlNoDrugType.setVisibility(View.VISIBLE);
                holder.llNonMedicinePlantDetail.setVisibility(View.VISIBLE);
                holder.rlDrugDosage.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Works in place and returns the same list. Non-drug plans copy their non-medicinal name and
     * detail into name and detail. The non-medicinal fields are then cleared for every plan, drug
     * plans included. A second call copies the nulls, so non-drug plans lose their name and
     * detail.
     */
    public List<PlansBean> normalizePlans(List<PlansBean> planBeanList) {
        for (PlansBean item : planBeanList) {
            if (!item.isDrug) {
                item.detail = item.nonMedicinalDetail;
                item.name = item.nonMedicinalName;
            }
            item.nonMedicinalName = null;
            item.nonMedicinalDetail = null;
        }
        return planBeanList;
    }

    /**
     * A null result hides the row, and it is shown only when isJoinStudy is true. The click
     * handler is attached even while the row is hidden.
     */
    private void bindMedicalMessage(ViewHolder holder, String drugId, AcademicDetailsBean academicDetailsBean) {
        if (academicDetailsBean == null) {
            holder.rlMedicalMessage.setVisibility(View.GONE);
        } else {
            if (academicDetailsBean.isJoinStudy()) {
                holder.rlMedicalMessage.setVisibility(View.VISIBLE);
            } else {
                holder.rlMedicalMessage.setVisibility(View.GONE);
            }
            holder.rlMedicalMessage.setOnClickListener(v -> openMedicalMessage(academicDetailsBean, holder, drugId, v));
        }
    }

    /**
     * Doctors open the DOCTOR page and other users the PATIENT page. If that page is missing, the
     * drug detail page built from MEDICINAL_DETAIL with drugId is opened. With neither available,
     * nothing opens.
     */
    private static void openMedicalMessage(AcademicDetailsBean academicDetailsBean, ViewHolder holder, String drugId, View v) {
        if (UserUtils.getInstance().isDoctor()) {
            if (academicDetailsBean.getH5Urls() != null && !StringUtil.isEmpty(academicDetailsBean.getH5Urls().getDOCTOR())) {
                NavigationUtil.openUrl(holder.rlMedicalMessage.getContext(), academicDetailsBean.getH5Urls().getDOCTOR());
            } else if (!TextUtils.isEmpty(drugId)) {
                NavigationUtil.openUrl(holder.rlMedicalMessage.getContext(), String.format(ShareUrls.DiseaseUrls.MEDICINAL_DETAIL, drugId));
            }
        } else {
            if (academicDetailsBean.getH5Urls() != null && !StringUtil.isEmpty(academicDetailsBean.getH5Urls().getPATIENT())) {
                NavigationUtil.openUrl(holder.rlMedicalMessage.getContext(), academicDetailsBean.getH5Urls().getPATIENT());
            } else if (!TextUtils.isEmpty(drugId)) {
                NavigationUtil.openUrl(holder.rlMedicalMessage.getContext(), String.format(ShareUrls.DiseaseUrls.MEDICINAL_DETAIL, drugId));
            }
        }
    }

    private static void bindMedicinePic(ViewHolder holder, List<MedicinePicBean> medicinePicBeans) {
        // The height is reset to wrap_content each time, so the image takes its own height.
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) holder.ivMedicinePic.getLayoutParams();
        para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.ivMedicinePic.setLayoutParams(para);

        if (ListUtil.isEmpty(medicinePicBeans)) {
            holder.rlMedicinePic.setVisibility(View.GONE);
        } else {
            // Only the first picture is used. An empty image URL hides the row, but the click
            // handler is still attached.
            MedicinePicBean data = medicinePicBeans.get(0);
            if (!StringUtil.isEmpty(data.imgUrl)) {
                holder.rlMedicinePic.setVisibility(View.VISIBLE);
                ImageLoader.load(holder.ivMedicinePic.getContext(), data.imgUrl, holder.ivMedicinePic);
            } else {
                holder.rlMedicinePic.setVisibility(View.GONE);
            }
            holder.ivMedicinePic.setOnClickListener(v -> openMedicinePic(data, holder, v));
        }
    }

    private static void openMedicinePic(MedicinePicBean data, ViewHolder holder, View v) {
        // Nothing happens when the picture has no link.
        if (!StringUtil.isEmpty(data.link)) {
            NavigationUtil.openUrl(holder.ivMedicinePic.getContext(), data.link);
        }
    }

    private void loadMedicalMessage(String drugId, ViewHolder holder) {
        // A null observable skips the request. The request's result is passed on as the
        // AcademicDetailsBean.
        Observable<BaseResponse<AcademicDetailsBean>> observable = ApiClient.getInstance().getService().getAcademicDetails(drugId);
        if (observable != null) {
            HttpRequestUtil.request(observable, baseResponse -> bindMedicalMessage(holder, drugId, baseResponse));
        }
    }

    private void loadMedicinePics(String drugId, ViewHolder holder) {
        // A null observable skips the request. The result is passed on as the picture list, of
        // which bindMedicinePic uses only the first entry.
        Observable<BaseResponse<List<MedicinePicBean>>> observable = ApiClient.getInstance().getService().getMedicineAdvertisement(drugId);
        if (observable != null) {
            HttpRequestUtil.request(observable, baseResponse -> bindMedicinePic(holder, baseResponse));
        }
    }
}
