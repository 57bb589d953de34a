/*
 * Serves a fixed list of fragments to a pager. The count is the list size, and each position
 * returns the fragment at that index, so a position outside the list throws.
 */
package com.lorronia.fangfaner.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class PagerFragmentAdapter: FragmentPagerAdapter {
    private var fragments:List<Fragment>
    constructor(fm: FragmentManager, fragments: List<Fragment>) : super(fm) {
        this.fragments = fragments
    }
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
