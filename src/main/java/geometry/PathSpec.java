package geometry;

import com.google.android.material.shape.ShapePath;

/** A shape's outline path. */
public class PathSpec extends ShapePath {
}
