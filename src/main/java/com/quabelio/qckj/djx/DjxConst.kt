/*
 * Compile-time constants, inlined wherever used: a site ID, a settings file name and a key.
 */
package com.quabelio.qckj.djx

object DjxConst {

    const val SITE_ID = "YOUR_SITE_ID"

    const val SDK_SETTINGS_CONFIG = "SDK_Setting_5607951.json"


    /**
     * appSecureKey，请勿外泄
     */
    const val appSecureKey:String = "YOUR_APP_SECURE_KEY"
}
