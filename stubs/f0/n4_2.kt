// Stand-in: material3's OutlinedTextField under its obfuscated name, with the arguments in the
// order the decompiled goal input passes them. A null argument, and a line count below one,
// keeps material3's default.
package f0

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object n4_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        value: String, onValueChange: Any, modifier: Any?, enabled: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Any?,
        colors: Any?, composer: i0.p_2, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = runIn(composer) {
        // A minLines below one is raised to one, and a maxLines below one means no limit, while
        // material3 throws IllegalArgumentException for either.
        OutlinedTextField(
            value = value,
            onValueChange = { (onValueChange as (Any?) -> Any?)(it) },
            modifier = modifier as Modifier? ?: Modifier,
            // Bit 3 of [defaults] leaves the field enabled.
            enabled = enabled || defaults and 8 != 0,
            textStyle = textStyle as TextStyle? ?: LocalTextStyle.current,
            label = label?.let { { slot(it) } },
            placeholder = placeholder?.let { { slot(it) } },
            leadingIcon = leadingIcon?.let { { slot(it) } },
            trailingIcon = trailingIcon?.let { { slot(it) } },
            isError = isError,
            visualTransformation = visualTransformation as VisualTransformation? ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions as KeyboardOptions? ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions as KeyboardActions? ?: KeyboardActions.Default,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else if (maxLines >= 1) maxLines else Int.MAX_VALUE,
            minLines = minLines.coerceAtLeast(1),
            shape = shape as Shape? ?: OutlinedTextFieldDefaults.shape,
            colors = colors as TextFieldColors? ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}
