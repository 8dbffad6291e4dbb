package com.syvora.feature.main.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.util.getLocalImage

// Draws the pet and layers each worn clothing item over it.
@Composable
private fun Pet(user: User) {
    val context = LocalContext.current
    val wearingItems = user.wearingItems
    // Order sets stacking: Box draws later children on top, so "bottom" sits lowest and
    // "accessary" highest. Each string must match a wearingItems key exactly.
    val itemTypes = listOf("bottom", "top", "shoes", "head", "accessary")

    // Any pet name not listed, including an unknown one, falls back to the Gomdori image.
    val petImage = when (user.pet) {
        "Hodori" -> R.drawable.hodori_hodori
        "Jindori" -> R.drawable.jindori_jindori
        "Nyang" -> R.drawable.nyang_nyang
        "Tosun" -> R.drawable.tosun_tosun
        "Gomdori" -> R.drawable.gomdori_gomdori
        else -> R.drawable.gomdori_gomdori
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(color = Color(0xFF557FF1))
        .height(350.dp),
        contentAlignment = Alignment.Center
    ){
        AsyncImage(model = ImageRequest.Builder(LocalContext.current)
                .data(petImage)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .height(350.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.FillHeight
        )
        // Runs after the pet image, so every clothing layer renders over the pet.
        for(item in itemTypes) {
            if(wearingItems.containsKey(item)) {
                // A missing, null or empty entry draws nothing, so the `!!` below only runs on a
                // non-empty value.
                if(!wearingItems[item].isNullOrEmpty()){
                    AsyncImage(model = ImageRequest.Builder(LocalContext.current)
                            .data(getLocalImage(context, wearingItems[item]!!))
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(350.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
        }
    }
}

/**
 * Builds the profile sheet: the section order here is the on-screen order, top to bottom.
 */
@Composable
private fun InformationPager(
    user: User,
    textSet: Map<String, String>,
    logoutListener: () -> Unit,
    deleteListener: () -> Unit,
    pageIndex: MutableState<Int>,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves 230dp of blank space above the white sheet.
        Spacer(modifier = Modifier.height(230.dp))
        // Only this inner column scrolls; the spacer above it stays put.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderSection(user)
            Spacer(modifier = Modifier.height(30.dp))
            ProgressSection(user, textSet)
            Spacer(modifier = Modifier.height(30.dp))
            // Gets the shared pageIndex state rather than a copy, so page changes made there are
            // seen by the caller.
            ClothingSection(pageIndex, textSet)
            Spacer(modifier = Modifier.height(30.dp))
            VocabularySection(user, textSet)
            Spacer(modifier = Modifier.height(30.dp))
            LogoutSection(logoutListener, textSet)
            Spacer(modifier = Modifier.height(30.dp))
            DeleteSection(deleteListener, textSet)
            Spacer(modifier = Modifier.height(50.dp))
        }
    }

}
