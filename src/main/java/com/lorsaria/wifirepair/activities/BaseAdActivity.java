/*
 * Base activity for screens that inflate a view binding and that share an ad-free in-app purchase,
 * ad-consent handling and server ad settings. While a screen is started, a receiver listens for
 * connectivity and Wi-Fi changes; if ads are neither removed nor currently visible, it connects
 * the billing client and checks for an "ad_free" purchase, falling through to the consent check
 * when none is found. Buying goes through queryAdFreeProductDetails, launchBillingFlow and
 * onPurchasesUpdated into processPurchases, which acknowledges the purchase and stores the ad-free
 * flags. The billing, consent and purchase paths end in the subclass's completion callback, always
 * run on the UI thread. The static list, handler and AdUtils.isAdVisible are shared with every
 * subclass.
 */
package com.lorsaria.wifirepair.activities;

import app.ads.AdDataStorage;
import app.ads.AdUtils;
import app.ads.AppOpenAdManager;
import app.ads.DeviceUtils;
import app.ads.PermissionUtils;
import app.wifi.listeners.CompletionListener;
import factory.BindingFactory;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBinding;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.common.module.model.AdDataResponse;
import com.common.module.model.AdsOfThisCategory;
import com.common.module.storage.AppPref;
import com.lorsaria.wifirepair.application.BaseApplication;
import com.lorsaria.wifirepair.datalayers.retrofit.ApiInterface;
import com.lorsaria.wifirepair.datalayers.retrofit.RetrofitProvider;
import com.lorsaria.wifirepair.datalayers.serverad.OnAdLoaded;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both purchase listeners, so results of a live purchase flow and of
 * queryInAppPurchases reach the same processPurchases code. Subclasses supply the binding factory,
 * the completion callback and the back-press rule.
 */
public abstract class BaseAdActivity<T extends ViewBinding> extends AppCompatActivity implements PurchasesUpdatedListener, PurchasesResponseListener {

