/*
 * Deletes the account through AccountManager.firebaseDeleteAccount as a () -> Unit callback. On
 * success it resets the user with ProfileViewModel.resetUserLocal, goes back and shows the
 * withdrawal text; on failure it shows the exception message.
 */
package com.syvora.feature.main.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.syvora.domain.model.User
import com.syvora.feature.main.account.AccountManager
import com.syvora.util.TextSet

private class AccountDeletionAction(
	private val viewModel: ProfileViewModel,
	private val user: User,
	private val backListener: () -> Unit,
	private val context: Context,
	private val textSetState: MutableState<Map<String, String>>,
) : () -> Unit {
	override operator fun invoke() {
		AccountManager.firebaseDeleteAccount(
			{
				viewModel.resetUserLocal(
					user = user,
					isDelete = true,
				)
				// This runs as soon as resetUserLocal has launched its coroutine, so going back
				// does not wait for the remote delete.
				backListener()
				Toast.makeText(
					context,
					TextSet.value(textSetState.value, "MEMBERSHIP_WITHDRAWAL"),
					Toast.LENGTH_SHORT,
				).show()
			},
			{ exception: Exception ->
				Toast.makeText(
					context,
					exception.message,
					Toast.LENGTH_SHORT,
				).show()
			},
		)
	}
}
