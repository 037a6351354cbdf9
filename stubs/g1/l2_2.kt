// Stands for androidx.compose.runtime.SkippableUpdater (compose runtime) over a layout node's
// composer; handed to the modifier materializer.
package g1

class l2_2(val a: g_2)
