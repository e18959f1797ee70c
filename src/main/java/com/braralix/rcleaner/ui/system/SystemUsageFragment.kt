/*
 * Runs a screen where the user starts a system scan and browses a vertical list of optimization
 * items that snaps the selected item to a fixed top offset. Button clicks and snap events call
 * into SystemUsageViewModel, and handleState draws each uiState it emits by toggling robots, ring
 * colour, buttons and the list. The start button loads an interstitial ad while loading begins.
 * When the state becomes AdShow, the loaded ad is shown, its paid event stores amount and
 * currency, and dismissal passes them to sendAnalyticsToApi.
 */
package com.braralix.rcleaner.ui.system

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.braralix.rcleaner.R
import com.braralix.rcleaner.databinding.FragmentSystemUsageBinding
import com.braralix.rcleaner.ui.adapter.FirstItemSnapHelper
import com.braralix.rcleaner.ui.adapter.OffsetItemDecoration
import com.braralix.rcleaner.ui.adapter.OffsetSmoothScroller
import com.braralix.rcleaner.ui.adapter.OnSnapPositionChangeListener
import com.braralix.rcleaner.ui.adapter.OptimizationAdapter
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.CACHE_MEMORY
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.RESIDUAL_FILES
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.SYSTEM_GARBAGE
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.TEMPORARY_FILES
import com.braralix.rcleaner.ui.adapter.SnapOnScrollListener
import com.braralix.rcleaner.ui.extensions.attachSnapHelperWithListener
import com.braralix.rcleaner.ui.extensions.collectState
import com.braralix.rcleaner.ui.extensions.convertPixelsToDp
import com.braralix.rcleaner.ui.extensions.hide
import com.braralix.rcleaner.ui.extensions.show
import com.braralix.rcleaner.ui.extensions.toNormalFormat
import com.braralix.rcleaner.ui.main_activity.MainActivityViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
class SystemUsageFragment() : Hilt_SystemUsageFragment(), OnSnapPositionChangeListener {

    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter uses !!, so any read
     * outside that window throws.
     */
    private var _binding: FragmentSystemUsageBinding? = null
    private val binding get() = _binding!!

    val viewModel: SystemUsageViewModel by viewModels()
    val activityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Holds the ad from onAdLoaded until it fails to load, fails to show or is dismissed; showAd
     * acts only while this is non-null.
     */
    private var mInterstitialAd: InterstitialAd? = null


    /**
     * This lateinit field and the next three are assigned in setupRecyclerView; reading them
     * earlier throws.
     */
    private lateinit var smoothScroller: OffsetSmoothScroller

    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var snapHelper: FirstItemSnapHelper

    private lateinit var adapter: OptimizationAdapter

