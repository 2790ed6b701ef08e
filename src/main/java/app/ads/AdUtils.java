/*
 * Places AdMob banner, medium rectangle and native ads into caller-supplied containers, and loads
 * and shows one interstitial at a time, all gated on stored preferences. When "isStatusChanged" is
 * set, each container load method instead inflates a promotion layout filled from the ad data kept
 * by AdDataStorage. Otherwise ads are requested only when "IS_FROM_PLAY_STORE" is true, and
 * "REMOVE_ADS_KEY" hides the container. The interstitial and the displayed native ad live in
 * static fields: loadInterstitialAd fills the interstitial, showInterstitialAd displays it, and
 * its full-screen callback clears it and starts the next load.
 */
package app.ads;

import utils.LogUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

import com.bumptech.glide.Glide;
import com.common.module.model.AdDataResponse;
import com.common.module.model.ChangeStatus;
import com.common.module.storage.AppPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

/**
 * This is the helper class for the Admob
 *
 */
public abstract class AdUtils {

    public static boolean isAdVisible = false;
    /**
     * Held from a successful load until it has been shown; null means none is ready, and that is
     * the only state in which loadInterstitialAd issues a request.
     */
    private static InterstitialAd interstitialAd;
    /**
     * The native ad currently placed in a container, kept so it can be destroyed when the next one
     * arrives.
     */
    private static NativeAd nativeAd;


