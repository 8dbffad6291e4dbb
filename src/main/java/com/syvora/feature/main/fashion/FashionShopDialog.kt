/*
 * Shows a purchase dialog for a single fashion shop item: a close icon, the user's pet image with
 * the item's image drawn over it, and a button that shows the item's price beside a diamond icon.
 * The composable keeps no state of its own. It only reports taps through its two callbacks:
 * closeListener for the close icon, and fashionShopListener, which receives the shown entity, for
 * the button. The caller decides what happens next.
 */
package com.syvora.feature.main.fashion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.util.getLocalImage

@Composable
fun FashionShopDialog(user : User, entity: FashionShopEntity, closeListener : ()-> Unit, fashionShopListener : (FashionShopEntity)-> Unit){
    val context = LocalContext.current
    // Maps the user's pet name to a base drawable. Any name not listed, such as an empty or
    // unexpected value, falls back to the Gomdori drawable, so an image is always chosen.
    val petImage = when (user.pet) {
        "Hodori" -> R.drawable.hodori_hodori
        "Jindori" -> R.drawable.jindori_jindori
        "Nyang" -> R.drawable.nyang_nyang
        "Tosun" -> R.drawable.tosun_tosun
        "Gomdori" -> R.drawable.gomdori_gomdori
        else -> R.drawable.gomdori_gomdori
    }
    // Children align to the start by default; the close icon overrides this with
    // align(Alignment.End) to sit at the right edge.
    Column (modifier = Modifier.background(Color.White).padding(bottom = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        // Padding is applied before nonRippleClickable and the yellow circle background, so the
        // padded margin is neither tappable nor filled; only the icon and its circle respond.
        Image(painter = painterResource(id = R.drawable.ic_close), contentDescription = null,
            modifier = Modifier.padding(top = 10.dp, end = 20.dp).nonRippleClickable {
                closeListener()
            }.background(colorResource(id = R.color.yellow_FFD139), shape = CircleShape).align(Alignment.End),
            colorFilter =  ColorFilter.tint(Color.Black))
        // A Box draws its children in declaration order, so the second image lies on top of the
        // first. Both images are 220dp and centred, so the item lines up exactly over the pet.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(petImage)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(220.dp)
                    .align(Alignment.Center)
            )
            // The item image is loaded from whatever getLocalImage returns for imgName. The pet
            // image underneath stays visible wherever this image is transparent.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(context.getLocalImage(entity.imgName))
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(220.dp)
                    .align(Alignment.Center)
            )
        }
        // The click hands back the same entity that was rendered, so the caller knows which item
        // was chosen without tracking it separately.
        AnimatedButton(
            onClick = { fashionShopListener(entity)},
            boxModifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth(),
            colorIdPair = COLOR_ID_PAIR_BLUE,
            cornerPercent = Pair(35, 35),
            contentPadding = Pair(0, 15)
        ) {
            Row (horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top){
                Image(painter = painterResource(id = R.drawable.diamond), contentDescription = null, modifier = Modifier.size(20.dp).align(Alignment.CenterVertically))
                Spacer(modifier = Modifier.width(5.dp))
                // The price is shown as its raw toString with no formatting, so a price of 150
                // appears as "150".
                Text(text = entity.price.toString(), modifier = Modifier.align(Alignment.CenterVertically), style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font1,
                    textAlign = TextAlign.Center,
                ))
            }
        }
    }
}
