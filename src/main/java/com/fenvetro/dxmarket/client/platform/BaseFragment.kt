/*
 * Base fragment that resolves the application and a ViewModelProvider lazily, injects in onAttach
 * and binds view holders to the inflated layout in onCreateView. A lifecycle observer added at
 * construction logs lifecycle events in debug mode.
 */
package com.fenvetro.dxmarket.client.platform

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.PlatformContext

abstract class BaseFragment : AppCompatDialogFragment(), ViewHolderHost {
    private val appLazy = lazy{
        activity?.application as DXMarketApplication
    }
    open val app: DXMarketApplication
        get() = appLazy.value

    init {
        // The app is passed as a lambda, so it is looked up only when the observer first reads
        // debug mode, not while the fragment is constructed.
        lifecycle.addObserver(DebugFragmentLifecycleObserver(this::class.java) { app })
    }

    open lateinit var viewModelFactory: PlatformContext
    /**
     * viewModelFactory must be assigned before first access or lateinit throws; onAttach calls
     * inject() before onCreateView first uses the provider.
     */
    private val viewModelProviderLazy = lazy {
        ViewModelProvider(this, viewModelFactory)
    }
    open val viewModelProvider: ViewModelProvider
        get() = viewModelProviderLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutId(), container, false)
        ViewHolderBinder.bind(this, viewModelProvider, createViewHolders(view))
        return view
    }
}
