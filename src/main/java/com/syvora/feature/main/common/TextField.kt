/*
 * Renders a titled, single-line text input whose error state comes from a caller-supplied message.
 * AddTextField stacks a title, a spacer and BaseTextField, and turns a non-empty errorMessage into
 * both the error outline and red supporting text. BaseTextField wraps BasicTextField in the
 * outlined decoration and container. The text is hoisted: the field shows only the value passed
 * in, so the caller must store each onValueChanged result and recompose with it.
 */
package com.syvora.feature.main.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.feature.main.util.FontProvider

/**
 * An empty errorMessage means no error. For example, "" gives a normal outline and no supporting
 * text, while "Required" gives an error outline and "Required" in red 14sp below the field.
 */
@Composable
fun AddTextField(
    title : String,
    titleTextStyle: TextStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
    errorMessage: String,
    value: String,
    onValueChanged: (String) -> Unit,
    placeHolderText: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // The 20dp start and end inset applies to both the title and the field, so their left edges
    // line up.
    Column(
        modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The explicit fontFamily is applied on top of titleTextStyle, so any font family a caller
        // sets in that style is replaced by FontProvider.font2.
        Text(
            text = title,
            fontFamily = FontProvider.font2,
            style = titleTextStyle
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Both isError and supportingText test the same errorMessage, which keeps the outline and
        // the message in step.
        BaseTextField(
            value = value,
            onValueChanged = onValueChanged,
            isError = errorMessage.isNotEmpty(),
            placeHolderText = placeHolderText,
            supportingText = {
                if (errorMessage.isNotEmpty()) {
                    // The error text style is fixed and does not follow titleTextStyle.
                    Text(text = errorMessage, style = TextStyle(color = Color.Red, fontSize = 14.sp))
                }
            }, keyboardOptions = keyboardOptions, visualTransformation = visualTransformation
        )
    }
}

/**
 * The field is always enabled and single-line; callers control only the text, error flag,
 * placeholder, keyboard and visual transformation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseTextField(
    value: String,
    onValueChanged: (String) -> Unit,
    isError: Boolean = false,
    placeHolderText: String = "",
    supportingText: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {

    // Remembered so that one source survives recomposition and is shared by the text field, the
    // decoration and the container, letting focus in the field change the outline styling.
    val interactionSource = remember { MutableInteractionSource() }
    // The value and visualTransformation given here are also passed to the DecorationBox, which
    // uses the value to decide whether to show the placeholder; both places must receive the same
    // arguments.
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = Modifier.fillMaxWidth(),
        enabled = true,
        textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(Color.Black),
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                placeholder = { Text(text = placeHolderText) },
                supportingText = supportingText,
                container = {
                    // The outline reflects the error state passed in by the caller
                    OutlinedTextFieldDefaults.ContainerBox(
                        enabled = true,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = OutlinedTextFieldDefaults.colors()
                    )
                }
            )
        }
    )
}
