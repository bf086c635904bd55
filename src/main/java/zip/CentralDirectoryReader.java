/*
 * Finds the ZIP end of central directory record by scanning backward from the end of the file for
 * its signature, then reads the central directory's size and offset from it. Files shorter than
 * the 22-byte minimum record, or with no signature in range, raise ZipException.
 */
package zip;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public final class CentralDirectoryReader {

  public static EndRecord findEndRecord(final RandomAccessFile raf) throws IOException, ZipException {
    final long fileSize = raf.length();

    if (fileSize < 22) {
      throw new ZipException("File too short to be a zip file: " + raf.length());
    }

    // This is the last position where a 22-byte record can start; for a 100-byte file the scan
    // runs from 78 down to 0, because the comment bound goes negative.
    final long baseSearchOffset = fileSize - 22;
    // the end record may be followed by an archive comment of up to 64 KiB
    final long off = baseSearchOffset - 65536;

    // ZIP fields are little-endian while readInt reads big-endian, so the signature and the two
    // values below are byte-reversed.
    final int endSig = Integer.reverseBytes(0x06054b50);
    for (long scanOffset = baseSearchOffset; scanOffset >= 0
        && scanOffset >= off; scanOffset--) {
      raf.seek(scanOffset);

      if (raf.readInt() == endSig) {
        raf.skipBytes(2); // diskNumber
        raf.skipBytes(2); // diskWithCentralDir
        raf.skipBytes(2); // numEntriesOnThisDisk
        raf.skipBytes(2);
        final EndRecord result = new EndRecord();

        // Masking keeps the unsigned 32-bit value: a stored 0xFFFFFFFF becomes 4294967295 instead
        // of -1.
        result.centralDirectorySize = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
        result.centralDirectoryOffset = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;

        return result;
      }
    }

    throw new ZipException("End Of Central Directory signature not found");
  }

  public static final class EndRecord {

    public long centralDirectoryOffset;
    public long centralDirectorySize;
  }
}
