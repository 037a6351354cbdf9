/*
 * Builds the subscription screen from a BillingState.Content. It shows a banner chosen from the
 * media URL, a scrollable column with the header and the subscription list, a purchase button, an
 * auto-renewal notice or a gap, and a row with terms and privacy links. Clicks become BillingEvent
 * values sent to BillingViewModel.onEvent, so selection and purchase changes come back here only
 * through a new state. Each function passes on a changed bitmask whose 0x0e and 0x70 slots
 * describe its first and second tracked parameters. When V() returns non-null, each function
 * stores in d a lambda that calls it again with changed or 0x01.
 */
package app.subscription.ui

import android.content.Context

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Applier
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.a1_2
import androidx.compose.ui.platform.e0_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import app.subscription.BillingEvent
import app.subscription.BillingState
import app.subscription.model.SubscriptionModel
import app.ui.theme.TextSecondary
import app.util.findActivity
import app.util.openUrl

import c1.c5_2
import c1.e1_2
import c1.m6_2
import c1.q6_2
import c1.r6_2

import g1.g_2

import k6.n_2

import player.LocalPlayer

import q0.n1_2
import q0.t_2

import revive.app.feature.subscription.presentation.BillingViewModel

import s2.x_2

import t0.a0_2
import t0.j1_2
import t0.m_2
import t0.r1_2
import t0.s_2

import w1.r_2

/**
 * Draws the banner behind the content and then draws zv.BannerFade on top in every case. It uses
 * the default background when imageUrl is null, a remote image for jpg, jpeg or png endings, and
 * the video player for any other URL.
 */
internal fun bannerImage(boxScope: m_2, imageUrl: String?, composer: g_2, changed: Int) {
    val composerReceiver = composer.h(-905173931)
    var dirty = changed
    if (changed and 0x0e == 0) {
        dirty = (if (composerReceiver.I(boxScope)) 0x04 else 0x02) or changed
    }
    if (changed and 0x70 == 0) {
        dirty = dirty or if (composerReceiver.I(imageUrl)) 0x20 else 0x10
    }
    // Mask 0x5b keeps bits 0x40, 0x10, 0x08, 0x02 and 0x01, so skipping needs exactly 0x10 and
    // 0x02 among them, as in the 0x12 example, plus a true i(); the stored lambda passes changed
    // or 0x01, which always fails this test and runs the body.
    if (dirty and 0x5b == 0x12 && composerReceiver.i()) {
        composerReceiver.z()
    } else {
        // Each branch opens with r under its own key and ends with S(false), so the calls stay
        // balanced whichever branch is taken.
        if (imageUrl == null) {
            composerReceiver.r(-1264746363)
            backgroundImage(composerReceiver, 0)
            composerReceiver.S(false)
        } else if (imageUrl.endsWith("jpg", true)
            || imageUrl.endsWith("jpeg", true)
            || imageUrl.endsWith("png", true)
        ) {
            // The test is on the raw ending with case ignored and no dot required, so banner.PNG
            // lands here while banner.webp or banner.gif goes to videoPlayer.
            composerReceiver.r(-1264746319)
            // dirty shr 3 and 0x0e moves imageUrl's bits from the 0x70 slot down to 0x0e, the slot
            // of url in remoteImage; for example, 0x20 becomes 0x04 and 0x10 becomes 0x02.
            remoteImage(dirty shr 3 and 0x0e, composerReceiver, imageUrl)
            composerReceiver.S(false)
        } else {
            composerReceiver.r(-1264746282)
            // The same shift as in the image branch hands imageUrl's bits to videoPlayer's first
            // slot.
            videoPlayer(dirty shr 3 and 0x0e, composerReceiver, imageUrl)
            composerReceiver.S(false)
        }

        // Drawn after the chosen branch, so the fade lies over the banner in all three cases; both
        // of its flag arguments are zero.
        zv.BannerFade.draw(
            boxScope.d(
                r1_2.e(r1.h_2.a_2.c),
                r1.a_2.a_3.h
            ), composerReceiver, 0, 0
        )
    }

    // The stored lambda reuses the original changed, not dirty, so the parameter bits are worked
    // out again on the next call.
    composerReceiver.V()?.let {
        it.d = { nextComposer: g_2, _: Int ->
            bannerImage(boxScope, imageUrl, nextComposer, changed or 0x01)
        }
    }
}

/**
 * Draws the img_general_background drawable through n1_2.a; it has no tracked parameters, so
 * changed alone decides whether the skip test is reached.
 */
