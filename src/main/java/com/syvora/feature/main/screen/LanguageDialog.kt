/*
 * Draws the body of a language-picker dialog: a gray backdrop, a white rounded panel over it, a
 * yellow title bar and three flag buttons in two rows. Every button calls the same clickListener
 * with its NativeLanguage's code, so the caller decides what a selection does. The title text is
 * looked up in textSet under "LANGUAGE", and the key itself is shown when the map lacks that
 * entry.
 */
package com.syvora.feature.main.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.syvora.feature.main.R
import com.syvora.feature.main.model.NativeLanguage
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE

@Composable
fun LanguageDialogContent(
   clickListener: (langCode: String) -> Unit,
   textSet: Map<String, String>
){
   Box(modifier = Modifier){
      // The outer Box stacks its children from the top, so this 250dp gray box sits behind the
      // 240dp white column and shows as a 10dp gray strip below the panel's rounded bottom.
      Box(modifier = Modifier
         .fillMaxWidth()
         .background(colorResource(id = R.color.gray_E6E6E6))
         .height(250.dp)
      ){

      }

      // The fixed 240dp height must fit the title bar, the spacers and both button rows. More
      // buttons or larger text would be clipped unless this height and the 250dp backdrop grow
      // together.
      Column(modifier = Modifier
         .fillMaxWidth()
         .background(color = Color.White, shape = RoundedCornerShape(39.dp))
         .height(240.dp)
         ,verticalArrangement = Arrangement.Top
         ,horizontalAlignment = Alignment.Start
      ){
         Box(modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.yellow_FFD139))
            .padding(25.dp)
         ){
            Text(text = textSet["LANGUAGE"] ?: "LANGUAGE"
               ,modifier = Modifier.align(Alignment.Center)
               ,color = colorResource(id = R.color.brown_BE5909)
               ,fontSize = 25.sp
               ,fontWeight = FontWeight.Bold
               ,fontFamily = FontProvider.font1
            )
         }

         Spacer(Modifier.height(25.dp))

         // The two buttons here share the row width between 30dp side paddings through
         // SpaceEvenly, while the row below holds one centered button.
         Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, end = 30.dp)
            ,horizontalArrangement = Arrangement.SpaceEvenly
            ,verticalAlignment = Alignment.Top
         ){
            LanguageButton(NativeLanguage.En, R.drawable.ic_flag_en_normal, clickListener)
            LanguageButton(NativeLanguage.Es, R.drawable.btn_flag_es_normal, clickListener)
         }

         Spacer(Modifier.height(10.dp))

         Row(modifier = Modifier
            .fillMaxWidth()
            ,horizontalArrangement = Arrangement.Center
            ,verticalAlignment = Alignment.Top
         ){
            LanguageButton(NativeLanguage.Pr, R.drawable.btn_flag_port_normal, clickListener)
         }

         Spacer(Modifier.height(25.dp))
      }
   }
}

/**
 * Builds one pill-shaped button with a flag icon and the language name. Only the language code
 * goes back through clickListener.
 */
@Composable
private fun LanguageButton(
   language: NativeLanguage
   ,countryRes: Int
   ,clickListener: (langCode: String) -> Unit
){
   // The onClick lambda captures this call's language, so each button reports its own code even
   // though all of them share one listener.
   AnimatedButton(
      onClick = {
         clickListener(language.code)
      }
      ,colorIdPair = COLOR_ID_PAIR_WHITE,
      contentPadding = Pair(0, 0)
      ,cornerPercent = Pair(50, 50)
      ,animateMaxY = -10f
   ) {
      Row(modifier = Modifier.padding(start = 10.dp, end = 10.dp)
         ,horizontalArrangement = Arrangement.Start
         ,verticalAlignment = Alignment.Top
      ){
         // Coil loads the drawable resource id passed in countryRes. contentDescription is null,
         // so accessibility services read only the language text beside the flag.
         AsyncImage(model = ImageRequest
            .Builder(LocalContext.current).data(data = countryRes)
            .build()
            ,contentDescription = null
            ,modifier = Modifier
               .size(30.dp)
               .align(Alignment.CenterVertically)
         )

         Spacer(Modifier.width(5.dp))

         // The label shows language.language, while the callback above sends language.code.
         Text(text = language.language
            ,modifier = Modifier.align(Alignment.CenterVertically)
            ,color = colorResource(id = R.color.black_3E2F00)
            ,fontSize = 16.sp
            ,fontWeight = FontWeight.Bold
            ,fontFamily = FontProvider.font2
         )
      }
   }
}
