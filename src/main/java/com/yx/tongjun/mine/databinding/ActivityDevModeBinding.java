/*
 * Gives typed access to the fourteen views of the activity_dev_mode layout under a LinearLayout
 * root: eight Buttons, the EditText etBaseUrl, the LinearLayouts llApiUrls and llHeaders, two
 * Switch toggles and the TextView tvEnv. Both inflate overloads end in bind, which can also take a
 * view inflated elsewhere. bind returns a binding only when all fourteen IDs resolve; otherwise it
 * throws a NullPointerException naming the first absent ID. The fields are final, so each binding
 * stays tied to the one tree it was built from.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

/**
 * <p>
 * Dev 模式页面
 * </p>
 */
public final class ActivityDevModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyCustom;

  @NonNull
  public final Button btnClearCredential;

  @NonNull
  public final Button btnCopyAll;

  @NonNull
  public final Button btnExportLog;

  @NonNull
  public final Button btnRelease;

  @NonNull
  public final Button btnResetDefault;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final EditText etBaseUrl;

  @NonNull
  public final LinearLayout llApiUrls;

  @NonNull
  public final LinearLayout llHeaders;

  @NonNull
  public final Switch switchHttpLog;

  @NonNull
  public final Switch switchMonitor;

  @NonNull
  public final TextView tvEnv;

  private ActivityDevModeBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyCustom,
      @NonNull Button btnClearCredential, @NonNull Button btnCopyAll,
      @NonNull Button btnExportLog, @NonNull Button btnRelease, @NonNull Button btnResetDefault,
      @NonNull Button btnRestart, @NonNull Button btnTest, @NonNull EditText etBaseUrl,
      @NonNull LinearLayout llApiUrls, @NonNull LinearLayout llHeaders,
      @NonNull Switch switchHttpLog, @NonNull Switch switchMonitor, @NonNull TextView tvEnv) {
    this.rootView = rootView;
    this.btnApplyCustom = btnApplyCustom;
    this.btnClearCredential = btnClearCredential;
    this.btnCopyAll = btnCopyAll;
    this.btnExportLog = btnExportLog;
    this.btnRelease = btnRelease;
    this.btnResetDefault = btnResetDefault;
    this.btnRestart = btnRestart;
    this.btnTest = btnTest;
    this.etBaseUrl = etBaseUrl;
    this.llApiUrls = llApiUrls;
    this.llHeaders = llHeaders;
    this.switchHttpLog = switchHttpLog;
    this.switchMonitor = switchMonitor;
    this.tvEnv = tvEnv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_ attributes then get no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root itself, not the parent, which is what
    // bind needs to receive.
    View root = inflater.inflate(R.layout.activity_dev_mode, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Fourteen lookups run in a fixed order, btn_apply_custom first and tv_env last, so only the
    // earliest absent ID is reported.
    missingId: {
      id = R.id.btn_apply_custom;
      Button btnApplyCustom = (Button) rootView.findViewById(id);
      if (btnApplyCustom == null) {
        break missingId;
      }

      id = R.id.btn_clear_credential;
      Button btnClearCredential = (Button) rootView.findViewById(id);
      if (btnClearCredential == null) {
        break missingId;
      }

      id = R.id.btn_copy_all;
      Button btnCopyAll = (Button) rootView.findViewById(id);
      if (btnCopyAll == null) {
        break missingId;
      }

      id = R.id.btn_export_log;
      Button btnExportLog = (Button) rootView.findViewById(id);
      if (btnExportLog == null) {
        break missingId;
      }

      id = R.id.btn_release;
      Button btnRelease = (Button) rootView.findViewById(id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.btn_reset_default;
      Button btnResetDefault = (Button) rootView.findViewById(id);
      if (btnResetDefault == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      Button btnRestart = (Button) rootView.findViewById(id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = (Button) rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.et_base_url;
      EditText etBaseUrl = (EditText) rootView.findViewById(id);
      if (etBaseUrl == null) {
        break missingId;
      }

      // llApiUrls and llHeaders are bound as LinearLayouts, so the layout must declare those IDs
      // on a LinearLayout or a subclass.
      id = R.id.ll_api_urls;
      LinearLayout llApiUrls = (LinearLayout) rootView.findViewById(id);
      if (llApiUrls == null) {
        break missingId;
      }

      id = R.id.ll_headers;
      LinearLayout llHeaders = (LinearLayout) rootView.findViewById(id);
      if (llHeaders == null) {
        break missingId;
      }

      id = R.id.switch_http_log;
      // Switch here is android.widget.Switch; a view of another class under switch_http_log throws
      // ClassCastException at the cast instead of being reported as missing.
      Switch switchHttpLog = (Switch) rootView.findViewById(id);
      if (switchHttpLog == null) {
        break missingId;
      }

      id = R.id.switch_monitor;
      Switch switchMonitor = (Switch) rootView.findViewById(id);
      if (switchMonitor == null) {
        break missingId;
      }

      id = R.id.tv_env;
      TextView tvEnv = (TextView) rootView.findViewById(id);
      if (tvEnv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after every
      // child was found.
      return new ActivityDevModeBinding((LinearLayout) rootView, btnApplyCustom,
          btnClearCredential, btnCopyAll, btnExportLog, btnRelease, btnResetDefault, btnRestart,
          btnTest, etBaseUrl, llApiUrls, llHeaders, switchHttpLog, switchMonitor, tvEnv);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_test yields a message
    // ending in id/btn_test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
