/*
 * Looks up the views of activity_wallpaer_pager once, from the root that the static inflate
 * builds. It holds them as final fields: the ViewPager2, the banner and its spacer, the header and
 * frame, and the text and back controls.
 */
package com.Telsalor.cube.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.Telsalor.cube.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/** View binding for activity_wallpaer_pager.xml, written by hand as view binding would generate it. */
public final class ActivityWallpaerPagerBinding {
    private final RelativeLayout rootView;
    public final TextView textMore2;
    public final FrameLayout frame2;
    public final BannerAdView adContainerView;
    public final Space spaceAdFullWallpaper;
    public final ViewPager2 viewPager;
    public final TextView textButton2;
    public final LinearLayout linerImageBack;

    private ActivityWallpaerPagerBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        textMore2 = rootView.findViewById(R.id.textMore2);
        frame2 = rootView.findViewById(R.id.frame2);
        // Uses the same id as the grid screen's banner, so code or tests that find
        // R.id.adContainerView work on either screen.
        adContainerView = rootView.findViewById(R.id.adContainerView);
        spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        viewPager = rootView.findViewById(R.id.viewPager);
        textButton2 = rootView.findViewById(R.id.textButton2);
        linerImageBack = rootView.findViewById(R.id.linerImageBack);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityWallpaerPagerBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so nothing is attached yet. The cast
        // fails unless the layout's root is a RelativeLayout.
        return new ActivityWallpaerPagerBinding(
                (RelativeLayout) inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}
