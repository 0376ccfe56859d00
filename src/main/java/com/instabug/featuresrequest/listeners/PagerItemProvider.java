package com.instabug.featuresrequest.listeners;

import androidx.fragment.app.Fragment;

/** Gives a pager the screen of each of its pages. */
public interface PagerItemProvider {
    Fragment getPageItem(int position);
}
