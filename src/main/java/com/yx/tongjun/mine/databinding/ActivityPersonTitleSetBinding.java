/*
 * Binds the activity_person_title_set layout: a LinearLayout root with a title input, a save
 * button, a font size SeekBar, two preview texts and a title text. inflate creates the views and
 * calls bind, which looks up the six children in a fixed order and either builds the binding from
 * all of them or throws a NullPointerException naming the first absent ID. The fields are final
 * and public, so callers read the views directly, and the root is reachable only through getRoot.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.mine.R;

public final class ActivityPersonTitleSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  /**
   * Typed as MaterialButton here even though a TextView is bound to the same save ID in the
   * service setting layout; the type is per layout.
   */
  @NonNull
  public final MaterialButton save;

  /**
   * A plain SeekBar; its range and listeners are not set in this class, so callers configure them
   * after binding.
   */
  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final TextView tvFontPreviewReceive;

  @NonNull
  public final TextView tvFontPreviewSend;

  @NonNull
  public final TextView tvtitle;

  private ActivityPersonTitleSetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTitle, @NonNull MaterialButton save, @NonNull SeekBar sbFontSize,
      @NonNull TextView tvFontPreviewReceive, @NonNull TextView tvFontPreviewSend,
      @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.save = save;
    this.sbFontSize = sbFontSize;
    this.tvFontPreviewReceive = tvFontPreviewReceive;
    this.tvFontPreviewSend = tvFontPreviewSend;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonTitleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonTitleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs layout params during inflation; the flag below decides
    // whether the root is added to it.
    View root = inflater.inflate(R.layout.activity_person_title_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonTitleSetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      // The implicit cast from the generic findViewById requires a MaterialButton or subclass
      // under this ID; a plain TextView there would throw ClassCastException at this assignment,
      // not the missing-view error.
      id = R.id.save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sb_font_size;
      SeekBar sbFontSize = rootView.findViewById(id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.tv_font_preview_receive;
      TextView tvFontPreviewReceive = rootView.findViewById(id);
      if (tvFontPreviewReceive == null) {
        break missingId;
      }

      id = R.id.tv_font_preview_send;
      TextView tvFontPreviewSend = rootView.findViewById(id);
      if (tvFontPreviewSend == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = rootView.findViewById(id);
      if (tvtitle == null) {
        break missingId;
      }

      // All six lookups have succeeded when this runs, so every field of the new binding is
      // non-null.
      return new ActivityPersonTitleSetBinding((LinearLayout) rootView, etTitle, save, sbFontSize,
          tvFontPreviewReceive, tvFontPreviewSend, tvtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this point, and id still holds the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
