/*
 * Lite protocol message with two numeric fields, a long sample time and an int sample count.
 * Instance getters read these fields, and static setters write them straight into a given
 * instance. dynamicMethod answers numbered requests for message info, new instances, builders, the
 * default instance and a lazily created parser. The default instance is registered when the class
 * initializes.
 */
package recaptcha;

/** Metric sample message. */
public final class MetricSample extends GeneratedMessageLite<MetricSample, MetricSampleBuilder>
    implements
    MessageLiteOrBuilder {
  private long sampleTime_;

  public final long getSampleTime() {
    return sampleTime_;
  }

  /**
   * No validation, so any long is stored as given; setSampleCount does the same for ints.
   */
  public static void setSampleTime(MetricSample message, long value) {

    message.sampleTime_ = value;
  }
  

  private int sampleCount_;

  public final int getSampleCount() {
    return sampleCount_;
  }

  public static void setSampleCount(MetricSample message, int value) {

    message.sampleCount_ = value;
  }
  
  public static MetricSampleBuilder newBuilder() {
    // The builder is created from the default instance, so both fields start at zero.
    return (MetricSampleBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static MetricSample getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Dispatch is on method - 1: method 1 returns byte 1, method 3 the message info, and methods 4
    // to 7 a new message, a builder, the default instance and the parser; method 2 and other
    // values give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new MetricSample();
      case 4:
        return new MetricSampleBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked creation: the volatile PARSER is read again under the class lock, so only
        // one InstanceParser is ever stored.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (MetricSample.class) {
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

  private static volatile Parser<MetricSample> PARSER;

  private static final MetricSample DEFAULT_INSTANCE = new MetricSample();
  static {
    // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order.
    GeneratedMessageLite.registerDefaultInstance(
        MetricSample.class, DEFAULT_INSTANCE);
  }

  
}
