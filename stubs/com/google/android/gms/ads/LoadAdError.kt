// Stand-in for play-services-ads' LoadAdError (com.google.android.gms:play-services-ads), which is not served here.
// The stand-in's ads always load, so nothing makes one.
package com.google.android.gms.ads

class LoadAdError(val message: String)
