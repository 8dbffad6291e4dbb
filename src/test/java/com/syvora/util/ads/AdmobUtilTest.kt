/*
 * Drives AdmobUtil's rewarded ad in a plain activity, idling the main looper after each call so
 * its callbacks run. The first show, before any load, gives no reward and shows a toast. The
 * second show is rewarded without an explicit load, and a show after loadRewardedAd is rewarded
 * too, so rewards goes 0, 1, 2.
 */
package com.syvora.util.ads

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdmobUtilTest {
    @Test
    fun aLoadedRewardedAdGrantsItsRewardAndNoneBeforeLoading() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var rewards = 0

        AdmobUtil.showRewardedAd(activity) { rewards++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, rewards)
        assertNotNull(ShadowToast.getTextOfLatestToast())

        // The refused try started a load, so the next one is served without loadRewardedAd.
        AdmobUtil.showRewardedAd(activity) { rewards++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rewards)

        AdmobUtil.loadRewardedAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        AdmobUtil.showRewardedAd(activity) { rewards++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, rewards)
    }
}
