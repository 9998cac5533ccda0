/*
 * Three named ExecutorService pools (io, computation and serial) that callers can choose between.
 */
package net.solbeno.core.api

import java.util.concurrent.ExecutorService

interface ExecutorServices {
    fun io(): ExecutorService
    fun computation(): ExecutorService
    fun serial(): ExecutorService
}
