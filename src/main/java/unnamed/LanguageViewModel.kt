package unnamed

import androidx.lifecycle.ViewModel

/** The language screen's view model; the screen keeps its list itself. */
class LanguageViewModel : ViewModel()
