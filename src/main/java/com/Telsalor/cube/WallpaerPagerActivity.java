/*
 * Shows one wallpaper at a time in a pager, starting at the position and URL list passed in the
 * launching intent, under a Yandex sticky banner drawn edge to edge. onCreate applies insets,
 * sizes a spacer to the banner height, loads the banner once the container is first laid out, then
 * builds PagerAdapter and selects the start page. A text button opens the developer's Play Store
 * listing, a back control returns to the previous screen, and onDestroy destroys the banner.
 */
package com.Telsalor.cube;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.cube.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {
    /**
     * onCreate replaces this with the list from the intent extra "list", so the empty initial list
     * only exists before that.
     */
    ArrayList<String> allImageList = new ArrayList<>();
    /**
     * Index of the start page, 0 when the intent has no "pos" extra.
     */
    int pos;
    private ActivityWallpaerPagerBinding mBinding;
    private BannerAdView mediation_banner_yandex = null;
    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        //Edge To Edge
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Pads the heading text by the top system bar inset and the bottom frame by the bottom
        // inset, and passes the insets on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore2.setPadding(0, insets.top, 0, 0);
            mBinding.frame2.setPadding(0,0,0, insets.bottom);
            return windowInsets;
        });

        //яндекс баннер
        mBinding.adContainerView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removing the listener on the first layout keeps the banner from
                                // being loaded again on each later pass.
                                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                mediation_banner_yandex = loadBannerAd(getAdSize());
                            }
                        });

        // Computed before layout, so the width falls back to the screen width.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();

        //Позиция и список изображений из интента
        Intent intent = getIntent();
        pos = intent.getIntExtra("pos",0);
        // getStringArrayListExtra returns null when the extra is absent, and PagerAdapter then
        // receives that null.
        allImageList = intent.getStringArrayListExtra("list");

        //создание адаптера и передача данных в JAVA класс адаптера
        PagerAdapter pagerAdapter =
                new PagerAdapter(WallpaerPagerActivity.this,allImageList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, because the pager has no pages to select until an adapter is
        // attached.
        mBinding.viewPager.setCurrentItem(pos);

        //Ссылка на Google Play
        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);

            }
        });

        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the same back handling as the system back key, which finishes this
                // activity by default.
                onBackPressed();
            }
        });
    }

    private BannerAdSize getAdSize() {
        // Ad width in dp: the container width, or the screen width before layout.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int containerWidth = mBinding.adContainerView.getWidth();
        float widthPixels = containerWidth == 0 ? outMetrics.widthPixels : containerWidth;
        // Example: a 1000 px container at density 2.5 gives 400 dp.
        int adWidth = Math.round(widthPixels / outMetrics.density);
        return BannerAdSize.stickySize(this, adWidth);
    }

    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        //Configure the ad

        BannerAdView mAdView = mBinding.adContainerView;
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        mAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // If this callback occurs after the activity is destroyed, destroy the ad view.
                // Note `isDestroyed` is a method on Activity.
                if (isDestroyed()) {
                    // Call destroy to destroy the ad view.
                    if (mediation_banner_yandex != null)
                        mediation_banner_yandex.destroy();
                    return;
                }
            }

            // Failures are ignored, with no retry.
            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
            }

            @Override
            public void onAdClicked() { }

            @Override
            public void onReturnedToApplication() { }

            @Override
            public void onLeftApplication() { }

            @Override
            public void onImpression(ImpressionData impressionData) { }
        });

        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return mAdView;
    }

    @Override
    protected void onDestroy() {
        // Release the banner's ad resources.
        if (mediation_banner_yandex != null)
            mediation_banner_yandex.destroy();
        // Only the banner is released; this screen creates no interstitial loader.
        super.onDestroy();
    }
}
