/*
 * Closed hierarchy of action values: being sealed, every subtype is declared in this file, and
 * each leaf is a singleton object compared by identity. Back, App_Close, Content_Completed,
 * Change_Consumption_Mode and Cancel recur in several groups as separate objects, so callers must
 * name the group to pick the right one.
 */
package net.solbeno.types

sealed class EventPropertyAction {
    sealed class OnboardingActions : EventPropertyAction() {
        object Continue : EventPropertyAction()
        object Swipe_Left : EventPropertyAction()
        object Swipe_Right: EventPropertyAction()
    }

    /**
     * All five objects here extend ListeningActions, so a when over a ListeningActions value needs
     * no else branch.
     */
    sealed class ListeningActions : EventPropertyAction() {
        object Back: ListeningActions()
        object App_Close : ListeningActions()
        object Stop_Audio: ListeningActions()
        object Content_Completed : ListeningActions()
        object Change_Consumption_Mode : ListeningActions()
    }

    sealed class ConsumptionActionSheet: EventPropertyAction() {
        object Read: EventPropertyAction()
        object Listen: EventPropertyAction()
        object Cancel : EventPropertyAction()
    }

    /**
     * All five objects here extend SeekAction, so a when over a SeekAction value is exhaustive.
     */
    sealed class SeekAction : EventPropertyAction() {
        object Manual: SeekAction()
        object Restart: SeekAction()
        object Forward_15s: SeekAction()
        object Back_15s: SeekAction()
        object End : SeekAction()
    }

    sealed class PaywallActions: EventPropertyAction() {
        object Watch_An_Ad: EventPropertyAction()
        object Cancel: EventPropertyAction()
        object Terms_of_Service: EventPropertyAction()
        object Privacy_Policy: EventPropertyAction()
    }

    sealed class ReadingActions : EventPropertyAction() {
        object Back: ReadingActions()
        object App_Close : ReadingActions()
        object Change_Reading_Mode : ReadingActions()
        object Content_Completed : ReadingActions()
        object Pause: ReadingActions()
        object Change_Consumption_Mode : ReadingActions()
    }

    sealed class ConnectAccountActions: EventPropertyAction() {
        object Cancel: ConnectAccountActions()
        object Google: ConnectAccountActions()
    }
}
