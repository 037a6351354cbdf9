/*
 * Gathers unrelated static helpers: attaching a gRPC client interceptor, dropping null map values,
 * reading price and SKU from billing objects, classifying HTTP methods, remembering lazy grid
 * state in Compose, white-point constants, and converting a bounding box and a video entity into
 * other shapes. The helpers share no mutable state; static fields are set once, inline or in the
 * static initializer. The only instance method, c, fulfils kh.f_2.
 */
package app.injection;

import androidx.compose.runtime.saveable.Saver;

import c1.c5_2;
import c1.e1_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import g1.d0_2$b;

import io.grpc.ClientInterceptor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ml.v1.EmbeddingModels;

import ts.Video;

import v0.s0_2;
import v0.u0_2;

import ws.VideoEntity;

import xr.ClipInfo;

public final class ComponentHelpers implements kh.f_2 {

    /**
     * Shared instance, created once when the class loads.
     */
    public static final ComponentHelpers INSTANCE = new ComponentHelpers();

    public static final sl.d_2 withInterceptor(sl.a_2 stub, final ClientInterceptor interceptor) {
        // The interceptor is wrapped in an sl.g_2 before being attached; the not-null check throws
        // if withInterceptors returns null.
        sl.d_2 result = stub.withInterceptors(new sl.g_2(interceptor));
        Intrinsics.checkNotNullExpressionValue(result, "withInterceptors(interceptor)");
        return result;
    }
    /**
     * Entries whose value is null are dropped and the rest copied into a new map: for {a=1,
     * b=null} the result is {a=1}, and an empty input gives an empty map.
     */
    public static final Map mapToPairs(Map map) {
        ArrayList res = new ArrayList();
        for (Map.Entry element : (Set<Map.Entry>) map.entrySet()) {
            Object key = element.getKey();
            Object value = element.getValue();
            Pair elem;
            if (value != null) {
                elem = new Pair(key, value);
            } else {
                elem = null;
            }
            Object safeElem = elem;
            if (safeElem != null) {
                res.add(safeElem);
            }
        }
        return MapsKt.toMap(res);
    }

    public static final BigDecimal getPriceAmount(SkuDetails details) {
        // Divides micros by 1E06 as a double, then rounds half up to two places: 4990000 gives
        // 4.99, and 1234567 gives 1.234567, then 1.23.
        BigDecimal amount = BigDecimal.valueOf(details.b.optLong("price_amount_micros") / 1E06)
                .setScale(2, RoundingMode.HALF_UP);
        Intrinsics.checkNotNullExpressionValue(amount, "valueOf(priceAmountMicro\u2026(2, RoundingMode.HALF_UP)");
        return amount;
    }

    public static final String getFirstSku(Purchase purchase) {
        // Takes the first element of purchase.c(); an empty list makes first throw
        // NoSuchElementException.
        Object sku = CollectionsKt.first(purchase.c());
        Intrinsics.checkNotNullExpressionValue(sku, "this.skus.first()");
        return (String) sku;
    }

    public static final boolean isUnsafeMethod(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // Case-sensitive: only exactly "GET" and "HEAD" count as safe, so "get" or "POST" return
        // true.
        return !Intrinsics.areEqual(method, "GET") && !Intrinsics.areEqual(method, "HEAD");
    }

    public static final s0_2 rememberLazyGridState(g1.g_2 composer) {
        composer.r(29186956);
        d0_2$b traceMarker = g1.d0_2.a_5;
        Object[] inputs = new Object[0];
        Saver saver = s0_2.u;
        Integer firstKey = 0;
        Integer secondKey = 0;
        composer.r(511388516);
        boolean changed = composer.I(firstKey) | composer.I(secondKey);

        Object rememberedValue = composer.t();
        // A new u0_2(0, 0) is built and passed to m only when changed is true or t() returned
        // g1.g_2.a_2.a; otherwise the earlier value is reused.
        if (changed || rememberedValue == g1.g_2.a_2.a) {
            rememberedValue = new u0_2(0, 0);
            composer.m(rememberedValue);
        }
        composer.H();
        s0_2 state = (s0_2) e1_2.G(inputs, saver, (Function0) rememberedValue, composer, 4);
        composer.H();
        return state;
    }

    public static final x1.k_2 ILLUMINANT_C;
    public static final x1.k_2 D50;
    public static final x1.k_2 D60;
    public static final x1.k_2 D65;

    static {
        // Each pair matches the standard CIE 1931 xy chromaticity of the illuminant it is named
        // after.
        ILLUMINANT_C = new x1.k_2(0.31006f, 0.31616f);
        D50 = new x1.k_2(0.34567f, 0.35850f);
        D60 = new x1.k_2(0.32168f, 0.33767f);
        D65 = new x1.k_2(0.31271f, 0.32902f);
    }


    public static int lookupIndex(int index) {
        // Indexes the array returned by s.x_2.d(4); an index outside it throws
        // ArrayIndexOutOfBoundsException.
        return s.x_2.d(4)[index];
    }

    public static final List boundingBoxCorners(EmbeddingModels.BoundingBox box) {
        // Top-left x,y come first and bottom-right x,y second; the inner values are boxed Floats
        // from the box's getters.
        return c5_2.Z(new List[]{c5_2.Z(new Float[]{box.getTopLeft().getX(), box.getTopLeft().getY()}), c5_2.Z(new Float[]{box.getBottomRight().getX(), box.getBottomRight().getY()})});
    }

    /**
     * D50 white point in CIE XYZ, with Y scaled to 1.
     */
    public static final float[] D50_WHITE_POINT = {0.964212f, 1.0f, 0.825188f};

    public static final Video toDomainModel(VideoEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        String name = entity.name;
        int width = entity.width;
        int height = entity.height;
        ClipInfo clip = entity.clipInfo;
        // When entity.clipInfo is null, start time, end time and media type are all null.
        Long startTime = clip != null ? Long.valueOf(clip.startTime) : null;
        Long endTime = clip != null ? Long.valueOf(clip.endTime) : null;
        long videoId = entity.videoId;
        String mediaType = clip != null ? clip.mediaType : null;
        // The first constructor argument is always null, and endTime is passed before startTime.
        return new Video(null, name, width, height, endTime, startTime, videoId, mediaType);
    }

    @Override
    public Object c(kh.r_2 componentManager) {
        // Looks up jj.h_2 through the component manager, then returns a new kj.b_2 on every call.
        jj.h_2 entryPoint = componentManager.d(jj.h_2.class);
        return new kj.b_2();

    }

}
