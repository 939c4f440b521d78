// Written by hand in the form the Android Gradle plugin generates from res/layout/activity_main.xml.
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quabelio.qckj.R;

/**
 * Holds the views of activity_main, each found once by bind. Callers then read fields instead of
 * calling findViewById.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind passes the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout rlRoot;

  /**
   * Every public field is non-null. bind throws before the constructor runs if any of these views
   * is missing, so callers need no null checks.
   */
  @NonNull
  public final FrameLayout rlWeb;

  @NonNull
  public final FrameLayout rlKsVideo;

  @NonNull
  public final FrameLayout ksVideoLayout;

  @NonNull
  public final FrameLayout rlDj;

  @NonNull
  public final FrameLayout layoutFragmentDj;

  @NonNull
  public final FrameLayout rlRedEnvelope;

  @NonNull
  public final FrameLayout layoutFragmentRedEnvelope;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final ImageView ivGoldNumCash;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final ImageView ivRewardRedFix;

  @NonNull
  public final ImageView ivRewardRedRandom;

  @NonNull
  public final ImageView ivRewardRedAnimat;

  @NonNull
  public final ImageView ivRedEnvelopeFix;

  @NonNull
  public final ImageView ivRedEnvelopeRandom;

  @NonNull
  public final FrameLayout cardAdLayout;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final Button btnToken;

  @NonNull
  public final Button btnReport;

  /**
   * Private, so bind is the only way to build one; arguments come in the same order as the fields,
   * with the root passed twice.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rlRoot, @NonNull FrameLayout rlWeb, @NonNull FrameLayout rlKsVideo, @NonNull FrameLayout ksVideoLayout, @NonNull FrameLayout rlDj, @NonNull FrameLayout layoutFragmentDj, @NonNull FrameLayout rlRedEnvelope, @NonNull FrameLayout layoutFragmentRedEnvelope, @NonNull LinearLayout layoutUser, @NonNull ImageView imgAvatar, @NonNull TextView tvName, @NonNull TextView tvCode, @NonNull TextView tvGoldNum, @NonNull ImageView ivGoldNumCash, @NonNull FrameLayout layoutTop, @NonNull ImageView ivRewardRedFix, @NonNull ImageView ivRewardRedRandom, @NonNull ImageView ivRewardRedAnimat, @NonNull ImageView ivRedEnvelopeFix, @NonNull ImageView ivRedEnvelopeRandom, @NonNull FrameLayout cardAdLayout, @NonNull FrameLayout flAd, @NonNull LinearLayout llButton, @NonNull Button btnToken, @NonNull Button btnReport) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.rlWeb = rlWeb;
    this.rlKsVideo = rlKsVideo;
    this.ksVideoLayout = ksVideoLayout;
    this.rlDj = rlDj;
    this.layoutFragmentDj = layoutFragmentDj;
    this.rlRedEnvelope = rlRedEnvelope;
    this.layoutFragmentRedEnvelope = layoutFragmentRedEnvelope;
    this.layoutUser = layoutUser;
    this.imgAvatar = imgAvatar;
    this.tvName = tvName;
    this.tvCode = tvCode;
    this.tvGoldNum = tvGoldNum;
    this.ivGoldNumCash = ivGoldNumCash;
    this.layoutTop = layoutTop;
    this.ivRewardRedFix = ivRewardRedFix;
    this.ivRewardRedRandom = ivRewardRedRandom;
    this.ivRewardRedAnimat = ivRewardRedAnimat;
    this.ivRedEnvelopeFix = ivRedEnvelopeFix;
    this.ivRedEnvelopeRandom = ivRedEnvelopeRandom;
    this.cardAdLayout = cardAdLayout;
    this.flAd = flAd;
    this.llButton = llButton;
    this.btnToken = btnToken;
    this.btnReport = btnReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, so it gets its container's defaults when added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from the parent. Passing false keeps
    // inflate returning the layout's root instead of the parent, so that bind receives the right
    // view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this labeled block to the error path below; full
    // success returns from inside it.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was missing.
      id = R.id.rlWeb;
      // findChildViewById searches the views below rootView, not rootView itself.
      FrameLayout rlWeb = ViewBindings.findChildViewById(rootView, id);
      if (rlWeb == null) {
        break missingId;
      }

      id = R.id.rlKsVideo;
      FrameLayout rlKsVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlKsVideo == null) {
        break missingId;
      }

      id = R.id.ksVideoLayout;
      FrameLayout ksVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ksVideoLayout == null) {
        break missingId;
      }

      id = R.id.rlDj;
      FrameLayout rlDj = ViewBindings.findChildViewById(rootView, id);
      if (rlDj == null) {
        break missingId;
      }

      id = R.id.layoutFragmentDj;
      FrameLayout layoutFragmentDj = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentDj == null) {
        break missingId;
      }

      id = R.id.rlRedEnvelope;
      FrameLayout rlRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (rlRedEnvelope == null) {
        break missingId;
      }

      id = R.id.layoutFragmentRedEnvelope;
      FrameLayout layoutFragmentRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentRedEnvelope == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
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

      id = R.id.layoutTop;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ivRewardRedFix;
      ImageView ivRewardRedFix = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardRedFix == null) {
        break missingId;
      }

      id = R.id.ivRewardRedRandom;
      ImageView ivRewardRedRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardRedRandom == null) {
        break missingId;
      }

      id = R.id.ivRewardRedAnimat;
      ImageView ivRewardRedAnimat = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardRedAnimat == null) {
        break missingId;
      }

      id = R.id.ivRedEnvelopeFix;
      ImageView ivRedEnvelopeFix = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopeFix == null) {
        break missingId;
      }

      id = R.id.ivRedEnvelopeRandom;
      ImageView ivRedEnvelopeRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopeRandom == null) {
        break missingId;
      }

      id = R.id.cardAdLayout;
      FrameLayout cardAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardAdLayout == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.btnToken;
      Button btnToken = ViewBindings.findChildViewById(rootView, id);
      if (btnToken == null) {
        break missingId;
      }

      // The last lookup; once it passes, all of the views are present.
      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // Both root arguments are casts of the same view, so a layout whose root is not a
      // FrameLayout fails here with ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, (FrameLayout) rootView, rlWeb, rlKsVideo, ksVideoLayout, rlDj, layoutFragmentDj, rlRedEnvelope, layoutFragmentRedEnvelope, layoutUser, imgAvatar, tvName, tvCode, tvGoldNum, ivGoldNumCash, layoutTop, ivRewardRedFix, ivRewardRedRandom, ivRewardRedAnimat, ivRedEnvelopeFix, ivRedEnvelopeRandom, cardAdLayout, flAd, llButton, btnToken, btnReport);
    }
    // getResourceName turns the id into package:type/entry form, such as
    // com.quabelio.qckj:id/rlWeb, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
