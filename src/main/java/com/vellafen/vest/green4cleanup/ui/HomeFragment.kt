package com.vellafen.vest.green4cleanup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.home.header.HeaderFragment
import cn.app.main.R

/**
 * The home page: it hosts the home header (the scan card and its clean button) in its header container.
 * Its menu click listener (app.home.header.HomeItemClickListener) names it; that listener's tools model and
 * tool router are not in the build yet.
 */
class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cleanup_fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.home_header) == null) {
            childFragmentManager.beginTransaction().add(R.id.home_header, HeaderFragment()).commit()
        }
    }
}
