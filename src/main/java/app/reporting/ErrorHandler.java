/*
 * One class serves several callback interfaces, and each shared instance's int kind chooses its
 * behavior. onCompleted reacts to a feature check. Kind 1 sets a global flag, kind 2 rebuilds
 * event deactivation rules from the app's restrictive data setting, and kind 3 toggles codeless
 * logging. Every other kind collects saved error report files and sends them. apply turns a
 * database cursor into transport contexts for kind 5, or into a has-rows Boolean otherwise.
 * onFailure, extract and parse forward to register fragment handling, report the app's minimum SDK
 * level and run the report JSON parser.
 */
package app.reporting;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.app.sefamerve.fragment.register.RegisterFragment;
import com.facebook.FacebookSdk;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager.DeprecatedParamFilter;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreFunction;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import errorreport.ErrorReports;

import filtering.EventDeactivationState;

import parsing.ReportJsonParser;

import sdk.Sdk;

/**
 * kind picks the branch in onCompleted and apply; onFailure, extract and parse behave the same for
 * every kind.
 */
public final class ErrorHandler implements OnFailureListener, FeatureManager.Callback,
        EventStoreFunction<Object, Object>, LibraryVersionComponent.VersionExtractor<Object>,
        ReportJsonParser.ObjectParser {
    /**
     * Fixed at construction. The static instances below use kinds 0 to 7. Kinds 0 and 4 to 7 all
     * take the report-sending branch of onCompleted, and only kind 5 takes the cursor-to-contexts
     * branch of apply.
     */
    public final int kind;

    public static final ErrorHandler prefsApplier = new ErrorHandler(1);
    public static final ErrorHandler cursorHasRows = new ErrorHandler(2);
    public static final ErrorHandler sdkInfoReader = new ErrorHandler(3);
    public static final ErrorHandler networkFlagSetter = new ErrorHandler(4);
    /**
     * cursorToEvents (kind 0) and cursorHasRows (kind 2) both make apply return a Boolean;
     * dbReader (kind 5) is the instance that returns a list of contexts.
     */
    public static final ErrorHandler cursorToEvents = new ErrorHandler(0);
    public static final ErrorHandler dbReader = new ErrorHandler(5);
    public static final ErrorHandler jsonParser = new ErrorHandler(6);
    public static final ErrorHandler deviceInfoReader = new ErrorHandler(7);

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        // Forwards every failure unchanged to the register fragment's handler, whatever the kind.
        RegisterFragment.invokeAfterTwoAuthError(e);
    }

    @Override
    public final String extract(Object obj) {
        // obj must be a Context, or a ClassCastException is thrown; the minimum SDK level comes
        // back as decimal text, e.g. 21 becomes "21".
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.minSdkVersion);
        }

        return "";
    }
    @Override
    public final void onCompleted(boolean sdkEnabled) {
        switch (kind) {
            case 1: {
                // With sdkEnabled false nothing changes, so a flag already set to true stays true.
                if (sdkEnabled) {
                    Sdk.featureEnabled = true;
                }
                        
                break;
            }
            case 2:
                if (sdkEnabled) {
                    EventDeactivationManager surveyHandler = EventDeactivationManager.INSTANCE;

                    // The enabled flag is set before the lock is taken.
                    EventDeactivationState.enabled = true;

                    // Filters and deprecated events are rebuilt while holding the manager's lock.
                    synchronized (surveyHandler) {
                        // Any failure ends the rebuild quietly, keeping the filter entries that
                        // were added so far.
                        try {
                            FetchedAppSettings settings =
                                FetchedAppSettingsManager.queryAppSettings(
                                    FacebookSdk.getApplicationId(), false);

                            // A null settings object, or a null or empty restrictive setting,
                            // leaves the current filters and deprecated events untouched.
                            if (settings != null) {
                                String capturedSavedSetting = settings.getRestrictiveDataSetting();
                                boolean runCheck = false;

                                if (capturedSavedSetting != null) {
                                    if (capturedSavedSetting.length() > 0) {
                                        runCheck = true;
                                    }

                                    if (runCheck) {
                                        // Text that is not valid JSON throws here, before the
                                        // filters are cleared, so the previous filters stay in
                                        // place.
                                        JSONObject setting = 
                                            new JSONObject(capturedSavedSetting);

                                        // Only the filters are cleared, so deprecated events added
                                        // earlier carry over between calls.
                                        EventDeactivationState.deprecatedParamFilters.clear();
                                        
                                        Iterator<String> keys = 
                                            setting.keys();
                                        

                                        String key;

                                        label:
                                        while (keys.hasNext()) {
                                            key = keys.next();
                            
                                            // Example:
                                            // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}
                                            // adds "a" to the deprecated events and a filter for
                                            // "b" with parameter list ["x"]. A value that is not a
                                            // JSON object makes getJSONObject throw, which ends
                                            // the loop.
                                            JSONObject val = 
                                                setting.getJSONObject(key);

                                            if (val != null) {
                                                // map key only
                                                if (val.optBoolean("is_deprecated_event")) {
                                                    EventDeactivationState.deprecatedEvents.add(key);
                                                    continue label;
                                                }
                                                
                                                // map key + values (if there's any)
                                                JSONArray depreciatedParams = 
                                                    val.optJSONArray("deprecated_param");
                                                
                                                // Each event not marked deprecated gets a filter,
                                                // with an empty parameter list when deprecated_param
                                                // is absent.
                                                DeprecatedParamFilter productFeature = 
                                                    new DeprecatedParamFilter(
                                                        key, 
                                                        new ArrayList()
                                                    );

                                                if (depreciatedParams != null) {
                                                    productFeature.setDeprecateParams(
                                                        Utility.convertJSONArrayToList(depreciatedParams));
                                                }
                                                    
                                                EventDeactivationState.deprecatedParamFilters.add(productFeature);
                                            }
                                        }
                                        
                                    }
                                }
                            }

                        } catch (Exception ex) {
                        }
                    }
                }
                
                break;
            case 3:
                if (sdkEnabled) {
                    // Both branches set the codeless flag, so it mirrors sdkEnabled, unlike kind 1.
                    CodelessManager.enable();
                } else {
                    CodelessManager.disable();
                }
                break;
            default:
                if (sdkEnabled) {
                    // Reports are sent only with auto-logging on and data processing unrestricted.
                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                        boolean canSendReports = true;

                        // Both checks happen before any file is read, so a restricted state sends
                        // nothing and leaves the report files in place.
                        if (Utility.isDataProcessingRestricted()) {
                            canSendReports = false;
                        }
                        
                        if (canSendReports) {
                            File[] reports;
                            
                            // A missing report directory is treated as having no reports rather
                            // than as an error.
                            File reportDir = InstrumentUtility.getInstrumentReportDir();
                            if (reportDir == null) {
                                reports = new File[0];

                            } else {
                                File[] matchingReports = reportDir.listFiles(ErrorReports.FILE_FILTER);

                                // The Kotlin null check throws NullPointerException when listFiles
                                // returns null, as it does for a path that is not a readable
                                // directory; nothing in this branch catches it.
                                Intrinsics.checkNotNullExpressionValue(matchingReports, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                                
                                reports = matchingReports;
                            }

                            List validReports = new ArrayList();
                            for (File report : reports) {
                                ErrorReportData sessionId = new ErrorReportData(report);
                                boolean valid = true;

                                // A report without an error message or timestamp is dropped before
                                // the limit is counted.
                                if (!sessionId.isValid()) {
                                    valid = false;
                                }
                                if (valid) {
                                    validReports.add(sessionId);
                                }
                            }

                            // Sorting with ErrorReports.ORDER before the cap decides which reports
                            // fall within the first 1000.
                            CollectionsKt.sortWith(
                                validReports, ErrorReports.ORDER
                            );
                            JSONArray errorReports = new JSONArray();
                            
                            boolean withinLimit;

                            // only the first 1000 reports are sent
                            for (int i = 0; i < validReports.size(); i++) {
                                withinLimit = true;

                                // Example: 1,500 valid reports put indices 0 to 999 into the array
                                // and skip the remaining 500.
                                if (i >= 1000) {
                                    withinLimit = false;
                                }

                                if (withinLimit) {
                                    errorReports.put(validReports.get(i));
                                }
                                    
                            }

                            String reportsKey = "error_reports";
                            
                            // The callback receives the full validReports list, including any
                            // reports past the cap that were left out of the array.
                            InstrumentUtility.sendReports(reportsKey, errorReports, 
                                new ErrorReports.UploadCallback(validReports));
                        }
                    }
                }
            }
    }

    @Override
    public final Object apply(Object cursorObj) {
        switch (kind) {
            case 5:
                // Reads from the cursor's current position to the end, so a fresh cursor yields
                // every row. Column 1 holds the backend name, column 2 a priority number mapped
                // through PriorityMapping, and column 3 optional Base64 extras; a null column 3
                // gives null extras.
                Cursor cursor = (Cursor) cursorObj;
                String payloadBase64;
                TransportContext.Builder builder;
                List events = new ArrayList();
                while (cursor.moveToNext()) {

                    builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));

                    payloadBase64 = cursor.getString(3);
                    builder.setExtras(
                        payloadBase64 == null ? null : Base64.decode(payloadBase64, Base64.DEFAULT));

                    events.add(builder.build());
                    
                }
                // One TransportContext per row read, in cursor order; the list is empty when no
                // rows remain.
                return events;
            default:
                cursor = (Cursor) cursorObj;
                
                // Boolean true when the cursor holds at least one row; getCount does not move the
                // cursor's position.
                return cursor.getCount() > 0;
        }
    }
    
    @Override
    public final Object parse(JsonReader jsonReader) {

        // Delegates with no kind check, so every instance parses the same way.
        return ReportJsonParser.parseValue(jsonReader);
    }
}
