package com.syvora.util.billing

/**
 * Diamond packs of the bank: [diamond] diamonds for [coin] coins.
 */
enum class DiamondType(val coin: Int, val diamond: Int) {
    DIAMOND_49(50_000, 49),
    DIAMOND_99(100_000, 99),
    DIAMOND_199(200_000, 199),
    DIAMOND_399(300_000, 399)
}
