/*
 * Runs the memory usage screen: a snapping list of items from MemoryUsageViewModel's ui state,
 * robot, ring and button visuals switched per state, a native ad banner and an interstitial ad.
 * The start button loads the interstitial and starts loading in the view model, and the load
 * callbacks report back to the view model. handleState shows the ad when an AdShow state arrives,
 * and on dismissal sends the paid amount and currency captured while it was showing. Snapping in
 * the list selects an item in the view model, and the resulting state updates the labels. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.braralix.rcleaner.ui.memory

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
import androidx.recyclerview.widget.LinearSnapHelper
import com.braralix.rcleaner.R
import com.braralix.rcleaner.databinding.FragmentMemoryUsageBinding
import com.braralix.rcleaner.native_ad.NativeAdViewModel
import com.braralix.rcleaner.ui.adapter.FirstItemSnapHelper
import com.braralix.rcleaner.ui.adapter.OffsetItemDecoration
import com.braralix.rcleaner.ui.adapter.OffsetSmoothScroller
import com.braralix.rcleaner.ui.adapter.OnSnapPositionChangeListener
import com.braralix.rcleaner.ui.adapter.OptimizationAdapter
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.TOTAL_MEMORY
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.USAGE_MEMORY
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
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Registered as its own list's snap listener, so snap changes arrive in onSnapPositionChange.
 */
