/*
 * Assorted static helpers: reading a stored content length from cache metadata, forwarding list
 * and grid items with mask-selected defaults, small hash and concatenation routines, an Rx take
 * operator and a recorder call sequence. The class also acts as a task failure listener.
 */
package app.util;

import bo.app.l1_2;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.upstream.cache.DefaultContentMetadata;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.tasks.OnFailureListener;

import composition.Recorder;

import grid.GridScope;
import grid.NullGridContentType;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.ListScope;
import lazy.NullContentType;

import ui.ContentLambda;

public final class TaskAndFlowHelpers implements OnFailureListener {
  // Returns the stored content length, or -1 when none is stored.
  public static long readContentLength(ContentMetadata e) {
    // Any metadata that is not a DefaultContentMetadata fails this cast.
    var bytes = ((DefaultContentMetadata) e).get("exo_len", (byte[]) null);
    int result;
    if (bytes != null) {
      result = 64;
    } else {
      result = 0;
    }
    // The bytes are read as a big-endian long, ByteBuffer's default order, and fewer than eight
    // bytes throws BufferUnderflowException.
    return result != 0 ? ByteBuffer.wrap(bytes).getLong() : -1;
  }
  /**
   * Bit 1 of mask drops the given key and passes null instead.
   */
  public static void dispatchWithOptionalTag(ListScope scope, String s, ContentLambda content, int mask) {
    String key;
    if ((mask & 1) != 0) {
      key = null;
    } else {
      key = s;
    }
    scope.item(key, null, content);
  }
  /**
   * Uses the same bit-1 masking as the list version, with null passed for both middle arguments.
   */
  public static void dispatchWithOptionalKey(GridScope scope, Object object, ContentLambda content, int mask) {
    Object key;
    if ((mask & 1) != 0) {
      key = null;
    } else {
      key = object;
    }
    scope.item(key, null, null, content);
  }
  /**
   * Bit 2 drops the spec. Bit 4 selects NullContentType.INSTANCE and null is passed otherwise, so
   * mask 6 sends a null spec with that instance.
   */
  public static void dispatchWithOptionalSpec(ListScope scope, int n, Function1 function, ContentLambda content, int mask) {
    Function1 spec;
    if ((mask & 2) != 0) {
      spec = null;
    } else {
      spec = function;
    }
    NullContentType contentType;
    if ((mask & 4) != 0) {
      contentType = NullContentType.INSTANCE;
    } else {
      contentType = null;
    }
    scope.items(n, spec, contentType, content);
  }
  public static void dispatchWithSpec(GridScope scope, int n, Function1 function, ContentLambda content) {
    scope.items(n, function, null, NullGridContentType.INSTANCE, content);
  }
  /**
   * Integer.hashCode(a) is a itself, so (3, 4, 5) gives 35; large values wrap on overflow.
   */
  public static int combineHash(int a, int b, int c) {
    return (Integer.hashCode(a) + b) * c;
  }
  public static int combineStringHash(String a, int b, int c) {
    // A null a throws NullPointerException.
    return (a.hashCode() + b) * c;
  }
  public static Object getListItem(zzbl zzbl,
      int index,
      List list,
      int backingItemIndex) {
    // This call runs before the read, which uses backingItemIndex rather than index.
    zzh.zzh(zzbl.name(), index, list);
    return list.get(backingItemIndex);
  }
  public static String concat4(String a, String b, String c, String d) {
    return a + b + c + d;
  }
  public static Observable take(ObservableSource source, int count) {
    // Routing through onAssembly lets any registered RxJava assembly hook wrap the operator.
    return RxJavaPlugins.onAssembly(new ObservableTake<>(source, count));
  }
  public static void invokeAndSetFlags(int n, Function2 function, Recorder recorder, boolean firstFlag,
      boolean secondFlag, boolean thirdFlag) {
    // The function runs with the recorder first, and then the three flags are recorded in argument
    // order.
    function.invoke(recorder, n);
    recorder.record(firstFlag);
    recorder.record(secondFlag);
    recorder.record(thirdFlag);
  }
  @Override
  public void onFailure(Exception e) {
    l1_2.b(e);
  }
}
