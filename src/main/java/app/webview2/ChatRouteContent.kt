package app.webview2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.webview.PageComposables

/**
 * Destination content that shows the block named by the "blockType"
 * argument, falling back to "block".
 */
@Composable
fun AnimatedContentScope.ChatRouteContent(
    backStackEntry: NavBackStackEntry
) {
    val bundle = backStackEntry.arguments
    val blockType = bundle?.getString("blockType") ?: "block"

    PageComposables.PageBlock(blockType = blockType)
}
