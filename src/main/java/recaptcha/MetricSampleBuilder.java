package recaptcha;

/** Builder of MetricSample; the parameter only tells the constructor apart. */
public final class MetricSampleBuilder extends GeneratedBuilder<MetricSample, MetricSampleBuilder> {

    /**
     * marker is ignored; the builder always starts from MetricSample's default instance.
     */
    public MetricSampleBuilder(BuilderMarker marker) {
        super(MetricSample.getDefaultInstance());
    }
}
