/*
 * Hosts the app's single window. onCreate inflates the layout, draws it edge to edge and schedules
 * the remote config service. It then wires the insets, the bottom navigation, the status bar, two
 * native ad loaders and the touch-blocking state collector. Each onStart runs the notification
 * path: on Android 13 and later it asks for POST_NOTIFICATIONS before calling initNotification,
 * and on older versions it calls it directly. The binding getter works only after onCreate assigns
 * _binding, so every helper that reads it must run after that.
 */
package com.braralix.rcleaner.ui.main_activity

import android.app.AlarmManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.braralix.rcleaner.R
import com.braralix.rcleaner.app.RCleanerApp
import com.braralix.rcleaner.databinding.ActivityMainBinding
import com.braralix.rcleaner.native_ad.NativeAdViewModel
import com.braralix.rcleaner.notification.firebase.RemoteConfigSchedulerService
import com.braralix.rcleaner.notification.utils.NotificationPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    var alarmManager: AlarmManager? = null
    private var _binding: ActivityMainBinding? = null
    /**
     * Throws if read before onCreate sets _binding.
     */
    private val binding get() = _binding!!
    val viewModel: MainActivityViewModel by viewModels()
    val nativeAdViewModel : NativeAdViewModel by viewModels()
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig
    private var launcher: ActivityResultLauncher<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // With decor fitting off, content draws behind the system bars, so
        // setMarginForSystemInsets must supply the offsets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Runs on every onCreate, including when the activity is recreated.
        RemoteConfigSchedulerService.schedule(applicationContext)

        setMarginForSystemInsets()
        setupBottomNavigation()
        setupStatusBarColor()
        startNativeAdLoading()

        collectState()

    }

    override fun onStart() {
        super.onStart()
        requestNotificationPerm()
    }

    private fun requestNotificationPerm(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registered once; onStart runs again on each return to the app.
            launcher = launcher ?: getPerm()
            // A denied request does nothing in the callback, so the next onStart checks and asks
            // again.
            if (checkPerm()){
                initNotification()
            }else{
                launcher?.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }else{
            // Below Android 13 there is no runtime notification permission, so this runs on every
            // onStart.
            initNotification()
        }
    }

    private fun checkPerm() : Boolean{
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The callback starts notifications only when the user grants the permission.
     */
    private fun getPerm(): ActivityResultLauncher<String> {
        return  registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted  ->
            if(isGranted){
                initNotification()
            }
        }
    }

    private fun startNativeAdLoading() {
        nativeAdViewModel.initMemoryUsageNativeAdLoader(this)
        nativeAdViewModel.initTemperatureNativeAdLoader(this)

    }

    @Suppress("DEPRECATION")
    private fun setupStatusBarColor() {
        // Together with edge-to-edge drawing, this lets content show through the status bar area.
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun collectState(){
        lifecycleScope.launch {
            // StateFlow delivers its current value first, so the initial Clickable state is
            // applied on collection. Collection lasts until the activity is destroyed, including
            // while it is stopped.
            viewModel.uiState.collect{state->
               when(state){
                   is MainActivityUiState.NotClickable ->{
                       // The whole window ignores touch input until a Clickable state clears this
                       // flag.
                       window.setFlags(
                           WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                           WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                       )
                   }
                   is MainActivityUiState.Clickable ->{
                       window.clearFlags(
                           WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                       )
                   }
               }
            }
        }
    }

    private fun setMarginForSystemInsets(){
        val rootView = binding.root
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Keep the bottom navigation clear of the system bars
            val bottomNav = binding.bottomNavigation
            val lp = bottomNav.layoutParams as ViewGroup.MarginLayoutParams

            // Each margin equals the bar size on that edge. For example, a 48 px gesture bar gives
            // bottomMargin 48, and a left-side navigation bar in landscape sets leftMargin
            // instead.
            lp.bottomMargin = insets.bottom
            lp.leftMargin = insets.left
            lp.rightMargin = insets.right
            bottomNav.layoutParams = lp


            // Consuming the insets stops them from reaching child views, so only the bottom
            // navigation is offset here and the top inset is not applied.
            WindowInsetsCompat.CONSUMED
        }
    }


    private fun setupBottomNavigation() {
        // Setup bottom navigation view
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        binding.bottomNavigation.setupWithNavController(navController)
        // A null tint list shows each icon in its own colours.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.itemRippleColor = null
    }

    private fun initNotification(){
        // Can run on every onStart, so the flag is reset each time.
        NotificationPreferences.setLastAlarmNotificationIsClosed(this, true)
        (application as RCleanerApp).initNotificationWorker()
    }

}
