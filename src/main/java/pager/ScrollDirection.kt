/*
 * Being sealed, a when over Forward and Backward is exhaustive; both carry page.
 */
package pager

/**
 * The direction a swipe moved the pager in, and the page it settled on.
 */
sealed class ScrollDirection(val page: Int) {

    class Forward(page: Int) : ScrollDirection(page)

    class Backward(page: Int) : ScrollDirection(page)
}
