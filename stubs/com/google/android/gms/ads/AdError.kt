// Stand-in for play-services-ads' AdError (com.google.android.gms:play-services-ads), which is not served here.
// The stand-in's ads always show, so nothing makes one.
package com.google.android.gms.ads

class AdError
