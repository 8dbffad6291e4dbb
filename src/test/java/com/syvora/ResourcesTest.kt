/*
 * Robolectric test that draws drawables, colours and fonts from both the feature and quiz R
 * classes in one composable. It then checks that quiz resource ids still map to their expected
 * entry name and colour value.
 */
package com.syvora

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.syvora.feature.main.R as MainR
import com.syvora.feature.main.util.FontProvider as MainFontProvider
import com.syvora.quiz.R as QuizR
import com.syvora.quiz.ui.component.FontProvider as QuizFontProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun bothRsResolveInAComposableAndQuizIdsKeepTheirValues() {
        // setup drives the activity to resumed, so setContent can attach a composition.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                Image(painterResource(MainR.drawable.heart), contentDescription = null)
                Image(painterResource(QuizR.drawable.listen), contentDescription = null)
                Text("Days One", color = colorResource(MainR.color.red_EB2A50), fontFamily = MainFontProvider.font1)
                Text("Balsamiq Sans", color = colorResource(QuizR.color.brown_7D5345), fontFamily = QuizFontProvider.font2)
            }
        }
        // Runs the pending main-looper work, so composition resolves every resource before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("eu", activity.resources.getResourceEntryName(QuizR.drawable.eu))
        // The expected int is the hex from the resource name, with full alpha.
        assertEquals(0xFFEB2A50.toInt(), activity.getColor(QuizR.color.red_EB2A50))
    }
}
