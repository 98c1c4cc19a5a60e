/*
 * Shows a fixed list of six entries in a RecyclerView through LifeAdapter. After the view is
 * created, onLazyLoad attaches the adapter and hands it the entries. Each entry is built from two
 * StringDecoder.decode results and one drawable resource.
 */
package com.pelvivel.superpower.ui.organ.life

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.databinding.FragmentLifeBinding
import com.pelvivel.superpower.ui.organ.adapter.LifeAdapter
import com.ixvomex.same.walk.QM
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.StatusBarUtils
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.vN

class LifeFragment : BaseFragment() {


    private var binding: FragmentLifeBinding? = null
    /**
     * Created on first use and kept for the fragment's lifetime, so repeated onLazyLoad calls
     * reuse the same adapter.
     */
    private val adapter by lazy { LifeAdapter() }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // This step is skipped when binding is null, but replaceItems below still runs on the
        // adapter.
        binding?.recyclerView?.adapter = adapter
        // All six entries are rebuilt and passed through vN.c on every call, in the order written
        // here.
        adapter.replaceItems(vN.c(
            QM(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                R.drawable.lf,
            ),
            QM(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                R.drawable.lr,
            ),
            QM(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                R.drawable.l8,
            ),
            QM(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                R.drawable.l3,
            ),
            QM(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                R.drawable.ll,
            ),
            QM(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                R.drawable.lq,
            )
        ))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLifeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.initFragmentStatusBar(this, true)
            // binding was set in onCreateView, which runs before this, so onLazyLoad finds the
            // RecyclerView.
            onLazyLoad()

    }

    companion object {
        fun newInstance() = LifeFragment()
    }


}
