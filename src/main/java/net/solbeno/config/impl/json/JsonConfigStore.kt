/*
 * Reads, checks and writes a JSON app configuration through Moshi and exposes the results as Rx
 * streams that replay their latest value. Each value pushed into stateRelay drives both streams.
 * Idle or Failure states start a check of the candidate files. Every state whose isOnTheFly is
 * false reloads the first file that can be read. store writes through a temp file and nextFile,
 * then returns what currentFile parses to.
 */
package net.solbeno.config.impl.json

import androidx.annotation.WorkerThread
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.config.api.AppConfig
import net.solbeno.config.impl.ConfigFileFlinger
import net.solbeno.config.impl.ConfigValidator
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.FlowableExt
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source

@Singleton
class JsonConfigStore @Inject constructor(
    private val schedulers: RxSchedulers,
    private val flinger: ConfigFileFlinger,
    private val validator: ConfigValidator,
    private val moshi: Moshi,
) {

    private val adapter: JsonAdapter<JsonConfigData> by lazy { moshi.adapter(JsonConfigData::class.java) }

    val stateRelay: BehaviorProcessor<AppConfig.State> = BehaviorProcessor.createDefault(AppConfig.State.Idle)
    /**
     * Only Idle and Failure are checked against disk, and other states pass through unchanged;
     * switchMapSingle drops an unfinished check when a newer state arrives.
     */
    private val state: Flowable<AppConfig.State> = stateRelay
        .switchMapSingle {
            when (it) {
                is AppConfig.State.Idle,
                is AppConfig.State.Failure -> validateConfig(it)
                else -> Single.just(it)
            }
        }
        .distinctUntilChanged()
        .replay(1)
        .autoConnect()

    /**
     * The file's own lastModified replaces the parsed value before validation, so the validator
     * sees the timestamp of the file on disk.
     */
    private val configData: Flowable<JsonConfigData> = withConfigFile { requireNotNull(adapter.fromJson(it)) }
        .map { (file, config) -> file to config.copy(lastModified = file.lastModified()) }
        .filter { (file, config) -> validator.isValid(file, config) }
        .map { (_, config) -> config }
        .replay(1)
        .autoConnect()

    fun state(): Flowable<AppConfig.State> = state.hide()

    fun configData(): Flowable<JsonConfigData> = configData

    /**
     * For each qualifying state, emits the first existing file that block reads without throwing,
     * paired with block's result; onBackpressureLatest keeps only the newest pair when downstream
     * lags.
     */
    private fun <T : Any> withConfigFile(block: (BufferedSource) -> T): Flowable<Pair<File, T>> {
        return stateRelay
            .filter { !it.isOnTheFly }
            .switchMapMaybe {
                flinger.allFiles()
                    .filter(File::exists)
                    .switchMap { file ->
                        FlowableExt.fromCallable { file.source().buffer().use(block) }
                            .onErrorResumeNext { Flowable.empty() } // Something wrong with file, take the next one
                            .map { file to it }
                    }
                    .firstElement()
            }
            .onBackpressureLatest()
            .subscribeOn(schedulers.io())
    }

    /**
     * Returns the given state unchanged when no existing file parses and passes the validator.
     * Because a read error is not caught per file, the first failing read also ends the search and
     * returns the original state.
     */
    private fun validateConfig(state: AppConfig.State): Single<AppConfig.State> {
        return flinger.allFiles()
            .filter(File::exists)

            .flatMap<AppConfig.State> { file ->
                FlowableExt
                    .fromCallable { file.source().buffer().use { requireNotNull(adapter.fromJson(it)) } }
                    .filter { validator.isValid(file, it) }
                    .map {
                        // A Failure keeps its other fields with isValid set to true, and an Idle
                        // becomes Success.
                        when (state) {
                            is AppConfig.State.Failure -> state.copy(isValid = true)
                            else -> AppConfig.State.Success
                        }
                    }
            }

            .onErrorReturnItem(state)
            .defaultIfEmpty(state)
            .firstOrError()
    }

    @WorkerThread
    @Synchronized
    fun store(jsonConfigData: JsonConfigData): Single<JsonConfigData> = Single.create { emitter ->
        try {
            // The temp file is written and parsed back first, so a serialization that cannot be
            // read back throws before nextFile is touched.
            flinger.withTempFile { tempFile ->
                tempFile.sink().buffer().use { it.writeUtf8(adapter.toJson(jsonConfigData)) }

                // make sure JSON file is valid
                tempFile.source().buffer().use(adapter::fromJson)

                // copy from tempFile to nextFile
                tempFile.source().buffer().use { source ->
                    flinger.nextFile.sink().buffer().use { sink ->
                        sink.writeAll(source)
                    }
                }
            }

            // validate the result
            val data = flinger.currentFile.source().buffer().use {
                // A null parse result becomes an IllegalArgumentException, which the catch below
                // delivers as an error.
                requireNotNull(adapter.fromJson(it)) { "Failed to parse config" }
            }
            if (!emitter.isDisposed) emitter.onSuccess(data)
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
