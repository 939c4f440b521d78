package com.yechaoa.materialdesign.widget

import android.content.Context
import android.view.ViewGroup

/** A float icon placed in parent, showing the mipmap iconRes. */
class IconFloatView(context: Context, parentLayout: ViewGroup, iconRes: Int) : BaseFloatView(context, iconRes)
