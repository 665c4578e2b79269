package co.welralio.app.ui.screen.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.config.translate.AppTranslate
import co.welralio.app.ui.component.common.AppDropDownMenuMultiLanguageSelect

@Composable
fun HeaderScreen(model: AuthActivityViewModel, state: AuthActivityUiState) {
    val context = LocalContext.current
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 40.dp),
        contentAlignment = Alignment.TopStart){
        Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally ) {
            Image(
                painter = painterResource(id = R.drawable.logo_light_koja),
                contentDescription = null,
                modifier = Modifier
                    .width(100.dp)
                    .height(40.dp)
            )

            Row (horizontalArrangement = Arrangement.Center,
                verticalAlignment =Alignment.Top ){
                AppDropDownMenuMultiLanguageSelect(lang = state.currentLanguage){
                    AppTranslate.changeApplicationLanguage(context, it, model.dataStoreFun())
                    model.changeLanguage(it)
                }
            }
        }
    }
}

@Composable
fun BackgroundImage() {
    Image(
        painter = painterResource(id = R.drawable.bg_7),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
