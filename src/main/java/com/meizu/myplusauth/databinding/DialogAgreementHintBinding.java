/*
 * Minimal view binding whose getRoot returns the rootView field, which is null until something
 * assigns it because this class never sets it.
 */
package com.meizu.myplusauth.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAgreementHintBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
