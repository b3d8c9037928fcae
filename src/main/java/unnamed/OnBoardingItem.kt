package unnamed

/** A page of the onboarding pager: the welcome page, then the tutorial pages by number. */
sealed class OnBoardingItem {
    object Welcome : OnBoardingItem()

    data class Item(val page: Int) : OnBoardingItem()
}
