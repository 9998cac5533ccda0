/*
 * Turns one EpisodeViewModel into a Function1, letting code that accepts plain functions pass
 * ConsumptionControllerCommand values into the model's submitControllerCommand.
 */
package net.solbeno.shortz.episode.feature.text.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeViewModel

// Bound reference to EpisodeViewModel.submitControllerCommand.
internal class ObserveMessagesSubmitFunction(model: EpisodeViewModel) :
    FunctionReferenceImpl(
        1,
        model,
        EpisodeViewModel::class.java,
        "submitControllerCommand",
        "submitControllerCommand(Lnet/solbeno/shortz/episode/feature/controller/model/ConsumptionControllerCommand;)V",
        0,
    ),
    Function1<ConsumptionControllerCommand, Any?> {
    /**
     * The receiver set in the constructor is the given model, so the cast holds; the command
     * passes through as is and the call returns Unit.
     */
    override fun invoke(command: ConsumptionControllerCommand) {
        (this.receiver as EpisodeViewModel).submitControllerCommand(command)
    }
}
