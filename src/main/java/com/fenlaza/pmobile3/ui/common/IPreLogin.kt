package com.fenlaza.pmobile3.ui.common

/**
 * Marks a screen that is shown before sign-in (BaseFragment.mPreLogin is false for it).
 */
interface IPreLogin
