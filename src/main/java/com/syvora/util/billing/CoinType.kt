package com.syvora.util.billing

/**
 * Coin packs of the bank, sold for money.
 */
enum class CoinType {
    COIN_25000, COIN_75000, COIN_200000, COIN_350000
}