@AndroidEntryPoint
class MemoryUsageFragment : Hilt_MemoryUsageFragment(), OnSnapPositionChangeListener {
    companion object {
        //height of other elements on recyclerView on UI
        const val recyclerViewElementTopOffset = 30
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; handleNativeAd reads it through safe
     * calls, so a late ad does nothing here instead of throwing as binding would.
     */
    private var _binding: FragmentMemoryUsageBinding? = null

    //call this property only between onCreateView and onDestroyView
    private val binding get() = _binding!!
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: OptimizationAdapter
    private lateinit var snapHelper: LinearSnapHelper
    private lateinit var smoothScroller: OffsetSmoothScroller
    val viewModel: MemoryUsageViewModel by viewModels()
    val activityViewModel: MainActivityViewModel by activityViewModels()
    val nativeAdViewModel by activityViewModels<NativeAdViewModel>()
    /**
     * Filled by a successful load and cleared on load failure, on dismissal and on show failure;
     * while it is null, showInterstitialAd only logs.
     */
    private var mInterstitialAd : InterstitialAd? = null
    /**
     * The paid-event listener of the showing interstitial writes amount and currency; they are
     * read on dismissal, so if no paid event came first, the previous or initial values are sent.
     */
    private val amount = MutableStateFlow(BigDecimal(0))
    private val currency = MutableStateFlow("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMemoryUsageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad template stays hidden until a non-null native ad arrives; it is nullable in the
        // binding, so safe calls skip it when absent.
        binding.adTemplate?.hide()
        setupStartButton()
        setupNextButton()
        setupRecyclerView()
        // setupRecyclerView must run before uiState is collected, because handleState calls
        // setList on the lateinit adapter.
        collectState(nativeAdViewModel.memoryUsageNativeAd, ::handleNativeAd)
        collectState(viewModel.uiState, ::handleState)
    }

    private fun handleNativeAd(nativeAd: NativeAd?) {
        // A null ad leaves the template as it is.
        nativeAd?.let {
            _binding?.adTemplate?.show()
            _binding?.adTemplate?.setNativeAd(nativeAd)
            sendAnalyticsData(nativeAd)
        }
    }

    private fun sendAnalyticsData(nativeAd: NativeAd?) {
        // valueMicros is in millionths of the currency unit, e.g. 1_500_000 becomes 1.5 before
        // formatting; each call sets the listener again on the same ad.
        nativeAd?.setOnPaidEventListener {
            Log.i("MY_LOG", "sendAnalyticsData: mem ${it.currencyCode} and ${it.valueMicros / 1_000_000.0}")
            nativeAdViewModel.sendMemoryNativeAnalytics(currency = it.currencyCode, amount = (it.valueMicros / 1_000_000.0).toNormalFormat(), requireActivity())
        }
    }

    private fun initInterstitialAd(){
        val adRequest = AdRequest.Builder()
            .setHttpTimeoutMillis(6000)
            .build()

        // Neither callback shows the ad; each only reports the result to the view model, which
        // drives the next state.
        InterstitialAd.load(requireContext(),"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : InterstitialAdLoadCallback() {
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

    private fun showInterstitialAd(){
        mInterstitialAd?.let { ad ->
            ad.show(requireActivity())
            // The callback is attached to the same ad right after show is called.
            fullScreenCallBack()
        } ?: run {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    private fun fullScreenCallBack() {
        // Dismissal sends the collected paid values and clears the ad, so the next start press
        // loads a new one; a show failure clears it without sending.
        mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                viewModel.sendAnalyticsToApi(requireActivity(), currency.value, amount.value)
                mInterstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                mInterstitialAd = null
            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad.
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                mInterstitialAd?.setOnPaidEventListener { adValue ->
                    amount.value = (adValue.valueMicros / 1_000_000.0).toNormalFormat()
                    currency.value = adValue.currencyCode
                    Log.d("MY_LOG", "currency ${adValue.currencyCode}")
                    Log.d("MY_LOG", "amount ${adValue.valueMicros / 1_000_000.0}")
                }
            }
        }
    }

    private fun setupStartButton() {
        binding.startButton.setOnClickListener {
            // Every press starts a fresh load alongside the view model's loading.
            initInterstitialAd()
            viewModel.startLoading()
        }
    }

    private fun setupNextButton() {
        binding.nextButton.setOnClickListener {
            // In LowMemoryUsage this button is shown only when nextPositionToClean is not -1, and
            // HighMemoryUsage hides it.
            smoothScrollToPosition(viewModel.nextPositionToClean())
        }
    }

    private fun handleState(uiState: MemoryUsageUiState) {
        // Each branch sets only the views it names, so views it leaves alone keep their look from
        // the earlier state.
        when(uiState) {
            is MemoryUsageUiState.HighMemoryUsage -> {
                activityViewModel.makeScreenClickable()
                binding.happyRobot.hide()
                binding.progressBar.hide()
                binding.sadRobot.show()
                binding.ring.show()
                binding.startButton.show()
                binding.nextButton.hide()
                changeRingColor(R.color.red)
            }
            is MemoryUsageUiState.Loading -> {
                binding.ring.hide()
                binding.progressBar.show()
                // Screen clicks stay blocked until a HighMemoryUsage, LowMemoryUsage or Error state
                // re-enables them.
                activityViewModel.makeScreenNotClickable()
            }
            is MemoryUsageUiState.LowMemoryUsage -> {
                activityViewModel.makeScreenClickable()
                binding.progressBar.hide()
                binding.sadRobot.hide()
                binding.happyRobot.show()
                binding.ring.show()
                binding.startButton.hide()
                if (viewModel.nextPositionToClean() == -1) {
                    binding.nextButton.hide()
                } else {
                    binding.nextButton.show()
                }
                changeRingColor(R.color.blue)
            }
            is MemoryUsageUiState.AdShow -> {
                // Changes no views; the list handling below still runs for this state.
                showInterstitialAd()
            }
            is MemoryUsageUiState.Error -> {
                // Clicks come back on after an error, but the views keep whatever the earlier
                // state showed.
                activityViewModel.makeScreenClickable()
                Snackbar.make(binding.root, uiState.message, Snackbar.LENGTH_LONG).show()
            }
        }
        // Runs for every state; selectedElementPosition must be inside the list, e.g. with three
        // items and position 1 the second item drives both labels.
        if (uiState.list.isNotEmpty()) {
            val currentItem = uiState.list[uiState.selectedElementPosition]
            handleParameter(currentItem.parameter)
            // A parameter other than these two leaves memoryUsage text unchanged, while
            // handleParameter blanks the name.
            when (currentItem.parameter) {
                TOTAL_MEMORY -> {
                    binding.memoryUsage.text =
                        getString(R.string.memory_usage_format, currentItem.value)
                }
                USAGE_MEMORY -> {
                    binding.memoryUsage.text =
                        getString(R.string.memory_usage_percentage_format, currentItem.value)
                }
            }

        }
        // Called even for an empty list, so the adapter always mirrors the latest state.
        adapter.setList(uiState.list)
    }

    private fun handleParameter(parameter: String) {
        // Unknown parameters give a blank name.
        val parameterText = when (parameter) {
            TOTAL_MEMORY -> {
                getString(R.string.total_memory)
            }
            USAGE_MEMORY -> {
                getString(R.string.usage_memory)
            }
            else -> {
                ""
            }
        }
        binding.parameterName.text = parameterText

    }

    private fun setupRecyclerView() {
        adapter = OptimizationAdapter {
            smoothScrollToPosition(it)
        }
        binding.optimizations.setAdapter(adapter)
        layoutManager = LinearLayoutManager(requireContext())
        binding.optimizations.layoutManager = layoutManager
        // The snap helper, the smooth scroller and the item decoration below all take the same top
        // offset constant.
        snapHelper = FirstItemSnapHelper(recyclerViewElementTopOffset)
        smoothScroller = OffsetSmoothScroller(requireContext(), recyclerViewElementTopOffset.toFloat(), layoutManager)
        binding.optimizations.attachSnapHelperWithListener(
            snapHelper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
            this@MemoryUsageFragment
        )

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        //get screen's height
        val screenHeight = displayMetrics.heightPixels
        //convert px to dp
        val screenHeightDp = requireContext().convertPixelsToDp(screenHeight)
        // The second argument is the screen height in dp divided by 1.5, e.g. 900 dp gives 600.
        binding.optimizations.addItemDecoration(OffsetItemDecoration(recyclerViewElementTopOffset, (screenHeightDp / 1.5).toInt()))
        //disable blinking items after update
        binding.optimizations.itemAnimator = null
    }

    private fun changeRingColor(colorResId: Int) {
        // Skips the work once the fragment is detached; binding is still assumed to be set.
        if (context != null) {
            val color = requireContext().resources.getColor(colorResId)
            val drawable = binding.ring.background as GradientDrawable
            drawable.setColor(color)
        }
    }

    override fun onSnapPositionChange(currentPosition: Int, previousPosition: Int) {
        viewModel.selectItem(currentPosition)
        // previousPosition -1 means no earlier snap; only a first snap or a move forward by one
        // item triggers it, e.g. 2 to 3 does and 3 to 2 does not.
        if (currentPosition - previousPosition == 1 || previousPosition == -1)
            triggerSnapHelper()
    }

    //scrollBy(0, -1) required for snapHelper to work correctly
    private fun triggerSnapHelper() {
        binding.optimizations.scrollBy(0, -1)
    }

    private fun smoothScrollToPosition(position: Int) {
        // The one scroller is reused, so its target is reset before each start.
        smoothScroller.targetPosition = position
        smoothScroller.startSmoothScroll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped ad outlives this view; onViewCreated sets the listener again.
        nativeAdViewModel.memoryUsageNativeAd.value?.setOnPaidEventListener(null)
        // Dropped after the paid listener is cleared; binding throws from here until the next
        // onCreateView.
        _binding = null
    }
}
