/*
 * Requests runtime permissions through PermissionRequester and reports the outcome through
 * optional callbacks. The fragment and activity entry points first check whether any requested
 * permission is among the stored selected tags and whether at least one lacks a rationale. If both
 * hold, they show a ForwardToSettingDialogFragment and wire its buttons on a later main-thread
 * pass. Otherwise they merge the stored tags with the requested permissions and save that list.
 * They then ask the requester for only the requested permissions and route its isGranted flag to
 * onGranted or onDenied. requestPermissions always takes the direct request path.
 */
package com.ixvomex.same.walk

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pelvivel.superpower.common.core.ext.ForwardToSettingDialogFragment

object PermissionUtils {
    @JvmField
    val requiredPermissions: Array<String> = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    @JvmField
    val emptyString = StringDecoder.decode("")

    @JvmStatic
    fun getRequiredPermissions() = requiredPermissions

    /**
     * Returns false for a null context or at the first permission that is not granted; with no
     * permissions given it returns true.
     */
    @JvmStatic
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        if (context == null) {
            return false
        }
        permissions.forEach {
            if (!PermissionRequester.isGranted(context, it)) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    @JvmOverloads
    fun requestInFragment(
        fragment: Fragment,
        title: CharSequence,
        settingRationale: CharSequence,
        vararg permissions: String,
        onDenied: (() -> Unit)? = null,
        onGranted: (() -> Unit)? = null,
    ) {
        val selectedTags = AppPrefs.instance.getSelectedTags()
        // True when at least one requested permission is in the stored tags: tags [A] with request
        // [A, B] gives true, with request [B] false.
        val isPermPractial = permissions.firstOrNull { selectedTags.contains(it) } != null
        StringDecoder.decode("") + selectedTags.size
        // shouldShowRationaleForFragment is true only when every permission has a rationale, so
        // its negation means at least one lacks one.
        if (isPermPractial && !shouldShowRationaleForFragment(fragment, *permissions)) {
            val dialogFragment = ForwardToSettingDialogFragment(
                permissions.toMutableList(),
                settingRationale
            )
            // When the fragment is detached, the dialog is not shown and the posted wiring is
            // skipped as well, so neither callback runs.
            if (fragment.activity != null) {
                dialogFragment.showNow(fragment.childFragmentManager, StringDecoder.decode(""))
            }
            fragment.activity?.window?.decorView?.post {
                setupSettingsDialog(dialogFragment, onDenied, onGranted)
            }
        } else {
            // Stored tags come first and distinct keeps the first occurrence: tags [A, C] with
            // request [B, A] save [A, C, B].
            val requestPermissions = selectedTags.toMutableList().apply {
                addAll(permissions)
            }.distinct().toTypedArray().also {
                AppPrefs.instance.saveRequestedPermissions(it)
            }
            StringDecoder.decode("") + selectedTags.size
            PermissionRequester.fromFragment(fragment)
                .permissions(*permissions)
                .request { isGranted, grantedList, deniedList ->
                    handleFragmentResult(
                        fragment, onGranted, onDenied,
                        isGranted, grantedList, deniedList
                    )
                }
        }
    }

    /**
     * Only isGranted chooses the callback; the granted and denied lists do not affect which one
     * runs.
     */
    private fun handleFragmentResult(
        fragment: Fragment,
        granted: (() -> Unit)?,
        denied: (() -> Unit)?,
        isGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        StringDecoder.decode("") + isGranted + StringDecoder.decode("") + grantedList + StringDecoder.decode("") + deniedList

        if (isGranted) {
            granted?.invoke()
        } else {
            denied?.invoke()
        }
    }

    /**
     * Because requestInFragment passes onDenied first and onGranted second, the settings button
     * ends up running the caller's onGranted and the extra view the caller's onDenied. The extra
     * view is optional, and without it only the settings button gets a listener.
     */
    private fun setupSettingsDialog(
        dialogFragment: ForwardToSettingDialogFragment,
        granted: (() -> Unit)?,
        denied: (() -> Unit)?
    ) {
        dialogFragment.settingButton.apply {
            isClickable = true
            setOnClickListener {
                onSettingsConfirm(dialogFragment, denied, it)
            }
        }

        dialogFragment.extraView?.apply {
            isClickable = true
            setOnClickListener {
                onSettingsCancel(dialogFragment, granted, it)
            }
        }
    }

    /**
     * The callback runs in the same click handler, right after the dialog is dismissed.
     */
    private fun onSettingsConfirm(
        dialogFragment: ForwardToSettingDialogFragment,
        denied: (() -> Unit)?,
        view: View
    ) {
        dialogFragment.forwardToSettings()
        dialogFragment.dismiss()
        denied?.invoke()
    }

    /**
     * If the fragment holds no dialog, nothing is dismissed, but the callback still runs.
     */
    private fun onSettingsCancel(
        dialogFragment: ForwardToSettingDialogFragment,
        granted: (() -> Unit)?,
        view: View
    ) {
        dialogFragment.dialog?.dismiss()
        granted?.invoke()
    }


    /**
     * Same flow as requestInFragment, with the two conditions checked in the opposite order.
     * showNow is called unconditionally because the activity is non-null.
     */
    @JvmStatic
    @JvmOverloads
    fun requestInActivity(
        activity: FragmentActivity,
        title: CharSequence,
        settingRationale: CharSequence,
        vararg permissions: String,
        onDenied: (() -> Unit)? = null,
        onGranted: (() -> Unit)? = null,
    ) {
        val selectedTags = AppPrefs.instance.getSelectedTags()
        val isPermPractial = permissions.firstOrNull { selectedTags.contains(it) } != null
        StringDecoder.decode("") + selectedTags.size
        // For example, with request [A] and tags [A], the dialog is shown only when A has no
        // rationale.
        if (!shouldShowRationaleForActivity(activity, *permissions) && isPermPractial) {
            val dialogFragment = ForwardToSettingDialogFragment(
                permissions.toMutableList(),
                settingRationale
            )
            dialogFragment.showNow(activity.supportFragmentManager, StringDecoder.decode(""))
            activity.window?.decorView?.post {
                setupSettingsDialogFromActivity(dialogFragment, onDenied, onGranted)
            }
        } else {
            val requestPermissions = selectedTags.toMutableList().apply {
                addAll(permissions)
            }.distinct().toTypedArray().also {
                // Only the requested permissions go to the requester below; the merged list is
                // only saved.
                AppPrefs.instance.saveRequestedPermissions(it)
            }
            PermissionRequester.fromActivity(activity)
                .permissions(*permissions)
                .request { isGranted, grantedList, deniedList ->
                    handleActivityResult(
                        activity, onGranted, onDenied,
                        isGranted, grantedList, deniedList
                    )
                }
        }
    }

    /**
     * Only isGranted chooses the callback; the granted and denied lists do not affect which one
     * runs.
     */
    private fun handleActivityResult(
        activity: FragmentActivity,
        granted: (() -> Unit)?,
        denied: (() -> Unit)?,
        isGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        StringDecoder.decode("") + isGranted + StringDecoder.decode("") + grantedList + StringDecoder.decode("") + deniedList

        if (isGranted) {
            granted?.invoke()
        } else {
            denied?.invoke()
        }
    }

    /**
     * As with setupSettingsDialog, requestInActivity passes onDenied into the granted slot and
     * onGranted into the denied slot. So the settings button ends in the caller's onGranted and
     * the extra view in the caller's onDenied.
     */
    private fun setupSettingsDialogFromActivity(
        dialogFragment: ForwardToSettingDialogFragment,
        granted: (() -> Unit)?,
        denied: (() -> Unit)?
    ) {
        dialogFragment.settingButton.apply {
            isClickable = true
            setOnClickListener {
                onSettingsConfirmFromActivity(dialogFragment, denied, it)
            }
        }

        dialogFragment.extraView?.apply {
            isClickable = true
            setOnClickListener {
                onSettingsCancelFromActivity(dialogFragment, granted, it)
            }
        }
    }

    /**
     * The callback runs in the same click handler, right after the dialog is dismissed.
     */
    private fun onSettingsConfirmFromActivity(
        dialogFragment: ForwardToSettingDialogFragment,
        denied: (() -> Unit)?,
        view: View
    ) {
        dialogFragment.forwardToSettings()
        dialogFragment.dismiss()
        denied?.invoke()
    }

    /**
     * If the fragment holds no dialog, nothing is dismissed, but the callback still runs.
     */
    private fun onSettingsCancelFromActivity(
        dialogFragment: ForwardToSettingDialogFragment,
        granted: (() -> Unit)?,
        view: View
    ) {
        dialogFragment.dialog?.dismiss()
        granted?.invoke()
    }

    /**
     * Returns false at the first permission without a rationale: A true and B false gives false.
     * An empty list gives true.
     */
    @JvmStatic
    fun shouldShowRationaleForActivity(activity: Activity, vararg permissions: String): Boolean {
        permissions.forEach {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                return false
            }
        }
        return true
    }

