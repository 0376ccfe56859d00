package app

import java.util.Random
import kotlin.math.cos
import kotlin.math.sin
import o.ImageViewStyle
import o.SlicedContent
import o.`SlicedContent$Builder`
import o.TextViewStyle
import o.`TextViewStyle$Builder`
import o.ViewStyle
import o.`ViewStyle$BaseBuilder`
import o.setTextColor

class ConfettiSystem(
    private val location: ViewStyle,
    private val velocity: `ViewStyle$BaseBuilder`,
    private val sizes: Array<`TextViewStyle$Builder`>,
    private val shapes: Array<`SlicedContent$Builder`>,
    private val colors: IntArray,
    private val config: TextViewStyle,
    private val emitter: SlicedContent
) {

    private var active: Boolean = true

    private val random: Random = Random()
    private var gravity: setTextColor = setTextColor(0f, CONFETTI_DEFAULT_GRAVITY)
    private val confetti = mutableListOf<ImageViewStyle>()

    init {
        // Size, shape and color are drawn uniformly; each array must be non-empty or nextInt
        // throws.
        emitter.Instrument {
            val pos = setTextColor(location.values, location.`$values`)
            val size = sizes[random.nextInt(sizes.size)]
            val shape = shapes[random.nextInt(shapes.size)]
            val color = colors[random.nextInt(colors.size)]
            val lifetime = config.valueOf
            val clip = config.values
            val radius = velocity.Instrument?.let {
                // With an upper bound, speed is uniform between the bounds, e.g. 2 and 6 at 0.5
                // gives 4; otherwise the lower bound is used.
                velocity.`$values`.toFloat() + (it.toFloat() - velocity.`$values`) * velocity.values.nextFloat()
            } ?: velocity.`$values`
            val theta = velocity.InstrumentAction?.let {
                velocity.valueOf + (it.toDouble() - velocity.valueOf) * velocity.values.nextDouble()
            } ?: velocity.valueOf

            // theta is in radians: 0 puts all speed on x, pi/2 all on y.
            val vx = cos(theta).toFloat() * radius
            val vy = sin(theta).toFloat() * radius

            val vel = setTextColor(vx, vy)
            //fade
            val fade = config.InstrumentAction
            val shrink  = config.Instrument

            // New particles start with zero drag force.
            val dragForce = setTextColor(0f, 0f)

            confetti.add(
                ImageViewStyle(
                    pos, color, size, shape, lifetime, clip, dragForce, vel, shrink, fade, velocity.`HaptikSDK$a`
                )

            )
        }
    }



    companion object {
        private const val CONFETTI_DEFAULT_GRAVITY = 0.01f
    }
}
