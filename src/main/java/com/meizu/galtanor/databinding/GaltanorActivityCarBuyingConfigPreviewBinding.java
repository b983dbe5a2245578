/*
 * Connects a preview screen's layout to code by holding a typed reference to its root and to 37
 * child views found by id. Either inflate method inflates the layout and hands the new root to
 * bind. bind looks up each child in a fixed order and then calls the private constructor. If any
 * lookup finds nothing, bind stops and throws instead, so an instance never holds a null view. All
 * fields are final and set once in the constructor, so each instance is fixed to the one view tree
 * it was bound to.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.AvatarImageView;
import com.cyderix.dreamcar.R;

/**
 * Implementing ViewBinding lets callers that only know the interface still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class GaltanorActivityCarBuyingConfigPreviewBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot typed as RelativeLayout, so callers need no cast. The
     * cast in bind is what ensures that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The non-null annotation on this and every following view field holds because bind reaches
     * the constructor only after each lookup has returned a non-null view.
     */
    @NonNull
    public final AppCompatButton btnOrder;

    @NonNull
    public final AppCompatImageView ivCarModel;

    @NonNull
    public final ImageView ivConfigEdit;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final AvatarImageView ivInteriorPreview;

    @NonNull
    public final AvatarImageView ivLookConfig;

    @NonNull
    public final AvatarImageView ivTirePreview;

    /**
     * Typed as RelativeLayout, while llOldPrice, llPrice and llVersionInfo are LinearLayout. Each
     * field's type must match the class the layout declares for that id, or the lookup in bind
     * fails with a cast error.
     */
    @NonNull
    public final RelativeLayout llLookList;

    @NonNull
    public final RelativeLayout llNeishiList;

    @NonNull
    public final LinearLayout llOldPrice;

    @NonNull
    public final RelativeLayout llOptionList;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final RelativeLayout llTireList;

    @NonNull
    public final LinearLayout llVersionInfo;

    @NonNull
    public final NestedScrollView nsContent;

    /**
     * One of three RecyclerView references, along with rvOption and rvPrice. Each is bound
     * separately by its own id, and any adapter or layout manager must be set by the caller.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlConfigEdit;

    @NonNull
    public final RelativeLayout rlRight;

    @NonNull
    public final RecyclerView rvOption;

    @NonNull
    public final RecyclerView rvPrice;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final AppCompatTextView tvColorName;

    @NonNull
    public final AppCompatTextView tvConfigEdit;

    @NonNull
    public final AppCompatTextView tvDeliver;

    @NonNull
    public final AppCompatTextView tvInteriorName;

    @NonNull
    public final AppCompatTextView tvPriceCompare;

    @NonNull
    public final AppCompatTextView tvPriceEstimate;

    @NonNull
    public final AppCompatTextView tvPriceMarket;

    /**
     * The only text field typed as plain TextView rather than AppCompatTextView. Its lookup in
     * bind is typed to match.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final AppCompatTextView tvVersionName;

    @NonNull
    public final AppCompatTextView tvWheelName;

    @NonNull
    public final AppCompatTextView txtInterior;

    @NonNull
    public final AppCompatTextView txtLook;

    @NonNull
    public final AppCompatTextView txtOption;

    @NonNull
    public final AppCompatTextView txtRight;

    @NonNull
    public final AppCompatTextView txtTire;

    /**
     * Stores every reference exactly as received, without checks. Callers go through bind, which
     * has already rejected any null view.
     */
    private GaltanorActivityCarBuyingConfigPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnOrder, @NonNull AppCompatImageView ivCarModel,
            @NonNull ImageView ivConfigEdit, @NonNull ImageView ivIcon,
            @NonNull AvatarImageView ivInteriorPreview, @NonNull AvatarImageView ivLookConfig,
            @NonNull AvatarImageView ivTirePreview, @NonNull RelativeLayout llLookList,
            @NonNull RelativeLayout llNeishiList, @NonNull LinearLayout llOldPrice,
            @NonNull RelativeLayout llOptionList, @NonNull LinearLayout llPrice,
            @NonNull RelativeLayout llTireList, @NonNull LinearLayout llVersionInfo,
            @NonNull NestedScrollView nsContent, @NonNull RecyclerView recyclerview,
            @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlConfigEdit,
            @NonNull RelativeLayout rlRight, @NonNull RecyclerView rvOption,
            @NonNull RecyclerView rvPrice, @NonNull ConstraintLayout titleBar,
            @NonNull AppCompatTextView tvColorName, @NonNull AppCompatTextView tvConfigEdit,
            @NonNull AppCompatTextView tvDeliver, @NonNull AppCompatTextView tvInteriorName,
            @NonNull AppCompatTextView tvPriceCompare, @NonNull AppCompatTextView tvPriceEstimate,
            @NonNull AppCompatTextView tvPriceMarket, @NonNull TextView tvTitle,
            @NonNull AppCompatTextView tvVersionName, @NonNull AppCompatTextView tvWheelName,
            @NonNull AppCompatTextView txtInterior, @NonNull AppCompatTextView txtLook,
            @NonNull AppCompatTextView txtOption, @NonNull AppCompatTextView txtRight,
            @NonNull AppCompatTextView txtTire) {
        // Assigning all fields here, and nowhere else, is what keeps them final and the instance
        // unchanging after bind returns.
        this.rootView = rootView;
        this.btnOrder = btnOrder;
        this.ivCarModel = ivCarModel;
        this.ivConfigEdit = ivConfigEdit;
        this.ivIcon = ivIcon;
        this.ivInteriorPreview = ivInteriorPreview;
        this.ivLookConfig = ivLookConfig;
        this.ivTirePreview = ivTirePreview;
        this.llLookList = llLookList;
        this.llNeishiList = llNeishiList;
        this.llOldPrice = llOldPrice;
        this.llOptionList = llOptionList;
        this.llPrice = llPrice;
        this.llTireList = llTireList;
        this.llVersionInfo = llVersionInfo;
        this.nsContent = nsContent;
        this.recyclerview = recyclerview;
        this.rlBottom = rlBottom;
        this.rlConfigEdit = rlConfigEdit;
        this.rlRight = rlRight;
        this.rvOption = rvOption;
        this.rvPrice = rvPrice;
        this.titleBar = titleBar;
        this.tvColorName = tvColorName;
        this.tvConfigEdit = tvConfigEdit;
        this.tvDeliver = tvDeliver;
        this.tvInteriorName = tvInteriorName;
        this.tvPriceCompare = tvPriceCompare;
        this.tvPriceEstimate = tvPriceEstimate;
        this.tvPriceMarket = tvPriceMarket;
        this.tvTitle = tvTitle;
        this.tvVersionName = tvVersionName;
        this.tvWheelName = tvWheelName;
        this.txtInterior = txtInterior;
        this.txtLook = txtLook;
        this.txtOption = txtOption;
        this.txtRight = txtRight;
        this.txtTire = txtTire;
    }

    /**
     * Returns the same RelativeLayout on every call. It is the view a host activity would pass to
     * setContentView, or that a caller adds to a container when it does not attach during inflate.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Because no parent is given, the root element's
     * layout parameters are not resolved against a container; the caller must supply them when
     * adding the root somewhere.
     */
    @NonNull
    public static GaltanorActivityCarBuyingConfigPreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced directly when
     * the root is added. When parent is non-null, it also supplies the layout parameters for the
     * new root.
     */
    @NonNull
    public static GaltanorActivityCarBuyingConfigPreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view itself. This way the return
        // value is always the inflated root, not the parent, which is what bind needs as its
        // starting point.
        View root = inflater.inflate(R.layout.galtanor_activity_car_buying_config_preview, parent, false);
        // Attaching happens only after inflation finishes. It does not change the lookups in bind,
        // which search under the root rather than under the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child view therefore surfaces from inflate as the same NullPointerException
        // that bind throws.
        return bind(root);
    }

    /**
     * The argument must be the root of this layout and must be a RelativeLayout. A view of another
     * class passes every lookup that succeeds, but then fails with a ClassCastException in the
     * constructor call.
     */
    @NonNull
    public static GaltanorActivityCarBuyingConfigPreviewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id kept for the error message.
        int id;
        // The labeled block holds every lookup. A break jumps past the constructor call to the
        // error code at the end, and the only normal exit is the return at the bottom of the
        // block.
        missingId: {
            // Setting id before each lookup means that, at a break, it always holds the id of the
            // lookup that just failed. For example, if tv_deliver is absent, the break happens
            // with id set to that value, and the 11 later ids are never set or searched.
            id = R.id.btn_order;
            // The lookup's result type is taken from the local variable. If a view has this id but
            // is not an AppCompatButton, the assignment throws a ClassCastException instead of
            // reaching the null check.
            AppCompatButton btnOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnOrder == null) {
                break missingId;
            }

            id = R.id.iv_car_model;
            AppCompatImageView ivCarModel = ViewBindings.findChildViewById(rootView, id);
            if (ivCarModel == null) {
                break missingId;
            }

            id = R.id.iv_config_edit;
            ImageView ivConfigEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivConfigEdit == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_interior_preview;
            // This lookup and the next two are typed as AvatarImageView. The layout must use that
            // class for all three ids, or the assignment fails as described for the button lookup.
            AvatarImageView ivInteriorPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivInteriorPreview == null) {
                break missingId;
            }

            id = R.id.iv_look_config;
            AvatarImageView ivLookConfig = ViewBindings.findChildViewById(rootView, id);
            if (ivLookConfig == null) {
                break missingId;
            }

            id = R.id.iv_tire_preview;
            AvatarImageView ivTirePreview = ViewBindings.findChildViewById(rootView, id);
            if (ivTirePreview == null) {
                break missingId;
            }

            id = R.id.ll_look_list;
            RelativeLayout llLookList = ViewBindings.findChildViewById(rootView, id);
            if (llLookList == null) {
                break missingId;
            }

            id = R.id.ll_neishi_list;
            RelativeLayout llNeishiList = ViewBindings.findChildViewById(rootView, id);
            if (llNeishiList == null) {
                break missingId;
            }

            id = R.id.ll_old_price;
            LinearLayout llOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (llOldPrice == null) {
                break missingId;
            }

            id = R.id.ll_option_list;
            RelativeLayout llOptionList = ViewBindings.findChildViewById(rootView, id);
            if (llOptionList == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.ll_tire_list;
            RelativeLayout llTireList = ViewBindings.findChildViewById(rootView, id);
            if (llTireList == null) {
                break missingId;
            }

            id = R.id.ll_version_info;
            LinearLayout llVersionInfo = ViewBindings.findChildViewById(rootView, id);
            if (llVersionInfo == null) {
                break missingId;
            }

            id = R.id.ns_content;
            // A null result here stops binding just like any other missing id. No view is optional
            // in this layout, so there is no branch that skips a lookup.
            NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
            if (nsContent == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_config_edit;
            RelativeLayout rlConfigEdit = ViewBindings.findChildViewById(rootView, id);
            if (rlConfigEdit == null) {
                break missingId;
            }

            id = R.id.rl_right;
            RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
            if (rlRight == null) {
                break missingId;
            }

            id = R.id.rv_option;
            RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
            if (rvOption == null) {
                break missingId;
            }

            id = R.id.rv_price;
            RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
            if (rvPrice == null) {
                break missingId;
            }

            // Looked up by id like the other children, even though it is a container. Its own
            // child views need their own lookups, as tv_title gets further down.
            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_color_name;
            AppCompatTextView tvColorName = ViewBindings.findChildViewById(rootView, id);
            if (tvColorName == null) {
                break missingId;
            }

            id = R.id.tv_config_edit;
            AppCompatTextView tvConfigEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvConfigEdit == null) {
                break missingId;
            }

            id = R.id.tv_deliver;
            AppCompatTextView tvDeliver = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliver == null) {
                break missingId;
            }

            id = R.id.tv_interior_name;
            AppCompatTextView tvInteriorName = ViewBindings.findChildViewById(rootView, id);
            if (tvInteriorName == null) {
                break missingId;
            }

            id = R.id.tv_price_compare;
            AppCompatTextView tvPriceCompare = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceCompare == null) {
                break missingId;
            }

            id = R.id.tv_price_estimate;
            AppCompatTextView tvPriceEstimate = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceEstimate == null) {
                break missingId;
            }

            id = R.id.tv_price_market;
            AppCompatTextView tvPriceMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMarket == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version_name;
            AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }

            id = R.id.tv_wheel_name;
            AppCompatTextView tvWheelName = ViewBindings.findChildViewById(rootView, id);
            if (tvWheelName == null) {
                break missingId;
            }

            id = R.id.txt_interior;
            AppCompatTextView txtInterior = ViewBindings.findChildViewById(rootView, id);
            if (txtInterior == null) {
                break missingId;
            }

            id = R.id.txt_look;
            AppCompatTextView txtLook = ViewBindings.findChildViewById(rootView, id);
            if (txtLook == null) {
                break missingId;
            }

            id = R.id.txt_option;
            AppCompatTextView txtOption = ViewBindings.findChildViewById(rootView, id);
            if (txtOption == null) {
                break missingId;
            }

            id = R.id.txt_right;
            AppCompatTextView txtRight = ViewBindings.findChildViewById(rootView, id);
            if (txtRight == null) {
                break missingId;
            }

            // This is the last of the 37 lookups. Passing its check is the only way to reach the
            // constructor call below.
            id = R.id.txt_tire;
            AppCompatTextView txtTire = ViewBindings.findChildViewById(rootView, id);
            if (txtTire == null) {
                break missingId;
            }

            // Only reached when all 37 locals are non-null. The cast to RelativeLayout is the only
            // check made on the root itself; any other root type throws ClassCastException here.
            return new GaltanorActivityCarBuyingConfigPreviewBinding((RelativeLayout) rootView,
                    btnOrder, ivCarModel, ivConfigEdit, ivIcon, ivInteriorPreview, ivLookConfig,
                    ivTirePreview, llLookList, llNeishiList, llOldPrice, llOptionList, llPrice,
                    llTireList, llVersionInfo, nsContent, recyclerview, rlBottom, rlConfigEdit,
                    rlRight, rvOption, rvPrice, titleBar, tvColorName, tvConfigEdit, tvDeliver,
                    tvInteriorName, tvPriceCompare, tvPriceEstimate, tvPriceMarket, tvTitle,
                    tvVersionName, tvWheelName, txtInterior, txtLook, txtOption, txtRight, txtTire);
        }
        // Reached only through a break. It turns the numeric id into its resource name so that the
        // message says which view is missing instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an unchecked exception, so a mismatch between this binding and the layout
        // shows up at runtime the first time bind or inflate runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
