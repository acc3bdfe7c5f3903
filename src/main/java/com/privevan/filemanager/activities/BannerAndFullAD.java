/*
 * Shows full-screen interstitial ads, either right away or only on some calls chosen by a counter,
 * and checks connectivity. All state is static and shared with CC: CC.two_add picks which of two
 * ad units the next request uses, and CC.startAd counts calls made since the last ad. The ad is
 * shown from its own listener as soon as it finishes loading, so callers never call show
 * themselves.
 */
package com.privevan.filemanager.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.privevan.filemanager.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BannerAndFullAD {


    static Handler second;
    static AdView adView;
    static InterstitialAd interstitialAd;


    /**
     * Returns false both when there is no active network and when one exists but is not connected.
     */
    public static boolean isNetworkAvailable(Context con) {

        ConnectivityManager conMgr = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo cnInfo = conMgr.getActiveNetworkInfo();
        return cnInfo != null && cnInfo.isConnected();


    }

    /**
     * Each call replaces the shared static interstitialAd, and the listener reads that field, not
     * a local copy.
     */
    public static void loadFullScreenAd(final Context context) {

        interstitialAd = new InterstitialAd(context);

        // Alternate between the two interstitial ad units on each call
        if (CC.two_add) {
            CC.two_add = false;
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_intersitials2));
        } else {
            CC.two_add = true;
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_intersitials1));
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new FullAdListener(context) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);


            }
        });


    }

    public static void loadFullScreenAdByCounter(final Context context) {


        CC.startAd++;

        // The counter runs from 1 up to maxBig and always resets by then. With minBig 7 and maxBig
        // 9, a count of 7 or 8 fires only when the draw from 7..9 matches, one time in three, and
        // a count of 9 always fires.
        if (CC.startAd == CC.maxBig || CC.startAd == CC.randInt(CC.minBig, CC.maxBig)) {
            CC.startAd = 0;
            loadFullScreenAd(context);

        }


    }

}
