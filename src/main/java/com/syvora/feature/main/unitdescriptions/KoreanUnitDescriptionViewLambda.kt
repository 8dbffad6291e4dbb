/*
 * A singleton Function0<Unit> whose invocation does nothing.
 */
package com.syvora.feature.main.unitdescriptions

internal object KoreanUnitDescriptionViewLambda : Function0<Unit> {
    override fun invoke() {}
}
