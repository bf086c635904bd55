package connectors;

/** The analytics service that experiment components report to. */
public interface AnalyticsConnector {
}
