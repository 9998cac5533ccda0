package net.solbeno.navigator

import net.solbeno.nav.api.Navigator

/**
 * A navigator that can also restore navigation state.
 */
interface StateRestoringNavigator : Navigator, NavStateRestorer
