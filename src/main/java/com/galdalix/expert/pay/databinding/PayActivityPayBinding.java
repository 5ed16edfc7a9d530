/*
 * Holds typed references to the views of the pay_activity_pay layout: a LinearLayout root and
 * nineteen child views found by id. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * each id in turn and calls the private constructor only when every one is found. Every field is
 * final and set from a successful lookup, so views can be read without null checks. A missing id
 * makes bind throw rather than return a partial binding.
 */
package com.galdalix.expert.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.pay.R;

public final class PayActivityPayBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot; bind requires it to be
   * the layout's top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field below is set once by the constructor from a lookup in bind that returned
   * non-null, so none is ever null on a constructed binding.
   */
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView imAlipaySelected;

  @NonNull
  public final ImageView imIntegralPaySelected;

  @NonNull
  public final ImageView imPayAliIcon;

  @NonNull
  public final ImageView imPayIntegralIcon;

  @NonNull
  public final ImageView imVouchersArrow;

  @NonNull
  public final ImageView imWxpaySelected;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llIntegralPay;

  @NonNull
  public final LinearLayout llVouchersPay;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final TextView tvIntegralWarn;

  @NonNull
  public final TextView tvPayAliText;

  @NonNull
  public final TextView tvPayIntegralText;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayReason;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWxText;

  @NonNull
  public final TextView tvVouchersWarn;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been
   * checked; the parameter order must match the call at the end of bind's lookup block.
   */
  private PayActivityPayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPay,
      @NonNull ImageView imAlipaySelected,
      @NonNull ImageView imIntegralPaySelected,
      @NonNull ImageView imPayAliIcon,
      @NonNull ImageView imPayIntegralIcon,
      @NonNull ImageView imVouchersArrow,
      @NonNull ImageView imWxpaySelected,
      @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llIntegralPay,
      @NonNull LinearLayout llVouchersPay,
      @NonNull LinearLayout llWxpay,
      @NonNull TextView tvIntegralWarn,
      @NonNull TextView tvPayAliText,
      @NonNull TextView tvPayIntegralText,
      @NonNull TextView tvPayPrice,
      @NonNull TextView tvPayReason,
      @NonNull TextView tvPayTime,
      @NonNull TextView tvPayWxText,
      @NonNull TextView tvVouchersWarn) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imAlipaySelected = imAlipaySelected;
    this.imIntegralPaySelected = imIntegralPaySelected;
    this.imPayAliIcon = imPayAliIcon;
    this.imPayIntegralIcon = imPayIntegralIcon;
    this.imVouchersArrow = imVouchersArrow;
    this.imWxpaySelected = imWxpaySelected;
    this.llAlipay = llAlipay;
    this.llIntegralPay = llIntegralPay;
    this.llVouchersPay = llVouchersPay;
    this.llWxpay = llWxpay;
    this.tvIntegralWarn = tvIntegralWarn;
    this.tvPayAliText = tvPayAliText;
    this.tvPayIntegralText = tvPayIntegralText;
    this.tvPayPrice = tvPayPrice;
    this.tvPayReason = tvPayReason;
    this.tvPayTime = tvPayTime;
    this.tvPayWxText = tvPayWxText;
    this.tvVouchersWarn = tvVouchersWarn;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no LayoutParams from a parent and is attached to nothing.
   */
  @NonNull
  public static PayActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies
    // LayoutParams for the root; addView below does the attaching, and bind receives the layout's
    // own root rather than the parent, which an attaching inflate would return.
    View view = inflater.inflate(R.layout.pay_activity_pay, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Finds every child by id in a fixed order, and the first one not found ends the search.
   */
  @NonNull
  public static PayActivityPayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any break jumps past the return to the throw below, and the block can only be
    // left normally through its return.
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.im_alipay_selected;
      ImageView imAlipaySelected = ViewBindings.findChildViewById(rootView, id);
      if (imAlipaySelected == null) {
        break missingId;
      }

      id = R.id.im_integral_pay_selected;
      ImageView imIntegralPaySelected = ViewBindings.findChildViewById(rootView, id);
      if (imIntegralPaySelected == null) {
        break missingId;
      }

      id = R.id.im_pay_ali_icon;
      ImageView imPayAliIcon = ViewBindings.findChildViewById(rootView, id);
      if (imPayAliIcon == null) {
        break missingId;
      }

      id = R.id.im_pay_integral_icon;
      ImageView imPayIntegralIcon = ViewBindings.findChildViewById(rootView, id);
      if (imPayIntegralIcon == null) {
        break missingId;
      }

      id = R.id.im_vouchers_arrow;
      ImageView imVouchersArrow = ViewBindings.findChildViewById(rootView, id);
      if (imVouchersArrow == null) {
        break missingId;
      }

      id = R.id.im_wxpay_selected;
      ImageView imWxpaySelected = ViewBindings.findChildViewById(rootView, id);
      if (imWxpaySelected == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_integral_pay;
      LinearLayout llIntegralPay = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralPay == null) {
        break missingId;
      }

      id = R.id.ll_vouchers_pay;
      LinearLayout llVouchersPay = ViewBindings.findChildViewById(rootView, id);
      if (llVouchersPay == null) {
        break missingId;
      }

      id = R.id.ll_wxpay;
      LinearLayout llWxpay = ViewBindings.findChildViewById(rootView, id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.tv_integral_warn;
      TextView tvIntegralWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralWarn == null) {
        break missingId;
      }

      id = R.id.tv_pay_ali_text;
      TextView tvPayAliText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAliText == null) {
        break missingId;
      }

      id = R.id.tv_pay_integral_text;
      TextView tvPayIntegralText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayIntegralText == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_reason;
      TextView tvPayReason = ViewBindings.findChildViewById(rootView, id);
      if (tvPayReason == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_wx_text;
      TextView tvPayWxText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWxText == null) {
        break missingId;
      }

      id = R.id.tv_vouchers_warn;
      TextView tvVouchersWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvVouchersWarn == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new PayActivityPayBinding((LinearLayout) rootView, btnPay, imAlipaySelected, imIntegralPaySelected, imPayAliIcon, imPayIntegralIcon, imVouchersArrow, imWxpaySelected, llAlipay, llIntegralPay, llVouchersPay, llWxpay, tvIntegralWarn, tvPayAliText, tvPayIntegralText, tvPayPrice, tvPayReason, tvPayTime, tvPayWxText, tvVouchersWarn);
    }
    // The local String may share the label's name because Java keeps labels in a separate
    // namespace; for example, if tv_pay_time is absent, id still equals R.id.tv_pay_time and its
    // full package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a layout lacking any of these ids fails at
    // bind time rather than at first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
