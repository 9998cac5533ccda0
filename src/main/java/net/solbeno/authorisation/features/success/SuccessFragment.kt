/*
 * Shows the success page of the authorisation flow and turns both of its exits, the toolbar's
 * navigation icon and the continue button, into a close request on SuccessViewModel. Dependencies
 * come from the parent fragment's authorisation component in onCreate, so the view model factory
 * is injected before any click can create the view model.
 */
package net.solbeno.authorisation.features.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.authorisation.R
import net.solbeno.authorisation.di.AuthorisationComponent
import net.solbeno.authorisation.di.HasAuthorisationComponent
import net.solbeno.core.api.RxSchedulers
import net.solbeno.zeppa.event.core.EventLogger

class SuccessFragment : Fragment() {

    private lateinit var component: AuthorisationComponent

    /**
     * Built on first access, which in this fragment is the first click on either control, and it
     * relies on vmFactory having been injected in onCreate.
     */
    private val viewModel: SuccessViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(SuccessViewModel::class.java)
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    @Inject
    lateinit var schedulers: RxSchedulers
    @Inject
    lateinit var eventLogger: EventLogger

    private val viewDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment must implement HasAuthorisationComponent; any other parent, or none,
        // makes this cast throw.
        component = (parentFragment as HasAuthorisationComponent).authorisationComponent
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.success_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
               viewModel.closeDialog()
            }
        }
        requireView().findViewById<Button>(R.id.continueButton).apply {
            setOnClickListener {
               viewModel.closeDialog()
            }
        }
    }

    override fun onDestroyView() {
        viewDisposable.clear()
        super.onDestroyView()
    }

}
