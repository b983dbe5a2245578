/*
 * Gives typed access to the views of the buying-car layout, so callers use a field instead of
 * repeated id lookups. Both inflate overloads build the layout from its resource and pass the
 * resulting root to bind. bind resolves each child id in a fixed order and hands the results to
 * the private constructor. After construction the instance does not change: every field is final
 * and set once, and getRoot exposes the root layout. If a required child is absent, bind stops at
 * the first missing id and throws, so a partly filled binding is never returned.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Meets the ViewBinding contract, whose one required method is getRoot. The constructor is
 * private, so instances come only from the static inflate and bind factories.
 */
public final class HomeFragmentBuyingCarBinding implements ViewBinding {
    /**
     * This is the same object that bind receives, cast to ConstraintLayout; it is also stored in
     * layoutCar.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * No public view field can be null once a binding exists, because bind constructs one only
     * after every lookup succeeded; callers need no null checks.
     */
    @NonNull
    public final AppCompatButton btnBookTestDrive;

    @NonNull
    public final AppCompatButton btnOrderBookNow;

    @NonNull
    public final AppCompatButton btnOrderCarNow;

    @NonNull
    public final AppCompatImageView imgHomeBg;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final AppCompatImageView ivGoBuyingCar;

    /**
     * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
     * the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layoutCar;

    @NonNull
    public final LinearLayout linBtn;

    @NonNull
    public final LinearLayout linConfigure;

    @NonNull
    public final LinearLayout linLayout;

    @NonNull
    public final LinearLayout linTabSwitch;

    @NonNull
    public final LinearLayout linTabSwitch2;

    @NonNull
    public final AppCompatTextView tvBuyingCarTitle;

    @NonNull
    public final TextView tvConfigure;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvModelStory;

    @NonNull
    public final AppCompatTextView tvOrderBenefit;

    @NonNull
    public final AppCompatTextView tvOrderBenefit2;

    @NonNull
    public final TextView tvTabSwitch;

    @NonNull
    public final AppCompatTextView tvWorldFirst;

    /**
     * Only bind calls this. Many parameters share a type (three buttons, five linear layouts), so
     * if two arguments were swapped the code would still compile but the fields would silently
     * point at the wrong views.
     */
    private HomeFragmentBuyingCarBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatButton btnBookTestDrive,
                                         @NonNull AppCompatButton btnOrderBookNow,
                                         @NonNull AppCompatButton btnOrderCarNow,
                                         @NonNull AppCompatImageView imgHomeBg,
                                         @NonNull AppCompatImageView imgLogo,
                                         @NonNull AppCompatImageView ivGoBuyingCar,
                                         @NonNull ConstraintLayout layoutCar,
                                         @NonNull LinearLayout linBtn,
                                         @NonNull LinearLayout linConfigure,
                                         @NonNull LinearLayout linLayout,
                                         @NonNull LinearLayout linTabSwitch,
                                         @NonNull LinearLayout linTabSwitch2,
                                         @NonNull AppCompatTextView tvBuyingCarTitle,
                                         @NonNull TextView tvConfigure,
                                         @NonNull AppCompatTextView tvContent,
                                         @NonNull AppCompatTextView tvModelStory,
                                         @NonNull AppCompatTextView tvOrderBenefit,
                                         @NonNull AppCompatTextView tvOrderBenefit2,
                                         @NonNull TextView tvTabSwitch,
                                         @NonNull AppCompatTextView tvWorldFirst) {
        this.rootView = rootView;
        this.btnBookTestDrive = btnBookTestDrive;
        this.btnOrderBookNow = btnOrderBookNow;
        this.btnOrderCarNow = btnOrderCarNow;
        this.imgHomeBg = imgHomeBg;
        this.imgLogo = imgLogo;
        this.ivGoBuyingCar = ivGoBuyingCar;
        this.layoutCar = layoutCar;
        this.linBtn = linBtn;
        this.linConfigure = linConfigure;
        this.linLayout = linLayout;
        this.linTabSwitch = linTabSwitch;
        this.linTabSwitch2 = linTabSwitch2;
        this.tvBuyingCarTitle = tvBuyingCarTitle;
        this.tvConfigure = tvConfigure;
        this.tvContent = tvContent;
        this.tvModelStory = tvModelStory;
        this.tvOrderBenefit = tvOrderBenefit;
        this.tvOrderBenefit2 = tvOrderBenefit2;
        this.tvTabSwitch = tvTabSwitch;
        this.tvWorldFirst = tvWorldFirst;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBuyingCarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the root element's layout_ attributes and
        // attaches nothing; the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBuyingCarBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the inflated root rather than
        // parent. Passing parent still lets the root's layout_ attributes become LayoutParams for
        // that container, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.home_fragment_buying_car, parent, false);
        // Precondition: if attachToParent is true, parent must be non-null, otherwise addView is
        // called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is bound after it is attached, so a missing child throws only once the root is
        // already in parent.
        return bind(root);
    }

    /**
     * Works on any view that is already inflated, not only one from inflate. rootView must be a
     * ConstraintLayout, otherwise the casts further down throw ClassCastException.
     */
    @NonNull
    public static HomeFragmentBuyingCarBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a failed null check it still
        // names the view that was not found.
        int id;
        // No break targets this label. Control leaves the block by falling out of the nested ifs,
        // and only the innermost path returns.
        missingId: {
            id = R.id.btn_book_test_drive;
            // findChildViewById is generic, so its result is cast to the declared local type. A
            // layout element of an incompatible class throws ClassCastException here and never
            // reaches the null check.
            AppCompatButton btnBookTestDrive = ViewBindings.findChildViewById(rootView, id);
            if (btnBookTestDrive != null) {
                id = R.id.btn_order_book_now;
                AppCompatButton btnOrderBookNow = ViewBindings.findChildViewById(rootView, id);
                if (btnOrderBookNow != null) {
                    id = R.id.btn_order_car_now;
                    AppCompatButton btnOrderCarNow = ViewBindings.findChildViewById(rootView, id);
                    if (btnOrderCarNow != null) {
                        id = R.id.img_home_bg;
                        AppCompatImageView imgHomeBg = ViewBindings.findChildViewById(rootView, id);
                        if (imgHomeBg != null) {
                            id = R.id.img_logo;
                            AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
                            if (imgLogo != null) {
                                id = R.id.iv_go_buying_car;
                                AppCompatImageView ivGoBuyingCar = ViewBindings.findChildViewById(rootView, id);
                                if (ivGoBuyingCar != null) {
                                    // The root is used directly, with no lookup and no null check,
                                    // and id is left unchanged at this step.
                                    ConstraintLayout layoutCar = (ConstraintLayout) rootView;
                                    id = R.id.lin_btn;
                                    LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
                                    if (linBtn != null) {
                                        id = R.id.lin_configure;
                                        LinearLayout linConfigure = ViewBindings.findChildViewById(rootView, id);
                                        if (linConfigure != null) {
                                            id = R.id.lin_layout;
                                            LinearLayout linLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (linLayout != null) {
                                                id = R.id.lin_tab_switch;
                                                LinearLayout linTabSwitch = ViewBindings.findChildViewById(rootView, id);
                                                if (linTabSwitch != null) {
                                                    id = R.id.lin_tab_switch2;
                                                    LinearLayout linTabSwitch2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (linTabSwitch2 != null) {
                                                        id = R.id.tv_buying_car_title;
                                                        AppCompatTextView tvBuyingCarTitle = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvBuyingCarTitle != null) {
                                                            id = R.id.tv_configure;
                                                            TextView tvConfigure = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvConfigure != null) {
                                                                id = R.id.tv_content;
                                                                AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvContent != null) {
                                                                    id = R.id.tv_model_story;
                                                                    AppCompatTextView tvModelStory = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvModelStory != null) {
                                                                        id = R.id.tv_order_benefit;
                                                                        AppCompatTextView tvOrderBenefit = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvOrderBenefit != null) {
                                                                            id = R.id.tv_order_benefit2;
                                                                            AppCompatTextView tvOrderBenefit2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvOrderBenefit2 != null) {
                                                                                id = R.id.tv_tab_switch;
                                                                                TextView tvTabSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvTabSwitch != null) {
                                                                                    id = R.id.tv_world_first;
                                                                                    AppCompatTextView tvWorldFirst = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvWorldFirst != null) {
                                                                                        // Reached only when all nineteen lookups succeeded.
                                                                                        // The root goes in both as rootView and, through
                                                                                        // layoutCar, as the layoutCar field.
                                                                                        return new HomeFragmentBuyingCarBinding((ConstraintLayout) rootView,
                                                                                                btnBookTestDrive, btnOrderBookNow, btnOrderCarNow, imgHomeBg,
                                                                                                imgLogo, ivGoBuyingCar, layoutCar, linBtn, linConfigure, linLayout,
                                                                                                linTabSwitch, linTabSwitch2, tvBuyingCarTitle, tvConfigure,
                                                                                                tvContent, tvModelStory, tvOrderBenefit, tvOrderBenefit2,
                                                                                                tvTabSwitch, tvWorldFirst);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a check failed, and id is the last value assigned, so the message names
        // the first view missing in lookup order. For example, if btn_book_test_drive is found but
        // btn_order_book_now is not, id is R.id.btn_order_book_now here. getResourceName turns it
        // into its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as an exception instead of a null field, which keeps the
        // @NonNull promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
