/*
 * Static helpers that merge foreground styles, convert sizes and text sizes between dp, px and sp
 * using a ScreenDensity, and map small codes. The class also serves as a purchase acknowledgement
 * listener that logs failed responses.
 */
package app.util;

import billing.PurchaseAcknowledgeListener;

import com.android.billingclient.api.BillingResult;

import common.CommonUtils;

import geometry.SizeInPx;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import packing.SizePacking;

import text.AlphaSupplier;
import text.BrushStyle;
import text.ForegroundStyle;
import text.SelfSupplier;

import timber.log.Timber;

import unit.ScreenDensity;
import unit.SizeInDp;
import unit.TextSize;
import unit.TextSizeType;

public final class MixedHelpers implements PurchaseAcknowledgeListener {
  /**
   * If both are BrushStyle, returns after's brush with after's alpha, or with the AlphaSupplier
   * value when that alpha is NaN. If neither is, returns after.orElse of a SelfSupplier over
   * before. If only after is, returns after, and if only before is, returns before unchanged.
   */
  public static ForegroundStyle mergeDimension(ForegroundStyle before, ForegroundStyle after) {
    Intrinsics.checkNotNullParameter(after, "other");
    if ((after instanceof BrushStyle) && (before instanceof BrushStyle)) {
      var brush = ((BrushStyle) after).brush;
      var alpha = after.alpha();
      Function0<Float> function = new AlphaSupplier(before);
      var mergedAlpha = Float.isNaN(alpha) ? function.invoke().floatValue() : alpha;
      before = new BrushStyle(brush, mergedAlpha);
    } else if (!(after instanceof BrushStyle) || (before instanceof BrushStyle)) {
      if (!(after instanceof BrushStyle) && !(before instanceof BrushStyle)) {
        before = after.orElse(new SelfSupplier(before));
      }
    } else {
      before = after;
    }
    return before;
  }
  public static int toRoundedPx(float value, ScreenDensity density) {
    var px = density.dpToPx(value);
    // Both infinities yield Integer.MAX_VALUE, finite values round to the nearest int, and NaN
    // makes roundToInt throw.
    return Float.isInfinite(px) ? Integer.MAX_VALUE : MathKt.roundToInt(px);
  }
  public static ForegroundStyle orElseInvoke(ForegroundStyle x, Function0 function) {
    Intrinsics.checkNotNullParameter(function, "other");
    // The function runs only when x equals Unspecified; any other style is returned without
    // invoking it.
    return Intrinsics.areEqual(x, ForegroundStyle.Unspecified.INSTANCE) ? (ForegroundStyle) function.invoke() : x;
  }
  public static long toDpSize(long value, ScreenDensity density) {
    var defaultValue = SizeInPx.UNSPECIFIED;
    // An unspecified px size maps to the unspecified dp size; otherwise width and height are
    // converted separately and repacked.
    return (value != defaultValue ? 1 : 0) != 0 ? CommonUtils.packDpSize(density.pxToDp(SizeInPx.width(value)),
        density.pxToDp(SizeInPx.height(value))) : SizeInDp.UNSPECIFIED;
  }
  public static float spToPx(long value, ScreenDensity density) {
    // 4294967296L is the Sp unit type
    var isSp = TextSizeType.same(TextSize.type(value), 4294967296L);
    if (!isSp) {
      throw new IllegalStateException("Only Sp can convert to Px".toString());
    } else {
      var sp = TextSize.rawValue(value);
      // Scales by density and font scale, so density 2, font scale 1.5 and 10 sp give 30 px.
      return density.getDensity() * (density.fontScale() * sp);
    }
  }
  public static long toPxSize(long value, ScreenDensity density) {
    var defaultValue = SizeInDp.UNSPECIFIED;
    return (value != defaultValue ? 1 : 0) != 0 ? SizePacking.packPxSize(density.dpToPx(SizeInDp.width(value)),
        density.dpToPx(SizeInDp.height(value))) : SizeInPx.UNSPECIFIED;
  }
  /**
   * Passes 1 and 2 through unchanged and throws NullPointerException for any other code.
   */
  public static int mapCode(int code) {
    int result;
    if (code == 1) {
      result = 1;
    } else if (code == 2) {
      result = 2;
    } else {
      throw new NullPointerException();
    }
    return result;
  }
  public static String concat3(String a, String b, String c) {
    return a + b + c;
  }
  @Override
  public void onAcknowledgePurchaseResponse(BillingResult result) {
    Intrinsics.checkNotNullParameter(result, "result");
    // Only failed responses are logged; the tag set just before applies to that one log call.
    if (!BillingUtils.isSuccess(result)) {
      Timber.tag("billing");
      Timber.e("handlePurchase.acknowledgePurchase got an error response: %s %s", CommonUtils.responseCodeName(
          result.a), result.b);
    }
  }
}
