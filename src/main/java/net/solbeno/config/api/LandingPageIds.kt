package net.solbeno.config.api

interface LandingPageIds {
    /**
     * One landing page id per variant, including a default.
     */
    fun getDefault(): String
    fun getFemale(): String
    fun getMale(): String
}
