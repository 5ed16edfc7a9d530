/*
 * Builds and keeps a vertical list of editable treatment-plan cards inside a LinearLayout supplied
 * by the caller, with one inflated card for each PlansBean. render resets the per-plan state and
 * calls addPlanItem for each index. addPlanItem inflates the card, applies defaults to the bean,
 * checks the radio button that matches planType, and wires the click, search, tag and text
 * listeners. The text listeners write edits straight back into the caller's PlansBean objects, so
 * that list is the live model, while clicks and medicine choices go to the registered listeners.
 * Two parallel lists, indexed by card position, hold each card's tag medicines and its TCM rows,
 * and getContent normalises the beans before they are returned.
 */
package com.galdalix.expert.cases.utils;

import app.common.constants.ShareUrls;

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

import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.BaseResponse;
import com.common.base.model.MedicinePicBean;
import com.common.base.model.cases.AcademicDetailsBean;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.search.Medicinal;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.RxTransformers;
import com.common.base.util.SimpleTextWatcher;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.UserRoleManager;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.recyclerview.AbRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.base.recyclerview.OnItemClickListener;
import com.common.base.view.base.recyclerview.RecyclerItemClickListener;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.example.utils.MedicineDisplayUtil;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.casetag.AddMedicineAdapterV2;
import com.galdalix.expert.cases.view.widget.caseEdit.SearchListView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

//用药方案列表工具类
public class MedicinalPlanList {
    /**
     * Created fresh in render. The two type-picker click handlers dereference it, so render must
     * have run before a picker is tapped.
     */
    private PickerHelper optionPicker;
    /**
     * Used only to hide the soft keyboard. It stays null with the no-argument constructor, and
     * keyboard hiding is then skipped.
     */
    private Fragment      fragment;
    /**
     * One list per card index holding the medicines shown as tags in that card's TCM tag editor.
     * bindTagsEdit captures the list object itself, while other handlers look it up by position
     * when the event fires.
     */
    private ArrayList<List<Medicinal>>              medicinalsPerPlan = new ArrayList<>();
    /**
     * One list per card index. The same list object is the backing list given to that card's
     * AddMedicineAdapterV2, so removing from it changes the rows the adapter shows.
     */
    private ArrayList<List<PlansBean.TcmPlansBean>> tcmPlansPerPlan   = new ArrayList<>();

