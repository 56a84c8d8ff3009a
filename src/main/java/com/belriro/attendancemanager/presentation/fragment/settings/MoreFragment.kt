/*
 * Shows the "more" screen, whose entries send analytics events and open an email draft, the store
 * page or child screens. Child screens go through navToFragment, which copies the title and
 * navigationListener before onLoadNextFragment. The logout menu item clears preferences and
 * in-memory data, then jumps to login at once. Account deletion asks for confirmation, then waits
 * for the view model's isDeleted LiveData to turn true before going to login.
 */
package com.belriro.attendancemanager.presentation.fragment.settings

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentMoreBinding
import com.belriro.attendancemanager.presentation.collaboration.workspace.WorkspaceFragment
import com.belriro.attendancemanager.presentation.collaboration.workspaceswitch.WorkspaceSwitchFragment
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.login.LogInActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AMFragment::class)
class MoreFragment : Hilt_MoreFragment() {

    private lateinit var binding: FragmentMoreBinding

    /**
     * Scoped to this fragment, so it outlives configuration changes while the view and binding are
     * rebuilt.
     */
    private val viewModel: MoreFragmentViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "more_sc")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        title = getString(R.string.settings_title)
        // Without this call, onCreateOptionsMenu is never invoked and the logout item never
        // appears.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpListeners()

        // Bound to the view lifecycle. The initial false value causes no navigation. LiveData
        // hands its latest value to each new observer, so once it is true, a re-created view
        // navigates again.
        viewModel.isDeleted.observe(viewLifecycleOwner) {
            if (it) {
                navToLogin()
            }
        }
    }

    private fun setUpViews() {
        // The version from Utils.getAppVersion fills the placeholder in the app_copyright string.
        binding.moreCopyright.text = getString(
            R.string.app_copyright,
            Utils.getAppVersion(context)
        )
    }

    private fun setUpListeners() {
        binding.settingsFeedbackLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "send_feedback_pr")
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. The recipients
            // go in EXTRA_EMAIL, which must be a String array.
            intent.data = Uri.parse("mailto:")
            val email: Array<String> =
                arrayOf(getString(R.string.settings_feedback_email))
            intent.putExtra(Intent.EXTRA_EMAIL, email)
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.settings_feedback_subject)
            )
            // The body carries the device model and OS release so feedback arrives with context.
            intent.putExtra(
                Intent.EXTRA_TEXT, Build.MODEL + ", OS "
                        + Build.VERSION.RELEASE + ", App 4.1.4"
            )
            // A device without an email app has nothing to start, and the tap does nothing.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        binding.settingsRateLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "rate_us_pr")
            // The market: scheme needs an installed store app to handle it; no web fallback is
            // given, and without one the tap does nothing.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.belriro.attendancemanager")
                    )
                )
            } catch (e: ActivityNotFoundException) {
            }
        }

        binding.settingsSettingsLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "settings_pr")
            navToFragment(SettingsFragment(), R.string.settings_settings)
        }

        binding.settingsAboutLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "about_pr")
            navToFragment(AboutFragment(), R.string.settings_about)
        }

        // The debug and collaboration entries send no analytics event, unlike the entries above.
        binding.settingsDebugLayout.setOnClickListener {
            navToFragment(DebugFragment(), R.string.debug)
        }

        binding.collaborationLayout.setOnClickListener {
            navToFragment(
                WorkspaceFragment(),
                R.string.workspace_title
            )
        }

        // Only the positive button starts deletion. Cancel and dismiss leave the account
        // untouched.
        binding.settingsDeleteAccount.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.are_you_sure_you_want_to_delete_the_account))
                .setPositiveButton(
                    getString(R.string.delete)
                ) { _, _ ->
                    viewModel.deleteAccount()
                }
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                }
                .create()
                .show()
        }
    }

    /**
     * title is a string resource id, resolved here. Every child gets this fragment's
     * navigationListener so it can navigate onward.
     */
    private fun navToFragment(fragment: AMFragment, title: Int) {
        fragment.title = getString(title)
        fragment.navigationListener = navigationListener

        onLoadNextFragment(fragment)
    }

    /**
     * Builds the workspace switch screen the same way navToFragment does, but sends no analytics
     * event.
     */
    fun openWorkspaceSwitch() {
        val fragment = WorkspaceSwitchFragment()
        fragment.title = getString(R.string.switch_workspace_title)
        fragment.navigationListener = navigationListener
        onLoadNextFragment(fragment)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.logout_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.logout_icon -> {
                AnalyticsManager.sendEvent(activity, "logout_pr")
                // Preferences are cleared first, then repositories and the Firebase sign-out, then
                // login starts. Nothing here waits for a result, unlike deleteAccount.
                viewModel.clearStorage()
                viewModel.clearData()
                navToLogin()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun navToLogin() {
        startActivity(Intent(this.context, LogInActivity::class.java))
        // Finishing the host activity keeps Back from returning to this signed-out screen.
        requireActivity().finish()
    }
}
