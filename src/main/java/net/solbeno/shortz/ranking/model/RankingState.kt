/*
 * The closed set of ranking states with value-style equality: the singleton states compare by
 * class alone, while DislikedWithReason also compares its reason string.
 */
package net.solbeno.shortz.ranking.model

sealed class RankingState {

    object Idle : RankingState()

    object Liked : RankingState()

    object Disliked : RankingState()

    class DislikedWithReason(val reason: String) : RankingState() {

        override fun equals(other: Any?): Boolean {
            // This override replaces the class-only check, so two instances with different reasons
            // are unequal.
            if (other !is DislikedWithReason) {
                return false
            }
            return reason == other.reason
        }

        override fun hashCode(): Int = javaClass.hashCode() xor reason.hashCode()
    }

    /**
     * Class-based equality lets RankingView.setState skip a transition when the same singleton
     * state is set again.
     */
    override fun equals(other: Any?) = javaClass == other?.javaClass

    override fun hashCode() = javaClass.hashCode()
}
