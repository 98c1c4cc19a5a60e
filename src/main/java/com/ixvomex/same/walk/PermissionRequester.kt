package com.ixvomex.same.walk

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Asks Android for runtime permissions through an activity, or through a fragment's child fragments, and reports
 * whether all were granted, with the granted and the denied ones. Permissions already held are not asked again; a
 * permission without a name can't be granted and is reported denied without asking.
 */
class PermissionRequester private constructor(
    private val context: Context,
    private val fragmentManager: FragmentManager
) {
    private var permissions: List<String> = emptyList()

    fun permissions(vararg permissions: String) = apply { this.permissions = permissions.distinct() }

    fun request(callback: (Boolean, List<String>, List<String>) -> Unit) {
        val toAsk = permissions.filter { it.isNotEmpty() && !isGranted(context, it) }
        if (toAsk.isEmpty()) {
            report(emptyMap(), callback)
            return
        }
        val fragment = RequestFragment()
        fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        fragment.ask(toAsk.toTypedArray()) { results ->
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            report(results, callback)
        }
    }

    private fun report(results: Map<String, Boolean>, callback: (Boolean, List<String>, List<String>) -> Unit) {
        val (granted, denied) = permissions.partition { results[it] ?: isGranted(context, it) }
        callback(denied.isEmpty(), granted, denied)
    }

    /** The invisible fragment that holds the system's permission request and hands its answer on. */
    class RequestFragment : Fragment() {
        private var onResult: ((Map<String, Boolean>) -> Unit)? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            onResult?.invoke(results)
            onResult = null
        }

        fun ask(permissions: Array<String>, onResult: (Map<String, Boolean>) -> Unit) {
            this.onResult = onResult
            launcher.launch(permissions)
        }
    }

    companion object {
        private const val TAG = "PermissionRequester"

        @JvmStatic
        fun isGranted(context: Context, permission: String) =
            permission.isNotEmpty() && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun fromActivity(activity: FragmentActivity) = PermissionRequester(activity, activity.supportFragmentManager)

        @JvmStatic
        fun fromFragment(fragment: Fragment) = PermissionRequester(fragment.requireContext(), fragment.childFragmentManager)
    }
}
