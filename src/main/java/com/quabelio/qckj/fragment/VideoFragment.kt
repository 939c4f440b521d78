/*
 * Shows the video panel by inflating its layout into the container unattached, for the fragment
 * manager to add; it keeps no state of its own.
 */
package com.quabelio.qckj.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quabelio.qckj.R

/** The video panel over the page. */
class VideoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video, container, false)
}
