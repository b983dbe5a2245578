/*
 * Gives typed access to the views of the test-drive layout. Those views include a phone number
 * field, an SMS code field with its countdown widget, a store picker row, a policy checkbox and an
 * order button. The inflate overloads build the layout from its resource and pass the root to
 * bind. bind looks up each required child in a fixed order and calls the private constructor only
 * when every lookup has produced a view. The first id with no matching view ends binding with an
 * exception naming that id, so callers never see a binding with a null field.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.CountdownTextView;
import com.cyderix.dreamcar.R;

/**
 * Created only through inflate or bind because the constructor is private. Every field is final,
 * so a binding keeps pointing at the same views for its whole life.
 */
public final class HomeFragmentTestDriveBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout; clTestDrive holds the same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnOrder;

    /**
     * Like every public field, this is non-null once a binding exists, because bind constructs one
     * only after all lookups succeed.
     */
    @NonNull
    public final AppCompatCheckBox cbTestDrivePolicy;

    /**
     * clModel, clPhone, clSmsVerifyCode and clStore are nested ConstraintLayouts found by id
     * beneath the root. They are distinct objects from clTestDrive, which is the root itself.
     */
    @NonNull
    public final ConstraintLayout clModel;

    @NonNull
    public final ConstraintLayout clPhone;

    @NonNull
    public final ConstraintLayout clSmsVerifyCode;

    @NonNull
    public final ConstraintLayout clStore;

    /**
     * Not looked up by id; bind assigns the root view here, so clTestDrive and getRoot() return
     * the same object.
     */
    @NonNull
    public final ConstraintLayout clTestDrive;

    /**
     * Typed as the app's own CountdownTextView. The generic lookup casts to that type, so the
     * layout element must be that class or a subclass of it.
     */
    @NonNull
    public final CountdownTextView ctvSmsCode;

    /**
     * etDriveTestPhoneNum and etVCode are typed as EditText, so callers can read and change their
     * input through the EditText API.
     */
    @NonNull
    public final EditText etDriveTestPhoneNum;

    /**
     * Typed as AppCompatTextView, not EditText, so only the TextView API is available through this
     * field.
     */
    @NonNull
    public final AppCompatTextView etStore;

    @NonNull
    public final EditText etVCode;

    @NonNull
    public final AppCompatImageView imgBg;

    /**
     * Uses the same R.id.img_logo constant as the buying-car binding. Each bind searches only
     * beneath its own root, so the two bindings resolve separate views. The same applies to
     * tv_model_story and tv_world_first.
     */
    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final AppCompatImageView ivCleanPhone;

    @NonNull
    public final AppCompatImageView ivCleanSmsCode;

    @NonNull
    public final AppCompatImageView ivDriveTestSelectStore;

    @NonNull
    public final RelativeLayout rlDriveStore;

    @NonNull
    public final AppCompatTextView tvDriveModel;

    @NonNull
    public final AppCompatTextView tvDriveTestPhoneNum;

    @NonNull
    public final AppCompatTextView tvDriveTestStore;

    @NonNull
    public final AppCompatTextView tvModel;

    @NonNull
    public final AppCompatTextView tvModelName;

    @NonNull
    public final AppCompatTextView tvModelStory;

    @NonNull
    public final AppCompatTextView tvSmsCode;

    @NonNull
    public final AppCompatTextView tvTestDrivePolicyStatement;

    @NonNull
    public final AppCompatTextView tvWorldFirst;

    @NonNull
    public final AppCompatTextView tvWorldSecond;

    /**
     * Typed as plain View, so only the base View API is reachable through this field.
     */
    @NonNull
    public final View viewBgTestDriveContent;

    /**
     * Only bind calls this. Eleven parameters are AppCompatTextView and five are ConstraintLayout,
     * so arguments in the wrong order would still compile but would bind fields to the wrong
     * views.
     */
    private HomeFragmentTestDriveBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatButton btnOrder,
                                         @NonNull AppCompatCheckBox cbTestDrivePolicy,
                                         @NonNull ConstraintLayout clModel,
                                         @NonNull ConstraintLayout clPhone,
                                         @NonNull ConstraintLayout clSmsVerifyCode,
                                         @NonNull ConstraintLayout clStore,
                                         @NonNull ConstraintLayout clTestDrive,
                                         @NonNull CountdownTextView ctvSmsCode,
                                         @NonNull EditText etDriveTestPhoneNum,
                                         @NonNull AppCompatTextView etStore,
                                         @NonNull EditText etVCode,
                                         @NonNull AppCompatImageView imgBg,
                                         @NonNull AppCompatImageView imgLogo,
                                         @NonNull AppCompatImageView ivCleanPhone,
                                         @NonNull AppCompatImageView ivCleanSmsCode,
                                         @NonNull AppCompatImageView ivDriveTestSelectStore,
                                         @NonNull RelativeLayout rlDriveStore,
                                         @NonNull AppCompatTextView tvDriveModel,
                                         @NonNull AppCompatTextView tvDriveTestPhoneNum,
                                         @NonNull AppCompatTextView tvDriveTestStore,
                                         @NonNull AppCompatTextView tvModel,
                                         @NonNull AppCompatTextView tvModelName,
                                         @NonNull AppCompatTextView tvModelStory,
                                         @NonNull AppCompatTextView tvSmsCode,
                                         @NonNull AppCompatTextView tvTestDrivePolicyStatement,
                                         @NonNull AppCompatTextView tvWorldFirst,
                                         @NonNull AppCompatTextView tvWorldSecond,
                                         @NonNull View viewBgTestDriveContent) {
        // Stores the references exactly as given; bind has already done all the null checks.
        this.rootView = rootView;
        this.btnOrder = btnOrder;
        this.cbTestDrivePolicy = cbTestDrivePolicy;
        this.clModel = clModel;
        this.clPhone = clPhone;
        this.clSmsVerifyCode = clSmsVerifyCode;
        this.clStore = clStore;
        this.clTestDrive = clTestDrive;
        this.ctvSmsCode = ctvSmsCode;
        this.etDriveTestPhoneNum = etDriveTestPhoneNum;
        this.etStore = etStore;
        this.etVCode = etVCode;
        this.imgBg = imgBg;
        this.imgLogo = imgLogo;
        this.ivCleanPhone = ivCleanPhone;
        this.ivCleanSmsCode = ivCleanSmsCode;
        this.ivDriveTestSelectStore = ivDriveTestSelectStore;
        this.rlDriveStore = rlDriveStore;
        this.tvDriveModel = tvDriveModel;
        this.tvDriveTestPhoneNum = tvDriveTestPhoneNum;
        this.tvDriveTestStore = tvDriveTestStore;
        this.tvModel = tvModel;
        this.tvModelName = tvModelName;
        this.tvModelStory = tvModelStory;
        this.tvSmsCode = tvSmsCode;
        this.tvTestDrivePolicyStatement = tvTestDrivePolicyStatement;
        this.tvWorldFirst = tvWorldFirst;
        this.tvWorldSecond = tvWorldSecond;
        this.viewBgTestDriveContent = viewBgTestDriveContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, the same object as clTestDrive.
        return rootView;
    }

    @NonNull
    public static HomeFragmentTestDriveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_ attributes are dropped and nothing is
        // attached; the caller must add the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentTestDriveBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the inflated root rather than parent.
        // parent is still passed so the root's layout_ attributes become LayoutParams for that
        // container.
        View root = inflater.inflate(R.layout.home_fragment_test_drive, parent, false);
        // Precondition: attachToParent true requires a non-null parent, otherwise addView is
        // called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so if a child is missing, the exception is thrown
        // with the root already in parent.
        return bind(root);
    }

    /**
     * Works on any view that is already inflated. rootView must be a ConstraintLayout, or the
     * casts below throw ClassCastException.
     */
    @NonNull
    public static HomeFragmentTestDriveBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so at the throw below it holds the id of the view that was
        // not found.
        int id;
        // No break targets this label. A failed null check skips all deeper lookups and control
        // falls out of the block to the throw; only the innermost path returns.
        missingId: {
            id = R.id.btn_order;
            // The generic lookup casts its result to the declared type, so an element of an
            // incompatible class throws ClassCastException before the null check runs.
            AppCompatButton btnOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnOrder != null) {
                id = R.id.cb_test_drive_policy;
                AppCompatCheckBox cbTestDrivePolicy = ViewBindings.findChildViewById(rootView, id);
                if (cbTestDrivePolicy != null) {
                    id = R.id.cl_model;
                    ConstraintLayout clModel = ViewBindings.findChildViewById(rootView, id);
                    if (clModel != null) {
                        id = R.id.cl_phone;
                        ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
                        if (clPhone != null) {
                            id = R.id.cl_sms_verify_code;
                            ConstraintLayout clSmsVerifyCode = ViewBindings.findChildViewById(rootView, id);
                            if (clSmsVerifyCode != null) {
                                id = R.id.cl_store;
                                ConstraintLayout clStore = ViewBindings.findChildViewById(rootView, id);
                                if (clStore != null) {
                                    // The root is taken as is, with no lookup and no null check,
                                    // and id keeps the value cl_store until ctv_sms_code is
                                    // assigned next.
                                    ConstraintLayout clTestDrive = (ConstraintLayout) rootView;
                                    id = R.id.ctv_sms_code;
                                    CountdownTextView ctvSmsCode = ViewBindings.findChildViewById(rootView, id);
                                    if (ctvSmsCode != null) {
                                        id = R.id.et_drive_test_phone_num;
                                        EditText etDriveTestPhoneNum = ViewBindings.findChildViewById(rootView, id);
                                        if (etDriveTestPhoneNum != null) {
                                            id = R.id.et_store;
                                            AppCompatTextView etStore = ViewBindings.findChildViewById(rootView, id);
                                            if (etStore != null) {
                                                id = R.id.et_vCode;
                                                EditText etVCode = ViewBindings.findChildViewById(rootView, id);
                                                if (etVCode != null) {
                                                    id = R.id.img_bg;
                                                    AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
                                                    if (imgBg != null) {
                                                        id = R.id.img_logo;
                                                        AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
                                                        if (imgLogo != null) {
                                                            id = R.id.iv_clean_phone;
                                                            AppCompatImageView ivCleanPhone = ViewBindings.findChildViewById(rootView, id);
                                                            if (ivCleanPhone != null) {
                                                                id = R.id.iv_clean_sms_code;
                                                                AppCompatImageView ivCleanSmsCode = ViewBindings.findChildViewById(rootView, id);
                                                                if (ivCleanSmsCode != null) {
                                                                    id = R.id.iv_drive_test_select_store;
                                                                    AppCompatImageView ivDriveTestSelectStore = ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivDriveTestSelectStore != null) {
                                                                        id = R.id.rl_drive_store;
                                                                        RelativeLayout rlDriveStore = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rlDriveStore != null) {
                                                                            id = R.id.tv_drive_model;
                                                                            AppCompatTextView tvDriveModel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvDriveModel != null) {
                                                                                id = R.id.tv_drive_test_phone_num;
                                                                                AppCompatTextView tvDriveTestPhoneNum = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvDriveTestPhoneNum != null) {
                                                                                    id = R.id.tv_drive_test_store;
                                                                                    AppCompatTextView tvDriveTestStore = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvDriveTestStore != null) {
                                                                                        id = R.id.tv_model;
                                                                                        AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvModel != null) {
                                                                                            id = R.id.tv_model_name;
                                                                                            AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvModelName != null) {
                                                                                                id = R.id.tv_model_story;
                                                                                                AppCompatTextView tvModelStory = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvModelStory != null) {
                                                                                                    id = R.id.tv_sms_code;
                                                                                                    AppCompatTextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvSmsCode != null) {
                                                                                                        id = R.id.tv_test_drive_policy_statement;
                                                                                                        AppCompatTextView tvTestDrivePolicyStatement = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvTestDrivePolicyStatement != null) {
                                                                                                            id = R.id.tv_world_first;
                                                                                                            AppCompatTextView tvWorldFirst = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvWorldFirst != null) {
                                                                                                                id = R.id.tv_world_second;
                                                                                                                AppCompatTextView tvWorldSecond = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvWorldSecond != null) {
                                                                                                                    id = R.id.view_bg_test_drive_content;
                                                                                                                    View viewBgTestDriveContent = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (viewBgTestDriveContent != null) {
                                                                                                                        // Reached only after all twenty-seven lookups
                                                                                                                        // produced views. The root is cast again for the
                                                                                                                        // rootView field and is also passed as clTestDrive.
                                                                                                                        return new HomeFragmentTestDriveBinding((ConstraintLayout) rootView,
                                                                                                                                btnOrder, cbTestDrivePolicy, clModel, clPhone, clSmsVerifyCode,
                                                                                                                                clStore, clTestDrive, ctvSmsCode, etDriveTestPhoneNum, etStore,
                                                                                                                                etVCode, imgBg, imgLogo, ivCleanPhone, ivCleanSmsCode,
                                                                                                                                ivDriveTestSelectStore, rlDriveStore, tvDriveModel,
                                                                                                                                tvDriveTestPhoneNum, tvDriveTestStore, tvModel, tvModelName,
                                                                                                                                tvModelStory, tvSmsCode, tvTestDrivePolicyStatement,
                                                                                                                                tvWorldFirst, tvWorldSecond, viewBgTestDriveContent);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when a check failed. id names the first view missing in lookup order: for
        // example, if btn_order and cb_test_drive_policy are found but cl_model is not, id is
        // R.id.cl_model. getResourceName expands it to its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view ends binding with an exception instead of a binding that holds a
        // null field, which keeps the @NonNull promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
