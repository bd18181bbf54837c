package com.fenlaza.pmobile3.utils.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds at most one listener of each kind. A later inject replaces the current one.
 */
object KeyBackPressUtils {
    var onBackPressed: OnBackPressedListener? = null
        private set
    var onKeyDownBackPress: OnKeyDownBackPressListener? = null
        private set

    fun injectKeyDownBackPressListener(
        fragment: Fragment,
        onBackPressHardwareListener: OnKeyDownBackPressListener
    ) {
        // viewLifecycleOwner throws before the fragment's view exists, so call this from
        // onViewCreated or later.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                onKeyDownBackPress = onBackPressHardwareListener
            }

            // The observer removes itself on the first stop. After that the listener stays null
            // until inject is called again.
            override fun onStop(owner: LifecycleOwner) {
                onKeyDownBackPress = null
                lifecycle.removeObserver(this)
            }
        })
    }

    fun injectOnBackPressedListener(
        fragment: Fragment,
        listener: OnBackPressedListener
    ) {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                onBackPressed = listener
            }

            override fun onStop(owner: LifecycleOwner) {
                onBackPressed = null
                lifecycle.removeObserver(this)
            }
        })
    }
}
