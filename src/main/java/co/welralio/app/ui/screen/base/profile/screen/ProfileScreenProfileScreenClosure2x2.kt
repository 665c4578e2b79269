package co.welralio.app.ui.screen.base.profile.screen

import android.content.res.Configuration

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.screen.base.profile.ProfileUiState
import co.welralio.app.utils.keyboard.Keyboard
import co.welralio.app.utils.keyboard.keyboardAsState

internal class ProfileScreenProfileScreenClosure2x2(
    private val viewModel: ProfileFragmentViewModel,
    private val uiState: State<ProfileUiState>,
) : (ColumnScope, Composer, @ParameterName(name = "changed") Int) -> Unit {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C130@5896L17,*131@5968L7,133@6063L622:ProfileScreen.kt#72vqns")
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2052819130, changed, -1, "co.welralio.app.ui.screen.base.profile.screen.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:130)"
                )
            }
            val keyboardState = keyboardAsState(composer, 0)
            val localConfiguration: CompositionLocal<Configuration> = LocalConfiguration
            sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp")
            val configuration = composer.consume(localConfiguration)
            sourceInformationMarkerEnd(composer)
            val screenHeight = configuration.screenHeightDp.dp
            val halfScreenHeight = screenHeight / 2
            val modifier = Modifier.height(screenHeight - 110.dp)
            val contentAlignment = Alignment.TopStart

            composer.startReplaceableGroup(733328855)
            sourceInformation(composer, "CC(Box)P(2,1,3)71@3309L67,72@3381L130:Box.kt#2w3rfo")
            val measurePolicy =
                rememberBoxMeasurePolicy(contentAlignment, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(composer, "CC(Layout)P(!1,2)78@3182L23,80@3272L420:Layout.kt#80mrfh")
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val materializerOf = modifierMaterializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val componentsSetBlock = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(
                    compositeKeyHash, componentsSetBlock
                )
            }
            materializerOf(
                SkippableUpdater<ComposeUiNode>(composer), composer, 0
            )
            composer.startReplaceableGroup(2058660585)
            sourceInformationMarkerStart(composer, -1253629263, "C73@3426L9:Box.kt#2w3rfo")
            val boxScope: BoxScope = BoxScopeInstance

            sourceInformationMarkerStart(composer, 653490703, "C134@6139L61,135@6221L446:ProfileScreen.kt#72vqns")
            BottomSheetProfile(viewModel, uiState.value, uiState.value.typeBottomSheet, composer, 72)
            val snackbarModifier = boxScope.align(Modifier, Alignment.BottomCenter)
            SnackbarHost(
                viewModel.snackBarHostState,
                snackbarModifier,
                composableLambda(composer, 1463310233, true) { _: SnackbarData, snackbarComposer: Composer, snackbarChanged: Int ->
                    sourceInformation(snackbarComposer, "C139@6420L225:ProfileScreen.kt#72vqns")
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1463310233, snackbarChanged, -1, "co.welralio.app.ui.screen.base.profile.screen.ProfileScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:139)"
                        )
                    }
                    AppSnackBarTertiaryResponseMessageTypeThree(
                        uiState.value.status,
                        uiState.value.message,
                        {},
                        snackbarComposer,
                        384,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                },
                composer,
                384,
                0,
            )
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun keyboardOf(state: State<Keyboard>): Keyboard {
        return state.value
    }
}
