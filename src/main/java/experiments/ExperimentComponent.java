package experiments;

import android.content.Context;

import connectors.AnalyticsConnector;

/** The A/B testing component of one app: its context, app key and analytics connector (may be null). */
public final class ExperimentComponent {

    public final Context context;
    public final String key;
    public final AnalyticsConnector connector;

    /**
     * Fields are final and set once; none of the arguments is checked for null here.
     */
    public ExperimentComponent(Context context, String key, AnalyticsConnector connector) {
        this.context = context;
        this.key = key;
        this.connector = connector;
    }
}