    public MedicinalPlanList(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Leaves fragment null, so the drug-type and unit clicks forward without hiding the keyboard.
     */
    public MedicinalPlanList() {
    }

    /**
     * Holds the view references of one inflated card. It is created in addPlanItem for a card
     * added directly to a LinearLayout, not by a RecyclerView adapter.
     */
    static class MedicinePlanViewHolder extends RecyclerView.ViewHolder {
        ImageView                    deleteIcon;
        RelativeLayout               drugNameLayout;
        EditText                     drugNameEdit;
        RelativeLayout               medicalMessageLayout;
        RelativeLayout               medicinePicLayout;
        ImageView                    medicinePic;
        RelativeLayout               drugTypeLayout;
        RelativeLayout               interveneLayout;
        TextView                     drugTypeText;
        TextView                     quantityUnitText;
        TextView                     interveneTypeText;
        TextView                     noDrugTypeText;
        RelativeLayout               drugQuantityLayout;
        EditText                     quantityEdit;
        RelativeLayout               nonDrugNameLayout;
        RelativeLayout               noDrugTypeLayout;
        EditText                     nonMedicineNameEdit;
        LinearLayout                 nonMedicinePlantDetailLayout;
        EditText                     nonMedicinePlantDetailEdit;
        LinearLayout                 medicinePlantDetailLayout;
        EditText                     medicinePlantDetailEdit;
        RadioGroup                   solutionRadioGroup;
        RadioButton                  drugRadio;
        RadioButton                  chineseMedicineRadio;
        RadioButton                  noDrugRadio;
        RadioButton                  healthInterveneRadio;
        RecyclerView                 medicinalRecycler;
        RelativeLayout               addMedicineLayout;
        RelativeLayout               drugDosageLayout;
        TextView                     drugDosageText;
        TagsEditText                 tagEditText;
        SearchListView<Medicinal>    chineseMedicineSearchView;
        SearchListView<Medicinal>    drugSearchView;

        /**
         * Each id must exist in the card layout. A missing one leaves the field null, and the
         * later setup calls on it would throw.
         */
        public MedicinePlanViewHolder(View itemView) {
            super(itemView);
            deleteIcon = itemView.findViewById(R.id.iv_del_medicinal);
            drugNameEdit = itemView.findViewById(R.id.et_drug_name);
            drugNameLayout = itemView.findViewById(R.id.rl_drug_name);
            medicalMessageLayout = itemView.findViewById(R.id.rl_medical_message);
            medicinePicLayout = itemView.findViewById(R.id.rl_medicine_pic);
            medicinePic = itemView.findViewById(R.id.iv_medicine_pic);
            drugTypeText = itemView.findViewById(R.id.tv_drug_type);
            drugTypeLayout = itemView.findViewById(R.id.rl_drug_type);
            quantityUnitText = itemView.findViewById(R.id.tv_quantity_unit);
            noDrugTypeText = itemView.findViewById(R.id.tv_no_drug_type);
            quantityEdit = itemView.findViewById(R.id.et_quantity);
            drugQuantityLayout = itemView.findViewById(R.id.rl_drug_quantity);
            nonMedicineNameEdit = itemView.findViewById(R.id.et_non_medicine_name);
            noDrugTypeLayout = itemView.findViewById(R.id.rl_no_drug_type);
            nonDrugNameLayout = itemView.findViewById(R.id.rl_non_drug_name);
            nonMedicinePlantDetailEdit = itemView.findViewById(R.id.et_non_medicine_plant_detail);
            nonMedicinePlantDetailLayout = itemView.findViewById(R.id.ll_non_medicine_plant_detail);
            medicinePlantDetailEdit = itemView.findViewById(R.id.et_medicine_plant_detail);
            medicinePlantDetailLayout = itemView.findViewById(R.id.ll_medicine_plant_detail);
            solutionRadioGroup = itemView.findViewById(R.id.rg_solution_select);
            drugRadio = itemView.findViewById(R.id.tv_select_drug);
            chineseMedicineRadio = itemView.findViewById(R.id.tv_select_ch_medicine);
            noDrugRadio = itemView.findViewById(R.id.tv_select_nodrug);
            healthInterveneRadio = itemView.findViewById(R.id.tv_select_health_intervene);
            medicinalRecycler = itemView.findViewById(R.id.rv);
            addMedicineLayout = itemView.findViewById(R.id.rl_add_medicine);
            drugDosageLayout = itemView.findViewById(R.id.rl_drug_dosage);
            drugDosageText = itemView.findViewById(R.id.tv_drug_dosage);
            tagEditText = itemView.findViewById(R.id.tag_et_medicine);
            chineseMedicineSearchView = itemView.findViewById(R.id.search_chinese_medicine_view);
            drugSearchView = itemView.findViewById(R.id.search_drug_view);
            interveneTypeText = itemView.findViewById(R.id.tv_intervene_type);
            interveneLayout = itemView.findViewById(R.id.rl_intervene);
        }
    }

    /**
     * Both per-plan lists are cleared and all child views removed before rebuilding. addPlanItem
     * inserts at index position, so this keeps list index, child index and itemView tag equal; for
     * three plans the result is cards 0, 1 and 2 with both lists of size 3. The listener and both
     * option lists are stored for use by later events.
     */
    public void render(final Context context, LinearLayout replenish, List<PlansBean> medicalDetails, MedicineSelectListener medicineSelectListener, View.OnFocusChangeListener onFocusChangeListener, List<String> drugTypes, List<String> interveneTypes) {
        medicinalsPerPlan.clear();
        tcmPlansPerPlan.clear();
        optionPicker = new PickerHelper();
        this.medicineSelectListener = medicineSelectListener;
        drugTypeOption = drugTypes;
        this.interveneTypeOption = interveneTypes;
        replenish.removeAllViews();
        for (int i = 0; i < medicalDetails.size(); i++) {
            addPlanItem(context, replenish, medicalDetails, i, onFocusChangeListener);
        }
    }

    /**
     * When position is beyond the stored lists, a new unattached list is returned, so anything
     * added to it is not kept in medicinalsPerPlan.
     */
    private List<Medicinal> getMedicinalsAt(int position) {
        return medicinalsPerPlan.size() > position ? medicinalsPerPlan.get(position) : new ArrayList<>();
    }

    /**
     * Replaces a null or empty name with "" on the Medicinal object itself before collecting it. A
     * null input list gives an empty tag list.
     */
    private List<String> toTagNames(List<Medicinal> medicinals) {
        List<String> names = new ArrayList<>();
        if (medicinals == null) return names;
        for (Medicinal medicinal : medicinals) {
            if (StringUtils.isEmpty(medicinal.getName())) {
                medicinal.setName("");
            }
            names.add(medicinal.getName());
        }
        return names;
    }

    /**
     * The delete listener is notified first, with the card and row index. The medicine at the same
     * index is then dropped from the card's tag list and the tags are redrawn. addPlanItem fills
     * the tag list and the adapter rows in the same order, which is what lets an adapter row index
     * address the matching tag; an index out of range only notifies the listener.
     */
    private void onDeleteMedicine(
            int position,
            MedicinePlanViewHolder holder,
            int index,
            View view
    ) {
        if (medicineDeleteListener != null) {
            medicineDeleteListener.onItemDelete(position, index, view);
        }
        List<Medicinal> medicinals = getMedicinalsAt(position);
        if (medicinals.size() > index) {
            medicinals.remove(index);
            holder.tagEditText.setTags(toTagNames(medicinals));
        }
    }

    /**
     * Returning true consumes the editor action, so only a real Enter key event is swallowed. IME
     * actions that arrive with a null KeyEvent return false and keep their default handling.
     */
    private static boolean isEnterKey(TextView textView, int actionId, KeyEvent keyEvent) {
        return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * All five views forward to the same recyclerItemClickListener with the card position, so the
     * clicked view passed along is the only thing that tells them apart.
     */
    private void bindItemClicks(
            final MedicinePlanViewHolder holder,
            int position
    ) {
        holder.addMedicineLayout.setOnClickListener(v -> onAddMedicineClick(position, v));

        holder.deleteIcon.setOnClickListener(v -> onDeleteClick(position, v));

        holder.drugTypeText.setOnClickListener(v -> onDrugTypeClick(position, v));

        holder.drugDosageText.setOnClickListener(v -> onDosageClick(position, v));

        holder.quantityUnitText.setOnClickListener(v -> onQuantityUnitClick(position, v));
    }

    /**
     * Hides the keyboard when a fragment is known, then forwards through
     * RxTransformers.delayedCall after 200 ms instead of immediately.
     */
    private void onQuantityUnitClick(int position, View view) {
        if (recyclerItemClickListener != null && fragment != null) {
            KeyboardUtils.hideKeyboard(fragment);
        }
        if (recyclerItemClickListener != null) {
            // The null check runs at click time, while onDelayedItemClick dereferences the
            // listener without checking, so it must still be set 200 ms later.
            RxTransformers.delayedCall(200L, integer -> onDelayedItemClick(position, view, integer));
        }
    }

    private void onAddMedicineClick(int position, View view) {
        if (recyclerItemClickListener != null) {
            recyclerItemClickListener.onItemClick(position, view);
        }
    }

    /**
     * Only forwards the click. This class does not remove the card itself.
     */
    private void onDeleteClick(int position, View view) {
        if (recyclerItemClickListener != null) {
            recyclerItemClickListener.onItemClick(position, view);
        }
    }

    /**
     * The value emitted by the delayed call is ignored.
     */
    private void onDelayedItemClick(int position, View view, Long aLong) {
        recyclerItemClickListener.onItemClick(position, view);
    }

    /**
     * Same keyboard handling as the unit click, but the click is forwarded at once.
     */
    private void onDrugTypeClick(int position, View view) {
        if (recyclerItemClickListener != null && fragment != null) {
            KeyboardUtils.hideKeyboard(fragment);
        }
        if (recyclerItemClickListener != null) {
            recyclerItemClickListener.onItemClick(position, view);
        }
    }

    private void onDosageClick(int position, View view) {
        if (recyclerItemClickListener != null) {
            recyclerItemClickListener.onItemClick(position, view);
        }
    }

    /**
     * Wires two searches on a card. The drug search notifies onItemSelect with a single chosen
     * drug. The TCM search drops results that are already selected, appends each picked result to
     * the card's tag list and notifies onTagAdd.
     */
    private void bindSearchViews(
            final MedicinePlanViewHolder holder,
            final int position
    ) {
        holder.drugSearchView.setItemAlignRight(true);
        holder.drugSearchView.setListener(new SearchListView.SearchListener<Medicinal>() {
            @Override
            public Observable<BaseResponse<List<Medicinal>>> search(
                    String keyword,
                    int currentPage,
                    int pageSize
            ) {
                List<String> types = new ArrayList<>();
                types.add("CHINESE_MEDICINE");
                types.add("WESTERN_MEDICINE");
                // Only the keyword reaches the request; currentPage and pageSize are not passed
                // on.
                return ApiClient.getInstance().getApi().listMedicinals(keyword);
            }

            @Override
            public void onItemClick(Medicinal data, int index) {
                // The chosen drug name is shown as the hint rather than as editable text, matching
                // how addPlanItem shows a stored name.
                holder.drugNameEdit.setHint(data.getSearchName());
                holder.drugNameEdit.setHintTextColor(AppConfigStore.getInstance().getContext().getResources().getColor(R.color.common_font_second_class));
                // Clearing the text fires the drug-name watcher, which calls search with an empty
                // string. clearSearch runs afterwards, so the result list ends up empty.
                holder.drugNameEdit.setText("");
                holder.drugSearchView.clearSearch();
                if (medicineSelectListener != null) {
                    medicineSelectListener.onItemSelect(data, position);
                }
            }
        });
        holder.chineseMedicineSearchView.setItemAlignRight(true);
        // The current tag list is looked up by position each time results arrive. With nothing
        // selected the results pass through unchanged.
        holder.chineseMedicineSearchView.setInterceptor(new SearchListView.SearchInterceptor<Medicinal>() {
            @Override
            public void intercept(List<Medicinal> data) {
                List<Medicinal> tags = getMedicinalsAt(position);
                if (tags == null || tags.size() == 0) {
                    return;
                }
                removeDuplicateMedicinals(data, tags);
            }
        });
        holder.chineseMedicineSearchView.setListener(new SearchListView.SearchListener<Medicinal>() {
            @Override
            public Observable<BaseResponse<List<Medicinal>>> search(
                    String keyword,
                    int currentPage,
                    int pageSize
            ) {
                List<String> types = new ArrayList<>();
                types.add("TRADITIONAL_CHINESE_MEDICINE");
                return ApiClient.getInstance().getApi().listMedicinalMaterials(keyword);
            }

            @Override
            public void onItemClick(Medicinal data, int index) {
                // Results are cleared whether or not data is null. Only non-null data is added.
                holder.chineseMedicineSearchView.clearSearch();
                if (data != null) {
                    List<Medicinal> medicinals = getMedicinalsAt(position);
                    // Adds to the stored tag list for this card. The editor is then redrawn from
                    // the whole list, so the tags always mirror medicinalsPerPlan.
                    medicinals.add(data);
                    holder.tagEditText.setTags(toTagNames(medicinals));
                    if (medicineSelectListener != null) {
                        medicineSelectListener.onTagAdd(data, position);
                    }
                }
            }
        });
    }

    /**
     * Each watcher reads the card index from itemView's tag, which addPlanItem sets before calling
     * this, and writes into plans.get(index). Any exception, such as a missing tag, an index
     * outside plans or a null planType, is caught and printed, so a keystroke never fails.
     */
    private void bindEditTextListeners(
            final List<PlansBean> plans,
            final MedicinePlanViewHolder holder,
            final View.OnFocusChangeListener onFocusChangeListener
    ) {
        holder.drugNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Every edit starts a new drug search with the trimmed text.
                holder.drugSearchView.search(editable.toString().trim());
            }
        });
        holder.drugNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus discards the typed text and the results, while a chosen name stays
                // visible as the hint. The caller's focus listener is called in both cases.
                if (!hasFocus) {
                    holder.drugNameEdit.setText("");
                    holder.drugSearchView.clearSearch();
                }
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        // The shared detail field writes to detail for COMPOSE_DRUG and to
        // traditionalMedicinalDetail for any other planType. This matches the refill rule at the
        // end of the radio listener.
        holder.medicinePlantDetailEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    int position = (int) holder.itemView.getTag();
                    PlansBean plan = plans.get(position);
                    if (plan.planType.equalsIgnoreCase(COMPOSE_DRUG_TYPE)) {
                        plan.detail = holder.medicinePlantDetailEdit.getText().toString();
                    } else {
                        plan.traditionalMedicinalDetail = holder.medicinePlantDetailEdit.getText().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The free-text name goes to interveneName or nonMedicinalName depending on planType. Drug
        // plan types write nothing.
        holder.nonMedicineNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    int position = (int) holder.itemView.getTag();
                    PlansBean plan = plans.get(position);
                    if (HEALTH_INTERVENTION_TYPE.equalsIgnoreCase(plan.planType)) {
                        plan.interveneName = holder.nonMedicineNameEdit.getText().toString();
                    } else if (OTHER_PLAN_TYPE.equalsIgnoreCase(plan.planType)) {
                        plan.nonMedicinalName = holder.nonMedicineNameEdit.getText().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same split for the non-medicine detail field, between interveneDetail and
        // nonMedicinalDetail.
        holder.nonMedicinePlantDetailEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    int position = (int) holder.itemView.getTag();
                    PlansBean plan = plans.get(position);
                    if (HEALTH_INTERVENTION_TYPE.equalsIgnoreCase(plan.planType)) {
                        plan.interveneDetail = holder.nonMedicinePlantDetailEdit.getText().toString();
                    } else if (OTHER_PLAN_TYPE.equalsIgnoreCase(plan.planType)) {
                        plan.nonMedicinalDetail = holder.nonMedicinePlantDetailEdit.getText().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The quantity is stored as the raw text, without parsing, so any string the field allows
        // ends up in plan.quantity.
        holder.quantityEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    int position = (Integer) holder.itemView.getTag();
                    PlansBean plan = plans.get(position);
                    plan.quantity = holder.quantityEdit.getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * PlansBean.planType values that select which radio button, field groups and bean fields a
     * card uses.
     */
    public static final String TCM_PLAN_TYPE          = "TRADITIONAL_CHAINESE_MEDICINE";
    public static final String COMPOSE_DRUG_TYPE      = "COMPOSE_DRUG";
    public static final String HEALTH_INTERVENTION_TYPE = "HEALTH_INTERVENTION";
    public static final String OTHER_PLAN_TYPE          = "OTHER";
    /**
     * Display strings offered by the intervention-type and non-medicinal-type pickers. render
     * replaces both.
     */
    private List<String> interveneTypeOption = new ArrayList<>();
    private List<String>drugTypeOption = new ArrayList<>();
    /**
     * Read only at delete time, so it may be set before or after render.
     */
    public final void setOnDeleteMedicineListener(OnDeleteMedicineListener onDeleteMedicineListener) {
        medicineDeleteListener = onDeleteMedicineListener;
    }

    /**
     * Set by both render and setListener; whichever runs last is used by the search and tag
     * callbacks.
     */
    private MedicineSelectListener medicineSelectListener;


    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        recyclerItemClickListener = onItemClickListener;
    }
    private OnDeleteMedicineListener medicineDeleteListener;
    private OnItemClickListener recyclerItemClickListener;



    /**
     * planPosition is the card index; drugsPosition is the row index inside that card's medicine
     * list.
     */
    public interface OnDeleteMedicineListener {
        void onItemDelete(int planPosition, int drugsPosition, View view);
    }

    /**
     * Inserts the per-plan lists at index position, so position must not exceed their current
     * size, or ArrayList.add throws. The card, however, is always appended at the end of
     * replenish. List index, child index and tag therefore only agree when position equals the
     * current card count, as in render's ascending loop.
     */
    public void addPlanItem(
            final Context context,
            LinearLayout replenish,
            List<PlansBean> medicalDetails,
            int position,
            final View.OnFocusChangeListener onFocusChangeListener
    ) {
        medicinalsPerPlan.add(position, new ArrayList<>());
        // A separate list, so adapter rows can be removed without changing the list held by
        // plansBean.getTcmPlans().
        List<PlansBean.TcmPlansBean> tcmPlansBeanCopy = new ArrayList<>();
        tcmPlansPerPlan.add(position, tcmPlansBeanCopy);
        final PlansBean plansBean = medicalDetails.get(position);

        // Inflated with no parent, so explicit MATCH_PARENT by WRAP_CONTENT params with a 10 dp
        // top margin, converted to pixels, are set instead.
        View replenishItem = LayoutInflater.from(context).inflate(R.layout.case_item_medicinal_body_v1, null);
        LinearLayout.LayoutParams margins = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        margins.setMargins(0, DensityUtil.dip2px(context, 10.0F), 0, 0);
        replenishItem.setLayoutParams(margins);
        final MedicinePlanViewHolder holder = new MedicinePlanViewHolder(replenishItem);
        // Defaults are written into the bean itself, so they remain in what getContent later
        // returns.
        if (StringUtils.isEmpty(plansBean.type)) {
            plansBean.type = "ORAL";
        }
        if (StringUtils.isEmpty(plansBean.traditionalQuantityUnit)) {
            plansBean.traditionalQuantityUnit = "一日一副";
        }
        // The radio listener is bound before the setChecked calls below. Checking a button
        // therefore runs onCheckedChanged, which sets isDrug and planType again and refills the
        // fields.
        bindSolutionRadio(plansBean, holder);
        if (plansBean.getTcmPlans() != null && plansBean.getTcmPlans().size() != 0) {
            tcmPlansBeanCopy.addAll(plansBean.getTcmPlans());
        }
        // When isDrug is true, planType must not be null, because setPlanVisibility calls
        // equalsIgnoreCase on it.
        setPlanVisibility(plansBean.isDrug, plansBean.planType, plansBean.name, holder);

        // For a TCM plan, each copied row becomes a Medicinal built from the row's id as a string
        // and its name. This fills the tag list in the same order as the adapter rows.
        if (TCM_PLAN_TYPE.equalsIgnoreCase(plansBean.planType)) {
            holder.chineseMedicineRadio.setChecked(true);
            List<Medicinal> medicinals = getMedicinalsAt(position);
            for (PlansBean.TcmPlansBean tcmPlansBean : tcmPlansBeanCopy) {
                Medicinal medicinal = new Medicinal("" + tcmPlansBean.getTcmDrugId(), tcmPlansBean.getTcmName());
                medicinals.add(medicinal);
            }
            holder.tagEditText.setTags(toTagNames(medicinals));
        } else if (COMPOSE_DRUG_TYPE.equalsIgnoreCase(plansBean.planType)) {
            holder.drugRadio.setChecked(true);
        } else if (HEALTH_INTERVENTION_TYPE.equalsIgnoreCase(plansBean.planType)) {
            holder.healthInterveneRadio.setChecked(true);
            // Only the OTHER intervention type shows the free-text name field.
            if ("OTHER".equalsIgnoreCase(plansBean.interveneType)) {
                holder.nonDrugNameLayout.setVisibility(View.VISIBLE);
            } else {
                holder.nonDrugNameLayout.setVisibility(View.GONE);

            }
            TextViewUtils.setTextSafely(holder.nonMedicineNameEdit, plansBean.interveneName);
            TextViewUtils.setTextSafely(holder.nonMedicinePlantDetailEdit, plansBean.interveneDetail);
        } else if (OTHER_PLAN_TYPE.equalsIgnoreCase(plansBean.planType)) {
            holder.noDrugRadio.setChecked(true);
            if ("OTHER".equalsIgnoreCase(plansBean.nonMedicinalType)) {
                holder.nonDrugNameLayout.setVisibility(View.VISIBLE);
            } else {
                holder.nonDrugNameLayout.setVisibility(View.GONE);
            }
            TextViewUtils.setTextSafely(holder.nonMedicineNameEdit, plansBean.nonMedicinalName);
            TextViewUtils.setTextSafely(holder.nonMedicinePlantDetailEdit, plansBean.nonMedicinalDetail);
        }
        // The adapter shares tcmPlansBeanCopy with tcmPlansPerPlan, and a row click is treated as
        // a deletion of that row's medicine.
        AddMedicineAdapterV2 addAdapter = new AddMedicineAdapterV2(context, tcmPlansBeanCopy);
        addAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(int index, View view) {
                onDeleteMedicine(position, holder, index, view);
            }
        });
        RecyclerHelper.getInstance().bindAdapter(context, holder.medicinalRecycler, addAdapter);
        holder.medicinalRecycler.setNestedScrollingEnabled(false);
        // With a single plan the delete icon is hidden, so the only card cannot be deleted from
        // it. Cards built earlier are not updated when more are added; showDeleteIcon re-shows the
        // icon on the first card.
        if (medicalDetails.size() < 2) {
            holder.deleteIcon.setVisibility(View.GONE);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }
        bindItemClicks(holder, position);
        // Both pickers write into this card's bean and adjust this card's name-field visibility.
        holder.noDrugTypeText.setOnClickListener(v -> showNonMedicinalTypePicker(context, plansBean, holder, v));
        holder.interveneTypeText.setOnClickListener(v -> showInterveneTypePicker(context, plansBean, holder, v));
        bindTagsEdit(holder, position, onFocusChangeListener);
        bindSearchViews(holder, position);
        // A stored drug name is shown as a hint, in the same grey colour used after a search
        // selection.
        if (!TextUtils.isEmpty(plansBean.name)) {
            holder.drugNameEdit.setHint(plansBean.name);
            holder.drugNameEdit.setHintTextColor(AppConfigStore.getInstance().getContext().getResources().getColor(R.color.common_font_second_class));
        }

        // The stored usage code is shown through its display text; for a bean with no type this is
        // the ORAL default set above.
        TextViewUtils.setTextSafely(holder.drugTypeText, MedicineDisplayUtil.toUsageDisplay(plansBean.type));
        TextViewUtils.setTextSafely(holder.quantityEdit, plansBean.quantity);
        // Defaults to mg when no unit is stored, and the default is written back to the bean.
        if (StringUtils.isEmpty(plansBean.quantityUnit)) {
            plansBean.quantityUnit = "mg";
        }
        TextViewUtils.setTextSafely(holder.quantityUnitText, plansBean.quantityUnit);
        // nonMedicinalType and interveneType get defaults for every plan, drug plans included, so
        // every bean leaves here with both fields filled.
        if (TextUtils.isEmpty(plansBean.nonMedicinalType)) {
            plansBean.nonMedicinalType = "ACUPUNCTURE";
        }
        TextViewUtils.setTextSafely(holder.noDrugTypeText, MedicineDisplayUtil.toUsageDisplay(plansBean.nonMedicinalType));
        if (TextUtils.isEmpty(plansBean.interveneType)) {
            plansBean.interveneType = "DIET";
        }
        TextViewUtils.setTextSafely(holder.interveneTypeText, MedicineDisplayUtil.toUsageDisplay(plansBean.interveneType));
        TextViewUtils.setTextSafely(holder.drugDosageText, plansBean.traditionalQuantityUnit);
        // The tag is set and the fields are filled before the edit listeners are bound, so the
        // setTextSafely calls above do not write back through the watchers.
        holder.itemView.setTag(position);
        bindEditTextListeners(medicalDetails, holder, onFocusChangeListener);
        replenish.addView(replenishItem);
    }

