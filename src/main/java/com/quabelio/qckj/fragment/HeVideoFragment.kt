package com.quabelio.qckj.fragment

import androidx.fragment.app.Fragment

/** The second video panel; MainActivity keeps a place for it but never shows it. */
class HeVideoFragment : Fragment()
