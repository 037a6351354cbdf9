/*
 * Calls shared helper objects with concrete inputs and checks exact outputs. Compose checks run in
 * a createComposeRule host; the rest call the helpers directly under Robolectric. All pixel, dp
 * and sp figures below follow from the shared density.
 */
package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Parcel
import android.util.Size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.Density
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.catalog.Actor
import app.catalog.Category
import app.catalog.Category.Companion.withItems
import app.catalog.CategoryItem
import app.injection.ComponentHelpers
import app.search.SearchQuery
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations
import com.google.android.exoplayer2.upstream.cache.DefaultContentMetadata
import com.google.android.gms.internal.measurement.zzbl
import composition.Recorder
import geometry.SizeInPx
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.MethodDescriptor
import io.reactivex.rxjava3.core.Observable
import java.io.ByteArrayOutputStream
import java.nio.ByteOrder
import lazy.ListScope
import grid.GridScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import io.grpc.ClientInterceptor
import io.reactivex.rxjava3.core.ObservableSource
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import packing.SizePacking
import text.BrushStyle
import text.ForegroundStyle
import ts.Video
import ui.ContentLambda
import unit.ScreenDensity
import unit.SizeInDp
import ws.VideoEntity
import xr.ClipInfo

/** J19: the R8-merged helpers compute right on real input, branch by branch. */
@RunWith(AndroidJUnit4::class)
class HelpersTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * 2 px per dp and font scale 1.5, so 1 sp is 3 px.
     */
    private val density = ScreenDensity(Density(2f, 1.5f))

    @Test
    fun byteOrderOutputStreamWritesBothOrders() {
        val little = ByteArrayOutputStream()
        ByteOrderOutputStream(little, ByteOrder.LITTLE_ENDIAN).apply { writeInt(0x01020304); writeShort(0x0506) }
        // Little-endian writes the low byte first: 0x01020304 becomes 4,3,2,1 and 0x0506 becomes
        // 6,5.
        assertArrayEquals(byteArrayOf(4, 3, 2, 1, 6, 5), little.toByteArray())
        val big = ByteArrayOutputStream()
        ByteOrderOutputStream(big, ByteOrder.BIG_ENDIAN).apply { writeInt(0x01020304); writeShort(0x0506); write(byteArrayOf(9, 8, 7), 1, 2) }
        // Big-endian keeps the source order, and write(bytes, 1, 2) copies only indices 1 and 2,
        // giving 8 and 7.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5, 6, 8, 7), big.toByteArray())
    }

    @Test
    fun sizesSortByArea() {
        val sizes = listOf(Size(10, 10), Size(4, 5), Size(100, 2))
        // The areas are 100, 20 and 200; false sorts them ascending and true descending.
        assertEquals(listOf(Size(4, 5), Size(10, 10), Size(100, 2)), sizes.sortedWith(SizeAreaComparator(false) as Comparator<Size>))
        assertEquals(listOf(Size(100, 2), Size(10, 10), Size(4, 5)), sizes.sortedWith(SizeAreaComparator(true) as Comparator<Size>))
    }

    @Test
    fun notificationChannelConversationId() {
        val channel = NotificationChannel("chat", "Chat", NotificationManager.IMPORTANCE_DEFAULT)
        channel.setConversationId("parent", "conversation-7")
        // The conversation id is setConversationId's second argument, not the parent id.
        assertEquals("conversation-7", NotificationChannelHelper.conversationIdOf(channel))
    }

    @Test
    fun textStylesMergeAsCompose() {
        val brush = Brush.linearGradient(listOf(Color.Red, Color.Blue)) as ShaderBrush
        val other = Brush.linearGradient(listOf(Color.Green, Color.Black)) as ShaderBrush
        val before = BrushStyle(brush, 0.5f)
        // A NaN alpha takes the new brush but keeps the previous 0.5 alpha.
        val merged = MixedHelpers.mergeDimension(before, BrushStyle(other, Float.NaN)) as BrushStyle
        assertSame(other, merged.brush)
        assertEquals(0.5f, merged.alpha(), 0f)
        // When one side is Unspecified, the other style itself is returned.
        assertSame(before, MixedHelpers.mergeDimension(before, ForegroundStyle.Unspecified))
        val after = BrushStyle(other, 0.2f)
        assertSame(after, MixedHelpers.mergeDimension(ForegroundStyle.Unspecified, after))
        // The fallback lambda is used only when the value is Unspecified.
        assertSame(before, MixedHelpers.orElseInvoke(ForegroundStyle.Unspecified, { before }))
        assertSame(after, MixedHelpers.orElseInvoke(after, { before }))
    }

    @Test
    fun densityAndSizeConversions() {
        // 1.5 dp × 2 = 3 px.
        assertEquals(3, MixedHelpers.toRoundedPx(1.5f, density))
        assertEquals(Int.MAX_VALUE, MixedHelpers.toRoundedPx(Float.POSITIVE_INFINITY, density))
        // 10×20 px divided by 2 gives 5×10 dp.
        val dp = MixedHelpers.toDpSize(SizePacking.packPxSize(10f, 20f), density)
        assertEquals(5f, SizeInDp.width(dp), 0f)
        assertEquals(10f, SizeInDp.height(dp), 0f)
        // UNSPECIFIED passes through both directions unchanged.
        assertEquals(SizeInDp.UNSPECIFIED, MixedHelpers.toDpSize(SizeInPx.UNSPECIFIED, density))
        val px = MixedHelpers.toPxSize(dp, density)
        assertEquals(10f, SizeInPx.width(px), 0f)
        assertEquals(20f, SizeInPx.height(px), 0f)
        assertEquals(SizeInPx.UNSPECIFIED, MixedHelpers.toPxSize(SizeInDp.UNSPECIFIED, density))
        // The unit type sits in the high 32 bits (1 is sp) and the float's raw bits in the low 32,
        // so 10 sp × 1.5 × 2 = 30 px.
        val tenSp = (1L shl 32) or 10f.toRawBits().toLong()
        assertEquals(30f, MixedHelpers.spToPx(tenSp, density), 0f)
        val tenEm = (2L shl 32) or 10f.toRawBits().toLong()
        // Type 2 throws with this message.
        assertEquals("Only Sp can convert to Px", runCatching { MixedHelpers.spToPx(tenEm, density) }.exceptionOrNull()?.message)
        assertEquals(1, MixedHelpers.mapCode(1))
        assertEquals(2, MixedHelpers.mapCode(2))
        // Codes 1 and 2 come back unchanged, while 3 throws NullPointerException.
        assertTrue(runCatching { MixedHelpers.mapCode(3) }.exceptionOrNull() is NullPointerException)
        assertEquals("abc", MixedHelpers.concat3("a", "b", "c"))
    }

    @Test
    fun cacheMetadataContentLength() {
        // exo_len is the key ExoPlayer's ContentMetadata uses for content length.
        val stored = DefaultContentMetadata.EMPTY.copyWithMutationsApplied(ContentMetadataMutations().set("exo_len", 1234L))
        assertEquals(ContentMetadata.getContentLength(stored), TaskAndFlowHelpers.readContentLength(stored))
        assertEquals(1234L, TaskAndFlowHelpers.readContentLength(stored))
        // With no length stored, the result is -1, the same as ContentMetadata.getContentLength.
        assertEquals(-1L, TaskAndFlowHelpers.readContentLength(DefaultContentMetadata.EMPTY))
    }

    @Test
    fun smallHelpers() {
        // (a + b) × c, so (5 + 2) × 3 = 21.
        assertEquals((5 + 2) * 3, TaskAndFlowHelpers.combineHash(5, 2, 3))
        // "ab".hashCode() is 3105, so (3105 + 1) × 31 = 96,286, the same pattern.
        assertEquals(96286, TaskAndFlowHelpers.combineStringHash("ab", 1, 31))
        // Index 2 yields "c". The call with 3 in second position on a one-item list fails.
        assertEquals("c", TaskAndFlowHelpers.getListItem(zzbl.GET, 0, listOf("a", "b", "c"), 2))
        assertTrue(runCatching { TaskAndFlowHelpers.getListItem(zzbl.GET, 3, listOf("a"), 0) }.isFailure)
        assertEquals("abcd", TaskAndFlowHelpers.concat4("a", "b", "c", "d"))

        // Replays 1..5 to each subscriber, and take keeps the first 3.
        val numbers = ObservableSource<Int> { Observable.fromIterable(1..5).subscribe(it) }
        val taken = mutableListOf<Any?>()
        TaskAndFlowHelpers.take(numbers, 3).subscribe { taken += it }
        assertEquals(listOf(1, 2, 3), taken)

        val recorder = Recorder()
        TaskAndFlowHelpers.invokeAndSetFlags(4, { r: Recorder, n: Int -> r.record(n > 3) }, recorder, false, true, false)
        // The lambda's own record (4 > 3, true) comes first, then the three booleans in the order
        // passed.
        assertEquals(listOf(true, false, true, false), recorder.flags)

        ShadowLog.clear()
        TaskAndFlowHelpers().onFailure(IllegalStateException("task failed"))
        // onFailure logs the throwable once under this tag.
        assertEquals("task failed", ShadowLog.getLogsForTag("Braze").single().throwable.message)
    }

    @Test
    fun lazyListDispatchShowsItems() {
        val header: @Composable LazyItemScope.() -> Unit = { Text("Header") }
        val row: @Composable LazyItemScope.(Int) -> Unit = { index -> Text("Row $index") }
        compose.setContent {
            LazyColumn {
                // ListScope wraps the LazyListScope the helpers add items to. The typed lambdas
                // are cast to ComposableLambda so ContentLambda can hold them.
                TaskAndFlowHelpers.dispatchWithOptionalTag(ListScope(this), "header", ContentLambda(header as ComposableLambda), 1)
                TaskAndFlowHelpers.dispatchWithOptionalSpec(ListScope(this), 2, null, ContentLambda(row as ComposableLambda), 6)
            }
        }
        compose.onNodeWithText("Header").assertExists()
        compose.onNodeWithText("Row 1").assertExists()
    }

    @Test
    fun lazyGridDispatchShowsItems() {
        val title: @Composable LazyGridItemScope.() -> Unit = { Text("Title") }
        val cell: @Composable LazyGridItemScope.(Int) -> Unit = { index -> Text("Cell $index") }
        compose.setContent {
            LazyVerticalGrid(GridCells.Fixed(2)) {
                TaskAndFlowHelpers.dispatchWithOptionalKey(GridScope(this), "title", ContentLambda(title as ComposableLambda), 0)
                // GridScope wraps the grid scope the same way, and the key lambda names each
                // index, as in cell2.
                TaskAndFlowHelpers.dispatchWithSpec(GridScope(this), 3, { i: Int -> "cell$i" }, ContentLambda(cell as ComposableLambda))
            }
        }
        compose.onNodeWithText("Title").assertExists()
        compose.onNodeWithText("Cell 2").assertExists()
    }

    @Test
    fun componentHelpersStatics() {
        // Null-valued entries are dropped.
        assertEquals(mapOf("a" to 1), ComponentHelpers.mapToPairs(mapOf("a" to 1, "b" to null)))
        assertFalse(ComponentHelpers.isUnsafeMethod("GET"))
        assertFalse(ComponentHelpers.isUnsafeMethod("HEAD"))
        assertTrue(ComponentHelpers.isUnsafeMethod("OPTIONS"))
        assertEquals(3, ComponentHelpers.lookupIndex(2))
        val entity = VideoEntity("clip.mp4", 720, 1280, ClipInfo(100L, 900L, "video/mp4"), 42L)
        // The ClipInfo is flattened: endTime 900 comes before startTime 100 in Video's argument
        // order, and mediaType comes last.
        assertEquals(Video(null, "clip.mp4", 720, 1280, 900L, 100L, 42L, "video/mp4"), ComponentHelpers.toDomainModel(entity))
        // Without a ClipInfo, the three clip fields are null.
        assertEquals(Video(null, "a", 1, 2, null, null, 3L, null), ComponentHelpers.toDomainModel(VideoEntity("a", 1, 2, null, 3L)))
        val box = ml.v1.EmbeddingModels.BoundingBox(ml.v1.EmbeddingModels.Point(1f, 2f), ml.v1.EmbeddingModels.Point(3f, 4f))
        // A box becomes its two corners, each as an [x, y] list.
        assertEquals(listOf(listOf(1f, 2f), listOf(3f, 4f)), ComponentHelpers.boundingBoxCorners(box))
        val intercepted = mutableListOf<String>()
        val interceptor = object : ClientInterceptor {
            override fun <Q, R> interceptCall(method: MethodDescriptor<Q, R>, options: CallOptions, next: Channel): ClientCall<Q, R>? {
                intercepted += method.fullMethodName
                return next.newCall(method, options)
            }
        }
        val server = object : Channel() {
            override fun <Q, R> newCall(method: MethodDescriptor<Q, R>, options: CallOptions): ClientCall<Q, R>? = null
            override fun authority() = "localhost"
        }
        val marshaller = object : MethodDescriptor.Marshaller<String> {
            override fun stream(value: String) = value.byteInputStream()
            override fun parse(stream: java.io.InputStream) = stream.reader().readText()
        }
        val method = MethodDescriptor.newBuilder(marshaller, marshaller).setType(MethodDescriptor.MethodType.UNARY)
            .setFullMethodName("catalog/Get").build()
        // newCall on the returned channel must pass through the interceptor, which records the
        // name and then delegates.
        ComponentHelpers.withInterceptor(sl.a_2(server), interceptor).channel.newCall(method, CallOptions.DEFAULT)
        assertEquals(listOf("catalog/Get"), intercepted)
        // This object builds any requested type with its no-argument constructor.
        assertTrue(ComponentHelpers.INSTANCE.c(object : kh.r_2 {
            override fun <T> d(type: Class<T>): T = type.getDeclaredConstructor().newInstance()
        }) is kj.b_2)
    }

    @Test
    fun catalogAndSearchValues() {
        val item = CategoryItem(101L, "Smile", "preview", false)
        val category = Category(1L, "Trending", 0, emptyList(), withSeeAll = true, isPro = true, nextCursor = "c", hasNew = true)
        // withItems replaces only the items and keeps every other field.
        assertEquals(category.copy(items = listOf(item)), category.withItems(arrayListOf(item)))
        val parcel = Parcel.obtain()
        Actor("a1", "url").writeToParcel(parcel, 0)
        // The parcel must be rewound to 0 before reading back what was written.
        parcel.setDataPosition(0)
        assertEquals(Actor("a1", "url"), Actor.CREATOR.createFromParcel(parcel))
        parcel.recycle()
        val query = SearchQuery("cat", 5L)
        assertEquals("cat", query.query)
        assertEquals(5L, query.timestamp)
    }
}
