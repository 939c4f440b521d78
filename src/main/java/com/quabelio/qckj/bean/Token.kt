package com.quabelio.qckj.bean

import java.io.Serializable

/** The login token of LoginSuccessBean. */
class Token : Serializable
