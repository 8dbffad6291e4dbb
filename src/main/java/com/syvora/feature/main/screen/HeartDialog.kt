/*
 * Draws the heart purchase dialog in Jetpack Compose. A gray rounded box sits behind a shorter
 * white card. The card stacks a red refill row with a live countdown, two heart-for-diamond rows,
 * a rewarded-ad row and a subscribe button. Each tappable row reports its choice through the
 * single listener as a HeartType. The ad row first calls bgmListener and sends HeartType.REWARD
 * only from inside the AdmobUtil callback. The countdown reads MainViewModel.remainingTime as
 * Compose state, so only the timer text depends on that value changing.
 */
package com.syvora.feature.main.screen

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.MainViewModel
import com.syvora.feature.main.R
import com.syvora.feature.main.model.HeartType
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_RED
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE
import com.syvora.util.TextSet
import com.syvora.util.ads.AdmobUtil

/**
 * The outer Box stacks its children at the top-start corner. The later Column is drawn over the
 * earlier gray Box, so the order of the two children matters.
 */
@Composable
fun HeartDialog(
	activity: Activity, textSet: Map<String, String>, listener: (HeartType) -> Unit, bgmListener: () -> Unit, mainViewModel: MainViewModel
) = Box(Modifier) {
	
	// The gray box is 360dp tall and the white card is 350dp, so a 10dp gray band shows below the
	// card as a bottom edge. Making the heights equal would hide it.
	Box(
		Modifier.fillMaxWidth().background(colorResource(R.color.gray_E6E6E6), shape = RoundedCornerShape(39.dp)).height(360.dp)
	)
	{
	}
	
	
	// The clip keeps the AnimatedButton children from drawing past the rounded corners. The
	// background shape only paints the fill and does not clip.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.clip(RoundedCornerShape(40.dp))
			.background(colorResource(R.color.white), shape = RoundedCornerShape(39.dp))
			.height(350.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// The three weighted spacers split the height left after the fixed rows equally: above the
		// refill row, between it and the items, and below the subscribe button.
		Spacer(Modifier.weight(1f))
		
		HeartRefill(textSet, mainViewModel)
		
		Spacer(Modifier.weight(1f))
		
		// The count passed here is shown both as the number of hearts and as the diamond price.
		// HEART_1 therefore reads as one heart for one diamond, and HEART_5 as five for five.
		HeartItem(1) { listener.invoke(HeartType.HEART_1) }
		
		Spacer(Modifier.height(20.dp))
		
		HeartItem(5) { listener.invoke(HeartType.HEART_5) }
		
		Spacer(Modifier.height(20.dp))
		
		HeartAds(activity, textSet, listener, bgmListener)
		
		Spacer(Modifier.height(20.dp))
		
		HeartSubscribe(textSet) { listener.invoke(HeartType.SUBSCRIBE) }
		
		Spacer(Modifier.weight(1f))
	}
}

@Composable
fun HeartRefillTimer(viewModel: MainViewModel) {
	// collectAsState subscribes to remainingTime, so this composable recomposes on each new value
	// while the dialog is shown.
	val milliseconds by viewModel.remainingTime.collectAsState()
	
	// The divisions are integer divisions, and minutes are not wrapped at 60. For example, 125000
	// ms becomes 125 s, which gives 2 minutes and 5 seconds, shown as "02m:05s". 3900000 ms is
	// shown as "65m:00s".
	val minutes = milliseconds / 1000 / 60
	val seconds = (milliseconds / 1000) % 60
	
	val formattedTime = String.format("%02dm:%02ds", minutes, seconds)
	
	Text(
		text = formattedTime, fontSize = 15.sp, fontFamily = FontProvider.font2, color = colorResource(R.color.white), fontWeight = FontWeight.Bold
	)
}

@Composable
fun HeartItem(count: Int, listener: () -> Unit) {
	// The row reads heart icon, count, "=", diamond icon, count. The second count uses 14sp while
	// the first uses 15sp.
	AnimatedButton(
		onClick = listener,
		boxModifier = Modifier
			.padding(horizontal = 20.dp)
			.fillMaxWidth(),
		colorIdPair = COLOR_ID_PAIR_WHITE,
		contentPadding = Pair(0, 15),
		cornerPercent = Pair(100, 100),
	) {
		Row(
			modifier = Modifier,
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.Top,
		) {
			Image(
				painter = painterResource(R.drawable.heart), contentDescription = null, modifier = Modifier
					.size(25.dp)
					.align(Alignment.CenterVertically)
			)
			
			Spacer(Modifier.width(2.dp))
			
			Text(
				text = count.toString(), fontSize = 15.sp, fontFamily = FontProvider.font2, color = Color.Black, fontWeight = FontWeight.Black, modifier = Modifier.align(
					Alignment.CenterVertically
				)
			)
			
			Spacer(Modifier.width(10.dp))
			
			Text(
				text = "=", fontSize = 15.sp, fontFamily = FontProvider.font2, color = Color.Black, fontWeight = FontWeight.Black, modifier = Modifier.align(
					Alignment.CenterVertically
				)
			)
			
			Spacer(Modifier.width(10.dp))
			
			Image(
				painter = painterResource(R.drawable.diamond), contentDescription = null, modifier = Modifier
					.size(25.dp)
					.align(Alignment.CenterVertically)
			)
			
			Spacer(Modifier.width(2.dp))
			
			Text(
				text = count.toString(), fontSize = 14.sp, fontFamily = FontProvider.font2, color = Color.Black, fontWeight = FontWeight.Black, modifier = Modifier.align(
					Alignment.CenterVertically
				)
			)
		}
	}
}

