/*
 * A ConstraintLayout subclass whose only constructor is protected and passes a null context.
 */
package com.meizu.galtanor.ui.home.member.widget

import androidx.constraintlayout.widget.ConstraintLayout

class MemberContributionView @JvmOverloads protected constructor() :
    ConstraintLayout(null)
