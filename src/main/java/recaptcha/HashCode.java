package recaptcha;

import javax.annotation.CheckForNull;

/** Hash value compared by its bytes, printed as lowercase hex. */
public abstract class HashCode {

  /** Bit length of this hash. */
  public abstract int b();

  /** Bytes of this hash. */
  public abstract byte[] e();


  /** Value used as hash code when the hash has at least 32 bits. */
  public abstract int a();

  
  public abstract long c();




  public byte[] f() {
    return e();
  }

  
  public static final char[] a = "0123456789abcdef".toCharArray();

  @Override
  public final String toString() {
    byte[] bytes = f();
    StringBuilder sb = new StringBuilder(2 * bytes.length);
    for (byte b : bytes) {
      sb.append(a[(b >> 4) & 0xf])
          .append(a[b & 0xf]);
    }
    return sb.toString();
  }

  /** Compares the bytes of this hash with another one of the same bit length. */
  public abstract boolean d(
      HashCode that);

  @Override
  public final boolean equals( @CheckForNull Object object) {
    if (object instanceof HashCode) {
      HashCode that = (HashCode) object;
      return b() == that.b() && d(that);
    }
    return false;
  }


  @Override
  public final int hashCode() {
    if (b() >= 32) {
      return a();
    }
    byte[] bytes = f();
    int val = (bytes[0] & 0xFF);
    for (int i = 1; i < bytes.length; i++) {
      val |= ((bytes[i] & 0xFF) << (i * 8));
    }
    return val;
  }

}