    /**
     * This method is used to load Banner Ads
     *
     * @param adFrameLayout it is the Main Parent layout on which we add the ads
     * @param context       Context of the activity
     */
    public static void loadBannerAd(final ViewGroup adFrameLayout, final Context context) {
        // The promotion layout replaces AdMob here, and the two preference flags below are not
        // consulted in this branch.
        if (AppPref.getInstance(context).getValue("isStatusChanged", false)) {
            // Inflated against the container for its layout params, then attached by addView.
            View view = LayoutInflater.from(context).inflate(LayoutIds.getLightThemeSecurityCheckAdsLayout, adFrameLayout, false);
            adFrameLayout.addView(view);
            bindChangeStatus(view, context);
            adFrameLayout.setVisibility(View.VISIBLE);
        } else if (AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false)) {
            if (!AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
                if (adFrameLayout != null) {
                    BaseAdView adView;
                    adView = new AdView(context);
                    // Earlier children are cleared so a repeated call shows one banner rather than
                    // several.
                    adFrameLayout.removeAllViews();
                    adFrameLayout.addView(adView);
                    // The width comes from the screen, so the anchored adaptive banner spans it;
                    // see getAdaptiveBannerSize.
                    adView.setAdSize(getAdaptiveBannerSize(context));

                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    final AdRequest adRequest = new AdRequest.Builder().build();

                    adView.loadAd(adRequest);

                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Ads may have been removed while the request was pending, so the flag
                            // is read again before the container is shown.
                            if (!AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
                                adFrameLayout.setVisibility(View.VISIBLE);
                                super.onAdLoaded();
                            } else {
                                // A removed-ads flag hides the container but keeps the loaded
                                // AdView inside it.
                                adFrameLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // The unfilled AdView is taken out; the container's visibility is left
                            // unchanged.
                            adFrameLayout.removeAllViews();
                            // The log text joins the SDK message and the numeric error code with
                            // no separator.
                            LogUtils.log("AdUtils", loadAdError.getMessage() + loadAdError.getCode());
                        }
                    });
                }
            } else {
                adFrameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This method initialize interstitial Ad
     *
     * @param ad interstitial ad
     */
    static void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }

    /**
     * This method is used to show the Interstitial Ads
     *
     * @param activity Context of the activity
     */
    public static void showInterstitialAd(Activity activity) {
        // Nothing is shown unless both flags allow ads and a loaded interstitial is held; this
        // call does not start a load itself.
        if (AppPref.getInstance(activity).getValue("IS_FROM_PLAY_STORE", false)
                && !AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false)) {
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }
        }
    }

    /**
     * This method is used to load the Native Adds
     *
     * @param adFrameLayout parent layout on which we add the ad
     * @param isBig         true for big ads and false for small
     * @param activity      activity used to inflate the ad layout
     */
    @SuppressLint("InflateParams")
    public static void loadNativeAd(final FrameLayout adFrameLayout, final boolean isBig, final Activity activity) {

        // Same three-way choice as loadBannerAd: promotion layout, AdMob request, or hidden
        // container.
        if (AppPref.getInstance(activity).getValue("isStatusChanged", false)) {
            View view = LayoutInflater.from(activity).inflate(LayoutIds.getLightThemeSecurityCheckAdsLayout, adFrameLayout, false);
            adFrameLayout.addView(view);
            bindChangeStatus(view, activity);
            adFrameLayout.setVisibility(View.VISIBLE);
        } else if (AppPref.getInstance(activity).getValue("IS_FROM_PLAY_STORE", false)) {
            if (!AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false)) {
                AdLoader.Builder builder = new AdLoader.Builder(activity,
                        "YOUR_NATIVE_AD_UNIT_ID");
                // The lambda parameter shadows the static field, which is why the field is written
                // through the class name below.
                builder.forNativeAd(nativeAd -> {
                    if (!AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false)) {
                        NativeAdView adView;
                        if (isBig) {
                            // Inflated without a parent, so the root's layout_ attributes are
                            // dropped and the container supplies default params on addView.
                            adView = (NativeAdView) activity.getLayoutInflater().inflate(LayoutIds.getBigNativeAd, null);
                        } else {
                            adView = (NativeAdView) activity.getLayoutInflater().inflate(LayoutIds.getSmallNativeAd, null);
                        }
                        // The previously displayed native ad is destroyed before the new one takes
                        // its place, so only one is held at a time.
                        if (AdUtils.nativeAd != null) {
                            AdUtils.nativeAd.destroy();
                        }
                        AdUtils.nativeAd = nativeAd;
                        // Populated before being attached, so the view enters the container with
                        // its assets already set.
                        populateNativeAdView(nativeAd, adView);
                        adFrameLayout.setVisibility(View.VISIBLE);
                        // Old children, such as an earlier native ad view, are cleared so that one
                        // ad view remains.
                        adFrameLayout.removeAllViews();
                        adFrameLayout.addView(adView);
                    } else {
                        // Ads were removed while the request was in flight: the ad is released.
                        nativeAd.destroy();
                        adFrameLayout.setVisibility(View.GONE);
                    }
                });

                // Video assets start muted, and the request asks for custom mute-this-ad support.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setRequestCustomMuteThisAd(true)
                        .build();

                builder.withNativeAdOptions(adOptions);

                // Both listener callbacks are empty, so a failed native request leaves the
                // container as it was.
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                }).build();

                AdRequest adRequest = new AdRequest.Builder().build();
                // A successful load reaches the forNativeAd callback above.
                adLoader.loadAd(adRequest);

            } else {
                adFrameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This method is used to load the Medium Banner Size advertisement
     *
     * @param adFrameLayout the layout on which ad is added
     * @param context       the context of activity
     */
    public static void loadMediumBannerAd(final ViewGroup adFrameLayout, final Context context) {
        if (AppPref.getInstance(context).getValue("isStatusChanged", false)) {
            View view = LayoutInflater.from(context).inflate(LayoutIds.getLightThemeSecurityCheckAdsLayout, adFrameLayout, false);
            adFrameLayout.addView(view);
            bindChangeStatus(view, context);
            adFrameLayout.setVisibility(View.VISIBLE);
        } else if (AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false)) {
            if (!AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
                // Loading only into an empty container keeps repeated calls from stacking
                // rectangles.
                if (adFrameLayout != null && adFrameLayout.getChildCount() == 0) {
                    BaseAdView adView;

                    adView = new AdView(context);
                    // MEDIUM_RECTANGLE is the fixed 300x250 dp size.
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

                    adView.setAdUnitId("YOUR_MEDIUM_BANNER_AD_UNIT_ID");

                    adFrameLayout.removeAllViews();
                    adFrameLayout.addView(adView);

                    final AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);

                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // As in loadBannerAd, the flag is rechecked because ads may have been
                            // removed while the request was pending.
                            if (!AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
                                adFrameLayout.setVisibility(View.VISIBLE);
                            } else {
                                adFrameLayout.setVisibility(View.GONE);
                            }
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // The failed rectangle is taken out, so a later call for this
                            // container requests a new one.
                            adFrameLayout.removeView(adView);
                            super.onAdFailedToLoad(loadAdError);
                        }

                    });
                }
            } else {
                adFrameLayout.setVisibility(View.GONE);
            }
        }

    }


    /**
     * This method is used to set the size for the Adaptive Banner Ad
     *
     * @param context context used to read the display metrics
     * @return adaptive banner size for the current screen width
     */
    private static AdSize getAdaptiveBannerSize(final Context context) {
        // Converts the screen width from pixels to density-independent pixels: for example, 1080
        // px at density 2.75 gives 392.7, which is truncated to 392 dp and handed to the adaptive
        // size lookup.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // The returned size keeps this width and lets the SDK choose a height for the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


    /**
     * This method is used to load and prepare the Interstitial Ads
     *
     * @param context Context of the activity
     */
    public static void loadInterstitialAd(final Context context) {
        if (AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false)
                && !AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
            // A request is made only when no interstitial is held; setFullScreenCallback clears
            // the field after a show, so the next call here can reload.
            if (interstitialAd == null) {
                InterstitialAd.load(context,
                        "YOUR_INTERSTITIAL_AD_UNIT_ID",
                        new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                AdUtils.setInterstitialAd(ad);
                                // The full-screen callback is attached right after load because
                                // showInterstitialAd calls show without setting one.
                                prepareInterstitial(context);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // A failed load leaves the field null, so a later
                                // loadInterstitialAd call retries.
                                AdUtils.setInterstitialAd(null);
                            }
                        });
            }
        }
    }

    /**
     * This method is used to prepare Interstitial Ad for showing
     *
     * @param context context of the activity
     */
    static void prepareInterstitial(final Context context) {
        // Only attaches the full-screen callback, which has to happen on the freshly loaded ad
        // before it is shown.
        setFullScreenCallback(context);
    }

    /**
     * This method opens the given url
     *
     * @param url     url to open
     * @param context context of the activity
     */

    private static void openUrl(String url, Context context) {
        // A null or empty url opens nothing.
        if (!TextUtils.isEmpty(url)) {
            try {
                // ACTION_VIEW lets the system pick a handler for the parsed url, such as a browser
                // or a store app.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * This method is used to populate the native ad
     *
     * @param nativeAd   ad
     * @param adView     view on which ads are populated
     */
    private static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Each asset view is looked up in the inflated layout and registered with the NativeAdView
        // before any content is set.
        MediaView mediaView = adView.findViewById(ViewIds.adMedia);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(ViewIds.adHeadline));
        adView.setBodyView(adView.findViewById(ViewIds.adBody));
        // The call-to-action view is cast to AppCompatTextView below, so the layout has to use
        // that type for this id.
        adView.setCallToActionView(adView.findViewById(ViewIds.adCallToAction));
        adView.setIconView(adView.findViewById(ViewIds.adAppIcon));
        adView.setPriceView(adView.findViewById(ViewIds.adPrice));
        adView.setStarRatingView(adView.findViewById(ViewIds.adStars));
        adView.setStoreView(adView.findViewById(ViewIds.adStore));
        adView.setAdvertiserView(adView.findViewById(ViewIds.adAdvertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // A missing body or call-to-action keeps its space as INVISIBLE, while the other missing
        // assets are set GONE and collapse.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating arrives as a Double and is converted to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes last, after every asset view is registered and filled, so the SDK
        // binds the ad to the finished view.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Ties the held interstitial to the notifLaunchFlag in AppConstants: the flag is true while
     * the ad is on screen and false once it is dismissed or fails to show. It expects
     * interstitialAd to be non-null, as it is right after onAdLoaded stores it.
     */
    private static void setFullScreenCallback(final Context context) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal only resets the flag; no load starts here, since the reload already
                // began when the ad was shown.
                AppConstants.notifLaunchFlag = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AppConstants.notifLaunchFlag = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppConstants.notifLaunchFlag = true;
                // The field is cleared before reloading because loadInterstitialAd requests only
                // when it is null, and an interstitial can be shown once.
                AdUtils.setInterstitialAd(null);
                loadInterstitialAd(context);
            }
        });
    }

    /**
     * Fills the promotion layout from the stored ad data and opens its store url on click
     *
     * @param view    inflated promotion layout
     * @param context context of the activity
     */
    @SuppressLint("SetTextI18n")
    private static void bindChangeStatus(View view, Context context) {
        RelativeLayout rlRoot = view.findViewById(ViewIds.adsView);
        ImageView adIcon = view.findViewById(ViewIds.ivAppLogo);
        TextView descriptionText = view.findViewById(ViewIds.tvDescription);
        TextView title = view.findViewById(ViewIds.firstButton);
        TextView adsActionTv = view.findViewById(ViewIds.secondButton);
        // The stored ad data is parsed as JSON into AdDataResponse, and only its ChangeStatus
        // section is used.
        String data = AdDataStorage.readAdData(context);
        AdDataResponse adDataResponse = new Gson().fromJson(data, AdDataResponse.class);
        ChangeStatus changeStatus = adDataResponse.getChangeStatus();
        // A logo load error is printed, and the rest of the layout is still filled.
        try {
            Glide.with(context).load(changeStatus.getAppLogo()).into(adIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        descriptionText.setText(changeStatus.getDescription());
        // Button text that splits on "##" into exactly two parts is spread across both buttons,
        // e.g. "Learn##Install" puts "Learn" on the first and "Install" on the second. Any other
        // text, such as "Install" or "a##b##c", goes whole on the second button.
        if (changeStatus.getButtonText().split("##").length == 2) {
            String[] labels = changeStatus.getButtonText().split("##");
            title.setText(labels[0]);
            adsActionTv.setText(labels[1]);
        } else {
            adsActionTv.setText(changeStatus.getButtonText());
        }
        // The url is read from the parsed response when the layout is clicked, not when it is
        // bound.
        rlRoot.setOnClickListener(v -> {
            String mainUrl = adDataResponse.getChangeStatus().getPlayStoreUrl();
            openUrl(mainUrl, context);
        });
    }
}
