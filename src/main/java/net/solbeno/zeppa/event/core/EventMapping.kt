/*
 * Maps property keys to new names and key-value pairs to new values.
 */
package net.solbeno.zeppa.event.core

interface EventMapping {

    fun getKeyMapping(key:String): String?

    fun getValueMapping(key:String, value:Any): Any?
}
