package p5;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** ErrorReportHandler's upload callback: a successful upload deletes the sent report files. */
public final class b_2 implements GraphRequest.Callback {
    private final List<a_2> reports;

    public b_2(List<a_2> reports) {
        this.reports = reports;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            JSONObject result = response.getJsonObject();
            if (response.getError() == null && result != null && result.getBoolean("success")) {
                for (a_2 report : reports) {
                    report.data.clear();
                }
            }
        } catch (JSONException e) {
        }
    }
}
