/*
 * Reads one device signal chosen by the ordinal of the requested value and returns it encoded as a
 * ByteString. Battery, memory and activity signals also write a derived value into the context's
 * results builder, using numbers or a salt from the context's config. A signal the device cannot
 * provide throws SignalUnavailableException carrying its case number. Any ordinal without a case
 * throws UnsupportedSignalException with the value's number.
 */
package recaptcha;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;

import app.instant.PackageInfoHelper;
import wrappers.PackageInfoProvider;

import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Objects;

/**
 * Collects single device signals. Some signals also store a derived value in the results builder
 * of the given signal context.
 */
public final class SignalCollector {

	public static final String KEY = CommonUtils.stringFor(5);

	public static final ByteString collectSignal(
		SignalValue command, Context context, SignalContext value)
		throws UnsupportedSignalException, SignalUnavailableException {
	  // The switch is on ordinal(), not getNumber(), so ordinal 0 and anything above 7 reach the
	  // default case.
	  switch (command.ordinal()) {
		case 1:
		  {
		  // battery level
		  Intent iStatus =
			  context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		  if (iStatus == null) {
			throw new SignalUnavailableException(1);
		  }
		  // Level is scaled to a percentage with integer division, e.g. level 45 of scale 50 gives
		  // 4500 / 50 = 90.
		  int batteryPercent =
			  iStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
				  * 100
				  / iStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		  MessageBuilder partBuilder = (MobileSignalResultsBuilder) value.resultsBuilder;
		  // The stored value is scale * percent + offset in int arithmetic, e.g. scale 3, percent
		  // 90 and offset 7 give 277, while the raw percent is what gets returned.
		  int lastBatteryPercent = ((SignalsMessage) value.config)
				  .getBatteryScale() *
				  batteryPercent
				  + ((SignalsMessage) value.config)
				  .getBatteryOffset();
		  // When isBuilt is set, copyOnWriteInternal runs and the flag is cleared before the
		  // setter writes into partBuilder.instance; the same step comes before every results
		  // write below.
		  if (partBuilder.isBuilt) {
			partBuilder.copyOnWriteInternal();
			partBuilder.isBuilt = false;
		  }
		  MobileSignalResults.setBatteryValue(
			  (MobileSignalResults) partBuilder.instance, lastBatteryPercent);
		  return SignalEncoding.encodeInt(batteryPercent);
		  }

		case 2:
		  {
		  // media volume
		  AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		  if (audioManager == null) {
			throw new SignalUnavailableException(2);
		  }
		  // Multiplying before dividing keeps the precision, e.g. volume 7 of max 15 gives 700 /
		  // 15 = 46.
		  int volumePercent =
			  100
				  * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				  / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		  return SignalEncoding.encodeInt(volumePercent);
		  }

		case 3:
		  {
		  // available memory
		  ActivityManager activityManager =
			  (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		  if (activityManager == null) {
			throw new SignalUnavailableException(3);
		  }
		  ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		  activityManager.getMemoryInfo(memoryInfo);
		  // The arithmetic is done in long before the cast, e.g. 1,500,000,000 available of
		  // 4,000,000,000 total gives 37.
		  int pct = (int) (memoryInfo.availMem * 100 / memoryInfo.totalMem);
		  BigInteger bigExponent =
			  BigInteger.valueOf(
				  ((SignalsMessage) value.config).getMemoryExponent());
		  BigInteger bigModulus =
			  BigInteger.valueOf(
				  ((SignalsMessage) value.config).getMemoryModulus());
		  // A zero modulus skips the derived value, since modPow would throw ArithmeticException
		  // for it; e.g. pct 37, exponent 2 and modulus 10 store 1369 mod 10 = 9.
		  if (!(((SignalsMessage) value.config).getMemoryModulus() == 0)) {
			MessageBuilder bPartBuilder = (MobileSignalResultsBuilder) value.resultsBuilder;
			int memInfoModPowInt = BigInteger.valueOf(pct).modPow(bigExponent, bigModulus).intValue();
			if (bPartBuilder.isBuilt) {
			  bPartBuilder.copyOnWriteInternal();
			  bPartBuilder.isBuilt = false;
			}
			MobileSignalResults.setMemoryValue(
				(MobileSignalResults) bPartBuilder.instance, memInfoModPowInt);
		  }
		  return SignalEncoding.encodeInt(pct);
		  }

		case 4:
		  {
		  // version code of the calling package
		  PackageInfoHelper packageInfoHelper = PackageInfoProvider.get(context);
		  String packageName = context.getPackageName();
		  if (packageInfoHelper == null) {
			throw new SignalUnavailableException(4);
		  }
		  long versionCode;
		  try {
			PackageInfo packageInfo = packageInfoHelper.getPackageInfoForPackage(packageName, 0);
			// getLongVersionCode exists only from API level P; older releases read the int
			// versionCode field.
			versionCode =
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
					? packageInfo.getLongVersionCode()
					: packageInfo.versionCode;
		  } catch (PackageManager.NameNotFoundException e) {
			e.getMessage();
			throw new SignalUnavailableException(4);
		  }
		  // The version code is written as 8 little-endian bytes, e.g. 1 becomes 01 followed by
		  // seven 00 bytes. Rewinding resets the position so copyFrom reads all 8 bytes.
		  ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
		  ((Buffer) buffer.putLong(versionCode)).rewind();
		  return ByteString.copyFrom(buffer);
		  }

		case 5:
		  {
		  // hashes of the requested permissions
		  PackageInfoHelper helper = PackageInfoProvider.get(context);
		  String pkgName = context.getPackageName();
		  if (helper == null) {
			throw new SignalUnavailableException(5);
		  }
		  try {
			PackageInfo pi = helper.getPackageInfoForPackage(pkgName, PackageManager.GET_PERMISSIONS);
			// Three bytes are reserved for each requested permission, so the buffer is filled
			// exactly by the loop.
			ByteBuffer permissionHashBuffer =
				ByteBuffer.allocate(pi.requestedPermissions.length * 3)
					.order(ByteOrder.LITTLE_ENDIAN);
			int numSuccessfullyHashedPermissions = 0;
			Object[] array = new Object[4];
			for (String requestedPermission : pi.requestedPermissions) {
			  HashFunction hashFunction = PermissionHashHolder.FUNCTION;
			  Charset charset = Charset.forName("UTF-8");
			  byte[] permissionBytes = requestedPermission.toString().getBytes(charset);
			  byte[] hashBytes =
				  Arrays.copyOf(hashFunction.hash(permissionBytes, permissionBytes.length).asBytes(), 3);
			  permissionHashBuffer.put(hashBytes);
			  String str = SignalEncoding.encodeBytes(hashBytes);

			  Objects.requireNonNull(str);
			  // Same growth as an array list: the array starts at 4 slots and grows to 7, then 11,
			  // as the fifth and eighth strings arrive; a negative capacity after overflow is
			  // clamped to Integer.MAX_VALUE.
			  int newSize = numSuccessfullyHashedPermissions + 1;
			  int length = array.length;
			  if (length < newSize) {
				int capacity = length + (length >> 1) + 1;
				if (capacity < newSize) {
				  // round up to a power of two
				  int highestOneBit = Integer.highestOneBit(newSize - 1);
				  capacity = highestOneBit + highestOneBit;
				}
				if (capacity < 0) {
				  capacity = Integer.MAX_VALUE;
				}
				array = Arrays.copyOf(array, capacity);
			  }
			  array[numSuccessfullyHashedPermissions] = str;
			  numSuccessfullyHashedPermissions = newSize;
			}
			ImmutableList successfullyHashedPermissions;
			// The list shape follows the count: 0 uses the shared empty list, 1 a singleton, and
			// more wrap the array with the count as its size.
			switch (numSuccessfullyHashedPermissions) {
			  case 0:
				successfullyHashedPermissions = RegularImmutableList.EMPTY;
				break;
			  case 1:
				Object onlyOne = array[0];

				Objects.requireNonNull(onlyOne);
				successfullyHashedPermissions =
					new SingletonImmutableList(
						onlyOne);
				break;
			  default:
				successfullyHashedPermissions =
					ImmutableList.asImmutableList(
						array, numSuccessfullyHashedPermissions);
				successfullyHashedPermissions.size();
			}
			// The per-permission strings go to the context, while the returned bytes are the
			// concatenated 3-byte prefixes, e.g. two permissions give 6 bytes.
			value.setPermissionHashes(successfullyHashedPermissions);
			((Buffer) permissionHashBuffer).rewind();
			return ByteString.copyFrom(permissionHashBuffer);

		  } catch (PackageManager.NameNotFoundException e) {
			e.getMessage();
			throw new SignalUnavailableException(5);
		  }
		  }

		case 6:
		  {
		  // screen brightness
		  int screenBrightness;
		  ContentResolver cResolver = context.getContentResolver();
		  try {
			// Without a default value, getInt throws SettingNotFoundException when the setting is
			// absent, and that becomes signal 6 being unavailable.
			screenBrightness =
				android.provider.Settings.System.getInt(cResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS);
		  } catch (Settings.SettingNotFoundException ex) {
			ex.getMessage();
			throw new SignalUnavailableException(6);
		  }
		  return
				SignalEncoding.encodeInt(
				screenBrightness);
		  }

		case 7:
		  {
		  // class name of the activity
		  if (context instanceof Activity) {
			Activity activityContext = (Activity) context;
			String actName = activityContext.getClass().getName();
			// An empty salt skips hashing entirely, but the class name is still returned.
			if (!(((SignalsMessage) value.config).getActivitySalt().size() == 0)) {
			  MessageBuilder partBuilder = (MobileSignalResultsBuilder) value.resultsBuilder;
			  HashFunction hashFunction = ActivityHashHolder.FUNCTION;
			  byte[][] parts = new byte[2][];
			  ByteString salt = ((SignalsMessage) value.config).getActivitySalt();
			  int saltSize = salt.size();
			  byte[] saltBytes;
			  if (saltSize == 0) {
				saltBytes = Internal.EMPTY_BYTE_ARRAY;
			  } else {
				saltBytes = new byte[saltSize];
				salt.copyTo(saltBytes, saltSize);
			  }
			  parts[0] = saltBytes;
			  parts[1] = actName.getBytes();
			  int totalLength = 0;
			  for (int part = 0; part < 2; part++) {
				totalLength += parts[part].length;
			  }
			  // salt followed by the activity name
			  byte[] joined = new byte[totalLength];
			  int offset = 0;
			  for (int part = 0; part < 2; part++) {
				byte[] partBytes = parts[part];
				int length = partBytes.length;
				System.arraycopy(partBytes, 0, joined, offset, length);
				offset += length;
			  }
			  Objects.requireNonNull(hashFunction);
			  ByteString shaHolder =
				  ByteString.copyFrom(hashFunction.hash(joined, totalLength).asBytes());
			  if (partBuilder.isBuilt) {
				partBuilder.copyOnWriteInternal();
				partBuilder.isBuilt = false;
			  }
			  MobileSignalResults.setActivityHash(
				  (MobileSignalResults) partBuilder.instance, shaHolder);
			}
			// The signal itself is the UTF-8 class name; only the results builder receives the
			// salted hash.
			return new LiteralByteString(actName.getBytes(Internal.UTF_8));
		  } else {
			throw new SignalUnavailableException(7);
		  }
		  }
		default:
		  // Reported by getNumber(), while the switch above selected by ordinal().
		  throw new UnsupportedSignalException(command.getNumber());
	  }
	}
}
