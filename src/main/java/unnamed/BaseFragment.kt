/*
 * Base fragment for binding-backed screens that logs each lifecycle step under the fragment's name
 * and forwards lifecycle and configuration events to the Glide request manager tied to this
 * fragment. On start, stop and configuration change it calls Glide before super. As a
 * CoroutineScope it cancels its child coroutines when the view is destroyed, and it always reports
 * true for retained instance.
 */
package unnamed

import android.content.res.Configuration
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

abstract class BaseFragment<B : ViewBinding, E : HostComponentEntry, HVM : HostViewModel>
    : ViewBindingFragment<B>(), CoroutineScope {

    companion object {

    }

    abstract fun createPresenter(): HostViewModel

    private val retainInstance = true

    override fun onDestroy() {
        super.onDestroy()

        Log.i("Fragment","${getFragmentName()} onDestroy")

    }

    override fun onDestroyView() {
        // Cancels only the children, leaving the scope's own job active so work can be launched
        // again when the view is recreated.
        coroutineContext.cancelChildren()

        try {
            // Any exception from Glide here is swallowed so super.onDestroyView and the log still
            // run.
            Glide.with(
                this
            ).onDestroy()
        } catch (e: Exception) {
            // ignore
        }

        super.onDestroyView()

        Log.i("Fragment","${getFragmentName()} onDestroyView")


    }

    override fun onPause() {
        super.onPause()

        Log.i("Fragment","${getFragmentName()} onPause")
    }

    override fun onResume() {
        super.onResume()

        Log.i("Fragment","${getFragmentName()} onResume")

    }

    override fun onStart() {
        Glide.with(
            this
        ).a()

        super.onStart()

        Log.i("Fragment","${getFragmentName()} onStart")
    }

    override fun onStop() {
        Glide.with(
            this
        ).m()

        super.onStop()

        Log.i("Fragment","${getFragmentName()} onStop")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Glide.with(
            this
        ).onConfigurationChanged(newConfig)

        super.onConfigurationChanged(newConfig)
    }

    override fun reloadPresenter() {
        createPresenter().reload()
    }

    override fun isRetainInstance(): Boolean {
        return retainInstance
    }
}
