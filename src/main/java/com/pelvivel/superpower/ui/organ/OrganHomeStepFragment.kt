/*
 * Home page for step tracking: it shows the date and the step, distance and calorie figures, and
 * it drives the step-permission requests. refreshStats redraws the figures on resume, on first
 * load and on each StepUpdateEvent. The permission launcher is registered in onViewCreated before
 * onLazyLoad wires the step button. Each launcher result updates a stored permission state (0, 1,
 * 2), which decides whether requestStepPermission asks the system again or shows
 * SportPermissionRequestDialog. After any result, showPermissionRationale asks for a second set of
 * permissions.
 */
package com.pelvivel.superpower.ui.organ

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.databinding.FragmentOrganStepHomeBinding
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.PermissionChecks
import com.ixvomex.same.walk.PermissionGrantedEvent
import com.ixvomex.same.walk.PermissionUtils
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RationalePermissions
import com.ixvomex.same.walk.StatusBarHelper
import com.ixvomex.same.walk.StepPermissions
import com.ixvomex.same.walk.StepUpdateEvent
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.TipPopup
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.formatUtcDate
import com.ixvomex.same.walk.showToast
import com.ixvomex.same.walk.vX
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class OrganHomeStepFragment : BaseFragment() {

  /**
   * Set in onCreateView; any use before that throws.
   */
  private lateinit var binding: FragmentOrganStepHomeBinding
  /**
   * Null until onViewCreated registers it, so launch goes through a safe call.
   */
  private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

  companion object {
    fun newInstance(): OrganHomeStepFragment = OrganHomeStepFragment()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentOrganStepHomeBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Step permissions already granted: notify subscribers
    val permissions = StepPermissions.request.permissions
    // PermissionGrantedEvent goes out on every resume while the permissions are held, including
    // when they were granted outside this screen.
    if (PermissionUtils.hasPermissions(SuperPowerApplication.getInstance(), *permissions)) {
      vX.c().l(PermissionGrantedEvent())
    }

    // Update UI with latest data
    refreshStats()
  }

  /**
   * Delivered on the main thread because it writes views; the event's content is unused, and the
   * figures are read again from AppState.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onStepUpdateEvent(event: StepUpdateEvent) {
    refreshStats()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    StatusBarHelper.applyStatusBar(this, true)

    // Registered in onViewCreated, while the fragment is still in the created state; the Activity
    // Result API rejects registration after the fragment has started.
    permissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        if (results != null) {
          // Handle the results.
          val permissions = StepPermissions.request.permissions
          // Hidden for every result before branching; showPermissionRationale below may show it
          // again.
          binding.permissionCard.visibility = View.GONE

          when {
            PermissionChecks.isGranted(context, permissions) -> {
              // Permission granted
              vX.c().l(PermissionGrantedEvent())
            }

            // A second denial, signalled either by a rationale being available or by a stored
            // state of 1, moves the state to 2, so the next tap opens the dialog.
            PermissionChecks.shouldShowRationale(
              this,
              permissions
            ) || AppPrefs.getPermissionState() == 1 -> {
              // Denied again: the next request opens SportPermissionRequestDialog
              AppPrefs.setPermissionState(2)
            }

            else -> {
              // First denial
              if (AppPrefs.getPermissionState() == 0) AppPrefs.setPermissionState(1)
            }
          }
          // Runs after every result, whether the step permissions were granted or denied.
          showPermissionRationale()
        }
      }
    onLazyLoad()
  }

  /**
   * Called directly from onViewCreated, after the launcher exists, so the button never taps
   * through to a null launcher.
   */
  @SuppressLint("StringFormatInvalid")
  override fun onLazyLoad() {
    // Current date
    binding.dateText.text = formatUtcDate(System.currentTimeMillis(), StringResolver.resolve(""))

    // Initial stats
    refreshStats()

    // Request the step permissions, or show the current step count
    binding.stepButton.setOnClickListener {
      val permissions = StepPermissions.request.permissions
      // With no permissions, the tap requests them; with them, it shows a toast holding the
      // current AppState step count.
      if (!PermissionUtils.hasPermissions(SuperPowerApplication.getInstance(), *permissions)) {
        requestStepPermission()
      } else {
        val tips = getString(R.string.step_count_tip, AppState.get().getSteps().toString())
        showToast(tips)
      }
    }

    // Show first-time tip
    if (!AppPrefs.isLoggedIn()) {
      // Posting waits until the button has been laid out, because the popup's offset and height
      // come from the button's measured size.
      binding.stepButton.post {
        showStepTipPopup()
      }
    }
  }

  private fun requestStepPermission() {
    // Below Android Q this method does nothing, so a tap there neither asks nor shows anything.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val permissions = StepPermissions.request.permissions
      if (!PermissionUtils.hasPermissions(SuperPowerApplication.getInstance(), *permissions)) {
        // States 0 and 1 still ask the system; state 2 switches to the dialog.
        if (AppPrefs.getPermissionState() < 2) {
          // Show the explanation card and ask the system again
          ViewUtils.setVisible(binding.permissionCard, true)
          binding.permissionTitle.text = StepPermissions.request.title
          binding.permissionDesc.text = StepPermissions.request.rationale
          permissionLauncher?.launch(permissions)
        } else {
          // Skipped when the fragment is detached; the tag comes from the current time, so each
          // dialog gets a distinct tag.
          getActivity()?.let {
            // Denied repeatedly: show the permission dialog instead
            SportPermissionRequestDialog.create()
              .show(it.supportFragmentManager, System.currentTimeMillis().toString())
          }
        }
      }
    }
  }

  private fun showPermissionRationale() {
    val permissions = RationalePermissions.request.permissions
    // Runs only while some of the second permission set is missing; both callbacks hide the card
    // again.
    if (!PermissionUtils.hasPermissions(SuperPowerApplication.getInstance(), *permissions)) {
      // Explain and request the remaining permissions; hide the card when done
      binding.permissionTitle.text = RationalePermissions.request.title
      binding.permissionDesc.text = RationalePermissions.request.rationale
      ViewUtils.setVisible(binding.permissionCard, true)
      PermissionUtils.requestInFragment(
        this,
        RationalePermissions.request.title + StringResolver.resolve("") + RationalePermissions.request.rationale,
        RationalePermissions.request.settingRationale,
        *RationalePermissions.request.permissions,
        onGranted = {
          ViewUtils.setVisible(binding.permissionCard, false)
        },
        onDenied = {
          ViewUtils.setVisible(binding.permissionCard, false)
        },

        )
    }
  }

  private fun showStepTipPopup() {
    val contentView = layoutInflater.inflate(R.layout.layout_step_tip, null, false)
    // Placed left-bottom of the step button, shifted right by the button's width and up by half
    // its height, with the same height as the button.
    val tipPopup = TipPopup.Builder.create(context)
      .anchor(binding.stepButton)
      .content(contentView)
      .placement(TipPopup.Placement.LEFT_BOTTOM)
      .shape(TipPopup.Shape.RECTANGULAR)
      .offset(binding.stepButton.width, -binding.stepButton.height / 2)
      .height(binding.stepButton.height)
      .build()
    // Shown in the activity's decor view, and not at all if the fragment has no activity.
    activity?.let {
      tipPopup.show(it.window.decorView as ViewGroup)
    }
    // Only the dismiss tap records the tip as shown.
    contentView.findViewById<View>(R.id.tip_dismiss).setOnClickListener {
      tipPopup.dismiss()
      AppPrefs.setTipShown(true)
    }
  }

  private fun refreshStats() {
    // Steps count coloring
    binding.stepsText.text = buildSpannedString {
      color(Color.parseColor(StringResolver.resolve(""))) {
        append(AppState.get().getSteps().toString())
      }
      append(StringResolver.resolve(""))
    }

    // Distance in km = steps * 0.75 m / 1000
    binding.distanceText.text = buildSpannedString {
      color(Color.parseColor(StringResolver.resolve(""))) {
        // For example, 2000 steps × 0.75 m = 1500 m, which divided by 1000 gives 1.5 km.
        append(
          StringResolver.resolve("").format((AppState.get().getSteps()
            .toFloat() * 0.75f) / 1000f)
        )
      }
      append(StringResolver.resolve(""))
    }

    // Distance in km * 50
    binding.caloriesText.text = buildSpannedString {
      color(Color.parseColor(StringResolver.resolve(""))) {
        // For example, 2000 steps gives 2000 × 0.75 × 50 / 1000 = 75.
        append(StringResolver.resolve("").format((AppState.get().getSteps()
          .toFloat() * 0.75f * 50) / 1000f))
      }
      append(StringResolver.resolve(""))
    }

    // Active steps
    binding.activeStepsText.text = buildSpannedString {
      color(Color.parseColor(StringResolver.resolve(""))) {
        append(AppState.get().getActiveSteps().toString())
      }
      append(StringResolver.resolve(""))
    }

    // Active distance in km = active steps * 0.75 m / 1000
    binding.activeDistanceText.text = buildSpannedString {
      color(Color.parseColor(StringResolver.resolve(""))) {
        // For example, 400 active steps gives 400 × 0.75 / 1000 = 0.3 km.
        append(
          StringResolver.resolve("").format((AppState.get().getActiveSteps()
            .toFloat() * 0.75f) / 1000f)
        )
      }
      append(StringResolver.resolve(""))
    }

  }
}
