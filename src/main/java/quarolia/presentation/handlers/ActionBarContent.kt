/*
 * Emits the accent-coloured container with its localized done text, or skips all emission on the
 * early branch. On the other branch, a modifier chain wraps onDone and becomes the content. A
 * layout node is then set up through the composer g, which receives the measure policy and the
 * density, layout direction and view configuration read from g. The text is emitted last, in
 * AppColors.onAccent.
 */
package quarolia.presentation.handlers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Applier
import androidx.compose.ui.platform.a1_2
import c1.c5_2
import c1.m6_2
import g.a_2
import g1.d0_2
import t0.r1_2
import kotlin.jvm.internal.Lambda
import theme.AppColors

// Action bar content: a rounded "Done" button that calls onDone when clicked.
class ActionBarContent(val onDone: () -> Unit) : Lambda<Unit>(3), (RowScope, g1.g_2, Int) -> Unit {
    override fun invoke(
        state: RowScope,
        g: g1.g_2,
        intValue: Int
    ) {
        // Example: intValue 0x10 masks to 0x10, so the result of g.i() decides the branch; 0x11
        // and 0x50 mask to themselves, so they always take the else branch.
        if ((intValue and 0x51) == 0x10 && g.i()) {
            g.z()
        } else {
            val craftedState = d0_2.a_5

            val alignment = r1.a_2.a_3.e
            // The chain is built inside out: the 50 value and AppColors.accent go in first, then
            // onDone, then 12 and finally 40. The result reaches the node only through content.
            val craftedButton = r1_2.i(
                en.h_2.f0(
                    q0.t_2.d(
                        b2.b_2.o(
                            en.h_2.N(
                                r1.h_2.a_2.c,
                                z0.f_2.a(50),
                            ),
                            AppColors.accent,
                        ),
                        onDone, 7
                    ),
                    12,
                    0.0f,
                    2
                ),
                40
            )
            g.r(733328855)
            // Depends on alignment and is stored into the node by the first g0 write below.
            val measurePolicy = t0.k_2.c(alignment, false, g)

            g.r(-1323940314)
            val density = g.s(a1_2.e_4)
            val layoutDirection = g.s(a1_2.k_3)
            val viewConfiguration = g.s(a1_2.o_3)
            // Used only when g.f() reports inserting; otherwise g.l() runs instead.
            val factory = m2.f_2.a_2.b_4

            val content = og.d_2.c(craftedButton)

            // The layout node can only be built with the expected applier.
            if (g.j() !is Applier<*>) {
                b2.b_2.Q()
            }

            g.x()

            val inserting = g.f()
            if (inserting) {
                g.D(factory)
            } else {
                g.l()
            }
            g.y()

            // These writes follow g.y() and run on both branches, so the measure policy, density,
            // direction and configuration are written again on every pass through here.
            b2.b_2.g0(g, measurePolicy, m2.f_2.a_2.e_4)
            b2.b_2.g0(g, density, m2.f_2.a_2.d_4)
            b2.b_2.g0(g, layoutDirection, m2.f_2.a_2.f)
            a_2.c(0, content, a2.n_2.f(g, viewConfiguration, m2.f_2.a_2.g, g), g, 2058660585, -2137368960)

            val doneText = b4.m_2.v0(revive.app.R.string.done, g)
            val fontSize = c5_2.P(15)
            val fontWeight = x2.x_2.i
            val textColor = AppColors.onAccent
            val fontStyle = x2.t_2(0)
            val textAlign = d3.h_2(3)

            m6_2.c(
                doneText,
                null,
                textColor,
                fontSize,
                fontStyle,
                fontWeight,
                null,
                0L,
                null,
                textAlign,
                0L,
                0,
                false,
                0,
                null,
                null,
                g,
                0x30d80,
                0,
                0xfdc2,
            )
            androidx.activity.p_2.e(g)
        }
    }
}
