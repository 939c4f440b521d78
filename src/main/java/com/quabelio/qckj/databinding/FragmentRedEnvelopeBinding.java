// Written by hand in the form the Android Gradle plugin generates from res/layout/fragment_red_envelope.xml.
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quabelio.qckj.R;

/**
 * Holds the views of fragment_red_envelope, whose root is a LinearLayout; bind throws if any of
 * them is missing, so every public field is non-null.
 */
public final class FragmentRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivGoldNum2;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final ImageView ivGoldNumCash;

  @NonNull
  public final ImageView ivFudaiCash;

  @NonNull
  public final TextView tvFudaiJinbi;

  /**
   * Private; only bind calls it, with arguments in field order.
   */
  private FragmentRedEnvelopeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull RecyclerView recyclerView, @NonNull ImageView ivGoldNum2, @NonNull TextView tvGoldNum, @NonNull ImageView ivGoldNumCash, @NonNull ImageView ivFudaiCash, @NonNull TextView tvFudaiJinbi) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.recyclerView = recyclerView;
    this.ivGoldNum2 = ivGoldNum2;
    this.tvGoldNum = tvGoldNum;
    this.ivGoldNumCash = ivGoldNumCash;
    this.ivFudaiCash = ivFudaiCash;
    this.tvFudaiJinbi = tvFudaiJinbi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root itself goes to bind; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedEnvelopeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the view that was missing.
    missingId: {
      id = R.id.tvName;
      // The search covers the views below rootView only.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ivGoldNum2;
      ImageView ivGoldNum2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldNum2 == null) {
        break missingId;
      }

      id = R.id.tvGoldNum;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.ivGoldNumCash;
      ImageView ivGoldNumCash = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldNumCash == null) {
        break missingId;
      }

      id = R.id.ivFudaiCash;
      ImageView ivFudaiCash = ViewBindings.findChildViewById(rootView, id);
      if (ivFudaiCash == null) {
        break missingId;
      }

      // The only id here that is spelled differently from its field: tv_fudai_jinbi binds to
      // tvFudaiJinbi.
      id = R.id.tv_fudai_jinbi;
      TextView tvFudaiJinbi = ViewBindings.findChildViewById(rootView, id);
      if (tvFudaiJinbi == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is a
      // different type.
      return new FragmentRedEnvelopeBinding((LinearLayout) rootView, tvName, recyclerView, ivGoldNum2, tvGoldNum, ivGoldNumCash, ivFudaiCash, tvFudaiJinbi);
    }
    // The resource name, as in com.quabelio.qckj:id/recyclerView, tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
