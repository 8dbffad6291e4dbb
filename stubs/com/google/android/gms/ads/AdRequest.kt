// Stand-in for play-services-ads' AdRequest (com.google.android.gms:play-services-ads), which is not served here.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
