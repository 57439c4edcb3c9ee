/*
 * Draws a two-series line chart in which each pair's first value is income and its second is
 * expense, both scaled against maxAmount. Points are spaced evenly across the width and joined by
 * smoothed cubic curves, with a dot at each point, over faint horizontal grid lines. The class
 * implements the DrawScope function type, so an instance can be passed wherever a draw lambda is
 * expected. Drawing order is grid, income line, expense line, income dots, then expense dots, and
 * each later draw paints over the earlier ones.
 */
package app.ui.compose

import androidx.compose.ui.unit.dp

internal class TransactionChartDrawer(
    private val entries: List<Pair<Double, Double>>,
    private val maxAmount: Double
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val widthLocal = scope.size.width
        // Keeps 20dp free at the bottom, so the plot height is the canvas height minus 20dp; for
        // example, 220px at density 1 gives 200.
        val heightLocal = scope.size.height - with(scope) { 20.dp.toPx() }
        // Points span the full width: 5 entries on 400px give a stepX of 100, so x runs from 0 to
        // 400. A single entry gets stepX equal to the width but still sits at x 0.
        val stepX = if (entries.size > 1) widthLocal / (entries.size - 1) else widthLocal
        val gridLines = 4
        // Draws gridLines + 1 lines at 0, 25, 50, 75 and 100 percent of the plot height, so both
        // the top and bottom edges are ruled.
        repeat(gridLines + 1) { index ->
            val y = heightLocal * index / gridLines
            scope.drawLine(
                color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.1f),
                start = androidx.compose.ui.geometry.Offset(0f, y),
                end = androidx.compose.ui.geometry.Offset(widthLocal, y),
                strokeWidth = with(scope) { 1.dp.toPx() }
            )
        }
        val incomePoints = entries.mapIndexed { index, entry ->
            val x = index * stepX
            // Y is flipped because canvas y grows downward: an amount of 50 with maxAmount 200 and
            // height 200 gives y 150.
            val y = heightLocal - (entry.first / maxAmount * heightLocal).toFloat()
            // Clamping pins amounts above maxAmount to the top edge and negative amounts to the
            // bottom edge.
            androidx.compose.ui.geometry.Offset(x, y.coerceIn(0f, heightLocal))
        }
        val expensePoints = entries.mapIndexed { index, entry ->
            val x = index * stepX
            val y = heightLocal - (entry.second / maxAmount * heightLocal).toFloat()
            androidx.compose.ui.geometry.Offset(x, y.coerceIn(0f, heightLocal))
        }
        // A path needs at least two points; with a single entry, only its dot is drawn.
        if (incomePoints.size > 1) {
            val path = androidx.compose.ui.graphics.Path()
            path.moveTo(incomePoints[0].x, incomePoints[0].y)
            for (i in 1 until incomePoints.size) {
                val prev = incomePoints[i - 1]
                val current = incomePoints[i]
                // Both control points share the midpoint x and keep the start and end y values.
                // This gives a flat tangent at every point, so y stays between neighbouring
                // values.
                val controlX = prev.x + (current.x - prev.x) / 2
                path.cubicTo(controlX, prev.y, controlX, current.y, current.x, current.y)
            }
            scope.drawPath(
                path = path,
                color = MainScreenComponents.incomeColor,
                style = androidx.compose.ui.graphics.drawscope.Stroke(
                    width = with(scope) { 3.dp.toPx() },
                    cap = androidx.compose.ui.graphics.StrokeCap.Round
                )
            )
        }
        // Uses the same smoothing as the income path and is drawn after it, so the expense line
        // lies on top where the two cross.
        if (expensePoints.size > 1) {
            val path = androidx.compose.ui.graphics.Path()
            path.moveTo(expensePoints[0].x, expensePoints[0].y)
            for (i in 1 until expensePoints.size) {
                val prev = expensePoints[i - 1]
                val current = expensePoints[i]
                val controlX = prev.x + (current.x - prev.x) / 2
                path.cubicTo(controlX, prev.y, controlX, current.y, current.x, current.y)
            }
            scope.drawPath(
                path = path,
                color = MainScreenComponents.expenseColor,
                style = androidx.compose.ui.graphics.drawscope.Stroke(
                    width = with(scope) { 3.dp.toPx() },
                    cap = androidx.compose.ui.graphics.StrokeCap.Round
                )
            )
        }
        // Dots are drawn after both lines so every point marker sits above the curves.
        incomePoints.forEach { point ->
            scope.drawCircle(
                color = MainScreenComponents.incomeColor,
                radius = with(scope) { 4.dp.toPx() },
                center = point
            )
        }
        expensePoints.forEach { point ->
            scope.drawCircle(
                color = MainScreenComponents.expenseColor,
                radius = with(scope) { 4.dp.toPx() },
                center = point
            )
        }
    }
}
