/*
 * Backs the fashion shop screen by exposing the shop catalogue, the look book, a shared loading
 * flag and one-shot purchase results as flows. The two loaders launch coroutines that collect
 * use-case flows chosen by the user's pet. Buying takes the caller's current user, checks
 * ownership and then the diamond balance, and builds an updated copy of that user. It saves the
 * copy locally and then remotely, and emits a result code. The view model keeps no user of its
 * own, so callers must pass the latest user each time.
 */
package com.syvora.feature.main.fashion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvora.domain.model.AppInfo
import com.syvora.domain.model.FashionLookBookEntity
import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetFashionLookBookUseCase
import com.syvora.domain.usecase.GetFashionShopUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Result codes emitted on buyResult, one per purchase attempt.
 */
const val ALREADY_BOUGHT = 0
const val DIAMOND_SHORTAGE = 1
const val SUCCESS_BUY = 2

@HiltViewModel
class FashionShopViewModel @Inject constructor(
    private val updateUserLocalUseCase: UpdateUserLocalUseCase,
    private val updateUserRemoteUseCase: UpdateUserRemoteUseCase,
    private val getFashionShopUseCase: GetFashionShopUseCase,
    private val getFashionLookBookUseCase: GetFashionLookBookUseCase
) : ViewModel() {
    private val _appInfo = MutableStateFlow(AppInfo())
    val appInfo: StateFlow<AppInfo> = _appInfo

    private val _fashionShop: MutableStateFlow<List<FashionShopEntity>> = MutableStateFlow(listOf())
    val fashionShop: StateFlow<List<FashionShopEntity>> = _fashionShop.asStateFlow()

    private val _fashionLookBook: MutableStateFlow<List<FashionLookBookEntity>> =
        MutableStateFlow(listOf())
    val fashionLookBook: StateFlow<List<FashionLookBookEntity>> = _fashionLookBook.asStateFlow()

    // 0: already have, 1: not enough diamond, 2: buy success
    private val _buyResult = MutableSharedFlow<Int>()
    /**
     * With no replay or buffer, a result emitted while nothing is collecting is dropped, so the
     * screen should collect before calling buyFashionShopItem.
     */
    val buyResult: SharedFlow<Int> = _buyResult.asSharedFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    fun getFashionShop(user: User) {
        viewModelScope.launch {
            // Both loaders share this flag, which is cleared by the first emission of either flow
            // and stays true if neither flow emits.
            _loading.value = true
            getFashionShopUseCase(user.pet).collectLatest {
                _fashionShop.value = it
                _loading.value = false
            }
        }
    }

    fun getFashionLookBook(user: User) {
        viewModelScope.launch {
            _loading.value = true
            getFashionLookBookUseCase(user.pet).collectLatest {
                _fashionLookBook.value = it
                _loading.value = false
            }
        }
    }

    fun buyFashionShopItem(user: User, entity: FashionShopEntity) {
        viewModelScope.launch {
            // Ownership is matched by name only, so an entity with a different price but the same
            // name counts as already bought.
            if (user.fashionItem.find { it.name == entity.name } != null) {
                _buyResult.emit(ALREADY_BOUGHT)
                return@launch
            }
            val newDiamond = user.diamond - entity.price
            // Example: with 100 diamonds, a price of 30 leaves 70 and proceeds. A price of 100
            // leaves 0 and is still allowed, while a price of 120 gives -20 and is rejected.
            if (newDiamond < 0) {
                _buyResult.emit(DIAMOND_SHORTAGE)
                return@launch
            }
            val newFashionItems = user.fashionItem.toMutableList().apply {
                add(entity)
            }
            val newUser = user.copy(
                diamond = newDiamond,
                fashionItem = newFashionItems
            )
            // The local save runs before the remote one, and SUCCESS_BUY is emitted only after
            // both calls return.
            updateUserLocalUseCase(newUser)
            updateUserRemoteUseCase(newUser)
            _buyResult.emit(SUCCESS_BUY)
        }
    }
}
