package recaptcha;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Finds the {@link Unsafe} instance among the static fields of its class. */
public  final class UnsafeLookup implements PrivilegedExceptionAction {

@Override public final Object run() throws Exception {
      return getUnsafe();
	  }

public static final sun.misc.Unsafe getUnsafe() throws Exception {
  for (Field f : sun.misc.Unsafe.class.getDeclaredFields()) {
	// read fields from unsafe
	  f.setAccessible(true);
	  Object maybeUnsafe = f.get(null);
	if (sun.misc.Unsafe.class.isInstance(maybeUnsafe)) {
	  return sun.misc.Unsafe.class.cast(maybeUnsafe);
	}
	}
	return null;
}
}
