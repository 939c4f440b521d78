/*
 * Data holder that Gson fills from a JSON object, matching each @SerializedName key to the
 * property below it. Serializable lets the whole object be passed or stored in one piece. A key
 * missing from the JSON keeps its initializer value, while an explicit JSON null sets the property
 * to null.
 */
package com.quabelio.qckj.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginSuccessBean:Serializable {
    //金币
    @SerializedName("coins")
    var coins: Int ?=0
    /**
     * Keeps the snake_case JSON key as its Kotlin name, unlike inviteCode or deviceId.
     */
    @SerializedName("bag_coins")
    var bag_coins: Int ?=0
    //积分
    @SerializedName("integral")
    var integral: String ?= ""
    //余额
    @SerializedName("balance")
    var balance: String ?= ""
    //邀请码
    @SerializedName("invite_code")
    var inviteCode: String ?=""
    @SerializedName("device_id")
    var deviceId: String ?=""
    @SerializedName("id")
    var id: String ?=""
    @SerializedName("pid1")
    var pid1: Int ?=0
    @SerializedName("username")
    var username: String ?= ""
    @SerializedName("nickname")
    var nickname: String ?= ""
    //登录token
    @SerializedName("token")
    var token: Token ?=null

    //用户状态
    @SerializedName("status")
    var status: Int ?=0

    @SerializedName("unionid")
    var unionid: String ?= ""

    /**
     * The JSON key avatars maps to headimg, so code reads the image through headimg.
     */
    @SerializedName("avatars")
    var headimg: String ?= ""

    @SerializedName("openid1")
    var openid1: String ?=""

    @SerializedName("openid2")
    var openid2: String ?=""

    @SerializedName("card")
    var card: String ?=""

    @SerializedName("phone")
    var phone: String ?=null


    //返点账户总额度
    @SerializedName("rebate_total")
    var rebateTotal: String?=""



    @SerializedName("rebate_lock")
    var rebateLock: String?=""



    //返点已用额度
    @SerializedName("rebate_used")
    var rebateUsed: String?=""


    @SerializedName("is_cert")
    var isCert: Int?=0


    @SerializedName("game_type")
    var gameType: String? = null



    @SerializedName("pay_password")
    var payPassword:String?=null


    //白名单
    @SerializedName("is_white")
    var isWhite:Int?=0



    @SerializedName("login_time")
    var loginTime:String?=""


    @SerializedName("unquide")
    var unquide:String?=""

    @SerializedName("create_at")
    var createAt:String?=""


    /**
     * Typed Any?, so Gson picks the runtime type from the JSON: String, Double, map or list.
     */
    @SerializedName("team_code")
    var teamCode: Any? =null


    //存金罐
    @SerializedName("piggy_bank")
    var piggyBank: Int ?=0

    @SerializedName("ip")
    var ip: String ?=""

    @SerializedName("white_num")
    var whiteNum: Int ?=0
}
