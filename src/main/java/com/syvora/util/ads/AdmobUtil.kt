/*
 * Keeps at most one loaded interstitial ad and one rewarded ad in singleton state, loading them
 * for an activity and showing them on request. Each ad's full-screen callback clears the cached ad
 * after it is dismissed or fails to show. A dismissal also starts a fresh load, but only if the
 * activity, held weakly, is neither finishing nor destroyed.
 */
package com.syvora.util.ads

import android.app.Activity
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.lang.ref.WeakReference

object AdmobUtil {
    private var mInterstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null

    // Callers pass the activity as an argument: AdmobUtil.showRewardedAd(activity) { ... }
    @JvmName("initInterstitialAdFor") fun initInterstitialAd(activity: Activity) = activity.initInterstitialAd()
    @JvmName("showInterstitialAdFor") fun showInterstitialAd(activity: Activity) = activity.showInterstitialAd()
    @JvmName("loadRewardedAdFor") fun loadRewardedAd(activity: Activity) = activity.loadRewardedAd()
    @JvmName("showRewardedAdFor") fun showRewardedAd(activity: Activity, callback: () -> Unit) = activity.showRewardedAd(callback)

    fun Activity.initInterstitialAd(isPreload: Boolean = true) {
        // An ad already cached skips the load, and a failed load leaves the cache empty, so the
        // next call tries again.
        if(mInterstitialAd != null) return
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    // With isPreload true the loaded ad is only cached and given its callback.
                    // False comes from showInterstitialAd when nothing was cached, and then the ad
                    // is shown as soon as it arrives.
                    playInterstitialAd(isPreload)
                }
            })
    }

    private fun Activity.playInterstitialAd(isPreload: Boolean) {
        if(isPreload.not()) {
            mInterstitialAd!!.show(this)
        }
        // The weak reference keeps the stored callback from holding on to the activity after it is
        // gone.
        val activityRef = WeakReference(this)
        mInterstitialAd!!.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                mInterstitialAd = null
                activityRef.get()?.takeUnless { it.isFinishing || it.isDestroyed }?.initInterstitialAd()
            }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                mInterstitialAd = null
            }
        }
    }

    fun Activity.showInterstitialAd() {
        // The cached ad already has its dismissal callback from when it loaded, so showing it here
        // still clears it and reloads afterwards.
        if(mInterstitialAd == null) initInterstitialAd(false)
        else mInterstitialAd!!.show(this)
    }

    fun Activity.loadRewardedAd() {
        // Loads only when nothing is cached. The ad stays cached until it is dismissed or fails to
        // show.
        if (rewardedAd == null) {
            RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", AdRequest.Builder().build(), object : RewardedAdLoadCallback() {

                    override fun onAdLoaded(ad: RewardedAd) {
                        super.onAdLoaded(ad)
                        rewardedAd = ad
                        val activityRef = WeakReference(this@loadRewardedAd)
                        rewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                rewardedAd = null
                                // Reloads right after dismissal, so a later showRewardedAd call
                                // finds an ad ready.
                                activityRef.get()?.takeUnless { it.isFinishing || it.isDestroyed }?.loadRewardedAd()
                                super.onAdDismissedFullScreenContent()
                            }
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                rewardedAd = null
                            }
                        }
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // On failure rewardedAd stays null, so the next showRewardedAd call starts
                        // another load.
                        error.message
                    }
                }
            )
        }
    }

    fun Activity.showRewardedAd(callback: () -> Unit) {
        // With no cached ad, a toast is shown, a load starts for the next try (the last one may have
        // failed) and callback never runs.
        if(rewardedAd == null) {
            Toast.makeText(this, "광고 로딩중입니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
            loadRewardedAd()
        }
        else rewardedAd!!.show(this) { callback() }
    }
}
