package com.quamera.enets.view;

import androidx.fragment.app.Fragment;

/**
 * Stand-in: part of the eNETS payment SDK that the first commit lacks, written from its callers.
 * The card brands the merchant accepts (set by the caller before the card form is shown) and the
 * extra keys of the chosen payment method.
 */
public class PaymentMethodsListFragment extends Fragment {
    public static final String CHOICE = "com.quamera.enets.view.extra.PaymentMethodsListFragment.CHOICE";
    public static final String TXN_RAND = "com.quamera.enets.view.extra.PaymentMethodsListFragment.TXN_RAND";
    public static boolean is_Visa_Master = true;
    public static boolean is_Amex = true;
}
