package o

import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

/**
 * Holds everything needed to create the confetti of one burst:
 * - position
 * - velocity
 * - randomized color
 * - randomized size
 * - randomized shape
 * - randomized angle
 */
class ConfettiSystem(
        val location: Location,
        val velocity: VelocitySource,
        val sizes: Array<Size>,
        val shapes: Array<Shape>,
        /**
         * Get the colors that may be used by this element.
         */
        val colors: IntArray,
        val config: ParticleConfig,
        val emitter: Emitter) {

    /**
     * One generator serves all size, shape and color picks, so a given seed fixes their combined
     * sequence.
     */
    val random: Random = Random()

    /**
     * The default pull is 0.01 along y and nothing along x.
     */
    var gravity: Vector = Vector(0f, 0.01f)

    /**
     * Defines if this system is/should be active.
     */
    var active: Boolean = true

    /**
     * All confetti created by this system.
     *
     * @see Confetti
     */
    val confetti: MutableList<Confetti> = mutableListOf()

    /**
     * The creator is registered during construction and replaces any creator the emitter already
     * had.
     */
    init {
        // The emitter calls this whenever a new particle is needed.
        emitter.particleCreator = this::addConfetti
    }

    /**
     * Each call appends exactly one confetto. java.util.Random.nextInt throws if sizes, shapes or
     * colors is empty.
     */
    private fun addConfetti() {
        // Size, shape and color are drawn from the shared random in this order.
        val size = sizes[random.nextInt(sizes.size)]
        val shape = shapes[random.nextInt(shapes.size)]
        val color = colors[random.nextInt(colors.size)]
        val confetto = Confetti(
                Vector(location.x, location.y),
                color,
                size,
                shape,
                config.timeToLive,
                config.fadeOut,
                Vector(0f, 0f),
                // Initial velocity: a random speed and a random angle within the configured ranges.
                run {
                    val maxSpeed = velocity.maxSpeed
                    // With no maxSpeed the speed is exactly minSpeed. Otherwise it is uniform in
                    // [minSpeed, maxSpeed): min 2, max 6, draw 0.5 gives 4.
                    val velocityNorm = if (maxSpeed == null) {
                        velocity.minSpeed
                    } else {
                        (maxSpeed.toFloat() - velocity.minSpeed) * velocity.random.nextFloat() + velocity.minSpeed
                    }
                    val maxAngle = velocity.maxAngle
                    // The angle is in radians, as cos and sin expect. With no maxAngle it is
                    // exactly minAngle.
                    val velocityAngle = if (maxAngle == null) {
                        velocity.minAngle
                    } else {
                        (maxAngle.toDouble() - velocity.minAngle) * velocity.random.nextDouble() + velocity.minAngle
                    }
                    // Speed 4 at angle 0 gives (4, 0); at pi/2 it gives about (0, 4).
                    Vector(
                            cos(velocityAngle).toFloat() * velocityNorm,
                            velocityNorm * sin(velocityAngle).toFloat()
                    )
                },
                config.make3DEffect,
                config.destroyAfterDraw,
                velocity.speedFactor
        )
        confetti.plusAssign(confetto)
    }
}