@Composable
fun HeartSubscribe(textSet: Map<String, String>, listener: () -> Unit) {
	// The text comes from textSet under the key "UNLIMITED_HEART". The tap is forwarded unchanged,
	// and the dialog turns it into HeartType.SUBSCRIBE.
	AnimatedButton(
		onClick = listener,
		boxModifier = Modifier
			.padding(start = 20.dp, end = 20.dp, top = 5.dp, bottom = 5.dp)
			.fillMaxWidth(),
		colorIdPair = COLOR_ID_PAIR_RED,
		contentPadding = Pair(0, 15),
		cornerPercent = Pair(100, 100),
	) {
		Text(
			text = TextSet.value(textSet, "UNLIMITED_HEART"),
			fontSize = 15.sp,
			fontFamily = FontProvider.font1,
			color = colorResource(R.color.white),
			fontWeight = FontWeight.Bold,
			textAlign = TextAlign.Center,
			modifier = Modifier
		)
	}
}

/**
 * bgmListener runs before the ad is requested, so the caller can act on background music before
 * the ad appears. Whether a REWARD is ever delivered depends on when AdmobUtil invokes the
 * callback. This button does nothing else with listener.
 */
@Composable
fun HeartAds(activity: Activity, textSet: Map<String, String>, listener: (HeartType) -> Unit, bgmListener: () -> Unit) = AnimatedButton(
	onClick = {
		bgmListener.invoke()
		AdmobUtil.showRewardedAd(activity) { listener.invoke(HeartType.REWARD) }
	},
	boxModifier = Modifier
		.padding(horizontal = 20.dp)
		.fillMaxWidth(),
	colorIdPair = COLOR_ID_PAIR_WHITE,
	contentPadding = Pair(0, 15),
	cornerPercent = Pair(100, 100),
) {
	// The row has the same layout as the refill row, but uses black text on the white button
	// instead of white on red.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(horizontal = 16.dp),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.Top,
	) {
		
		Text(
			text = TextSet.value(textSet, "EARN"), fontSize = 15.sp, fontFamily = FontProvider.font2, color = colorResource(R.color.black), fontWeight = FontWeight.Bold, modifier = Modifier.align(
				Alignment.CenterVertically
			), textAlign = TextAlign.Center
		)
		Spacer(Modifier.width(5.dp))
		Image(
			painter = painterResource(R.drawable.heart), contentDescription = null, modifier = Modifier
				.size(25.dp)
				.align(Alignment.CenterVertically)
		)
		Spacer(Modifier.width(5.dp))
		Text(
			text = TextSet.value(textSet, "BY_ADS"), fontSize = 15.sp, fontFamily = FontProvider.font2, color = colorResource(R.color.black), fontWeight = FontWeight.Bold, modifier = Modifier.align(
				Alignment.CenterVertically
			),
		)
	}
}

/**
 * No onClick is given here, so this red button has no listener and reports no HeartType. It serves
 * as the header that shows how long until the next refill.
 */
@Composable
fun HeartRefill(textSet: Map<String, String>, mainViewModel: MainViewModel) = AnimatedButton(
	boxModifier = Modifier
		.padding(horizontal = 20.dp)
		.fillMaxWidth(),
	colorIdPair = COLOR_ID_PAIR_RED,
	contentPadding = Pair(0, 15),
	cornerPercent = Pair(100, 100),
) {
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(horizontal = 16.dp),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.Top,
	) {
		
		Text(
			text = TextSet.value(textSet, "EARN"), fontSize = 15.sp, fontFamily = FontProvider.font2, color = colorResource(R.color.white), fontWeight = FontWeight.Bold, modifier = Modifier.align(
				Alignment.CenterVertically
			), textAlign = TextAlign.Center
		)
		Spacer(Modifier.width(5.dp))
		Image(
			painter = painterResource(R.drawable.heart), contentDescription = null, modifier = Modifier
				.size(25.dp)
				.align(Alignment.CenterVertically)
		)
		Spacer(Modifier.width(5.dp))
		// The "REFILL-TIME" label is followed directly by the timer, with no spacer between them.
		Text(
			text = TextSet.value(textSet, "REFILL-TIME"), fontSize = 15.sp, fontFamily = FontProvider.font2, color = colorResource(R.color.white), fontWeight = FontWeight.Bold, modifier = Modifier.align(
				Alignment.CenterVertically
			),
		)
		// The countdown is recomposed separately from the labels, because only HeartRefillTimer
		// collects remainingTime.
		HeartRefillTimer(mainViewModel)
	}
}
