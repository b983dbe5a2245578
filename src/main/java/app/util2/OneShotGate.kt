package app.util2

class OneShotGate {
    /**
     * Public and mutable, so setting it back to false re-arms the gate. Not synchronized, so two
     * threads can both fire.
     */
    var fired: Boolean = false

    /**
     * Try to fire a one shot gate.
     * @return true if fired successfully, false if already fired
     */
    inline fun tryFire(): Boolean {
        return if (!fired) {
            fired = true
            true
        } else {
            false
        }
    }
}
