package com.dorvetor.flowerframe.ui.activities.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import unnamed.RemoteConfigRepository
import unnamed.SingleEvent

/**
 * The onboarding's shared state: its pages send their actions here (onAction) and the activity
 * that holds the pager observes them (action), each delivered once.
 */
class OnBoardingViewModel(
    val remoteConfigRepository: RemoteConfigRepository,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val action = SingleEvent<OnBoardingAction>()

    fun onAction(action: OnBoardingAction) {
        this.action.setValue(action)
    }
}
