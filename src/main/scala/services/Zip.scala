package services

import java.io.ByteArrayOutputStream
import java.util.zip.{ZipEntry, ZipOutputStream}

object Zip {
  /** A zip archive of the entries, name to bytes, at the given compression level. */
  def apply(entries: Seq[(String, Array[Byte])], level: Int): Array[Byte] = {
    val out = new ByteArrayOutputStream
    val zip = new ZipOutputStream(out)
    zip.setLevel(level)
    entries.foreach { case (name, bytes) => zip.putNextEntry(new ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
    zip.close()
    out.toByteArray
  }
}
