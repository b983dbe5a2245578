/*
 * Minimal view binding whose getRoot returns the rootView field, which stays null unless something
 * assigns it.
 */
package com.meizu.myplusauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAgreementTextBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