    /**
     * On every radio change, tempSolution first restores type, if it is set, and is then
     * overwritten with the usage code currently displayed. For example, a drug plan showing ORAL
     * switches to TCM: type stays ORAL, tempSolution becomes ORAL, and when isSpecialUsage(ORAL)
     * is false, type becomes INTERNAL_USE. Switching back to drug sets type to ORAL again from
     * tempSolution.
     */
    private void bindSolutionRadio(
            final PlansBean plansBean,
            final MedicinePlanViewHolder holder
    ) {
        holder.solutionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!StringUtils.isEmpty(plansBean.tempSolution)) {
                    plansBean.type = plansBean.tempSolution;
                }
                // During addPlanItem this first runs before drugTypeText is filled, so the first
                // tempSolution comes from the text the layout starts with.
                plansBean.tempSolution = MedicineDisplayUtil.fromUsageDisplay(holder.drugTypeText.getText().toString().trim());
                if (checkedId == holder.drugRadio.getId()) {
                    plansBean.isDrug = true;
                    plansBean.planType = COMPOSE_DRUG_TYPE;

                    setPlanVisibility(true, plansBean.planType, plansBean.name, holder);
                    TextViewUtils.setTextSafely(holder.drugTypeText, MedicineDisplayUtil.toUsageDisplay(plansBean.type));
                } else if (checkedId == holder.chineseMedicineRadio.getId()) {
                    plansBean.isDrug = true;
                    plansBean.planType = TCM_PLAN_TYPE;
                    setPlanVisibility(true, plansBean.planType, plansBean.name, holder);
                    // A TCM plan keeps its current usage only if MedicineDisplayUtil treats it as
                    // a special usage; otherwise it is forced to INTERNAL_USE.
                    if (!MedicineDisplayUtil.isSpecialUsage(plansBean.type)) {
                        plansBean.type = ("INTERNAL_USE");
                    }
                    TextViewUtils.setTextSafely(holder.drugTypeText, MedicineDisplayUtil.toUsageDisplay(plansBean.type));
                } else if (checkedId == holder.healthInterveneRadio.getId()) {
                    plansBean.isDrug = false;
                    plansBean.planType = HEALTH_INTERVENTION_TYPE;
                    setPlanVisibility(false, plansBean.planType, plansBean.name, holder);

                    // setPlanVisibility hides the name field, so it is re-shown here for OTHER.
                    // The intervention layout and the non-medicinal type layout are then set
                    // explicitly for this type.
                    if (TextUtils.isEmpty(plansBean.interveneType)) {
                        plansBean.interveneType = ("DIET");
                    }
                    holder.interveneLayout.setVisibility(View.VISIBLE);
                    holder.noDrugTypeLayout.setVisibility(View.GONE);
                    if ("OTHER".equalsIgnoreCase(plansBean.interveneType)) {
                        holder.nonDrugNameLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.nonDrugNameLayout.setVisibility(View.GONE);

                    }
                    TextViewUtils.setTextSafely(holder.nonMedicineNameEdit, plansBean.interveneName);
                    TextViewUtils.setTextSafely(holder.nonMedicinePlantDetailEdit, plansBean.interveneDetail);
                } else if (checkedId == holder.noDrugRadio.getId()) {
                    plansBean.isDrug = false;
                    plansBean.planType = OTHER_PLAN_TYPE;
                    setPlanVisibility(false, plansBean.planType, plansBean.name, holder);

                    // Mirrors the intervention branch: it defaults to ACUPUNCTURE, shows the name
                    // field only for OTHER, and shows the non-medicinal type selector instead of
                    // the intervention one.
                    if (TextUtils.isEmpty(plansBean.nonMedicinalType)) {
                        plansBean.nonMedicinalType = "ACUPUNCTURE";
                    }
                    if ("OTHER".equalsIgnoreCase(plansBean.nonMedicinalType)) {
                        holder.nonDrugNameLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.nonDrugNameLayout.setVisibility(View.GONE);

                    }
                    holder.interveneLayout.setVisibility(View.GONE);
                    holder.noDrugTypeLayout.setVisibility(View.VISIBLE);
                    TextViewUtils.setTextSafely(holder.nonMedicineNameEdit, plansBean.nonMedicinalName);
                    TextViewUtils.setTextSafely(holder.nonMedicinePlantDetailEdit, plansBean.nonMedicinalDetail);
                }
                // Refills the shared detail field from whichever field the new planType uses.
                // COMPOSE_DRUG reads detail; every other planType reads traditionalMedicinalDetail.
                if (!StringUtils.isEmpty(plansBean.planType)) {
                    if (plansBean.planType.equalsIgnoreCase(COMPOSE_DRUG_TYPE)) {
                        TextViewUtils.setTextSafely(holder.medicinePlantDetailEdit, plansBean.detail);
                    } else {
                        TextViewUtils.setTextSafely(holder.medicinePlantDetailEdit, plansBean.traditionalMedicinalDetail);
                    }
                }
            }
        });
    }

    /**
     * The listeners capture the tag list object that exists at bind time, so every later change
     * must edit that same list in place.
     */
    private void bindTagsEdit(
            final MedicinePlanViewHolder holder,
            final int position,
            final View.OnFocusChangeListener onFocusChangeListener
    ) {
        final List<Medicinal> medicinals = getMedicinalsAt(position);
        holder.tagEditText.setTagsWithSpacesEnabled(true);
        // Consumes the Enter key so it does not reach the tag editor's default handling.
        holder.tagEditText.setOnEditorActionListener((v, actionId, event) -> isEnterKey(v, actionId, event));
        holder.tagEditText.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onEditingFinished() {

            }

            @Override
            public void onTagRemoved(int index) {
                // Only reports the medicine at the removed index, if it is in range. The list
                // itself is pruned in onTagsChanged.
                if (medicineSelectListener != null && medicinals.size() > index) {
                    medicineSelectListener.onTagDelete(medicinals.get(index), position, index);
                }
            }

            @Override
            public void onTagsChanged(Collection<String> tempTags) {
                // The cast relies on the tag editor passing a List as its Collection.
                retainMatchingMedicinals((List<String>) tempTags, medicinals);
            }
        });
        holder.tagEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Does nothing while the editor's mIsAfterTextWatcherEnabled flag is false.
                if (!holder.tagEditText.mIsAfterTextWatcherEnabled) {
                    return;
                }
                // The search keyword is the full text with each selected name removed once, quoted
                // so names match literally. With the tag Ginseng and the text "Ginseng Licorice",
                // the keyword becomes "Licorice". An empty remainder clears the results instead of
                // searching.
                String keyword = holder.tagEditText.getText().toString();
                for (int i = 0; i < medicinals.size(); i++) {
                    keyword = keyword.replaceFirst(Pattern.quote(medicinals.get(i).getName()), "");
                }
                keyword = keyword.trim();
                if (TextUtils.isEmpty(keyword)) {
                    holder.chineseMedicineSearchView.clearSearch();
                } else {
                    holder.chineseMedicineSearchView.search(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        holder.tagEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus drops any open results. The caller's listener still gets every
                // focus change.
                if (!hasFocus) {
                    holder.chineseMedicineSearchView.clearSearch();
                }
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        // Draws the initial tags, which are non-empty only for TCM plans filled in addPlanItem.
        holder.tagEditText.setTags(toTagNames(medicinals));
    }

    /**
     * With no tags left, every medicine is dropped. Otherwise each medicine is kept, in order, if
     * StringUtils.contains(name, tag) is true for some current tag. For medicines Ginseng and
     * Licorice and tags [Licorice], only Licorice remains.
     */
    private void retainMatchingMedicinals(List<String> tempTags, List<Medicinal> medicinals) {
        if (tempTags == null || tempTags.size() == 0) {
            medicinals.clear();
        } else {
            List<Medicinal> temp = new ArrayList<>();
            for (int i = 0; i < medicinals.size(); i++) {
                String name = medicinals.get(i).getName();
                for (int j = 0; j < tempTags.size(); j++) {
                    if (StringUtils.contains(name, tempTags.get(j))) {
                        temp.add(medicinals.get(i));
                        break;
                    }
                }
            }
            // Cleared and refilled in place rather than replaced, because medicinalsPerPlan and
            // the listeners hold this same list object.
            medicinals.clear();
            medicinals.addAll(temp);
        }
    }

    /**
     * Opens the shared picker over interveneTypeOption and passes the tapped TextView along with
     * the option list.
     */
    private void showInterveneTypePicker(
            Context context,
            final PlansBean plansBean,
            final MedicinePlanViewHolder holder,
            View tv
    ) {
        optionPicker.showOptionPicker(
                context, interveneTypeOption,
                (TextView) tv,
                option -> applyInterveneType(plansBean, holder, option));
    }

    /**
     * The chosen display string is converted back to a code and stored. OTHER shows the free-text
     * name field and DIET or EXERCISE hide it; any other code leaves visibility as it was.
     */
    private static void applyInterveneType(
            PlansBean plansBean,
            MedicinePlanViewHolder holder,
            String option
    ) {
        plansBean.interveneType = MedicineDisplayUtil.fromUsageDisplay(option);
        switch (plansBean.interveneType) {
            case "DIET":
            case "EXERCISE":
                holder.nonDrugNameLayout.setVisibility(View.GONE);
                break;
            case "OTHER":
                holder.nonDrugNameLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Uses drugTypeOption, the list render receives as drugTypes, for the non-medicinal type.
     */
    private void showNonMedicinalTypePicker(
            Context context,
            final PlansBean data,
            final MedicinePlanViewHolder holder,
            View tv
    ) {
        optionPicker.showOptionPicker(
                context, drugTypeOption,
                (TextView) tv,
                option -> applyNonMedicinalType(data, holder, option));
    }

    /**
     * Same conversion as applyInterveneType. The five listed procedure codes hide the name field,
     * OTHER shows it, and unknown codes change nothing.
     */
    private static void applyNonMedicinalType(
            PlansBean plansBean,
            MedicinePlanViewHolder holder,
            String option
    ) {
        plansBean.nonMedicinalType = MedicineDisplayUtil.fromUsageDisplay(option);
        switch (plansBean.nonMedicinalType) {
            case "ACUPUNCTURE":
            case "INJECTION":
            case "SURGERY":
            case "MOXIBUSTION":
            case "MANIPULATION":
                holder.nonDrugNameLayout.setVisibility(View.GONE);
                break;
            case "OTHER":
                holder.nonDrugNameLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Changes only the first card, and requires replenish to have at least one child, or
     * getChildAt returns null.
     */
    public void showDeleteIcon(Context context, LinearLayout replenish) {
        ImageView deleteIcon = replenish.getChildAt(0).findViewById(R.id.iv_del_medicinal);
        deleteIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Removes, in place, every search result whose getId() == the id of some selected medicine.
     * The j-- after a removal rechecks the element that shifted into slot j. For result ids
     * [1,2,3] and selected [2], index 1 is removed and the loop then checks id 3 at index 1.
     */
    public void removeDuplicateMedicinals(List<Medicinal> data, List<Medicinal> selected) {
        for (int j = 0; j < data.size(); j++) {
            for (Medicinal medicinal : selected) {
                if (data.get(j).getId() == medicinal.getId()) {
                    data.remove(j);
                    j--;
                    break;
                }
            }
        }
    }

    /**
     * Requires a child card at position, because the RecyclerView is found through getChildAt. The
     * row is removed from the shared backing list, so the adapter sees it; an index out of range
     * is ignored. The tag list is not touched here, since onDeleteMedicine handles that.
     */
    public void removeTcmPlan(LinearLayout replenish, int position, int index) {
        RecyclerView recyclerView = replenish.getChildAt(position).findViewById(R.id.rv);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (tcmPlansPerPlan.size() > position) {
            List<PlansBean.TcmPlansBean> tcmPlansBeanCopy = tcmPlansPerPlan.get(position);
            if (adapter != null && tcmPlansBeanCopy != null && tcmPlansBeanCopy.size() > index) {
                adapter.notifyItemChanged(index);
                tcmPlansBeanCopy.remove(index);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Positions beyond the child count are ignored. Otherwise the list returned by the card
     * adapter's getTcmPlans is emptied, refilled with the given rows and redrawn.
     */
    public void updateTcmPlans(Context context, LinearLayout linearLayout, int position, List<PlansBean.TcmPlansBean> tcmPlansBeans) {
        if (linearLayout.getChildCount() > position) {
            RecyclerView recyclerView = linearLayout.getChildAt(position).findViewById(R.id.rv);
            AddMedicineAdapterV2 adapterV2 = (AddMedicineAdapterV2) recyclerView.getAdapter();
            List<PlansBean.TcmPlansBean> tcmPlans = adapterV2.getTcmPlans();
            tcmPlans.clear();
            tcmPlans.addAll(tcmPlansBeans);
            adapterV2.notifyDataSetChanged();
        }
    }

    /**
     * The visibility of each card section is chosen from isDrug and planType. A drug plan whose
     * planType is neither COMPOSE_DRUG nor TCM only changes the three shared layouts. Among
     * non-drug plans, HEALTH_INTERVENTION is matched with case-sensitive equals, and any other
     * value gets the non-medicinal layout. The name field is always hidden here, so callers
     * re-show it for OTHER.
     */
    private void setPlanVisibility(boolean isDrug, String planType, String name, MedicinePlanViewHolder holder) {
        if (isDrug) {
            holder.medicinePlantDetailLayout.setVisibility(View.VISIBLE);
            holder.drugTypeLayout.setVisibility(View.VISIBLE);
            holder.nonMedicinePlantDetailLayout.setVisibility(View.GONE);
            if (planType.equalsIgnoreCase(COMPOSE_DRUG_TYPE)) {
                holder.drugNameLayout.setVisibility(View.VISIBLE);
                holder.medicalMessageLayout.setVisibility(View.VISIBLE);
                holder.medicinePicLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(name)) {// 当方药没有药名时，后面的功能全部都不显示。
                    holder.medicalMessageLayout.setVisibility(View.GONE);
                    holder.medicinePicLayout.setVisibility(View.GONE);
                }
                holder.drugQuantityLayout.setVisibility(View.VISIBLE);
                holder.nonDrugNameLayout.setVisibility(View.GONE);
                holder.noDrugTypeLayout.setVisibility(View.GONE);
                holder.medicinalRecycler.setVisibility(View.GONE);
                holder.addMedicineLayout.setVisibility(View.GONE);
                holder.drugDosageLayout.setVisibility(View.GONE);
                holder.interveneLayout.setVisibility(View.GONE);
            } else if (planType.equalsIgnoreCase(TCM_PLAN_TYPE)) {
                holder.drugNameLayout.setVisibility(View.GONE);
                holder.medicalMessageLayout.setVisibility(View.GONE);
                holder.medicinePicLayout.setVisibility(View.GONE);
                holder.drugQuantityLayout.setVisibility(View.GONE);
                holder.nonDrugNameLayout.setVisibility(View.GONE);
                holder.noDrugTypeLayout.setVisibility(View.GONE);
                holder.medicinalRecycler.setVisibility(View.VISIBLE);
                holder.interveneLayout.setVisibility(View.GONE);
                holder.addMedicineLayout.setVisibility(View.VISIBLE);
                holder.drugDosageLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (HEALTH_INTERVENTION_TYPE.equals(planType)) {
                holder.interveneLayout.setVisibility(View.VISIBLE);
                holder.medicinalRecycler.setVisibility(View.GONE);
                holder.addMedicineLayout.setVisibility(View.GONE);
                holder.drugNameLayout.setVisibility(View.GONE);
                holder.medicalMessageLayout.setVisibility(View.GONE);
                holder.medicinePicLayout.setVisibility(View.GONE);
                holder.drugTypeLayout.setVisibility(View.GONE);
                holder.drugQuantityLayout.setVisibility(View.GONE);
                holder.medicinePlantDetailLayout.setVisibility(View.GONE);
                holder.nonDrugNameLayout.setVisibility(View.GONE);
                holder.noDrugTypeLayout.setVisibility(View.GONE);
                holder.nonMedicinePlantDetailLayout.setVisibility(View.VISIBLE);
                holder.drugDosageLayout.setVisibility(View.GONE);
            } else {
                holder.interveneLayout.setVisibility(View.GONE);
                holder.medicinalRecycler.setVisibility(View.GONE);
                holder.addMedicineLayout.setVisibility(View.GONE);
                holder.drugNameLayout.setVisibility(View.GONE);
                holder.medicalMessageLayout.setVisibility(View.GONE);
                holder.medicinePicLayout.setVisibility(View.GONE);
                holder.drugTypeLayout.setVisibility(View.GONE);
                holder.drugQuantityLayout.setVisibility(View.GONE);
                holder.medicinePlantDetailLayout.setVisibility(View.GONE);
                holder.nonDrugNameLayout.setVisibility(View.GONE);
                holder.noDrugTypeLayout.setVisibility(View.VISIBLE);
                holder.nonMedicinePlantDetailLayout.setVisibility(View.VISIBLE);
                holder.drugDosageLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests pictures for the given medicine and hands the result to bindMedicinePic. When the
     * API returns no observable, nothing is sent.
     */
    private void loadMedicinePics(final String medicinal, final MedicinePlanViewHolder holder) {
        Observable<BaseResponse<List<MedicinePicBean>>> observable = ApiClient.getInstance().getApi().getMedicineAdvertisement(medicinal);
        if (observable != null) {
            RequestHelper.subscribe(observable, data -> bindMedicinePic(holder, data));
        }
    }

    /**
     * Height is reset to WRAP_CONTENT before loading. An empty list hides the picture area, and
     * only the first bean is used. The click listener is set even when imgUrl is empty, but the
     * area is hidden in that case.
     */
    private static void bindMedicinePic(MedicinePlanViewHolder holder, List<MedicinePicBean> data) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.medicinePic.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.medicinePic.setLayoutParams(params);
        if (ListUtils.isEmpty(data)) {
            holder.medicinePicLayout.setVisibility(View.GONE);
        } else {
            final MedicinePicBean medicinePicBean = data.get(0);


            if (!StringUtils.isEmpty(medicinePicBean.imgUrl)) {
                holder.medicinePicLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSafely(holder.medicinePic.getContext(), medicinePicBean.imgUrl, holder.medicinePic);
            } else {
                holder.medicinePicLayout.setVisibility(View.GONE);
            }
            holder.medicinePic.setOnClickListener(v -> openMedicinePic(medicinePicBean, holder, v));
        }
    }

    private static void openMedicinePic(
            MedicinePicBean medicinePicBean,
            MedicinePlanViewHolder holder,
            View view
    ) {
        if (!StringUtils.isEmpty(medicinePicBean.link)) {
            LoginNavigator.openWebPage(holder.medicinePic.getContext(), medicinePicBean.link);
        }
    }

    /**
     * Requests study details for the medicine name and hands the result to bindAcademicDetails.
     */
    private void loadAcademicDetails(final String medicinalName, final MedicinePlanViewHolder holder) {
        Observable<BaseResponse<AcademicDetailsBean>> observable = ApiClient.getInstance().getApi().getAcademicDetails(medicinalName);
        if (observable != null) {
            RequestHelper.subscribe(observable, data -> bindAcademicDetails(holder, medicinalName, data));
        }
    }

    /**
     * A null result hides the info row. Otherwise the row is shown only when isJoinStudy() is
     * true, and its click opens the details.
     */
    private static void bindAcademicDetails(MedicinePlanViewHolder holder, String medicinalName, AcademicDetailsBean data) {
        if (data == null) {
            holder.medicalMessageLayout.setVisibility(View.GONE);
        } else {
            if (data.isJoinStudy()) {
                holder.medicalMessageLayout.setVisibility(View.VISIBLE);
            } else {
                holder.medicalMessageLayout.setVisibility(View.GONE);
            }
            holder.medicalMessageLayout.setOnClickListener(v -> openAcademicDetails(data, holder, medicinalName, v));
        }
    }

    /**
     * Doctors get the DOCTOR page and everyone else the PATIENT page. If that page is missing,
     * shareTemplate is formatted with the medicine name; if the name is empty as well, nothing
     * opens.
     */
    private static void openAcademicDetails(
            AcademicDetailsBean data,
            MedicinePlanViewHolder holder,
            String medicinalName,
            View view
    ) {
        // 患者和医生显示不同地址
        if (UserRoleManager.getInstance().isDoctor()) {
            if (data.getH5Urls() != null && !StringUtils.isEmpty(data.getH5Urls().getDOCTOR())) {
                LoginNavigator.openWebPage(holder.medicalMessageLayout.getContext(), data.getH5Urls().getDOCTOR());
            } else if (!TextUtils.isEmpty(medicinalName)) {
                LoginNavigator.openWebPage(holder.medicalMessageLayout.getContext(), String.format(ShareUrls.ShareLinks.shareTemplate, medicinalName));
            }
        } else {
            if (data.getH5Urls() != null && !StringUtils.isEmpty(data.getH5Urls().getPATIENT())) {
                LoginNavigator.openWebPage(holder.medicalMessageLayout.getContext(), data.getH5Urls().getPATIENT());
            } else if (!TextUtils.isEmpty(medicinalName)) {
                LoginNavigator.openWebPage(holder.medicalMessageLayout.getContext(), String.format(ShareUrls.ShareLinks.shareTemplate, medicinalName));
            }
        }
    }

    /**
     * Edits the beans in place and returns the same list. Every plan with isDrug false, health
     * interventions included, has name and detail overwritten with its non-medicinal values, and
     * every plan then has those values set to null. A second call would copy nulls into name and
     * detail, so it should run once per save.
     */
    public List<PlansBean> getContent(List<PlansBean> medicalDetails) {
        for (PlansBean plan : medicalDetails) {
            if (!plan.isDrug) {
                plan.detail = plan.nonMedicinalDetail;
                plan.name = plan.nonMedicinalName;
            }
            plan.nonMedicinalName = null;
            plan.nonMedicinalDetail = null;
        }
        return medicalDetails;
    }
    /**
     * Replaces the listener that render stored.
     */
    public void setListener(MedicineSelectListener medicineSelectListener) {
        this.medicineSelectListener = medicineSelectListener;
    }

    /**
     * plan is the card index; index is the tag's position in that card's tag list.
     */
    public interface MedicineSelectListener {
        void onTagAdd(Medicinal medicinal, int plan);

        void onItemSelect(Medicinal medicinal, int plan);

        void onTagDelete(Medicinal medicinal, int plan, int index);
    }
}
