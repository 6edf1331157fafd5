package app.model

/** One page of items; nextCursor is the next page's URL, null on the last page. */
class PagedResult<T>(items: List<T>, val nextCursor: String?) : List<T> by items
