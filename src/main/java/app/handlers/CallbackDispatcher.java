/*
 * Packs several unrelated callbacks into one class and picks behavior by the integer kind given at
 * construction. Each interface method switches on that kind separately, so the same kind can mean
 * different things in parse, apply and onResult. The shared instances are built once in the static
 * initializer and read through the static fields. apply joins a cursor of blobs into one array,
 * serializes a message, or raises a lock timeout. onResult reacts to a feature check by setting an
 * SDK flag, loading restrictive-data rules from app settings, or starting a settings request.
 */
package app.handlers;

import android.database.Cursor;
import android.util.JsonReader;

import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.SettingsResponseHandler;
import checks.Checks;
import coroutines.CoroutineUtils;
import encoders.Encoders;
import encoding.DataEncoder;
import events.Broadcaster;
import events.Event;
import filtering.RestrictiveDataFilter;
import internal.AppSettings;
import internal.AppSettingsManager;
import internal.FeatureGate;
import internal.JsonUtils;
import internal.Logger;
import locking.LockException;
import messages.Message;
import parsing.ReportJsonParser;
import persistence.LocalEventStore;
import sdk.LoggingBehavior;
import sdk.Sdk;
import transport.Converter;
import transport.Format;

public final class CallbackDispatcher implements TabLayoutMediator.TabConfigurationStrategy, FeatureGate.Callback,
        LocalEventStore.Function, Broadcaster.Listener, ReportJsonParser.ObjectParser, Converter {
   /**
    * Each field's behavior follows its kind, not its name: this one holds kind 1, whose onResult
    * sets the SDK feature flag.
    */
   public static final CallbackDispatcher BLOB_READER;
   public static final CallbackDispatcher CACHE_LOADER;
   public static final CallbackDispatcher ATTRIBUTE_PARSER;
   public static final CallbackDispatcher CURSOR_READER;
   public static final CallbackDispatcher CONFIG_PARSER;
   public static final CallbackDispatcher PAYLOAD_SERIALIZER;
   public static final CallbackDispatcher EVENT_READER;
   public final int kind;
   public static final CallbackDispatcher TAB_SELECTION_HANDLER;
   public static final CallbackDispatcher LOCK_TIMEOUT_HANDLER;
   public static final CallbackDispatcher SETTINGS_FETCHER;

   @Override
   public final Object parse(JsonReader reader) throws IOException {
      // Only kind 8 reads with parseItem; all other kinds fall through to parseEntry.
      switch(this.kind) {
      case 8:
         return ReportJsonParser.parseItem(reader);
      default:
         return ReportJsonParser.parseEntry(reader);
      }
   }

   @Override
   public final Object apply(Object input) {
      switch(this.kind) {
      case 5: {
         Throwable cause = (Throwable)input;
         Format format = LocalEventStore.DEFAULT_FORMAT;
         // Kind 5 never returns: it wraps the incoming Throwable as the cause of a LockException,
         // so the original failure stays in the stack trace.
         throw new LockException("Timed out while trying to acquire the lock.", cause);
      }
      case 6: {
         Cursor cursor = (Cursor)input;
         Format format = LocalEventStore.DEFAULT_FORMAT;
         // Rows are gathered first because the total size is unknown until the cursor is
         // exhausted, and the result array is then sized exactly; only column 0 of each row is
         // read.
         ArrayList chunks = new ArrayList<>();
         int totalLength = 0;
         while(cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            chunks.add(blob);
            totalLength += blob.length;
         }
         byte[] result = new byte[totalLength];
         // Copies the chunks in row order: blobs of 3 and 5 bytes give an 8-byte array with the
         // second blob starting at offset 3. An empty cursor yields a zero-length array.
         int offset = 0;
         for(int index = 0; index < chunks.size(); index++) {
            byte[] chunk = (byte[])chunks.get(index);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
         }
         return result;
      }
      default: {
         Message message = (Message)input;
         DataEncoder encoder = Encoders.ENCODER;
         // Encodes into memory; if the encoder throws IOException, the bytes written before the
         // failure are returned.
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         try {
            encoder.encode(message, stream);
         } catch (IOException e) {
         }
         return stream.toByteArray();
      }
      }
   }

   @Override
   public final void onResult(boolean enabled) {
      int currentKind = this.kind;
      int emptyFlag = 1;
      switch(currentKind) {
      case 1: {
         Sdk sdk = Sdk.INSTANCE;
         // A false result leaves the flag as it was; this branch only ever turns it on.
         if(enabled) {
            Sdk.featureEnabled = true;
         }
         return;
      }
      case 2:
         if(enabled) {
            RestrictiveDataFilter filter = RestrictiveDataFilter.INSTANCE;
            RestrictiveDataFilter.isEnabled = true;

            try {
               AppSettingsManager manager = AppSettingsManager.INSTANCE;
               Sdk sdk = Sdk.INSTANCE;
               AppSettings settings = AppSettingsManager.getSettings(Sdk.getApplicationId(), false);
               if(settings != null) {
                  String restrictiveData = settings.restrictiveDataSetting;
                  // Proceeds only for a non-null, non-empty setting string, because the ternary
                  // yields 0 exactly when the length is nonzero.
                  if(restrictiveData != null && (restrictiveData.length() != 0 ? 0 : emptyFlag) == 0) {
                     JSONObject rules = new JSONObject(restrictiveData);
                     // Both lists are cleared only after the string parses, so each successful
                     // load replaces the previous rules. An exception later in the loop, caught
                     // below, leaves whatever entries were added before it.
                     RestrictiveDataFilter.restrictiveParams.clear();
                     RestrictiveDataFilter.restrictedEvents.clear();
                     Iterator<String> keys = rules.keys();

                     while(keys.hasNext()) {
                        String key = keys.next();
                        JSONObject rule = rules.getJSONObject(key);
                        if(rule != null) {
                           JSONObject restrictiveParam = rule.optJSONObject("restrictive_param");
                           HashMap<String, String> params = new HashMap<>();
                           RestrictiveDataFilter.RestrictiveParam entry = new RestrictiveDataFilter.RestrictiveParam(key, params);
                           // An entry joins restrictiveParams only when its rule has a
                           // restrictive_param object. The process_event_name check below is
                           // independent, so a rule holding only process_event_name adds to
                           // restrictedEvents alone.
                           if(restrictiveParam != null) {
                              entry.params = JsonUtils.toStringMap(restrictiveParam);
                              RestrictiveDataFilter.restrictiveParams.add(entry);
                           }

                           if(rule.has("process_event_name")) {
                              RestrictiveDataFilter.restrictedEvents.add(entry.eventName);
                           }
                        }
                     }
                  }
               }
            } catch (Exception e) {
            }
         }

         return;
      default:
         if(enabled) {
            LoggingBehavior behavior = LoggingBehavior.APP_EVENTS;

            try {
               // keeps the JSONException handler below reachable for the compiler
               if(false) {
                  throw (JSONException)null;
               }
               SettingsResponseHandler handler = SettingsResponseHandler.INSTANCE;
               Sdk sdk = Sdk.INSTANCE;
               // Targets the path formed from the application id and /cloudbridge_settings, using
               // GET with no access token argument; SettingsResponseHandler receives the response.
               String path = Checks.stringPlus(Sdk.getApplicationId(), "/cloudbridge_settings");
               HttpMethod method = HttpMethod.GET;
               GraphRequest request = new GraphRequest(null, path, null, method, handler);
               Logger.Companion logger = Logger.Companion;
               Sdk.isLoggingEnabled(behavior);
               // Runs asynchronously, so onResult returns before the settings arrive.
               request.executeAsync();
            } catch (JSONException e) {
               Logger.Companion logger = Logger.Companion;
               CoroutineUtils.handleException(e);
               Sdk sdk = Sdk.INSTANCE;
               Sdk.isLoggingEnabled(behavior);
            }
         }

         return;
      }
   }

   /**
    * Does nothing for any kind.
    */
   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
   }

   @Override
   public final void onEvent(Event event) {
   }

   public CallbackDispatcher(int kind) {
      this.kind = kind;
   }

   static {
      // No instance is created for kind 4. Kinds 0, 3, 7, 9 and 10 reach the default branch of
      // every switch.
      CallbackDispatcher instance = new CallbackDispatcher(0);
      ATTRIBUTE_PARSER = instance;
      instance = new CallbackDispatcher(1);
      BLOB_READER = instance;
      instance = new CallbackDispatcher(2);
      SETTINGS_FETCHER = instance;
      instance = new CallbackDispatcher(3);
      CACHE_LOADER = instance;
      instance = new CallbackDispatcher(5);
      LOCK_TIMEOUT_HANDLER = instance;
      instance = new CallbackDispatcher(6);
      CURSOR_READER = instance;
      instance = new CallbackDispatcher(7);
      CONFIG_PARSER = instance;
      instance = new CallbackDispatcher(8);
      PAYLOAD_SERIALIZER = instance;
      instance = new CallbackDispatcher(9);
      EVENT_READER = instance;
      instance = new CallbackDispatcher(10);
      TAB_SELECTION_HANDLER = instance;
   }
}
