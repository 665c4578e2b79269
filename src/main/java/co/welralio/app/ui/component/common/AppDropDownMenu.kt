package co.welralio.app.ui.component.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.welralio.app.data.local.AppList

/** The app's languages (AppList.language) with their flags; [onSelect] gets the chosen language code. */
@Composable
fun AppDropDownMenuMultiLanguageSelect(lang: String, onSelect: (String) -> Unit) {
    val context = LocalContext.current
    var expanded by remember { mutableStateOf(false) }
    Box {
        LanguageItem(lang, Modifier.clickable { expanded = true }.padding(10.dp), Color.White)
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            AppList.language(context).keys.forEach { code ->
                DropdownMenuItem(
                    text = { LanguageItem(code, Modifier, Color.Unspecified) },
                    onClick = {
                        expanded = false
                        onSelect(code)
                    }
                )
            }
        }
    }
}

@Composable
private fun LanguageItem(code: String, modifier: Modifier, color: Color) {
    val context = LocalContext.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        AppList.flagLanguage(context)[code]?.let {
            Image(painter = painterResource(id = it), contentDescription = null, modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.width(8.dp))
        Text(
            text = AppList.language(context)[code] ?: code,
            color = color,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
