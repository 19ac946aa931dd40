/*
 * Holds one newspaper's name, site link and logo resource id, all set once in the constructor and
 * only read afterwards.
 */
package com.altalin.biharnews.model;

import android.net.Uri;

/**
 * A newspaper shown in the grid: its name, the link to its site and its logo's drawable id.
 */
public class NewsPaper {

    private String mName;
    private Uri mLink;
    /**
     * A drawable resource id, which the adapter passes to ImageView.setImageResource.
     */
    private int mLogo;

    public NewsPaper(String name, Uri link, int logo) {
        mName = name;
        mLink = link;
        mLogo = logo;
    }

    public String getName() {
        return mName;
    }

    public Uri getLink() {
        return mLink;
    }

    public int getLogo() {
        return mLogo;
    }
}
