// Stand-in for the Yandex Mobile Ads SDK, which is not served here.
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** A banner size in dp: a sticky banner keeps its width and is 50 dp high, 90 dp from 728 dp wide. */
public class BannerAdSize {
    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(width, width < 728 ? 50 : 90);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
