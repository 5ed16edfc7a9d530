/*
 * Builds a PopupWindow that spans the screen width and lists roles in a RecyclerView with an
 * inline adapter. Each row shows the role's name and a tick taken from its iSelected flag. A tap
 * clears iSelected on every listed role, reports the tapped role to the listener and dismisses the
 * popup.
 */
package com.lorvario.patientservices.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.patientServices.RoleBean;
import com.lorvario.patientservices.databinding.PatientServicesChangeRolePopupBinding;
import com.lorvario.patientservices.databinding.PatientServicesViewRoleItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The board at the bottom of the screen that lists the doctor's roles, the current one ticked; a
 * tap picks a role and closes the board.
 */
public class PatientServicesChangeRolePopupBoard extends PopupWindow {
    public interface OnRoleSelectedListener {
        void onRoleSelected(RoleBean role);
    }

    public PatientServicesChangeRolePopupBoard(Activity activity, List<RoleBean> roles, OnRoleSelectedListener listener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A null list shows an empty board. Otherwise the caller's own list and RoleBean objects
        // are used, so flag changes reach them.
        List<RoleBean> items = roles == null ? new ArrayList<>() : roles;
        PatientServicesChangeRolePopupBinding binding = PatientServicesChangeRolePopupBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // Focusable, so the popup takes input while it is shown.
        setFocusable(true);
        setOutsideTouchable(true);
        binding.rvQuestions.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvQuestions.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                PatientServicesViewRoleItemBinding item = PatientServicesViewRoleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PatientServicesViewRoleItemBinding item = PatientServicesViewRoleItemBinding.bind(holder.itemView);
                RoleBean role = items.get(position);
                item.tvTitle.setText(role.name);
                // INVISIBLE rather than GONE keeps the tick's space, so names stay aligned whether
                // ticked or not.
                item.ivSelected.setVisibility(role.iSelected ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    // The loop also clears the tapped role, so it reaches the listener with
                    // iSelected false.
                    for (RoleBean other : items) {
                        other.iSelected = false;
                    }
                    // The listener is called without a null check, so a non-null one is required.
                    listener.onRoleSelected(role);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }
}
