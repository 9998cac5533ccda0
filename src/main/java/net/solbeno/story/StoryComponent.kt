/*
 * Declares the Dagger graph that injects StoryFragment, scoped with @Singleton and built from
 * ViewModelModule and StoryModule. Callers build it through Factory.create, passing the host
 * Android objects and four dependency objects whose provision methods feed the graph.
 */
package net.solbeno.story

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelModule
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.network.api.interceptor.HeaderInterceptor
import okhttp3.OkHttpClient

@Singleton
@Component(
    dependencies = [OkHttpClient::class, HeaderInterceptor::class, BuildInfo::class,
        RxSchedulers::class],
    modules = [ViewModelModule::class, StoryModule::class]
)
abstract class StoryComponent {

    abstract fun inject(fragment: StoryFragment)

    @Component.Factory
    interface Factory {
        // Fragment, activity and context are bound as they are, so modules can inject them
        // directly, and the factory requires all seven arguments.
        fun create(
            @BindsInstance fragment: Fragment,
            @BindsInstance activity: Activity,
            @BindsInstance context: Context,
            okHttpClient: OkHttpClient,
            headerInterceptor: HeaderInterceptor,
            buildInfo: BuildInfo,
            schedulers: RxSchedulers
        ): StoryComponent
    }
}
