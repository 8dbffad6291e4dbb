package com.syvora.feature.main.pet

/**
 * Returns its argument unchanged wherever an (Int) -> Int is expected.
 */
object PetScreenIdentity3 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return it
    }
}
