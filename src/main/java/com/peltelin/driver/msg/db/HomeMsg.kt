package com.peltelin.driver.msg.db

/**
 * A message card on the home page: label, title, text and an optional picture.
 */
data class HomeMsg(
    var mTag: String? = null,
    var mTitle: String? = null,
    var mText: String? = null,
    var mLeftPicUrl: String? = null
)
