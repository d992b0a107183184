/*
 * Draws a bottom-sheet body titled "Choose an action" with one row of icon buttons. The image,
 * video and audio buttons appear only while their MutableState flag is true, and a cancel button
 * is always present. Each media button gets a remembered ActionClickHandler with its own action
 * kind, and the cancel button gets a remembered ChooseDismissHandler, so clicks reach the same
 * objects across recompositions until a key changes. The flags are read through .value during
 * composition, so toggling one recomposes the row and adds or removes that button.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.network.WebPageState
import app.sheet.ActionSheetController
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the controller, page state, scope, sheet state and dismiss flag that every handler built
 * here receives. The three show-flags are only read in this class.
 */
@Suppress("FunctionName")
class ChooseActionSheet(
    private val showImageOption: MutableState<Boolean>,
    private val controller: ActionSheetController,
    private val webViewState: WebPageState,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismissState: MutableState<Boolean>,
    private val showVideoOption: MutableState<Boolean>,
    private val showAudioOption: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The column is a fixed 200 dp tall with 16 dp padding on all sides, which leaves 168 dp
        // inside; the 41 dp title and the 70 dp row take 111 dp of that.
        Column(
            modifier = Modifier.fillMaxWidth().height(200.dp).padding(16.dp)
        ) {
            Text(
                "Choose an action",
                modifier = Modifier.fillMaxWidth().padding(start = 10.dp).height(41.dp),
                color = Color.Black,
                fontSize = 20.sp
            )
            // Every Box in the row uses weight(1f), so the width splits equally among the visible
            // buttons plus cancel. With all three flags true there are four quarter-width slots;
            // with only the image flag true there are two halves.
            Row(
                modifier = Modifier.fillMaxWidth().height(70.dp)
            ) {
                if (showImageOption.value) {
                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Remembered with controller, webViewState, scope and sheetState as keys,
                        // so a new handler is built only when one of those changes. actionKind 0
                        // selects the image capture branch.
                        val handleImage =
                            remember(controller, webViewState, scope, sheetState) {
                                ActionClickHandler(
                                    controller = controller,
                                    appState = webViewState,
                                    scope = scope,
                                    onDismissState = onDismissState,
                                    sheetState = sheetState,
                                    actionKind = 0
                                )
                            }
                        IconButton(
                            onClick = handleImage,
                            modifier = Modifier.size(50.dp),
                            content = PageComposables.imageButtonContent
                        )
                    }
                }
                // Same pattern as the image slot, but with actionKind 1 and a 63 dp button instead
                // of 50 dp.
                if (showVideoOption.value) {
                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        val handleVideo =
                            remember(controller, webViewState, scope, sheetState) {
                                ActionClickHandler(
                                    controller = controller,
                                    appState = webViewState,
                                    scope = scope,
                                    onDismissState = onDismissState,
                                    sheetState = sheetState,
                                    actionKind = 1
                                )
                            }
                        IconButton(
                            onClick = handleVideo,
                            modifier = Modifier.size(63.dp),
                            content = PageComposables.videoButtonContent
                        )
                    }
                }
                // actionKind 2 reaches the handler's else branch, the audio recorder path with its
                // RECORD_AUDIO check.
                if (showAudioOption.value) {
                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        val handleAudio =
                            remember(controller, webViewState, scope, sheetState) {
                                ActionClickHandler(
                                    controller = controller,
                                    appState = webViewState,
                                    scope = scope,
                                    onDismissState = onDismissState,
                                    sheetState = sheetState,
                                    actionKind = 2
                                )
                            }
                        IconButton(
                            onClick = handleAudio,
                            modifier = Modifier.size(63.dp),
                            content = PageComposables.audioButtonContent
                        )
                    }
                }
                // The cancel slot has no flag, so it stays even when all three media options are
                // hidden, and then it takes the full row width.
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // Keyed on the video and image flag objects as well as the shared state; those
                    // same two flags are passed to the dismiss handler.
                    val handleDismiss = remember(
                        showVideoOption,
                        showImageOption,
                        webViewState,
                        scope,
                        sheetState,
                        controller
                    ) {
                        ChooseDismissHandler(
                            webViewState,
                            scope,
                            controller,
                            onDismissState,
                            showVideoOption,
                            showImageOption,
                            sheetState
                        )
                    }
                    // ChooseDismissHandler is passed directly as onClick, so like
                    // ActionClickHandler it is callable with no arguments.
                    IconButton(
                        onClick = handleDismiss,
                        modifier = Modifier.size(60.dp),
                        content = PageComposables.cancelButtonContent
                    )
                }
            }
        }
    }
}
