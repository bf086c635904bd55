/*
 * Lite protocol message holding device signals: string fields, a timestamp, a flag, two map fields
 * and a nested battery message. Static setters write straight into the given instance, and the map
 * accessors copy a map that is not mutable before returning it. dynamicMethod answers numbered
 * requests for message info, new instances, builders, the default instance and a lazily created
 * parser. The static initializer registers the default instance for the class.
 */
package recaptcha;

import java.util.Map;
import java.util.Objects;

/** Device signals message. */
public final class DeviceSignals extends GeneratedMessageLite<DeviceSignals, DeviceSignalsBuilder>
    implements
    MessageLiteOrBuilder {
  /**
   * Strings start as "" and both maps start as the shared empty map field, so no field is null
   * before its setter runs.
   */
  public DeviceSignals() {
    labels_ = MapFieldLite.EMPTY_MAP_FIELD;
    counters_ = MapFieldLite.EMPTY_MAP_FIELD;
    deviceModel_ = "";
    osVersion_ = "";
    locale_ = "";
    appVersion_ = "";
    carrierName_ = "";
  }

  private String deviceModel_;

  public static void setDeviceModel(DeviceSignals message, String value) {
    // The null check throws before the assignment, so a null value leaves the old field value in
    // place; the other string setters work the same way.
    Objects.requireNonNull(value);
    message.deviceModel_ = value;
  }

  private String osVersion_;

  public static void setOsVersion(DeviceSignals message, String value) {
    Objects.requireNonNull(value);
    message.osVersion_ = value;
  }

  private long timestampMillis_;

  public static void setTimestampMillis(DeviceSignals message, long value) {
    message.timestampMillis_ = value;
  }

  private String locale_;

  private MapFieldLite<Integer, ByteString> counters_;

  /** Returns the counters map, replacing it with a mutable copy first if needed. */
  public static Map internalGetMutableCounters(DeviceSignals message) {
    // A map that is not mutable is swapped for its mutable copy before it is returned. Callers may
    // then write through the returned map without changing the map the message held before.
    if (!message.counters_.isMutable()) {
      message.counters_ = message.counters_.mutableCopy();
    }
    return message.counters_;
  }

  private MapFieldLite<String, String> labels_;

  /** Returns the labels map, replacing it with a mutable copy first if needed. */
  public static Map internalGetMutableLabels(DeviceSignals message) {
    if (!message.labels_.isMutable()) {
      message.labels_ = message.labels_.mutableCopy();
    }
    return message.labels_;
  }

  private boolean hasFlag_;

  /**
   * Only sets the flag to true; nothing in this class clears it again.
   */
  public static void markFlag(DeviceSignals message) {
    message.hasFlag_ = true;
  }

  private String appVersion_;

  public static void setAppVersion(DeviceSignals message, String value) {
    Objects.requireNonNull(value);
    message.appVersion_ = value;
  }

  private String carrierName_;

  public static void setCarrierName(DeviceSignals message, String value) {
    Objects.requireNonNull(value);
    message.carrierName_ = value;
  }

  private MobileSignalResults batteryInfo_;

  /**
   * Unlike the string setters, this one has no null check, so null is stored as given.
   */
  public static void setBatteryInfo(DeviceSignals message, MobileSignalResults value) {
    message.batteryInfo_ = value;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Dispatch is on method - 1: method 1 returns byte 1, methods 3 to 7 reach cases 2 to 6, and
    // method 2 or any other value falls through to null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // field entries of the message info; map fields are followed by their default entry
        Object[] objects = {
          "",
          "",
          "",
          "",
          "",
          LabelsDefaultEntryHolder.defaultEntry,
          "",
          "",
          "",
          CountersDefaultEntryHolder.defaultEntry,
          "",
          "",
        };
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DeviceSignals();
      case 4:
        return new DeviceSignalsBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked creation: the volatile PARSER is read once and read again under the class
        // lock, so concurrent first calls store a single InstanceParser.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (DeviceSignals.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new InstanceParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    return null;
  }


  public static DeviceSignalsBuilder newBuilder() {
    // The builder comes from the default instance, so it starts with every field at its default
    // value.
    return (DeviceSignalsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static DeviceSignals getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeviceSignals> PARSER;

  private static final DeviceSignals DEFAULT_INSTANCE = new DeviceSignals();

  static {
    // Static initializers run in textual order, so DEFAULT_INSTANCE is already constructed when it
    // is registered here.
    GeneratedMessageLite.registerDefaultInstance(
        DeviceSignals.class, DEFAULT_INSTANCE);
  }

}
