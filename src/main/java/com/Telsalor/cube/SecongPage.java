/*
 * Shows a two-column grid of sixty wallpaper image URLs under a Yandex sticky banner, drawn edge
 * to edge, with links to the developer's Play Store listing and to InfoPage. onCreate sets
 * everything up: it pads views for the system bars, sizes a spacer to the banner height, waits for
 * the container's first layout before loading the banner, starts the rating prompt check and hands
 * the URL list to RecyclerViewAdapter. Interstitial ads use static fields on MainActivity:
 * showInterstitial counts calls and shows an ad on every second one, then reloadInterstitialAds
 * builds a fresh loader whose listener stores the next ad. onDestroy releases the banner and
 * clears the shared loader.
 */
package com.Telsalor.cube;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.cube.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {

    /**
     * URLs for the grid, filled in onCreate in order from cube1 to cube60; the same list object is
     * passed to RecyclerViewAdapter.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();
    private ActivitySecongPageBinding mBinding;
    /**
     * Holds the banner view once loadBannerAd returns; it stays null until the container's first
     * layout pass, so onDestroy and onAdLoaded check it before destroying.
     */
    private BannerAdView mediation_banner_yandex = null;
    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root becomes the content view, so every view reached through mBinding is
        // the one on screen.
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        //Edge To Edge
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // With the decor no longer fitting system windows, content draws under the bars; this
        // listener pads the top text by the top system bar inset and the bottom frame by the
        // bottom inset, and returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore1.setPadding(0, insets.top, 0, 0);
           mBinding.frame1.setPadding(0,0,0, insets.bottom);
            return windowInsets;
        });

        //яндекс баннер
        mBinding.adContainerView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed on the first call so the banner is set up and requested
                                // once; otherwise every later layout pass would load it again. By
                                // now the container has a width, so getAdSize uses it instead of
                                // the screen width.
                                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                mediation_banner_yandex = loadBannerAd(getAdSize());
                            }
                        });

        // This runs before layout, while the container width is still 0, so the size comes from
        // the screen width; the spacer takes that banner height in pixels.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.SpaceAdsSecondPage.requestLayout();

        //rate
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        // Only logs the id of the button the user pressed in the rating dialog;
                        // this listener takes no other action.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();
        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);

        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // setPackage limits the intent to the Play Store app, so the listing opens there
                // rather than in a browser; startActivity throws ActivityNotFoundException if that
                // app is not installed.
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });


        //Перейти на страницу о приложении
        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intent to InfoPage; this activity stays on the back stack beneath it.
                Intent intent = new Intent(SecongPage.this, InfoPage.class);
                startActivity(intent);

            }
        });





        // Sixty URLs that differ only in their trailing number; the grid shows them in this order,
        // so position 0 is cube1.
        imgArrylist.add("https://www.wallpapers.example/cube/cube1.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube2.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube3.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube4.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube5.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube6.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube7.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube8.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube9.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube10.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube11.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube12.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube13.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube14.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube15.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube16.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube17.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube18.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube19.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube20.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube21.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube22.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube23.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube24.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube25.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube26.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube27.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube28.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube29.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube30.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube31.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube32.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube33.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube34.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube35.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube36.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube37.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube38.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube39.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube40.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube41.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube42.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube43.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube44.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube45.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube46.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube47.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube48.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube49.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube50.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube51.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube52.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube53.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube54.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube55.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube56.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube57.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube58.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube59.jpg");
        imgArrylist.add("https://www.wallpapers.example/cube/cube60.jpg");


        //задаем сетку для элементов
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(this,2));

        //Подключаем адаптер
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(
                this, imgArrylist);
        // With a span count of 2 the grid places two items per row, so sixty URLs fill thirty
        // rows.
        mBinding.rcvMain.setAdapter(recyclerViewAdapter);





    }

    /**
     * Increments the counter shared through MainActivity and acts only when the new value is even:
     * calls that bring it to 1 or 3 do nothing, calls that bring it to 2 or 4 show the loaded ad
     * if there is one.
     */
    public void showInterstitial(){
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0){
            if (MainActivity.mInterstitialAd !=null){
                MainActivity.mInterstitialAd.show(SecongPage.this);
            }
          // The reload runs on every even call, even when no ad was ready, so a missing ad gets
          // another load attempt; the new loader replaces the old one in MainActivity.
          reloadInterstitialAds();
        }
    }

    /**
     * Builds a new loader that takes this activity as its context and stores it in the shared
     * MainActivity field, replacing any earlier loader, until onDestroy releases it. Nothing is
     * built once the activity is destroyed.
     */
    public void reloadInterstitialAds() {
        if (!isDestroyed()) {
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // This is the shared field that showInterstitial reads; it keeps the previous
                    // ad until this callback replaces it.
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(final AdRequestError error) {
                    // A failed load leaves mInterstitialAd unchanged; the next even call to
                    // showInterstitial starts another attempt.
                    Log.e("CheckAds", "Failed to load interstitial ad: " + error.getDescription());
                }
            });
            // Runs after setAdLoadListener so the result of this request reaches the listener
            // above.
            loadInterstitialAd(); // Загрузить рекламу после настройки слушателя
        } else {
            // Обработка случая уничтоженной активити
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }

    public void loadInterstitialAd() {
        // Sends no request while the shared loader is null, for example after onDestroy has
        // cleared it.
        if (MainActivity.mInterstitialAdLoader != null){
            // The ad unit id comes from a string resource and is the only setting in this request
            // configuration.
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration
                    .Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    private BannerAdSize getAdSize() {
        // Ad width in dp: the container width, or the screen width before layout.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        // getWidth returns 0 until the container has been laid out.
        int containerWidth = mBinding.adContainerView.getWidth();
        float widthPixels = containerWidth == 0 ? outMetrics.widthPixels : containerWidth;
        // Pixels divided by density gives dp, then rounded: a 1080 px wide screen at density 2.625
        // gives 411.43, so 411 dp.
        int adWidth = Math.round(widthPixels / outMetrics.density);
        // stickySize takes the width in dp; the height it reports is what onCreate applies to the
        // spacer.
        return BannerAdSize.stickySize(this, adWidth);
    }

    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        //Configure the ad

        BannerAdView mAdView = mBinding.adContainerView;
        // The banner is the container view from the layout itself, so the returned view is
        // mBinding.adContainerView and the caller stores that same object.
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        mAdView.setBannerAdEventListener(new BannerAdEventListener() {
            // A load that arrives after the activity is gone destroys the view at once; otherwise
            // onDestroy does. The null check covers a callback that comes before the field is set.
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

            // Load failures are ignored: nothing retries and the spacer keeps its height.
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
        // The request carries no extra settings; loading starts now and results arrive through the
        // listener above.
        mAdView.loadAd(adRequest);

        return mAdView;
    }

    @Override
    protected void onDestroy() {
        // Release the banner, and the shared loader that holds this activity and its listener.
        if (mediation_banner_yandex != null)
            mediation_banner_yandex.destroy();
        if (MainActivity.mInterstitialAdLoader != null) {
            // Dropping the listener keeps a later load result from writing into mInterstitialAd
            // through this activity's callback; nulling the field makes loadInterstitialAd skip
            // until reloadInterstitialAds builds a new loader.
            MainActivity.mInterstitialAdLoader.setAdLoadListener(null);
            MainActivity.mInterstitialAdLoader = null;
        }
        super.onDestroy();
    }
}
