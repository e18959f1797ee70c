/*
 * Shows the splash layout, waits a fixed time and then routes the user. If the policy is accepted,
 * it asks the host SplashActivity to show an ad or go straight to the main activity. Otherwise it
 * navigates to the policy screen. Both checks read a SplashViewModel shared with the activity.
 */
package com.braralix.rcleaner.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.braralix.rcleaner.R
import com.braralix.rcleaner.ui.splash_activity.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The delay is in milliseconds, so 9000L gives a nine-second wait.
 */
private const val delay_time = 9000L

@AndroidEntryPoint
class SplashFragment : Fragment() {

    val viewModel by activityViewModels<SplashViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches STARTED and is cancelled on stop, so a
            // trip to the background restarts the full wait.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(delay_time)
                if (viewModel.getAcceptance()) {
                    // The casts fail with ClassCastException if the host activity is not
                    // SplashActivity.
                    if(viewModel.adSuccessfullyLoaded) {
                        (requireActivity() as SplashActivity).showAd()
                    }
                    else {
                        (requireActivity() as SplashActivity).startMainActivity()
                    }
                } else {
                    findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToPolicyFragment())
                }
            }
        }

    }
}