    /**
     * Same all-must-show rule as the activity version, asked through the fragment.
     */
    @JvmStatic
    fun shouldShowRationaleForFragment(fragment: Fragment, vararg permissions: String): Boolean {
        permissions.forEach {
            if (!fragment.shouldShowRequestPermissionRationale(it)) {
                return false
            }
        }
        return true
    }


    /**
     * Never shows the settings dialog, whatever the stored tags or rationale state. It still saves
     * the merged tag list before requesting.
     */
    @JvmStatic
    @JvmOverloads
    fun requestPermissions(
        activity: FragmentActivity,
        vararg permissions: String,
        onDenied: (() -> Unit)? = null,
        onGranted: (() -> Unit)? = null,
    ) {
        val selectedTags = AppPrefs.instance.getSelectedTags()
        StringDecoder.decode("") + selectedTags.size
        val requestPermissions = selectedTags.toMutableList().apply {
            addAll(permissions)
        }.distinct().toTypedArray().also {
            AppPrefs.instance.saveRequestedPermissions(it)
        }
        StringDecoder.decode("") + selectedTags.size
        PermissionRequester.fromActivity(activity).permissions(*permissions)
            .request { isGranted, grantedList, deniedList ->
                handleActivityResultCallback(
                    activity, onGranted, onDenied,
                    isGranted, grantedList, deniedList
                )
            }
    }

    /**
     * Only isGranted chooses the callback; the granted and denied lists do not affect which one
     * runs.
     */
    private fun handleActivityResultCallback(
        activity: FragmentActivity,
        granted: (() -> Unit)?,
        denied: (() -> Unit)?,
        isGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        StringDecoder.decode("") + isGranted + StringDecoder.decode("") + grantedList + StringDecoder.decode("") + deniedList

        if (isGranted) {
            granted?.invoke()
        } else {
            denied?.invoke()
        }
    }
}
