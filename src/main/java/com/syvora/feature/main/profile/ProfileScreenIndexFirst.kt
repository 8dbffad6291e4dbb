/*
 * Identity mapping: returns the given index unchanged, as an (Int) -> Int.
 */
package com.syvora.feature.main.profile

private object ProfileScreenIndexFirst : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
