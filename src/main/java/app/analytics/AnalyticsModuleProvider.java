/*
 * Provider that builds a new ExperimentComponent on every get() call from the captured context,
 * the module's key and the AnalyticsConnector looked up by class in the module's components.
 */
package app.analytics;

import android.content.Context;

import connectors.AnalyticsConnector;

import experiments.ExperimentComponent;

import inject.Provider;

public final class AnalyticsModuleProvider implements Provider {
    public final AppModule module;
    public final Context context;

    public AnalyticsModuleProvider(AppModule module, Context context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public Object get() {
        return new ExperimentComponent(context,module.getKey(),(AnalyticsConnector) module.components.get(AnalyticsConnector.class));
    }
}
