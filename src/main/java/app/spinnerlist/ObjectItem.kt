package app.spinnerlist

/** Wraps an arbitrary object using `toString()` to identify the entry. */
class ObjectItem(private val value: Any?) : SearchableItem() {
    /**
     * A null value gives the label "null".
     */
    override fun getLabel(): String = value.toString()
}
