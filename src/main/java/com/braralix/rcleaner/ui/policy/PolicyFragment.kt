/*
 * Shows the policy screen, where the agree box toggles whether the continue button is enabled and
 * pressing that button asks the view model to accept the rules. The fragment collects the view
 * model's state and, on acceptance, hands control to the host activity, which shows an ad or opens
 * the main screen depending on the shared splash view model's ad flag. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.braralix.rcleaner.ui.policy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.braralix.rcleaner.databinding.FragmentPolicyBinding
import com.braralix.rcleaner.ui.extensions.collectState
import com.braralix.rcleaner.ui.splash.SplashViewModel
import com.braralix.rcleaner.ui.splash_activity.SplashActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PolicyFragment : Hilt_PolicyFragment() {

    private var _binding: FragmentPolicyBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    val viewModel: PolicyViewModel by viewModels()

    /**
     * Scoped to the activity, so it reads the same ad flag the splash screen set rather than a
     * fresh instance.
     */
    val splashViewModel: SplashViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCheckBox()
        setupContinueButton()
        setupPolicyTextView()

        collectState(viewModel.uiState, ::handleState)
    }

    // Once the rules are accepted, show the preloaded ad or go straight to the main screen
    private fun handleState(state: PolicyUiState) {
        if (state is PolicyUiState.Accepted) {
            // The cast throws if the fragment is hosted by any activity other than SplashActivity.
            if (splashViewModel.adSuccessfullyLoaded) {
                (requireActivity() as SplashActivity).showAd()
            } else {
                (requireActivity() as SplashActivity).startMainActivity()
            }
        }
    }

    private fun setupPolicyTextView() {
        binding.policyTextView.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/privacy")
            )
            // Without a handler, startActivity would throw ActivityNotFoundException, so the toast
            // covers that case instead.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(requireContext(), "No browser found to open the link.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupCheckBox() {

        // This fires only on changes, so the button's starting enabled state comes from the
        // layout.
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->

            binding.continueButton.isEnabled = isChecked
        }

    }

    private fun setupContinueButton() {
        binding.continueButton.setOnClickListener {

            viewModel.acceptRules()

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment, which can outlive its view, does not keep the destroyed view
        // hierarchy alive.
        _binding = null
    }
}
