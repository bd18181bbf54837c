package com.fenlaza.pmobile3.ui.customview.socialtextview.extensions

/** The patterns of the social texts. */
object PatternSocialTextUtils {
    /** A #hashtag of letters, digits and underscores, with the space before it when there is one. */
    const val PATTERN_HASHTAG_STR = "(?:^|\\s)#[\\p{L}\\p{N}_]+"
}
