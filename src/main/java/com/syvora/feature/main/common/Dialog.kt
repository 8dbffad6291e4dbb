/*
 * Provides two dialog wrappers for the main feature screens. CommonDialog places caller-supplied
 * content in a full-width white card with 39dp rounded corners. CommonAlertDialog shows a title, a
 * message and two text buttons inside a Material3 AlertDialog. Both hand dismissal back to the
 * caller, which decides whether the dialog stays composed.
 */
package com.syvora.feature.main.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.syvora.quiz.ui.util.nonRippleClickable

@Composable
fun CommonDialog(onDismissRequest : () -> Unit,
                 content: @Composable () -> Unit,){
    Dialog(onDismissRequest = onDismissRequest){
        // Clip comes before background so the white fill is cut to the rounded shape; in the other
        // order the corners would stay square.
        Box(modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(39.dp))
            .background(Color.White), contentAlignment = Alignment.TopStart) {
            content()
        }
    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun CommonAlertDialog(dismissListener: () -> Unit,
                      title: String = "",
                      message: String = "",
                      confirmListener:() -> Unit) {
    // Background is applied before padding, so the 20dp padding sits inside the white rounded area
    // rather than around it.
    AlertDialog(onDismissRequest = dismissListener, modifier = Modifier
        .background(Color.White, shape = RoundedCornerShape(4.dp))
        .padding(20.dp), content = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = title, style= TextStyle(color = Color.Black, fontSize = 18.sp))
            Spacer(modifier = Modifier.height(20.dp))
            Text(text = message, style = TextStyle(color = Color.Black, fontSize = 16.sp))
            Spacer(modifier = Modifier.height(20.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // The weighted spacer takes all leftover width, pushing both labels to the end of
                // the row.
                Spacer(modifier = Modifier.weight(1f))
                // This label calls the same listener as an outside tap or back press, so the
                // caller cannot tell cancel from dismiss.
                Text(text = "취소", modifier = Modifier.nonRippleClickable { dismissListener() }, style = TextStyle(color = Color.Black, fontSize = 16.sp))
                Spacer(modifier = Modifier.width(20.dp))
                // Neither listener hides the dialog here; the caller must stop composing it.
                Text(text = "확인", modifier = Modifier.nonRippleClickable { confirmListener() }, style = TextStyle(color = Color.Black, fontSize = 16.sp))
            }
        }
    })
}

@Preview
@Composable
fun CommonDialogPreview() {
    // Empty content previews only the bare white card.
    CommonDialog(onDismissRequest = {}, content = { })
}
