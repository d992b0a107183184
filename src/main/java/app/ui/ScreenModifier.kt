package app.ui

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

// A full screen's content: kept clear of the system bars
fun Modifier.screenModifier(): Modifier = systemBarsPadding()