    /**
     * Holds class names, not activities: each subclass adds its name in onStart and removes it in
     * onStop. ArrayList.remove(Object) drops only the first match, so two started instances of one
     * class leave one entry after one of them stops.
     */
    public static ArrayList activeActivities = new ArrayList();
    /**
     * Shared by every subclass; the no-argument constructor binds it to the looper of the thread
     * that first loads this class.
     */
    public static Handler handler = new Handler();
    /**
     * One-shot flag. The first onResume, in any subclass, that sees it true clears it before
     * requesting an app-open ad, so one request is made per set.
     */
    public static boolean needsAdRefresh = false;
    private final BindingFactory<T> bindingFactory;
    /**
     * Null until onCreate builds it from bindingFactory, so subclasses must not touch it before
     * super.onCreate returns.
     */
    protected T binding;
    private BillingClient billingClient;
    private Toast toast;
    /**
     * Enabled from construction and registered in onCreate, so it takes every back press. When
     * canFinishOnBack returns false the press is consumed and the screen stays open.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (canFinishOnBack())
                finish();
        }
    };
    /**
     * Reposted one second after each start or stop. removeCallbacks runs first, so rapid
     * transitions leave a single pending run, timed from the last change.
     */
    public Runnable idleTask = new Runnable() {
        @Override
        public void run() {
        }
    };
    String[] permissions = new String[0];
    /**
     * Request code paired with the permissions array in requestAppPermissions; results come back
     * to onRequestPermissionsResult under this code.
     */
    final int permissionRequestCode = 1210;
    /**
     * Runs while the screen is started, on each connectivity or Wi-Fi state broadcast. Nothing
     * happens once REMOVE_ADS_KEY is true or while ads are visible. Otherwise a client that is not
     * yet connected is connected, and a successful setup runs queryAdFreePurchases. If the client
     * is already ready, this broadcast triggers no query.
     */
    BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!AppPref.getInstance(BaseAdActivity.this).getValue("REMOVE_ADS_KEY", false)) {
                if (!AdUtils.isAdVisible) {
                    // Lazy creation, shared with queryAdFreeProductDetails, so both paths reuse
                    // one client. initBillingClient, by contrast, always replaces it.
                    if (billingClient == null)
                        billingClient = BillingClient.newBuilder(BaseAdActivity.this)
                                .setListener(BaseAdActivity.this)
                                .enablePendingPurchases(
                                        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                                .build();

                    if (!billingClient.isReady()) {
                        billingClient.startConnection(new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    queryAdFreePurchases();
                                }
                            }

                            @Override
                            public void onBillingServiceDisconnected() {

                            }
                        });
                    }
                }
            }
        }
    };

    public BaseAdActivity(BindingFactory<T> bindingFactory) {
        this.bindingFactory = bindingFactory;
    }

    /**
     * true gives dark status bar icons for light backgrounds; onCreate starts every screen with
     * false.
     */
    protected void setStatusBarLight(boolean isLight) {
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(isLight);

    }

    /**
     * May return null, in which case notifyComplete does nothing. It is called twice per
     * notification, so it should return the same object each time.
     */
    protected abstract CompletionListener getCompletionCallback();

    /**
     * Removes one matching name and restarts the one-second idle timer.
     */
    private void removeFromActiveActivities() {
        activeActivities.remove(getClass().getName());
        handler.removeCallbacks(idleTask);
        handler.postDelayed(idleTask, 1000L);
    }

    private void addToActiveActivities() {
        activeActivities.add(getClass().getName());
        handler.removeCallbacks(idleTask);
        handler.postDelayed(idleTask, 1000L);
    }


    /**
     * Runs on the calling thread; every caller goes through runCompletionOnUiThread instead.
     */
    private void notifyComplete() {
        if (getCompletionCallback() != null)
            getCompletionCallback().onComplete();
    }

    /**
     * Only installs flagged IS_FROM_PLAY_STORE ask the consent SDK; other installs complete at
     * once. A successful info update shows the form if required, then onConsentFormFinished runs.
     * A failed update completes without changing any stored flag. Each route ends in one
     * completion call.
     */
    private void checkConsent() {
        if (AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            ConsentRequestParameters params = new ConsentRequestParameters
                    .Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build();

            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            BaseAdActivity.this,
                            loadAndShowError -> {
                                onConsentFormFinished(consentInformation);
                            }
                    ),
                    formError -> runCompletionOnUiThread()
            );
        } else {
            runCompletionOnUiThread();
        }
    }

    /**
     * EEA_USER becomes true for any status other than NOT_REQUIRED, for example REQUIRED or
     * OBTAINED. isAdVisible mirrors canRequestAds. The form error passed to the lambda is not
     * inspected.
     */
    private void onConsentFormFinished(ConsentInformation info) {
        AppPref.getInstance(getBaseContext())
                .setValue("EEA_USER", info.getConsentStatus() != ConsentInformation.ConsentStatus.NOT_REQUIRED);
        AdUtils.isAdVisible = info.canRequestAds();
        runCompletionOnUiThread();
    }

    /**
     * Reached only from the receiver, after billingClient has been built. The returned list alone
     * picks the branch. Any purchase whose products include "ad_free" marks the app ad-free,
     * whatever its state, and stops the loop. An empty list goes on to the consent check.
     */
    private void queryAdFreePurchases() {
        if (billingClient.isReady()) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();
            billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getProducts().contains("ad_free")) {
                            // CLAUSE: AD-FREE PURCHASE FOUND
                            AdUtils.isAdVisible = false;
                            AppPref.getInstance(BaseAdActivity.this).setValue("REMOVE_ADS_KEY", true);
                            // Must follow the REMOVE_ADS_KEY write, because
                            // deleteMessagingTokenIfAdFree reads that flag back and would skip
                            // deletion if it were still false.
                            deleteMessagingTokenIfAdFree();
                            runCompletionOnUiThread();
                            return;
                        }
                    }
                    // CLAUSE: AD-FREE NOT FOUND
                    checkConsent();
                }
            });
        } else {
            // A client that is not connected skips both the purchase and the consent checks and
            // completes directly.
            runCompletionOnUiThread();
        }
    }

    /**
     * Deletes the Firebase Messaging token only when REMOVE_ADS_KEY is stored as true. Every
     * caller sets that flag first.
     */
    private void deleteMessagingTokenIfAdFree() {
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            FirebaseMessaging.getInstance().deleteToken();
        }
    }

    /**
     * Looks only at purchases of "ad_free". PURCHASED and unacknowledged is acknowledged, and the
     * flags are set in acknowledgeListener. PURCHASED and already acknowledged sets them now and
     * completes. UNSPECIFIED_STATE clears both stored flags, and PENDING marks a pending purchase.
     * Other products, and an empty list, produce no completion call. For example, a single PENDING
     * ad_free purchase only sets IS_PURCHASE_PENDING true.
     */
    private void processPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {

            if (purchase.getProducts().contains("ad_free")
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // CLAUSE: AD-FREE PURCHASE ACKNOWLEDGED
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    // Google Play refunds purchases left unacknowledged for three days, so the
                    // ad-free flags are written only after this call succeeds.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
                } // CLAUSE: AD-FREE PURCHASE COMPLETE
                else {
                    // Same steps as acknowledgeListener, except the pending flag, for a purchase
                    // acknowledged earlier.
                    AppPref.getInstance(this).setValue("EEA_USER", false);
                    AdUtils.isAdVisible = false;
                    AppPref.getInstance(this).setValue("REMOVE_ADS_KEY", true);
                    deleteMessagingTokenIfAdFree();
                    runCompletionOnUiThread();
                }
            } else if (purchase.getProducts().contains("ad_free") && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                // CLAUSE: AD-FREE PURCHASE FAILED
                AppPref.getInstance(this).setValue("REMOVE_ADS_KEY", false);
                AppPref.getInstance(this).setValue("IS_PURCHASE_PENDING", false);
            } else if (purchase.getProducts().contains("ad_free") && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                AppPref.getInstance(this).setValue("IS_PURCHASE_PENDING", true);
            }

        }
    }


    /**
     * Cancels only the last toast this activity created through the helpers below.
     */
    protected void cancelToast() {
        if (toast != null)
            toast.cancel();
    }

    /**
     * Only an OK result changes state. On any other code nothing is stored and no completion
     * fires. The purchase stays unacknowledged, so a later queryInAppPurchases pass through
     * processPurchases would try to acknowledge it again.
     */
    AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                AppPref.getInstance(BaseAdActivity.this).setValue("EEA_USER", false);
                AdUtils.isAdVisible = false;
                AppPref.getInstance(BaseAdActivity.this).setValue("REMOVE_ADS_KEY", true);
                deleteMessagingTokenIfAdFree();
                // Clears the flag set by the PENDING branch of processPurchases once the purchase
                // is confirmed.
                AppPref.getInstance(BaseAdActivity.this).setValue("IS_PURCHASE_PENDING", false);
                runCompletionOnUiThread();

            }
        }
    };

    /**
     * ==================== PRODUCT PURCHASE ====================
     ***/


    //====================INITIALIZE BILLING CLIENT=======================

    public void initBillingClient() {
        // Replaces whatever client the field held. After a successful setup, queryInAppPurchases
        // sends its result to this activity's onQueryPurchasesResponse. A disconnect is not
        // retried here.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    queryInAppPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    //========================QUERY AD_FREE PRODUCT DETAILS==================

    public void queryAdFreeProductDetails() {
        // Retries through recursion: when the client is not ready it connects, and a successful
        // setup calls this method again. That second call finds isReady true and takes the query
        // branch. A failed setup ends the chain with no callback.
        if (billingClient == null)
            billingClient = BillingClient.newBuilder(this)
                    .setListener(this)
                    .enablePendingPurchases(
                            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        if (billingClient.isReady()) {
            /** READY **/
            QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
            params.setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("ad_free")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()));

            billingClient.queryProductDetailsAsync(params.build(),
                    new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult,

                                                             QueryProductDetailsResult productDetailsResult) {
                            // On a non-OK result no flow is launched and no completion fires.
                            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                                for (ProductDetails productDetails : productDetailsResult.getProductDetailsList()) {
                                    // Filters for the one product id requested above, so normally
                                    // one flow is launched.
                                    if ("ad_free".equals(productDetails.getProductId())) {
                                        launchBillingFlow(productDetails);
                                    }
                                }
                            }
                        }
                    });

        } else {
            /** NOT READY - TRY AGAIN **/
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        queryAdFreeProductDetails();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }
    }


    /**
     * The BillingResult returned by launchBillingFlow is not used. The outcome arrives in
     * onPurchasesUpdated, because the client was built with this activity as its listener.
     */
    private void launchBillingFlow(ProductDetails productDetails) {
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
        );
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    /**
     * Whether a back press should close this screen.
     ***/
    protected abstract boolean canFinishOnBack();

    /**
     * ==================== TO CHECK INTERNET ====================
     ***/

    private void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registered in onStart and unregistered in onStop, so the pair stays balanced across each
        // start/stop cycle.
        registerReceiver(connectivityReceiver, intentFilter);
    }

    /**
     * ==================== START/REQUEST ACTIVITY ====================
     ***/
    public void startActivitySimple(Intent intent) {
        // No shared view and animate false, so the zero animation ids are never read.
        startActivityWithOptions(intent, null, "", false, false, false, 0, 0);
    }

    /**
     * With no view, it uses custom enter and exit animation resources if animate is true,
     * otherwise a plain start. With a view, it uses a shared-element transition named
     * transitionName, ignores the animation arguments and shows no interstitial. killThis finishes
     * this screen after the launch. Any exception, such as a missing target activity, is printed
     * and swallowed, which also skips the finish step.
     */
    public void startActivityWithOptions(Intent intent, View view, String transitionName, boolean animate, boolean killThis, boolean showInterstitialAd, int animationIn, int animationOut) {
        try {
            if (view == null)
                if (animate) {
                    startActivity(
                            intent,
                            ActivityOptions.makeCustomAnimation(
                                    this,
                                    animationIn,
                                    animationOut).toBundle()); /**ANIMATE**/
                } else startActivity(intent); /**DEFAULT/NO ANIMATION**/
            else {
                ActivityOptionsCompat activityOptionsCompat =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(this, view,
                                transitionName);
                startActivity(intent, activityOptionsCompat.toBundle()); /**SHARED**/
            }
            if (view == null) {
                if (showInterstitialAd) {
                    AdUtils.showInterstitialAd(this);
                }
            }
            if (killThis)
                finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Needs a built, connected client; the result goes to onQueryPurchasesResponse and then
     * processPurchases.
     */
    void queryInAppPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), this);
    }

    /**
     * Billing, consent and purchase callbacks end here, so the completion callback runs on the UI
     * thread whichever thread the result came from.
     */
    void runCompletionOnUiThread() {
        runOnUiThread(this::notifyComplete);
    }

    /*=================LOAD SERVER ADS==============*/
    public void loadServerAds(final OnAdLoaded listener) {
        // With no network the method returns without calling the listener at all, so callers get
        // neither true nor false.
        if (DeviceUtils.isNetworkAvailable(this)) {
            final ApiInterface serviceInterface = RetrofitProvider.createAdService(ApiInterface.class);
            Call<AdDataResponse> serverResponse = serviceInterface.getServerAdsUsingAppKey("YOUR_APP_KEY");
            serverResponse.enqueue(new Callback<AdDataResponse>() {
                @Override
                public void onResponse(Call<AdDataResponse> call, Response<AdDataResponse> response) {
                    // A non-2xx response has a null body and reports false.
                    AdDataResponse serverAdResponse = response.body();
                    if (serverAdResponse != null) {
                        try {
                            if (serverAdResponse.getData() != null) {
                                if (!serverAdResponse.getIsError()) {
                                    // An empty data list makes get(0) throw
                                    // IndexOutOfBoundsException. The catch below turns that into
                                    // adLoad(false).
                                    List<AdsOfThisCategory> adsList = serverAdResponse.getData().get(0).getAdsOfThisCategory();
                                    // Written before the adsList null check, so the flag updates
                                    // even when the listener then receives false.
                                    AppPref.getInstance(BaseAdActivity.this).setValue("isStatusChanged", serverAdResponse.getChangeStatus() != null);
                                    if (adsList != null) {
                                        // Replaces the stored data with the whole response
                                        // serialized as JSON, not only the ads list.
                                        AdDataStorage.deleteAdData(BaseAdActivity.this);
                                        Gson gson = new GsonBuilder().create();
                                        String adDataJson = gson.toJson(serverAdResponse);
                                        AdDataStorage.writeAdData(BaseAdActivity.this, adDataJson);
                                        if (listener != null) {
                                            listener.adLoad(true);
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.adLoad(false);
                                        }
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.adLoad(false);
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.adLoad(false);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            if (listener != null) {
                                listener.adLoad(false);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.adLoad(false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AdDataResponse> call, Throwable t) {
                    if (listener != null) {
                        listener.adLoad(false);
                    }
                }
            });
        }
    }

    public void requestAppPermissions() {
        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
    }

    /**
     * Loads the form without first running requestConsentInfoUpdate. Success shows it, failure
     * completes, and each path ends in one completion call.
     */
    public void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                this::showConsentForm,
                this::onConsentFormFailed
        );
    }

    private void showConsentForm(ConsentForm consentForm) {
        consentForm.show(this, loadAndShowError -> {
            onConsentFormResult(loadAndShowError);
        });
    }

    /**
     * The error is not inspected. Unlike onConsentFormFinished, this path leaves EEA_USER
     * unchanged and only refreshes isAdVisible from the current consent information.
     */
    private void onConsentFormResult(FormError error) {
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(this);
        AdUtils.isAdVisible = info.canRequestAds();
        runCompletionOnUiThread();
    }

    private void onConsentFormFailed(FormError formError) {
        runCompletionOnUiThread();
    }

    /*=================CHECK IF IT SHOULD SHOW PERMISSION RATIONALE==============*/
    public void showPermissionRationale(final int requestCode, final String[] perms,
                                        String title, String message) {
        // Closes any earlier dialog, so at most one rationale dialog shows. The second handler has
        // no action of its own.
        PermissionUtils.hideDialog(); // Hide earlier dailogue if any
        PermissionUtils.showPermissionDialog(BaseAdActivity.this, title, message, v -> {
            requestPermissionsWithRationale(perms, requestCode, v);
        }, v -> {

        });
    }

    /**
     * When the helper reports that a rationale applies, the permissions are requested again.
     * Otherwise the app settings screen opens under the same request code.
     */
    private void requestPermissionsWithRationale(String[] perms, int requestCode, View v) {
        if (PermissionUtils.shouldShowRationale(BaseAdActivity.this, perms)) {
            PermissionUtils.requestPermissions(BaseAdActivity.this, perms, requestCode);
        } else {
            DeviceUtils.openAppSettings(BaseAdActivity.this, requestCode);
        }
    }

    /**
     * Cancelling the previous toast first keeps messages from queuing; toShow false shows nothing
     * and leaves the current toast alone.
     */
    public void showToast(String message, boolean toShow, int duration) {
        if (!toShow) return;
        cancelToast();
        toast = Toast.makeText(BaseAdActivity.this, message, duration);
        toast.show();
    }

    public void showToastWithGravity(String message, boolean toShow, int duration, int gravity) {
        if (!toShow) return;
        cancelToast();
        toast = Toast.makeText(BaseAdActivity.this, message, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public void showSilentToast(String message) {
        // Passes toShow false, so showToastWithGravity returns at its first check and no toast
        // appears.
        showToastWithGravity(message, false, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    public void showToastIf(String message, boolean toShow) {
        showToast(message, toShow, Toast.LENGTH_SHORT);
    }

    public void showCenteredToast(String message, boolean toShow) {
        showToastWithGravity(message, toShow, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /**
     * ==================== LIFECYCLE CALLBACKS ====================
     ***/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate and setContentView, and insets are applied
        // to the root afterwards. The back callback is bound to this lifecycle, so it is removed
        // when the activity is destroyed.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = bindingFactory.apply(getLayoutInflater());
        setContentView(binding.getRoot());
        DeviceUtils.applyWindowInsets(binding.getRoot(),false);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        setStatusBarLight(false);
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // OK with a list goes to processPurchases. ITEM_ALREADY_OWNED queries owned purchases
        // again, which reach processPurchases through onQueryPurchasesResponse. Any other code,
        // for example USER_CANCELED after the user closes the sheet, completes at once. OK with a
        // null list does nothing further.
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingResponseCode.OK:
                // CLAUSE: PURCHASE AVAILABLE
                if (purchases != null) {
                    processPurchases(purchases);
                }
                break;
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                // CLAUSE: AD-FREE PURCHASE DETECTED
                queryInAppPurchases();
                break;
            default:
                runCompletionOnUiThread();
        }
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // The response code is not consulted; the list is processed as delivered.
        processPurchases(purchases);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsAdRefresh) {
            needsAdRefresh = false;
            // Arguments: the IS_FROM_PLAY_STORE flag, a fixed true, and whether ads are allowed,
            // meaning not removed and visible by consent.
            AppOpenAdManager.getInstance(BaseApplication.getInstance()).showAppOpenAd(
                    AppPref.getInstance(this).
                            getValue("IS_FROM_PLAY_STORE", false), true,
                    !AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false) && AdUtils.isAdVisible
            );
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerConnectivityReceiver();
        // Runs after the receiver is registered, so the name is added only for a screen that is
        // listening.
        addToActiveActivities();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The unregister call expects the registration from onStart, so onStart and onStop must
        // stay paired.
        unregisterReceiver(connectivityReceiver);
        removeFromActiveActivities();
    }
}
