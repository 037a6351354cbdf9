/*
 * Maps Popular to index 0 and any other page to 1, then calls pagerState.d.
 */
package app.quarolia.content

internal suspend fun scrollToPageCoroutine(
    pagerState: sb.i_2,
    page: ContentPage
) {
    val targetPage = if (page == ContentPage.Popular) 0 else 1
    pagerState.d(targetPage, 0f)
}
