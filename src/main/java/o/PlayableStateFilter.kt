package o

class PlayableStateFilter (
    private val playable: Playable<*>,
    private val thisEqv: Variant<*>,
    private val b: Variant<*>
):
    (Command2) -> Boolean {

    /**
     * Only Both can return true, when valueEquality() finds its two values equal; First and Second
     * always yield false and their values are read but unused.
     */
    override fun invoke(ior: Command2) = when(ior){
        is Command2.First -> {
            ior.value
            false
        }
        is Command2.Second -> {
            ior.value
            false
        }
        is Command2.Both -> {
            playable.valueEquality().eqv(ior.first, ior.second)
        }
    }
}
