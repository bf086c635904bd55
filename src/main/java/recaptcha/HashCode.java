package recaptcha;

import javax.annotation.CheckForNull;

/** Hash value compared by its bytes, printed as lowercase hex. */
public abstract class HashCode {

  /** Bit length of this hash. */
  public abstract int bits();

  /** Bytes of this hash. */
  public abstract byte[] asBytes();


  /** Value used as hash code when the hash has at least 32 bits. */
  public abstract int asInt();

  
  public abstract long padToLong();




  public byte[] getBytesInternal() {
    return asBytes();
  }

  
  public static final char[] hexDigits = "0123456789abcdef".toCharArray();

  @Override
  public final String toString() {
    byte[] bytes = getBytesInternal();
    StringBuilder sb = new StringBuilder(2 * bytes.length);
    for (byte b : bytes) {
      sb.append(hexDigits[(b >> 4) & 0xf])
          .append(hexDigits[b & 0xf]);
    }
    return sb.toString();
  }

  /** Compares the bytes of this hash with another one of the same bit length. */
  public abstract boolean equalsSameBits(
      HashCode that);

  @Override
  public final boolean equals( @CheckForNull Object object) {
    if (object instanceof HashCode) {
      HashCode that = (HashCode) object;
      return bits() == that.bits() && equalsSameBits(that);
    }
    return false;
  }


  @Override
  public final int hashCode() {
    if (bits() >= 32) {
      return asInt();
    }
    byte[] bytes = getBytesInternal();
    int val = (bytes[0] & 0xFF);
    for (int i = 1; i < bytes.length; i++) {
      val |= ((bytes[i] & 0xFF) << (i * 8));
    }
    return val;
  }

}
