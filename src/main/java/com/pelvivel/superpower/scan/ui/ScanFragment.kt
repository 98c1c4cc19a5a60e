/*
 * Lists the scan types and, when one is tapped, makes sure camera and storage permissions are
 * granted before opening ScanCameraXActivity with that type. setupAdapter fills ScanAdapter from
 * ScanTypes.items and sends each click to startScan. startScan shows a card explaining the missing
 * permission, requests it, and calls itself again from the grant callback. The scan therefore
 * starts only on a pass where both checks succeed. onCreateView must set the binding before
 * onViewCreated calls setupAdapter.
 */
package com.pelvivel.superpower.scan.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.FragmentScanBinding
import com.pelvivel.superpower.scan.adapter.ScanAdapter
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.CameraPermission
import com.ixvomex.same.walk.PermissionUtils
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.ScanPermission
import com.ixvomex.same.walk.ScanTypes
import com.ixvomex.same.walk.StatusBarHelper
import com.ixvomex.same.walk.StoragePermission
import com.ixvomex.same.walk.getString2
import com.ixvomex.same.walk.hide
import com.ixvomex.same.walk.ls
import com.ixvomex.same.walk.setVisible

@BindStatusBar
class ScanFragment : BaseFragment() {
    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentScanBinding
    private lateinit var adapter: ScanAdapter

    private fun setupAdapter() {
        adapter = ScanAdapter().apply {
            replaceItems(ScanTypes.items)
            // The click position indexes ScanTypes.items directly, so this relies on the adapter
            // showing that same list in the same order, as replaceItems above sets up.
            setOnItemClickListener { adapter, view, position ->
                val item = ScanTypes.items[position]
                val name = Analytics.getTypeName(item.type)
                Analytics.trackEvent(ls.a(""), ls.a(""), trackPosition = ls.a(""), itemName = name)
                startScan(item.type)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    // Opens the scanner once both camera and storage permissions are granted, otherwise asks for the missing ones
    private fun startScan(type: Int) {
        // Does nothing while the fragment is detached. The activity is what the permission
        // requests and the Intent are built from.
        activity?.let {
            if (!PermissionUtils.hasPermissions(
                    SuperPowerApplication.getInstance(),
                    *CameraPermission.request.permissions
                )
            ) {
                // If only the camera is missing, only the camera permission is requested. If both
                // are missing, the else branch asks for the combined ScanPermission set and shows
                // both rationales on the card.
                if (PermissionUtils.hasPermissions(
                        SuperPowerApplication.getInstance(),
                        *StoragePermission.request.permissions
                    )
                ) {
                    binding.cardView.setVisible(true)
                    binding.titleText.setText(CameraPermission.request.title)
                    binding.descText.setText(CameraPermission.request.rationale)
                    PermissionUtils.requestInActivity(
                        it,
                        title = CameraPermission.request.title + ls.a("") + CameraPermission.request.rationale,
                        settingRationale = CameraPermission.request.settingRationale,
                        *CameraPermission.request.permissions,
                        onDenied = { ls.a("") },
                        onGranted = {
                            startScan(type)
                        })
                } else {
                    binding.cardView.setVisible(true)
                    binding.titleText.setText(getString2(R.string.ja))
                    binding.descText.setText(ScanPermission.request.rationale + "\n" + CameraPermission.request.rationale)
                    PermissionUtils.requestInActivity(
                        it,
                        title = ScanPermission.request.title + ls.a("") + ScanPermission.request.rationale,
                        settingRationale = ScanPermission.request.settingRationale,
                        *ScanPermission.request.permissions,
                        onDenied = { ls.a("") },
                        onGranted = {
                            startScan(type)
                        })
                }
                // Stops here so the scanner is not opened while the request is still pending. The
                // grant callback resumes the flow.
                return
            }

            // This is reached only when the camera is granted, so storage alone is requested here.
            if (!PermissionUtils.hasPermissions(
                    SuperPowerApplication.getInstance(),
                    *StoragePermission.request.permissions
                )
            ) {
                binding.cardView.setVisible(true)
                binding.titleText.setText(ScanPermission.request.title)
                binding.descText.setText(ScanPermission.request.rationale)
                val title =
                    StoragePermission.request.title + ls.a("") + StoragePermission.request.rationale
                PermissionUtils.requestInActivity(
                    it,
                    title = title,
                    settingRationale = StoragePermission.request.settingRationale,
                    *StoragePermission.request.permissions,
                    onDenied = { ls.a("") },
                    onGranted = {
                        startScan(type)
                    })
                return
            }
            // Both permissions are held at this point, so the rationale card left visible by an
            // earlier pass is hidden before launching.
            binding.cardView.hide()
            val intent =
                Intent(it, ScanCameraXActivity::class.java)
            // Passes the tapped type to the scanner activity under this extra key.
            intent.putExtra(ls.a(""), type)
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view exists by now, so setupAdapter below can attach the adapter to the recycler
        // view.
        StatusBarHelper.setup(this, true)
        setupAdapter()
        // Logs one event each time the view is created, including after the view is recreated.
        Analytics.trackEvent(
            ls.a(""),
            ls.a(""),
            trackPosition = ls.a("")
        )
    }



    companion object {
        /**
         * Returns a fresh fragment with no arguments. The scan types come from ScanTypes, not from
         * fragment arguments.
         */
        fun create(): ScanFragment {
            return ScanFragment()
        }
    }
}
