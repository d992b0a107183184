package app.ui.components

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * The pager's page indicator: a dot for each page, the one at [position] in [activeColor], the others in
 * [inactiveColor]; [type] "circle" makes them round, any other square. A click on a dot hands its page to
 * [onPageClick].
 */
@Composable
fun PagerIndicator(
    position: Int,
    pagerState: PagerState,
    activeColor: String?,
    inactiveColor: String?,
    type: String,
    onPageClick: (Int) -> Unit
) {
    val shape = if (type == "circle") CircleShape else RectangleShape
    Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.Center) {
        repeat(pagerState.pageCount) { page ->
            val color = if (page == position) activeColor ?: "#000000" else inactiveColor ?: "#9E9E9E"
            Box(
                Modifier.padding(4.dp).size(10.dp).clip(shape).background(ComposeColor(Color.parseColor(color)))
                    .clickable { onPageClick(page) }
            )
        }
    }
}
