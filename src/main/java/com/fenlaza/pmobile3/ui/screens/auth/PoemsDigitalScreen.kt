/*
 * Displays a fixed layout with no data loading or listeners, created through newInstance. Its
 * binding lives only between onCreateView and onDestroyView and is then set to null, so the
 * fragment does not hold the destroyed view.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.databinding.FragmentPoemsDigitalScreenBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment

class PoemsDigitalScreen : BaseFragment() {

    private var mPoemsDigitalScreenBinding: FragmentPoemsDigitalScreenBinding? = null

    companion object {

        @JvmStatic
        fun newInstance() =
                PoemsDigitalScreen()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mPoemsDigitalScreenBinding = FragmentPoemsDigitalScreenBinding.inflate(inflater)
        // The binding was just assigned on the line above, so the non-null assertion holds here.
        return mPoemsDigitalScreenBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPoemsDigitalScreenBinding = null
    }
}
