/*
 * A vertical LinearLayout that stacks a sign row above a title, over a background whose rounded
 * side follows the given alignment. The sign row spans the full width at the style's sign height.
 * The title wraps its width and is centred horizontally, with text size, colour and row height
 * taken from the title style.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class SignLayout(
    context: Context,
    style: SignLayout.Style,
    position: unnamed.TextAlignment,
    item: SignLayout.Item
) : LinearLayout(context) {

    init {
        // The background shape depends on position, so the rounded corners appear only on the LEFT
        // or RIGHT side.
        background = SignBackgroundDrawable(context, style.background, position)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL

        // A full-width sign view places the sign at the layout's horizontal centre, because
        // SignDrawerView draws at its own centre.
        addView(SignDrawerView(context, item.signDrawer).apply {
            layoutParams = ItemLayoutParams(context).apply {
                width = matchParentSize
                height = style.signHeight
            }.toLayoutParams()
        })
        addView(TextView(context).apply {
            layoutParams = ItemLayoutParams(context).apply {
                width = wrapContentSize
                height = style.title.height
                gravity = Gravity.CENTER_HORIZONTAL
                start = 8.toDpSize()
            }.toLayoutParams()
            text = item.title(context)
            this.gravity = Gravity.CENTER
            // The resolved size is applied as raw pixels, so no further sp scaling happens here.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.title.textSize(context))
            setTextColor(style.title.tone(context))
        })
    }

    data class Style(
        val background: SignBackgroundDrawable.Style,
        val title: Title,
        val signHeight: TextSize = 11.toDpSize(),
        val paddingHorizontal: TextSize = 8.toDpSize(),
        val paddingVertical: TextSize = 8.toDpSize()
    ) {

        data class Title(
            val tone: Tone,
            val textSize: TextSize = 12.toSpSize(),
            val height: TextSize = 28.toDpSize()
        )
    }

    data class Item(val title: Text, val signDrawer: SignDrawer)
}
