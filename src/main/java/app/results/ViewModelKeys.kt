package app.results

// Keys of the view models the component builds (each says the class is one of its view models).

object PreviousResultsViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object ResultsViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}

object ScanViewModelKey {
    @JvmStatic fun provide(): Boolean = true
}
