/*
 * Binds one optional continue button model to a TextView: a null model hides the view, and a
 * present one shows it with the model's left drawable and text and navigates on click.
 */
package net.solbeno.story.button

import android.widget.TextView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.core.ktx.addTo
import net.solbeno.nav.api.Navigator
import net.solbeno.ui.ktx.gone
import net.solbeno.ui.ktx.show
import javax.inject.Inject

class StoryContinueButtonsBinder @Inject constructor(private val navigator: Navigator) {

    fun bindButton(
        view: TextView,
        model: StoryContinueButtonModel?,
        disposable: CompositeDisposable,
    ) {
        if (model == null) {
            view.gone()
        } else {
            view.show()
            view.setCompoundDrawablesWithIntrinsicBounds(model.imageResource, 0, 0, 0)
            view.setText(model.textResource)
            // Each click subscribes a new navigation and adds it to the given disposable, so
            // clearing that disposable cancels pending navigations.
            view.setOnClickListener {
                navigator
                    .navigate(model.navArguments.toIntent())
                    .subscribe()
                    .addTo(disposable)
            }
        }
    }
}
