/*
 * Binds the activity_add_accounts layout: inflation or an existing view tree goes through bind,
 * which looks up fifteen required child views by ID in a fixed order and stores them as public
 * final fields beside the root LinearLayout. If any lookup returns null, bind stops at that view
 * and throws NullPointerException with that view's resource name. The first missing ID in lookup
 * order is therefore the only one reported, even when several are absent.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivityAddAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttSure;

  @NonNull
  public final EditText etKahao;

  /**
   * etKaihuhang is bound as a TextView and not as an EditText, so code reading it must use the
   * TextView type.
   */
  @NonNull
  public final TextView etKaihuhang;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final LinearLayout llBand;

  @NonNull
  public final LinearLayout llKaihuhang;

  @NonNull
  public final LinearLayout llZhifubaoOrWeixin;

  @NonNull
  public final EditText name;

  /**
   * The three radio buttons and rgGroup are separate fields, and bind checks each of them
   * independently.
   */
  @NonNull
  public final RadioButton rbWeixin;

  @NonNull
  public final RadioButton rbYinhangka;

  @NonNull
  public final RadioButton rbZhifubao;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final EditText zhanghao;

  /**
   * Only bind calls this private constructor, and bind passes a value only after checking it is
   * not null, so every field is non-null.
   */
  private ActivityAddAccountsBinding(@NonNull LinearLayout rootView, @NonNull TextView buttSure,
      @NonNull EditText etKahao, @NonNull TextView etKaihuhang, @NonNull EditText etName,
      @NonNull EditText etTel, @NonNull TextView instruction, @NonNull LinearLayout llBand,
      @NonNull LinearLayout llKaihuhang, @NonNull LinearLayout llZhifubaoOrWeixin,
      @NonNull EditText name, @NonNull RadioButton rbWeixin, @NonNull RadioButton rbYinhangka,
      @NonNull RadioButton rbZhifubao, @NonNull RadioGroup rgGroup, @NonNull EditText zhanghao) {
    this.rootView = rootView;
    this.buttSure = buttSure;
    this.etKahao = etKahao;
    this.etKaihuhang = etKaihuhang;
    this.etName = etName;
    this.etTel = etTel;
    this.instruction = instruction;
    this.llBand = llBand;
    this.llKaihuhang = llKaihuhang;
    this.llZhifubaoOrWeixin = llZhifubaoOrWeixin;
    this.name = name;
    this.rbWeixin = rbWeixin;
    this.rbYinhangka = rbYinhangka;
    this.rbZhifubao = rbZhifubao;
    this.rgGroup = rgGroup;
    this.zhanghao = zhanghao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAddAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attach false, so the inflated root comes back detached from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, not by passing attachToParent to inflate, so bind
    // always receives the layout root and not the parent; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_add_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAccountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if R.id.instruction is absent, the first five lookups succeed and the sixth breaks
    // with id equal to R.id.instruction.
    missingId: {
      id = R.id.butt_sure;
      TextView buttSure = rootView.findViewById(id);
      if (buttSure == null) {
        break missingId;
      }

      id = R.id.et_kahao;
      EditText etKahao = rootView.findViewById(id);
      if (etKahao == null) {
        break missingId;
      }

      id = R.id.et_kaihuhang;
      TextView etKaihuhang = rootView.findViewById(id);
      if (etKaihuhang == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = rootView.findViewById(id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.ll_band;
      LinearLayout llBand = rootView.findViewById(id);
      if (llBand == null) {
        break missingId;
      }

      id = R.id.ll_kaihuhang;
      LinearLayout llKaihuhang = rootView.findViewById(id);
      if (llKaihuhang == null) {
        break missingId;
      }

      id = R.id.ll_zhifubao_or_weixin;
      LinearLayout llZhifubaoOrWeixin = rootView.findViewById(id);
      if (llZhifubaoOrWeixin == null) {
        break missingId;
      }

      // findViewById searches the whole subtree below rootView, so a nested view with this ID is
      // found as well, and the first match is used.
      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rb_weixin;
      RadioButton rbWeixin = rootView.findViewById(id);
      if (rbWeixin == null) {
        break missingId;
      }

      id = R.id.rb_yinhangka;
      RadioButton rbYinhangka = rootView.findViewById(id);
      if (rbYinhangka == null) {
        break missingId;
      }

      id = R.id.rb_zhifubao;
      RadioButton rbZhifubao = rootView.findViewById(id);
      if (rbZhifubao == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.zhanghao;
      EditText zhanghao = rootView.findViewById(id);
      if (zhanghao == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise a ClassCastException is
      // thrown here instead of the missing-view error.
      return new ActivityAddAccountsBinding((LinearLayout) rootView, buttSure, etKahao,
          etKaihuhang, etName, etTel, instruction, llBand, llKaihuhang, llZhifubaoOrWeixin, name,
          rbWeixin, rbYinhangka, rbZhifubao, rgGroup, zhanghao);
    }
    // Reached only through a break, and getResourceName turns the numeric id into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