internal fun backgroundImage(composer: g_2, changed: Int) {
    val composerReceiver = composer.h(-1577261848)
    // Only changed equal to 0 can skip; any other value, including the 0x01 added by the stored
    // lambda, draws the image.
    if (changed == 0 && composerReceiver.i()) {
        composerReceiver.z()
    } else {
        n1_2.a(
            ti.b_2.T(revive.app.R.drawable.img_general_background, composerReceiver),
            null,
            r1_2.f(r1.h_2.a_2.c),
            null,
            k2.f_2.a_2.a,
            0.0f,
            null,
            composerReceiver,
            25016,
            104
        )
    }
    composerReceiver.V()?.let {
        it.d = { composer1: g_2, _: Int ->
            backgroundImage(composer1, changed or 0x01)
        }
    }
}

/**
 * Draws the image at url through n_2.a; url is the only tracked parameter and uses the 0x0e slot
 * of changed.
 */
internal fun remoteImage(changed: Int, composer: g_2, url: String) {
    val composerReceiver = composer.h(1182426431)
    var dirty = changed
    if (changed and 0x0e == 0) {
        dirty = (if (composerReceiver.I(url)) 0x04 else 0x02) or changed
    }
    // Mask 0x0b keeps bits 0x08, 0x02 and 0x01; skipping needs 0x02 alone among them plus a true
    // i(), so a url marked 0x04 is always drawn.
    if (dirty and 0x0b == 0x02 && composerReceiver.i()) {
        composerReceiver.z()
    } else {
        // dirty and 0x0e passes the url bits on in the first slot, matching url's first position
        // in n_2.a, combined with the fixed flags 0x1801b0.
        n_2.a(
            url,
            "",
            r1_2.f(r1.h_2.a_2.c),
            null,
            null,
            null,
            k2.f_2.a_2.a,
            0.0f,
            null,
            0,
            composerReceiver,
            dirty and 0x0e or 0x1801b0,
            0x03b8
        )
    }
    composerReceiver.V()?.let {
        it.d = { composer1: g_2, _: Int ->
            remoteImage(changed or 0x01, composer1, url)
        }
    }
}

/**
 * Builds the whole screen for one Content state. Unlike the other functions here it has no skip
 * test, so each call emits every element again.
 */