    /**
     * Revenue from the last paid event, written by the OnPaidEventListener and read on dismissal;
     * it starts at zero until a paid event arrives.
     */
    private val amount = MutableStateFlow(BigDecimal(0))
    private val currency = MutableStateFlow("")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSystemUsageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up before state collection starts because handleState calls
        // adapter.setList on every state.
        setupStartButton()
        setupNextButton()
        setupRecyclerView()
        collectState(viewModel.uiState, ::handleState)
    }

    private fun initAd() {
        // Caps the ad request at a 6000 ms HTTP timeout; success or failure is reported to the
        // view model through adLoaded or adLoadFailed.
        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(6000).build()
        InterstitialAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    viewModel.adLoadFailed()


                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    viewModel.adLoaded()

                }
            })
    }


    private fun showAd() {
        // If no ad has loaded yet, this only logs and changes nothing on screen.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(requireActivity())
            fullScreenCallBack()

        } else {
            Log.d("MY_LOG", "The interstitial ad wasn't ready yet.")
        }
    }


    private fun fullScreenCallBack() {
        // Both dismissal and show failure clear the stored ad, so a later AdShow state cannot show
        // the same ad again.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.

            }

            override fun onAdDismissedFullScreenContent() {
                // Sends whatever amount and currency the paid listener last stored, or the initial
                // values if no paid event fired.
                viewModel.sendAnalyticsToApi(requireActivity(), currency.value, amount.value)
                mInterstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                mInterstitialAd = null
            }

            override fun onAdImpression() {

            }

            override fun onAdShowedFullScreenContent() {

                // Registered once the ad is on screen; micros are divided by one million, so
                // valueMicros 2500000 becomes 2.5 before toNormalFormat.
                mInterstitialAd?.onPaidEventListener =
                    OnPaidEventListener { adValue: AdValue ->

                        amount.value = (adValue.valueMicros / 1000000.0).toNormalFormat()
                        currency.value = adValue.currencyCode
                        Log.d("MY_LOG", "currency ${adValue.currencyCode}")
                        Log.d("MY_LOG", "amount ${adValue.valueMicros / 1000000.0}")
                    }


            }
        }
    }


    /**
     * The branch for the state's type sets visibility first. The tail then runs for every state:
     * the RAM label and parameter name for the selected item, the percentage text, and the list.
     */
    private fun handleState(state: SystemUsageUiState) {

        when (state) {
            is SystemUsageUiState.HighSystemUsage -> {
                activityViewModel.makeScreenClickable()
                binding.progressBar.hide()
                binding.happyRobot.hide()
                binding.sadRobot.show()
                binding.ring.show()
                binding.nextButton.hide()
                binding.startButton.show()
                changeRingColor(R.color.red)
            }
            is SystemUsageUiState.Loading -> {
                // Loading blocks touches through the activity view model. HighSystemUsage,
                // LowSystemUsage and Error re-enable them, while AdShow leaves clickability
                // unchanged.
                activityViewModel.makeScreenNotClickable()
                binding.ring.hide()
                binding.progressBar.show()
            }
            is SystemUsageUiState.LowSystemUsage -> {
                activityViewModel.makeScreenClickable()
                binding.progressBar.hide()
                binding.sadRobot.hide()
                binding.happyRobot.show()
                binding.ring.show()
                binding.startButton.hide()
                // A result of -1 hides the next button; any other position shows it.
                if (viewModel.nextPositionToClean() == -1) {
                    binding.nextButton.hide()
                } else {
                    binding.nextButton.show()
                }
                changeRingColor(R.color.blue)
            }
            is SystemUsageUiState.AdShow -> {
                showAd()
            }
            is SystemUsageUiState.Error -> {
                activityViewModel.makeScreenClickable()
                Snackbar.make(binding.root, state.message, Snackbar.LENGTH_SHORT).show()
            }
        }

        // With an empty list the RAM label and parameter name keep their previous text; otherwise
        // selectedElementPosition must be a valid index into list.
        if (!state.list.isEmpty()) {
            binding.ramUsage.text =
                getString(R.string.ram_usage_format, state.list[state.selectedElementPosition].value)
            handleParameter(state.list[state.selectedElementPosition].parameter)
        }

        binding.percentage.text =
            getString(R.string.system_usage_percentage_format, state.percentage)


        adapter.setList(state.list)

    }

    private fun handleParameter(parameter: String) {
        // Unknown parameter keys clear the label instead of showing a stale name.
        binding.parameterName.text = when (parameter) {
            TEMPORARY_FILES -> getString(R.string.temporary_files)
            RESIDUAL_FILES -> getString(R.string.residual_files)
            SYSTEM_GARBAGE -> getString(R.string.system_garbage)
            CACHE_MEMORY -> getString(R.string.cache_memory)
            else -> ""
        }
    }

    private fun setupStartButton() {
        // Each click starts a fresh ad load alongside the loading request, so repeated clicks
        // issue repeated loads.
        binding.startButton.setOnClickListener {
            initAd()
            viewModel.startLoading()
        }
    }

    private fun setupNextButton() {
        binding.nextButton.setOnClickListener {
            // Scrolls to whatever position the view model returns at click time; the button is
            // hidden when that value is -1.
            smoothScrollToPosition(viewModel.nextPositionToClean())
        }
    }

    private fun setupRecyclerView() {

        // A tapped item is only scrolled into place here; the selection changes later, when the
        // snap listener reports the new position.
        adapter = OptimizationAdapter { position ->

            smoothScrollToPosition(position)


        }

        binding.optimizations.adapter = adapter

        layoutManager = LinearLayoutManager(requireContext())

        binding.optimizations.layoutManager = layoutManager

        // The snap helper, the smooth scroller and the item decoration all get the same offset, so
        // a snapped item and a scrolled-to item land at the same place.
        snapHelper = FirstItemSnapHelper(recyclerViewElementTopOffset)

        smoothScroller = OffsetSmoothScroller(
            requireContext(),
            recyclerViewElementTopOffset.toFloat(), layoutManager
        )

        // Snap positions are reported only once scrolling goes idle, which then calls
        // onSnapPositionChange.
        binding.optimizations.attachSnapHelperWithListener(
            snapHelper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, this
        )


        // Converts screen height from pixels to dp and passes two thirds of it to the decoration;
        // a 900 dp screen gives 600.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val dpHeight = requireContext().convertPixelsToDp(height)

        binding.optimizations.addItemDecoration(
            OffsetItemDecoration(
                recyclerViewElementTopOffset,
                (dpHeight / 1.5).toInt()
            )
        )

        // Removing the item animator means setList refreshes redraw items without RecyclerView
        // change animations.
        binding.optimizations.itemAnimator = null

    }

    private fun changeRingColor(colorResId: Int) {
        // Skips recolouring when the fragment has no context. The ring's background must be a
        // GradientDrawable, or the cast throws.
        if (context != null) {
            val color = requireContext().resources.getColor(colorResId)
            val drawable = binding.ring.background as GradientDrawable
            drawable.setColor(color)
        }
    }

    /**
     * The view model records the snapped item first. A step of exactly one forward, or the first
     * report where previousPosition is -1, then nudges the list: 2 to 3 nudges, while 3 to 1 does
     * not.
     */
    override fun onSnapPositionChange(currentPosition: Int, previousPosition: Int) {
        viewModel.selectItem(currentPosition)
        val positionDifference = currentPosition - previousPosition

        if (positionDifference == 1 || previousPosition == -1) {
            triggerSnapHelper()
        }
    }

    private fun triggerSnapHelper() {
        // Scrolls one pixel toward the start so the attached snap helper runs again on the
        // resulting scroll.
        binding.optimizations.scrollBy(0, -1)
    }

    private fun smoothScrollToPosition(position: Int) {

        // One shared scroller is retargeted and restarted for each request, from both the next
        // button and item taps.
        smoothScroller.targetPosition = position
        smoothScroller.startSmoothScroll()
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment holds no reference to the destroyed
        // view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Top offset shared by the snap helper, smooth scroller and item decoration.
         */
        const val recyclerViewElementTopOffset = 30
    }

}
