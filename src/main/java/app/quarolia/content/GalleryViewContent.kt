/*
 * Builds the gallery screen: ti.b_2.h gets a shape, the surface colors and rootContent, which lays
 * out a header with the resource title and a close button, then pageSelector and a two-page pager.
 * Three values are shared: currentPage, created from ContentPage.Popular; pagerState, passed to
 * the pager; and coroutineScope. A page pick goes through PageChangeHandler, which writes
 * currentPage and launches a scroll of pagerState. The close button sends ContentAction.Close to
 * onAction, pages are drawn by PagerContentRenderer, and the restart scope re-runs this function
 * with the same arguments.
 */
package app.quarolia.content

import action.ContentAction

import android.net.Uri

import androidx.compose.runtime.Applier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.a1_2
import androidx.compose.ui.platform.p1_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import c1.c5_2
import c1.m6_2

import camera.Destination

import com.ramcosta.composedestinations.result.ResultRecipient

import components.closeButton

import g1.d0_2
import g1.j1_2
import g1.l0_2
import g1.l2_2
import g1.u0_2
import g1.y1_2

import kotlinx.coroutines.CoroutineScope

import t0.r1_2
import t0.s_2

import theme.AppColors

import x2.x_2

fun GalleryViewContent(
    resultRecipient: ResultRecipient<Destination, Uri>,
    onAction: (ContentAction) -> Unit,
    composer: g1.g_2,
    changed: Int
) {
    // composerImpl is the composer used for every call below, including the restart-scope lookup
    // at the end.
    val composerImpl = composer.h(451360619)
    val actualContent = d0_2.a_5
    // pageSelector reads this value and PageChangeHandler writes it.
    val currentPage: j1_2<ContentPage> = en.h_2.j0(ContentPage.Popular, composerImpl)
    composerImpl.r(773894976)
    composerImpl.r(-492369756)
    val remembered = composerImpl.c0()
    // A new holder is built by mb.a_2.b only when c0() yields the g1.g_2.a_2.a sentinel; otherwise
    // the earlier holder is reused.
    val scopeHolder = if (remembered == g1.g_2.a_2.a) {
        mb.a_2.b(u0_2.h(composerImpl), composerImpl)
    } else {
        remembered
    }
    composerImpl.S(false)
    // The holder must be an l0_2; its c field is the scope in which PageChangeHandler launches
    // scrolls.
    val coroutineScope: CoroutineScope = (scopeHolder as l0_2).c
    composerImpl.S(false)
    // The same pagerState goes to the pager and to PageChangeHandler, so selector picks and the
    // pager share one state object.
    val pagerState: sb.i_2 = b1.g_2.h(0, composerImpl, 1)
    val cornerRadius = 32f
    // The first two corner arguments get cornerRadius (32f) and the next two 0.0f.
    val surfaceShape = z0.f_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
    val surfaceColor = AppColors.surface
    val contentColor = AppColors.onSurface
    val rootContent: (g1.g_2, Int) -> Unit = { content, contentChanged ->
        if ((contentChanged and 0xb) == 2 && content.i()) {
            content.z()
        } else {
            val traceMarker = d0_2.a_5
            // Column holding the header, the page selector and the pager
            content.r(-483455358)
            val fillModifier = r1.h_2.a_2.c
            val columnPolicy: MeasurePolicy = s_2.a(t0.e_2.c, r1.a_2.a_3.m, content)
            content.r(-1323940314)
            val localDensity = a1_2.e_4
            // Density, layout direction and view configuration are read here from the a1_2 locals
            // and read again for the header box.
            val density = content.s(localDensity) as Density
            val localLayoutDirection = a1_2.k_3
            val layoutDirection = content.s(localLayoutDirection) as LayoutDirection
            val localViewConfiguration = a1_2.o_3
            val viewConfiguration = content.s(localViewConfiguration) as ViewConfiguration
            val nodeConstructor = m2.f_2.a_2.b_4
            val columnContent = og.d_2.c(fillModifier)
            // b2.b_2.Q() is called whenever the applier is not an Applier, before any node is
            // inserted.
            if (content.j() !is Applier<*>) {
                b2.b_2.Q()
            }
            // x() and y() bracket a choice: D(nodeConstructor) when f() is true, l() otherwise;
            // the header box repeats this sequence with its own policy and locals.
            content.x()
            if (content.f()) {
                content.D(nodeConstructor)
            } else {
                content.l()
            }
            content.y()
            val setMeasurePolicy = m2.f_2.a_2.e_4
            // Each g0 call pairs a value with its setter from m2.f_2.a_2; here the view
            // configuration goes through a2.n_2.f inside the g.a_2.c call instead.
            b2.b_2.g0(content, columnPolicy, setMeasurePolicy)
            val setDensity = m2.f_2.a_2.d_4
            b2.b_2.g0(content, density, setDensity)
            val setLayoutDirection = m2.f_2.a_2.f
            b2.b_2.g0(content, layoutDirection, setLayoutDirection)
            val setViewConfiguration = m2.f_2.a_2.g
            g.a_2.c(
                0,
                columnContent,
                a2.n_2.f(content, viewConfiguration, setViewConfiguration, content),
                content,
                2058660585,
                -1163856341
            )

            // Header box with the title and the close button
            val headerModifier = en.h_2.d0(r1_2.o(r1_2.h(en.h_2.p0(fillModifier))), 16f)
            content.r(733328855)
            val boxPolicy: MeasurePolicy = t0.k_2.c(r1.a_2.a_3.a, false, content)
            content.r(-1323940314)
            val boxDensity = content.s(localDensity) as Density
            val boxLayoutDirection = content.s(localLayoutDirection) as LayoutDirection
            val boxViewConfiguration = content.s(localViewConfiguration) as ViewConfiguration
            val boxContent = og.d_2.c(headerModifier)
            if (content.j() !is Applier<*>) {
                b2.b_2.Q()
            }
            content.x()
            if (content.f()) {
                content.D(nodeConstructor)
            } else {
                content.l()
            }
            content.y()
            b2.b_2.g0(content, boxPolicy, setMeasurePolicy)
            b2.b_2.g0(content, boxDensity, setDensity)
            b2.b_2.g0(content, boxLayoutDirection, setLayoutDirection)
            b2.b_2.g0(content, boxViewConfiguration, setViewConfiguration)
            // Unlike the outer node, the box sets its view configuration with g0, then calls c()
            // and passes l2_2(content) to g.a_2.c.
            content.c()
            g.a_2.c(0, boxContent, l2_2(content), content, 2058660585, -2137368960)

            val titleAlignment = r1.a_2.a_3.e
            val inspectorInfo = p1_2.a_5
            // Title and close button each get their own alignment through t0.j_2 inside the box.
            val titleModifier = t0.j_2(titleAlignment, false)
            val title = b4.m_2.v0(revive.app.R.string.quarolia_gallery_title, content)
            val titleSize = c5_2.P(16)
            val titleColor = AppColors.title
            val fontWeight = x_2.i
            val textAlign = d3.h_2(3)
            m6_2.c(
                title, titleModifier, titleColor, titleSize, null, fontWeight, null, 0L, null, textAlign,
                0L, 0, false, 0, null, null, content, 199680, 0, 64976
            )

            val closeAlignment = r1.a_2.a_3.f
            val closeModifier = t0.j_2(closeAlignment, false)
            content.r(1157296644)
            val actionChanged = content.I(onAction)
            var onClose = content.t()
            // A new ActionClickHandler is built only when I(onAction) is true or t() yields the
            // sentinel, and it is then handed to m; otherwise the value from t() is reused.
            if (actionChanged || onClose == g1.g_2.a_2.a) {
                onClose = ActionClickHandler(onAction)
                content.m(onClose)
            }
            content.H()
            @Suppress("UNCHECKED_CAST")
            closeButton(0, 0, content, closeModifier, onClose as () -> Unit)
            // This lambda makes five r calls and five H calls; keep the counts equal when adding
            // or removing nodes.
            content.H()
            content.H()
            content.n()
            content.H()
            content.H()

            // Page selector and the pager below it
            pageSelector(
                currentPage.value,
                PageChangeHandler(coroutineScope, currentPage, pagerState),
                content,
                0
            )
            // The count 2 matches PagerContentRenderer, which draws popularPage for index 0,
            // galleryPage for 1 and nothing otherwise; IntValueMapper returns each index
            // unchanged, and this function's changed value becomes the renderer's flags.
            sb.b_2.a(
                2, r1_2.f(fillModifier), pagerState, false, 0.0f, null, null, null, IntValueMapper, false,
                b3.d_2.p(content, 9381005, PagerContentRenderer(changed, resultRecipient, onAction)),
                content, 905969718, 6, 248
            )
            androidx.activity.p_2.e(content)
        }
    }
    // rootContent runs only through this call, wrapped by b3.d_2.p under key 356683688.
    ti.b_2.h(
        en.h_2.a0(en.h_2.p0(r1_2.f(r1.h_2.a_2.c))),
        surfaceShape,
        surfaceColor,
        contentColor,
        0.0f,
        b3.d_2.p(composerImpl, 356683688, rootContent),
        composerImpl,
        1572864,
        48
    )
    // When V() returns a restart scope, its d lambda re-calls GalleryViewContent with the same
    // recipient and onAction and bit 1 set in changed.
    val restartScope: y1_2? = composerImpl.V()
    if (restartScope != null) {
        restartScope.d = { restartComposer: g1.g_2, _: Int ->
            GalleryViewContent(resultRecipient, onAction, restartComposer, changed or 1)
        }
    }
}
