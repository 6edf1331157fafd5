/*
 * Builds a RecyclerView adapter from plain callbacks: the builder stores items and lambdas, and
 * build returns an anonymous ListItemScope whose overrides call them, falling back to base
 * behaviour for any optional callback left unset.
 */
package app.recycler

import android.view.ViewGroup

class RecyclerAdapterBuilder<T> {
    /**
     * The item list is captured when build runs, while callback properties are read on every
     * adapter call, so reassigning a callback later still takes effect but reassigning items does
     * not.
     */
    fun build(): ListItemScope<T> = object : ListItemScope<T>(items) {
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = bindHolder(this, holder, position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = createHolder(this, parent, viewType)

        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            onViewAttached?.invoke(holder)
        }

        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            onViewDetached?.invoke(holder)
        }

        // With no itemCount callback this is the size of the list captured at build.
        override fun getItemCount(): Int = this@RecyclerAdapterBuilder.itemCount?.invoke(this) ?: super.getItemCount()

        // With no itemViewType callback every position gets the default type 0.
        override fun getItemViewType(position: Int): Int = itemViewType?.invoke(this, position) ?: super.getItemViewType(position)
    }

    var itemCount: ((ListItemScope<T>) -> Int)? = null
        private set
    var itemViewType: ((ListItemScope<T>, Int) -> Int)? = null
        private set
    var onViewAttached: ((BaseViewHolder) -> Unit)? = null
        private set
    var onViewDetached: ((BaseViewHolder) -> Unit)? = null
        private set

    /**
     * The default throws, so a missing createViewHolder shows up only when RecyclerView first
     * requests a holder, not at build.
     */
    var createHolder: ListItemScope<T>.(ViewGroup, Int) -> BaseViewHolder = { _, _ ->
        throw NotImplementedError(
            "AdapterBuilder.onCreateHolder was not set (either directly or using: layout(), view(), generateHolders(), ...)."
        )
    }
    var bindHolder: ListItemScope<T>.(BaseViewHolder, Int) -> Unit = { _, _ -> }

    var items: List<T> = mutableListOf<T>()

    fun items(items: List<T>) {
        this.items = items
    }

    fun createViewHolder(create: ListItemScope<T>.(ViewGroup, Int) -> BaseViewHolder) {
        createHolder = create
    }

    fun bindHolder(bind: ListItemScope<T>.(BaseViewHolder, Int) -> Unit) {
        bindHolder = bind
    }
}

/**
 * Builds an adapter over [items]; [block] sets at least createViewHolder.
 */
fun <T> recyclerAdapter(items: List<T>, block: RecyclerAdapterBuilder<T>.() -> Unit): ListItemScope<T> =
    RecyclerAdapterBuilder<T>().apply {
        // Items are set before block runs, so an items call inside block overrides them.
        items(items)
        block()
    }.build()
