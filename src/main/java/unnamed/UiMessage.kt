package unnamed

/** The outcome of a save shown to the user: the saved picture's path, or the error text. */
data class UiMessage(val isSuccess: Boolean, val message: String = "", val msgError: String = "")
