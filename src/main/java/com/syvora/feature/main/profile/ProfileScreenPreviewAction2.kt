/*
 * A stateless () -> Unit callback whose invoke returns Unit and does nothing.
 */
package com.syvora.feature.main.profile

private object ProfileScreenPreviewAction2 : () -> Unit {
	override operator fun invoke() = Unit
}
