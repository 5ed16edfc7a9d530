/*
 * Lists the internet hospital's service types and opens the one the user taps. The first load and
 * every pull-to-refresh both only ask the view model to load services. The view model's
 * serviceBeans stream then stops the refresh spinner and hands the list to the adapter. A tap goes
 * through the app router with the bean found at the tapped position.
 */
package com.lorvario.medbrain.view.fragment.internethospital.patientservice;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.PatientServiceBean;
import com.common.base.view.base.vlayout.VLayoutHelper;
import com.lorvario.medbrain.databinding.FragmentPatientServiceBinding;
import com.lorvario.medbrain.view.adapter.internethospital.PatientServiceTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.router.RouterHelper;

/**
 * 互联网医院首页: the services the internet hospital offers; a service opens its record list.
 */
public class PatientServiceFragment extends BaseBindingFragment<FragmentPatientServiceBinding, PatientServiceViewModel> {
    /**
     * The adapter is given this same list instance, and the click handler reads beans from it by
     * position.
     */
    private final List<PatientServiceBean> services = new ArrayList<>();
    private PatientServiceTypeAdapter adapter;

    public static PatientServiceFragment newInstance() {
        return new PatientServiceFragment();
    }

    @Override
    protected FragmentPatientServiceBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPatientServiceBinding.inflate(inflater, container, false);
    }

    @Override
    protected PatientServiceViewModel getViewModel() {
        return new PatientServiceViewModel();
    }

    @Override
    protected void initView() {
        setTitle("互联网医院");
        adapter = new PatientServiceTypeAdapter(getContext(), services);
        adapter.setOnItemClickListener((viewType, position) ->
                RouterHelper.getRouter().openPatientService(getContext(), services.get(position)));
        VLayoutHelper.Builder.with(binding.recyclerView).addAdapter(adapter).build();
        // A refresh only starts a load. The spinner is turned off when the observer receives the
        // result.
        binding.swipeRefreshLayout.setOnRefreshListener(viewModel::loadServices);
        viewModel.loadServices();
    }

    @Override
    protected void initObserver() {
        viewModel.serviceBeans.observe(this, list -> {
            // Every delivery stops the spinner, so the first load and a manual refresh end the
            // same way.
            binding.swipeRefreshLayout.setRefreshing(false);
            adapter.setData(list);
        });
    }
}
