/*
 * Keeps at most one back-press listener and one key-down back-press listener in global fields that
 * other code reads. Each inject method ties a listener to the fragment's view lifecycle: the
 * listener is set on start and set to null on stop, so a stopped fragment's listener cannot be
 * reached. The setters are private, so only these methods write the fields. When several fragments
 * start, the last one to start holds the field.
 */
package com.fenlaza.pmobile3.utils.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object KeyBackPressUtils {
    var onBackPressed: OnBackPressedListener? = null
        private set
    var onKeyDownBackPress: OnKeyDownBackPressListener? = null
        private set

    fun injectKeyDownBackPressListener(
        fragment: Fragment,
        onBackPressHardwareListener: OnKeyDownBackPressListener
    ) {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so call
        // this from onViewCreated or later, not from onCreate.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                onKeyDownBackPress = onBackPressHardwareListener
            }

            // The listener is cleared on stop and set again on the next start. The observer
            // removes itself when the view is destroyed.
            override fun onStop(owner: LifecycleOwner) {
                onKeyDownBackPress = null
            }

            override fun onDestroy(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * Applies the same start, stop and destroy handling as the method above, here to the
     * onBackPressed field.
     */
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
            }

            override fun onDestroy(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
            }
        })
    }
}
