package recaptcha;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;

/**
 * Thread-local values. Kind 0 creates a per-thread state that is registered for the current
 * thread; any other kind creates a UTC date format with a proleptic Gregorian calendar.
 */
public final class ThreadLocalDates extends ThreadLocal {

	public final int kind;
	public ThreadLocalDates(int dateFormatKind) {
		super();
		kind = dateFormatKind;
	}

	@Override public final Object initialValue() {
		switch (kind) {
		case 0:
			CommonUtils.ensureInitialized();
			ThreadState provider = new ThreadState();
			Thread thread = Thread.currentThread();
			WeakHashMap<Thread, ThreadState> states = ThreadStateRegistry.STATES;
			synchronized (states) {
				states.put(thread, provider);
				return provider;
			}
			
		default:
			Locale usLocale = Locale.ENGLISH;
			DateFormat dateFormat =
				new SimpleDateFormat(
					/* pattern= */ "yyyy-MM-dd'T'HH:mm:ss", usLocale);
			GregorianCalendar calendar =
				new GregorianCalendar(
					TimeZone.getTimeZone("UTC"));

			calendar.setGregorianChange(new Date(Long.MIN_VALUE));
			dateFormat.setCalendar(calendar);
			return dateFormat;
		}
	}
}
