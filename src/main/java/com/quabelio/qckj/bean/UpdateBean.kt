package com.quabelio.qckj.bean

/** The page's update notice: andior.key is the newest Android version, as "1.2.3". */
class UpdateBean(val andior: Version?) {
    class Version(val key: String?, val url: String?, val content: String?)
}
