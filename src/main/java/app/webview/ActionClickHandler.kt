/*
 * Handles a tap on one of the sheet's media options. Each click closes the sheet controller and
 * sets the dismiss flag. It then starts a capture or recorder launcher on the shared file chooser,
 * or first asks for the permission that launch needs. Hiding runs in a coroutine on the given
 * scope and clears the dismiss flag once the sheet has finished hiding, while the rest of the
 * click returns at once.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.webview

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.network.WebPageState
import app.sheet.ActionSheetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit so an instance can be passed straight as a button's onClick. actionKind
 * picks the branch: 0 for image capture, 1 for video, and any other value for audio recording.
 */
@Suppress("FunctionName")
class ActionClickHandler(
    private val controller: ActionSheetController,
    private val appState: WebPageState,
    private val scope: CoroutineScope,
    private val onDismissState: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val actionKind: Int
) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            0 -> {
                controller.close()
                PageComposables.setStateValue(onDismissState, true)

                // Without camera permission, the kind "image" is stored on the file chooser and
                // the permission prompt is launched instead of the capture.
                if (ContextCompat.checkSelfPermission(
                        appState.activity,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    appState.fileChooser.pendingCapture = "image"
                    appState.fileChooser.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    appState.fileChooser.mediaCaptureLauncher.launch("image")
                }

                // The hide is launched, not awaited, so the controller calls below run before the
                // sheet has finished hiding.
                scope.launch { HideSheetJob(sheetState, appState, onDismissState) }

                controller.close()
                controller.complete()
                controller.clear()
            }

            1 -> {
                controller.close()
                PageComposables.setStateValue(onDismissState, true)

                if (ContextCompat.checkSelfPermission(
                        appState.activity,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    appState.fileChooser.pendingCapture = "video"
                    appState.fileChooser.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    appState.fileChooser.mediaCaptureLauncher.launch("video")
                }

                scope.launch { HideSheetJob(sheetState, appState, onDismissState) }

                controller.close()
                controller.complete()
                controller.clear()
            }

            else -> {
                controller.close()
                PageComposables.setStateValue(onDismissState, true)

                // This test is the reverse of the camera branches. If permission is granted the
                // recorder is launched; otherwise the permission launcher runs, and nothing is
                // launched when that launcher is null.
                if (ContextCompat.checkSelfPermission(
                        appState.activity,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        appState.fileChooser.audioRecordLauncher.launch("audio")
                    } catch (e: Exception) {
                        appState.fileChooser.filePathCallback?.onReceiveValue(null)
                        Toast.makeText(
                            appState.activity,
                            "No voice recorder application found on device.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    appState.fileChooser.audioPermissionLauncher?.launch(Manifest.permission.RECORD_AUDIO)
                }

                scope.launch { HideSheetJob(sheetState, appState, onDismissState) }

                controller.close()
                // Unlike the camera branches, this branch ends by setting audioChosen rather than
                // by completing and clearing the controller.
                controller.audioChosen.value = true
            }
        }
    }

}
