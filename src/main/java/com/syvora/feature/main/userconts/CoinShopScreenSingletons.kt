/*
 * Holds two reusable composable lambdas, each drawing one lazy-grid cell by index: one for a coin
 * entry and one for a diamond entry. Each lambda records whether its index changed and skips its
 * body when the composer allows. Otherwise it looks up the entry in a shared list through
 * CoinShopScreenKt and passes it to a row renderer, wrapped in optional trace events. The grid
 * using them must not report more items than the list it indexes.
 */
package com.syvora.feature.main.userconts

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * CoinShopScreen 网格项使用的可组合 lambda，通过手动方式定义
 */
object `ComposableSingletons$CoinShopScreenKt` {
    /**
     * 金币网格项：按索引显示 coins 中的一项
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function4<LazyGridItemScope, Int, Composer, Int, Unit> = composableLambdaInstance(
        -958034740,
        false
    ) { _: LazyGridItemScope, index: Int, composer: Composer, changed: Int ->
        var dirty = changed
        // The index is compared with the last composition only when the caller left bits 0x70 of
        // changed at zero; the result sets 32 if it changed and 16 if not.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs the masked flags to equal exactly 144 while the composer is skipping. For
        // example, changed 0 with an unchanged index gives dirty 16, which masks to 16, so the row
        // is still drawn.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start and end events share the same guard, so they are emitted as a pair only
            // while tracing is on.
            if (isTraceInProgress()) {
                traceEventStart(
                    -958034740, changed, -1,
                    "com.syvora.feature.main.userconts.ComposableSingletons\$CoinShopScreenKt.lambda-1.<anonymous> (CoinShopScreen.kt:131)"
                )
            }
            // The index goes straight into the coin list with no bounds check.
            CoinShopScreenKt.CoinItemRow(CoinShopScreenKt.getCoins()[index], composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function4<LazyGridItemScope, Int, Composer, Int, Unit>

    /**
     * 钻石网格项：按索引显示 diamonds 中的一项
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function4<LazyGridItemScope, Int, Composer, Int, Unit> = composableLambdaInstance(
        -1830361405,
        false
    ) { _: LazyGridItemScope, index: Int, composer: Composer, changed: Int ->
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1830361405, changed, -1,
                    "com.syvora.feature.main.userconts.ComposableSingletons\$CoinShopScreenKt.lambda-2.<anonymous> (CoinShopScreen.kt:154)"
                )
            }
            // Same flow as the coin cell, but it reads the diamond list and draws the entry with
            // DiamondItemRow.
            CoinShopScreenKt.DiamondItemRow(CoinShopScreenKt.getDiamonds()[index], composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function4<LazyGridItemScope, Int, Composer, Int, Unit>
}
