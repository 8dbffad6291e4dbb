/*
 * The same identity mapping as ProfileScreenIndexFirst: returns the index unchanged.
 */
package com.syvora.feature.main.profile

private object ProfileScreenIndexSecond : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
