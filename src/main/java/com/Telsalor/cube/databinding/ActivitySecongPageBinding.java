/*
 * Looks up the views of activity_secong_page once, from the root that the static inflate creates.
 * It exposes them as final fields so callers skip repeated findViewById calls, and getRoot returns
 * that root.
 */
package com.Telsalor.cube.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.cube.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/** View binding for activity_secong_page.xml, written by hand as view binding would generate it. */
public final class ActivitySecongPageBinding {
    private final RelativeLayout rootView;
    public final TextView textMore1;
    public final FrameLayout frame1;
    public final BannerAdView adContainerView;
    public final Space SpaceAdsSecondPage;
    public final TextView textGoMarketSecondPage;
    public final TextView PrivacyClick;
    public final RecyclerView rcvMain;

    private ActivitySecongPageBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id missing from the layout, so a renamed id surfaces
        // later as a NullPointerException, not here.
        textMore1 = rootView.findViewById(R.id.textMore1);
        frame1 = rootView.findViewById(R.id.frame1);
        adContainerView = rootView.findViewById(R.id.adContainerView);
        SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        rcvMain = rootView.findViewById(R.id.rcvMain);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivitySecongPageBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied. The cast requires the
        // layout's root to be a RelativeLayout.
        return new ActivitySecongPageBinding(
                (RelativeLayout) inflater.inflate(R.layout.activity_secong_page, null, false));
    }
}
