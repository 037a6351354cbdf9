/*
 * Writes ints and shorts to a wrapped stream in the byte order held in a mutable field, and passes
 * byte arrays straight through to that stream.
 */
package app.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderOutputStream extends FilterOutputStream {
  public final OutputStream out;
  public ByteOrder byteOrder;
  public ByteOrderOutputStream(OutputStream out, ByteOrder byteOrder) {
    super(out);
    this.out = out;
    this.byteOrder = byteOrder;
  }
  /**
   * Emits the four bytes lowest-first for little-endian or highest-first for big-endian, so
   * 0x01020304 gives 04 03 02 01 or 01 02 03 04. Any other value, such as null, writes nothing.
   */
  public final void writeInt(int v) throws IOException {
    if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
      out.write((v >>> 0) & 0xFF);
      out.write((v >>> 8) & 0xFF);
      out.write((v >>> 16) & 0xFF);
      out.write((v >>> 24) & 0xFF);
    } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
      out.write((v >>> 24) & 0xFF);
      out.write((v >>> 16) & 0xFF);
      out.write((v >>> 8) & 0xFF);
      out.write((v >>> 0) & 0xFF);
    }
  }
  public final void writeShort(short v) throws IOException {
    if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
      out.write((v >>> 0) & 0xFF);
      out.write((v >>> 8) & 0xFF);
    } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
      out.write((v >>> 8) & 0xFF);
      out.write((v >>> 0) & 0xFF);
    }
  }
  /**
   * Sends the whole array in one call to the wrapped stream instead of FilterOutputStream's
   * byte-by-byte default.
   */
  @Override
  public final void write(byte[] bytes) throws IOException {
    out.write(bytes);
  }
  @Override
  public final void write(byte[] bytes, int offset, int length) throws IOException {
    out.write(bytes, offset, length);
  }
}
