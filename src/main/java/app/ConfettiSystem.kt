/*
 * Turns each particle request from the Konfetti emitter into one new randomized particle. The
 * constructor installs a callback on the emitter. Each time the emitter calls it, one size, one
 * shape and one color are picked uniformly from the arrays, and speed and angle are drawn from the
 * velocity module's ranges. The resulting ImageViewStyle is appended to the confetti list, which
 * only grows in the shown code.
 */
package app

import java.util.Random
import kotlin.math.cos
import kotlin.math.sin
import nl.dionsegijn.konfetti.emitters.Emitter
import nl.dionsegijn.konfetti.models.ConfettiConfig
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import nl.dionsegijn.konfetti.models.Vector
import nl.dionsegijn.konfetti.modules.LocationModule
import nl.dionsegijn.konfetti.modules.VelocityModule
import o.ImageViewStyle

class ConfettiSystem(
    private val location: LocationModule,
    private val velocity: VelocityModule,
    private val sizes: Array<Size>,
    private val shapes: Array<Shape>,
    private val colors: IntArray,
    private val config: ConfettiConfig,
    private val emitter: Emitter
) {

    private var active: Boolean = true

    private val random: Random = Random()
    private var gravity: Vector = Vector(0f, CONFETTI_DEFAULT_GRAVITY)
    private val confetti = mutableListOf<ImageViewStyle>()

    init {
        // sizes, shapes and colors must each be non-empty, because Random.nextInt(0) throws
        // IllegalArgumentException.
        emitter.addConfettiFunc = {
            val pos = Vector(location.x, location.y)
            val size = sizes[random.nextInt(sizes.size)]
            val shape = shapes[random.nextInt(shapes.size)]
            val color = colors[random.nextInt(colors.size)]
            val lifetime = config.timeToLive
            val clip = config.fadeOut
            val radius = velocity.maxSpeed?.let {
                // The speed is uniform in [min, max): with minSpeed 2, maxSpeed 6 and nextFloat
                // 0.5, the radius is 2 + 4 × 0.5 = 4. A null maxSpeed gives exactly minSpeed.
                velocity.minSpeed.toFloat() + (it.toFloat() - velocity.minSpeed) * random.nextFloat()
            } ?: velocity.minSpeed
            val theta = velocity.maxAngle?.let {
                // theta is passed to cos and sin, so it is in radians; theta 0 gives the velocity
                // (radius, 0). A null maxAngle gives exactly minAngle.
                velocity.minAngle + (it.toDouble() - velocity.minAngle) * random.nextDouble()
            } ?: velocity.minAngle

            val vx = cos(theta).toFloat() * radius
            val vy = sin(theta).toFloat() * radius

            val vel = Vector(vx, vy)
            //fade
            val fade = config.accelerate
            val shrink  = config.rotate

            val dragForce = Vector(0f, 0f)

            confetti.add(
                ImageViewStyle(
                    pos, color, size, shape, lifetime, clip, dragForce, vel, shrink, fade, velocity.maxAcceleration
                )

            )
        }
    }



    companion object {
        private const val CONFETTI_DEFAULT_GRAVITY = 0.01f
    }
}
