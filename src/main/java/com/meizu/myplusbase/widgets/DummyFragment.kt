/*
 * Declares an empty Fragment subclass that adds no behavior.
 */
package com.meizu.myplusbase.widgets

import androidx.fragment.app.Fragment

class DummyFragment : Fragment()
