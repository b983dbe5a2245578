/*
 * View binding for the fragment_me layout: it gives typed, non-null references to that layout's
 * views so callers do not look each one up by id. Both inflate overloads build the tree from
 * R.layout.fragment_me and pass its root to bind. bind looks up every required child by id in a
 * fixed order and wraps the in_car_info include in its own LayoutCarInfoBinding. Only when every
 * lookup succeeds does it call the private constructor. All fields are final and set once, so an
 * instance always describes the single tree it was bound to; a newly inflated tree needs a new
 * bind call.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.meizu.ptrpullrefreshlayout.PtrPullRefreshLayout;
import com.cyderix.dreamcar.R;

/**
 * Instances exist only through bind, which calls the constructor after every lookup has returned
 * non-null, so each public field is set for the binding's whole lifetime.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final PtrPullRefreshLayout rootView;

  @NonNull
  public final RoundCornerImageView imgHead;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ImageView imgNotice2;

  @NonNull
  public final ImageView imgSet;

  @NonNull
  public final ImageView imgSet2;

  /**
   * A nested binding rather than a View: the views inside the in_car_info include are reached
   * through this object's own fields, and its root is the view found under that id.
   */
  @NonNull
  public final LayoutCarInfoBinding inCarInfo;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivOrganizeName;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final LinearLayout linAccount;

  @NonNull
  public final LinearLayout linCar;

  @NonNull
  public final LinearLayout linCollection;

  @NonNull
  public final LinearLayout linComment;

  @NonNull
  public final LinearLayout linFollow;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final LinearLayout linMedal;

  @NonNull
  public final LinearLayout linNoticeSet;

  @NonNull
  public final LinearLayout linOrder;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final LinearLayout linPrivacy;

  @NonNull
  public final LinearLayout linRelease;

  @NonNull
  public final LinearLayout linTitle;

  /**
   * Not found by id like the other fields; bind fills it by casting the root, so it always refers
   * to the same object as getRoot().
   */
  @NonNull
  public final PtrPullRefreshLayout ptrLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDrives;

  @NonNull
  public final TextView tvEquitys;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIntegrals;

  @NonNull
  public final TextView tvKeepRecord;

  @NonNull
  public final TextView tvKeepRecord2;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvNameTips;

  @NonNull
  public final TextView tvNameTips2;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRelease;

  /**
   * Stores the references exactly as given and checks nothing itself; it relies on bind having
   * rejected any missing view first. Being private, it cannot be handed nulls by outside code.
   */
  private FragmentMeBinding(@NonNull PtrPullRefreshLayout rootView,
      @NonNull RoundCornerImageView imgHead, @NonNull ImageView imgNotice,
      @NonNull ImageView imgNotice2, @NonNull ImageView imgSet, @NonNull ImageView imgSet2,
      @NonNull LayoutCarInfoBinding inCarInfo, @NonNull ImageView ivMedal,
      @NonNull ImageView ivOrganizeName, @NonNull ImageView ivVerified,
      @NonNull LinearLayout linAccount, @NonNull LinearLayout linCar,
      @NonNull LinearLayout linCollection, @NonNull LinearLayout linComment,
      @NonNull LinearLayout linFollow, @NonNull LinearLayout linLayout,
      @NonNull LinearLayout linMedal, @NonNull LinearLayout linNoticeSet,
      @NonNull LinearLayout linOrder, @NonNull LinearLayout linPhone,
      @NonNull LinearLayout linPrivacy, @NonNull LinearLayout linRelease,
      @NonNull LinearLayout linTitle, @NonNull PtrPullRefreshLayout ptrLayout,
      @NonNull NestedScrollView scrollView, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvCollection, @NonNull TextView tvComment, @NonNull TextView tvDrives,
      @NonNull TextView tvEquitys, @NonNull TextView tvFollow, @NonNull TextView tvInfo,
      @NonNull TextView tvIntegrals, @NonNull TextView tvKeepRecord,
      @NonNull TextView tvKeepRecord2, @NonNull TextView tvMedal, @NonNull TextView tvNameTips,
      @NonNull TextView tvNameTips2, @NonNull TextView tvOrders, @NonNull TextView tvPhone,
      @NonNull TextView tvRelease) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgNotice = imgNotice;
    this.imgNotice2 = imgNotice2;
    this.imgSet = imgSet;
    this.imgSet2 = imgSet2;
    this.inCarInfo = inCarInfo;
    this.ivMedal = ivMedal;
    this.ivOrganizeName = ivOrganizeName;
    this.ivVerified = ivVerified;
    this.linAccount = linAccount;
    this.linCar = linCar;
    this.linCollection = linCollection;
    this.linComment = linComment;
    this.linFollow = linFollow;
    this.linLayout = linLayout;
    this.linMedal = linMedal;
    this.linNoticeSet = linNoticeSet;
    this.linOrder = linOrder;
    this.linPhone = linPhone;
    this.linPrivacy = linPrivacy;
    this.linRelease = linRelease;
    this.linTitle = linTitle;
    this.ptrLayout = ptrLayout;
    this.scrollView = scrollView;
    this.tipsLayout = tipsLayout;
    this.tvCollection = tvCollection;
    this.tvComment = tvComment;
    this.tvDrives = tvDrives;
    this.tvEquitys = tvEquitys;
    this.tvFollow = tvFollow;
    this.tvInfo = tvInfo;
    this.tvIntegrals = tvIntegrals;
    this.tvKeepRecord = tvKeepRecord;
    this.tvKeepRecord2 = tvKeepRecord2;
    this.tvMedal = tvMedal;
    this.tvNameTips = tvNameTips;
    this.tvNameTips2 = tvNameTips2;
    this.tvOrders = tvOrders;
    this.tvPhone = tvPhone;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public PtrPullRefreshLayout getRoot() {
    // Narrows the ViewBinding return type to PtrPullRefreshLayout, so callers can use
    // pull-to-refresh methods on it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The returned root is therefore not in any hierarchy, and the
    // caller must add it somewhere, such as returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below. With attach true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException before any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of a fragment_me tree, and it must be a
   * PtrPullRefreshLayout, or a cast below throws ClassCastException. A missing required child
   * instead ends in the NullPointerException at the bottom.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the lookup that failed,
    // which is how the exception message learns which view is absent.
    int id;
    // Labeled block used as an early exit: the only normal way out is the return at its end. Any
    // break skips past it to the code that builds and throws the error.
    missingId: {
      id = R.id.img_head;
      // findChildViewById is generic, so assigning its result to a typed local inserts a cast. If
      // the layout declares img_head as some other view class, this line throws ClassCastException
      // rather than taking the missing-id path.
      RoundCornerImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      // The first null stops the search, so later ids are never checked. For example, if both
      // img_head and tv_release were missing, the message would name only img_head.
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.img_notice2;
      ImageView imgNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice2 == null) {
        break missingId;
      }

      id = R.id.img_set;
      ImageView imgSet = ViewBindings.findChildViewById(rootView, id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.img_set2;
      ImageView imgSet2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSet2 == null) {
        break missingId;
      }

      id = R.id.in_car_info;
      // Fetched as a plain View because it is the root of an included layout; its own children are
      // bound by the nested binding on the next line.
      View inCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (inCarInfo == null) {
        break missingId;
      }
      // Delegates to the included layout's binding, which may itself throw if that layout is
      // missing one of the views it needs, before any later id here is checked.
      LayoutCarInfoBinding binding_inCarInfo = LayoutCarInfoBinding.bind(inCarInfo);

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_organize_name;
      ImageView ivOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganizeName == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.lin_account;
      LinearLayout linAccount = ViewBindings.findChildViewById(rootView, id);
      if (linAccount == null) {
        break missingId;
      }

      id = R.id.lin_car;
      LinearLayout linCar = ViewBindings.findChildViewById(rootView, id);
      if (linCar == null) {
        break missingId;
      }

      id = R.id.lin_collection;
      LinearLayout linCollection = ViewBindings.findChildViewById(rootView, id);
      if (linCollection == null) {
        break missingId;
      }

      id = R.id.lin_comment;
      LinearLayout linComment = ViewBindings.findChildViewById(rootView, id);
      if (linComment == null) {
        break missingId;
      }

      id = R.id.lin_follow;
      LinearLayout linFollow = ViewBindings.findChildViewById(rootView, id);
      if (linFollow == null) {
        break missingId;
      }

      id = R.id.lin_layout;
      LinearLayout linLayout = ViewBindings.findChildViewById(rootView, id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.lin_medal;
      LinearLayout linMedal = ViewBindings.findChildViewById(rootView, id);
      if (linMedal == null) {
        break missingId;
      }

      id = R.id.lin_notice_set;
      LinearLayout linNoticeSet = ViewBindings.findChildViewById(rootView, id);
      if (linNoticeSet == null) {
        break missingId;
      }

      id = R.id.lin_order;
      LinearLayout linOrder = ViewBindings.findChildViewById(rootView, id);
      if (linOrder == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      LinearLayout linPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPhone == null) {
        break missingId;
      }

      id = R.id.lin_privacy;
      LinearLayout linPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linPrivacy == null) {
        break missingId;
      }

      id = R.id.lin_release;
      LinearLayout linRelease = ViewBindings.findChildViewById(rootView, id);
      if (linRelease == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      // Taken from the root itself instead of an id lookup, so no null check applies; a root of
      // another type fails here with ClassCastException.
      PtrPullRefreshLayout ptrLayout = (PtrPullRefreshLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_drives;
      TextView tvDrives = ViewBindings.findChildViewById(rootView, id);
      if (tvDrives == null) {
        break missingId;
      }

      id = R.id.tv_equitys;
      TextView tvEquitys = ViewBindings.findChildViewById(rootView, id);
      if (tvEquitys == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_integrals;
      TextView tvIntegrals = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrals == null) {
        break missingId;
      }

      id = R.id.tv_keep_record;
      TextView tvKeepRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepRecord == null) {
        break missingId;
      }

      id = R.id.tv_keep_record2;
      TextView tvKeepRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepRecord2 == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_name_tips;
      TextView tvNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTips == null) {
        break missingId;
      }

      id = R.id.tv_name_tips2;
      TextView tvNameTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTips2 == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      // Casts rootView again for the private root field; together with ptrLayout it means both
      // constructor arguments name the same view.
      return new FragmentMeBinding((PtrPullRefreshLayout) rootView, imgHead, imgNotice, imgNotice2,
          imgSet, imgSet2, binding_inCarInfo, ivMedal, ivOrganizeName, ivVerified, linAccount,
          linCar, linCollection, linComment, linFollow, linLayout, linMedal, linNoticeSet, linOrder,
          linPhone, linPrivacy, linRelease, linTitle, ptrLayout, scrollView, tipsLayout,
          tvCollection, tvComment, tvDrives, tvEquitys, tvFollow, tvInfo, tvIntegrals, tvKeepRecord,
          tvKeepRecord2, tvMedal, tvNameTips, tvNameTips2, tvOrders, tvPhone, tvRelease);
    }
    // Reached only by a break, so id is the first required view not found. getResourceName turns
    // the numeric id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name, so the stack trace
    // shows which layout id is absent rather than a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
