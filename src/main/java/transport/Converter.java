package transport;

import com.google.android.datatransport.Transformer;

/** The transport library's Transformer, turning a value into its payload. */
public interface Converter extends Transformer<Object, Object> {
}
