package recaptcha;

import java.util.Arrays;
import java.util.Objects;

/** Growable buffer of non-null elements. */
public class ElementBuffer<E> {


  /** Backing array; only the first {@code size} slots are used. */
  public Object[] contents;

  /** Whether {@code contents} must be copied before the next write. */
  public boolean forceCopy;

  public final ElementBuffer<E> add(E element) {
    Objects.requireNonNull(element);
    int newSize = size + 1;
    Object[] contents = this.contents;
    int length = contents.length;

    if (length < newSize) {
      int capacity = length + (length >> 1) + 1;
      if (capacity < newSize) {
        // round up to a power of two
        newSize--;
        int highestOneBit = Integer.highestOneBit(newSize);
        capacity = highestOneBit + highestOneBit;
      }
      this.contents = Arrays.copyOf(contents, capacity < 0 ? Integer.MAX_VALUE : capacity);
      forceCopy = false;
    }
    else if (forceCopy) {
      this.contents = contents.clone();
      forceCopy = false;
    }
      this.contents[size++] = element;
      return this;
  }

  public int size;
  public ElementBuffer() {

	  contents = new Object[4];
    size = 0;

  }


}
