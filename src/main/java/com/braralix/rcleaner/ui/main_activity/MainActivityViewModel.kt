/*
 * Holds whether the main window accepts touches. Callers switch it with the two methods, and
 * MainActivity collects uiState to set or clear the window's not-touchable flag.
 */
package com.braralix.rcleaner.ui.main_activity

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MainActivityViewModel @Inject constructor(
) : ViewModel() {

    /**
     * Starts as Clickable, so the window takes touches until a caller changes it.
     */
    private val _uiState = MutableStateFlow<MainActivityUiState>(MainActivityUiState.Clickable)
    val uiState: StateFlow<MainActivityUiState> = _uiState.asStateFlow()


    fun makeScreenClickable(){
        _uiState.value = MainActivityUiState.Clickable
    }

    fun makeScreenNotClickable(){
        _uiState.value = MainActivityUiState.NotClickable
    }

}
