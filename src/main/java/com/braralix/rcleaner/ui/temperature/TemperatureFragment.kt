/*
 * Runs a thermometer screen: it renders the view model's temperature state, animates a lowering
 * run and then shows a preloaded interstitial ad. onViewCreated wires the start button, which asks
 * the view model to lower the temperature, and collects two flows: the activity-scoped native ad,
 * which is shown and given a paid-event listener, and the UI state. A Default state loads an
 * interstitial, makes the screen clickable again and picks red or blue styling around 20 degrees.
 * A LoweringTemperature state blocks clicks, runs the bar and stripe animations for
 * loweringDuration and then shows the ad, whose paid value is stored in two state flows and
 * reported on dismissal.
 */
package com.braralix.rcleaner.ui.temperature

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.braralix.rcleaner.R
import com.braralix.rcleaner.databinding.FragmentTemperatureBinding
import com.braralix.rcleaner.native_ad.NativeAdViewModel
import com.braralix.rcleaner.ui.extensions.collectState
import com.braralix.rcleaner.ui.extensions.hide
import com.braralix.rcleaner.ui.extensions.show
import com.braralix.rcleaner.ui.extensions.toNormalFormat
import com.braralix.rcleaner.ui.main_activity.MainActivityViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TemperatureFragment : Hilt_TemperatureFragment() {

	private var _binding: FragmentTemperatureBinding? = null
	/**
	 * Throws unless onCreateView has already set _binding; handleNativeAd reads _binding directly
	 * instead.
	 */
	private val binding get() = _binding!!

	val viewModel: TemperatureViewModel by viewModels()
	val activityViewModel: MainActivityViewModel by activityViewModels()
	val nativeAdViewModel: NativeAdViewModel by activityViewModels()

	private var mInterstitialAd: InterstitialAd? = null

	/**
	 * Written by the interstitial's paid-event listener and read when the ad is dismissed, so a
	 * dismissal without any paid event reports these initial values.
	 */
	private val amount = MutableStateFlow(BigDecimal(0))
	private val currency = MutableStateFlow("")

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentTemperatureBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.adTemplate.hide()

		setupTemperatureProgressBar()
		setupStartButton()

		collectState(nativeAdViewModel.temperatureNativeAd, ::handleNativeAd)
		collectState(viewModel.uiState, ::handleState)
	}

	/**
	 * A null ad leaves the template hidden, as onViewCreated left it.
	 */
	private fun handleNativeAd(nativeAd: NativeAd?) {
		if (nativeAd != null) {
			_binding?.adTemplate?.show()
			_binding?.adTemplate?.setNativeAd(nativeAd)
			sendAnalyticsData(nativeAd)
		}
	}

	private fun sendAnalyticsData(nativeAd: NativeAd?) {
		nativeAd?.setOnPaidEventListener {
			Log.i("MY_LOG", "sendAnalyticsData: temp " + it.currencyCode + " and " + it.valueMicros / 1000000.0)
			val currency = it.currencyCode
			// valueMicros is in millionths of the currency unit, so 2500 micros becomes 0.0025
			// before formatting.
			val amount = (it.valueMicros / 1000000.0).toNormalFormat()
			nativeAdViewModel.sendTemperatureNativeAnalytics(currency, amount, requireActivity())
		}
	}

	private fun handleState(state: TemperatureUiState) {
		if (state is TemperatureUiState.LoweringTemperature) {
			activityViewModel.makeScreenNotClickable()
			// The stripes, the bar and showAdWithDelay all use loweringDuration, so the ad appears
			// once both animations have run.
			startImageAnimation(viewModel.loweringDuration)
			binding.temperatureProgress.setTemperatureWithAnimation(
				state.temperature,
				viewModel.loweringDuration
			)
			showAdWithDelay()
		} else if (state is TemperatureUiState.Default) {
			initAd()
			activityViewModel.makeScreenClickable()
			binding.temperatureProgress.setTemperature(state.temperature)

			// 20f or less counts as cool and turns blue, so 20f is blue and 20.5f is red.
			if (state.temperature <= 20f) {
				changeUiToBlue()
			} else {
				changeUiToRed()
			}
		}

		// Applies to both states, so the button stays hidden once the temperature is at or below
		// 20 and no further run can start.
		if (state.temperature <= 20f) {
			binding.startButton.hide()
		} else {
			binding.startButton.show()
		}
	}

	// Shows the interstitial once the lowering animation has had time to finish.
	private fun showAdWithDelay() {
		// Runs in the view's lifecycle scope, so destroying the view before the delay ends cancels
		// the pending show.
		viewLifecycleOwner.lifecycleScope.launch {
			delay(viewModel.loweringDuration)
			showAd()
		}
	}

	private fun initAd() {
		val adRequest = AdRequest.Builder().build()

		// Loading is asynchronous; until onAdLoaded runs, mInterstitialAd stays as it was and
		// showAd only logs.
		InterstitialAd.load(
			requireContext(),
			"YOUR_INTERSTITIAL_AD_UNIT_ID",
			adRequest,
			object : InterstitialAdLoadCallback() {
				override fun onAdFailedToLoad(adError: LoadAdError) {
					mInterstitialAd = null
				}

				override fun onAdLoaded(interstitialAd: InterstitialAd) {
					mInterstitialAd = interstitialAd
				}
			})
	}

	private fun showAd() {
		if (mInterstitialAd != null) {
			mInterstitialAd?.show(requireActivity())
			// Attached after show is requested; the callback captures the same instance that was
			// shown.
			fullScreenCallBack()
		} else {
			Log.d("TAG", "The interstitial ad wasn't ready yet.")
		}
	}

	private fun setupTemperatureProgressBar() {
		// Can only switch the styling to blue, for example when the animated value passes 20; red
		// is set only from a Default state above 20.
		binding.temperatureProgress.setOnTemperatureChangedListener {
			if (it <= 20) {
				changeUiToBlue()
			}
		}
	}

	private fun changeUiToRed() {
		binding.temperatureProgress.setColor(requireContext().resources.getColor(R.color.red))

		binding.thermometerBackgroundView.background =
			AppCompatResources.getDrawable(
				requireContext(),
				R.drawable.thermometer_high_temperature_background
			)

		binding.innerImage.setImageResource(R.drawable.broken_line_red)
		binding.outerImage.setImageResource(R.drawable.broken_line_red)
	}

	private fun changeUiToBlue() {
		binding.temperatureProgress.setColor(requireContext().resources.getColor(R.color.blue))

		binding.thermometerBackgroundView.background =
			AppCompatResources.getDrawable(
				requireContext(),
				R.drawable.thermometer_low_temperature_background
			)

		binding.innerImage.setImageResource(R.drawable.broken_line_blue)
		binding.outerImage.setImageResource(R.drawable.broken_line_blue)
	}

	private fun setupStartButton() {
		binding.startButton.setOnClickListener {
			viewModel.lowerTemperature()
		}
	}

	private fun fullScreenCallBack() {
		val ad = mInterstitialAd
		ad?.fullScreenContentCallback = object : FullScreenContentCallback() {

			override fun onAdClicked() {}

			// Reports whatever paid value was stored, or zero and an empty currency if none
			// arrived. Clearing the reference means the next show needs a fresh load from the
			// Default state; an ad loaded while this one was shown is kept.
			override fun onAdDismissedFullScreenContent() {
				viewModel.sendAnalyticsToApi(requireActivity(), currency.value, amount.value)
				if (mInterstitialAd === ad) mInterstitialAd = null
			}

			override fun onAdFailedToShowFullScreenContent(adError: AdError) {
				if (mInterstitialAd === ad) mInterstitialAd = null
			}

			override fun onAdImpression() {}

			override fun onAdShowedFullScreenContent() {
				// Every paid event overwrites amount and currency, so the last event before
				// dismissal is the one reported.
				ad?.onPaidEventListener =
					OnPaidEventListener { adValue ->
						amount.value = (adValue.valueMicros / 1000000.0).toNormalFormat()
						currency.value = adValue.currencyCode
						Log.d("MY_LOG", "currency " + adValue.currencyCode)
						Log.d("MY_LOG", "amount " + adValue.valueMicros / 1000000.0)
					}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The activity-scoped ad outlives this view; onViewCreated sets the listener again.
		nativeAdViewModel.temperatureNativeAd.value?.setOnPaidEventListener(null)
	}

	private fun startImageAnimation(duration: Long) {
		// Posting defers the work until the views are laid out, so imageContainer.width holds the
		// measured width rather than 0.
		binding.innerImage.post {
			// With a container 300 px wide, the inner stripe moves from 0 to 300 and the outer one
			// from -300 to 0, so the outer stripe slides into the place the inner one leaves.
			val innerAnimation = TranslateAnimation(
				0f, binding.imageContainer.width.toFloat(),
				0f, 0f
			)
			innerAnimation.interpolator = LinearInterpolator()
			innerAnimation.repeatMode = 0
			// A repeat count of 0 plays each animation once, so the stripes stop when the lowering
			// ends.
			innerAnimation.repeatCount = 0
			innerAnimation.duration = duration

			val outerAnimation = TranslateAnimation(
				-binding.imageContainer.width.toFloat(), 0f,
				0f, 0f
			)
			outerAnimation.interpolator = LinearInterpolator()
			outerAnimation.repeatMode = 0
			outerAnimation.repeatCount = 0
			outerAnimation.duration = duration

			binding.innerImage.startAnimation(innerAnimation)
			binding.outerImage.startAnimation(outerAnimation)
		}
	}
}