internal fun subscriptionContent(
    boxScope: m_2,
    state: BillingState.Content,
    viewModel: BillingViewModel,
    composer: g_2,
    changed: Int
) {
    val composerReceiver = composer.h(-1516695437)
    // Only boxScope's 0x0e bits are passed on; the imageUrl slot is left at zero, so bannerImage
    // works out its own bits for state.mediaUrl.
    bannerImage(boxScope, state.mediaUrl, composerReceiver, changed and 0x0e)

    val modifier = r1.h_2.a_2.c
    // Sets the side inset of the list, the button and the link row, so changing it moves all three
    // together.
    val screenPadding = 32f
    // Also used as the gap between the terms and privacy links, not only above the button.
    val buttonTopPadding = 24f
    val linkPadding = 2f

    // These values are read once and shared by all three layout nodes below: the outer column, the
    // inner column and the link row.
    val localDensity = a1_2.e_4
    val localLayoutDirection = a1_2.k_3
    val localViewConfiguration = a1_2.o_3
    val nodeConstructor = m2.f_2.a_2.b_4
    val setMeasurePolicy = m2.f_2.a_2.e_4
    val setDensity = m2.f_2.a_2.d_4
    val setLayoutDirection = m2.f_2.a_2.f
    val setViewConfiguration = m2.f_2.a_2.g

    // Column 1
    val screenModifier = en.h_2.a0(en.h_2.p0(r1_2.f(modifier)))
    val startAlignment = r1.a_2.a_3.m
    // Each layout node follows one fixed sequence: the opening r call, the measure policy,
    // r(-1323940314), the three reads, the materializer, the Applier check, x(), D or l chosen by
    // L, x = false, then the setters; the S calls that end each node rely on this order.
    composerReceiver.r(-483455358)
    val screenMeasurePolicy = s_2.a(t0.e_2.d, startAlignment, composerReceiver)
    composerReceiver.r(-1323940314)
    val screenDensity: Density = composerReceiver.s(localDensity)
    val screenLayoutDirection: LayoutDirection = composerReceiver.s(localLayoutDirection)
    val screenViewConfiguration: ViewConfiguration = composerReceiver.s(localViewConfiguration)
    val screenMaterializer = og.d_2.c(screenModifier)
    if (composerReceiver.a !is Applier<*>) {
        b2.b_2.Q()
    }
    composerReceiver.x()
    // L chooses between passing nodeConstructor to D and calling l; both paths then reach the same
    // setters.
    if (composerReceiver.L) {
        composerReceiver.D(nodeConstructor)
    } else {
        composerReceiver.l()
    }
    composerReceiver.x = false
    // Here measure policy, density and layout direction are set one by one, while the inner column
    // and the row pass all four through a2.j_2.c.
    b2.b_2.g0(composerReceiver, screenMeasurePolicy, setMeasurePolicy)
    b2.b_2.g0(composerReceiver, screenDensity, setDensity)
    b2.b_2.g0(composerReceiver, screenLayoutDirection, setLayoutDirection)
    android.support.v4.media.session.a_2.f(
        0,
        screenMaterializer,
        android.support.v4.media.a_2.b(composerReceiver, screenViewConfiguration, setViewConfiguration, composerReceiver),
        composerReceiver,
        2058660585,
        -1163856341
    )

    // Column 2: scrollable header and subscription list
    val listModifier = en.h_2.f0(e1_2.P(modifier, e1_2.H(composerReceiver), 14), screenPadding, 0.0f, 2)
    // The inner column repeats the outer sequence with listMeasurePolicy and listModifier;
    // everything up to the five S calls below goes inside it.
    composerReceiver.r(-483455358)
    val listMeasurePolicy = s_2.a(t0.e_2.c, startAlignment, composerReceiver)
    composerReceiver.r(-1323940314)
    val listDensity: Density = composerReceiver.s(localDensity)
    val listLayoutDirection: LayoutDirection = composerReceiver.s(localLayoutDirection)
    val listViewConfiguration: ViewConfiguration = composerReceiver.s(localViewConfiguration)
    val listMaterializer = og.d_2.c(listModifier)
    if (composerReceiver.a !is Applier<*>) {
        b2.b_2.Q()
    }
    composerReceiver.x()
    if (composerReceiver.L) {
        composerReceiver.D(nodeConstructor)
    } else {
        composerReceiver.l()
    }
    composerReceiver.x = false
    android.support.v4.media.session.a_2.f(
        0,
        listMaterializer,
        a2.j_2.c(
            composerReceiver, listMeasurePolicy, setMeasurePolicy,
            composerReceiver, listDensity, setDensity,
            composerReceiver, listLayoutDirection, setLayoutDirection,
            composerReceiver, listViewConfiguration, setViewConfiguration,
            composerReceiver
        ),
        composerReceiver,
        2058660585,
        -1163856341
    )
    // The header, a 16-unit spacer and the list stack inside the inner column in this order.
    subscriptionHeader(state.headerTitle, state.headerSubtitle, composerReceiver, 64)
    ti.b_2.n(r1_2.i(modifier, 16f), composerReceiver, 6)
    // A click only sends SelectSubscription; the button label changes once a new state arrives
    // with that item's isSelected set.
    subscriptionList(
        state.subscriptions,
        { subscriptionModel: SubscriptionModel ->
            viewModel.onEvent(BillingEvent.SelectSubscription(subscriptionModel))
        },
        composerReceiver,
        8
    )
    // These five S calls, in this false/true pattern, end what the inner column opened; the button
    // comes after them, outside the inner column.
    composerReceiver.S(false)
    composerReceiver.S(false)
    composerReceiver.S(true)
    composerReceiver.S(false)
    composerReceiver.S(false)

    // activity may be null; both links then do nothing on click.
    val context: Context = composerReceiver.s(e0_2.b_4)
    val activity = findActivity(context)

    // Button
    val buttonModifier = r1_2.i(
        en.h_2.g0(r1_2.g(modifier, 1.0f), screenPadding, buttonTopPadding, screenPadding, 0f),
        56f
    )
    // The click sends BillingEvent.Purchase with no argument, so this screen does not pass the
    // chosen subscription along with it.
    c1.g_2.a(
        {
            viewModel.onEvent(BillingEvent.Purchase)
        },
        buttonModifier,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        b3.d_2.p(
            composerReceiver, -890798131,
            { _: RowScope, buttonComposer: g_2, buttonChanged: Int ->
                if (buttonChanged and 0x51 != 0x10 || !buttonComposer.i()) {
                    // The selected subscription may bring its own button text
                    val selected = state.subscriptions.firstOrNull { it.isSelected }
                    // firstOrNull means the first selected item wins; if none is selected or its
                    // buttonText is null, subscription_try is shown, so items a and b, with b
                    // selected and buttonText "Start", give Start.
                    val buttonText = selected?.buttonText
                    m6_2.c(
                        buttonText ?: b4.m_2.v0(revive.app.R.string.subscription_try, buttonComposer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        x_2(r_2.d, c5_2.P(17), x2.x_2.k, null, null, 0L, null, null, 0L, 262136),
                        buttonComposer,
                        0,
                        0,
                        32766
                    )
                } else {
                    // Reached only when buttonChanged masked with 0x51 equals 0x10 and i() returns
                    // true.
                    buttonComposer.z()
                }
            }
        ),
        composerReceiver,
        805306368,
        508
    )

    // Auto-renewal notice, or an equally tall gap
    if (state.hideAutoRenewNotice) {
        // The 55-unit spacer is a fixed number, not measured from the notice, so the button and
        // links keep their places only while the notice renders that tall.
        composerReceiver.r(-213111926)
        ti.b_2.n(r1_2.i(modifier, 55f), composerReceiver, 6)
        composerReceiver.S(false)
    } else {
        composerReceiver.r(-213111859)
        val autoRenewText = b4.m_2.v0(revive.app.R.string.text_subscription_autorenew, composerReceiver)
        val autoRenewTypography: q6_2 = composerReceiver.s(r6_2.a_5)
        val autoRenewModifier = en.h_2.f0(modifier, 0f, 8f, 1)
        m6_2.c(
            autoRenewText,
            autoRenewModifier.y(a0_2(r1.a_2.a_3.n)),
            TextSecondary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            d3.h_2(3),
            0L,
            0,
            false,
            0,
            null,
            autoRenewTypography.j,
            composerReceiver,
            0,
            0,
            32248
        )
        // Balances the r(-213111859) call, just as the other branch balances r(-213111926).
        composerReceiver.S(false)
    }

    // Row with terms and privacy links
    val rowModifier = r1_2.h(en.h_2.e0(modifier, screenPadding, 8f))
    // The link row uses key 693286680 and j1_2.a for its measure policy, but otherwise the same
    // node sequence as the two columns.
    composerReceiver.r(693286680)
    val rowMeasurePolicy = j1_2.a(t0.e_2.e, r1.a_2.a_3.k, composerReceiver)
    composerReceiver.r(-1323940314)
    val rowDensity: Density = composerReceiver.s(localDensity)
    val rowLayoutDirection: LayoutDirection = composerReceiver.s(localLayoutDirection)
    val rowViewConfiguration: ViewConfiguration = composerReceiver.s(localViewConfiguration)
    val rowMaterializer = og.d_2.c(rowModifier)
    if (composerReceiver.a !is Applier<*>) {
        b2.b_2.Q()
    }
    composerReceiver.x()
    if (composerReceiver.L) {
        composerReceiver.D(nodeConstructor)
    } else {
        composerReceiver.l()
    }
    composerReceiver.x = false
    android.support.v4.media.session.a_2.f(
        0,
        rowMaterializer,
        a2.j_2.c(
            composerReceiver, rowMeasurePolicy, setMeasurePolicy,
            composerReceiver, rowDensity, setDensity,
            composerReceiver, rowLayoutDirection, setLayoutDirection,
            composerReceiver, rowViewConfiguration, setViewConfiguration,
            composerReceiver
        ),
        composerReceiver,
        2058660585,
        -678309503
    )
    // Both links share this typography local and linkWeight, so they are drawn alike.
    val localTypography = r6_2.a_5
    val linkWeight = x2.x_2.j
    val termsTypography: q6_2 = composerReceiver.s(localTypography)
    m6_2.c(
        b4.m_2.v0(revive.app.R.string.terms_of_use, composerReceiver),
        en.h_2.d0(
            t_2.d(
                modifier,
                {
                    // Any Throwable from openUrl is caught and sent as BillingEvent.Failure, so a
                    // failed link goes to the view model instead of escaping the click handler.
                    try {
                        if (activity != null) {
                            openUrl(activity, "https://app.example/terms.html")
                        }
                    } catch (error: Throwable) {
                        viewModel.onEvent(BillingEvent.Failure(error))
                    }
                },
                7
            ),
            linkPadding
        ),
        TextSecondary,
        0L,
        null,
        linkWeight,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        null,
        termsTypography.j,
        composerReceiver,
        196608,
        0,
        32728
    )
    // A spacer of buttonTopPadding width separates the two links.
    ti.b_2.n(r1_2.n(modifier, buttonTopPadding), composerReceiver, 6)
    val privacyText = b4.m_2.v0(revive.app.R.string.privacy_policy, composerReceiver)
    val privacyTypography: q6_2 = composerReceiver.s(localTypography)
    m6_2.c(
        privacyText,
        en.h_2.d0(
            t_2.d(
                modifier,
                {
                    // Same handling as the terms link: nothing happens for a null activity, and
                    // failures are sent as BillingEvent.Failure.
                    try {
                        if (activity != null) {
                            openUrl(activity, "https://app.example/privacy.html")
                        }
                    } catch (error: Throwable) {
                        viewModel.onEvent(BillingEvent.Failure(error))
                    }
                },
                7
            ),
            linkPadding
        ),
        TextSecondary,
        0L,
        null,
        linkWeight,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        null,
        privacyTypography.j,
        composerReceiver,
        196608,
        0,
        32728
    )
    // These two ad.g_2.h calls, with different flag patterns, and the two S(false) calls after
    // them come after the last link and end what the row and the outer column opened.
    ad.g_2.h(composerReceiver, false, false, true, false)
    ad.g_2.h(composerReceiver, false, false, false, true)
    composerReceiver.S(false)
    composerReceiver.S(false)

    // The stored lambda rebuilds the screen from the same captured state and viewModel.
    composerReceiver.V()?.let {
        it.d =
            { composer1: g_2, _: Int ->
                subscriptionContent(
                    boxScope,
                    state,
                    viewModel,
                    composer1,
                    changed or 0x01
                )
            }
    }
}

/**
 * Emits each subscription through subscriptionItem and then an 8-unit spacer, including after the
 * last item. An empty list emits nothing, and there is no skip test.
 */
internal fun subscriptionList(
    subscriptions: List<SubscriptionModel>,
    onItemClick: (SubscriptionModel) -> Unit,
    composer: g_2,
    changed: Int
) {
    val composer1 = composer.h(1068868937)
    val iterator = subscriptions.iterator()
    while (iterator.hasNext()) {
        // changed and 0x70 keeps onItemClick's bits and ORs in 8; with the caller's 8, 8 and 0x70
        // is 0, so each item gets 8.
        subscriptionItem(
            iterator.next(),
            onItemClick,
            composer1,
            changed and 0x70 or 8
        )
        ti.b_2.n(r1_2.i(r1.h_2.a_2.c, 8f), composer1, 6)
    }
    // The lambda captures this same list, so its call replays the items that were present when it
    // was stored.
    composer1.V()?.let { scope ->
        scope.d = { nextComposer: g_2, _: Int ->
            subscriptionList(
                subscriptions,
                onItemClick,
                nextComposer,
                changed or 1
            )
        }
    }
}

/**
 * Plays videoUrl through nk.VideoPlayer with the player obtained from LocalPlayer, and draws
 * playerViewContent inside the player view.
 */
internal fun videoPlayer(changed: Int, composer: g_2, videoUrl: String) {
    val composerReceiver = composer.h(-1205152225)
    var dirty = changed
    if (changed and 0x0e == 0) {
        dirty = (if (composerReceiver.I(videoUrl)) 0x04 else 0x02) or changed
    }
    // Same 0x0b test as in remoteImage: the call skips only when videoUrl has bit 0x02 set, bits
    // 0x08 and 0x01 are clear, and i() returns true.
    if (dirty and 0x0b == 0x02 && composerReceiver.i()) {
        composerReceiver.z()
    } else {
        val player: com.google.android.exoplayer2.j_2 = composerReceiver.s(LocalPlayer)
        // dirty shl 6 and 0x380 moves the url's 0x0e bits to the third slot, matching videoUrl's
        // third position in nk.VideoPlayer.state; 0x04 becomes 0x100.
        nk.VideoPlayer.draw(
            nk.VideoPlayer.state(
                true,
                1.0f,
                videoUrl,
                null, null, composerReceiver, dirty shl 6 and 0x380 or 0x36, 24
            ),
            player,
            r1_2.f(r1.h_2.a_2.c),
            4,
            playerViewContent,
            composerReceiver,
            25032,
            0
        )
    }
    // The stored lambda adds 0x01, so the call it makes never takes the skip branch.
    composerReceiver.V()?.let {
        it.d = { composer1: g_2, _: Int ->
            videoPlayer(changed or 0x01, composer1, videoUrl)
        }
    }
}
